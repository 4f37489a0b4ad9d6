/*
 * The outer interface is the view and nests the presenter. The presenter loads labels, saves a
 * demand from a key-value map and updates one from a single string.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;

import java.util.List;
import java.util.Map;

public interface AddRentalDemandContract extends IBaseView {
    interface AddRentalDemandPreserter{
        void getLabel(Context context);
        /**
         * The map is passed straight through; this contract fixes no keys or value types.
         */
        void addOrUpdate(Context context,Map<String,Object> map);
        void UpdateDemand(Context context,String s);
    }

    void showLabel(List<LabelBean> list);
    void toNext();
}
