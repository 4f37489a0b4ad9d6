/*
 * Starts a tenancy return (退租) by splitting a deposit between landlord and tenant and posting that
 * split to the server. getData reads the sign id and deposit from the intent, and setListener
 * hands the deposit to both inputs' MoneyValueFilter. Focus decides which input drives the other:
 * the focused field's watcher fills the other with deposit minus its own value. On submit,
 * checkMsg rejects a split whose sum exceeds the deposit before applyReturn posts it; success
 * broadcasts an ApplyReturnEvent and closes this screen and ReturnDescriptionActivity.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.event.ApplyReturnEvent;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.MoneyValueFilter;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.NumberUtils;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发起退租
 */
public class ApplyReturnActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.act_apply_return_landlord)
    EditText et_landlord;
    @BindView(R.id.act_apply_return_tenant)
    EditText et_tenant;
    @BindView(R.id.act_apply_return_money)
    TextView tv_money;
    @BindView(R.id.act_apply_return_id)
    TextView tv_id;
    /**
     * id and money come from the intent extras "signId" and "money"; both stay null when the
     * intent carries no extras.
     */
    private String id;
    private String money;

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_return;
    }

    @Override
    public void init() {

    }

    @Override
    public void getData() {
        // Without extras the two labels keep their layout text.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("signId");
            money = getIntent().getExtras().getString("money");
            tv_money.setText("¥" + money);
            tv_id.setText(id);
        }
    }

    @Override
    public void setListener() {
        // Each filter gets the value money holds when this runs; reassigning money later does not
        // reach the filters.
        et_landlord.setFilters(new InputFilter[]{new MoneyValueFilter(money, "元", et_landlord)});
        et_tenant.setFilters(new InputFilter[]{new MoneyValueFilter(money, "元", et_tenant)});
        // This activity is the focus listener for both inputs, and onFocusChange swaps which text
        // watcher is attached.
        et_landlord.setOnFocusChangeListener(this);
        et_tenant.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.act_apply_return_back, R.id.act_apply_return_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_apply_return_back:
                finish();
                break;
            case R.id.act_apply_return_bt:
                checkMsg();
                break;
        }
    }

    private void checkMsg() {
        String s_landlord = ViewUtils.getText(et_landlord);
        String s_tenant = ViewUtils.getText(et_tenant);
        // Example: deposit 1000, landlord 600, tenant 500 gives 1100, so the toast shows and
        // nothing is sent; 600 plus 400 passes because only a strictly greater sum is rejected.
        double total = NumberUtils.doubleOf(s_landlord) + NumberUtils.doubleOf(s_tenant);
        if (total > NumberUtils.doubleOf(money)) {
            ToastUtil.toastMsg(ApplyReturnActivity.this, "两方退款金额之和不能大于押金总额！");
            return;
        }
        applyReturn();
    }

    private void applyReturn() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The inputs are read again rather than reused from checkMsg, so a 600 retry sends
        // whatever the fields hold at that moment.
        String s_landlord = ViewUtils.getText(et_landlord);
        String s_tenant = ViewUtils.getText(et_tenant);
        // Blank inputs are sent as "0" so both amounts are always present, e.g. landlord 1000 and
        // tenant blank send tuizu_lid "1000" and tuizu_userid "0".
        map.put("tuizu_lid", StringUtils.isEmpty(s_landlord) ? "0" : s_landlord);
        map.put("tuizu_userid", StringUtils.isEmpty(s_tenant) ? "0" : s_tenant);
        showProgress();
        NetHelper.getInstance().postDataV3(this, "", ResUtils.putParams(map, "Tuizu", "self_tuizu_shengqing"),
            new ModelSubscriber<String>(ApplyReturnActivity.this,
                new OnRequestResultCallBack<String>() {
                    @Override
                    public void analysisObjectData(String data) {
                        // Success path: toast, hide progress, notify EventBus subscribers, close
                        // ReturnDescriptionActivity through AppManager, then close this screen.
                        ToastUtil.toastMsg(ApplyReturnActivity.this, "发起退租成功");
                        dismissProgress();
                        EventBus.getDefault().post(new ApplyReturnEvent());
                        AppManager.getAppManager().finishActivity(ReturnDescriptionActivity.class);
                        finish();
                    }

                    @Override
                    public void dealEmptyData(String s, int code) {
                        // Code 600 re-sends the request and keeps the progress shown, so each
                        // further 600 reply triggers another call; any other code only hides
                        // progress, with no message here.
                        if (600 == code) {
                            applyReturn();
                        } else {
                            dismissProgress();
                        }
                    }

                    @Override
                    public void analysisArrayData(List<String> list) {

                    }
                }, "jsonObject") {
            });
    }

    /**
     * Attached only while the tenant field has focus: each edit sets the landlord field to deposit
     * minus tenant, floored at 0. Example: deposit 1000, tenant 300 gives "700.0"; tenant 1200
     * gives "0.0", since the double is turned into text with its decimal part.
     */
    private TextWatcher mTenantTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            double d_money = NumberUtils.doubleOf(money);
            double d_tenant = NumberUtils.doubleOf(ViewUtils.getText(et_tenant));
            double d_landlord = Math.max(0, d_money - d_tenant);
            et_landlord.setText("" + d_landlord);
        }
    };

    /**
     * Mirror of the tenant watcher, attached while the landlord field has focus: deposit 1000 and
     * landlord 250 set the tenant field to "750.0".
     */
    private TextWatcher mLandlordTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            double d_money = NumberUtils.doubleOf(money);
            double d_landlord = NumberUtils.doubleOf(ViewUtils.getText(et_landlord));
            double d_tenant = Math.max(0, d_money - d_landlord);
            et_tenant.setText("" + d_tenant);
        }
    };

    @Override
    public void onFocusChange(View view, boolean b) {
        // Only gaining focus acts. The other field's watcher is removed, so the setText in the
        // active watcher does not fire a watcher on the other field and bounce the value back.
        if (b) {
            if (view == et_landlord) {
                et_tenant.removeTextChangedListener(mTenantTextWatcher);
                et_landlord.addTextChangedListener(mLandlordTextWatcher);
            } else {
                et_tenant.addTextChangedListener(mTenantTextWatcher);
                et_landlord.removeTextChangedListener(mLandlordTextWatcher);
            }
        }
    }
}
