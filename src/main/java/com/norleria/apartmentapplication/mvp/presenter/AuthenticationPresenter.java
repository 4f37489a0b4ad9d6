/*
 * Fetches one house's details through KsNetRequestUtils and shows them. Progress is shown first,
 * and the handler closes it on any reply. On what == 0 the "detail" bundle entry is cast to
 * HouseDetailBean and given to the view.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.contract.AuthenticationDetailContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;

public class AuthenticationPresenter extends BasePresenter<AuthenticationDetailContract.IAuthenticationView> implements AuthenticationDetailContract.IAuthenticationPresenter{
    @Override
    public void HouseDetail(Context context, String id) {
        mView.showProgress();
        KsNetRequestUtils.Companion.HouseDetail(context, id,new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mView.dismissProgress();
                if (msg.what == 0){
                    // The cast requires the entry to be stored as a HouseDetailBean; if the entry
                    // is missing the result is null, and null is passed on to showView.
                    HouseDetailBean bean = (HouseDetailBean) msg.getData().getSerializable("detail");
                    mView.showView(bean);
                }
            }
        });
    }
}
