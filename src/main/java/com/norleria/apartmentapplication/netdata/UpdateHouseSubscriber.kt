/*
 * Subscriber for the house update; after ModelSubscriber handles an error, what 1 goes to the
 * handler, the failure code UpdateHouseCallback also uses.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler

import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class UpdateHouseSubscriber(
    private val handler: Handler,
    private val context: Context,
    private val map: Map<String, Any>,
    ctx: Context,
    back: OnRequestResultCallBack<String>,
    msg: String
) :
    ModelSubscriber<String>(
        ctx, back, msg
    ) {
    override fun onError(e: Throwable) {
        super.onError(e)
        handler.sendEmptyMessage(1)
    }
}
