/*
 * Shows the page after a rental is signed, with links to the rental contract and the monthly
 * payment agreement and a button to apply for instalment funds. getData copies the two PDF values,
 * signId and source from the launch extras. init turns the button into a plain "确定" close action
 * and hides the monthly payment views when source is "online". Otherwise the button asks
 * KsNetRequestUtils whether the tenant has a bound bank card, and its Handler opens either the
 * bank details page or the card binding page, both with signId.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.SpUtil;

/**
 * 租房成功页面
 */

public class RentSuccessActivity extends BaseActivity {
    @BindView(R.id.act_rent_success_back)
    LinearLayout actRentSuccessBack;
    @BindView(R.id.act_rent_success_agreement)
    TextView actRentSuccessAgreement; //合同
    @BindView(R.id.act_rent_success_to_apply_loan)
    TextView actRentSuccessToApplyLoan; //立即申请分期金
    @BindView(R.id.tv_rent_success_agreement)
    TextView tvMonth; //月付
    @BindView(R.id.tv_rent_suceess_remark)
    TextView tvRemark;
    private String zhenghe;
    private String signId;
    private String bankNum;
    private String jinji;
    private String rent_hetong;

    /**
     * Starts empty, so the "online".equals check in init is false unless getData has already
     * filled it from the extras.
     */
    String source="";


    @Override
    public int getLayoutId() {
        return R.layout.act_rent_success;
    }

    @Override
    public void init() {

        if("online".equals(source)){
            actRentSuccessToApplyLoan.setText("确定");
            tvRemark.setVisibility(View.GONE);
            tvMonth.setVisibility(View.GONE);
        }
    }

    @Override
    public void getData() {
        // Without extras every field keeps its default. With extras, a missing key gives null,
        // which the "online".equals(source) form in init handles without throwing.
        if(getIntent().getExtras()!=null) {
            rent_hetong = getIntent().getExtras().getString("rent_hetong");
            zhenghe = getIntent().getExtras().getString("zhenghe");
            signId = getIntent().getExtras().getString("signId");
            source = getIntent().getExtras().getString("source");
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Clicks rejected by AntiShakeUtils.isInvalidClick are dropped before any action.
     */
    @OnClick({R.id.act_rent_success_back, R.id.act_rent_success_agreement, R.id.act_rent_success_to_apply_loan, R.id.tv_rent_success_agreement})
    public void onViewClicked(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.act_rent_success_back:
                finish();
                break;
            case R.id.act_rent_success_agreement: //查看租房合同
                Intent intent = new Intent(this,PDFActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pdf",rent_hetong);
                bundle.putString("title","房屋租赁合同");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.act_rent_success_to_apply_loan: //申请分期金
                // The button label doubles as the mode flag: init sets it to "确定" for online
                // rentals, where the button only closes the page.
                if(actRentSuccessToApplyLoan.getText().toString().equals("确定")){
                    finish();
                }else {
                    bankNum = SpUtil.getInstance(this).getString("bankno", "");
                    jinji = SpUtil.getInstance(this).getString("jinji_name", "");

                    //检查该房客是否绑定银行卡
                    checkBank();
                }
                break;
            case R.id.tv_rent_success_agreement://查看月付咨询服务协议
                // intent and bundle are declared in the contract case and share the switch's
                // scope, so this case assigns new objects to them instead of declaring its own.
                intent = new Intent(this,PDFActivity.class);
                bundle = new Bundle();
                bundle.putString("pdf",zhenghe);
                bundle.putString("title","租金月付咨询服务协议");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Result codes from the request Handler: 0 means a card is bound and 1 means none is; any
     * other code is ignored. Even with code 0, a missing bean or empty bank number falls back to
     * the binding page, so BankDetailsActivity opens only with a non-empty bank number.
     */
    private void checkBank() {
        KsNetRequestUtils.Companion.checkBank(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 0: {
                        //绑定过银行卡
                        CheckBindingBankBean bankBean = msg.getData().getParcelable("bank_bean");
                        if (bankBean != null && !TextUtils.isEmpty(bankBean.getBankNumber())){
                            // Stores the card number, type and phone in preferences before opening
                            // the details page, overwriting any earlier "bankno".
                            SpUtil.putSharedPreferencesString(RentSuccessActivity.this,"bankno",bankBean.getBankNumber());
                            SpUtil.putSharedPreferencesString(RentSuccessActivity.this,"banktype",bankBean.getBankType());
                            SpUtil.putSharedPreferencesString(RentSuccessActivity.this,"bankphone",bankBean.getBankPhone());
                            Intent intent = new Intent(RentSuccessActivity.this, BankDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("signId", signId);
                            bundle.putParcelable("bankData", bankBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(RentSuccessActivity.this, TenantBindingBankActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("signId", signId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    }
                    case 1: {
                        //没绑定跳转绑定银行卡
                        Intent intent = new Intent(RentSuccessActivity.this, TenantBindingBankActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("signId", signId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });

    }


    /**
     * Back finishes the page and returns false, so the base class never sees that key; other keys
     * go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
