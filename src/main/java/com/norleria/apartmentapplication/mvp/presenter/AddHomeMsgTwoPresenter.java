/*
 * Uploads a house's property document photo together with its water, electricity and gas numbers
 * and its ownership number, posted to add_fangben. The view's image is compressed with Luban
 * inside an RxExecutor task, converted to a base64 data URI and emitted to onNext. onNext sends
 * the image along with the view's other fields. Progress is shown at the start and closed on
 * compression error, success, empty data and request error, and code 600 restarts the whole
 * method. Each stage writes a debug log line under TAG.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Environment;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.OrderIdBean;
import com.norleria.apartmentapplication.mvp.contract.AddHomeMsgTwoContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.LoggerUtil;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToBase64;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.xujl.task.Emitter;
import com.xujl.task.RxExecutor;
import com.xujl.task.Task;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddHomeMsgTwoPresenter extends BasePresenter<AddHomeMsgTwoContract.IAddHomeMsgTwoView> implements AddHomeMsgTwoContract.IAddHomeMsgTwoPresenter {

    /**
     * Prefix for the debug log lines that trace the compression and upload stages.
     */
    private static final String TAG = "AddHomeMsgTwoPresenter>>>";

    //添加房源
    @Override
    public void addHomeMsg(final Context context) {
        mView.showProgress();
        LoggerUtil.d(TAG, "addHomeMsg");
        RxExecutor.getInstance().executeTask(new Task<Object>() {
            @Override
            public void run(Emitter emitter) throws Exception {
                super.run(emitter);
                // Files under 100 KB are left uncompressed, and the output goes to the Pictures
                // folder of external storage. Results arrive through the listener, not as a return
                // value.
                Luban.with(context)
                        .load(mView.getImagePath())
                        .ignoreBy(100)
                        .setTargetDir(Environment.getExternalStorageDirectory().getPath() + "/Pictures/")
                        .setCompressListener(new OnCompressListener() {//回调方法
                            @Override
                            public void onStart() {
                                LoggerUtil.d(TAG, "onStart");
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Logs the output size in bytes before the file is encoded.
                                LoggerUtil.d(TAG, "file size:" + file.length());
                                String base64 = ToBase64.file2Base64(file.getAbsolutePath());
                                // Every image gets the jpg data URI prefix, so encoded text "AAAA"
                                // becomes "data:image/jpg;base64,AAAA".
                                base64 = "data:image/jpg;base64," + base64;
                                // Emitting is the only route to onNext, so the upload happens only
                                // after a successful compression.
                                emitter.next(base64);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression ends the flow here with a toast; no request
                                // is sent.
                                ToastUtil.toastMsg(context, "图片压缩出错");
                                mView.dismissProgress();
                            }
                        }).launch();
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // Field values are read from the view when the image arrives, not when addHomeMsg
                // was called.
                Map<String, Object> params = new HashMap<>();
                params.put("shui", mView.getWaterNumber());
                params.put("dian", mView.getElectricityNumber());
                params.put("qi", mView.getGasNumber());
                params.put("fangben", o.toString());
                params.put("id", mView.getId());
                params.put("quanzheng", mView.getOwnershipNumber());
                LoggerUtil.d(TAG, "onNext");
                // putParams packs the map with module House and function add_fangben.
                NetHelper.getInstance()
                        .postData(context, "Landlord/Ver2/add_fangben", ResUtils.putParams(params, "House", "add_fangben"),
                                new ModelSubscriber<OrderIdBean>(context, new OnRequestResultCallBack<OrderIdBean>() {
                                    @Override
                                    public void analysisObjectData(OrderIdBean data) {
                                        LoggerUtil.d(TAG, "analysisObjectData");
                                        // Progress closes before the view moves on with the
                                        // returned id.
                                        mView.dismissProgress();
                                        mView.toNext(data.getId());
                                    }

                                    @Override
                                    public void analysisArrayData(List<OrderIdBean> data) {
                                    }

                                    @Override
                                    public void dealEmptyData(String msg, int code) {
                                        mView.dismissProgress();
                                        // Code 600 re-runs addHomeMsg, which compresses and
                                        // encodes the image again and shows progress again.
                                        if (code == 600){
                                            addHomeMsg(context);
                                        }
                                    }
                                }, "jsonObject") {
                                    @Override
                                    public void onError(Throwable e) {
                                        // The base error handling runs first, then progress is
                                        // closed.
                                        super.onError(e);
                                        mView.dismissProgress();
                                    }
                                });
            }
        });
    }


}
