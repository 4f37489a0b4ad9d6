/*
 * Loads one house's details for the verification screen. getDetail shows progress, asks
 * KsNetRequestUtils for the house by id, and receives the answer on a Handler that feeds the view.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.contract.HouseAuthContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;

//房源的认证
public class HouseAuthPresenter extends BasePresenter<HouseAuthContract.View> implements HouseAuthContract.Presenter {


    @Override
    public void getDetail(Context context,String house_id) {
        mView.showProgress();
        KsNetRequestUtils.Companion.HouseDetail(context, house_id, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message with what 0 carries the bean under the key detail, and a null bean is
                // skipped. Progress is dismissed for every message, whether it succeeded or not.
                if (msg.what==0){
                    HouseDetailBean bean= (HouseDetailBean) msg.getData().getSerializable("detail");
                    if (bean!=null){
                        mView.showDetail(bean);
                    }
                }
                mView.dismissProgress();
            }
        });
    }
}
