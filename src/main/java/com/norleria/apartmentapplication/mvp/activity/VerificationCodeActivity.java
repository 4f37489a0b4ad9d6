/*
 * Screen with a phone hint, a code field, a get-code button and a next button, whose taps all
 * reach onViewClicked.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.tv_phone_tips)
    TextView tvPhoneTips;
    @BindView(R.id.action_code)
    EditText actionCode;
    @BindView(R.id.action_get_code)
    TextView actionGetCode;
    @BindView(R.id.tv_code_tips)
    TextView tvCodeTips;
    @BindView(R.id.action_next)
    ImageView actionNext;


    @Override
    public void init() {
    }


    @Override
    public void getData() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    /**
     * The code field is in the click list too, so tapping the EditText also reaches this method.
     */
    @OnClick({R.id.action_code, R.id.action_get_code, R.id.action_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_code:
                break;
            case R.id.action_get_code:
                break;
            case R.id.action_next:
                break;
        }
    }
}
