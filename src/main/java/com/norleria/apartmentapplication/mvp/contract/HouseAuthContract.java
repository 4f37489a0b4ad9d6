/*
 * Pairs a presenter that fetches a house detail by id with a view that receives it as a
 * HouseDetailBean through showDetail.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;

public class HouseAuthContract {

    public interface Presenter {
        void getDetail(Context mContext, String id);
    }

    public interface View extends IBaseView {
        void showDetail(HouseDetailBean bean);
    }
}
