/*
 * Reads resultcode and resultmsg from a pay token reply and posts message 0 with open_id,
 * pay_token and ftFlag. Missing keys or any exception post 1. On code 600, dealEmptyData calls
 * KsNetRequestUtils.getPayToken again.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import com.google.gson.Gson

class PayTokenCallBack(private val openId: String, private val handler: Handler, private val context: Context, private val orderId: String) : OnRequestResultCallBack<Any>() {
	override fun analysisObjectData(data: Any) {
		try {
			val map = Gson().fromJson(JSON.toJSONString(data),
					Map::class.java) as Map<*, *>?
			if (map != null && map.containsKey("resultcode") && map.containsKey("resultmsg")) {
				// Gson maps JSON numbers to Double, so a numeric resultcode fails this cast and
				// ends in message 1.
				val resultCode = map["resultcode"] as String
				val resultMsg = map["resultmsg"] as String
				val bundle = Bundle()
				val msgToDeal = Message()
				msgToDeal.what = 0
				bundle.putString("open_id", openId)
				// "0000" sets ftFlag "00" and "0001" sets "03"; any other code still sends 0, but
				// without ftFlag.
				if (resultCode == "0000") {
					bundle.putString("ftFlag", "00")
				} else if (resultCode == "0001") {
					bundle.putString("ftFlag", "03")
				}
				bundle.putString("pay_token", resultMsg)
				msgToDeal.data = bundle
				handler.sendMessage(msgToDeal)
			} else {
				handler.sendEmptyMessage(1)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			handler.sendEmptyMessage(1)
		}

	}

	override fun analysisArrayData(data: MutableList<Any>) {
	}

	override fun dealEmptyData(msg: String, code: Int) {
		if (code == 600) {
			KsNetRequestUtils.getPayToken(context, orderId, openId, handler)
		} else {
			handler.sendEmptyMessage(1)
		}

	}
}
