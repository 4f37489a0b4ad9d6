/*
 * Takes WeChat SDK callbacks through MyApplication.api both at creation and in onNewIntent. It
 * keeps the code from a successful SendAuth response and starts the presenter's WXLogin. The
 * activity also serves as the presenter's view: openid, unionid, nickname, avatar and phone come
 * from SpUtil, the SMS code is empty and the password is null. toMainActivity and getErro end the
 * flow. Any failed or non-auth response shows a toast and closes the screen.
 */
package com.norleria.apartmentapplication.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.mvp.activity.ChooseRoleActivity;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.contract.RegisterContract;
import com.norleria.apartmentapplication.mvp.presenter.RegisterPresenter;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat hands the sign-in answer to this screen. Its code logs in through RegisterPresenter:
 * a known WeChat account goes on like any login, a new one goes to binding a phone.
 */
public class WXEntryActivity extends BaseMvpActivity<RegisterContract.IRegisterView, RegisterPresenter>
        implements RegisterContract.IRegisterView, IWXAPIEventHandler {
    private String wxCode;

    @Override
    public int getLayoutId() {
        return R.layout.act_wx_entry;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void getData() {
    }

    @Override
    public void init() {
        // handleIntent parses the launch intent and calls back onReq or onResp on this handler.
        MyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    public void setListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest answer instead of the launch
        // intent.
        setIntent(intent);
        MyApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both checks must pass. A cancelled or denied authorization, or any other response type,
        // takes the toast-and-finish branch.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code is stored before WXLogin starts, so getWxCode returns it from then on.
            wxCode = ((SendAuth.Resp) resp).code;
            mPresenter.WXLogin(this);
        } else {
            ToastUtil.toastMsg(this, "微信授权失败");
            finish();
        }
    }

    /** Covered by the phone binding screen: this screen's part is done. */
    @Override
    protected void onStop() {
        super.onStop();
        // Every stop finishes the activity, whatever caused it, including the app going to the
        // background.
        finish();
    }

    @Override
    public String getWxCode() {
        return wxCode;
    }

    @Override
    public String getPhone() {
        return SpUtil.getString(this, SpUtil.PHONE);
    }

    @Override
    public String getSMS() {
        return "";
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getOpenid() {
        return SpUtil.getString(this, SpUtil.OPENID);
    }

    @Override
    public String getUnionid() {
        return SpUtil.getString(this, SpUtil.UNIONID);
    }

    @Override
    public String getNickname() {
        return SpUtil.getString(this, SpUtil.NIKE_NAME);
    }

    @Override
    public String getAvatar() {
        return SpUtil.getString(this, SpUtil.HEADIMGURL);
    }

    @Override
    public void toMainActivity(PwdBean bean) {
        // Finishes any open LandLordMainActivity first, so the one started below does not sit on
        // top of an older copy.
        AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
        String rule = SpUtil.getString(this, SpUtil.RULE);
        // An empty or "0" stored role sends the user to choose one. Any other value, such as "1"
        // or "2", opens LandLordMainActivity.
        if (StringUtils.isEmpty(rule) || rule.equals("0")) {
            startActivity(new Intent(this, ChooseRoleActivity.class));
        } else {
            startActivity(new Intent(this, LandLordMainActivity.class));
        }
        finish();
    }

    /**
     * countDown and reSend are required by the view contract but do nothing on this screen.
     */
    @Override
    public void countDown() {
    }

    @Override
    public void reSend() {
    }

    @Override
    public void getErro() {
        // Any login failure ends the screen after the toast, so the user returns to whatever was
        // under it.
        ToastUtil.toastMsg(this, "登录失败");
        finish();
    }
}
