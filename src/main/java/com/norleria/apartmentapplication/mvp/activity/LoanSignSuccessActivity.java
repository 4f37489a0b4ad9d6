/*
 * Shows the screen after a loan signature and routes its buttons. The signed PDF reference and the
 * sign id arrive as extras in getData. Both back buttons and the hardware Back key go through
 * goHome, which restarts the landlord main screen and closes this one. The agreement button asks
 * for storage read permission before opening the PDF, and the other agreement button opens the
 * repayment plan for the id.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class LoanSignSuccessActivity extends BaseActivity {
    /**
     * Only id starts as ""; pdf starts null. Extras without these keys overwrite both with null.
     */
    private String pdf,id = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_loan_sign_success;
    }

    @Override
    public void getData() {
        if(getIntent().getExtras()!=null){
            pdf = getIntent().getExtras().getString("pdf");
            id = getIntent().getExtras().getString("id");
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.act_loan_sign_success_agreement,R.id.act_loan_sign_success_back,R.id.act_huan_loan_sign_success_agreement,
            R.id.act_loan_sign_success_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_loan_sign_success_back:
                goHome();
                break;
            case R.id.act_loan_sign_success_back_home:
                goHome();
                break;
            case R.id.act_loan_sign_success_agreement:
                // READ_EXTERNAL_STORAGE exists only from JELLY_BEAN on, so on older releases this
                // tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getPermission();
                }
                break;
            case R.id.act_huan_loan_sign_success_agreement:
                // Passes the sign id so LoanRepayPlanActivity can show the plan for this loan.
                Intent i = new Intent(this,LoanRepayPlanActivity.class);
                Bundle b = new Bundle();
                b.putString("id",id);
                i.putExtras(b);
                startActivity(i);
                break;
        }
    }

    /**
     * Finishes any running LandLordMainActivity through AppManager, then starts a new one with
     * statue "1". Finishing itself keeps this screen off the back stack.
     */
    private void goHome(){
        AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
        Intent intent = new Intent(this, LandLordMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("statue", "1");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Back is sent to goHome, and returning false without calling super skips the default
            // Back handling. Other keys fall through to super.
            case KeyEvent.KEYCODE_BACK:
                goHome();
                return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The consumer runs with the grant result. Only a grant opens PDFActivity with the
        // agreement title; a refusal shows a toast.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(LoanSignSuccessActivity.this, PDFActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("pdf", pdf);
                            bundle.putString("title","房屋租金分期协议");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Toast.makeText(LoanSignSuccessActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
