package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;

/**
 * The hub for every role.
 */
public class LandLordMainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_main_landlord;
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
