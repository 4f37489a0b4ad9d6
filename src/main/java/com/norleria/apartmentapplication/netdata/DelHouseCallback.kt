/*
 * Reports a house-deletion reply: an object payload posts Handler message what 0, and code 600
 * repeats the deletion with the same id. Other empty-data codes post nothing, so the handler gets
 * no message for them.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class DelHouseCallback(private val handler: Handler, private val context: Context, private val id: String)
    : OnRequestResultCallBack<String>() {

    override fun analysisArrayData(t: List<String>) {

    }

    override fun analysisObjectData(s: String) {
        handler.sendEmptyMessage(0)
    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.delHouse(context, id, handler)
        }
    }
}
