/*
 * Reports a nickname-edit reply: any object payload posts what 0, and code 600 resends the same
 * map through KsNetRequestUtils.editNick. Other empty-data codes post what 1.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import java.util.HashMap

internal class EditNickCallback(private val handler: Handler, private val context: Context, private val map: HashMap<String, Any>)
    : OnRequestResultCallBack<Any>() {

    override fun analysisArrayData(t: List<Any>?) {

    }

    override fun analysisObjectData(t: Any?) {
        handler.sendEmptyMessage(0)
    }

    override fun dealEmptyData(message: String?, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.editNick(context, map, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }

}
