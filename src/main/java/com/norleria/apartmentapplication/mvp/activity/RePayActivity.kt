/*
 * Shows a paged, pull-to-refresh list of plan rows and fills in each row's details as later
 * presenter replies arrive. Refresh and load-more ask the presenter for a page. showList turns
 * each returned MouthOrderBean into a RePayPlanListBean and hands the batch to the
 * RefreshLayoutHelper. For rows with dk_type "1" or "3" it then requests details, which
 * showMonthPlan or showPlan write into dataList by row index before redrawing the adapter. A
 * receiver for the "repay" action restarts the refresh while the activity lives.
 */
package com.norleria.apartmentapplication.mvp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout

import butterknife.BindView

import com.alibaba.fastjson.JSON
import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.adapter.RePayAdapter
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.bean.RePayListBean
import com.norleria.apartmentapplication.mvp.bean.RePayPlanListBean
import com.norleria.apartmentapplication.mvp.bean.RepayPlanDetailBean
import com.norleria.apartmentapplication.mvp.contract.RepayContract
import com.norleria.apartmentapplication.mvp.presenter.RepayPresenter
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper
import com.norleria.apartmentapplication.utils.StringUtils
import com.norleria.apartmentapplication.widget.AppRefreshLayout
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.HashMap

class RePayActivity : BaseMvpActivity<RepayContract, RepayPresenter>(), RepayContract, OnRefreshLoadMoreListener {
    override fun initPresenter(): RepayPresenter = RepayPresenter()

    @BindView(R.id.landlord_frg_repay_rv)
    lateinit var landlordFrgRepayRv: RecyclerView
    @BindView(R.id.repay_swipe)
    lateinit var swipeToLoadLayout: AppRefreshLayout
    @BindView(R.id.act_about_us_back)
    lateinit var actAboutUsBack: LinearLayout
    /**
     * The single list shared by the adapter and the helper; showList looks up its new rows here
     * after refreshLoadResult, and the detail callbacks write into it by index.
     */
    private val dataList: MutableList<RePayPlanListBean> = ArrayList()
    internal var adapter: RePayAdapter? = null

    internal var mRefreshLayoutHelper: RefreshLayoutHelper<RePayPlanListBean>? = null

    override fun init() {
        adapter = RePayAdapter(dataList)
        adapter!!.openLoadAnimation()
        mRefreshLayoutHelper = RefreshLayoutHelper(this.landlordFrgRepayRv, adapter as BaseRvAdapter<RePayPlanListBean>, dataList, swipeToLoadLayout, R.layout.no_resource_taxes_layout)
        mRefreshLayoutHelper!!.defaultSetting()
        val map = HashMap<String, Int>()
        map["bottom_decoration"] = resources.getDimensionPixelOffset(R.dimen.y20)
        landlordFrgRepayRv.addItemDecoration(RecyclerViewSpacesItemDecoration(map))
        landlordFrgRepayRv.adapter = adapter
        /**
         * 注册广播
         */
        registerReceiver = RePayBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction("repay")
        // Registered here and unregistered in onDestroy; any broadcast with action "repay" pulls
        // the list to refresh again.
        this.registerReceiver(registerReceiver, filter)
    }

    override fun setListener() {
        // getData is empty, so this auto refresh, reaching onRefresh, is what loads the first
        // page.
        swipeToLoadLayout.autoRefresh()
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this)
        findViewById<LinearLayout>(R.id.act_about_us_back).setOnClickListener { this.finish() }
    }

    override fun getData() {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is read only after this helper call, so the request uses whatever page the call
        // leaves set.
        mRefreshLayoutHelper!!.autoLoadMore()
        mPresenter.getList(mContext, "6", mRefreshLayoutHelper!!.page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Same order as onLoadMore: let the helper set the page first, then request it.
        mRefreshLayoutHelper!!.autoRefresh()
        mPresenter.getList(mContext, "6", mRefreshLayoutHelper!!.page)
    }

    override fun showList(t: List<MouthOrderBean>?) {
        if (t == null) {
            // A null reply still reaches the helper, as an empty list, so it gets a result either
            // way.
            mRefreshLayoutHelper!!.refreshLoadResult(ArrayList())
        } else {
            val list: MutableList<MouthOrderBean> = java.util.ArrayList()
            list.addAll(t)
            val list1: MutableList<RePayPlanListBean> = java.util.ArrayList()
            val size = list.size
            for (i in 0 until size) {
                val bean = RePayPlanListBean()
                // house is parsed only when it is not a String: fastjson writes it back to JSON
                // text and Gson reads that into a HouseDetailBean.
                if (list[i].house !is String) {
                    val houseDetailBean: HouseDetailBean? = Gson().fromJson(JSON.toJSONString(list[i].house), HouseDetailBean::class.java)
                    if (houseDetailBean != null) {
                        val area = houseDetailBean!!.districtName
                        val road = houseDetailBean.street
                        val address = houseDetailBean.houseName
                        val houseNu = houseDetailBean.houseDetailDO
                        // The address joins district, street, house name and street number with no
                        // separators; only the street number goes through stringToNotNull.
                        bean!!.address = area + road + address + StringUtils.stringToNotNull(houseNu.streetNumber)
                    }
                }
                bean!!.id = list[i].id
                bean!!.dk_type = list[i].dk_type
                bean!!.shengxiao = list[i].shengxiao
                bean!!.zujin = list[i].zujin
                bean!!.yajin = list[i].yajin
                // Only dk_type "3" rows take their period from zu; "1" rows get theirs later in
                // showMonthPlan as the entry count.
                if (list[i].dk_type=="3"){
                    bean!!.period = list[i].zu
                }
                list1.add(bean)
            }
            mRefreshLayoutHelper!!.refreshLoadResult(list1)
            // Each row's position in dataList is passed along so that showMonthPlan and showPlan can
            // write their result into dataList at that same index.
            for (bean in list1) {
                // Identity comparison finds this exact object in dataList; a row the helper did
                // not add gets index -1 and no detail request.
                val index = dataList.indexOfFirst { it === bean }
                if (index < 0) continue
                if (bean.dk_type=="1"){
                    mPresenter.getMonthPlan(mContext, bean.id, index)
                } else if (bean.dk_type=="3"){
                    mPresenter.getPlan(mContext, bean.id, index)
                }
            }
        }
    }

    /**
     * For a dk_type "1" row, sets period to the number of entries and money to the sum of their
     * principal values, e.g. "100.5" and "200" give 300.5, shown as "300.50".
     */
    override fun showMonthPlan(t: List<RepayPlanDetailBean>, index: Int) {
        this.dataList[index]!!.list = t
        this.dataList[index]!!.period = t.size.toString()
        val size = t.size
        var all = 0.0
        for (i in 0 until size) {
            all += t[i]!!.principal.toDouble()
        }
        this.dataList[index]!!.money = String.format("%.2f", all)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * A null reply leaves the row as it was but still redraws. Otherwise each entry is numbered
     * from 1 in order as its period, so three entries get "1", "2", "3".
     */
    override fun showPlan(t: List<RePayListBean>?, index: Int) {
        if (t!=null){
            this.dataList[index]!!.listBeans = t
            val size = this.dataList[index]!!.listBeans.size
            for (i in 0 until size) {
                this.dataList[index]!!.listBeans[i]!!.period = (i + 1).toString()
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.landlord_frg_repay
    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when init
        // did not run; the catch keeps onDestroy from failing on that.
        try {
            this.unregisterReceiver(registerReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 广播接收器
     */
    inner class RePayBroadcastReceiver : BroadcastReceiver() {
        /**
         * As an inner class it reaches the activity's refresh layout directly.
         */
        override fun onReceive(context: Context, intent: Intent) {
            swipeToLoadLayout.autoRefresh()
        }
    }

    /**
     * Null until init creates and registers it; onDestroy unregisters this same instance.
     */
    var registerReceiver: RePayBroadcastReceiver? = null
}
