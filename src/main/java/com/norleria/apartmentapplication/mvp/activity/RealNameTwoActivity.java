/*
 * Runs a two-step identity card check: a button press requests storage and camera permissions,
 * makes sure an ID card detection license is cached (fetching one on a background thread if not),
 * then opens IDCardDetectActivity for the front of the card. The front image is saved, sent to
 * VerifyIDCard, parsed into an IdCardBean and compared with the number stored under "idcard"; on a
 * match the detector is reopened for the back. The back image is saved and both images are
 * uploaded with the front's address, after which user info is refreshed and the screen closes.
 * cardType, the request code and address are shared between these steps, and the handler's failure
 * cases reset them to the front side.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.IdCardBean;
import com.norleria.apartmentapplication.mvp.bean.UserInfoDetailBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.LoggerUtil;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToBase64;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.UnicodeChange;
import com.norleria.apartmentapplication.utils.VerifyIDCard;
import com.google.gson.Gson;
import com.megvii.idcard.activity.IDCardDetectActivity;
import com.megvii.idcard.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xujl.task.Emitter;
import com.xujl.task.RxExecutor;
import com.xujl.task.Task;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameTwoActivity extends BaseActivity{

    /**
     * Status codes posted to handler from worker threads; SUCCESS only shows progress when the
     * upload starts, while FINISH is the one that closes the screen.
     */
    private static final int CARD_STATUS_SUCCESS = 1001;
    private static final int CARD_STATUS_FINISH = 1002;
    private static final int CARD_STATUS_DIFF = 1003;
    private static final int CARD_STATUS_NETWORK_ERROR = 1004;
    private static final int CARD_STATUS_FAIL = 1005;
    /**
     * Configuration的Type枚举，用于获取正/反面
     */
    private int cardType = 1;
    /**
     * JPEG copies of the front and back images, created lazily in onActivityResult under
     * getFilesDir.
     */
    private File file1;
    private File file2;
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    /**
     * Request code for the next scan: 100 means front, 200 means back, and onActivityResult
     * branches on it; being static it outlives an instance, so init sets it back to 100.
     */
    private static int INTO_IDCARDSCAN_PAGE_ONE = 100;
    /**
     * Address read from the front-side verification result and sent with the back-side upload.
     */
    private static String address;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CARD_STATUS_FINISH:
                    ToastUtil.toastMsg(RealNameTwoActivity.this, "认证成功");
                    finish();
                    break;
                case CARD_STATUS_FAIL:
                    dismissProgress();
                    // FAIL and DIFF put cardType and the request code back to 1 and 100 so the
                    // next button press restarts at the front; NETWORK_ERROR leaves them as they
                    // are.
                    cardType = 1;
                    INTO_IDCARDSCAN_PAGE_ONE = 100;
                    ToastUtil.toastMsg(RealNameTwoActivity.this, "识别失败");
                    break;
                case CARD_STATUS_DIFF:
                    dismissProgress();
                    cardType = 1;
                    INTO_IDCARDSCAN_PAGE_ONE = 100;
                    ToastUtil.toastMsg(RealNameTwoActivity.this, "认证失败，身份证与录入的实名信息不符！");
                    break;
                case CARD_STATUS_NETWORK_ERROR:
                    dismissProgress();
                    ToastUtil.toastMsg(RealNameTwoActivity.this, "网络异常，尝试重新连接...");
                    break;
                case CARD_STATUS_SUCCESS:
                    showProgress();
                    break;
            }
        }
    };
    private IdCardBean idCardBean;
    private IDCardQualityLicenseManager mIdCardLicenseManager;

    @Override
    public int getLayoutId() {
        return R.layout.act_real_name_authentication_two;
    }

    @Override
    public void init() {
        INTO_IDCARDSCAN_PAGE_ONE = 100;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.act_real_name_authentication_two_back, R.id.act_real_name_authentication_two_bt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_real_name_authentication_two_back:
                finish();
                break;
            case R.id.act_real_name_authentication_two_bt:
                getPermission();
                break;

        }
    }

    /**
     * 初始化Configuration
     * 可以选择身份证正反面
     */
    private void initConfig() {
        // Must run before jumpIDCardDetect, since the detector reads the side to scan from this
        // configuration; 1 selects the front and 2 the back.
        Configuration.setIsVertical(this, true);
        Configuration.setCardType(this, cardType);
    }

    /**
     * A positive expiry from checkCachedLicense opens the detector at once on the calling thread;
     * zero, a negative value or a thrown check (expire stays 0) leads to a network fetch on a new
     * thread.
     */
    public void startGetLicense() {
        mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
        long expire = 0;
        try {
            expire = mIdCardLicenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 如果能获取到授权时间，表示之前成功获取过
        if (expire > 0) {
            jumpIDCardDetect();
        } else {
            // 长时间没有获取到授权，需要联网重新获取
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getLicense();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Runs on the worker thread. If the fetched license still checks as 0 or less, FAIL is posted,
     * which dismisses the progress shown before the license check.
     */
    private void getLicense() {

        // Success is judged by re-running the cached license check after takeLicenseFromNetwork,
        // not by the network call itself.
        Manager manager = new Manager(this);
        manager.registerLicenseManager(mIdCardLicenseManager);
        //uuid获取
        String uuid = Configuration.getUUID(this);
        // 联网获取授权
        manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(uuid));
        // 判断联网获取的授权是否可用
        if (mIdCardLicenseManager.checkCachedLicense() > 0) {
            // 通知UI线程获取成功
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted to the UI thread because getLicense runs on the worker thread started
                    // in startGetLicense.
                    jumpIDCardDetect();
                }
            });
        } else {
            handler.sendEmptyMessage(CARD_STATUS_FAIL);
        }
    }

    private void jumpIDCardDetect() {
        // The current value of INTO_IDCARDSCAN_PAGE_ONE is the request code, so whatever was set
        // before this call decides whether the result is handled as front or back.
        Intent idCardScanIntent = new Intent(this, IDCardDetectActivity.class);
        // 只有获取过授权才能调用身份证识别
        startActivityForResult(idCardScanIntent, INTO_IDCARDSCAN_PAGE_ONE);
        dismissProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (file1 == null) {
            file1 = new File(getFilesDir(), "anyoufang1.jpg");
        }
        if (file2 == null) {
            file2 = new File(getFilesDir(), "anyoufang2.jpg");
        }
        // A cancelled or failed scan resets to the front side so the next attempt starts over.
        if (resultCode != RESULT_OK) {
            INTO_IDCARDSCAN_PAGE_ONE = 100;
            cardType = 1;
            return;
        }
        // The detector returns the image bytes under "idcardimg_bitmap"; a null array is ignored
        // without any message.
        final byte[] iDCardImg = data.getByteArrayExtra("idcardimg_bitmap");

        if (iDCardImg != null) {
            // 正面
            if (requestCode == 100) {
                showProgress();
                // Decoding, saving and the synchronous VerifyIDCard call run in an RxExecutor task
                // rather than on the UI thread.
                RxExecutor.getInstance().executeTask(new Task() {
                    @Override
                    public void run(Emitter emitter) throws Exception {
                        super.run(emitter);
                        bitmap1 = BitmapFactory.decodeByteArray(iDCardImg, 0, iDCardImg.length);
                        boolean finish = saveCardFront();
                        // saveCardFront has already posted FAIL or DIFF here, including on an
                        // I/O error.
                        if (!finish) return;
                        // Only after a matching front does the flow switch to the back: cardType 2
                        // with request code 200, then the detector is opened again.
                        cardType = 2;
                        INTO_IDCARDSCAN_PAGE_ONE = 200;
                        initConfig();
                        jumpIDCardDetect();
                    }
                });
            }
            // 反面
            if (requestCode == 200) {
                // No showProgress here; progress comes back when upLoadingPic posts SUCCESS.
                RxExecutor.getInstance().executeTask(new Task() {
                    @Override
                    public void run(Emitter emitter) throws Exception {
                        super.run(emitter);
                        bitmap2 = BitmapFactory.decodeByteArray(iDCardImg, 0, iDCardImg.length);
                        saveBitmapFile();
                        // Reloads the bean that saveCardFront stored; only a stored result of 1001
                        // leads to the upload, and anything else posts FAIL.
                        idCardBean = (IdCardBean) SpUtil.getObject(mContext, "id_Card_Bean", IdCardBean.class);
                        if(idCardBean != null && idCardBean.getResult() == 1001){
                            upLoadingPic(address);
                        }else{
                            handler.sendEmptyMessage(CARD_STATUS_FAIL);
                        }

                    }
                });
            }
        }
    }

    /**
     * Returns true only when the JPEG is written, the verification reply is non-empty and its card
     * number equals the "idcard" preference; an empty reply posts FAIL, a mismatch DIFF, and an
     * I/O error FAIL.
     */
    private boolean saveCardFront() {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file1));
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            // The flush has to complete before testUploadImage reads file1, or the verification
            // would see a partial image.
            bos.flush();
            String verifyIDCard = VerifyIDCard.testUploadImage(file1);
            String unicode = UnicodeChange.decode(verifyIDCard);
            LoggerUtil.e("VerifyIDCard=" + unicode);
            if (StringUtils.isEmpty(unicode)) {
                handler.sendEmptyMessage(CARD_STATUS_FAIL);
                cardType = 1;
                return false;
            } else {
                Gson gson = new Gson();
                idCardBean = gson.fromJson(unicode, IdCardBean.class);
                SpUtil.putSharePreferenceObject(mContext,"id_Card_Bean",idCardBean);
                // Kept in the static field so the later back-side upload can send it.
                address = idCardBean.getAddress().getResult();
                String cardSharePerfernce = SpUtil.getInstance(this).getString("idcard", "");
                // A mismatch posts DIFF, whose toast says the card does not match the entered
                // real-name details.
                if (!StringUtils.equals(idCardBean.getIdcard_number().getResult(), cardSharePerfernce)) {
                    handler.sendEmptyMessage(CARD_STATUS_DIFF);
                    return false;
                }
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(CARD_STATUS_FAIL);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(CARD_STATUS_FAIL);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Writes the back image to file2 at JPEG quality 80; I/O errors are only printed, so the
     * caller goes on to the upload check either way.
     */
    public void saveBitmapFile() {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file2));
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Each image is sent as a base64 data URI ("data:image/jpg;base64," plus the file content)
     * along with the address, under the "Auth"/"idcard_img" request; a successful reply leads to
     * getUserInfo.
     */
    private void upLoadingPic(final String address) {
        handler.sendEmptyMessage(CARD_STATUS_SUCCESS);
        Map<String, Object> params = new HashMap<>();
        params.put("idcard_0", "data:image/jpg;base64," + ToBase64.file2Base64(file1.getPath()));
        params.put("idcard_1", "data:image/jpg;base64," + ToBase64.file2Base64(file2.getPath()));
        params.put("idcard_addr", address);
        NetHelper.getInstance().postDataV3(this, "", ResUtils.putParams(params, "Auth", "idcard_img"), new ModelSubscriber<String>(this, new OnRequestResultCallBack<String>() {
            @Override
            public void analysisObjectData(String data) {
                getUserInfo(RealNameTwoActivity.this);
            }

            @Override
            public void dealEmptyData(String result, int code) {
                // Code 600 starts another upload with the same address; the network-error toast is
                // posted for every empty-data reply, 600 included.
                if (code == 600) {
                    upLoadingPic(address);
                }
                handler.sendEmptyMessage(CARD_STATUS_NETWORK_ERROR);
            }

            @Override
            public void analysisArrayData(List<String> lists) {

            }

        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // NETWORK_ERROR dismisses the progress and shows a reconnect toast without
                // resetting the scan side.
                handler.sendEmptyMessage(CARD_STATUS_NETWORK_ERROR);
            }
        });
    }

    /**
     * Fetches the user record for the "uuid" preference and stores it; FINISH then shows the
     * success toast and closes the activity.
     */
    private void getUserInfo(final Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", SpUtil.getInstance(context).getString("uuid", ""));
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(params, "Member", "get_user_info"), new ModelSubscriber<UserInfoDetailBean>(context, new OnRequestResultCallBack<UserInfoDetailBean>() {
            @Override
            public void analysisObjectData(UserInfoDetailBean userInfoBean) {
                SpUtil.putSharedPreferencesObj(context, userInfoBean);
                handler.sendEmptyMessage(CARD_STATUS_FINISH);
            }

            @Override
            public void dealEmptyData(String result, int code) {
                // As in upLoadingPic, code 600 repeats the request and NETWORK_ERROR is still
                // posted.
                if (code == 600) {
                    getUserInfo(context);
                }
                handler.sendEmptyMessage(CARD_STATUS_NETWORK_ERROR);
            }

            @Override
            public void analysisArrayData(List<UserInfoDetailBean> lists) {
            }

        }, "jsonObject") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the upload, an error here only dismisses progress, with no toast.
                dismissProgress();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        // RxPermissions emits a single boolean that is true only when all three permissions are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean aBoolean) throws Exception {
                                   // 用户正式同意
                                   if (aBoolean) {
                                       // initConfig runs before the license check so the detector
                                       // opens on the side held in cardType, normally 1 at this
                                       // point.
                                       showProgress();
                                       initConfig();
                                       startGetLicense();

                                   } else {
                                       // 用户拒绝了该权限
                                       Toast.makeText(RealNameTwoActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }
                );
    }

    /**
     * Required by BaseActivity; this screen loads nothing and sets no listeners here.
     */
    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

    }
}
