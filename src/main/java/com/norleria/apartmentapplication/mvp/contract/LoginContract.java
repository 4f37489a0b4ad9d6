/*
 * Pairs a login presenter with a view that supplies phone and password, switches the login button
 * through enableLoginBtn and receives a PwdBean in toMainActivity.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;

public interface LoginContract {
    interface ILoginPresenter {
        void login(Context mContext);
    }

    interface ILoginView extends IBaseView {
        String getPhone();

        String getPassword();

        void enableLoginBtn(boolean isEnable);

        void toMainActivity(PwdBean pwdBean);
    }
}
