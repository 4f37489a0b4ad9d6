/*
 * Reports a favorite reply as Handler message what 1101, with arg1 holding the status and a Bundle
 * "msg" string. Success uses arg1 200, and code 600 repeats the request with the same id.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class FavHouseCallback(private val handler: Handler, private val context: Context, private val id: String)
    : OnRequestResultCallBack<Any>() {

    override fun analysisArrayData(t: List<Any>) {

    }

    override fun analysisObjectData(s: Any) {
        val message = Message()
        message.what = 1101
        message.arg1 = 200
        val bundle = Bundle()
        bundle.putString("msg", "收藏成功")
        message.data = bundle
        handler.sendMessage(message)
    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.favHouse(context, id, handler)
        } else if (code != 200) {
            val message1 = Message()
            message1.what = 1101
            message1.arg1 = code
            val bundle = Bundle()
            bundle.putString("msg", "收藏失败")
            message1.data = bundle
            handler.sendMessage(message1)
        }
    }

}
