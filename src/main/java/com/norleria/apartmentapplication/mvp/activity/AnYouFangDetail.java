package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;

/**
 * 网页详情: extras "title" and "url", as goKongWeb passes them
 */
public class AnYouFangDetail extends BaseWebActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_anyoufang_detail;
    }
}
