/*
 * Extracts openid from an object reply. With an empty orderId it posts open_id as message 0;
 * otherwise it passes orderId and openid to KsNetRequestUtils.getPayToken. A missing or empty
 * openid posts 1. dealEmptyData calls KsNetRequestUtils.getOpenId again on code 600 and posts 1
 * for other codes.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import com.norleria.apartmentapplication.utils.StringUtils
import com.google.gson.Gson

class OpenIdCallBack(private val orderId: String, private val handler: Handler, private val context: Context) : OnRequestResultCallBack<Any>() {
	override fun analysisObjectData(data: Any) {
		try {
			// Round-tripped through fastjson and Gson into a map; a non-String openid makes the
			// cast throw, which posts 1.
			val map = Gson().fromJson(JSON.toJSONString(data),
					Map::class.java) as Map<*, *>?
			if (map != null && map.containsKey("openid") && !StringUtils.isEmpty("" + map["openid"])) {
				if (orderId.isEmpty()) {
					val msgToDeal = Message()
					msgToDeal.what = 0
					val bundle = Bundle()
					bundle.putString("open_id", map["openid"] as String)
					msgToDeal.data = bundle
					handler.sendMessage(msgToDeal)
				} else {
					KsNetRequestUtils.getPayToken(context, orderId, map["openid"] as String, handler)
				}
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
			KsNetRequestUtils.getOpenId(context, orderId, handler)
		} else {
			handler.sendEmptyMessage(1)
		}

	}
}
