/*
 * Shows a loan contract PDF and runs the verification-code dialog that confirms the signature.
 * getData reads the stored phone and the sign id, init asks LoanSignPresenter for the contract,
 * and getHetong gets the result back, keeps it for the repayment-plan screen and loads the PDF.
 * The confirm button opens a dialog whose send-code label, code field and OK button work through
 * the presenter. The presenter reads its inputs through getPhone, getCode, getSignType and getId,
 * drives the send label through countDown and reSend, and ends the flow with signSuccess. Views
 * created by the dialog are kept in fields, so the handler and presenter callbacks depend on the
 * dialog having been built first.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.LoanBean;
import com.norleria.apartmentapplication.mvp.contract.LoanSignContract;
import com.norleria.apartmentapplication.mvp.presenter.LoanSignPresenter;
import com.norleria.apartmentapplication.utils.AntiShakeUtils;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.PdfHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;

public class LoanSignActivity extends BaseMvpActivity<LoanSignContract.ILoanSignContractView, LoanSignPresenter> implements LoanSignContract.ILoanSignContractView {
    @BindView(R.id.act_loan_sign_pdf)
    PDFView pdfView;
    @BindView(R.id.act_loan_sign_title)
    RelativeLayout actLoanSignTitle;
    @BindView(R.id.act_loan_sign_sure)
    TextView actLoanSignSure;
    /**
     * Loading overlay inside the confirm dialog. It is assigned only in showMsgDialog, so
     * showDialogLoading needs a dialog to have been built.
     */
    RelativeLayout loading;
    private PdfHelper mPdfHelper;
    /**
     * Seconds left on the resend countdown. The handler lowers it once per tick and puts it back
     * to 60 when it reaches zero.
     */
    private int time = 60;
    /**
     * Send-code label of the most recent dialog. It is reassigned each time showMsgDialog runs,
     * and the handler and reSend write to it.
     */
    private TextView tv_getCode;
    /**
     * Gates the send-code click. True lets one request through and the click sets it false. Only
     * the end of the countdown or reSend sets it back to true.
     */
    private boolean isReSend = true;
    private String phone, code, sign_type, id;

    /**
     * Contract data from getHetong. It stays null until the presenter answers, and lookRePayPlan
     * does nothing while it is null.
     */
    LoanBean bean = null;

    /**
     * Authorization PDF reference passed to PDFActivity. It is null until getHetong runs.
     */
    private String zhengxinPdf;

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
                handler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_loan_sign;
    }

    @Override
    public void getData() {
        phone = SpUtil.getInstance(this).getString("phone", "");
        sign_type = "2";
       // Without extras, id stays null, and getId hands that null to the presenter.
       if(getIntent().getExtras()!=null){
           id = getIntent().getExtras().getString("signId");
       }
    }

    @Override
    public void init() {
        // The helper must exist before the contract request, because getHetong loads the PDF
        // through it.
        mPdfHelper = new PdfHelper(pdfView, this);
        mPresenter.getHeTong(this);
    }

    @Override
    public void setListener() {

    }

    /**
     * Builds a fresh dialog on every call and repoints loading and tv_getCode to its views.
     * Tapping outside does not cancel it; only the close icon dismisses it. OK hands off to
     * mPresenter.commit, which reads the typed code through getCode.
     */
    private void showMsgDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_sure, null);
        loading = view.findViewById(R.id.loading_layout);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        final EditText et_code = (EditText) view.findViewById(R.id.dialog_sign_sure_code_et);
        // Focus and the soft keyboard are requested only once the dialog is on screen, so the code
        // field is ready for typing.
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
        // The width comes from the x500 dimension and the height wraps the content. The empty
        // BitmapDrawable replaces the default dialog background, so only the inflated layout
        // draws.
        if (window != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = getResources().getDimensionPixelOffset(R.dimen.x500);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setAttributes(lp);
        }
        ImageView close = view.findViewById(R.id.dialog_sign_sure_close);
        TextView phoneTv = view.findViewById(R.id.dialog_sign_sure_phone);
        TextView agreement = view.findViewById(R.id.dialog_sign_sure_agreement);
        tv_getCode = view.findViewById(R.id.dialog_sign_sure_get_code);
        TextView okTx = view.findViewById(R.id.dialog_sign_sure_ok);

        // Keeps the first three characters and characters 7 to 10. For example, 12345678901 shows
        // as 123****8901. phone must hold at least 11 characters.
        phoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));

        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one code request goes out until the countdown ends or reSend is called.
                if (isReSend) {
                    mPresenter.getCode(LoanSignActivity.this);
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
        okTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the commit when AntiShakeUtils.isInvalidClick reports the click as
                // invalid.
                if (AntiShakeUtils.isInvalidClick(v))
                    return;

                mPresenter.commit(LoanSignActivity.this);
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
                // Keeps code in step with the field on every edit. The value survives after the
                // dialog closes and is still there for the next dialog.
                code = s.toString();
            }
        });
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanSignActivity.this, SignWebDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showErrorMessage(String title, String error) {

    }

    @Override
    public void showMessage(String title, String message) {

    }


    /**
     * LoanSignActivity_ViewBinding forwards clicks from all four views to this method.
     */
    @OnClick({R.id.act_loan_sign_back, R.id.act_loan_sign_repay_plan, R.id.act_loan_sign_repay_zhengxin, R.id.act_loan_sign_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_loan_sign_back:
                finish();
                break;
            case R.id.act_loan_sign_repay_plan:
                lookRePayPlan();
                break;
            case R.id.act_loan_sign_repay_zhengxin:

                // zhengxinPdf is still null if the contract has not arrived, and in that case the
                // pdf extra is null.
                Intent intent = new Intent(LoanSignActivity.this, PDFActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "征信授权书");
                bundle.putString("pdf", zhengxinPdf);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.act_loan_sign_sure:
                showMsgDialog();
                break;
        }
    }

    /**
     * Builds the repayment-plan extras from the contract. periods is getZu minus one, money is
     * zujin times periods as a double string, and the start is the shengxiao value formatted as
     * yyyy-MM-dd. For zujin "1500", zu "12" and a start of Y-05-10, periods is 11, money is
     * "16500.0" and the end is (Y+1)-3-10.
     */
    private void lookRePayPlan() {
        if(bean != null){
            try {
                double zujin = Double.parseDouble(bean.getZujin());
                int periods = Integer.parseInt(bean.getZu()) - 1;
                Intent intent = new Intent(LoanSignActivity.this, TenantRepayPlanActivity.class);
                Bundle bundle = new Bundle();
                String stringDate = DateUtil.getDateToString(bean.getShengxiao(),"yyyy-MM-dd");
                int year = 0;
                int month = 0 ;
                int day = 0 ;
                // If the formatted date has no dash, year, month and day stay 0 and getEnd works
                // from those zeros.
                if(stringDate.contains("-")){
                    String[] arr = stringDate.split("-");
                    year = Integer.parseInt(arr[0]);
                    month = Integer.parseInt(arr[1]);
                    day = Integer.parseInt(arr[2]);
                }

                bundle.putString("money",zujin*periods+"");
                bundle.putInt("periods", periods);
                bundle.putString("startDate",stringDate);
                bundle.putString("endDate",getEnd(year,month,day,periods));
                intent.putExtras(bundle);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds piao months to month and subtracts one, rolling into the following years past December.
     * Month 3 plus 2 gives year-4-day, and month 5 plus 11 gives (year+1)-3-day. Parts are not
     * zero-padded.
     */
    public String getEnd(int year,int month,int day,int piao) {
        String endDate = null;
        // At the boundary, nextMonth 13 takes the else branch and gives month 12 of the same year,
        // while nextMonth 14 gives (year+1)-1.
        int nextMonth = month + piao;
        //如果两个月份相加减一小于等于12才会进行 else循环
        if (nextMonth - 1 > 12) {
            //如果两个月相加减一大于12会进到以后的年份
            endDate = (year + (nextMonth - 2) / 12) + "-" + ((nextMonth - 2) % 12 + 1) + "-" + day;
        } else {
            //例如时间是1.16 1.16+1后变成2.16在这里减一即为1.15 在其他情况实现  加i在变为  例如1.16加2后变为3.16减一变为3.15
            endDate = year + "-" + (nextMonth - 1) + "-" + day;
        }
        return endDate;
    }

    @Override
    protected LoanSignPresenter initPresenter() {
        return new LoanSignPresenter();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void closeView() {

    }

    /**
     * These getters are how LoanSignPresenter reads the request. code is null until something is
     * typed, and id is null without extras.
     */
    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getSignType() {
        return sign_type;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Passes the signed contract PDF and the sign id on to LoanSignSuccessActivity. It then
     * finishes, so Back does not return to the signing screen.
     */
    @Override
    public void signSuccess(LoanBean bean) {
        ToastUtil.toastMsg(LoanSignActivity.this, "等待房东签约");
        Intent intent = new Intent(this, LoanSignSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pdf", bean.getHetong_dk_qian());
        bundle.putString("id",id);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Re-enables sending at once. It does not clear handler messages, so a running countdown keeps
     * updating the label.
     */
    @Override
    public void reSend() {
        tv_getCode.setText("重新发送");
        isReSend = true;
    }

    /**
     * Sends the first tick with no delay, so the label changes immediately.
     */
    @Override
    public void countDown() {
        handler.sendEmptyMessage(1001);
    }

    /**
     * Keeps the bean for lookRePayPlan, stores the authorization PDF for the zhengxin button, and
     * shows the loan contract PDF.
     */
    @Override
    public void getHetong(LoanBean bean) {
        this.bean = bean;
        zhengxinPdf = bean.getHetong_sq();
        mPdfHelper.defaultLoading(bean.getHetong_dk());
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler does not write to the dialog label after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showDialogLoading(boolean flag) {
        // Toggles the overlay of the latest dialog built.
        loading.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

}
