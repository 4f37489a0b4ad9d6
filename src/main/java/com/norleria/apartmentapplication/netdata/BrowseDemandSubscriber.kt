/*
 * Wraps ModelSubscriber for the browse-demand request and keeps the handler, page, house id and a
 * second context alongside it. On a failed request it lets ModelSubscriber handle the error first,
 * then sends message 2 to the handler.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.mvp.bean.MatchBrowseResult
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class BrowseDemandSubscriber : ModelSubscriber<MatchBrowseResult> {
    private var mContext: Context? = null
    private var houseId: String? = null
    private var page: Int = 0
    private var handler: Handler? = null

    /**
     * context is passed to ModelSubscriber, while mContext is kept in this class.
     */
    constructor(handler: Handler, mContext: Context, houseId: String?, page: Int, context: Context, resultCallBack: OnRequestResultCallBack<MatchBrowseResult>, tag: String) : super(context, resultCallBack, tag) {
        this.handler = handler
        this.houseId = houseId
        this.page = page
        this.mContext = mContext
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        handler!!.sendEmptyMessage(2)
    }

}
