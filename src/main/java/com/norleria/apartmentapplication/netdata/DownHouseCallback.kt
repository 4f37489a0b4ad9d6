/*
 * Reports a house status-change reply: an object payload posts what 0, and code 600 repeats the
 * request with the same id and status. Any other empty-data code sends no message.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class DownHouseCallback(private val handler: Handler, private val context: Context, private val id: String, private val status: String)
    : OnRequestResultCallBack<String>() {

    override fun analysisArrayData(t: List<String>) {

    }

    override fun analysisObjectData(s: String) {
        handler.sendEmptyMessage(0)
    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.downHouse(context, id, status, handler)
        }
    }
}
