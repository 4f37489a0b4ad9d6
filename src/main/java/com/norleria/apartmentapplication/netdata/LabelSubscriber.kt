/*
 * Wraps ModelSubscriber for the label request and sends message 1 to the handler after
 * ModelSubscriber has handled a failed request.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.mvp.bean.LabelBean
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class LabelSubscriber : ModelSubscriber<LabelBean> {

    private var handler: Handler? = null
    private var context: Context? = null

    /**
     * context goes to ModelSubscriber, and mContext is kept in the context field.
     */
    constructor(handler: Handler, mContext: Context, context: Context, resultCallBack: OnRequestResultCallBack<LabelBean>, tag: String) : super(context, resultCallBack, tag) {
        this.handler = handler
        this.context = mContext
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        handler!!.sendEmptyMessage(1)
    }

}
