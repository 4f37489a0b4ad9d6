/*
 * Wraps ModelSubscriber for the pay token request, keeping handler, order id, open id and a second
 * context; after ModelSubscriber handles an error it sends message 1 to the handler.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class PayTokenSubscriber : ModelSubscriber<Any> {
	private var mContext: Context? = null
	private var orderId: String? = null
	private var openId: String? = null
	private var handler: Handler? = null

	/**
	 * context goes to ModelSubscriber, while mContext is kept here.
	 */
	constructor(handler: Handler, mContext: Context, openId: String?, orderId: String?, context: Context, resultCallBack: OnRequestResultCallBack<Any>, tag: String) : super(context, resultCallBack, tag) {

		this.handler = handler
		this.orderId = orderId
		this.openId = openId
		this.mContext = mContext
	}

	override fun onError(e: Throwable) {
		super.onError(e)
		handler!!.sendEmptyMessage(1)
	}
}
