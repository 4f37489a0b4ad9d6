/*
 * Reports an order-cancel reply to a Handler: any object payload yields what 0, and code 600
 * repeats the cancel through KsNetRequestUtils.canclaOrder with the same id. Every other
 * empty-data code yields what 1.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class CancelOrderCallback(private val handler: Handler, private val context: Context, private val id: String) : OnRequestResultCallBack<Any>() {

    override fun analysisArrayData(t: List<Any>?) {

    }

    override fun analysisObjectData(t: Any?) {
        handler.sendEmptyMessage(0)
    }

    override fun dealEmptyData(message: String?, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.canclaOrder(context, id, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }

}
