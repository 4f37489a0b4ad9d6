/*
 * Pairs a presenter with a view that can show either SearchHouseBean or LandlordHomeListBean
 * results. landlordList takes an explicit parameter map. setFavRoomList takes only a Context,
 * which leaves the view's house, room, rule and page getters as this contract's only input for it.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;

import java.util.List;
import java.util.Map;

public class SearchListContract {
    public interface ISearchListView extends IBaseView {
        void refreshHouseView(List<SearchHouseBean> houseList);

        void refreshLandListView(List<LandlordHomeListBean> landlordList);

        String getHouse();

        String getRoom();

        /**
         * Returns an int, whereas the rule field in UserInfoBean is a String.
         */
        int getRule();

        int getPage();
    }

    public interface ISearchListPresenter {
        void landlordList(Context mContext, Map<String, Object> params);

        void setFavRoomList(Context mContext);
    }
}
