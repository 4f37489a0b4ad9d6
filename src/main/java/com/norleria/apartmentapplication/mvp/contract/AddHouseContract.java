/*
 * Here the outer interface is the view itself, extending IBaseView, with the presenter nested
 * inside. Labels, configuration items and a toNext signal flow back through its three methods.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;
import android.os.Handler;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.ConfigBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;

import java.util.List;

public interface AddHouseContract extends IBaseView {
    interface Presenter {

        /**
         * Also passes an android Handler, which gives the implementation a way to post messages to
         * the caller's thread besides the view methods; addHouse does the same.
         */
        void getClassList(Context context, Handler mHandler);

        void getPeiZhiListList(Context context);

        void addHouse(Context context, AddHouseBean addHouseBean, Handler mHandler);
    }

    void showLabel(List<LabelBean> list);
    void showPeiZhiList(List<ConfigBean> result);
    void toNext();
}
