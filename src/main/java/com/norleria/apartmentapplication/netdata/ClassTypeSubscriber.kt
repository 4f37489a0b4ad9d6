/*
 * Wraps ModelSubscriber for the house class request; after ModelSubscriber handles an error it
 * sends message 1 to the handler.
 */
package com.norleria.apartmentapplication.netdata

import android.content.Context
import android.os.Handler
import com.norleria.apartmentapplication.mvp.bean.HouseClassBean
import com.norleria.apartmentapplication.retrofit.ModelSubscriber
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack

class ClassTypeSubscriber : ModelSubscriber<HouseClassBean> {
	private var mContext: Context? = null
	private var handler: Handler? = null

	/**
	 * mContext goes to ModelSubscriber and context is kept in the mContext field.
	 */
	constructor(context: Context, handler: Handler, mContext: Context, resultCallBack: OnRequestResultCallBack<HouseClassBean>, tag: String) : super(mContext, resultCallBack, tag) {
		this.mContext = context
		this.handler = handler
	}

	override fun onError(e: Throwable) {
		super.onError(e)
		handler!!.sendEmptyMessage(1)
	}
}
