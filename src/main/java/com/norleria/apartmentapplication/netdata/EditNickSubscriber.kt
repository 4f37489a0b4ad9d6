/*
 * Wraps the nickname-edit stream and, once the base class has handled an error, posts Handler
 * message what 1, the failure code EditNickCallback also sends.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import java.util.HashMap

internal class EditNickSubscriber : ModelSubscriber<Any> {
    private val handler: Handler
    private val context: Context
    /**
     * It is typed as HashMap<*, *>, with unknown key and value types, and is only stored, not
     * read, in this class.
     */
    private val map: HashMap<*, *>

    constructor(handler: Handler, context: Context, map: HashMap<*, *>, baseContext: Context?,
                callBack: OnRequestResultCallBack<Any>?, msg: String?) : super(baseContext, callBack, msg) {
        this.handler = handler
        this.context = context
        this.map = map
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        handler.sendEmptyMessage(1)
    }
}
