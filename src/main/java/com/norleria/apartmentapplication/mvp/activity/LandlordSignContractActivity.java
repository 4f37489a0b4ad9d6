/*
 * Shows a landlord's contract PDF and takes the landlord through signing: an agreement check, a
 * handwritten signature, and then a confirmation dialog with an SMS code, after which
 * SignContractPresenter takes over. getData reads the saved phone from SpUtil and the pdf, signId
 * and dk_type extras, and asks for storage permissions. init then loads the PDF and hides the
 * agreement row when dk_type is "3" or "4", so it needs those fields set first. The sign button
 * opens SignatureViewActivity for a result, and the returned signView opens the dialog. The
 * presenter callbacks countDown, reSend, showDialogLoading and landlordSignSuccess share the
 * dialog's code, resend flag and views.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.LoanBean;
import com.norleria.apartmentapplication.mvp.bean.TenantRentSuccessBean;
import com.norleria.apartmentapplication.mvp.contract.SignContractContract;
import com.norleria.apartmentapplication.mvp.presenter.SignContractPresenter;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.utils.KsIntentToUtils;
import com.norleria.apartmentapplication.utils.PdfHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 房东签署合同
 */
public class LandlordSignContractActivity extends BaseMvpActivity<SignContractContract.ISignContractView, SignContractPresenter> implements SignContractContract.ISignContractView {
    private static final String TAG = "LandlordSignContractActivity>>>";
    @BindView(R.id.act_sign_contract_bt)
    TextView bt;
    @BindView(R.id.act_sign_contract_agreement_check_box)
    CheckBox checkBox;
    @BindView(R.id.act_sign_contract_agreement_layout)
    LinearLayout ll;
    private String pdfUrl;
    private String signId;
    /**
     * Stays empty until getData copies the extra. For "3" and "4" the agreement checkbox is
     * skipped and the button text is shorter; any other value, including empty, requires the box
     * to be checked.
     */
    String dk_type = "";

    @BindView(R.id.act_sign_contract_pdf)
    PDFView pdfView;
    private PdfHelper mPdfHelper;

    /**
     * Filled from the signature screen's result extra and exposed through getSignView; null until
     * a signature comes back.
     */
    private String signView;
    /**
     * Follows every edit of the dialog's code field, so getCode returns the latest text.
     */
    private String code;
    private String phone;
    //倒计时
    private int time = 60;
    /**
     * Loading overlay inside the confirmation dialog; only showMsgDialog assigns it, so
     * showDialogLoading depends on that dialog having been built.
     */
    RelativeLayout loading;
    /**
     * Guards the get-code button. A code request clears it, and reSend or the countdown reaching
     * zero sets it again, so taps during the countdown do nothing.
     */
    private boolean isReSend = true;
    /**
     * Get-code label of the most recently built dialog, which the countdown handler rewrites.
     */
    private TextView tv_getCode;

    @Override
    public void getData() {
        // RxPermissions is only used from Jelly Bean on, matching the annotation on getPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { //判断版本号
            getPermission();
        }
        // The empty default keeps a null phone out of the masking in showMsgDialog, which still
        // needs at least 11 characters.
        phone = SpUtil.getInstance(this).getString("phone", "");
        if (null != getIntent().getExtras()) {
            pdfUrl = getIntent().getExtras().getString("pdf");
            signId = getIntent().getExtras().getString("signId");
            dk_type = getIntent().getExtras().getString("dk_type");
        }
    }

    @Override
    public void init() {
        // When the keyboard opens for the dialog's code field, the window is panned rather than
        // resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPdfHelper = new PdfHelper(pdfView, this);
        mPdfHelper.defaultLoading(pdfUrl);
        // Types "3" and "4" have no agreement row to tick.
        if (dk_type.equals("3") || dk_type.equals("4")) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getSignView() {
        return signView;
    }

    /**
     * On this screen the home id and the room id both resolve to signId.
     */
    @Override
    public String getHomeId() {
        return signId;
    }

    @Override
    public String getRoomId() {
        return signId;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void closeView() {

    }

    /**
     * Restores the resend label and flag so the user can ask for another code.
     */
    @Override
    public void reSend() {
        tv_getCode.setText("重新发送");
        isReSend = true;
    }

    /**
     * Starts the countdown at once; after that the handler reposts itself every second.
     */
    @Override
    public void countDown() {
        handler.sendEmptyMessage(1001);
    }

    @Override
    public String getSignId() {
        return signId;
    }

    /**
     * Passes the three LoanBean values under the keys pdf, sure and servicePdf, plus dk_type, to
     * the success screen. It then finishes, so Back does not return to signing.
     */
    @Override
    public void landlordSignSuccess(LoanBean beans) {

        Intent intent = new Intent(this, LandLordSignSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pdf", beans.getHetong_fang());
        bundle.putString("sure", beans.getFd_cl());
        bundle.putString("servicePdf", beans.getHetong_fuwu_gong());
        bundle.putString("dk_type", dk_type);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void showDialogLoading(boolean isb) {
        loading.setVisibility(isb ? View.VISIBLE : View.GONE);
    }

    @Override
    public void signSuccess(TenantRentSuccessBean beans) {
    }

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public String getTempId() {
        return null;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_landlord_sign_contract;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.act_sign_contract_back, R.id.act_sign_contract_bt, R.id.act_sign_contract_agreement, R.id.tv_sure_sign_contract_agreement})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_sign_contract_back:
                finish();
                break;
            case R.id.act_sign_contract_bt:
                // Both branches open the same signature screen under request code 1001, which
                // onActivityResult matches. The checkbox is checked only when its row is visible.
                if (dk_type.equals("3") || dk_type.equals("4")) {
                    startActivityForResult(new Intent(this, SignatureViewActivity.class), 1001);
                } else {
                    if (!checkBox.isChecked()) {
                        ToastUtil.toastMsg(this, "请先阅读相关协议");
                    } else {
                        startActivityForResult(new Intent(this, SignatureViewActivity.class), 1001);
                    }
                }
                break;
            case R.id.act_sign_contract_agreement:
                // Both agreement links call the same endpoint on NetHelper.baseUrl and differ only
                // in the file parameter.
                KsIntentToUtils.Companion.goKongWeb(mContext, "房屋出租咨询服务协议", NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=landlord_service_protocol.html");
                break;
            case R.id.tv_sure_sign_contract_agreement:
                KsIntentToUtils.Companion.goKongWeb(mContext, "房东承诺涵", NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=landlord_commitment.html");
                break;
        }
    }

    /**
     * 动态申请读写存储权限
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits a single Boolean for both permissions, true only if all are granted. A
        // refusal closes the screen and shows the toast.
        rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean permission) throws Exception {
                if (!permission) {
                    LandlordSignContractActivity.this.finish();
                    Toast.makeText(LandlordSignContractActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Countdown driven by message 1001. Each message decrements time and then either reposts
     * itself one second later or, at zero, resets time to 60 and re-enables resending. Starting at
     * 60, the first message shows (59), and the sixtieth, about 59 seconds later, restores the
     * label.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            if (time == 0) {
                time = 60;
                tv_getCode.setText("重新发送");
                isReSend = true;
            } else {
                tv_getCode.setText("重新获取" + "(" + time + ")");
                handler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the signature screen goes on; cancelling leaves the button
        // text and signView unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (dk_type.equals("3") || dk_type.equals("4")) {
                bt.setText("确认签署");
            } else {
                bt.setText("我同意上述条款，确认签署");
            }
            // Expects the result intent to carry extras with a signView key.
            signView = data.getExtras().getString("signView");
            showMsgDialog();
        }
    }

    /**
     * Builds a new dialog on every call and points loading and tv_getCode at its views, so
     * presenter callbacks always update the newest dialog.
     */
    private void showMsgDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_sure, null);
        loading = view.findViewById(R.id.loading_layout);
        //建造AlertDialog
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        final EditText et_code = view.findViewById(R.id.dialog_sign_sure_code_et);
        // Focus and the soft keyboard are requested only once the dialog is on screen and the
        // field can take input.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                et_code.setFocusable(true);
                et_code.setFocusableInTouchMode(true);
                et_code.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) et_code.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_code, 0);
            }
        });
        dialog.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Window window = dialog.getWindow();
        // Width comes from the x500 dimension. The bitmap-less BitmapDrawable draws nothing, which
        // replaces the dialog's default background with a blank one.
        if (window != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = getResources().getDimensionPixelOffset(R.dimen.x500);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setAttributes(params);
        }
        ImageView imageView = view.findViewById(R.id.dialog_sign_sure_close);
        TextView tvPhone = view.findViewById(R.id.dialog_sign_sure_phone);
        TextView tvAgreement = view.findViewById(R.id.dialog_sign_sure_agreement);
        tv_getCode = view.findViewById(R.id.dialog_sign_sure_get_code);
        TextView tvOk = view.findViewById(R.id.dialog_sign_sure_ok);
        // Keeps the first three and last four characters, e.g. abcdefghijk becomes abc****hijk;
        // this expects a phone of at least 11 characters.
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared straight after the request, so rapid taps send only one.
                if (isReSend) {
                    mPresenter.getCode(LandlordSignContractActivity.this);
                    isReSend = false;
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this activity as the view; its getters hold the code, signature, phone
                // and signId collected so far.
                mPresenter.landlordSign(LandlordSignContractActivity.this);
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                code = editable.toString();
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LandlordSignContractActivity.this, SignWebDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected SignContractPresenter initPresenter() {
        return new SignContractPresenter();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so none run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
