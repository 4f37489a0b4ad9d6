/*
 * Handles a role-change reply by saving the returned user details to shared preferences and then
 * posting what 0. Code 600 repeats the request with the same map, and other empty codes post what
 * 1.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.mvp.bean.UserInfoDetailBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import com.norleria.apartmentapplication.utils.SpUtil

internal class ChangeRoleCallback(private val context: Context, private val handler: Handler, private val map: Map<String, Any>)
    : OnRequestResultCallBack<UserInfoDetailBean>() {

    override fun analysisArrayData(t: List<UserInfoDetailBean>) {

    }

    override fun analysisObjectData(userInfoBean: UserInfoDetailBean) {
        SpUtil.putSharedPreferencesObj(context, userInfoBean)
        // The rule value is also stored under its own key, and it is written before the success
        // message is sent.
        SpUtil.putSharedPreferencesString(context, "rule", userInfoBean.rule)
        handler.sendEmptyMessage(0)
    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.changeRole(context, map, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }


}
