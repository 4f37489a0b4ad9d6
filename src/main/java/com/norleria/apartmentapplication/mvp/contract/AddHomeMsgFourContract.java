/*
 * Pairs a presenter that checks a bank card and adds the entry with a view. Both presenter calls
 * take only a Context, so the view's getters are their only input in this contract.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.BankBean;

/**
 * description ：入住四步操作
 */
public class AddHomeMsgFourContract {
    public interface IAddHomeMsgFourPresenter{
        void checkBank(Context context);
        void addHomeMsg(Context context);
    }
    public interface IAddHomeMsgFourView extends IBaseView{
        String getBankNumber();
        /**
         * Overloads getBankType(). This form takes a BankBean and returns nothing, so it serves as
         * the callback for the check result.
         */
        void getBankType(BankBean bankBean) ;
        String getBankType();
        void addSuccess();
        void clear();
    }
}
