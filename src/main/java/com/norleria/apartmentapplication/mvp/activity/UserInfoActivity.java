/*
 * Shows the user's identity-verification and bank-card status, rebuilt from shared preferences
 * each time the screen resumes. onResume reads the stored verification values, sets the status
 * labels and, once both ID images are present, expands the name panel and calls checkBank.
 * checkBank asks the server for the bound card; its Handler saves the result to preferences and
 * sets bankNumber. onClick reads the same fields to choose between opening a verification or
 * card-adding screen and toggling a panel. The nameOpened and bankOpened flags keep each automatic
 * expansion to one per activity instance.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.DensityUtil;
import com.norleria.apartmentapplication.utils.HiddenAnimUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.ToastUtil;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.act_user_info_name_rl)
    RelativeLayout actUserInfoNameRl;
    //姓名
    @BindView(R.id.act_user_info_name)
    TextView actUserInfoName;
    //身份证
    @BindView(R.id.act_user_info_id_card)
    TextView actUserInfoIdCard;
    /**
     * Collapsible panel with the masked name and ID number; its measured height drives the
     * HiddenAnimUtils toggle.
     */
    @BindView(R.id.act_user_info_name_ll)
    LinearLayout actUserInfoNameLl;
    /**
     * Bank header row; onClick either opens the card-adding screen or toggles actUserInfoBankLl.
     */
    @BindView(R.id.act_user_info_bank_rl)
    RelativeLayout actUserInfoBankRl;
    //银行卡图标
    @BindView(R.id.act_user_info_bank_img)
    ImageView actUserInfoBankImg;
    //银行卡号
    @BindView(R.id.act_user_info_bank_number)
    TextView actUserInfoBankNumber;
    @BindView(R.id.act_user_info_name_status)
    TextView name_statue;
    @BindView(R.id.act_user_info_bank_status)
    TextView bank_statue;
    @BindView(R.id.act_user_info_bank_ll)
    LinearLayout actUserInfoBankLl;
    @BindView(R.id.act_user_info_arrow)
    ImageView name_arrow;
    @BindView(R.id.act_user_info_bank_arrow)
    ImageView bank_arow;


    /**
     * Filled in onResume, and onClick relies on huoti and the two ID-image values set there;
     * bankNumber and bankType are only set by a successful checkBank result, so bankNumber stays
     * null until then.
     */
    private String name, id_card_0, id_card_1, idCard, role, huoti, bankNumber, bankType;

    /**
     * Set once the matching panel has been expanded automatically, so later resumes leave the
     * panel as the user left it.
     */
    private boolean nameOpened, bankOpened;

    /**
     * The bank type string returned by checkBank is appended to this to form the icon URL loaded
     * by Glide.
     */
    private String bankUrl = "https://apimg.alipay.com/combo.png?d=cashier&t=";


    /**
     * Left empty; the screen's content is loaded in onResume, which runs on every return to this
     * screen.
     */
    @Override
    public void init() {
    }


    @Override
    public void getData() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_user_info;
    }

    //获取数据
    @Override
    protected void onResume() {
        super.onResume();
        // Each read passes "" as the default for a missing key, which the equals and isEmpty
        // checks below treat as not verified or not present.
        name = SpUtil.getInstance(this).getString("name", "");
        id_card_0 = SpUtil.getInstance(this).getString("idcard_0", "");
        id_card_1 = SpUtil.getInstance(this).getString("idcard_1", "");
        idCard = SpUtil.getInstance(this).getString("idcard", "");
        role = SpUtil.getInstance(this).getString("rule", "");
        huoti = SpUtil.getInstance(this).getString("huoti", "");
        // Only the exact value "1" counts as verified; any other value, including the "" default,
        // takes the unverified branch.
        if (huoti.equals("1")) {
            // If either ID image is empty, the user is shown as only partly verified. If both
            // are present, the details are shown and the bank lookup runs.
            if (TextUtils.isEmpty(id_card_0) || TextUtils.isEmpty(id_card_1)) {
                name_statue.setText("已实名，待完善资料");
            } else {
                if (!nameOpened) {
                    nameOpened = true;
                    HiddenAnimUtils.newInstance(this, actUserInfoNameLl, name_arrow, getViewHeight(actUserInfoNameLl)).toggle();
                }
                name_statue.setText("已认证");
                // Keeps all but the first character, e.g. a three-character name "ABC" shows as
                // "*BC".
                actUserInfoName.setText("*" + name.substring(1));
                // Shows fifteen stars plus everything from index 14, so an 18-character number
                // shows its last four characters; a number of 14 or fewer characters leaves the
                // field unchanged.
                if (idCard.length() > 14) {
                    actUserInfoIdCard.setText("***************" + idCard.substring(14));
                }
                // The lookup answers asynchronously, so the bank label and bankNumber are set
                // later, in the Handler.
                checkBank();
            }
        } else {
            name_statue.setText("未认证");
            bank_statue.setText("添加银行卡");
        }
    }


    @OnClick({R.id.act_user_info_back, R.id.act_user_info_name_rl, R.id.act_user_info_bank_rl})
    void onClick(View view) {
        // Name row: not verified opens the first verification screen, verified without both ID
        // images opens the second, complete toggles the panel. Bank row needs complete
        // verification and, before a card number is known, opens the card-adding screen.
        switch (view.getId()) {
            case R.id.act_user_info_back:
                finish();
                break;
            case R.id.act_user_info_name_rl:
                if (huoti.equals("1")) {
                    if (TextUtils.isEmpty(id_card_0) || TextUtils.isEmpty(id_card_1)) {
                        startActivity(new Intent(this, RealNameTwoActivity.class));
                    } else {
                        HiddenAnimUtils.newInstance(this, actUserInfoNameLl, name_arrow, getViewHeight(actUserInfoNameLl)).toggle();
                    }
                } else {
                    startActivity(new Intent(this, RealNameOneActivity.class));
                }
                break;
            case R.id.act_user_info_bank_rl:
                if (huoti.equals("1") && !TextUtils.isEmpty(id_card_0) && !TextUtils.isEmpty(id_card_1)) {
                    // bankNumber is null until checkBank succeeds with a number, so a tap before
                    // the lookup answers also opens the add screen.
                    if (TextUtils.isEmpty(bankNumber)) {
                        startActivity(new Intent(this, LandLordAddHomeMsgFourActivity.class));
                    } else {
                        HiddenAnimUtils.newInstance(this, actUserInfoBankLl, bank_arow, getViewHeight(actUserInfoBankLl)).toggle();
                    }
                } else {
                    ToastUtil.toastMsg(this, "请先完成身份验证");
                }

                break;
        }
    }

    //获取view的高度
    private int getViewHeight(View view) {
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, giving the panel's natural
        // height even while it is collapsed; the pixel value is converted to dip before
        // HiddenAnimUtils receives it.
        view.measure(0, 0);
        return DensityUtil.px2dip(this, view.getMeasuredHeight());
    }

    //查询绑定的银行卡
    private void checkBank() {
        //查询银行卡
        KsNetRequestUtils.Companion.checkBank(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        //查询成功
                        case 0:
                            Bundle b3 = msg.getData();
                            CheckBindingBankBean bankBean = b3.getParcelable("bank_bean");
                            if (bankBean != null) {
                                if (TextUtils.isEmpty(bankBean.getBankNumber())) {
                                    bank_statue.setText("添加银行卡");
                                } else {
                                    // The card number, type and phone are saved under "bankno",
                                    // "banktype" and "bankphone" before the views are updated.
                                    SpUtil.putSharedPreferencesString(UserInfoActivity.this, "bankno", bankBean.getBankNumber());
                                    SpUtil.putSharedPreferencesString(UserInfoActivity.this, "banktype", bankBean.getBankType());
                                    SpUtil.putSharedPreferencesString(UserInfoActivity.this, "bankphone", bankBean.getBankPhone());
                                    bank_statue.setText("已添加");
                                    bankType = bankBean.getBankType();
                                    bankNumber = bankBean.getBankNumber();
                                    // Masks all but the last four characters, e.g. a 16-digit
                                    // number shows fifteen stars and its final four digits.
                                    actUserInfoBankNumber.setText("***************" + bankBean.getBankNumber().substring(bankNumber.length() - 4));
                                    Glide.with(UserInfoActivity.this).load(bankUrl + bankBean.getBankType()).into(actUserInfoBankImg);
                                    // Expands the bank panel only on the first successful lookup
                                    // in this activity instance.
                                    if (!bankOpened) {
                                        bankOpened = true;
                                        HiddenAnimUtils.newInstance(UserInfoActivity.this, actUserInfoBankLl, bank_arow, getViewHeight(actUserInfoBankLl)).toggle();
                                    }
                                }
                            } else {
                                //没有银行卡
                                bank_statue.setText("添加银行卡");
                            }
                            break;
                        //失败
                        case 1:
                            bank_statue.setText("添加银行卡");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
