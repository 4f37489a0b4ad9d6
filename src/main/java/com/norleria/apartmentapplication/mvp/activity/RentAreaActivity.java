/*
 * Shows the activity_rent_area layout with no setup, data loading or listeners; the three
 * BaseActivity hooks are left empty.
 */
package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;

public class RentAreaActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_area;
    }

    @Override
    public void init() {
    }

    @Override
    public void getData() {

    }

    @Override
    public void setListener() {

    }
}
