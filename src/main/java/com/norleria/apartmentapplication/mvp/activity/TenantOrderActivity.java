/*
 * Shows one rental sign-up order as a progress screen and, depending on the stored role, turns the
 * next step into a clickable button. getData reads the role from shared preferences and the order
 * bean from the launching intent's extras. init clears the listeners on three status views and
 * calls setData, which fills every label from the bean's fields. The tenant's sign button runs
 * checkBank, whose Handler reply picks the next screen. A result with request code 1101 and result
 * code 1111 runs getDetail, which refetches the order and runs setData again so the labels match
 * the new state.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.KsIntentToUtils;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenantOrderActivity extends BaseActivity {

    @BindView(R.id.tenant_act_apply_order_back)
    LinearLayout tenantActApplyOrderBack;
    @BindView(R.id.tenant_act_apply_order_number)
    TextView tenantActApplyOrderNumber;
    @BindView(R.id.tenant_act_apply_order_address)
    TextView tenantActApplyOrderAddress;
    @BindView(R.id.tenant_act_apply_order_tenant_sign_statue)
    TextView tenantActApplyOrderTenantSignStatue;
    @BindView(R.id.tenant_act_apply_order_tenant_sign_time)
    TextView tenantActApplyOrderTenantSignTime;
    @BindView(R.id.tenant_act_apply_order_apply_statue)
    TextView tenantActApplyOrderApplyStatue;
    @BindView(R.id.tenant_act_apply_order_check)
    TextView tenantActApplyOrderCheck;
    @BindView(R.id.tenant_act_apply_order_landlord_sign_statue)
    TextView tenantActApplyOrderLandlordSignStatue;
    @BindView(R.id.tenant_act_apply_order_landlord_sign_time)
    TextView tenantActApplyOrderLandlordSignTime;
    @BindView(R.id.tenant_act_apply_order_pay_rental_text)
    TextView tenantActApplyOrderPayRentalText;
    @BindView(R.id.tenant_act_apply_order_pay_rental)
    TextView tenantActApplyOrderPayRental;
    @BindView(R.id.tenant_act_apply_order_pay_rental_sign_time)
    TextView tenantActApplyOrderPayRentalSignTime;
    @BindView(R.id.tenant_act_apply_order_loan_text)
    TextView tenantActApplyOrderLoanText;
    @BindView(R.id.tenant_act_apply_order_loan)
    TextView tenantActApplyOrderLoan;
    @BindView(R.id.tenant_act_apply_order_loan_sign_time)
    TextView tenantActApplyOrderLoanSignTime;
    @BindView(R.id.tenant_act_apply_order_refuse)
    TextView tenantActApplyOrderRefuse;
    @BindView(R.id.tenant_act_apply_order_refuse_layout)
    RelativeLayout tenantActApplyOrderRefuseLayout;
    /**
     * Order shown on this screen. It is set from the intent in getData and replaced by getDetail
     * when the server returns a non-null bean. Every label in setData is derived from it.
     */
    private MouthOrderBean mouthPayBean;
    /**
     * Value stored under the "rule" preference. setData only branches on "1", which can make the
     * landlord-sign row clickable, and "2", which can make the sign and pay rows clickable. Any
     * other value, including the empty default, leaves only the shared dk_shengqing labels.
     */
    private String role;
    /**
     * Time of the last accepted sign click, in milliseconds. Both sign listeners share it, so a
     * tap within 1000 ms of the previous accepted one is dropped; for example, a second tap 600 ms
     * later does nothing.
     */
    private long lastClickTime = 0l;
    String order_id = "";
    /**
     * Re-read from the "jinji_name" preference on every sign click, before the debounce check.
     */
    private String jinji;

    @Override
    public void getData() {
        // An absent preference yields "", which matches neither role branch in setData.
        role = SpUtil.getInstance(this).getString("rule", "");
        if (getIntent().getExtras() != null) {
            // The bean must arrive as a Serializable under the key "bean".
            mouthPayBean = (MouthOrderBean) getIntent().getExtras().getSerializable("bean");
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every id looked up by TenantOrderActivity_ViewBinding.
        return R.layout.tenant_act_apply_order;
    }

    @Override
    public void init() {
        // Listeners are cleared first, so only the setData branches that end in a clickable state
        // attach one.
        tenantActApplyOrderLandlordSignStatue.setOnClickListener(null);
        tenantActApplyOrderApplyStatue.setOnClickListener(null);
        tenantActApplyOrderPayRental.setOnClickListener(null);
        setData();
    }

    /**
     * Maps the bean's fields onto the labels. The role branches set the apply and landlord-sign
     * rows and attach the buttons. The dk_shengqing chain after them sets the check and loan rows,
     * and a final numeric test overrides three rows once the code reaches 1030. getDetail reruns
     * this method, so labels and listeners from an earlier run stay unless a later run overwrites
     * them.
     */
    private void setData() {
        tenantActApplyOrderNumber.setText(mouthPayBean.getId());
        if (mouthPayBean != null) {
            // The house field may be a plain string. Only a structured value is converted:
            // fastjson serialises it, and Gson parses that JSON into HouseDetailBean.
            if (!(mouthPayBean.getHouse() instanceof String)) {
                Gson gson = new Gson();
                HouseDetailBean beanList = gson.fromJson(JSON.toJSONString(mouthPayBean.getHouse()), HouseDetailBean.class);
                if (beanList != null) {
                    // The address is the district, street and house name joined with no separator,
                    // followed by the detail's street number passed through
                    // StringUtils.stringToNotNull.
                    tenantActApplyOrderAddress.setText(beanList.getDistrictName() + beanList.getStreet() + beanList.getHouseName() + StringUtils.stringToNotNull(beanList.getHouseDetailDO().getStreetNumber()));
                }
            }
        }
        // The timestamp is multiplied by 1000 before formatting, so the field is read as seconds;
        // "1600000000" becomes 1600000000000. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        tenantActApplyOrderTenantSignTime.setText(DateUtil.getDateToString(Long.parseLong(mouthPayBean.getQian_userid_time()) * 1000, "yyyy-MM-dd HH:mm"));
        String dk_shengqing = mouthPayBean.getDk_shengqing();
        // For role "1" the apply row shows 待租客申请. It shows 已签约 only when the project id is not
        // "0", dk_shengqing is neither "1000" nor "0", and hetong_dk_qian is non-empty.
        if (role.equals("1")) {
            if (mouthPayBean.getProjectId().equals("0")) {
                tenantActApplyOrderApplyStatue.setText("待租客申请");
            } else {
                if (dk_shengqing.equals("1000") || dk_shengqing.equals("0")) {
                    tenantActApplyOrderApplyStatue.setText("待租客申请");
                } else {
                    if (StringUtils.isEmpty(mouthPayBean.getHetong_dk_qian())) {
                        tenantActApplyOrderApplyStatue.setText("待租客申请");
                    } else {
                        tenantActApplyOrderApplyStatue.setText("已签约");
                    }
                }
            }
            // When dk_shengqing is 1020 the check row reads 已通过. A qian_lid of "0" turns the
            // landlord-sign row into a 去签约 button that opens LandlordSignContractActivity with the
            // contract pdf, sign id and dk_type. Any other qian_lid marks the row signed and the
            // rent as awaiting the tenant.
            if (dk_shengqing.equals("1020")) {
                tenantActApplyOrderCheck.setText("已通过");
                if (mouthPayBean.getQian_lid().equals("0")) {
                    tenantActApplyOrderLandlordSignStatue.setText("去签约");
                    tenantActApplyOrderLandlordSignStatue.setClickable(true);
                    tenantActApplyOrderLandlordSignStatue.setTextColor(getResources().getColor(R.color.white));
                    // View.setBackground exists only from API 16, so older devices keep the
                    // default background but still get the text and the listener.
                    if (Build.VERSION.SDK_INT >= 16) {
                        tenantActApplyOrderLandlordSignStatue.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                    }
                    tenantActApplyOrderLandlordSignStatue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pdf", mouthPayBean.getHetong_zu());
                            bundle.putString("signId", mouthPayBean.getId());
                            bundle.putString("dk_type", mouthPayBean.getDk_type());
                            IntentUtils.startActivity(TenantOrderActivity.this, LandlordSignContractActivity.class, bundle);
                        }
                    });
                } else {
                    tenantActApplyOrderLandlordSignStatue.setText("已签约");
                    tenantActApplyOrderPayRental.setText("待租客支付");
                }
            }
        }
        // For role "2" the apply row becomes a 去签约 button when the project id is "0" or
        // hetong_dk_qian is empty; otherwise it shows 已签约.
        if (role.equals("2")) {
            if (mouthPayBean.getProjectId().equals("0")) {
                tenantActApplyOrderApplyStatue.setText("去签约");
                tenantActApplyOrderApplyStatue.setTextColor(getResources().getColor(R.color.white));
                if (Build.VERSION.SDK_INT >= 16) {
                    tenantActApplyOrderApplyStatue.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                }
                tenantActApplyOrderApplyStatue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jinji = SpUtil.getInstance(TenantOrderActivity.this).getString("jinji_name", "");
                        long currentTime = System.currentTimeMillis();
                        // The click is accepted only if more than 1000 ms have passed since the
                        // last accepted one, so a double tap starts checkBank just once.
                        if (currentTime - lastClickTime > 1000) {
                            lastClickTime = currentTime;
                            checkBank();
                        }
                    }
                });
            } else {
                if (StringUtils.isEmpty(mouthPayBean.getHetong_dk_qian())) {
                    tenantActApplyOrderApplyStatue.setText("去签约");
                    tenantActApplyOrderApplyStatue.setTextColor(getResources().getColor(R.color.white));
                    if (Build.VERSION.SDK_INT >= 16) {
                        tenantActApplyOrderApplyStatue.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                    }
                    tenantActApplyOrderApplyStatue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long currentTime = System.currentTimeMillis();
                            jinji = SpUtil.getInstance(TenantOrderActivity.this).getString("jinji_name", "");
                            if (currentTime - lastClickTime > 1000) {
                                lastClickTime = currentTime;
                                checkBank();
                            }
                        }
                    });
                } else {
                    tenantActApplyOrderApplyStatue.setText("已签约");
                }
            }
            // Once the code is 1020, the tenant sees 待房东签约 while qian_lid is "0". After that the
            // pay row becomes a 去支付 button.
            if (dk_shengqing.equals("1020")) {
                tenantActApplyOrderCheck.setText("已通过");
                if (mouthPayBean.getQian_lid().equals("0")) {
                    tenantActApplyOrderLandlordSignStatue.setText("待房东签约");
                } else {
                    tenantActApplyOrderLandlordSignStatue.setText("已签约");
                    tenantActApplyOrderPayRental.setText("去支付");
                    tenantActApplyOrderPayRental.setClickable(true);
                    tenantActApplyOrderPayRental.setTextColor(getResources().getColor(R.color.white));
                    if (Build.VERSION.SDK_INT >= 16) {
                        tenantActApplyOrderPayRental.setBackground(getResources().getDrawable(R.drawable.shape_login_bt_allow_bg));
                    }
                    tenantActApplyOrderPayRental.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener reads the field at click time, so after getDetail it
                            // passes the refreshed bean to goPay.
                            KsIntentToUtils.Companion.goPay(mContext, mouthPayBean, "0");
                        }
                    });
                }
            }
        }
        // The following checks are separate equals tests on the same code, so at most one of them
        // matches. Codes 1050, 1055 and 10000 all show 退租中. Unlisted codes leave these rows as the
        // layout or an earlier run set them.
        if (dk_shengqing.equals("1010")) {
            tenantActApplyOrderCheck.setText("审核中");
        }
        if (dk_shengqing.equals("1015")) {
            tenantActApplyOrderCheck.setText("审批拒绝");
            tenantActApplyOrderRefuseLayout.setVisibility(View.VISIBLE);
        }
        if (dk_shengqing.equals("1025")) {
            tenantActApplyOrderLoan.setText("支付押金超时");
        }
        if (dk_shengqing.equals("1030")) {
            tenantActApplyOrderLoan.setText("待放款");
        }
        if (dk_shengqing.equals("1035")) {
            tenantActApplyOrderLoan.setText("还款中");
        }
        if (dk_shengqing.equals("1040")) {
            tenantActApplyOrderLoan.setText("已逾期");
        }
        if (dk_shengqing.equals("1045")) {
            tenantActApplyOrderLoan.setText("已结清");
        }
        if (dk_shengqing.equals("1050")) {
            tenantActApplyOrderLoan.setText("退租中");
        }
        if (dk_shengqing.equals("1055")) {
            tenantActApplyOrderLoan.setText("退租中");
        }
        if (dk_shengqing.equals("1060")) {
            tenantActApplyOrderLoan.setText("终止合同");
        }
        if (dk_shengqing.equals("10000")) {
            tenantActApplyOrderLoan.setText("退租中");
        }
        if (dk_shengqing.equals("10005")) {
            tenantActApplyOrderLoan.setText("拒绝退租申请");
        }
        if (dk_shengqing.equals("10010")) {
            tenantActApplyOrderLoan.setText("已打款");
        }
        // Any code numerically at or above 1030, including the 10000 range, forces the pay, check
        // and landlord-sign rows into the finished state whatever the role. For example, 1035
        // shows 已支付, 已通过 and 已签约. A non-numeric code throws NumberFormatException here.
        if (Integer.parseInt(dk_shengqing)>=1030){
            tenantActApplyOrderPayRental.setText("已支付");
            tenantActApplyOrderCheck.setText("已通过");
            tenantActApplyOrderLandlordSignStatue.setText("已签约");
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * The only id in the switch is the back row, so a click on it just finishes the activity.
     */
    @OnClick(R.id.tenant_act_apply_order_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tenant_act_apply_order_back:
                finish();
                break;
        }
    }

    //检查是否绑定了银行卡
    private void checkBank() {
        showProgress();
        // The no-argument Handler binds to the calling thread's looper. checkBank is called from a
        // click, so handleMessage runs on the UI thread and can start activities.
        KsNetRequestUtils.Companion.checkBank(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The progress dialog is closed first for every reply, whatever msg.what is.
                dismissProgress();
                switch (msg.what) {
                    // A reply of 0 goes on only with a bank record whose number is non-empty. An
                    // empty project id opens BankDetailsActivity. Otherwise the card number, type
                    // and phone are saved under bankno, banktype and bankphone, and
                    // LoanSignActivity opens.
                    case 0:
                        try {
                            CheckBindingBankBean bank_bean = msg.getData().getParcelable("bank_bean");
                            if (bank_bean != null && (!StringUtils.isEmpty(bank_bean.getBankNumber()))) {
                                if (StringUtils.isEmpty(mouthPayBean.getProjectId())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("signId", mouthPayBean.getId());
                                    IntentUtils.startActivity(mContext, BankDetailsActivity.class, bundle);
                                } else {
                                    SpUtil.putSharedPreferencesString(TenantOrderActivity.this, "bankno", bank_bean.getBankNumber());
                                    SpUtil.putSharedPreferencesString(TenantOrderActivity.this, "banktype", bank_bean.getBankType());
                                    SpUtil.putSharedPreferencesString(TenantOrderActivity.this, "bankphone", bank_bean.getBankPhone());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("signId", mouthPayBean.getId());
                                    IntentUtils.startActivity(mContext, LoanSignActivity.class, bundle);
                                }
                            } else {
                                // the bank screen hands signId on to the loan signing
                                Bundle bundle = new Bundle();
                                bundle.putString("signId", mouthPayBean.getId());
                                IntentUtils.startActivity(mContext, TenantBindingBankActivity.class, bundle);
                            }
                        } catch (Exception e) {
                            // A failure while reading the reply is only logged, so the user stays
                            // on this screen with the dialog already closed.
                            e.printStackTrace();
                        }

                        break;
                    // A reply of 1 also opens the binding screen with the sign id. Any other what
                    // value only closes the dialog.
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("signId", mouthPayBean.getId());
                        IntentUtils.startActivity(mContext, TenantBindingBankActivity.class, bundle);
                        break;
                }
            }
        });

    }

    /**
     * Posts the order id as a Sign / qian_info request. An object reply replaces the bean when it
     * is non-null, then redraws. An empty-data reply with code 600 issues the whole request again
     * and shows the progress dialog again; any other code only closes the dialog.
     */
    private void getDetail() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("id", mouthPayBean.getId());
        NetHelper.getInstance().postDataV3(this, "", ResUtils.putParams(map, "Sign", "qian_info"), new ModelSubscriber<MouthOrderBean>(this, new OnRequestResultCallBack<MouthOrderBean>() {
            @Override
            public void analysisObjectData(MouthOrderBean beanList) {
                if (beanList != null) {
                    mouthPayBean = beanList;
                }
                // setData runs even when the reply bean is null, redrawing from the previous bean.
                setData();
                dismissProgress();
            }

            @Override
            public void analysisArrayData(List<MouthOrderBean> result) {

            }

            @Override
            public void dealEmptyData(String msg, int code) {
                if (code == 600) {
                    getDetail();
                } else {
                    dismissProgress();
                }
            }
        }, "jsonObject"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1101 paired with result code 1111 stores the order_id extra and
        // refetches the order.
        if (requestCode == 1101 && resultCode == 1111) {
            order_id = data.getStringExtra("order_id");
            getDetail();
        }
    }
}
