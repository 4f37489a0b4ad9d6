/*
 * Filters a browse-demand result into a JSON list of demands and posts it to the Handler.
 * analysisObjectData always sends message 0, with an empty "result" string when data is null or
 * parsing throws. dealEmptyData sends 1, except for code 600, where it calls
 * KsNetRequestUtils.getBrowseDemand again with the stored context, house id, page and handler.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.mvp.bean.MatchBrowseBean
import com.norleria.apartmentapplication.mvp.bean.MatchBrowseResult
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class BrowseDemandCallBack(private val handler: Handler, context: Context, private val houseId: String, private val page: Int) : OnRequestResultCallBack<MatchBrowseResult>() {

    private var mContext: Context? = context

    override fun analysisObjectData(data: MatchBrowseResult?) {
        var result = ""
        try {
            if (data != null) {
                val values = ArrayList<MatchBrowseBean>(data.list.values)
                val rentalDemandList = ArrayList<RentalDemandBean>()
                for (bean in values) {
                    // Kept only when memberAskDOS exists, has user_info and a memberId other than
                    // 0; e.g. an entry with memberId 0 is dropped even if user_info is set.
                    if (null != bean.memberAskDOS) {
                        if (null != bean.memberAskDOS.user_info && bean.memberAskDOS.memberId != 0) {
                            rentalDemandList.add(bean.memberAskDOS)
                        }
                    }
                }
                result = JSON.toJSONString(rentalDemandList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bundle = Bundle()
        bundle.putString("result", result)
        val msg = Message()
        msg.data = bundle
        msg.what = 0
        handler.sendMessage(msg)
    }

    override fun analysisArrayData(data: MutableList<MatchBrowseResult>) {
    }

    override fun dealEmptyData(msg: String, code: Int) {


        if (code == 600) {
            KsNetRequestUtils.getBrowseDemand(mContext!!, houseId, page, handler!!)
        } else {
            handler.sendEmptyMessage(1)
        }

    }
}
