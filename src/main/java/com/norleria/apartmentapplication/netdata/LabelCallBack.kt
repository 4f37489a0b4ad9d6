/*
 * Posts the label list to the Handler as JSON under "list" with message 0; empty replies send 1
 * whatever their code, and object replies send nothing.
 */
package com.norleria.apartmentapplication.netdata

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.mvp.bean.LabelBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class LabelCallBack(private val handler: Handler) : OnRequestResultCallBack<LabelBean>() {

    override fun analysisObjectData(data: LabelBean) {

    }

    /**
     * No filtering or ordering is applied; every element is serialized as received.
     */
    override fun analysisArrayData(data: MutableList<LabelBean>) {
        val msg = Message()
        val bundle = Bundle()
        bundle.putString("list", JSON.toJSONString(data))
        msg.data = bundle
        msg.what = 0
        handler.sendMessage(msg)
    }

    override fun dealEmptyData(msg: String, code: Int) {
        handler.sendEmptyMessage(1)
    }
}
