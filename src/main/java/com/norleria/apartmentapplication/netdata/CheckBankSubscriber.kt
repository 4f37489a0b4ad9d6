/*
 * Wraps the bank-binding check stream; after the base class handles an error, it posts Handler
 * message what 1, the failure code CheckBankCallback also uses.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class CheckBankSubscriber : ModelSubscriber<CheckBindingBankBean> {
    private val handler: Handler
    private val context: Context

    /**
     * The handler and context come first, and the remaining three arguments go straight to
     * ModelSubscriber.
     */
    constructor(handler: Handler, context: Context, baseContext: Context?,
                callBack: OnRequestResultCallBack<CheckBindingBankBean>?, msg: String?) : super(baseContext, callBack, msg) {
        this.handler = handler
        this.context = context
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        handler.sendEmptyMessage(1)
    }
}
