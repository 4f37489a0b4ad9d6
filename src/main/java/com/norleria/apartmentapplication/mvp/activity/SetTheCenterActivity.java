/*
 * Shows the activity_set_the_center layout and nothing more; init, setListener and getData are
 * empty, so the screen has no behaviour of its own.
 */
package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;

public class SetTheCenterActivity extends BaseActivity {

  @Override
  public int getLayoutId() {
    return R.layout.activity_set_the_center;
  }

  @Override
  public void init() {

  }

  @Override
  public void setListener() {

  }

  @Override
  public void getData() {

  }
}
