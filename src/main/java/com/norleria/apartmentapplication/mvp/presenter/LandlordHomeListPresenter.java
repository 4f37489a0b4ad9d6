/*
 * Loads one page of landlord houses using filter parameters supplied by the caller. getHomeList
 * writes the paging fields into the caller's map, wraps it with module Jhouse and function
 * j_house_list, and posts it. The view receives a list on success, and null on an empty reply, an
 * error or a parse failure.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.LandlordListResult;
import com.norleria.apartmentapplication.mvp.contract.LandLordHomeListContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LandlordHomeListPresenter extends BasePresenter<LandLordHomeListContract.ILandLordHomeListView> implements LandLordHomeListContract.ILandlordHomeListPresenter {
    @Override
    public void getHomeList(final Context context, final Map<String, Object> map) {
        // These puts change the caller's own map. On a code 600 retry they are written again with
        // the view's page at that time, overwriting the old values.
        map.put("currentPage",mView.getPage());
        map.put("pageSize", 10);
        Map<String,Object> mapParam = ResUtils.putParams(map, "Jhouse", "j_house_list");


        NetHelper.getInstance().postDataV3(context, "", mapParam, new ModelSubscriber<LandlordListResult>(context, new OnRequestResultCallBack<LandlordListResult>() {
            @Override
            public void analysisObjectData(LandlordListResult data) {
                try {
                    // A null data or list throws here and is caught, so the view gets null
                    // instead.
                    LinkedList homeList=new LinkedList<>(data.getList().values());
                    mView.getHomeList(homeList);
                }catch (Exception e){
                    e.printStackTrace();
                    mView.getHomeList(null);
                }
            }

            @Override
            public void analysisArrayData(List<LandlordListResult> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    getHomeList(context,map);
                }else{
                    mView.getHomeList(null);
                }
            }
        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getHomeList(null);
            }
        });
    }
}
