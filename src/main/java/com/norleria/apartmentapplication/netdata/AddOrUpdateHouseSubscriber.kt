/*
 * Wraps the add-or-update-house request stream and turns any error into Handler message what 1.
 * That is the same code AddOrUpdateHouseCallback sends for failed server codes.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class AddOrUpdateHouseSubscriber : ModelSubscriber<String> {
    private val handler: Handler
    private val context: Context
    private val bean: AddHouseBean

    constructor(handler: Handler, context: Context, bean: AddHouseBean, baseContext: Context?, callBack: OnRequestResultCallBack<String>?,
                msg: String?) : super(baseContext, callBack, msg) {
        this.handler = handler
        this.context = context
        this.bean = bean
    }

    override fun onError(e: Throwable) {
        // The base class handles the error first, and only then is the failure posted.
        super.onError(e)
        handler.sendEmptyMessage(1)
    }
}
