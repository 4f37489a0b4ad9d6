/*
 * Screen with no setup, listeners or data loading of its own; it only supplies the
 * activity_ldentity_switch layout to BaseActivity.
 */
package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;

public class StandingSwitchActivity extends BaseActivity {
    @Override
    public void init() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void getData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ldentity_switch;
    }
}
