/*
 * Shows one repayment installment's amounts, period and due date, taken from intent extras, and
 * lets the user pay it with an SMS code. Tapping the confirm view requests a code from the Loan
 * get_pay_sms call, which stores a requestno, and opens a dialog with a PasswordEditText. Entering
 * six characters triggers pay, which posts id, periods, code and requestno to huankuan_pay. The
 * dialog's loading overlay serves as the in-flight flag, and the Handler either shows the success
 * toast or hides that overlay. On success the activity broadcasts a "repay" intent, dismisses the
 * dialog and finishes.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.RePayPayBean;
import com.norleria.apartmentapplication.mvp.bean.RePayPlanCodeBean;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.DensityUtil;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.PasswordEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RePayDetailActivity extends BaseActivity {
    @BindView(R.id.act_repay_detail_back)
    LinearLayout actRepayDetailBack;
    @BindView(R.id.act_repay_detail_total)
    TextView actRepayDetailTotal;
    @BindView(R.id.act_repay_detail_endtime)
    TextView actRepayDetailEndtime;
    @BindView(R.id.act_repay_detail_benjin)
    TextView actRepayDetailBenjin;
    @BindView(R.id.act_repay_detail_lixi)
    TextView actRepayDetailLixi;
    @BindView(R.id.act_repay_detail_total_all)
    TextView actRepayDetailTotalAll;
    @BindView(R.id.act_repay_detail_sure)
    TextView actRepayDetailSure;
    /**
     * Filled as strings from the extras in getData. id and period go out with both requests, and
     * requestno stays null until get_pay_sms answers.
     */
    private String total, date, period, periodTotal, interest, principal, id, requestno, overDue;
    /**
     * Reassigned each time sendMsgDialog builds a dialog; pay and the Handler work on the most
     * recent dialog's views.
     */
    private PasswordEditText et_code;
    private RelativeLayout loading;
    private AlertDialog codeDialog;
    @BindView(R.id.act_repay_detail_time)
    TextView time;
    @BindView(R.id.act_repay_detail_period)
    TextView tv_period;
    @BindView(R.id.act_repay_detail_over_due)
    TextView tv_over_due;
    @BindView(R.id.act_repay_detail_over_due_layout)
    RelativeLayout overLayout;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                ToastUtil.toastMsg(RePayDetailActivity.this, "还款成功");
            }
            if (msg.what == 1002) {
                loading.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void getData() {
        // The extras are optional; without them every field stays null.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            total = getIntent().getExtras().getString("total");
            date = getIntent().getExtras().getString("date");
            period = getIntent().getExtras().getString("period");
            principal = getIntent().getExtras().getString("principal");
            interest = getIntent().getExtras().getString("interest");
            periodTotal = getIntent().getExtras().getString("periodTotal");
            overDue = getIntent().getExtras().getString("overDue");
        }
    }

    @Override
    public void init() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens for the code
        // dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        actRepayDetailTotal.setText("¥" + total);
        actRepayDetailTotalAll.setText("¥" + total);
        actRepayDetailBenjin.setText("¥" + principal);
        actRepayDetailLixi.setText("¥" + interest);
        actRepayDetailEndtime.setText("最后还款日:" + date);
        time.setText(date);
        // With period "3" and periodTotal "12" this reads 第3/12期.
        tv_period.setText("第" + period + "/" + periodTotal + "期");
        // The overdue row shows only for a non-empty value that parses to non-zero. For example,
        // "0.00" parses to 0.0 and hides it, while "15.5" shows ¥15.5. A non-numeric value makes
        // parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(overDue) && Double.parseDouble(overDue) != 0.0) {
            overLayout.setVisibility(View.VISIBLE);
            tv_over_due.setText("¥" + overDue);
        } else {
            overLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.act_repay_detail_back, R.id.act_repay_detail_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_repay_detail_back:
                finish();
                break;
            case R.id.act_repay_detail_sure:
                // The code request is sent before the dialog is built; each tap sends another
                // request and opens another dialog.
                getCode();
                sendMsgDialog();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_repay_detail;
    }

    @Override
    public void setListener() {

    }

    /**
     * Builds and shows the code-entry dialog, replacing codeDialog, et_code and loading with this
     * dialog's views.
     */
    private void sendMsgDialog() {
        View v = View.inflate(this, R.layout.dialog_repay_detail_send_msg, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        codeDialog = dialog;
        et_code = v.findViewById(R.id.dialog_repay_detail_send_msg_et);
        ImageView iv_close = v.findViewById(R.id.dialog_repay_detail_send_msg_close);
        loading = v.findViewById(R.id.dialog_repay_detail_send_msg_loading);
        dialog.setView(v);
        // Focus and the keyboard are requested in onShow, once the dialog window exists, so the
        // soft input attaches to et_code.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                et_code.setFocusable(true);
                et_code.setFocusableInTouchMode(true);
                et_code.requestFocus();
                InputMethodManager imm = (InputMethodManager) et_code.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_code, 0);
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Attributes are applied after show(); the height and width are 200 dp and 340 dp
            // converted to pixels by DensityUtil.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.height = DensityUtil.dip2px(this, 200.0f);
            params.width = DensityUtil.dip2px(this, 340.0f);
            // A BitmapDrawable with no bitmap draws nothing, so only the inflated layout is
            // visible.
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit as soon as the six-digit code is complete
                if (s.length() == 6 && loading.getVisibility() != View.VISIBLE) {
                    // pay makes the overlay visible before it sends, so edits made while a request
                    // is pending don't submit again until message 1002 hides it.
                    pay();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the dialog; a pay request already sent still completes
                // and can finish the activity.
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests an SMS code for installment period of loan id. The requestno in the reply must be
     * stored before pay so it can be sent back with the code.
     */
    private void getCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("periods", period);
        NetHelper.getInstance().postDataV3(this, "", ResUtils.putParams(
                map, "Loan", "get_pay_sms"),
                new ModelSubscriber<RePayPlanCodeBean>(this, new OnRequestResultCallBack<RePayPlanCodeBean>() {
                    @Override
                    public void analysisObjectData(RePayPlanCodeBean bean) {
                        requestno = bean.getRequestno();
                    }

                    @Override
                    public void analysisArrayData(List<RePayPlanCodeBean> objects) {

                    }

                    @Override
                    public void dealEmptyData(String msg, int status) {
                        // Each status-600 reply sends the request again; other empty replies leave
                        // requestno unchanged.
                        if (status == 600) {
                            getCode();
                        }
                    }
                }, "jsonObject"));
    }

    /**
     * Submits the entered code; showing the overlay first blocks auto-submit until the Handler
     * hides it.
     */
    private void pay() {
        loading.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("periods", period);
        map.put("code", et_code.getText().toString());
        map.put("requestno", requestno);
        NetHelper.getInstance().postDataV3(this, "", ResUtils.putParams(
                map, "Loan", "huankuan_pay"),
                new ModelSubscriber<RePayPayBean>(this, new OnRequestResultCallBack<RePayPayBean>() {
                    @Override
                    public void analysisObjectData(RePayPayBean bean) {
                        // Broadcasts an intent with action "repay" to any registered receivers,
                        // then posts the toast and closes the dialog before finishing.
                        Intent intent = new Intent("repay");
                        sendBroadcast(intent);
                        handler.sendEmptyMessage(1001);
                        if (codeDialog != null) {
                            codeDialog.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void analysisArrayData(List<RePayPayBean> objects) {

                    }

                    @Override
                    public void dealEmptyData(String msg, int status) {
                        // Status 600 resends the same code, and message 1002 is sent afterwards in
                        // every case.
                        if (status == 600) {
                            pay();
                        }
                        handler.sendEmptyMessage(1002);
                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        handler.sendEmptyMessage(1002);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending 1001 and 1002 messages so they don't run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
