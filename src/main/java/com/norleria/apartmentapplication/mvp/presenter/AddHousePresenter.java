/*
 * Passes house editing requests to KsNetRequestUtils, and decodes the replies itself for the
 * accessories and label lists. addHouse, getClassList and HouseDetail hand the caller's Handler
 * straight through, so that Handler receives the result. getPeiZhiListList and getlabel create
 * their own Handler, which closes progress, parses a JSON list from the "list" bundle entry with
 * Gson and gives it to the view. The Handlers built here use the no-argument constructor, so they
 * bind to the calling thread's Looper, which must exist.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.ConfigBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.contract.AddHouseContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AddHousePresenter extends BasePresenter<AddHouseContract> implements AddHouseContract.Presenter {
    @Override
    public void addHouse(Context context, AddHouseBean bean, Handler handler) {
        // No progress is shown; the caller's handler receives the outcome.
        KsNetRequestUtils.Companion.addOrUpdateHouse(context, bean, handler);
    }

    @Override
    public void getClassList(Context context, Handler handler) {
        mView.showProgress();
        // Progress is shown here, but closing it is left to the caller's handler.
        KsNetRequestUtils.Companion.getClassType(context, handler);
    }

    @Override
    public void getPeiZhiListList(Context context) {
        mView.showProgress();
        KsNetRequestUtils.Companion.getAccessories(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mView.dismissProgress();
                // Any message closes progress, but only what == 0 is parsed. A parse failure is
                // printed and the view gets nothing.
                if (msg.what == 0) {
                    try {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic List<ConfigBean> type that Gson needs to
                        // build typed elements.
                        List<ConfigBean> data = gson.fromJson(msg.getData().getString("list"), new TypeToken<List<ConfigBean>>() {
                        }.getType());
                        mView.showPeiZhiList(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getlabel(Context context) {
        mView.showProgress();
        KsNetRequestUtils.Companion.getLabel(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mView.dismissProgress();
                // Same pattern as the accessories list, with LabelBean elements passed to
                // showLabel.
                if (msg.what == 0) {
                    try {
                        Gson gson = new Gson();
                        List<LabelBean> data = gson.fromJson(msg.getData().getString("list"), new TypeToken<List<LabelBean>>() {
                        }.getType());
                        mView.showLabel(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void HouseDetail(Context context, String id, Handler handler) {
        // As in getClassList, progress is shown here and the caller's handler must deal with the
        // reply.
        mView.showProgress();
        KsNetRequestUtils.Companion.HouseDetail(context, id, handler);
    }
}
