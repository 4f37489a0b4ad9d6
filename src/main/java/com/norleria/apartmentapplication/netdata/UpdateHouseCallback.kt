/*
 * Reports a house update only through dealEmptyData: code 200 sends what 0, code 600 sends
 * updateHouse again with the same map, and any other code sends what 1.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler

import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class UpdateHouseCallback(private val handler: Handler, private val context: Context, private val map: Map<String, Any>) :
    OnRequestResultCallBack<String>() {
    /**
     * Both analysis methods are empty, so a reply carrying data sends no message to the handler.
     */
    override fun analysisArrayData(t: MutableList<String>) {

    }

    override fun analysisObjectData(t: String) {

    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 200) {
            handler.sendEmptyMessage(0)
        } else if (code == 600) {
            KsNetRequestUtils.updateHouse(context, map, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }
}
