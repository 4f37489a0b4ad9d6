/*
 * Fetches two lists of rental demands, recommended and browsed, and hands each to the view. Both
 * methods pass the same arguments to KsNetRequestUtils along with a Handler. When a message with
 * what 0 arrives, the Bundle string under "result" is parsed by Gson into a List of
 * RentalDemandBean and given to setView or setBrowse. A what of -1 or any other value is ignored
 * and the view is not called.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;
import com.norleria.apartmentapplication.mvp.contract.MatchUserContract;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MatchUserPresenter extends BasePresenter<MatchUserContract.View> implements MatchUserContract.Presenter {
    @Override
    public void getRecommend(Context context, String lat, int order) {
        // A Handler made with no arguments attaches to the looper of the thread that calls
        // getRecommend, so handleMessage runs on that thread.
        KsNetRequestUtils.Companion.getRecommendDemand(context, lat, order, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case -1:
                        break;
                    case 0:
                        Bundle data = msg.getData();
                        String string = data.getString("result");
                        try {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime; without it Gson would fill the list with maps instead of
                            // RentalDemandBean objects. A null "result" makes Gson return null,
                            // which reaches the view unchanged.
                            List<RentalDemandBean> list = gson.fromJson(string, new TypeToken<List<RentalDemandBean>>() {
                            }.getType());
                            mView.setView(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Malformed JSON gives the view null rather than an empty list, so
                            // setView has to accept null.
                            mView.setView(null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void getBrowse(Context context, String lat, int order) {
        // Same flow as getRecommend, except the parsed list, or null on a parse failure, goes to
        // setBrowse.
        KsNetRequestUtils.Companion.getBrowseDemand(context, lat, order, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case -1:
                        break;
                    case 0:
                        Bundle data = msg.getData();
                        String string = data.getString("result");
                        try {
                            Gson gson = new Gson();
                            List<RentalDemandBean> list = gson.fromJson(string, new TypeToken<List<RentalDemandBean>>() {
                            }.getType());
                            mView.setBrowse(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.setBrowse(null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
