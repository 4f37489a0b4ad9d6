/*
 * Pairs a view with a nested presenter. The presenter's getList fetches a page of MouthOrderBean
 * for a filter, and its getMonthPlan and getPlan fetch detail lists that the view gets back
 * through showMonthPlan and showPlan, each with an index.
 */
package com.norleria.apartmentapplication.mvp.contract

import android.content.Context

import com.norleria.apartmentapplication.mvp.base.IBaseView
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.bean.RePayListBean
import com.norleria.apartmentapplication.mvp.bean.RepayPlanDetailBean

interface RepayContract : IBaseView {
    fun showList(list: List<MouthOrderBean>?)
    fun showMonthPlan(t: List<RepayPlanDetailBean>, index: Int)
    fun showPlan(t: List<RePayListBean>?, index: Int)

    interface Presneter {
        fun getList(context: Context, saixuan: String, page: Int)
        fun getMonthPlan(context: Context, id: String, index: Int)
        fun getPlan(context: Context, g_id: String, index: Int)
    }
}
