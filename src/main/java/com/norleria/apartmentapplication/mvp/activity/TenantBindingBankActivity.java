/*
 * Collects a bank card number, a phone number and an SMS code, and gives them to the presenter
 * through this view's getters. The first valid get-code tap, made while checkedNum is empty, asks
 * the presenter for the bank type. getBankType(BankBean) then records the checked number, shows
 * the bank icon and re-enters onViewClicked with tv_resend, so the code request follows the
 * lookup. isReSend and a handler countdown limit code requests, and editing the number after a
 * lookup calls clear, which forces a new lookup. After a successful commit, addSuccess opens the
 * emergency-contact screen or the loan-signing screen, depending on a stored name, and passes
 * signId on.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.BankBean;
import com.norleria.apartmentapplication.mvp.contract.TenantBindingBankContract;
import com.norleria.apartmentapplication.mvp.presenter.TenantBindingBankPresenter;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.VerifyAccount;
import com.norleria.apartmentapplication.utils.ViewUtils;

/**
 * 租客绑定银行卡
 */

public class TenantBindingBankActivity extends BaseMvpActivity<TenantBindingBankContract.ITenantBindingBankView, TenantBindingBankPresenter> implements TenantBindingBankContract.ITenantBindingBankView {

    @BindView(R.id.tenant_act_binding_bank_number)
    EditText tenantActBindingBankNumber;
    @BindView(R.id.tenant_act_binding_bank_type)
    ImageView tenantActBindingBankType;
    @BindView(R.id.tenant_act_binding_bank_phone)
    EditText tenantActBindingBankPhone;
    @BindView(R.id.tenant_act_binding_bank_bt)
    TextView tenantActBindingBankBt;
    @BindView(R.id.tenant_act_binding_bank_get_code)
    TextView tv_resend;
    @BindView(R.id.tenant_act_binding_bank_code)
    EditText tenantActBindingBankCode;

    private String bankType;
    private String bankNumber;
    /**
     * The card number used for the last bank-type lookup; while it is null or empty, a get-code
     * tap does a lookup instead of requesting a code.
     */
    private String checkedNum;

    /**
     * Seconds left in the countdown; it is reset to 60 when it reaches zero.
     */
    private int time = 60;
    /**
     * Set through requestno(String) and read back through getRequestno.
     */
    private String requestno;
    /**
     * True while a new code may be requested; it is cleared as soon as a code is requested.
     */
    private boolean isReSend = true;

    /**
     * The bank type is appended to this prefix to build the icon address.
     */
    private String bankUrl = "https://apimg.alipay.com/combo.png?d=cashier&t=";
    private String jinji;
    private String signId;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            if (time == 0) {
                time = 60;
                tv_resend.setText("重新发送");
                isReSend = true;
            } else {
                tv_resend.setText(time + "秒后重新发送");
                handler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.tenant_act_binding_bank;
    }

    @Override
    public void getData() {
        // Prefills the number and type from shared preferences; the empty default means nothing
        // has been saved.
        bankNumber = SpUtil.getInstance(this).getString("bankno", "");
        bankType = SpUtil.getInstance(this).getString("banktype", "");

        // signId stays null when there are no extras, and addSuccess forwards it unchanged.
        if (getIntent().getExtras() != null) {
            signId = getIntent().getExtras().getString("signId");
        }
    }

    @Override
    public void init() {
        // A saved number is shown with its icon and made non-editable with TYPE_NULL. checkedNum
        // is not set here, so the first get-code tap still does a lookup.
        if (!StringUtils.isEmpty(bankNumber)) {
            tenantActBindingBankNumber.setText(bankNumber);
            Glide.with(this).load(bankUrl + bankType).into(tenantActBindingBankType);
            tenantActBindingBankNumber.setInputType(InputType.TYPE_NULL);
        }

    }

    @Override
    public void setListener() {
        tenantActBindingBankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only after a lookup, and only when the number now differs from the checked
                // one; typing before any lookup does nothing.
                if (!StringUtils.isEmpty(checkedNum) && !StringUtils.equals(ViewUtils.getText(tenantActBindingBankNumber), checkedNum)) {
                    clear();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so that the handler does not update views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.tenant_act_binding_bank_back, R.id.tenant_act_binding_bank_get_code, R.id.tenant_act_binding_bank_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tenant_act_binding_bank_back:
                finish();
                break;
            case R.id.tenant_act_binding_bank_get_code:
                // The phone check comes first, so an invalid phone blocks both the lookup and the
                // code request.
                if (!VerifyAccount.isMobileNO(tenantActBindingBankPhone.getText().toString())) {
                    ToastUtil.toastMsg(TenantBindingBankActivity.this, getResources().getString(R.string.input_right_phone));
                } else {
                    if (StringUtils.isEmpty(checkedNum)) {
                        mPresenter.getBankType(TenantBindingBankActivity.this);
                    } else {
                        // Taps are ignored while isReSend is false, that is, while a countdown
                        // runs or after a code was requested.
                        if (isReSend) {
                            mPresenter.getCode(TenantBindingBankActivity.this);
                            isReSend = false;
                        }
                    }
                }
                break;
            case R.id.tenant_act_binding_bank_bt:
                // Checks run in order: number, then phone, then code, and only the first failure
                // shows a toast. No bank-type lookup is required before commit.
                if (!StringUtils.isEmpty(ViewUtils.getText(tenantActBindingBankNumber))) {
                    if (VerifyAccount.isMobileNO(tenantActBindingBankPhone.getText().toString())) {
                        if (!TextUtils.isEmpty(tenantActBindingBankCode.getText().toString())) {
                            mPresenter.commit(TenantBindingBankActivity.this);
                        } else {
                            ToastUtil.toastMsg(TenantBindingBankActivity.this, "请输入验证码");
                        }
                    } else {
                        ToastUtil.toastMsg(TenantBindingBankActivity.this, "请填写正确的手机号");
                    }
                } else {
                    ToastUtil.toastMsg(TenantBindingBankActivity.this, "请输入银行卡号");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getPhone() {
        return tenantActBindingBankPhone.getText().toString();
    }

    @Override
    public String bankNumber() {
        return tenantActBindingBankNumber.getText().toString();
    }

    @Override
    public void getBankType(BankBean bankBean) {
        // Recording the checked number here lets the text watcher detect a later edit and call
        // clear.
        checkedNum = ViewUtils.getText(tenantActBindingBankNumber);
        // A null bean leaves the type empty and loads an empty source, which clears the icon; the
        // code request still follows.
        if (bankBean == null) {
            bankType = "";
            Glide.with(this).load("").into(tenantActBindingBankType);
        } else {
            bankType = bankBean.getBanktype();
            Glide.with(this).load(bankUrl + bankBean.getBanktype()).into(tenantActBindingBankType);
        }
        // checkedNum was just set from the number field, so this tap takes the getCode branch,
        // still subject to the phone check and isReSend.
        onViewClicked(tv_resend);
    }

    @Override
    public void addSuccess() {
        ToastUtil.toastMsg(TenantBindingBankActivity.this, "银行卡添加成功！");
        jinji = SpUtil.getInstance(TenantBindingBankActivity.this).getString("jinji_name", "");
        // With no stored emergency-contact name, the emergency-contact screen opens; otherwise
        // loan signing opens. finish then removes this screen.
        if (TextUtils.isEmpty(jinji)) {
            Intent intent = new Intent(TenantBindingBankActivity.this, TenantEmergencyContractActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("signId", signId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(TenantBindingBankActivity.this, LoanSignActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("signId", signId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void clear() {
        // The countdown and isReSend are left unchanged, so a running countdown continues.
        bankType = "";
        // The type, its icon and checkedNum are reset. The entered number stays.
        checkedNum = null;
        tenantActBindingBankType.setImageBitmap(null);
    }

    @Override
    public void countDown() {
        // Sends with no delay, so the first tick happens immediately and the later ticks schedule
        // themselves.
        handler.sendEmptyMessage(1001);
    }

    @Override
    public void reSend() {
        // Restores the resend text and lets the next get-code tap request a code.
        tv_resend.setText("重新发送");
        isReSend = true;
    }

    @Override
    public String getRequestno() {
        return requestno;
    }

    @Override
    public void requestno(String requestno) {
        this.requestno = requestno;
    }

    @Override
    protected TenantBindingBankPresenter initPresenter() {
        return new TenantBindingBankPresenter();
    }

    @Override
    public String getBankType() {
        return bankType;
    }

    @Override
    public String getCode() {
        return tenantActBindingBankCode.getText().toString();
    }
}
