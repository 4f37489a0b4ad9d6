/*
 * Shows a pull-to-refresh, paged list of orders whose status filter is "3". init connects a
 * MyOrderListAdapter and a RefreshLayoutHelper to the same mList and then starts a refresh. Each
 * refresh or load-more callback notifies the helper and then asks the presenter for the list with
 * saixuan. Results come back through getList, where the presenter formats them with the stored
 * role before the helper applies them.
 */
package com.norleria.apartmentapplication.mvp.fragment

import android.support.v7.widget.RecyclerView

import butterknife.BindView

import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.adapter.MyOrderListAdapter
import com.norleria.apartmentapplication.mvp.base.BaseMvpFragment
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.contract.RentListContract
import com.norleria.apartmentapplication.mvp.presenter.RentListPresenter
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper
import com.norleria.apartmentapplication.utils.SpUtil
import com.norleria.apartmentapplication.widget.AppRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

class HonourOrderFragment : BaseMvpFragment<RentListContract.IRentListView, RentListPresenter>()
    , RentListContract.IRentListView, OnRefreshLoadMoreListener {


    @BindView(R.id.tenant_act_apply_list_rv)
    lateinit var rv: RecyclerView
    @BindView(R.id.swipe_layout)
    lateinit var swipe: AppRefreshLayout
    private val mList: MutableList<MouthOrderBean> = ArrayList()
    private var mRefreshLayoutHelper: RefreshLayoutHelper<MouthOrderBean>? = null
    internal var adapter: MyOrderListAdapter? = null
    private var role: String? = null
    /**
     * Sent unchanged with every request from onRefresh and onLoadMore; the sibling order fragments
     * differ only in this value.
     */
    internal var saixuan = "3"// 订单状态筛选条件


    override fun getData() {
        // Read from the "rule" preference key; in this class it is used only as the argument to
        // formatData.
        role = SpUtil.getString(activity, "rule")
    }

    override fun initPresenter(): RentListPresenter {
        return RentListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.tenant_act_apply_list
    }


    override fun init() {
        adapter = MyOrderListAdapter(mList)
        adapter!!.openLoadAnimation()
        rv.adapter = adapter
        // The helper gets the same mList that the adapter wraps, so the rows it applies show
        // through the adapter.
        mRefreshLayoutHelper = RefreshLayoutHelper(rv, adapter, mList, swipe, R.layout.no_resource_ding_dan_layout)
        mRefreshLayoutHelper!!.defaultSetting()
        refreshData()
    }


    fun refreshData() {
        // Only starts the refresh; the request itself is made in onRefresh when the layout fires
        // its callback.
        swipe.autoRefresh()
    }

    override fun setListener() {
        swipe.setOnRefreshLoadMoreListener(this)
    }

    override fun getPage(): Int {
        return mRefreshLayoutHelper!!.getPage()
    }

    override fun getList(list: List<MouthOrderBean>?) {

        if (list == null) {
            // A null result still reaches the helper, as an empty list.
            mRefreshLayoutHelper!!.refreshLoadResult(ArrayList())
        } else {
            mPresenter.formatData(list, role)
            mRefreshLayoutHelper!!.refreshLoadResult(list)
        }

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mRefreshLayoutHelper!!.autoLoadMore()
        mPresenter.getRentList(activity, saixuan)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The helper is notified before the request is sent; the response arrives later through
        // getList.
        mRefreshLayoutHelper!!.autoRefresh()
        mPresenter.getRentList(activity, saixuan)
    }
}
