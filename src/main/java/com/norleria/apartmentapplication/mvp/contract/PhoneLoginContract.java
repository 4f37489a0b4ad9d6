/*
 * Pairs a presenter for SMS login and code requests with a view that supplies phone and SMS code,
 * receives a PwdBean and exposes countDown and reSend hooks.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;

public interface PhoneLoginContract {
    interface IPhoneLoginPresenter {
        void login(Context mContext);
        void getSms(Context mContext);
    }

    interface IPhoneLoginView extends IBaseView {
        String getPhone();
        String getSMSCode();
        void toMainActivity(PwdBean pwdBean);
        void countDown();
        void reSend();
    }
}
