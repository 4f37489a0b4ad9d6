/*
 * Pairs a presenter that submits a url together with a house detail object with a view whose
 * argument-less result() signals completion.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;

public class AuthPermitContract {
    public interface AuthPermitPresenter {
        void authPermit(Context mContext, String url, HouseDetailBean.HouseDetailDO houseDetailDO);
    }

    public interface View extends IBaseView {
        void result();
    }
}
