/*
 * Pairs a view for a house detail screen with a presenter that records a browse, loads browse
 * headers and adds or cancels a collection. Each presenter method takes only a Context, so the
 * view's getHouse, getFphone and getzkFphone are the contract's only source for the house key and
 * phone values. Results come back through the view's void callbacks.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;
import android.os.Handler;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.HeadBean;
import com.norleria.apartmentapplication.mvp.bean.HouseBrowseBean;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.HousePhoneBean;

public class HouseNewDetailsContract {
    public interface IHouseNewDetailsView extends IBaseView {
        String getHouse();
        void  HouseDetails(HouseDetailBean houseDetailBean);
        void getBrowseHead(HeadBean headBean);
        String  getFphone();
        String  getzkFphone();
        void getHouseBrowse(HouseBrowseBean houseBrowseBean);
        void getHousePhoneBrowse(HousePhoneBean housePhoneBean);
        /**
         * Lets the presenter obtain the view's Handler itself, unlike AddHouseContract, where the
         * Handler is passed as an argument.
         */
        Handler getHandler();

    }

    public  interface  IHouseNewDetailPresenter{
        void setHouseBrowse(Context mContext);
        void setBrowseHead(Context mContext);
        void setCancelCollection(Context mContext);
        void setClickCollection(Context mContext);
    }
}
