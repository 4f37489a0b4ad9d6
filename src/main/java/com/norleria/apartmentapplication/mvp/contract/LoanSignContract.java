/*
 * Pairs a presenter that requests a code and commits a signature with a view that supplies id,
 * phone, code and sign type. getHetong and signSuccess both deliver a LoanBean, and
 * showDialogLoading switches a loading state on or off by boolean.
 */
package com.norleria.apartmentapplication.mvp.contract;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.IBaseView;
import com.norleria.apartmentapplication.mvp.bean.LoanBean;

public class LoanSignContract {
    public interface ILoanSignContractPresenter{
        void getCode(Context mContext);
        void commit(Context mContext);
    }
    public interface ILoanSignContractView extends IBaseView{
        void getHetong(LoanBean loanBean);
        String getId();
        String getPhone();
        String getCode();
        void countDown();
        void reSend();
        void signSuccess(LoanBean loanBean);
        void showDialogLoading(boolean isShow);
        String getSignType();

    }
}
