/*
 * Runs the reset-password form: phone number, SMS code, new password and its repeat. A TextWatcher
 * on all four fields restyles the submit button whenever their lengths look complete. Pressing the
 * button checks the fields in order and hands off to FindPwdPresenter, which reads the values back
 * through the getters. The send-code link is gated by isReSend and by a 60-second countdown driven
 * by self-posting Handler messages. On success, toMainActivity either closes ModifyPwdActivity,
 * when a "from" extra was passed, or sends the user to log in again.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import com.norleria.apartmentapplication.mvp.contract.FindPwdContract;
import com.norleria.apartmentapplication.mvp.presenter.FindPwdPresenter;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.VerifyAccount;

public class FindPwdActivity extends BaseMvpActivity<FindPwdContract.IFindPwdView, FindPwdPresenter> implements FindPwdContract.IFindPwdView {

    @BindView(R.id.act_find_pwd_get_phone_et)
    EditText et_phone;
    @BindView(R.id.act_find_pwd_sms_et)
    EditText et_sms;
    @BindView(R.id.act_find_pwd_new)
    EditText et_new;
    @BindView(R.id.act_find_pwd_new_again)
    EditText et_new_again;
    @BindView(R.id.act_find_pwd_bt)
    Button bt_sure;
    @BindView(R.id.act_find_pwd_get_sms)
    TextView tv_resend;
    /**
     * Seconds left on the resend countdown; it is reset to 60 each time it reaches zero.
     */
    private int time = 60;
    /**
     * True while a new code may be requested; cleared after sendSms, and set again when the
     * countdown ends or when reSend runs.
     */
    private boolean isReSend = true;

    /**
     * Non-empty when the screen was opened with a "from" extra; it decides where toMainActivity
     * goes.
     */
    private String from;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message takes one second off and reposts itself one second later, so starting
            // from 60 the label counts 59 down to 1; reaching 0 stops the chain and restores the
            // label.
            time--;
            if (time == 0) {
                time = 60;
                tv_resend.setText("重新发送");
                isReSend = true;
            } else {
                tv_resend.setText(time + "秒后重新发送");
                handler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the button background changes here; the click still reaches checkPhoneAndPwd,
            // which does the real checks. This watcher wants a code of exactly 6 characters, while
            // checkPhoneAndPwd accepts 6 or more.
            if (
                    et_phone.getEditableText().length() == 11 &&
                            et_sms.getEditableText().length() == 6 &&
                            et_new.getEditableText().length() >= 6 &&
                            et_new_again.getEditableText().length() >= 6) {
                bt_sure.setBackgroundResource(R.drawable.png_bt_default_bg);
            } else {
                bt_sure.setBackgroundResource(R.drawable.shape_login_bt_forbid_bg);
            }
        }
    };

    @Override
    protected FindPwdPresenter initPresenter() {
        return new FindPwdPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_find_pwd;
    }

    @Override
    public void getData() {
        if (getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from");
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {
        et_phone.addTextChangedListener(textWatcher);
        et_sms.addTextChangedListener(textWatcher);
        et_new.addTextChangedListener(textWatcher);
        et_new_again.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    /**
     * Error reports are not shown on this screen.
     */
    @Override
    public void showErrorMessage(String err_no, String err_msg) {
    }

    @Override
    public void showMessage(String s, String message) {
        ToastUtil.toastMsg(this, message);
    }

    @Override
    public String getPhone() {
        return et_phone.getText().toString();
    }

    @Override
    public String getPassword() {
        return et_new.getText().toString();
    }

    @Override
    public String getSms() {
        return et_sms.getText().toString();
    }

    @Override
    public String getSurePwd() {
        return et_new_again.getText().toString();
    }

    /**
     * Lets the code be requested again at once, without waiting for the countdown to end.
     */
    @Override
    public void reSend() {
        tv_resend.setText("重新发送");
        isReSend = true;
    }

    @Override
    public void countDown() {
        // Starts the countdown with an immediate first tick; the handler schedules every later
        // tick itself.
        handler.sendEmptyMessage(1001);
    }

    @Override
    public void toMainActivity(PwdBean pwdBean) {
        // With a "from" extra the modify-password screen is closed as well; otherwise
        // ResUtils.reLogin runs. This screen finishes in either case.
        if (!TextUtils.isEmpty(from)) {
            AppManager.getAppManager().finishActivity(ModifyPwdActivity.class);
        } else {
            ResUtils.reLogin(FindPwdActivity.this);
        }
        finish();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a valid mobile number, a
     * code of at least 6 characters, a password of at least 6, and a matching repeat. The
     * presenter gets the request only when all of them pass.
     */
    private void checkPhoneAndPwd() {
        String phone = et_phone.getText().toString();
        if (!VerifyAccount.isMobileNO(phone)) {
            showMessage("", getResources().getString(R.string.input_right_phone));
            return;
        }

        String sms = et_sms.getText().toString();
        if (sms.length() < 6) {
            showMessage("", getResources().getString(R.string.input_right_sms));
            return;
        }

        String pwd = et_new.getText().toString();
        if (pwd.length() < 6) {
            showMessage("", getResources().getString(R.string.input_6_20_pwd));
            return;
        }

        if (!et_new.getText().toString().equals(et_new_again.getText().toString())) {
            showMessage("", getResources().getString(R.string.input_right_common_pwd));
            return;
        }

        mPresenter.findPwd(this);
    }

    @OnClick({R.id.act_find_pwd_back, R.id.act_find_pwd_get_sms, R.id.act_find_pwd_bt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_find_pwd_back:
                finish();
                break;
            case R.id.act_find_pwd_bt:
                checkPhoneAndPwd();
                break;
            case R.id.act_find_pwd_get_sms:
                // While a request is pending or the countdown runs, taps are ignored; an invalid
                // phone number leaves isReSend true, so the user can try again.
                if (isReSend) {
                    if (!VerifyAccount.isMobileNO(et_phone.getText().toString())) {
                        showMessage("", getResources().getString(R.string.input_right_phone));
                        return;
                    }
                    mPresenter.sendSms(this);
                    isReSend = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so that no tick touches the views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
