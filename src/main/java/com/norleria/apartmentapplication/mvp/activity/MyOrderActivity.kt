/*
 * Hosts the order list screen, with one fragment per order state under matching XTabLayout tabs in
 * a ViewPager. getData fills two parallel lists, six fragments and six tab titles in the same
 * positions, and init hands both to MyFragmentPagerAdapter. The tab listener stores the selected
 * position in index, and every resume after the first calls showIndex to refresh that fragment.
 * checkBank asks KsNetRequestUtils for the bound bank card. From the reply it opens
 * BankDetailsActivity, LoanSignActivity or TenantBindingBankActivity, and each of them gets the
 * order id as signId.
 */
package com.norleria.apartmentapplication.mvp.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import butterknife.OnClick

import com.androidkun.xtablayout.XTabLayout
import com.norleria.apartmentapplication.R
import com.norleria.apartmentapplication.mvp.adapter.MyFragmentPagerAdapter
import com.norleria.apartmentapplication.mvp.base.BaseActivity
import com.norleria.apartmentapplication.mvp.bean.CheckBindingBankBean
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean
import com.norleria.apartmentapplication.mvp.fragment.AllOrderFragment
import com.norleria.apartmentapplication.mvp.fragment.CancleOrderFragment
import com.norleria.apartmentapplication.mvp.fragment.HonourOrderFragment
import com.norleria.apartmentapplication.mvp.fragment.ReturnOrderFragment
import com.norleria.apartmentapplication.mvp.fragment.WaitPayOrderFragment
import com.norleria.apartmentapplication.mvp.fragment.WaitSignOrderFragment
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils
import com.norleria.apartmentapplication.utils.IntentUtils
import com.norleria.apartmentapplication.utils.SpUtil
import com.norleria.apartmentapplication.utils.StringUtils

class MyOrderActivity : BaseActivity() {

    /**
     * Position of the last selected tab, which showIndex uses to pick the fragment to refresh; it
     * stays 0 until a tab is selected, so the first page is refreshed by default.
     */
    internal var index: Int = 0
    /**
     * False only until the first onResume ends, so the refresh is skipped on the first resume and
     * runs on every later one.
     */
    internal var isfirst = false

    override fun getLayoutId(): Int {
        return R.layout.activity_my_order
    }

    /**
     * Entry i must match tabList entry i and the cast for i in showIndex, for example 0
     * AllOrderFragment and 5 CancleOrderFragment, or that cast throws ClassCastException.
     */
    internal var fragments: MutableList<Fragment> = ArrayList()
    override fun getData() {
        fragments.add(AllOrderFragment())
        fragments.add(WaitSignOrderFragment())
        fragments.add(WaitPayOrderFragment())
        fragments.add(HonourOrderFragment())
        fragments.add(ReturnOrderFragment())
        fragments.add(CancleOrderFragment())

        tabList.add("全部")
        tabList.add("待签约")
        tabList.add("待付款")
        tabList.add("履约中")
        tabList.add("退租")
        tabList.add("已失效")
    }

    /**
     * Tab titles, in the same order as fragments.
     */
    internal var tabList: MutableList<String> = ArrayList()
    override fun init() {
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, tabList, fragments)

        findViewById<ViewPager>(R.id.act_order_vp).setAdapter(adapter)
        // Keeps one page on each side of the current one alive, so neighbouring fragments stay
        // created while paging.
        findViewById<ViewPager>(R.id.act_order_vp).setOffscreenPageLimit(1)
        findViewById<XTabLayout>(R.id.act_order_tab).setupWithViewPager(findViewById<ViewPager>(R.id.act_order_vp))


    }

    override fun setListener() {
        findViewById<XTabLayout>(R.id.act_order_tab).setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {

                // Stored so a later onResume refreshes this tab's fragment rather than the first
                // one.
                index = tab.position
                findViewById<ViewPager>(R.id.act_order_vp).currentItem = index

            }

            override fun onTabReselected(tab: XTabLayout.Tab) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {
            }
        })
    }

    /**
     * Closes the screen on a back click; any other id falls through the when with no effect.
     */
    @OnClick(R.id.act_my_order_back)
    fun onclicks(v: View) {
        when (v.id) {
            R.id.act_my_order_back -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(isfirst){
            showIndex()
        }
        isfirst=true
    }

    fun showIndex() {
        // The size check keeps index inside the list; for example, index 3 with six fragments
        // casts fragments[3] to HonourOrderFragment and calls refreshData on it.
        if (fragments.size > index) {
            when (index) {
                0 -> (fragments[index] as (AllOrderFragment)).refreshData()
                1 -> (fragments[index] as (WaitSignOrderFragment)).refreshData()
                2 -> (fragments[index] as (WaitPayOrderFragment)).refreshData()
                3 -> (fragments[index] as (HonourOrderFragment)).refreshData()
                4 -> (fragments[index] as (ReturnOrderFragment)).refreshData()
                5 -> (fragments[index] as (CancleOrderFragment)).refreshData()
            }
        }
    }

    /**
     * Shows progress, then KsNetRequestUtils.checkBank answers through this Handler, which is
     * bound to the calling thread's looper; the progress is dismissed first on every reply,
     * whatever its what code.
     */
    fun checkBank(detail: MouthOrderBean) {
        showProgress()
        KsNetRequestUtils.checkBank(mContext, object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                dismissProgress()
                when (msg.what) {
                    0 -> {
                        try {
                            val bankBean = msg.data.getParcelable<CheckBindingBankBean?>("bank_bean")
                            // A card counts as bound only when the bean exists and its bankNumber
                            // is non-empty; otherwise the user is sent to bind one, with the same
                            // signId.
                            if (bankBean != null && !StringUtils.isEmpty(bankBean.bankNumber)) {
                                // Without a projectId only the bank details are shown; with one,
                                // the card data is cached and loan signing starts.
                                if (StringUtils.isEmpty(detail.projectId)) {
                                    var bundle = Bundle()
                                    bundle.putString("signId", detail.id)
                                    IntentUtils.startActivity(
                                        mContext,
                                        BankDetailsActivity::class.java, bundle
                                    )
                                } else {
                                    // Number, type and phone are saved under bankno, banktype and
                                    // bankphone before LoanSignActivity starts, because its bundle
                                    // carries only signId.
                                    SpUtil.putSharedPreferencesString(
                                        mContext,
                                        "bankno",
                                        bankBean.bankNumber
                                    )
                                    SpUtil.putSharedPreferencesString(
                                        mContext,
                                        "banktype",
                                        bankBean.bankType
                                    )
                                    SpUtil.putSharedPreferencesString(
                                        mContext,
                                        "bankphone",
                                        bankBean.bankPhone
                                    )
                                    var bundle = Bundle()
                                    bundle.putString("signId", detail.id)
                                    IntentUtils.startActivity(
                                        mContext,
                                        LoanSignActivity::class.java, bundle
                                    )
                                }
                            } else {
                                IntentUtils.startActivity(
                                    mContext,
                                    TenantBindingBankActivity::class.java, Bundle().apply { putString("signId", detail.id) }
                                )

                            }
                        } catch (e: Exception) {
                            // Any exception while reading the bean or navigating is printed and
                            // swallowed, so the user stays on this screen with the progress
                            // already dismissed.
                            e.printStackTrace()
                        }
                    }
                    // A what of 1 goes straight to card binding without reading any bean.
                    1 -> {
                        IntentUtils.startActivity(
                            mContext,
                            TenantBindingBankActivity::class.java, Bundle().apply { putString("signId", detail.id) }
                        )
                    }
                }
            }
        })
    }
}
