package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.contract.NewLoginContract;

/**
 * The logged-out entry.
 */
public class LoginActivity extends BaseActivity implements NewLoginContract.ILoginView {

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void getData() {
    }

    @Override
    public void init() {
    }

    @Override
    public void setListener() {
    }
}
