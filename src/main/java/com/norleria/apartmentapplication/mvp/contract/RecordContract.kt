/*
 * Declares a view callback that receives a possibly null list of RecordBean, plus a nested
 * presenter that loads one page of records.
 */
package com.norleria.apartmentapplication.mvp.contract

import android.content.Context

import com.norleria.apartmentapplication.mvp.base.IBaseView
import com.norleria.apartmentapplication.mvp.bean.RecordBean

interface RecordContract : IBaseView {
    fun result(t: List<RecordBean>?)

    interface Presenter {
        fun getList(context: Context, page: Int)
    }
}
