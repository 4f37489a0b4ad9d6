/*
 * Web page that ignores the intent extras and loads the legal aid document under
 * NetHelper.baseUrl.
 */
package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.retrofit.NetHelper;

/**
 * 法律援助
 */
public class AnYouFangHelpDetail extends BaseWebActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_anyoufang_help_detail;
    }

    /**
     * Overrides reading the extras, so title stays null and only this fixed address is loaded.
     */
    @Override
    public void getData() {
        url = NetHelper.baseUrl + "doc/legal_aid.html";
    }
}
