/*
 * Shows the user's bound bank card (bank name, phone and card number) and then moves on to the
 * next step of a flow. The card data comes from the launching intent's "bankData" parcelable when
 * it is present. Otherwise it is fetched through KsNetRequestUtils and delivered back on a
 * Handler. The next button picks the following screen from a stored "jinji_name" preference,
 * forwards this activity's extras to it, and closes this screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;

public class BankDetailsActivity extends BaseActivity {
    @BindView(R.id.bank_num_tv)
    TextView numTv;
    @BindView(R.id.bank_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.include_toolbar_title_tv)
    TextView titleTv;


    @Override
    public int getLayoutId() {
        return R.layout.act_bank_details;
    }

    @Override
    public void init() {

        titleTv.setText("银行卡绑定");
        // Runs from init, so the card fields are filled as soon as the screen is set up, either
        // right away or when the network reply arrives.
        getBankData();


    }

    @OnClick({R.id.include_toolbar_back_ll, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_toolbar_back_ll:
                finish();
                break;
            case R.id.next_btn:

                // An empty stored "jinji_name", or one missing and so defaulting to "", sends the
                // user to TenantEmergencyContractActivity first; any other value goes straight to
                // LoanSignActivity.
                if (StringUtils.isEmpty(SpUtil.getInstance(this).getString("jinji_name", ""))) {
                    Intent intent = new Intent(this, TenantEmergencyContractActivity.class);
                    // putExtras(Intent) copies the launching intent's extras, so whatever this
                    // screen received, including bankData, is passed on to the next screen.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so going back from the
                    // next screen skips it.
                    finish();
                } else {
                    Intent intent = new Intent(this, LoanSignActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                    finish();
                }


                break;
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Tries the intent first and falls back to the network in two cases: when there are no extras
     * at all, or when the "bankData" entry is absent.
     */
    private void getBankData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            requestBankData();
        } else {
            CheckBindingBankBean bankBeans = bundle.getParcelable("bankData");
            if (bankBeans == null) {
                requestBankData();
            } else {
                nameTv.setText(bankBeans.getBankName());
                phoneTv.setText(bankBeans.getBankPhone());
                numTv.setText(bankBeans.getBankNumber());
            }
        }
    }

    private void requestBankData() {
        // The progress indicator is dismissed at the top of handleMessage for every message code.
        // A reply other than 0 therefore also hides it and leaves the fields blank.
        showProgress();
        // Handler() binds to the looper of the thread that creates it, which is where
        // handleMessage will later run and update the text views.
        KsNetRequestUtils.Companion.checkBank(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dismissProgress();
                switch (msg.what) {
                    case 0:
                        Bundle bundle = msg.getData();
                        CheckBindingBankBean bankBeans = bundle.getParcelable("bank_bean");
                        // A success reply without a "bank_bean" parcelable leaves the fields
                        // unchanged.
                        if (bankBeans != null) {

                            nameTv.setText(bankBeans.getBankName());
                            phoneTv.setText(bankBeans.getBankPhone());
                            numTv.setText(bankBeans.getBankNumber());
                        }

                        break;
                }
            }
        });

    }


}
