/*
 * Wraps the order-cancel stream and, after the base class handles an error, posts Handler message
 * what 1, which is CancelOrderCallback's failure code.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class CancelOrderSubscriber : ModelSubscriber<Any> {
    private val handler: Handler
    private val context: Context
    private val id: String

    /**
     * Of the three stored values, only the handler is read in this class.
     */
    constructor(handler: Handler, context: Context, id: String, baseContext: Context?,
                callBack: OnRequestResultCallBack<Any>?, msg: String?) : super(baseContext, callBack, msg) {
        this.handler = handler
        this.context = context
        this.id = id
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        handler.sendEmptyMessage(1)
    }
}
