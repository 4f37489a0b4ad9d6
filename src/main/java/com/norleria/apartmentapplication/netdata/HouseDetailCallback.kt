/*
 * Delivers a house-detail bean to a Handler as a Serializable under "detail" in message what 0. An
 * empty reply posts what 1 unless its code is 200 or 600.
 */
package com.norleria.apartmentapplication.netdata

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack
import java.io.Serializable

internal class HouseDetailCallback(private val handler: Handler) : OnRequestResultCallBack<HouseDetailBean>() {


    override fun analysisArrayData(t: List<HouseDetailBean>) {

    }

    override fun analysisObjectData(houseDetailsBean: HouseDetailBean) {
        val message = Message()
        message.what = 0
        val bundle = Bundle()
        bundle.putSerializable("detail", houseDetailsBean as Serializable)
        message.data = bundle
        handler.sendMessage(message)
    }

    override fun dealEmptyData(message: String, code: Int) {
        // Codes 200 and 600 post nothing here, and 600 does not repeat the request, so the handler
        // receives no message for them.
        if (code != 600 && code != 200) {
            handler.sendEmptyMessage(1)
        }
    }
}
