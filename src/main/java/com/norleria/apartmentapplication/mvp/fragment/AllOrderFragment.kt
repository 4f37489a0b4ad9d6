/*
 * Shows a paged, pull-to-refresh list of MouthOrderBean items fetched through RentListPresenter
 * with a fixed filter. The adapter and a RefreshLayoutHelper share one backing list. Refresh and
 * load-more callbacks update the helper first and then ask the presenter for data. Results return
 * through getList.
 */
package com.norleria.apartmentapplication.mvp.fragment

import android.support.v7.widget.RecyclerView

import butterknife.BindView

import com.chad.library.adapter.base.BaseViewHolder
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

class AllOrderFragment : BaseMvpFragment<RentListContract.IRentListView, RentListPresenter>(), RentListContract.IRentListView, OnRefreshLoadMoreListener {
    @BindView(R.id.tenant_act_apply_list_rv)
    lateinit var rv: RecyclerView
    @BindView(R.id.swipe_layout)
    lateinit var swipe: AppRefreshLayout
    /**
     * Created in init, so every method that dereferences it with !! must run after init.
     */
    private var mRefreshLayoutHelper: RefreshLayoutHelper<MouthOrderBean>? = null
    /**
     * Backing list shared by the adapter and the helper, so the helper's changes are what the
     * RecyclerView shows.
     */
    private val mList = mutableListOf<MouthOrderBean>()
    internal var adapter: MyOrderListAdapter? = null
    // Order filter sent with the rent list request
    internal var saixuan = "0"
    /**
     * Read in getData through SpUtil under the key "rule", then passed to formatData with every
     * non-null result.
     */
    private var role: String? = null
    override fun getData() {
        role = SpUtil.getString(activity, "rule")
    }

    override fun initPresenter(): RentListPresenter {
        return RentListPresenter()
    }

    override fun init() {
        adapter = MyOrderListAdapter(mList)
        adapter!!.openLoadAnimation()
        rv.adapter = adapter
        // The helper gets the same list and adapter, plus the layout to show when there are no
        // items.
        mRefreshLayoutHelper = RefreshLayoutHelper<MouthOrderBean>(rv, adapter as BaseRvAdapter<MouthOrderBean>, mList, swipe, R.layout.no_resource_ding_dan_layout)
        mRefreshLayoutHelper!!.defaultSetting()
        // Goes through the refresh layout rather than the presenter, so the first load follows the
        // same path as a manual pull in onRefresh.
        refreshData()
    }

    override fun getLayoutId(): Int {
        return R.layout.tenant_act_apply_list
    }

    override fun setListener() {
        swipe.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Page state lives only in the helper; the fragment keeps no counter of its own.
     */
    override fun getPage(): Int {
        return mRefreshLayoutHelper!!.getPage()
    }

    override fun getList(list: List<MouthOrderBean>?) {
        // A null result still gets an empty list, so the helper completes the pending refresh or
        // load-more.
        if (list == null) {
            mRefreshLayoutHelper!!.refreshLoadResult(mutableListOf<MouthOrderBean>())
        } else {
            // formatData receives the list before the helper does, so the helper is handed the
            // list only after that call returns.
            mPresenter!!.formatData(list, role)
            mRefreshLayoutHelper!!.refreshLoadResult(list)
        }
    }

    /**
     * The helper is updated before the request so its page state is set by the time the request
     * runs.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mRefreshLayoutHelper!!.autoLoadMore()
        mPresenter!!.getRentList(activity, saixuan)
    }

    fun refreshData() {
        swipe.autoRefresh()
    }

    /**
     * Same order as load-more: update the helper, then request with the same filter.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mRefreshLayoutHelper!!.autoRefresh()
        mPresenter!!.getRentList(activity, saixuan)
    }
}
