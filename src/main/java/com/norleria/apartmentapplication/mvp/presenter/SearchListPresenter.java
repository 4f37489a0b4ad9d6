/*
 * Builds the request map for each of three list kinds, adds paging taken from the view, and posts
 * it through NetHelper; the values of the parsed result map go to the view as a list. An empty
 * answer with code 600 sends the request again, while any other empty code or an error hands the
 * view null, so the view must treat null as a page with no rows. The house search sends a
 * RecommendHouseResult to refreshHouseView. The landlord list and the favourites list share
 * requestLandList and refreshLandListView.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.bean.LandlordListResult;
import com.norleria.apartmentapplication.mvp.bean.RecommendHouseResult;
import com.norleria.apartmentapplication.mvp.bean.SearchHouseBean;
import com.norleria.apartmentapplication.mvp.contract.SearchListContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源搜索（全部房源、关键字搜索）、房东自己的房源、我的收藏。页码取自view的getPage()，从1开始，每页10条
 */
public class SearchListPresenter extends BasePresenter<SearchListContract.ISearchListView> implements SearchListContract.ISearchListPresenter {

    /**
     * 按筛选条件搜索房源，params为各筛选窗口的条件（rentTypeId、district、keyword、minPrice、maxPrice、
     * bedroom、decorationId、directionId）及city、province
     */
    public void SearchHouses(final Context context, final Map<String, Object> params) {
        // Copying params keeps memberId and the paging keys out of the caller's map; landlordList,
        // in contrast, writes into the map it is given.
        Map<String, Object> map = new HashMap<>(params);
        map.put("memberId", SpUtil.getString(context, "uuid"));
        // The page is read when the call is made, so the view must already hold the page it wants.
        map.put("currentPage", mView.getPage());
        map.put("pageSize", 10);
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Jhouse", "j_house_search"), new ModelSubscriber<RecommendHouseResult>(context, new OnRequestResultCallBack<RecommendHouseResult>() {
            @Override
            public void analysisObjectData(RecommendHouseResult data) {
                if (data != null && data.getList() != null) {
                    // The keys are dropped and only the values are listed, in the order in which
                    // the parsed map iterates.
                    mView.refreshHouseView(new ArrayList<SearchHouseBean>(data.getList().values()));
                } else {
                    mView.refreshHouseView(null);
                }
            }

            @Override
            public void analysisArrayData(List<RecommendHouseResult> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                // On code 600 the original params are sent again, and memberId and the page are
                // read afresh from SpUtil and from the view, so any value that changed in between
                // is used.
                if (code == 600) {
                    SearchHouses(context, params);
                } else {
                    mView.refreshHouseView(null);
                }
            }
        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                // super runs first, so the base subscriber's own error handling happens before the
                // view is given null.
                super.onError(e);
                mView.refreshHouseView(null);
            }
        });
    }

    /**
     * 房东自己的房源，params含city、landlordId
     */
    @Override
    public void landlordList(Context context, Map<String, Object> params) {
        // These keys are written into the caller's own map and replace any currentPage or pageSize
        // already there.
        params.put("currentPage", mView.getPage());
        params.put("pageSize", 10);
        requestLandList(context, ResUtils.putParams(params, "Jhouse", "j_house_list"));
    }

    /**
     * 我的收藏
     */
    @Override
    public void setFavRoomList(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", SpUtil.getString(context, "uuid"));
        map.put("currentPage", mView.getPage());
        map.put("pageSize", 10);
        requestLandList(context, ResUtils.putParams(map, "Jhouse", "j_house_favlist"));
    }

    /**
     * Shared by the landlord list and the favourites list: both answers are parsed as
     * LandlordListResult and go to refreshLandListView.
     */
    private void requestLandList(final Context context, final Map<String, Object> mapParam) {
        NetHelper.getInstance().postDataV3(context, "", mapParam, new ModelSubscriber<LandlordListResult>(context, new OnRequestResultCallBack<LandlordListResult>() {
            @Override
            public void analysisObjectData(LandlordListResult data) {
                if (data != null && data.getList() != null) {
                    mView.refreshLandListView(new ArrayList<LandlordHomeListBean>(data.getList().values()));
                } else {
                    mView.refreshLandListView(null);
                }
            }

            @Override
            public void analysisArrayData(List<LandlordListResult> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                if (code == 600) {
                    // Unlike SearchHouses, this resends the map it has already built, so the page
                    // that goes out is the one from the first call even if the view's page has
                    // changed since.
                    requestLandList(context, mapParam);
                } else {
                    mView.refreshLandListView(null);
                }
            }
        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.refreshLandListView(null);
            }
        });
    }
}
