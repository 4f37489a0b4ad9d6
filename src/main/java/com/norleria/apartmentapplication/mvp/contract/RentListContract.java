/*
 * Pairs a presenter that fetches rent orders and formats a MouthOrderBean list against a month
 * string with a view that receives such lists and reports its page as an int.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;

import java.util.List;

public class RentListContract {
    public interface IRentListView extends IBaseView{
        void getList(List<MouthOrderBean> list);
        int getPage();
    }

    public interface IRentListPresenter {
        void getRentList(Context mContext,String s);

        void formatData(List<MouthOrderBean> list, String month);
    }
}
