/*
 * Contract signing screen. It shows a PDF given by URL, collects a handwritten signature from
 * SignatureViewActivity, then asks for an SMS code in a confirmation dialog before the presenter
 * submits. getData fills pdfUrl, homeId, date, tempId and source from intent extras; the presenter
 * reads these, plus phone, code and signView, back through the getters. A source of "online" hides
 * the agreement row and drops the need to tick it. A Handler runs a 60-second resend countdown
 * that the presenter starts through countDown. signSuccess forwards the result to
 * RentSuccessActivity.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

public class SignContractActivity extends BaseMvpActivity<SignContractContract.ISignContractView, SignContractPresenter> implements SignContractContract.ISignContractView {
    @BindView(R.id.act_sign_contract_pdf)
    PDFView pdfView;
    @BindView(R.id.act_sign_contract_bt)
    TextView bt;
    @BindView(R.id.cb_sign_contract_agreement_check_box)
    CheckBox cb;
    @BindView(R.id.act_sign_contract_agreement_layout)
    LinearLayout ll;
    private PdfHelper mPdfHelper;
    //电子协议地址
    private String pdfUrl;
    private String date;
    private String tempId;
    private String homeId;
    private String phone;
    private String signView;
    RelativeLayout loading;
    private TextView tv_getCode;
    private String code;
    /**
     * Seconds left in the resend countdown. Each handler tick lowers it by one, and it resets to
     * 60 when it reaches zero.
     */
    private int time = 60;
    /**
     * Guards the get-code button, so no second request goes out until the countdown ends or the
     * presenter calls reSend.
     */
    private boolean isReSend = true;
    /**
     * With the empty default, a screen started without extras follows the non-online flow.
     */
    String source = "";


    @Override
    public int getLayoutId() {
        return R.layout.act_sign_contract;
    }

    @Override
    public void getData() {
        // The phone comes from preferences, not from the intent. showMsgDialog later masks it and
        // expects at least 11 characters.
        phone = SpUtil.getInstance(this).getString("phone", "");
        if (getIntent().getExtras() != null) {
            pdfUrl = getIntent().getExtras().getString("pdf");
            homeId = getIntent().getExtras().getString("homeId");
            date = getIntent().getExtras().getString("date");
            tempId = getIntent().getExtras().getString("tempId");
            source = getIntent().getExtras().getString("source");
        }
    }

    @Override
    public void init() {
        mPdfHelper = new PdfHelper(pdfView, this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getPermission();
        }
        // An "online" source hides the agreement row; any other value, including empty, shows it.
        if (source.equals("online")) {
            ll.setVisibility(View.GONE);

        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.act_sign_contract_bt, R.id.act_sign_contract_back, R.id.tv_sign_contract_agreement})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_sign_contract_back:
                finish();
                break;
            case R.id.tv_sign_contract_agreement:
                KsIntentToUtils.Companion.goKongWeb(mContext, "租金月付咨询服务协议", NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=tenant_service_protocol.html");
                break;
            case R.id.act_sign_contract_bt:
                // For "online" the signature screen opens at once. Otherwise the agreement
                // checkbox must be ticked first, or only a toast appears.
                if (source.equals("online")) {
                    Intent intent = new Intent(this, SignatureViewActivity.class);
                    // Request code 1001 is matched in onActivityResult to take the signature back.
                    startActivityForResult(intent, 1001);
                } else {
                    if (cb.isChecked()) {
                        Intent intent = new Intent(this, SignatureViewActivity.class);
                        startActivityForResult(intent, 1001);
                    } else {
                        ToastUtil.toastMsg(this, "请先阅读相关协议");
                    }
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getPermission() {
        // Asks for storage read and write permission. The PDF loads only when the combined result
        // is true; a refusal closes the screen with a toast.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mPdfHelper.defaultLoading(pdfUrl);
                        } else {
                            finish();
                            Toast.makeText(SignContractActivity.this, "用户拒绝了部分权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the signature screen continues. A cancel leaves the button
        // text and the stored signature unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (source.equals("online")) {
                bt.setText("确认签署");

            } else {
                bt.setText("我同意上述条款，确认签署");
            }
            // The signature arrives as the "signView" string extra. It is stored for getSignView,
            // which the presenter reads on commit.
            signView = data.getExtras().getString("signView");
            showMsgDialog();
        }
    }

    /**
     * 提交前 展示确认电子签字dialog
     */
    private void showMsgDialog() {
        // The dialog's loading overlay is kept in a field so showDialogLoading can toggle it while
        // the presenter commits.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_sure, null);
        loading = view.findViewById(R.id.loading_layout);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        ImageView close = view.findViewById(R.id.dialog_sign_sure_close);
        TextView tv_phone = view.findViewById(R.id.dialog_sign_sure_phone);
        TextView warning = view.findViewById(R.id.dialog_sign_sure_agreement);
        tv_getCode = view.findViewById(R.id.dialog_sign_sure_get_code);
        final EditText et_code = view.findViewById(R.id.dialog_sign_sure_code_et);
        TextView sure = view.findViewById(R.id.dialog_sign_sure_ok);


        // Masks the middle four digits: "13812345678" becomes "138****5678". The phone needs at
        // least 11 characters for substring(7, 11).
        String text = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        tv_phone.setText(text);
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isReSend is cleared at once, so repeated taps send only one request. The
                // countdown end or reSend sets it again.
                if (isReSend) {
                    mPresenter.getCode(SignContractActivity.this);
                    isReSend = false;
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gathers the code, signature, phone and ids through the getters and
                // calls signSuccess when it succeeds.
                mPresenter.commit(SignContractActivity.this);

            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code is only stored as typed; nothing checks it here, and the presenter
                // reads it on commit.
                code = s.toString();
            }
        });
        // Focus and the soft keyboard are requested once the dialog is actually on screen, so the
        // keyboard opens on the code field.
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
        if (window != null) {
            WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is the x500 dimension rather than the full screen; the height wraps the
            // content.
            wl.width = getResources().getDimensionPixelOffset(R.dimen.x500);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setAttributes(wl);
        }

        warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SignContractActivity.this, SignWebDetailActivity.class);
                startActivity(i);
            }
        });

    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getSignView() {
        return signView;
    }

    @Override
    public String getHomeId() {
        return homeId;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    protected SignContractPresenter initPresenter() {
        return new SignContractPresenter();
    }

    /**
     * After signing succeeds, passes the contract fields, the sign id and the source to
     * RentSuccessActivity, then closes this screen.
     */
    @Override
    public void signSuccess(TenantRentSuccessBean bean) {
        Intent intent = new Intent(this, RentSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rent_hetong", bean.getHetong_zu());
        bundle.putString("zhenghe", bean.getZk_cl());
        bundle.putString("signId", bean.getId());
        bundle.putString("source", source);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void landlordSignSuccess(LoanBean bean) {

    }

    /**
     * Lets the presenter re-enable the get-code button with its resend label without waiting for
     * the countdown.
     */
    @Override
    public void reSend() {
        tv_getCode.setText("重新发送");
        isReSend = true;
    }

    @Override
    public String getTempId() {
        return tempId;
    }

    @Override
    public String getSignId() {
        return "";
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String getRoomId() {
        return "";
    }

    /**
     * Starts the countdown. The first message is handled at once, so the first label shows 59.
     */
    @Override
    public void countDown() {
        handler.sendEmptyMessage(1001);
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the handler no longer updates views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 展示提交loading
     *
     * @param isShow
     */
    @Override
    public void showDialogLoading(boolean isShow) {
        // loading is assigned only in showMsgDialog, so this method relies on that dialog having
        // been built.
        if (isShow)
            loading.setVisibility(View.VISIBLE);
        else
            loading.setVisibility(View.GONE);
    }

    /**
     * Each message lowers time by one, so from 60 the label counts 59 down to 1, one second apart.
     * At zero the label shows the resend text, time returns to 60 and isReSend is set so a new
     * code can be requested.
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
                tv_getCode.setText("重新获取(" + time + ")");
                // Reschedules itself every 1000 ms. handleMessage does not check the 1001 value.
                handler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    };
}
