/*
 * Pairs a presenter that loads landlord homes from a parameter map with a view that reports its
 * page as an int and receives the list.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;

import java.util.List;
import java.util.Map;

public class LandLordHomeListContract {
    public interface ILandLordHomeListView extends IBaseView {
        void getHomeList(List<LandlordHomeListBean> homeList);

        int getPage();
    }

    public interface ILandlordHomeListPresenter {
        /**
         * The params map has no fixed keys here. Because getPage() is separate, the caller decides
         * whether the page goes into the map.
         */
        void getHomeList(Context mContext, Map<String, Object> params);
    }
}
