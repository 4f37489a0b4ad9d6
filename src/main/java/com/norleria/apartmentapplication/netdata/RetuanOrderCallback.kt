/*
 * Any object result, null included, sends what 0 without being read. Code 600 repeats retuanOrder
 * with the same id; every other code sends what 1.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler

import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class RetuanOrderCallback(private val handler: Handler, private val context: Context, private val id: String) :
    OnRequestResultCallBack<Any>() {
    override fun analysisArrayData(t: MutableList<Any>?) {

    }

    override fun analysisObjectData(t: Any?) {
        handler.sendEmptyMessage(0)
    }

    override fun dealEmptyData(message: String?, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.retuanOrder(context, id, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }
}
