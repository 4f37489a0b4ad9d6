/*
 * Reports an add-or-update-house reply to a Handler: message what 2 for code 200 and what 1 for
 * other codes. Object and array payloads are ignored.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

internal class AddOrUpdateHouseCallback(private val handler: Handler, private val context: Context,
                                        private val bean: AddHouseBean) : OnRequestResultCallBack<String>() {

    override fun analysisArrayData(t: List<String>) {

    }

    override fun analysisObjectData(s: String) {

    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 200) {
            handler.sendEmptyMessage(2)
        } else if (code == 600) {
            // Code 600 resends the same bean with the same handler, so the result arrives later
            // through a new callback.
            KsNetRequestUtils.addOrUpdateHouse(context, bean, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }

}
