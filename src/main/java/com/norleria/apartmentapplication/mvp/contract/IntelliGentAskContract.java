/*
 * Pairs a presenter with a single requestList call with a view that supplies city, house, room and
 * page, and receives a SearchHouseBean list.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;

import java.util.List;

public class IntelliGentAskContract {
    public interface IntelliGentAskView extends IBaseView {
        void refreshListView(List<SearchHouseBean> houseList);

        String getCity();

        String getHouse();

        String getRoom();

        /**
         * Returns the page as an int; the contract sets no starting value or bound.
         */
        int getPage();
    }

    public interface IntelliGentAskPresenter {
        void requestList(Context mContext);
    }
}
