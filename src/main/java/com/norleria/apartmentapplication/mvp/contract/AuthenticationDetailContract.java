/*
 * Pairs a presenter that loads house details for a string key with a view that exposes getId() and
 * receives the loaded HouseDetailBean through showView.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;

public class AuthenticationDetailContract {
    public interface IAuthenticationPresenter {
        void HouseDetail(Context mContext, String s);
    }

    public interface IAuthenticationView extends IBaseView {
        void showView(HouseDetailBean bean);

        String getId();
    }
}
