/*
 * Collects an emergency contact's name, phone and relationship, sends them to the server, and on
 * success opens the bank details screen. Layout clicks arrive in onClick, which checks the fields
 * in order and then calls setJinJi. The relationship label changes only through the bottom dialog
 * built by changeRole, which also stores the chosen position and code in fields that setJinJi and
 * later dialogs read. Extras given to this screen are read in getData and passed unchanged to the
 * next screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.VerifyAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The five view fields are assigned by TenantEmergencyContractActivity_ViewBinding, which also
 * routes the back, relationship and submit views to onClick.
 */
public class TenantEmergencyContractActivity extends BaseActivity {

    @BindView(R.id.tenant_act_emergency_back)
    LinearLayout tenantActEmergencyBack;
    @BindView(R.id.tenant_act_emergency_name)
    EditText tenantActEmergencyName;
    @BindView(R.id.tenant_act_emergency_phone)
    EditText tenantActEmergencyPhone;
    @BindView(R.id.tenant_act_emergency_contract)
    TextView tenantActEmergencyContract;
    @BindView(R.id.tenant_act_emergency_bt)
    TextView tenantActEmergencyBt;

    /**
     * Value of the "signId" extra, or null when the activity was started without extras.
     */
    private String signId;

    /**
     * Relationship option currently chosen: 0 until the user picks one, then 1 to 4 in the
     * dialog's order couple, father, son, other; changeRole uses it to highlight the current
     * choice.
     */
    private int contractPosition;
    /**
     * Code sent as jinji_guanxi; null until an option is picked, after which each option sets its
     * own fixed code string.
     */
    private String contract;

    @Override
    public int getLayoutId() {
        return R.layout.tenant_act_emergency_contact;
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void getData() {
        // getExtras returns null when the starting intent carried no extras, so the guard avoids a
        // NullPointerException.
        if(getIntent().getExtras()!=null){
            signId = getIntent().getExtras().getString("signId");
        }
    }

    @OnClick({R.id.tenant_act_emergency_back, R.id.tenant_act_emergency_contract, R.id.tenant_act_emergency_bt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tenant_act_emergency_back:
                finish();
                break;
            case R.id.tenant_act_emergency_bt:
                // Checks run in order and stop at the first failure with a toast, so the request
                // is sent only when name and phone are non-empty, the phone passes
                // VerifyAccount.isMobileNO and a relationship was chosen.
                if (TextUtils.isEmpty(tenantActEmergencyName.getText().toString())) {
                    ToastUtil.toastMsg(this, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(tenantActEmergencyPhone.getText().toString())) {
                    ToastUtil.toastMsg(this, "请填写电话号码");
                    return;
                }
                if (!VerifyAccount.isMobileNO(tenantActEmergencyPhone.getText().toString())) {
                    ToastUtil.toastMsg(this, getResources().getString(R.string.input_right_phone));
                    return;
                }
                // Only the changeRole dialog changes this label, so if it still equals this
                // literal no option has been picked.
                if (tenantActEmergencyContract.getText().toString().equals("请选择")) {
                    ToastUtil.toastMsg(this, "请选择与您的关系");
                    return;
                }
                setJinJi();
                break;
            case R.id.tenant_act_emergency_contract:
                changeRole();
                break;
        }
    }

    /**
     * Posts the contact to the Member/set_jinji action built by ResUtils.putParams; on an object
     * reply it caches the values in shared preferences and opens BankDetailsActivity. Progress is
     * shown first and dismissed on the success, empty-data and error callbacks.
     */
    private void setJinJi() {
        showProgress();
        Map map = new HashMap<String, Object>();
        map.put("jinji_name", tenantActEmergencyName.getText().toString());
        map.put("jinji_phone", tenantActEmergencyPhone.getText().toString());
        // Sends the code string, not the visible label; the label text is what gets cached on
        // success.
        map.put("jinji_guanxi", contract);
        NetHelper.getInstance().postDataV3(this, "", ResUtils.putParams(map, "Member", "set_jinji"), new ModelSubscriber<String>(this, new OnRequestResultCallBack<String>() {
            @Override
            public void analysisObjectData(String testBean) {
                dismissProgress();
                // Name and phone are read again from the fields when the reply arrives, not taken
                // from the values that were sent.
                SpUtil.putSharedPreferencesString(TenantEmergencyContractActivity.this, "jinji_name", tenantActEmergencyName.getText().toString());
                SpUtil.putSharedPreferencesString(TenantEmergencyContractActivity.this, "jinji_phone", tenantActEmergencyPhone.getText().toString());
                SpUtil.putSharedPreferencesString(TenantEmergencyContractActivity.this, "jinji_guanxi", tenantActEmergencyContract.getText().toString());
                ToastUtil.toastMsg(TenantEmergencyContractActivity.this, "设置成功");
                Intent intent = new Intent(TenantEmergencyContractActivity.this, BankDetailsActivity.class);
                // Forwards all incoming extras, including signId, to the next screen.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
                // Finishing here removes this screen, so going back from the bank details screen
                // does not return to it.
                finish();
            }

            @Override
            public void analysisArrayData(List<String> testBeans) {
            }

            @Override
            public void dealEmptyData(String desc, int code) {
                // Code 600 sends the same request again by calling setJinJi, which shows progress
                // before the dismiss below runs; any other code only dismisses the progress.
                if(code == 600){
                    setJinJi();
                }
                dismissProgress();
            }

        }, "jsonObject") {

            @Override
            public void onError(Throwable e) {
                // Lets ModelSubscriber run its own error handling before the progress is hidden.
                super.onError(e);
                dismissProgress();
            }
        });

    }

    /**
     * Shows a bottom dialog with four relationship options and highlights the one chosen before.
     * Each option writes contractPosition, contract and the label text, then closes the dialog.
     */
    private void changeRole() {
        View view = View.inflate(this, R.layout.dialog_choose_contract, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // The window is set up after show because AlertDialog installs its own layout when it is
        // first shown, which would replace a content view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A BitmapDrawable with no bitmap draws nothing, so only the inflated layout is
            // visible against a see-through background.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);
            window.setContentView(view);
        }
        ImageView iv_close = view.findViewById(R.id.dialog_choose_contract_close);
        TextView tv_couple = view.findViewById(R.id.dialog_choose_contract_couple);
        TextView tv_father = view.findViewById(R.id.dialog_choose_contract_father);
        TextView tv_son = view.findViewById(R.id.dialog_choose_contract_son);
        TextView tv_other = view.findViewById(R.id.dialog_choose_contract_other);

        // With contractPosition 0 none of these blocks run and all four options keep their layout
        // colours; after the father option is picked, position 2 colours it with default_color and
        // the other three with text_hint.
        if (contractPosition == 1) {
            tv_couple.setTextColor(getResources().getColor(R.color.default_color));
            tv_father.setTextColor(getResources().getColor(R.color.text_hint));
            tv_son.setTextColor(getResources().getColor(R.color.text_hint));
            tv_other.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (contractPosition == 2) {
            tv_couple.setTextColor(getResources().getColor(R.color.text_hint));
            tv_father.setTextColor(getResources().getColor(R.color.default_color));
            tv_son.setTextColor(getResources().getColor(R.color.text_hint));
            tv_other.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (contractPosition == 3) {
            tv_couple.setTextColor(getResources().getColor(R.color.text_hint));
            tv_father.setTextColor(getResources().getColor(R.color.text_hint));
            tv_son.setTextColor(getResources().getColor(R.color.default_color));
            tv_other.setTextColor(getResources().getColor(R.color.text_hint));
        }
        if (contractPosition == 4) {
            tv_couple.setTextColor(getResources().getColor(R.color.text_hint));
            tv_father.setTextColor(getResources().getColor(R.color.text_hint));
            tv_son.setTextColor(getResources().getColor(R.color.text_hint));
            tv_other.setTextColor(getResources().getColor(R.color.default_color));
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_couple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractPosition = 1;
                // Each option pairs a position, a code string sent to the server and a visible
                // label; the three must stay in step across all four listeners.
                contract = "1133";
                tenantActEmergencyContract.setText("配偶");
                // Switches the label to text_black once a value is chosen.
                tenantActEmergencyContract.setTextColor(getResources().getColor(R.color.text_black));
                dialog.dismiss();
            }
        });

        tv_father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractPosition = 2;
                contract = "1134";
                tenantActEmergencyContract.setText("父母");
                tenantActEmergencyContract.setTextColor(getResources().getColor(R.color.text_black));
                dialog.dismiss();
            }
        });

        tv_son.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractPosition = 3;
                contract = "1135";
                tenantActEmergencyContract.setText("子女");
                tenantActEmergencyContract.setTextColor(getResources().getColor(R.color.text_black));
                dialog.dismiss();
            }
        });

        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractPosition = 4;
                contract = "1132";
                tenantActEmergencyContract.setText("其他");
                tenantActEmergencyContract.setTextColor(getResources().getColor(R.color.text_black));
                dialog.dismiss();
            }
        });
    }

}
