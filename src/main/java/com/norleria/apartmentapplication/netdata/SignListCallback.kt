/*
 * Sends the sign list to the handler as JSON text under "bean" with what 0. Object results are
 * ignored, and codes other than 600 send what 1.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class SignListCallback(private val handler: Handler, private val context: Context, private val map: Map<String, Any>) :
    OnRequestResultCallBack<MouthOrderBean>() {
    override fun analysisArrayData(t: MutableList<MouthOrderBean>) {
        val msg = Message()
        val bundle = Bundle()
        // fastjson writes the whole list as one JSON array, so an empty list still arrives as what
        // 0 with "[]".
        bundle.putString("bean", JSON.toJSONString(t))
        msg.what = 0
        msg.data = bundle
        handler.sendMessage(msg)
    }

    override fun analysisObjectData(t: MouthOrderBean) {
    }

    override fun dealEmptyData(message: String, code: Int) {
        // The same map and handler are reused, so the new request asks for the same list.
        if (code == 600) {
            // code 600: send the request again
            KsNetRequestUtils.getSignList(context, map, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }
}
