/*
 * Subscriber for the recommendation request that sends what 2 on error, unlike the what 1
 * RecommendDemandCallback sends for a code other than 600, so the handler sees the two failures
 * apart.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler

import com.norleria.apartmentapplication.mvp.bean.MatchUserResult
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class RecommendDemandSubscriber(
    private val handler: Handler,
    private val context: Context,
    private val houseId: String,
    private val page: Int,
    ctx: Context,
    back: OnRequestResultCallBack<MatchUserResult>,
    msg: String
) : ModelSubscriber<MatchUserResult>
    (ctx, back, msg) {

    override fun onError(e: Throwable) {
        super.onError(e)
        handler.sendEmptyMessage(2)
    }
}
