/*
 * Pairs a presenter that fetches locks and authorizes one for a HouseDetailBean.HouseDetailDO with
 * a view that receives the lock list.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.LockBean;

import java.util.List;

public class AuthLockContract {
    public interface AuthLockPresenter {
        void getLockList(Context mContext);

        /**
         * Unlike getLockList, this call has no callback of its own in the view.
         */
        void authLock(Context mContext, String type, HouseDetailBean.HouseDetailDO houseDetailDO);
    }

    public interface View extends IBaseView {
        void getLockList(List<LockBean> list);

    }
}
