/*
 * Loads the child regions of a parent id, reading the local city database first and falling back
 * to a network request whose results are written into that database. queryList does the lookup
 * inside an RxExecutor background task. Success and failure are passed to resultSuccess or
 * resultFailed, which run the CityDataCallback method inside an RxExecutor UI task rather than on
 * the background task. A server reply with code 600 restarts the whole lookup for the same parent.
 */
package com.norleria.apartmentapplication.manager;

import com.norleria.apartmentapplication.application.MyApplication;
import com.norleria.apartmentapplication.db.CityDbManager;
import com.norleria.apartmentapplication.mvp.bean.CityBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.CollectionsUtils;
import com.norleria.apartmentapplication.utils.LoggerUtil;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.xujl.task.Emitter;
import com.xujl.task.RxExecutor;
import com.xujl.task.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityDataHelper {
    private static final String TAG = "CityDataHelper>>>";

    /**
     * Receives either the region list or an error code with a message; network exceptions arrive
     * with code 0.
     */
    public interface CityDataCallback {
         void onSuccess(List<CityBean> cityBeans);

         void onError(int code, String msg);
    }

    /**
     * 查询城市列表
     * @param parentId
     * @param callback
     */
    public static void queryList(String parentId, final CityDataCallback callback){
        RxExecutor.getInstance().executeTask(new Task() {
            @Override
            public void run(Emitter emitter) throws Exception {
                super.run(emitter);
                //本地数据查询
                List<CityBean> cityBeans = CityDbManager.getInstance().queryChildList(parentId);
                // Only a non-empty local result is returned directly; an empty one falls through
                // to the network request.
                if (CollectionsUtils.isNotEmpty(cityBeans)) {
                    LoggerUtil.d(TAG, "查询到城市列表数据："+cityBeans.size());
                    resultSuccess(cityBeans, callback);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("regionId", parentId);
                    // The request carries the parent id as regionId, with "User" and "j_region"
                    // passed to ResUtils.putParams to build the final parameters.
                    Map<String, Object> params = ResUtils.putParams(map, "User", "j_region");
                    // 线上请求
                    NetHelper.getInstance().postDataV3(MyApplication.getContext(), "", params, new ModelSubscriber<CityBean>(MyApplication.getContext(), new OnRequestResultCallBack<CityBean>() {

                        @Override
                        public void analysisArrayData(List<CityBean> cityBeanList) {
                            LoggerUtil.d(TAG, "请求到城市列表数据："+cityBeanList.size());
                            // Fetched rows are written to CityDbManager before the callback is
                            // scheduled, so the database is updated even if the caller ignores the
                            // result.
                            CityDbManager.getInstance().insert(cityBeanList);
                            resultSuccess(cityBeanList, callback);
                        }

                        @Override
                        public void analysisObjectData(CityBean leaseConfigBean) {
                            // 用不着
                        }

                        @Override
                        public void dealEmptyData(String emptyMsg, int code) {
                            // Code 600 calls queryList again for the same parent and callback,
                            // which checks the local database before requesting again; nothing
                            // here counts these repeats, so every 600 reply starts another lookup.
                            if (code == 600) {
                                queryList(parentId, callback);
                            } else {
                                resultFailed(code, emptyMsg, callback);
                            }
                        }
                    }, "jsonArray") {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // After the superclass handling runs, exceptions are reported with
                            // code 0 and the exception message, which may be null.
                            resultFailed(0, e.getMessage(), callback);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shared by the local and network paths, so the caller gets the list the same way whichever
     * source answered.
     */
    private static void resultSuccess(final List<CityBean> cityBeans, final CityDataCallback callback) {
        RxExecutor.getInstance().executeUiTask(new Task() {
            @Override
            public void onlyRunUiTask() {
                super.onlyRunUiTask();
                callback.onSuccess(cityBeans);
            }
        });
    }

    private static void resultFailed(final int code, final String msg, final CityDataCallback callback) {
        RxExecutor.getInstance().executeUiTask(new Task() {
            @Override
            public void onlyRunUiTask() {
                super.onlyRunUiTask();
                callback.onError(code, msg);
            }
        });
    }
}
