/*
 * Pairs a presenter with two paged queries, each taking an id and an int page, with a view that
 * receives RentalDemandBean lists through setView and setBrowse.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;

import java.util.List;

public class MatchUserContract {
    public interface View extends IBaseView{
        void setView(List<RentalDemandBean> list);
        void setBrowse(List<RentalDemandBean> list);

    }
    public interface Presenter{
        /**
         * Here the id and page are passed as arguments rather than read from view getters.
         */
        void getRecommend(Context mContext,String id,int page);
        void getBrowse(Context mContext,String id,int page);
    }
}
