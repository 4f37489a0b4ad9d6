package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;

/**
 * 注册使用协议
 */
public class ServiceWebDetail extends BaseWebActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_service_web_detail;
    }

    @Override
    public void getData() {
        title = "注册使用协议";
        url = "http://apartment.example/doc/register_protocol.html";
    }
}
