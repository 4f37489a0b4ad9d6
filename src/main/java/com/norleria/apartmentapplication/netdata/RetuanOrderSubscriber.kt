package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler

import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class RetuanOrderSubscriber(
    private val context: Context,
    private val handler: Handler,
    private val id: String,
    ctx: Context,
    back: OnRequestResultCallBack<Any>,
    msg: String
) :
    ModelSubscriber<Any>(
        ctx, back, msg
    ) {
    /**
     * As with the other subscribers here, an error reaches the handler as what 1, the failure code
     * of the callback.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        handler.sendEmptyMessage(1)
    }
}
