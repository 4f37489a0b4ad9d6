/*
 * Turns the reply to the payFz request into Handler messages: what 0 carries a Bundle with the
 * prepay id under "result" and the order id under "order_id", and what 1 reports failure. The
 * order id is saved to CommomData before the pay data is read, so it is kept even when parsing
 * then fails. Only object results count; list results send nothing.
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

class PayFzCallback(private val handler: Handler, private val context: Context, private val map: Map<String, Any>) :
    OnRequestResultCallBack<PayResultBean>() {
    override fun analysisArrayData(t: MutableList<PayResultBean>) {

    }

    override fun analysisObjectData(t: PayResultBean) {
        try {
            CommomData.orderId = t.order_id
            // paydata is turned into JSON text with fastjson and parsed again with org.json so the
            // "prepay_id" key can be tested; a paydata without it, such as an empty object, sends
            // what 1.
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
        // Every code other than 600 ends the request with what 1.
        if (code == 600) {
            // Code 600 re-sends through payFz with the same map and handler.
            KsNetRequestUtils.payFz(context, map, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }
}
