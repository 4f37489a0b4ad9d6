package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;

/**
 * 法律援助
 */
public class AnYouFangHelpDetail extends BaseWebActivity {
    /** The legal-aid page of the app's web server; a run against another server sets it. */
    public static String URL = "http://localhost:8082/doc/legal_aid.html";

    @Override
    public int getLayoutId() {
        return R.layout.act_anyoufang_help_detail;
    }

    @Override
    public void getData() {
        url = URL;
    }
}
