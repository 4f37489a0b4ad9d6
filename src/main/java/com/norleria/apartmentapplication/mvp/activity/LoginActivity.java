/*
 * Collects a phone number and, once VerifyAccount.isMobileNO accepts it, hands it to
 * InputVerificationCode as the "phone" extra. The other two buttons open PwdLoginActivity or send
 * a WeChat auth request through the shared MyApplication.api. The lifecycle hooks stay empty
 * because ButterKnife binding and the click handler do all the work.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.contract.NewLoginContract;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.VerifyAccount;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The logged-out entry: a phone number goes on to the SMS-code login (InputVerificationCode sends
 * the code when it opens); the other ways in are password login and WeChat.
 */
public class LoginActivity extends BaseActivity implements NewLoginContract.ILoginView {
    @BindView(R.id.act_login_phone_et)
    EditText etPhone;
    @BindView(R.id.act_login_next)
    TextView tvNext;

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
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

    /**
     * One handler serves all three buttons and dispatches on view id. An invalid phone number
     * shows a toast and returns before any screen opens, so this activity stays where it is.
     */
    @OnClick({R.id.act_login_next, R.id.act_login_pwd, R.id.act_login_wechat})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_login_next:
                String phone = etPhone.getText().toString().trim();
                if (!VerifyAccount.isMobileNO(phone)) {
                    ToastUtil.toastMsg(this, getString(R.string.input_right_phone));
                    return;
                }
                Intent intent = new Intent(this, InputVerificationCode.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.act_login_pwd:
                startActivity(new Intent(this, PwdLoginActivity.class));
                break;
            case R.id.act_login_wechat:
                // WeChat answers through wxapi.WXEntryActivity with the sign-in code.
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope asks for profile access. The "login" state is sent
                // along with the request and comes back with the response.
                req.scope = "snsapi_userinfo";
                req.state = "login";
                // sendReq returns false when the request could not be handed to WeChat, so the
                // user gets a toast instead of nothing happening. The activity stays open either
                // way.
                if (!MyApplication.api.sendReq(req)) {
                    ToastUtil.toastMsg(this, "请先安装微信");
                }
                break;
        }
    }
}
