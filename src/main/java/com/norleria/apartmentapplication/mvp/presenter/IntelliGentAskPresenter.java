/*
 * Fetches a page of recommended houses for the member whose id is stored under uuid in shared
 * preferences, and hands them to the view. Ten items are requested per page, and the page number
 * comes from mView.getPage(). Every outcome ends in refreshListView: a list on success, and null
 * when the reply has no items, is empty or fails. The exception is a code 600 reply, which repeats
 * the request instead.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.RecommendHouseResult;
import com.norleria.apartmentapplication.mvp.contract.IntelliGentAskContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntelliGentAskPresenter extends BasePresenter<IntelliGentAskContract.IntelliGentAskView> implements IntelliGentAskContract.IntelliGentAskPresenter {


    @Override
    public void requestList(final Context context) {

        final Map<String, Object> map = new HashMap<>();

        map.put("memberId", SpUtil.getString(context, "uuid"));
        map.put("currentPage", mView.getPage());
        map.put("pageSize", 10);

        // postDataV3 gets an empty path string, and module Jhouse and function j_house_tuijian are
        // added by putParams.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "j_house_tuijian"), new ModelSubscriber<RecommendHouseResult>(context, new OnRequestResultCallBack<RecommendHouseResult>() {
            @Override
            public void analysisObjectData(RecommendHouseResult data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // getList() holds a map, and only its values are kept, in that map's iteration
                    // order.
                    ArrayList mListResult = new ArrayList<>(data.getList().values());
                    mView.refreshListView(mListResult);
                } else {
                    mView.refreshListView(null);
                }
            }

            @Override
            public void analysisArrayData(List<RecommendHouseResult> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    // The retry reads mView.getPage() again, so it asks for whatever page the view
                    // holds at that moment.
                    requestList(context);
                    return;
                }
                mView.refreshListView(null);
            }
        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.refreshListView(null);
            }
        });

    }
}
