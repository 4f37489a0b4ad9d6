/*
 * Pairs a presenter that looks up a card's bank type and commits with a view that supplies card
 * number, bank type, phone, code and a request number, plus countDown, reSend and clear hooks.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.BankBean;

public class TenantBindingBankContract {
    public interface ITenantBindingBankPresenter {
        void getBankType(Context mContext);

        void commit(Context mContext);
    }

    public interface ITenantBindingBankView extends IBaseView {
        String bankNumber();

        String getBankType();

        String getPhone();

        String getCode();

        String getRequestno();

        /**
         * Overloads getBankType(). This form receives the BankBean result and returns nothing.
         */
        void getBankType(BankBean bankBean);

        void addSuccess();
        void countDown();
        void reSend();
        /**
         * Takes a request number string, while getRequestno() returns one.
         */
        void requestno(String requestNo);
        void clear();
    }
}
