/*
 * Pairs a presenter for register, sendSms and WXLogin with a view that supplies phone, SMS code
 * and password, plus openid, unionid, nickname, avatar and getWxCode values. Results come back as
 * a PwdBean or a getErro call.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;

public interface RegisterContract {
    interface IRegisterPresenter{
        void register(Context mContext);
        void sendSms(Context mContext);
        void WXLogin(Context mContext);
    }
    interface IRegisterView extends IBaseView{
        String getPhone();
        String getSMS();
        String getPassword();
        void toMainActivity(PwdBean bean);
        void countDown();
        void reSend();
        String getOpenid();
        String getUnionid();
        String getNickname();
        String getAvatar();
        String getWxCode();
        /**
         * Void and argument-less, so it carries no error detail.
         */
        void getErro();
    }
}
