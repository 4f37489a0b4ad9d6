/*
 * Works the same way as the all-orders fragment but sends the filter value "5": a paged
 * MouthOrderBean list driven by RentListPresenter. A RefreshLayoutHelper and the adapter share one
 * backing list. Refresh or load-more first updates the helper and then calls the presenter, and
 * getList feeds the results back into the helper.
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

class CancleOrderFragment : BaseMvpFragment<RentListContract.IRentListView, RentListPresenter>(), RentListContract.IRentListView, OnRefreshLoadMoreListener {

    @BindView(R.id.tenant_act_apply_list_rv)
    lateinit var rv: RecyclerView
    @BindView(R.id.swipe_layout)
    lateinit var swipe: AppRefreshLayout
    /**
     * Created in init; getPage, getList, onRefresh and onLoadMore all assume it is set.
     */
    private var mRefreshLayoutHelper: RefreshLayoutHelper<MouthOrderBean>? = null
    /**
     * One list instance backs both the adapter and the helper.
     */
    private val mList = mutableListOf<MouthOrderBean>()
    internal var adapter: MyOrderListAdapter? = null
    // Order filter sent with the rent list request
    internal var saixuan = "5"
    /**
     * Filled in getData from SpUtil's "rule" entry and handed to formatData for each non-null
     * list.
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
        // The helper takes this fragment's list, the adapter, the refresh layout and the
        // empty-state layout.
        mRefreshLayoutHelper = RefreshLayoutHelper<MouthOrderBean>(rv, adapter as BaseRvAdapter<MouthOrderBean>, mList, swipe, R.layout.no_resource_ding_dan_layout)
        mRefreshLayoutHelper!!.defaultSetting()
        // The initial load goes through the refresh layout, so it reaches the presenter through
        // onRefresh.
        refreshData()
    }

    override fun getLayoutId(): Int {
        return R.layout.tenant_act_apply_list
    }

    override fun setListener() {
        swipe.setOnRefreshLoadMoreListener(this)
    }

    /**
     * The page number comes from the helper's state.
     */
    override fun getPage(): Int {
        return mRefreshLayoutHelper!!.getPage()
    }

    /**
     * A null response is turned into an empty list so the helper still ends the current load.
     */
    override fun getList(list: List<MouthOrderBean>?) {
        if (list == null) {
            mRefreshLayoutHelper!!.refreshLoadResult(mutableListOf<MouthOrderBean>())
        } else {
            // formatData is called before the helper receives the list.
            mPresenter!!.formatData(list, role)
            mRefreshLayoutHelper!!.refreshLoadResult(list)
        }
    }

    /**
     * The helper is advanced before the presenter request is issued.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mRefreshLayoutHelper!!.autoLoadMore()
        mPresenter!!.getRentList(activity, saixuan)
    }
    /**
     * Starts a refresh from code, sharing the path of a user's pull.
     */
    fun refreshData(){
        swipe.autoRefresh()
    }
    /**
     * The helper is reset first, then the filtered list is requested.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mRefreshLayoutHelper!!.autoRefresh()
        mPresenter!!.getRentList(activity, saixuan)
    }
}
