/*
 * Collects a landlord's bank card number and checks it through the presenter. Next sends the
 * number to checkBank, and the presenter answers through getBankType(BankBean). That callback
 * records which number was checked and loads a bank logo by appending the bank type to bankUrl.
 * Editing the field after a check blanks the type and logo, so a result never sits beside a
 * different number. On addSuccess, an "id" extra leads to the authentication detail screen for
 * that id and closes steps two and three. This screen finishes itself either way. The text
 * watcher, the click handler and the presenter callbacks share bankType and checkedNum.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.BankBean;
import com.norleria.apartmentapplication.mvp.contract.AddHomeMsgFourContract;
import com.norleria.apartmentapplication.mvp.presenter.AddHomeMsgFourPresenter;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.ViewUtils;

/**
 * @Action 添加第四步
 */
public class LandLordAddHomeMsgFourActivity extends BaseMvpActivity<AddHomeMsgFourContract.IAddHomeMsgFourView, AddHomeMsgFourPresenter> implements AddHomeMsgFourContract.IAddHomeMsgFourView {
    @BindView(R.id.landlord_act_add_home_msg_four_bank)
    EditText landlordActAddHomeMsgFourBank;
    @BindView(R.id.landlord_act_add_home_msg_four_bank_type)
    ImageView landlordActAddHomeMsgFourBankType;
    @BindView(R.id.landlord_act_add_home_msg_four_next)
    Button landlordActAddHomeMsgFourNext;
    //银行类型
    private String bankType;
    /**
     * This base is joined to the bank type code in getBankType(BankBean) to form the logo image
     * request.
     */
    private String bankUrl ="https://apimg.alipay.com/combo.png?d=cashier&t=";
    /**
     * The field text at the moment the last check result arrived. It stays null until then, which
     * keeps the watcher from clearing anything.
     */
    private String checkedNum;

    /**
     * When present, addSuccess also opens the detail screen; when absent, this screen just closes.
     */
    private String id;
    @Override
    public void getData() {
        if (getIntent().getExtras()!=null){
            id=getIntent().getExtras().getString("id");
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {
        //当编辑框中的文本改变时
        landlordActAddHomeMsgFourBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: after a check of a 16-digit number, deleting one digit makes the text
                // differ from checkedNum, so clear() blanks the type and logo. Retyping the same
                // number clears nothing but does not bring the logo back either.
                if (!StringUtils.isEmpty(checkedNum) &&
                        !StringUtils.equals(ViewUtils.getText(landlordActAddHomeMsgFourBank), checkedNum)) {
                    clear();
                }
            }
        });//end landlordActAddHomeMsgFourBank
    }

    @Override
    public int getLayoutId() {
        return R.layout.landlord_act_add_home_msg_four;
    }

    @OnClick({R.id.landlord_act_add_home_msg_four_back, R.id.landlord_act_add_home_msg_four_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.landlord_act_add_home_msg_four_back:
                finish();
                break;
            case R.id.landlord_act_add_home_msg_four_next:
                if (!StringUtils.isEmpty(ViewUtils.getText(landlordActAddHomeMsgFourBank))) {
                    // The type is reset before the check, so getBankType() returns "" until a
                    // result arrives.
                    bankType = "";
                    mPresenter.checkBank(this);
                } else {
                    // An empty field shows a "please enter bank card number" toast instead of
                    // calling the presenter.
                    ToastUtil.toastMsg(this, "请输入银行卡号");
                }
                break;
        }
    }

    @Override
    protected AddHomeMsgFourPresenter initPresenter() {
        return new AddHomeMsgFourPresenter();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String getBankNumber() {
        return landlordActAddHomeMsgFourBank.getText().toString();
    }

    @Override
    public String getBankType() {
        return bankType;
    }

    @Override
    public void getBankType(BankBean bankBean) {
        // The checked number is recorded before branching, so later edits are compared against it
        // whether or not a bank was found.
        checkedNum = ViewUtils.getText(landlordActAddHomeMsgFourBank);
        // No bean means the number matched no bank, so both the type and the logo are blanked.
        if (bankBean==null){
            bankType="";
            landlordActAddHomeMsgFourBankType.setImageBitmap(null);
        }else {
            bankType = bankBean.getBanktype();
            // The logo address is bankUrl plus the type, for example a type of "ABC" is appended
            // after "t=".
            Glide.with(this).load(bankUrl+bankBean.getBanktype()).into(landlordActAddHomeMsgFourBankType);
        }

    }

    @Override
    public void addSuccess() {
        ToastUtil.toastMsg(this,"银行卡添加成功！");
        // The detail screen receives the same "id" that getData read from the extras.
        if(!TextUtils.isEmpty(id)){
            Intent intent=new Intent(this,LandlordHomeAuthenticationDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("id",id);
            intent.putExtras(bundle);
            startActivity(intent);
            AppManager.getAppManager().finishActivity(LandLordAddHomeMsgTwoActivity.class);
            AppManager.getAppManager().finishActivity(LandLordAddHomeMsgThreeActivity.class);
        }
        // Finishes on both paths, with or without an id.
        finish();

    }

    @Override
    public void clear() {
        // Resets the same two things a null BankBean resets. The watcher calls this directly
        // whenever the text drifts from checkedNum.
        bankType = "";
        landlordActAddHomeMsgFourBankType.setImageBitmap(null);
    }

    private void exitBack() {
        View view = View.inflate(this, R.layout.dialog_exit_add_home, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .create();
        dialog.setView(view);
        dialog.show();
        TextView cancel = (TextView) view.findViewById(R.id.dialog_real_name_cancel);
        TextView sure = (TextView) view.findViewById(R.id.dialog_real_name_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
                Intent intent=new Intent(LandLordAddHomeMsgFourActivity.this,LandLordMainActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("statue","1");
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
    }

}
