/*
 * Sends the recommendations for one house and page to the handler as what 0, with JSON text under
 * "result". Code 600 repeats getRecommendDemand with the same houseId and page; other codes send
 * what 1.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message

import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.mvp.bean.MatchUserBean
import com.norleria.apartmentapplication.mvp.bean.MatchUserResult
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class RecommendDemandCallback(private val handler: Handler, private val context: Context, private val houseId: String, private val page: Int) :
    OnRequestResultCallBack<MatchUserResult>() {

    override fun analysisArrayData(t: MutableList<MatchUserResult>) {

    }

    override fun analysisObjectData(t: MatchUserResult?) {
        val bundle = Bundle()
        val result = try {
            if (t != null) {
                // Only the first value of t.list is read, cast to MatchUserBean, and its
                // memberAskDOS values become a JSON array. An empty t.list makes list[0] throw,
                // and the catch turns that into "", so the caller still gets what 0 with an empty
                // string, as it does for a null t.
                val list = ArrayList(t.list.values)
                val list1 = ArrayList((list[0] as MatchUserBean).memberAskDOS.values)
                JSON.toJSONString(list1)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        bundle.putString("result", result)
        val msg = Message()
        msg.data = bundle
        msg.what = 0
        handler.sendMessage(msg)
    }

    override fun dealEmptyData(message: String, code: Int) {
        if (code == 600) {
            KsNetRequestUtils.getRecommendDemand(context, houseId, page, handler)
        } else {
            handler.sendEmptyMessage(1)
        }
    }
}
