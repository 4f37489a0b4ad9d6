/*
 * Shows progress on the start tap and makes sure the liveness licence is present. It then starts
 * LivenessActivity for a result. A cached licence proceeds at once. Otherwise a background thread
 * fetches the licence and reports back on the UI thread. onActivityResult moves on and finishes
 * only for RESULT_OK; any other result stays here with a toast.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.view.View;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.megvii.idcard.utils.Configuration;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessActivity;
import com.megvii.livenessdetection.LivenessLicenseManager;

/**
 * Step 1 of real-name authentication: the face liveness check. "开始认证" needs the liveness SDK
 * licence (cached, or else fetched on a worker thread), then runs the detection; only a passed
 * detection goes on to step 2, RealNameTwoActivity (the ID card scan).
 */
public class RealNameOneActivity extends BaseActivity {

    /**
     * Request code that lets onActivityResult recognise the liveness result.
     */
    private static final int INTO_LIVENESS_PAGE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.act_real_name_authentication_one;
    }

    @Override
    public void init() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {
        findViewById(R.id.act_real_name_authentication_one_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.act_real_name_authentication_one_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGetLicense();
            }
        });
    }

    private void startGetLicense() {
        // Progress is shown before the check, and each path dismisses it, either through
        // jumpLiveness or through the failure branch.
        showProgress();
        final LivenessLicenseManager licenseManager = new LivenessLicenseManager(this);
        // A positive value means a usable licence is cached, so the network fetch is skipped.
        if (licenseManager.checkCachedLicense() > 0) {
            jumpLiveness();
            return;
        }
        // 联网获取授权，不能在主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(RealNameOneActivity.this);
                manager.registerLicenseManager(licenseManager);
                // Runs on this background thread. Success is judged by re-reading the cache
                // afterwards, not by the result of this call.
                manager.takeLicenseFromNetwork(licenseManager.getContext(Configuration.getUUID(RealNameOneActivity.this)));
                final boolean licensed = licenseManager.checkCachedLicense() > 0;
                // The toast and startActivityForResult go back to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (licensed) {
                            jumpLiveness();
                        } else {
                            dismissProgress();
                            ToastUtil.toastMsg(RealNameOneActivity.this, "活体检测授权失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    private void jumpLiveness() {
        dismissProgress();
        // Started for a result so the outcome comes back to onActivityResult with
        // INTO_LIVENESS_PAGE.
        startActivityForResult(new Intent(this, LivenessActivity.class), INTO_LIVENESS_PAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != INTO_LIVENESS_PAGE) {
            return;
        }
        // Any other result, including the user backing out, shows the toast and keeps this screen
        // so the check can be retried.
        if (resultCode == RESULT_OK) {
            startActivity(new Intent(this, RealNameTwoActivity.class));
            // Finished so back from step 2 does not return to the liveness step.
            finish();
        } else {
            // ErrorCode.NO_FACE_FOUND
            ToastUtil.toastMsg(this, "人脸照片中未发现人脸");
        }
    }
}
