/*
 * Pairs a presenter that requests a code and commits with a view that supplies temp, room, home
 * and sign ids, phone, a sign view string, a date and the code. The two success callbacks differ
 * by result type: landlordSignSuccess gets a LoanBean, and signSuccess gets a
 * TenantRentSuccessBean.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.LoanBean;
import com.norleria.apartmentapplication.mvp.bean.TenantRentSuccessBean;

public class SignContractContract {
    public interface ISignContractPresenter{
        void getCode(Context mContext);
        void commit(Context mContext);
    }
    public interface ISignContractView extends IBaseView{
        String getTempId();
        String getRoomId();
        String getHomeId();
        String getSignId();
        String getPhone();
        String getSignView();
        /**
         * Returns a String; the contract fixes no date format.
         */
        String getDate();
        String getCode();
        void landlordSignSuccess(LoanBean loanBean);
        void showDialogLoading(boolean isShow);
        void signSuccess(TenantRentSuccessBean tenantRentSuccessBean);
        void countDown();
        void reSend();
    }
}
