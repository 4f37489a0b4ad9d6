/*
 * Reports an unfavorite reply as Handler message what 1102, whose arg1 carries a status and whose
 * Bundle "msg" holds text for display. Success uses arg1 200 and a fixed message, and code 600
 * repeats the request with the same id.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class FavCancelHouseCallback(private val handler: Handler, private val context: Context, private val id: String)
    : OnRequestResultCallBack<Any>() {

    override fun analysisArrayData(t: List<Any>) {

    }

    override fun analysisObjectData(s: Any) {
        val message = Message()
        message.what = 1102
        message.arg1 = 200
        val bundle = Bundle()
        bundle.putString("msg", "取消收藏成功")
        message.data = bundle
        handler.sendMessage(message)
    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.favCancleHouse(context, id, handler)
        } else if (code != 200) {
            val message1 = Message()
            message1.what = 1102
            message1.arg1 = code
            val bundle = Bundle()
            bundle.putString("msg", message)
            message1.data = bundle
            handler.sendMessage(message1)
        }
    }

}
