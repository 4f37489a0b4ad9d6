/*
 * Logs a user in with phone and password. init fills the phone field from the stored phone, and
 * one text watcher restyles the login button as either field changes. The login click validates
 * both inputs before passing this view to the presenter. getPhone, getPassword, enableLoginBtn and
 * toMainActivity are the LoginContract view methods this screen supplies. toMainActivity routes by
 * the stored rule value and then closes the screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.manager.EnumManager;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.contract.LoginContract;
import com.norleria.apartmentapplication.mvp.presenter.LoginPresenter;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.VerifyAccount;

/**
 * 密码登录
 */
public class PwdLoginActivity extends BaseMvpActivity<LoginContract.ILoginView, LoginPresenter> implements LoginContract.ILoginView {

    @BindView(R.id.act_pwd_login_phone_et)
    EditText et_phone;
    @BindView(R.id.act_pwd_login_pwd_et)
    EditText et_pwd;
    @BindView(R.id.act_pwd_login_pwd_isshow)
    ImageView iv_isshow;
    @BindView(R.id.act_pwd_login_bt)
    Button bt_login;

    /**
     * Whether the password is shown in plain text; it starts hidden and each eye click flips it.
     */
    private boolean isShow = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_pwd_login;
    }

    @Override
    public void showMessage(String errorTitle ,String errorMessage) {
        // Only the message is toasted; the title is ignored.
        ToastUtil.toastMsg(this,errorMessage);
    }

    @Override
    public void showErrorMessage(String errorTitle,String errorMessage) {
    }

    @Override
    public boolean isActive() {
        // Reports the isActive flag kept by the base activity.
        return isActive;
    }


    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void init() {
        // Prefills the last stored phone, or sets empty text when none is stored.
        String phone = SpUtil.getInstance(this).getString("phone", "");
        et_phone.setText(phone);
    }

    @Override
    public void setListener() {
        // One watcher serves both fields because the button style depends on both lengths.
        et_phone.addTextChangedListener(textWatcher);
        et_pwd.addTextChangedListener(textWatcher);
    }

    @Override
    public void toMainActivity(PwdBean bean) {
        // A stored rule of 0 sends the user to choose a role. Otherwise any running
        // LandLordMainActivity is finished first, so only a fresh one, started with statue 1,
        // remains.
        if (SpUtil.getInstance(this).getString("rule","").equals("0")){
            startActivity(new Intent(this, ChangeRoleActivity.class));
        } else {
            AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
            Intent intent = new Intent(this, LandLordMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("statue", "1");
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // This screen closes on both paths.
        finish();
    }



    @OnClick({R.id.act_pwd_login_bt, R.id.act_pwd_login_register, R.id.act_pwd_login_sms,
            R.id.act_pwd_login_phone_back, R.id.act_pwd_login_forget, R.id.act_pwd_login_pwd_isshow})
    void onClick(View view) {

        if (AntiShakeUtils.isInvalidClick(view))
            return;//防暴击代码

        switch (view.getId()) {
            case R.id.act_pwd_login_bt:
                //登录

                checkPhoneAndPwd();
                break;
            case R.id.act_pwd_login_register:
                //注册
                intentTo(RegisterActivity.class);
                break;
            case R.id.act_pwd_login_sms:
                //短信登录
                intentTo(PhoneLoginActivity.class);
                break;
            case R.id.act_pwd_login_phone_back:
                //返回
                finish();
                break;
            case R.id.act_pwd_login_forget:
                //忘记密码
                intentTo(FindPwdActivity.class);
                break;
            case R.id.act_pwd_login_pwd_isshow:
                //密码输入框显示隐藏
                setPwdShow();
                break;
        }
    }


    /**
     * 改变密码是否可见
     */

    private void setPwdShow() {
        // Flipped before use, so the first click shows the password and switches to the open_eye
        // icon.
        isShow = !isShow;
        VerifyAccount.pwdShowOrHide(isShow, et_pwd);
        if (isShow) {
            iv_isshow.setImageDrawable(getResources().getDrawable(R.drawable.open_eye));
        } else {
            iv_isshow.setImageDrawable(getResources().getDrawable(R.drawable.close_eye));
        }
        // Puts the caret after the last character once visibility has changed.
        et_pwd.setSelection(et_pwd.getText().length());
    }

    /**
     * 验证手机号、密码
     */

    private void checkPhoneAndPwd() {
        // The first failed check shows one toast and stops, so the presenter is reached only with
        // a phone that VerifyAccount accepts and a password of at least six characters.
        if (!VerifyAccount.isMobileNO(et_phone.getText().toString())) {
            showMessage("",getResources().getString(R.string.input_right_phone));
            return;
        }
        // The length check counts the untrimmed text, so surrounding spaces count toward the six
        // characters, while getPassword returns the trimmed value.
        if (et_pwd.getText().toString().length() < 6) {
            showMessage("",getResources().getString(R.string.input_6_20_pwd));
            return;
        }
        mPresenter.login(this);
    }

    @Override
    public String getPhone() {
        return et_phone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return et_pwd.getText().toString().trim();
    }

    @Override
    public void enableLoginBtn(boolean enable) {
        // Unlike the text watcher, this changes clickability and enabled state as well as the
        // background.
        bt_login.setClickable(enable);
        bt_login.setEnabled(enable);

        if (enable) {
            bt_login.setBackgroundResource(R.drawable.png_bt_default_bg);
        } else {
            bt_login.setBackgroundResource(R.drawable.shape_login_bt_forbid_bg);
        }
    }

    /**
     * 监听输入框填入的内容，显示登录按钮状态
     */

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the background changes here. For example, an 11-character phone with a
            // 5-character password gives the forbid background, and typing a sixth character
            // switches it to the default one.
            if (et_phone.getEditableText().length() == 11 && et_pwd.getEditableText().length() >= 6) {
                bt_login.setBackgroundResource(R.drawable.png_bt_default_bg);
            } else {
                bt_login.setBackgroundResource(R.drawable.shape_login_bt_forbid_bg);
            }
        }
    };



    @Override
    public void getData() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the logining flag whenever the screen pauses, including when it moves on after a
        // successful login.
        EnumManager.getInstance().setLogining(false);
    }

    private void intentTo(Class aClass) {
        Intent intent = new Intent(this, aClass);
        startActivity(intent);
    }


}
