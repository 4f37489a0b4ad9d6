/*
 * Registration screen that collects phone, SMS code and password and hands them to
 * RegisterPresenter through the IRegisterView getters. Tapping the SMS link checks the phone, asks
 * the presenter to send a code and blocks more requests. countDown, part of the view contract,
 * starts a one-second Handler loop that relabels the link until requests are allowed again. The
 * register button runs local checks before mPresenter.register, and toMainActivity, also called
 * through the contract, routes on the stored "rule" value. A shared TextWatcher only recolors the
 * button.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.contract.RegisterContract;
import com.norleria.apartmentapplication.mvp.presenter.RegisterPresenter;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.VerifyAccount;

/**
 * 注册
 */
public class RegisterActivity extends BaseMvpActivity<RegisterContract.IRegisterView, RegisterPresenter> implements RegisterContract.IRegisterView {

    @BindView(R.id.act_register_phone_et)
    EditText et_phone;
    @BindView(R.id.act_register_sms_et)
    EditText et_sms;
    @BindView(R.id.act_register_pwd_et)
    EditText et_pwd;
    @BindView(R.id.act_register_bt)
    Button bt_register;
    @BindView(R.id.act_register_get_sms)
    TextView tv_resend;
    @BindView(R.id.act_register_agreement)
    TextView tv_agrment;

    /**
     * Seconds left in the resend countdown; each Handler tick lowers it by one, and it goes back
     * to 60 when it reaches 0.
     */
    private int time = 60;
    /**
     * Gate for SMS requests: cleared when a code is requested, set again when the countdown ends
     * or reSend() is called.
     */
    private boolean isReSend = true;

    /**
     * Ticks once per second while the countdown runs. Starting from 60, the first message shows 59
     * and reposts itself 1000 ms later. After the tick that shows 1, the next one brings time to
     * 0, restores the resend label, resets time to 60 and reopens isReSend without posting again.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            if (time == 0){
                time = 60;
                tv_resend.setText("重新发送");
                isReSend = true;
            }else {
                tv_resend.setText(time+"秒后重新发送");
                handler.sendEmptyMessageDelayed(1001,1000);
            }
        }
    };

    @Override
    public String getPhone() {
        return et_phone.getText().toString();
    }

    @Override
    public String getSMS() {
        return et_sms.getText().toString();
    }

    @Override
    public String getPassword() {
        return et_pwd.getText().toString();
    }

    /**
     * A stored "rule" of "0" leads to ChangeRoleActivity. Any other value, including a missing key
     * (default ""), calls AppManager.finishActivity for LandLordMainActivity and then starts it.
     * Either way this screen finishes, so Back does not return to registration.
     */
    @Override
    public void toMainActivity(PwdBean result) {
        if (SpUtil.getInstance(this).getString("rule","").equals("0")){
            startActivity(new Intent(this, ChangeRoleActivity.class));
        }else {
            AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
            startActivity(new Intent(this, LandLordMainActivity.class));
        }
        finish();
    }

    /**
     * Posting message 1001 with no delay makes the first tick run at once; the Handler then keeps
     * reposting itself.
     */
    @Override
    public void countDown() {
        handler.sendEmptyMessage(1001);
    }

    /**
     * Reopens SMS requests without touching the running countdown label or time.
     */
    @Override
    public void reSend() {
        isReSend = true;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    /**
     * Replaces the agreement text's paint flags with the underline flag, so the link shows
     * underlined.
     */
    @Override
    public void init() {
        tv_agrment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void getData() {

    }

    /**
     * One watcher instance serves all three fields, so any edit re-evaluates the button's look
     * from all of them.
     */
    @Override
    public void setListener() {
        et_phone.addTextChangedListener(textWatcher);
        et_pwd.addTextChangedListener(textWatcher);
        et_sms.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.act_register_bt,R.id.act_register_get_sms,R.id.act_register_back,R.id.act_register_agreement})
    void onClick(View view){
        switch (view.getId()){
            case R.id.act_register_bt://注册
                checkPhoneAndPwd();
                break;
            case R.id.act_register_get_sms://获取验证码
                // Taps while isReSend is false are ignored. An invalid phone shows a message and
                // leaves the gate open. A valid one requests the code and closes the gate, so
                // repeated taps send nothing until the countdown ends.
                if (isReSend){
                    if (!VerifyAccount.isMobileNO(et_phone.getText().toString())){
                        showMessage("",getResources().getString(R.string.input_right_phone));
                    }else {
                        mPresenter.sendSms(this);
                        isReSend = false;
                    }
                }
                break;
            case R.id.act_register_back://返回
                finish();
                break;
            case R.id.act_register_agreement://注册使用协议
                startActivity(new Intent(this,ServiceWebDetail.class));
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast: phone format,
     * password length of at least 6, SMS code length of at least 6, then ResUtils.isContainAll on
     * the password. For example, a valid phone with password "abc12" gets the length toast, and
     * the SMS code is never looked at. Only when all checks pass does the presenter register.
     */
    private void checkPhoneAndPwd() {
        if (!VerifyAccount.isMobileNO(et_phone.getText().toString())){
            ToastUtil.toastMsg(RegisterActivity.this, getResources().getString(R.string.input_right_phone));
        }else if (et_pwd.getText().toString().length() < 6){
            ToastUtil.toastMsg(RegisterActivity.this, getResources().getString(R.string.input_6_20_pwd));
        }else if (et_sms.getText().toString().length() < 6){
            ToastUtil.toastMsg(RegisterActivity.this, getResources().getString(R.string.input_right_sms));
        }else if (!ResUtils.isContainAll(et_pwd.getText().toString())){
            ToastUtil.toastMsg(RegisterActivity.this, getResources().getString(R.string.input_right_pwd_all));
        }else {
            mPresenter.register(this);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Only the background changes. The normal drawable shows when the phone has exactly 11
        // characters, the password at least 6 and the SMS code exactly 6; otherwise the forbidden
        // drawable shows. The button stays clickable either way, so checkPhoneAndPwd still guards
        // registration.
        @Override
        public void afterTextChanged(Editable editable) {
            if ((et_phone.getEditableText().length()==11) && (et_pwd.getEditableText().length()>=6) && (et_sms.getEditableText().length() == 6)){
                bt_register.setBackgroundResource(R.drawable.png_bt_default_bg);
            }else {
                bt_register.setBackgroundResource(R.drawable.shape_login_bt_forbid_bg);
            }
        }
    };

    /**
     * Dropping all pending messages stops the delayed countdown tick from updating tv_resend after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * This screen has no values for these getters of the view contract, so each returns null;
     * getErro does nothing.
     */
    @Override
    public String getOpenid() {
        return null;
    }

    @Override
    public String getWxCode() {
        return null;
    }

    @Override
    public String getUnionid() {
        return null;
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public void getErro() {
    }
}
