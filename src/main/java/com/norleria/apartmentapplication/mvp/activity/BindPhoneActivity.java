/*
 * Phone-binding screen. BaseActivity inflates activity_bind_phone, and the binding connects the
 * phone input with the clear and next icons. Clicks on all three are routed to onViewClicked,
 * which tells them apart by view id.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.action_phone)
    EditText actionPhone;
    @BindView(R.id.action_clean)
    ImageView actionClean;
    @BindView(R.id.action_next)
    ImageView actionNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void init() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * The phone EditText is listed as well, so tapping into the input field also reaches
     * onViewClicked.
     */
    @OnClick({R.id.action_phone, R.id.action_clean, R.id.action_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_phone:
                break;
            case R.id.action_clean:
                break;
            case R.id.action_next:
                break;
        }
    }
}
