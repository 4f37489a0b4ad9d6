/*
 * Logs in with a phone number and SMS code through PhoneLoginPresenter. getPhone and getSMSCode
 * expose the trimmed inputs, and countDown, reSend and toMainActivity are the view callbacks of
 * PhoneLoginContract. Asking for a code disables the button until a 60-second CountDownTimer runs
 * out and reSend enables it again. onDestroy cancels the timer so it cannot tick on a dead view.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.contract.PhoneLoginContract;
import com.norleria.apartmentapplication.mvp.presenter.PhoneLoginPresenter;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.VerifyAccount;

/**
 * 短信登录: phone and SMS code, from the password login screen. A first login (no role yet)
 * goes on to choosing a role, any other to the hub.
 */
public class PhoneLoginActivity extends BaseMvpActivity<PhoneLoginContract.IPhoneLoginView, PhoneLoginPresenter>
        implements PhoneLoginContract.IPhoneLoginView {
    @BindView(R.id.act_phone_login_phone_et)
    EditText etPhone;
    @BindView(R.id.act_phone_login_sms_et)
    EditText etSms;
    @BindView(R.id.act_phone_login_get_sms)
    TextView tvGetSms;
    /**
     * Kept so onDestroy can cancel it; null until the first countDown.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.act_phone_login;
    }

    @Override
    protected PhoneLoginPresenter initPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    public void getData() {
    }

    @Override
    public void init() {
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.act_phone_login_back, R.id.act_phone_login_get_sms, R.id.act_phone_login_bt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_phone_login_back:
                finish();
                break;
            case R.id.act_phone_login_get_sms:
                // Checked here so no code is requested for an invalid number.
                if (!VerifyAccount.isMobileNO(getPhone())) {
                    ToastUtil.toastMsg(this, getString(R.string.input_right_phone));
                    return;
                }
                // Disabled before the request so a second tap cannot ask again; in this class,
                // only reSend turns it back on.
                tvGetSms.setEnabled(false);
                mPresenter.getSms(this);
                break;
            case R.id.act_phone_login_bt:
                // The phone is validated before the code, and the code is only checked for being
                // non-empty.
                if (!VerifyAccount.isMobileNO(getPhone())) {
                    ToastUtil.toastMsg(this, getString(R.string.input_right_phone));
                } else if (StringUtils.isEmpty(getSMSCode())) {
                    ToastUtil.toastMsg(this, getString(R.string.input_right_sms));
                } else {
                    mPresenter.login(this);
                }
                break;
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getSMSCode() {
        return etSms.getText().toString().trim();
    }

    @Override
    public void toMainActivity(PwdBean pwdBean) {
        // Any open hub is finished first, so a stale LandLordMainActivity is not left below the
        // next screen.
        AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
        String rule = SpUtil.getString(this, "rule");
        // An empty or "0" rule means no role has been chosen yet, so ChooseRoleActivity opens; any
        // other value, such as "1", goes straight to the hub.
        if (StringUtils.isEmpty(rule) || rule.equals("0")) {
            startActivity(new Intent(this, ChooseRoleActivity.class));
        } else {
            startActivity(new Intent(this, LandLordMainActivity.class));
        }
        // This screen finishes in both cases, so back does not return to the login form.
        finish();
    }

    /** 60 s before another code can be asked for. */
    @Override
    public void countDown() {
        // Ticks once a second, and onTick shows the whole seconds left; for example, 59400 ms
        // remaining shows "59s".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetSms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // On finish, the button is re-enabled with the resend prompt.
                reSend();
            }
        }.start();
    }

    @Override
    public void reSend() {
        tvGetSms.setEnabled(true);
        tvGetSms.setText("重新获取验证码");
    }

    @Override
    protected void onDestroy() {
        // timer is null when no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
