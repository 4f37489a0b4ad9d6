/*
 * Shows a pull-to-refresh list of MouthOrderBean orders and pages it through RentListPresenter.
 * init wires the adapter and a RefreshLayoutHelper over the same mList, then triggers an automatic
 * refresh. Each refresh or load-more tells the helper first and then asks the presenter for data.
 * The presenter answers through getList, which formats the rows with the role read in getData and
 * hands them to the helper.
 */
package com.norleria.apartmentapplication.mvp.fragment

import android.support.v7.widget.RecyclerView

import butterknife.BindView

import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.adapter.MyOrderListAdapter
import com.norleria.apartmentapplication.mvp.base.BaseMvpFragment
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.contract.RentListContract
import com.norleria.apartmentapplication.mvp.presenter.RentListPresenter
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper
import com.norleria.apartmentapplication.utils.SpUtil
import com.norleria.apartmentapplication.widget.AppRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class WaitSignOrderFragment : BaseMvpFragment<RentListContract.IRentListView, RentListPresenter>(),
    RentListContract.IRentListView, OnRefreshLoadMoreListener {
    internal var adapter: MyOrderListAdapter? = null
    @BindView(R.id.tenant_act_apply_list_rv)
    lateinit var rv: RecyclerView
    @BindView(R.id.swipe_layout)
    lateinit var swipe: AppRefreshLayout
    /**
     * The same list instance goes to both the adapter and the refresh helper in init.
     */
    private var mList: MutableList<MouthOrderBean> = ArrayList()
    private var mRefreshLayoutHelper: RefreshLayoutHelper<MouthOrderBean>? = null
    private var role: String? = null
    override fun initPresenter(): RentListPresenter {
        return RentListPresenter()
    }

    override fun getData() {
        role = SpUtil.getString(activity, "rule")
    }

    /**
     * Sent unchanged as the second argument of every getRentList call; nothing in this class
     * changes it.
     */
    internal var saixuan: String = "1"
    override fun init() {
        adapter = MyOrderListAdapter(mList)
        adapter!!.openLoadAnimation()
        rv.adapter = adapter
        // Built after the adapter is attached, because it takes both the adapter and mList; the
        // layout id is passed for the helper's no-data state.
        mRefreshLayoutHelper =
            RefreshLayoutHelper(rv, adapter as BaseRvAdapter<*>?, mList, swipe, R.layout.no_resource_ding_dan_layout)
        mRefreshLayoutHelper!!.defaultSetting()
        // This only starts the layout's auto refresh; the request itself is sent from onRefresh
        // through the listener that setListener registers.
        refreshData()
    }

    fun refreshData() {
        swipe!!.autoRefresh()
    }

    override fun setListener() {
        swipe!!.setOnRefreshLoadMoreListener(this)
    }

    override fun getPage(): Int {
        // The page number is kept by the helper, so the value this view reports is whatever the
        // helper's autoRefresh and autoLoadMore calls left there.
        return mRefreshLayoutHelper!!.getPage()
    }

    override fun getList(list: MutableList<MouthOrderBean>?) {
        // A null result still goes to the helper as an empty list, so the refresh or load-more in
        // progress is always concluded.
        if (list == null) {
            mRefreshLayoutHelper!!.refreshLoadResult(ArrayList())
        } else {
            (mPresenter as RentListPresenter).formatData(list, role)
            mRefreshLayoutHelper!!.refreshLoadResult(list)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The helper is told a load-more is under way before the request is sent.
        mRefreshLayoutHelper!!.autoLoadMore()
        mPresenter.getRentList(activity, saixuan)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mRefreshLayoutHelper!!.autoRefresh()

        mPresenter.getRentList(activity, saixuan)
    }

    override fun getLayoutId(): Int {
        return R.layout.tenant_act_apply_list
    }
}
