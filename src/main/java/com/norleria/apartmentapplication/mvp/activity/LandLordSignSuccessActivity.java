/*
 * Shows the landlord's screen after signing, from which the user can open one of three PDF
 * documents or go back to the main screen. getData copies the three document locations and a type
 * code from the launching intent's extras. init uses that type code to hide or show a block of the
 * layout. The click handler records the chosen document in click and then asks for storage read
 * permission; the permission callback reads click and opens PDFActivity with the matching location
 * and a title. Every way out, including the back key, goes through goHome, which replaces any
 * running LandLordMainActivity with a new one.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class LandLordSignSuccessActivity extends BaseActivity {


    /**
     * Initialised so that, when no extras bundle arrives, init compares dk_type against this
     * default rather than against null.
     */
    String sure = "";
    String dk_type = "";
    @BindView(R.id.act_landlord_sgin_success_agreement)
    TextView actLandlordSginSuccessAgreement;
    @BindView(R.id.act_landlord_sgin_success_service_agreement)
    TextView actLandlordSginSuccessServiceAgreement;
    @BindView(R.id.act_landlord_sign_success_back_home)
    TextView actLandlordSignSuccessBackHome;
    @BindView(R.id.ll_landlord_sign)
    LinearLayout ll;
    private String pdf;
    private String servicePdf;
    /**
     * Index of the document last tapped: 0 selects pdf, 1 selects servicePdf and 2 selects sure.
     * It is read later inside the asynchronous permission callback, not at tap time.
     */
    private int click;

    /**
     * Reads the four extras only when a bundle exists. A bundle that lacks a given key leaves that
     * field null.
     */
    @Override
    public void getData() {
        if (getIntent().getExtras() != null) {
            pdf = getIntent().getExtras().getString("pdf");
            servicePdf = getIntent().getExtras().getString("servicePdf");
            sure = getIntent().getExtras().getString("sure");
            dk_type = getIntent().getExtras().getString("dk_type");
        }
    }

    /**
     * Relies on getData having filled dk_type first. A value of "3" or "4" hides ll, and any other
     * value shows it; for example, "1" leaves it visible.
     */
    @Override
    public void init() {
        if (dk_type.equals("3")||dk_type.equals("4")) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_landlord_sign_success;
    }


    /**
     * One handler covers five ids. The three document links set click and request permission, and
     * the two back controls both call goHome.
     */
    @OnClick({R.id.act_sure_landlord_sgin_success_service_agreement, R.id.act_landlord_sgin_success_agreement, R.id.act_landlord_sgin_success_service_agreement, R.id.act_landlord_sign_success_back_home, R.id.act_landlord_sign_success_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_landlord_sgin_success_agreement:
                click = 0;
                // The request is made only on API 16 and above, matching getPermission's required
                // level. On older devices a tap only updates click and opens nothing.
                if (Build.VERSION.SDK_INT >= 16) {
                    getPermission();
                }
                break;
            case R.id.act_landlord_sgin_success_service_agreement:
                click = 1;
                if (Build.VERSION.SDK_INT >= 16) {
                    getPermission();
                }
                break;
            case R.id.act_sure_landlord_sgin_success_service_agreement:
                click = 2;
                if (Build.VERSION.SDK_INT >= 16) {

                    getPermission();
                }
                break;
            case R.id.act_landlord_sign_success_back:
                goHome();
                break;
            case R.id.act_landlord_sign_success_back_home:
                goHome();
                break;
        }
    }

    /**
     * Closes the existing main activity through AppManager, then starts a new one with the extra
     * "statue" set to "1" and finishes this screen. The user therefore lands on a single new main
     * screen.
     */
    private void goHome() {
        AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
        Intent intent = new Intent(LandLordSignSuccessActivity.this, LandLordMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("statue", "1");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    //点击返回按钮 回到主页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to goHome and super is skipped, so the default back handling does not
        // also run. All other keys keep their default behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goHome();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * READ_EXTERNAL_STORAGE was introduced in API 16, which is why the method requires that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        new RxPermissions(LandLordSignSuccessActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // The three checks below are mutually exclusive because click holds one value when
                // the result arrives. Each builds a bundle with the chosen document location and a
                // fixed title for PDFActivity.
                if (granted) {
                    // 已经获取权限

                    if (click == 0) {
                        Intent intent = new Intent(LandLordSignSuccessActivity.this, PDFActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("pdf", pdf);
                        bundle.putString("title", "房屋租赁合同");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    if (click == 1) {
                        Intent intent = new Intent(LandLordSignSuccessActivity.this, PDFActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("pdf", servicePdf);
                        bundle.putString("title", "房屋出租咨询服务协议");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    if (click == 2) {
                        Intent intent = new Intent(LandLordSignSuccessActivity.this, PDFActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("pdf", sure);
                        bundle.putString("title", "承诺函");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                } else {
                    // Denial only shows a short toast. No document opens, and click keeps its
                    // value until the next tap.
                    Toast.makeText(LandLordSignSuccessActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
