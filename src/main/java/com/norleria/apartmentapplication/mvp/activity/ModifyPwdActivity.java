/*
 * Screen for changing the account password, with fields for the old password, the new one and the
 * new one repeated, plus a confirm button, a back button and a link to the find-password screen. A
 * shared TextWatcher restyles the confirm button whenever any field changes, but the button stays
 * clickable either way. Tapping it runs checkPhoneAndPwd, which validates locally and only then
 * hands the activity to the presenter's modify. The getters expose the field text, and
 * toMainActivity shows a success toast and closes the screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.contract.ModifyPwdContract;
import com.norleria.apartmentapplication.mvp.presenter.ModifyPwdPresenter;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;

public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdContract.IModifyPwdView, ModifyPwdPresenter> implements ModifyPwdContract.IModifyPwdView{

    @BindView(R.id.act_modify_pwd_old_pwd)
    EditText et_oldPwd;

    @BindView(R.id.act_modify_pwd_new_pwd)
    EditText et_pwdNew;

    @BindView(R.id.act_modify_pwd_new_pwd_again)
    EditText et_pwdAgain;

    @BindView(R.id.act_modify_pwd_bt)
    Button bt_sure;

    /**
     * Attached to all three fields in setListener, so an edit in any of them re-checks all three
     * lengths.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Example: lengths 6, 8 and 5 give the forbid background, and once the third reaches 6
            // the default background returns. Only lengths are compared here, not whether the new
            // entries match.
            if(et_oldPwd.getEditableText().length() >= 6 && et_pwdNew.getEditableText().length() >=6  && et_pwdAgain.getEditableText().length() >= 6){
                bt_sure.setBackgroundResource(R.drawable.png_bt_default_bg);
            }else{
                bt_sure.setBackgroundResource(R.drawable.shape_login_bt_forbid_bg);
            }
        }
    };

    @Override
    public void getData() {

    }

    @Override
    public String getOldPwd() {
        return et_oldPwd.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return et_pwdNew.getText().toString();
    }

    @Override
    public String getNewAgainPwd() {
        return et_pwdAgain.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_modify_pwd;
    }

    @Override
    public void toMainActivity(PwdBean bean) {
        ToastUtil.toastMsg(this,"修改密码成功");
        finish();
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void showMessage(String code, String msg) {
        // The code argument is ignored; only msg is shown.
        ToastUtil.toastMsg(this, msg);
    }

    @Override
    public void showErrorMessage(String code, String msg) {
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {
        // The binding must already have filled these fields, or addTextChangedListener is called
        // on null.
        et_oldPwd.addTextChangedListener(textWatcher);
        et_pwdNew.addTextChangedListener(textWatcher);
        et_pwdAgain.addTextChangedListener(textWatcher);

    }

    @Override
    protected ModifyPwdPresenter initPresenter() {
        return new ModifyPwdPresenter();
    }

    /**
     * One handler for back, confirm and forget; the switch picks the action from the clicked
     * view's id.
     */
    @OnClick({R.id.act_modify_pwd_back,R.id.act_modify_pwd_bt,R.id.act_modify_pwd_forget})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_modify_pwd_back:
                finish();
                break;
            case R.id.act_modify_pwd_bt:
                checkPhoneAndPwd();
                break;
            case R.id.act_modify_pwd_forget:
                Intent intent = new Intent(ModifyPwdActivity.this,FindPwdActivity.class);
                Bundle bundle=new Bundle();
                // Marks this screen as the caller under the key "from" for FindPwdActivity.
                bundle.putString("from", "modify");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing one message: old password
     * under 6 characters, new password under 6, the two new entries differ, then
     * ResUtils.isContainAll rejects the new password. Only when every check passes does the
     * presenter's modify run.
     */
    private void checkPhoneAndPwd() {
        if(et_oldPwd
                .getText().toString().length()<6){
            showMessage("",getResources().getString(R.string.input_6_20_pwd));
        }else if(	et_pwdNew
                .getText().toString().length()<6){
            showMessage("",getResources().getString(R.string.input_6_20_pwd));
        }else if(
                !et_pwdNew
                        .getText().toString().equals(
                        et_pwdAgain
                                .getText().toString())){
            // Example: new "abc123" with repeat "abc124" fails here even though both are 6
            // characters long.
            showMessage("",getResources().getString(R.string.input_right_common_pwd));
        }else if (!ResUtils.isContainAll(et_pwdNew.getText().toString())) {
            ToastUtil.toastMsg(this, getResources().getString(R.string.input_right_pwd_all));
        }else {
            // Passes the activity itself as the view the presenter works with.
            mPresenter.modify(ModifyPwdActivity.this);
        }
    }
}
