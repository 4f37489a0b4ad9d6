/*
 * Sets the inherited title and url fields for a web page screen, here the e-signature service
 * agreement, and names the layout it inflates.
 */
package com.norleria.apartmentapplication.mvp.activity;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.retrofit.NetHelper;

/**
 * 电子签名服务协议(签约确认弹窗中的协议链接)
 */
public class SignWebDetailActivity extends BaseWebActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_web_detail;
    }

    @Override
    public void getData() {
        title = "电子签名服务协议";
        // The page is chosen by the file query parameter, so showing another document only needs a
        // different file name.
        url = NetHelper.baseUrl + "Landlord/Apino/get_hetong_kong?file=e_signature_protocol.html";
    }
}
