/*
 * Pairs a presenter that submits the step and fetches locks with a view. The view supplies lock
 * number, brand, id and image path through getters, and receives the lock list, bank data and a
 * next-step message through void callbacks.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean;
import com.norleria.apartmentapplication.mvp.bean.LockBean;

import java.util.List;

/**
 * description ：入住三步操作
 */
public class AddHomeMsgThreeContract {
    public interface IAddHomeMsgThreePresenter{
        void addHomeMsg(Context context);
        void getLockList(Context context);
    }
    public interface IAddHomeMsgThreeView extends IBaseView{
        String getLockNumber();
        int getLockBrand();
        String getId();
        String getImagePath();
        void toNext(String message);
        /**
         * Shares its name with the presenter's getLockList, but here it takes the fetched list and
         * returns nothing.
         */
        void getLockList(List<LockBean> lockBeans);
        void getBankMsg(CheckBindingBankBean messg);
    }
}
