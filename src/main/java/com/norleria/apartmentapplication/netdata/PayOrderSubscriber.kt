/*
 * Subscriber for the payOrder request; after ModelSubscriber handles an error, what 1 goes to the
 * handler, matching the failure code of PayOrderCallback.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler

import com.norleria.apartmentapplication.mvp.bean.PayResultBean
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class PayOrderSubscriber(
    private val handler: Handler,
    private val context: Context,
    private val map: Map<String, Any>,
    ctx: Context,
    back: OnRequestResultCallBack<PayResultBean>,
    msg: String
) : ModelSubscriber<PayResultBean>(ctx, back, msg) {
    override fun onError(e: Throwable) {
        super.onError(e)
        handler.sendEmptyMessage(1)
    }
}
