/*
 * Phone-binding screen. The user types into an AccountTxtView, and the watcher dims the next
 * button and makes it unclickable unless the text is exactly 13 characters long. The next button's
 * listener opens InputVerificationCode with the entered text under "phone". The terms text opens a
 * web page built from NetHelper.baseUrl. Both the toolbar back container and the hardware back key
 * clear all SpUtil preferences before closing the screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.utils.AccountTxtView;
import com.norleria.apartmentapplication.utils.KsIntentToUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;

/**
 * 描述：绑定手机
 */
public class BindingThePhoneActivity extends BaseActivity {

    @BindView(R.id.bin_ding_phone)
    AccountTxtView binDingPhone;
    @BindView(R.id.bin_ding_text)
    TextView binDingText;
    @BindView(R.id.action_goto_rule)
    LinearLayout actionGotoRule;
    @BindView(R.id.bin_ding_next)
    TextView binDingNext;
    /**
     * Set to this activity in init, and the click handlers use it for intents and preferences, so
     * it stays null until init has run.
     */
    Context mContext;
    @BindView(R.id.act_about_us_back)
    LinearLayout actAboutUsBack;


    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_the_phone;
    }

    @Override
    public void init() {
        // Starts at half opacity and unclickable, matching the state the text watcher sets for any
        // entry that is not 13 characters long.
        binDingNext.setAlpha((float) 0.5);
        binDingNext.setClickable(false);
        mContext = this;
        initEditTextOn();
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        // A View keeps only one click listener, so initNext replaces whatever listener binDingNext
        // had. After this, its clicks run the navigation listener instead of going through
        // onViewClicked.
        initNext();
    }

    @OnClick({R.id.bin_ding_next, R.id.bin_ding_text, R.id.act_about_us_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bin_ding_next:
                // Calling initNext here only installs the listener again; it does not itself start
                // the next screen.
                initNext();
                break;
            case R.id.bin_ding_text:
                KsIntentToUtils.Companion.goKongWeb(mContext, "使用条款", NetHelper.baseUrl + "doc/privacy.html");
                break;
            case R.id.act_about_us_back:
                SpUtil.clear(mContext);
                finish();
                break;
        }
    }

    private void initEditTextOn() {
        binDingPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String mContextStr = charSequence.toString();
                // Example: with 12 characters the button stays at alpha 0.5 and unclickable, the
                // 13th character enables it at alpha 1, and deleting one disables it again.
                if (!StringUtils.isEmpty(mContextStr) && mContextStr.length() == 13) {
                    binDingNext.setAlpha((float) 1);
                    binDingNext.setClickable(true);
                } else {
                    binDingNext.setAlpha((float) 0.5);
                    binDingNext.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initNext() {
        binDingNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here, so any non-empty text is passed on under the
                // "phone" key.
                if (!binDingPhone.getText().toString().isEmpty()) {
                    Intent intent = new Intent(mContext, InputVerificationCode.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", binDingPhone.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key clears the stored preferences just as the toolbar back container
        // does. Returning false after finish reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpUtil.clear(mContext);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
