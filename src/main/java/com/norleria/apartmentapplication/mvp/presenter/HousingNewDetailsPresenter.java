/*
 * Backs the house detail page. It handles favouring and unfavouring a house, loading its details,
 * fetching view counts and view history, and requesting a temporary contact number between
 * landlord and tenant. The two favourite requests hand the view's own Handler to
 * KsNetRequestUtils, so their replies are handled outside this class. The other calls deliver
 * results through mView methods. Every request here that shows progress dismisses it on its
 * success and failure paths, except the two favourite calls, which never dismiss it in this class.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.HeadBean;
import com.norleria.apartmentapplication.mvp.bean.HouseBrowseBean;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.HousePhoneBean;
import com.norleria.apartmentapplication.mvp.contract.HouseNewDetailsContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousingNewDetailsPresenter extends BasePresenter<HouseNewDetailsContract.IHouseNewDetailsView> implements HouseNewDetailsContract.IHouseNewDetailPresenter {
    @Override
    public void setClickCollection(Context context) {
        mView.showProgress();
        KsNetRequestUtils.Companion.favHouse(context, mView.getHouse(), mView.getHandler());


    }

    @Override
    public void setCancelCollection(Context context) {
        mView.showProgress();
        // Same flow as setClickCollection, but through favCancleHouse.
        KsNetRequestUtils.Companion.favCancleHouse(context, mView.getHouse(), mView.getHandler());
    }

    public void HouseDetail(Context context) {
        mView.showProgress();
        KsNetRequestUtils.Companion.HouseDetail(context, mView.getHouse(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Unlike getDetail in HouseAuthPresenter, a null bean is passed to HouseDetails
                // unchecked. Progress is dismissed for every message.
                if (msg.what == 0) {
                    HouseDetailBean bean = (HouseDetailBean) msg.getData().getSerializable("detail");
                    mView.HouseDetails(bean);
                }
                mView.dismissProgress();
            }
        });
    }

    @Override
    public void setHouseBrowse(Context context) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("house", mView.getHouse());

        // ResUtils.putParams wraps the map with module House and function count_house_chat before
        // it is posted.
        NetHelper.getInstance().postData(context, "Landlord/Ver2/count_house_chat", ResUtils.putParams(map, "House", "count_house_chat"), new ModelSubscriber<HouseBrowseBean>(context, new OnRequestResultCallBack<HouseBrowseBean>() {
            @Override
            public void analysisObjectData(HouseBrowseBean data) {
                // An exception inside the view's handling is printed, so dismissProgress below
                // still runs.
                try {
                    mView.getHouseBrowse(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.dismissProgress();
            }

            @Override
            public void analysisArrayData(List<HouseBrowseBean> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                mView.dismissProgress();
            }
        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissProgress();
            }
        });
    }

    public void setTemporaryPhone(Context context) {
        // When the landlord number equals the tenant number, only a toast is shown and no request
        // is sent.
        if (mView.getFphone().equals(mView.getzkFphone())){
            ToastUtil.toastMsg(context,"这是您自己的房子");
        }else {
            Map<String, Object> map = new HashMap<>();
            map.put("fangdong", mView.getFphone());
            map.put("zuke", mView.getzkFphone());
            // No progress is shown for this request, and an empty reply is ignored.
            NetHelper.getInstance().postData(context, "Landlord/Ver2/temp_phone", ResUtils.putParams(map, "Zhao", "temp_phone"), new ModelSubscriber<HousePhoneBean>(context, new OnRequestResultCallBack<HousePhoneBean>() {
                @Override
                public void analysisObjectData(HousePhoneBean data) {
                    mView.getHousePhoneBrowse(data);
                }

                @Override
                public void analysisArrayData(List<HousePhoneBean> data) {

                }

                @Override
                public void dealEmptyData(String message, int code) {

                }
            }, "jsonObject"));
        }

    }

    @Override
    public void setBrowseHead(Context context) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("house", mView.getHouse());
        // The page is fixed at the string 0.
        map.put("page", "0");
        NetHelper.getInstance().postData(context, "Landlord/Ver2/house_view_history", ResUtils.putParams(map, "House", "house_view_history"), new ModelSubscriber<HeadBean>(context, new OnRequestResultCallBack<HeadBean>() {
            @Override
            public void analysisObjectData(HeadBean data) {
                // The view is updated before progress is dismissed, here and on the empty and
                // error paths alike.
                mView.getBrowseHead(data);
                mView.dismissProgress();
            }

            @Override
            public void analysisArrayData(List<HeadBean> data) {

            }

            @Override
            public void dealEmptyData(String message, int code) {
                mView.dismissProgress();
            }
        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissProgress();
            }
        });

    }


}
