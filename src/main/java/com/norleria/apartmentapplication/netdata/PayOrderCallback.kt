/*
 * Turns the reply to the payOrder request into Handler messages: what 0 carries the prepay id
 * under "result" and the order id under "order_id", and what 1 reports failure. CommomData.orderId
 * is set first, before parsing can fail. List results send nothing.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.data.CommomData
import com.norleria.apartmentapplication.mvp.bean.PayResultBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

import org.json.JSONException
import org.json.JSONObject

class PayOrderCallback(private val handler: Handler, private val context: Context, private val map: Map<String, Any>) :
    OnRequestResultCallBack<PayResultBean>() {
    override fun analysisArrayData(t: MutableList<PayResultBean>) {

    }

    override fun analysisObjectData(t: PayResultBean) {
        try {
            CommomData.orderId = t.order_id
            // fastjson writes paydata back to text and org.json reads it again, so the "prepay_id"
            // key can be tested; without that key the caller gets what 1.
            val jsonObject = JSONObject(JSON.toJSONString(t.paydata))
            if (jsonObject.has("prepay_id")) {
                val bundle = Bundle()
                bundle.putString("result", jsonObject.optString("prepay_id"))
                bundle.putString("order_id", t.order_id)
                val msg = Message()
                msg.what = 0
                msg.data = bundle
                handler.sendMessage(msg)
            } else {
                handler.sendEmptyMessage(1)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            handler.sendEmptyMessage(1)
        }
    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 600) {
            // Code 600 sends the same request again with the same map and handler, so one payment
            // may take several attempts; any other code sends what 1.
            KsNetRequestUtils.payOrder(context, map, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }
}
