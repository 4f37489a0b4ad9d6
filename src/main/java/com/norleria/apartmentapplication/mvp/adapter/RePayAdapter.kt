/*
 * Shows a list of repayment plans, one card per plan, with a row for each instalment. For each
 * plan, convert reads dk_type to choose between a rental schedule, built by setPlan from
 * listBeans, and a loan schedule, built by setMonthPlan from list. Each row is a freshly inflated
 * item_repay_detail view appended to the card's ll_show_periods container. A row's status text and
 * colours come from its status field and from comparing its due time with the current clock. Only
 * rows shown as payable get a click action: the loan path opens RePayDetailActivity and the rental
 * path calls KsIntentToUtils.goPay.
 */
package com.norleria.apartmentapplication.mvp.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.activity.RePayDetailActivity
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.bean.RePayListBean
import com.norleria.apartmentapplication.mvp.bean.RePayPlanListBean
import com.norleria.apartmentapplication.mvp.bean.RepayPlanDetailBean
import com.norleria.apartmentapplication.utils.DateUtil
import com.norleria.apartmentapplication.utils.KsIntentToUtils
import com.norleria.apartmentapplication.utils.StringUtils

class RePayAdapter(data: List<RePayPlanListBean>?) :
    BaseRvAdapter<RePayPlanListBean>(R.layout.item_repay,data) {

    override fun convert(helper: BaseViewHolder?, item: RePayPlanListBean?) {
        helper?.itemView?.let { v ->
            val llShowPeriods = v.findViewById<LinearLayout>(R.id.ll_show_periods)
            val tvAddress = v.findViewById<TextView>(R.id.item_repay_address)
            val tvMoney = v.findViewById<TextView>(R.id.item_repay_money)
            val tvPeriod = v.findViewById<TextView>(R.id.item_repay_period)
            val tvMoneyTitle = v.findViewById<TextView>(R.id.tv_repay_money_title)
            val tvPeriodTitle = v.findViewById<TextView>(R.id.tv_repay_period_title)
            item?.let {
                tvAddress.text = StringUtils.stringToNotNull(it.address)
                // Clearing first matters because holders are recycled, so the container may still
                // hold rows from a plan bound earlier. Any dk_type other than "3" or "1" adds no
                // rows and sets none of the four labels.
                llShowPeriods.removeAllViews()
                when (it.dk_type) {
                    "3" -> {
                        tvMoneyTitle.text = "起租日"
                        tvPeriodTitle.text = "租期"
                        tvMoney.text = if (StringUtils.isEmpty(it.shengxiao)) ""
                        else DateUtil.getDateToString(it.shengxiao,"yyyy-MM-dd")
                        // For rentals, period is shown as a count of months, and shengxiao is
                        // formatted as a date.
                        tvPeriod.text = "${it.period}个月"

                        it.listBeans?.let { list ->
                            llShowPeriods.removeAllViews()
                            list.forEachIndexed { index, data ->
                                setPlan(llShowPeriods,data,it.zujin,it.yajin,list.size==index+1)
                            }
                        }
                    }
                    "1" -> {
                        tvMoneyTitle.text = "借款金额"
                        tvPeriodTitle.text = "借款期数"
                        // A period of "-1" is shown as blank rather than as "-1期".
                        tvPeriod.text = if (it.period == "-1") "" else "${it.period}期"
                        tvMoney.text = if (StringUtils.isEmpty(it.money)) "" else "￥${it.money}"
                        // The plan's period (total count) and id are passed to every row so that
                        // the detail screen can receive them.
                        it.list?.let { list ->
                            llShowPeriods.removeAllViews()
                            list.forEach { data ->
                                setMonthPlan(llShowPeriods,data,it.period,it.id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one loan-instalment row and appends it to ll. Because each row is newly inflated, a
     * click listener is attached only in the payable branches, and no stale listener can carry
     * over from another row.
     */
    fun setMonthPlan(ll: LinearLayout, bean: RepayPlanDetailBean, period: String, id: String) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_repay_detail, null)
        val tvStatue = view.findViewById<TextView>(R.id.item_repay_detail_statue)
        val tvMoneyDetail = view.findViewById<TextView>(R.id.item_repay_detail_money_detail)
        val tvTotal = view.findViewById<TextView>(R.id.item_repay_detail_total)
        val tvTime = view.findViewById<TextView>(R.id.item_repay_detail_time)
        val tvPeriod = view.findViewById<TextView>(R.id.item_repay_detail_period)
        tvPeriod.text = "${bean.periods}期"
        tvTime.text = bean.intentDate
        tvTotal.text = bean.sumAmount
        // The interest is treated as absent when it is empty or parses to exactly 0.0. A
        // non-numeric interest gives null, not 0.0, so it takes the else branch and is printed
        // as-is.
        if (StringUtils.isEmpty(bean.interest) || bean.interest.toDoubleOrNull() == 0.0) {
            tvMoneyDetail.text = "本金" + bean.principal
        } else {
            tvMoneyDetail.text = when {
                // The overdue part is left out only when overdue parses to 0.0. An empty or
                // non-numeric overdue value gives null and is printed. For example, principal
                // "1000", interest "12.5" and overdue "0" give "本金1000+利息12.5".
                bean.overdue.toDoubleOrNull() == 0.0 -> "本金" + bean.principal + "+利息" + bean.interest
                else -> "本金" + bean.principal + "+利息" + bean.interest + "+\n逾期金额" + bean.overdue
            }
        }
        when {
            // An empty projectStatus is shown as not yet due. Any status other than empty, "0",
            // "1", "2" or "3" keeps the status text from the layout.
            StringUtils.isEmpty(bean.projectStatus) -> {
                tvStatue.text = "未到期"
                tvStatue.setTextColor(mContext.resources.getColor(R.color.text_hint))
                tvStatue.background = null
            }
            bean.projectStatus == "0" -> {
                tvStatue.text = "还款中"
                tvStatue.setTextColor(mContext.resources.getColor(R.color.text_hint))
                tvStatue.background = null
            }
            bean.projectStatus == "1" -> {
                tvStatue.text = "已还清"
                tvStatue.setTextColor(mContext.resources.getColor(R.color.text_hint))
                tvStatue.background = null
            }
            bean.projectStatus == "2" -> {
                tvStatue.text = "已逾期，去还款"
                tvStatue.setOnClickListener {
                    val intent = Intent(mContext, RePayDetailActivity::class.java)
                    // These extras carry the row's amounts, date and period numbers, plus the
                    // plan's id and total period count, to the repayment detail screen.
                    val bu = Bundle().apply {
                        putString("id", id)
                        putString("total", bean.sumAmount)
                        putString("date", bean.intentDate)
                        putString("period", bean.periods.toString() ?: "")
                        putString("periodTotal", period)
                        putString("principal", bean.principal)
                        putString("interest", bean.interest)
                        putString("overDue", bean.overdue)
                    }
                    intent.putExtras(bu)
                    mContext.startActivity(intent)
                }
                tvStatue.setTextColor(mContext.resources.getColor(R.color.white))
                tvStatue.background = mContext.resources.getDrawable(R.drawable.shape_login_bt_allow_bg)
            }
            bean.projectStatus == "3" -> {
                // payable when the due date lies between now and 15 days ahead
                if (DateUtil.getStringToDate(bean.intentDate,"yyyy-MM-dd")<=(System.currentTimeMillis()/1000)+1296000&&DateUtil.getStringToDate(bean.intentDate,"yyyy-MM-dd")>=System.currentTimeMillis()/1000){
                    tvStatue.text = "去还款"
                    tvStatue.setOnClickListener {
                        val intent = Intent(mContext, RePayDetailActivity::class.java)
                        val bu = Bundle().apply {
                            putString("id", id)
                            putString("total", bean.sumAmount)
                            putString("date", bean.intentDate)
                            putString("period", bean.periods.toString() ?: "")
                            putString("periodTotal", period.toString() ?: "")
                            putString("principal", bean.principal)
                            putString("interest", bean.interest)
                            putString("overDue", bean.overdue)
                        }
                        intent.putExtras(bu)
                        mContext.startActivity(intent)
                    }
                    tvStatue.setTextColor(mContext.resources.getColor(R.color.white))
                    tvStatue.background = mContext.resources.getDrawable(R.drawable.shape_login_bt_allow_bg)
                }else{
                    tvStatue.text = "未到期"
                    tvStatue.setTextColor(mContext.resources.getColor(R.color.text_hint))
                    tvStatue.background = null
                }
            }
        }
        ll.addView(view)
    }

    /**
     * Builds one rental-instalment row. The status comes from paystatus and from where payaddtime
     * falls relative to now and one week ahead. The click handler then decides from the status
     * text whether to start payment.
     */
    fun setPlan(ll: LinearLayout,bean: RePayListBean,zujin:String,yajin:String,last:Boolean) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_repay_detail, null)
        val tvStatue = view.findViewById<TextView>(R.id.item_repay_detail_statue)
        val tvMoneyDetail = view.findViewById<TextView>(R.id.item_repay_detail_money_detail)
        val tvTotal = view.findViewById<TextView>(R.id.item_repay_detail_total)
        val tvTime = view.findViewById<TextView>(R.id.item_repay_detail_time)
        val tvPeriod = view.findViewById<TextView>(R.id.item_repay_detail_period)
        val viewBottom = view.findViewById<View>(R.id.ll_bottom)
        tvPeriod.text = bean.period.toString() + "期"
        // payaddtime is handled as epoch seconds: it is formatted here and converted with toLong
        // below. A non-numeric value makes toLong throw NumberFormatException.
        tvTime.text = DateUtil.getDateToString(bean.payaddtime,"yyyy-MM-dd")
        tvTotal.text = "￥"+bean.paymoney
        // A deposit appears in the breakdown only when ordertype is "0". Every other order type
        // shows rent alone.
        tvMoneyDetail.text = if (bean.ordertype=="0") "租金" + zujin+ "+押金" + yajin  else "租金" + zujin
        val nowTime = System.currentTimeMillis()/1000
        // A week ahead: 7 × 24 × 60 × 60 = 604800 seconds.
        val nowWeek = nowTime+7*24*60*60
        val startTime = bean.payaddtime.toLong()
        when {
            bean.paystatus == "1" -> {
                tvStatue.text = "已交租"
                tvStatue.setTextColor(mContext.resources.getColor(R.color.text_hint))
                tvStatue.background = null
            }
            // With nowTime = 1000000, nowWeek is 1604800. A startTime of 2000000 is not yet due,
            // 1500000 is payable, and 900000 is overdue. A paystatus other than "0" or "1" leaves
            // the layout's default status text.
            bean.paystatus == "0" -> {
                when {
                    // A row is not yet due while its start time lies beyond the coming week,
                    // payable within it, and overdue (still payable) once its start has passed.
                    startTime>nowWeek -> {
                        tvStatue.text = "未到期"
                        tvStatue.setTextColor(mContext.resources.getColor(R.color.text_hint))
                        tvStatue.background = null
                    }
                    nowWeek>=startTime&&startTime>=nowTime -> {
                        tvStatue.text = "去交租"
                        tvStatue.setTextColor(mContext.resources.getColor(R.color.white))
                        tvStatue.background = mContext.resources.getDrawable(R.drawable.shape_login_bt_allow_bg)
                    }
                    startTime<nowTime -> {
                        tvStatue.text = "已逾期，去交租"
                        tvStatue.setTextColor(mContext.resources.getColor(R.color.white))
                        tvStatue.background = mContext.resources.getDrawable(R.drawable.shape_login_bt_allow_bg)
                    }
                }
            }
        }
        if (last) viewBottom.visibility =View.GONE else viewBottom.visibility =View.VISIBLE
        // The listener is attached to every row but acts only when the current text is one of the
        // two payable labels. Paid and not-yet-due rows therefore do nothing on tap, and changing
        // those label strings would also change which rows respond.
        tvStatue.setOnClickListener {
            val text = tvStatue.text
            if (text=="去交租"||text=="已逾期，去交租"){
                // The order is keyed by the instalment's g_id and carries this row's paymoney as
                // pay_price, together with the plan-level rent and deposit.
                val mouthOrder = MouthOrderBean().apply {
                    id = bean.g_id
                    this.zujin = zujin
                    this.yajin = yajin
                    this.pay_price = bean.paymoney
                }
                KsIntentToUtils.goPay(mContext,mouthOrder,"1")
            }
        }
        ll.addView(view)
    }

}
