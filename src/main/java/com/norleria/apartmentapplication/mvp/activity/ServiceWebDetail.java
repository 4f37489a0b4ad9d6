/*
 * Sets the inherited title and url fields for a web page screen, here the registration agreement
 * page, and names the layout it inflates.
 */
package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.retrofit.NetHelper;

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
        // Plain concatenation, so the address is correct only if NetHelper.baseUrl ends with a
        // slash.
        url = NetHelper.baseUrl + "doc/register_protocol.html";
    }
}
