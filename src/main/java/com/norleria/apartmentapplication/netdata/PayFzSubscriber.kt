/*
 * Subscriber for the payFz request that lets ModelSubscriber handle an error first and then sends
 * what 1, the same failure code PayFzCallback uses.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler

import com.norleria.apartmentapplication.mvp.bean.PayResultBean
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class PayFzSubscriber(
    private val handler: Handler,
    private val context: Context,
    private val map: Map<String, Any>,
    ctx: Context,
    back: OnRequestResultCallBack<PayResultBean>,
    msg: String
) : ModelSubscriber<PayResultBean>(ctx, back, msg) {
    override fun onError(e: Throwable) {
        super.onError(e)
        // The handler hears of the error only after the base handling has run.
        handler.sendEmptyMessage(1)
    }
}
