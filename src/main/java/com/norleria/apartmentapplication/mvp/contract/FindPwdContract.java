/*
 * Pairs a presenter that sends an SMS and resets a password with a view that provides phone, code,
 * password and confirmation, plus countDown and reSend hooks. Interfaces nested in an interface
 * are implicitly public.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;

public interface FindPwdContract {
    interface IFindPwdPresenter{
        void sendSms(Context mContext);
        void findPwd(Context context);
    }
    interface IFindPwdView extends IBaseView{
        String getPhone();
        String getSms();
        String getPassword();
        String getSurePwd();

        void toMainActivity(PwdBean loginBean);
        void countDown();
        void reSend();
    }
}
