/*
 * Pairs a presenter for logging out and changing role with a view that supplies roleId as a String
 * and receives argument-less success callbacks.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;

public class SettingContrct {
    public interface ISettingView extends IBaseView {
        void  loginOutSuccess();
        void  changeSuccess();
        String  roleId();
    }
    public interface ISettingPresenter {
        void loginOut(Context context);
        void changeRole(Context context);
    }
}
