/*
 * Collects a lock's details and photo from the view and posts them to the add_lock endpoint. It
 * also fetches the list of lock options and checks whether a bank account is bound. In addHomeMsg
 * the photo is compressed with Luban on an RxExecutor task, turned into a base64 data URI and
 * handed through the emitter to onNext, which sends the request. The view's progress indicator is
 * shown at the start and dismissed on each ending path. getLockList builds its signed, encrypted
 * request by hand, while addHomeMsg passes its map to ResUtils.putParams. Any call whose
 * dealEmptyData gets code 600 calls its own method again from the start.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;
import android.os.Environment;

import com.norleria.apartmentapplication.data.CommomData;
import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean;
import com.norleria.apartmentapplication.mvp.bean.LockBean;
import com.norleria.apartmentapplication.mvp.bean.OrderIdBean;
import com.norleria.apartmentapplication.mvp.contract.AddHomeMsgThreeContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.AES;
import com.norleria.apartmentapplication.utils.MD5;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToBase64;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.xujl.task.Emitter;
import com.xujl.task.RxExecutor;
import com.xujl.task.Task;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddHomeMsgThreePresenter extends BasePresenter<AddHomeMsgThreeContract.IAddHomeMsgThreeView> implements AddHomeMsgThreeContract.IAddHomeMsgThreePresenter {

    // key mixed into the request signature
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    //添加房源
    @Override
    public void addHomeMsg(final Context context) {
        // Shown here and dismissed either in the compression error handler or in whichever request
        // callback ends the call.
        mView.showProgress();
        RxExecutor.getInstance().executeTask(new Task<Object>() {
            @Override
            public void run(Emitter emitter) throws Exception {
                super.run(emitter);
                // Luban leaves files under 100 KB uncompressed (ignoreBy) and writes its output
                // under the Pictures folder of external storage. launch reports through the
                // listener below rather than returning a file.
                Luban.with(context)
                        .load(mView.getImagePath())
                        .ignoreBy(100)
                        .setTargetDir(Environment.getExternalStorageDirectory().getPath() + "/Pictures/")
                        .setCompressListener(new OnCompressListener() {//回调方法
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                String base64 = ToBase64.file2Base64(file.getAbsolutePath());
                                // Every image gets the jpg data URI prefix whatever its source
                                // format, so encoded text "AAAA" becomes
                                // "data:image/jpg;base64,AAAA".
                                base64 = "data:image/jpg;base64,"+base64;
                                // Emitting the string is what triggers onNext and the upload, so
                                // nothing is sent unless compression succeeds.
                                emitter.next(base64);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On compression failure no request is made; only a toast and the
                                // progress dismissal happen.
                                ToastUtil.toastMsg(context,"图片压缩出错");
                                mView.dismissProgress();
                            }
                        }).launch();
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The photo string goes under lockimg, next to the lock number, house id and brand
                // read from the view when the image arrives.
                Map<String, Object> params = new HashMap<>();
                params.put("locksn", mView.getLockNumber());
                params.put("lockimg", o.toString());
                params.put("id", mView.getId());
                params.put("locktype", mView.getLockBrand());
                // ResUtils.putParams packs the map with module House and function add_lock before
                // posting.
                NetHelper.getInstance()
                        .postData(context, "Landlord/Ver2/add_lock", ResUtils.putParams(params, "House", "add_lock")
                                , new ModelSubscriber<OrderIdBean>(context, new OnRequestResultCallBack<OrderIdBean>() {
                                    @Override
                                    public void analysisObjectData(OrderIdBean data) {
                                        // The returned id is passed to the view so it can move on,
                                        // and progress is closed after that.
                                        mView.toNext(data.getId());
                                        mView.dismissProgress();
                                    }

                                    @Override
                                    public void analysisArrayData(List<OrderIdBean> data) {
                                    }

                                    @Override
                                    public void dealEmptyData(String msg, int code) {
                                        mView.dismissProgress();
                                        // Code 600 re-runs addHomeMsg from the top, so the image
                                        // is compressed and encoded again and progress is shown
                                        // again. Other codes just stop here.
                                        if (code == 600){
                                            addHomeMsg(context);
                                        }
                                    }
                                }, "jsonObject") {
                                    @Override
                                    public void onError(Throwable e) {
                                        // The base subscriber handles the error first, then
                                        // progress is closed so the screen is not left blocked.
                                        super.onError(e);
                                        mView.dismissProgress();
                                    }
                                });
            }
        });
    }

    @Override
    public void getLockList(Context context) {
        // strtime is the current time in whole seconds as a string; for example 1234567 ms gives
        // "1234".
        Map<String, String> params = new HashMap<>();
        params.put("strtime", System.currentTimeMillis() / 1000 + "");
        StringBuffer sb = new StringBuffer();
        // keys sorted so the signature is built in a fixed order
        Map<String, String> param = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        param.putAll(params);
        // Only key names are appended, not their values, so with the single key strtime sb is
        // "strtime".
        for (String s : param.keySet()) {
            sb.append(s);
        }
        JSONObject json = new JSONObject(param);
        Map<String, String> req = new HashMap<>();
        req.put("mod", "House");
        req.put("fun", "get_lock_list");
        // The sign is the MD5 of "House", SIGN_KEY, the joined key names, SIGN_KEY and
        // "get_lock_list", in that order. Here that is MD5("House" + SIGN_KEY + "strtime" +
        // SIGN_KEY + "get_lock_list").
        req.put("sign", MD5.md5("House" + SIGN_KEY + sb.toString() + SIGN_KEY + "get_lock_list"));
        try {
            // The JSON of the sorted params is AES-encrypted with CommomData.AES_KEY. If
            // encryption throws, the stack trace is printed and the request goes out without a
            // param entry.
            req.put("param", AES.Encrypt(json.toString(), CommomData.AES_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This method shows no progress itself, yet each callback dismisses it.
        NetHelper.getInstance().postData(context, "Landlord/Ver2/get_lock_list", req
                , new ModelSubscriber<LockBean>(context, new OnRequestResultCallBack<LockBean>() {
                    @Override
                    public void analysisObjectData(LockBean data) {
                        mView.dismissProgress();
                    }

                    @Override
                    public void analysisArrayData(List<LockBean> data) {
                        mView.dismissProgress();
                        // The list is forwarded to the view after progress closes; a single-object
                        // reply only closes progress.
                        mView.getLockList(data);
                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        // Code 600 repeats the whole method with a fresh timestamp and signature
                        // before progress is closed.
                        if (code == 600){
                            getLockList(context);
                        }
                        mView.dismissProgress();
                    }
                }, "jsonArray") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Asks by GET whether a bank account is bound and passes the parsed bean to the view. It
     * neither shows nor dismisses progress, and it adds no error handling of its own.
     */
    public void checkBank(final Context context){
        NetHelper.getInstance().get(context, "Landlord/Ver2/cha_bank",new ModelSubscriber<CheckBindingBankBean>(context, new OnRequestResultCallBack<CheckBindingBankBean>() {
            @Override
            public void analysisObjectData(CheckBindingBankBean data) {
                mView.getBankMsg(data);
            }

            @Override
            public void analysisArrayData(List<CheckBindingBankBean> data) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                // Code 600 repeats the check; other empty-data codes are ignored.
                if (code == 600){
                    checkBank(context);
                }
            }
        },"jsonObject"));
    }


}
