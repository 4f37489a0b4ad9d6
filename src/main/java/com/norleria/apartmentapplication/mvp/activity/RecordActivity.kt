/*
 * Shows a tenant's payment records in a paged, pull-to-refresh list and opens a detail screen for
 * a tapped record. init builds the adapter over mList, and setListener then wraps the list,
 * adapter and refresh layout in a RefreshLayoutHelper and starts the first refresh. Each refresh
 * or load-more asks the presenter for the helper's current page. The presenter answers through
 * result, which hands the rows back to the helper.
 */
package com.norleria.apartmentapplication.mvp.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout

import butterknife.BindView

import com.chad.library.adapter.base.BaseViewHolder
import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter
import com.norleria.apartmentapplication.mvp.bean.RecordBean
import com.norleria.apartmentapplication.mvp.contract.RecordContract
import com.norleria.apartmentapplication.mvp.presenter.RecordPresenter
import com.norleria.apartmentapplication.utils.DateUtil
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper
import com.norleria.apartmentapplication.utils.ToastUtil
import com.norleria.apartmentapplication.widget.AppRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RecordActivity : BaseMvpActivity<RecordContract, RecordPresenter>(),
        RecordContract, OnRefreshLoadMoreListener {

    override fun initPresenter(): RecordPresenter = RecordPresenter()

    /**
     * Backing list shared by the adapter and the refresh helper; it is the list that click
     * positions index into.
     */
    private val mList = ArrayList<RecordBean>()
    private var adapter: BaseRvAdapter<RecordBean>? = null
    private var mRefreshLayoutHelper: RefreshLayoutHelper<RecordBean>? = null

    @BindView(R.id.tenant_act_record_rv)
    lateinit var tenantActRecordRv: RecyclerView
    @BindView(R.id.swipeToLoadLayout)
    lateinit var swipeToLoadLayout: AppRefreshLayout


    override fun getLayoutId(): Int = R.layout.act_trading_record

    override fun getData() {
    }

    override fun init() {
        // Each row shows the amount with a yuan sign and the pay time formatted as a day.
        adapter = object : BaseRvAdapter<RecordBean>(R.layout.item_trading_record, mList) {
            override fun convert(helper: BaseViewHolder, item: RecordBean) {
                helper.setText(R.id.item_trading_record_money, "¥" + item.paymoney)
                // paytime is in seconds
                helper.setText(R.id.item_trading_record_time, DateUtil.getDateToString(item.paytime.toLong()*1000,"yyyy-MM-dd"))
            }
        }

        // Adds bottom spacing of the y2 dimension between rows.
        tenantActRecordRv.addItemDecoration(RecyclerViewSpacesItemDecoration(hashMapOf("bottom_decoration" to this@RecordActivity.resources.getDimensionPixelOffset(R.dimen.y2))))
        adapter!!.openLoadAnimation()
        tenantActRecordRv.adapter = adapter!!
    }

    override fun setListener() {
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this)
        // Needs the adapter built in init; if init has not run first, a null adapter is passed.
        mRefreshLayoutHelper = RefreshLayoutHelper(tenantActRecordRv, adapter, mList, swipeToLoadLayout, R.layout.no_resource_ding_dan_layout)
        mRefreshLayoutHelper!!.defaultSetting()
        // Triggers the first onRefresh through the listener registered above, so that registration
        // must come before this call.
        swipeToLoadLayout.autoRefresh()

        // Records without qian have no detail to show, so they only get a toast. Records with qian
        // pass every value as a string, and a null amount would arrive as the text "null".
        adapter!!.setOnItemClickListener { adapter, view, i ->
            if (mList[i].qian !=null){
                val intent = Intent(this@RecordActivity, TenantRecordingDetail::class.java)
                val bundle = Bundle()
                bundle.putString("id", mList[i].order_id)
                bundle.putString("yajin", "${mList[i].qian.yajin}")
                bundle.putString("zujin", "${mList[i].qian.zujin}")
                bundle.putString("paymoney", "${mList[i].paymoney}")
                bundle.putString("payType", mList[i].paytype)
                // paytime is passed as the raw seconds string, not formatted.
                bundle.putString("payTime", mList[i].paytime)
                intent.putExtras(bundle)
                startActivity(intent)
            }else{
                ToastUtil.toastMsg(this@RecordActivity, "无相关信息")
            }
        }

        findViewById<LinearLayout>(R.id.tenant_act_record_back).setOnClickListener {
            this@RecordActivity.finish()
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The helper is updated first, so the page read on the next line is its value after that
        // update.
        mRefreshLayoutHelper!!.autoLoadMore()
        mPresenter.getList(mContext,mRefreshLayoutHelper!!.page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mRefreshLayoutHelper!!.autoRefresh()
        mPresenter.getList(mContext,mRefreshLayoutHelper!!.page)
    }

    override fun result(t: List<RecordBean>?) {
        // A null response is turned into an empty list, so the helper always receives a list.
        if (t == null) mRefreshLayoutHelper!!.refreshLoadResult(arrayListOf<RecordBean>())
        else mRefreshLayoutHelper!!.refreshLoadResult(t)
    }

}
