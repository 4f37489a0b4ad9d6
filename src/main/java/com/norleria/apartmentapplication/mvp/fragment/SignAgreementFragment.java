/*
 * Lists contract documents taken from the fetched orders, one row per document, and opens a tapped
 * document either as a PDF or as a web page. Each page of orders from getSignList is added to
 * mList and converted by setList into MySignContractBean rows. Those rows go to a
 * RefreshLayoutHelper that shares dateList with the adapter. setList compares orders against
 * userId, which getData reads from SpUtil. setListener uses the adapter built in init, so init
 * must run before it. The refresh and load-more callbacks set the helper's mode and then call
 * getList.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.activity.PDFActivity;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.mvp.bean.MySignContractBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.KsIntentToUtils;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignAgreementFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private BaseRvAdapter adapter;
    /**
     * Raw orders from every page loaded so far.
     */
    private List<MouthOrderBean> mList = new ArrayList<>();
    /**
     * Rows derived from each page's orders by setList; this is the list the adapter and helper
     * share.
     */
    private List<MySignContractBean> dateList = new ArrayList<>();
    @BindView(R.id.frg_agreement_rv)
    RecyclerView frgAgreementRv;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    /**
     * Created in setListener; getList reads its page and mode and hands it each page's rows.
     */
    private RefreshLayoutHelper<MySignContractBean> mRefreshLayoutHelper;
    private String role;
    /**
     * Read from the SpUtil key userid; setList compares each order's userid with it to decide
     * which documents the order yields.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.frg_agreement;
    }

    @Override
    public void init() {
        // Each row shows the order id after a label, the document title, and addtime formatted as
        // yyyy-MM-dd HH:mm.
        adapter = new BaseRvAdapter<MySignContractBean>(R.layout.item_sign_agreement, dateList) {
            @Override
            protected void convert(BaseViewHolder helper, MySignContractBean item) {
                helper.setText(R.id.item_sign_agreement_order_id, "订单编号:" + item.getId());
                helper.setText(R.id.item_sign_agreement_order_agreement, item.getName());
                // addtime is in seconds, so "1700000000" becomes 1700000000000 milliseconds before
                // it is formatted.
                helper.setText(R.id.item_sign_agreement_order_time, DateUtil.getDateToString(Long.parseLong(item.getTime()) * 1000, "yyyy-MM-dd HH:mm"));
            }
        };

        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y2));
        frgAgreementRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        frgAgreementRv.setAdapter(adapter);
        adapter.openLoadAnimation();
    }

    @Override
    public void setListener() {
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        // The helper must exist before autoRefresh below, because onRefresh and getList both use
        // it; no_resource_ding_dan_layout is the layout given to it.
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(frgAgreementRv, SignAgreementFragment.this.adapter, dateList, swipeToLoadLayout, R.layout.no_resource_ding_dan_layout);
        mRefreshLayoutHelper.defaultSetting();
        swipeToLoadLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps at positions that dateList does not hold are ignored.
                if (dateList.size() > position) {
                    String pdf = dateList.get(position).getPdf();
                    Bundle bundle = new Bundle();
                    // A URL with "pdf" anywhere in it, such as a path ending in .pdf, opens in
                    // PDFActivity with the row's title; any other URL goes to goKongWeb with an
                    // empty title.
                    if (pdf.contains("pdf")) {
                        Intent intent = new Intent(getActivity(), PDFActivity.class);
                        bundle.putString("title", dateList.get(position).getName());
                        bundle.putString("pdf", pdf);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        KsIntentToUtils.Companion.goKongWeb(getActivity(), "", pdf);
                    }
                }
            }
        });
    }

    @Override
    public void getData() {
        // Both keys default to an empty string; userId must be set before the first page reaches
        // setList, which calls equals on it.
        role = SpUtil.getInstance(getActivity()).getString("rule", "");
        userId = SpUtil.getInstance(getActivity()).getString("userid", "");

    }

    private void getList() {
        Map map = new HashMap<>();
        // Only the helper's page number is sent; all filtering of the results happens on the
        // client in setList.
        map.put("page", mRefreshLayoutHelper.getPage());
        KsNetRequestUtils.Companion.getSignList(getActivity(), map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    try {
                        List<MouthOrderBean> list = new Gson().fromJson(msg.getData().getString("bean"), new TypeToken<List<MouthOrderBean>>() {
                        }.getType());
                        // Mode 0 is handled as a refresh, so mList is cleared before this page is
                        // added; in any other mode, pages accumulate.
                        if (mRefreshLayoutHelper.getMode() == 0) {
                            mList.clear();

                        }
                        mList.addAll(list);
                        // This page's rows are passed; in load-more mode the helper appends them.
                        mRefreshLayoutHelper.refreshLoadResult(setList(list));
                    } catch (Exception e) {
                        // Any exception while parsing or inside setList, such as a non-numeric
                        // qian_overtime, lands here and is reported as an empty page.
                        mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
                    }
                } else {
                    // a failed request ends the refresh too
                    mRefreshLayoutHelper.refreshLoadResult(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Turns one page of orders into display rows, keeping the order of the page and adding at most
     * three rows per order. What an order yields depends on whether its userid equals userId and
     * on its dk_type. Each document is taken from a preferred URL field, with a second field as
     * fallback, and only while qian_overtime (in seconds) is later than the current time in
     * seconds. An order that fails every test adds nothing, so a non-empty page can produce an
     * empty list.
     */
    private List<MySignContractBean> setList(List<MouthOrderBean> bean) {
        List<MySignContractBean> beanList = new ArrayList<>();
        for (int x = 0; x < bean.size(); x++) {
            // Matching branch: the order's userid equals userId.
            if (userId.equals(bean.get(x).getUserid())) {

                // dk_type "3" or "4" yields only the lease contract row, taken from hetong_fang,
                // or from hetong_zu when hetong_fang is empty.
                if ("3".equals(bean.get(x).getDk_type()) || "4".equals(bean.get(x).getDk_type())) {
                    // Both sides are in seconds. With qian_overtime "1700000100" and the clock at
                    // 1700000000 s, the row is added. Once the clock passes that value, the
                    // hetong_zu test fails on the same time check, so the order adds nothing.
                    if (!StringUtils.isEmpty(bean.get(x).getHetong_fang()) && !TextUtils.isEmpty(bean.get(x).getHetong_fang()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                        MySignContractBean signContractBean = new MySignContractBean();
                        signContractBean.setId(bean.get(x).getId());
                        signContractBean.setTime(bean.get(x).getAddtime());
                        signContractBean.setName("《房屋租赁合同》");
                        signContractBean.setPdf(bean.get(x).getHetong_fang());
                        beanList.add(signContractBean);
                    } else if (!StringUtils.isEmpty(bean.get(x).getHetong_zu()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                        MySignContractBean signContractBean = new MySignContractBean();
                        signContractBean.setId(bean.get(x).getId());
                        signContractBean.setTime(bean.get(x).getAddtime());
                        signContractBean.setName("《房屋租赁合同》");
                        signContractBean.setPdf(bean.get(x).getHetong_zu());
                        beanList.add(signContractBean);
                    }
                } else {

                    // Other dk_type values can add three rows: the lease contract, the rent
                    // installment agreement, and the monthly rent payment service agreement. Each
                    // is taken from the first non-empty field of its pair.
                    if (!StringUtils.isEmpty(bean.get(x).getHetong_fang()) && !TextUtils.isEmpty(bean.get(x).getHetong_fang()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                        MySignContractBean signContractBean = new MySignContractBean();
                        signContractBean.setId(bean.get(x).getId());
                        signContractBean.setTime(bean.get(x).getAddtime());
                        signContractBean.setName("《房屋租赁合同》");
                        signContractBean.setPdf(bean.get(x).getHetong_fang());
                        beanList.add(signContractBean);
                    } else if (!StringUtils.isEmpty(bean.get(x).getHetong_zu()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                        MySignContractBean signContractBean = new MySignContractBean();
                        signContractBean.setId(bean.get(x).getId());
                        signContractBean.setTime(bean.get(x).getAddtime());
                        signContractBean.setName("《房屋租赁合同》");
                        signContractBean.setPdf(bean.get(x).getHetong_zu());
                        beanList.add(signContractBean);
                    }

                    // The installment row is tested separately from the lease row. For example, an
                    // order with dk_type "1", only hetong_fang and hetong_dk_qian set, and a
                    // future qian_overtime yields two rows: the lease from hetong_fang and then
                    // the installment agreement from hetong_dk_qian.
                    if (!StringUtils.isEmpty(bean.get(x).getHetong_dk_com()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                        MySignContractBean signContractBean = new MySignContractBean();
                        signContractBean.setId(bean.get(x).getId());
                        signContractBean.setTime(bean.get(x).getAddtime());
                        signContractBean.setName("《房屋租金分期协议》");
                        signContractBean.setPdf(bean.get(x).getHetong_dk_com());
                        beanList.add(signContractBean);
                    } else if (!StringUtils.isEmpty(bean.get(x).getHetong_dk_qian()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                        MySignContractBean signContractBean = new MySignContractBean();
                        signContractBean.setId(bean.get(x).getId());
                        signContractBean.setTime(bean.get(x).getAddtime());
                        signContractBean.setName("《房屋租金分期协议》");
                        signContractBean.setPdf(bean.get(x).getHetong_dk_qian());
                        beanList.add(signContractBean);
                    }

                    // The monthly payment agreement comes from zk_cl_gong, or from zk_cl_kong when
                    // that is empty.
                    if (!StringUtils.isEmpty(bean.get(x).getZk_cl_gong()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                        MySignContractBean signContractBean = new MySignContractBean();
                        signContractBean.setId(bean.get(x).getId());
                        signContractBean.setTime(bean.get(x).getAddtime());
                        signContractBean.setName("《租金月付咨询服务协议》");
                        signContractBean.setPdf(bean.get(x).getZk_cl_gong());
                        beanList.add(signContractBean);
                    } else if (!StringUtils.isEmpty(bean.get(x).getZk_cl_kong()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                        MySignContractBean signContractBean = new MySignContractBean();
                        signContractBean.setId(bean.get(x).getId());
                        signContractBean.setTime(bean.get(x).getAddtime());
                        signContractBean.setName("《租金月付咨询服务协议》");
                        signContractBean.setPdf(bean.get(x).getZk_cl_kong());
                        beanList.add(signContractBean);
                    }
                }
            } else {
                // Non-matching branch: an order whose qian_lid equals "0" is skipped and adds no
                // rows.
                if (StringUtils.equals(bean.get(x).getQian_lid(), "0")) {
                    continue;
                } else {
                    // Here too, dk_type "3" or "4" yields only the lease row, from hetong_fang or
                    // else hetong_zu.
                    if ("3".equals(bean.get(x).getDk_type()) || "4".equals(bean.get(x).getDk_type())) {
                        if (!StringUtils.isEmpty(bean.get(x).getHetong_fang()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                            MySignContractBean signContractBean = new MySignContractBean();
                            signContractBean.setId(bean.get(x).getId());
                            signContractBean.setTime(bean.get(x).getAddtime());
                            signContractBean.setName("《房屋租赁合同》");
                            signContractBean.setPdf(bean.get(x).getHetong_fang());
                            beanList.add(signContractBean);
                        } else if (!StringUtils.isEmpty(bean.get(x).getHetong_zu()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                            MySignContractBean signContractBean = new MySignContractBean();
                            signContractBean.setId(bean.get(x).getId());
                            signContractBean.setTime(bean.get(x).getAddtime());
                            signContractBean.setName("《房屋租赁合同》");
                            signContractBean.setPdf(bean.get(x).getHetong_zu());
                            beanList.add(signContractBean);
                        }
                    } else {

                        // Other dk_type values can add the lease row, the rental consulting
                        // service agreement, and the commitment letter, in that order.
                        if (!StringUtils.isEmpty(bean.get(x).getHetong_fang()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                            MySignContractBean signContractBean = new MySignContractBean();
                            signContractBean.setId(bean.get(x).getId());
                            signContractBean.setTime(bean.get(x).getAddtime());
                            signContractBean.setName("《房屋租赁合同》");
                            signContractBean.setPdf(bean.get(x).getHetong_fang());
                            beanList.add(signContractBean);
                        } else if (!StringUtils.isEmpty(bean.get(x).getHetong_zu()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                            MySignContractBean signContractBean = new MySignContractBean();
                            signContractBean.setId(bean.get(x).getId());
                            signContractBean.setTime(bean.get(x).getAddtime());
                            signContractBean.setName("《房屋租赁合同》");
                            signContractBean.setPdf(bean.get(x).getHetong_zu());
                            beanList.add(signContractBean);
                        }
                        // For example, an order with qian_lid "5", dk_type "2", only hetong_zu,
                        // hetong_fuwu and fd_cl_kong set, and a future qian_overtime yields three
                        // rows: the lease from hetong_zu, the service agreement from hetong_fuwu,
                        // and the commitment letter from fd_cl_kong.
                        if (!StringUtils.isEmpty(bean.get(x).getHetong_fuwu_gong()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                            MySignContractBean signContractBean = new MySignContractBean();
                            signContractBean.setId(bean.get(x).getId());
                            signContractBean.setTime(bean.get(x).getAddtime());
                            signContractBean.setName("《房屋出租咨询服务协议》");
                            signContractBean.setPdf(bean.get(x).getHetong_fuwu_gong());
                            beanList.add(signContractBean);
                        } else if (!StringUtils.isEmpty(bean.get(x).getHetong_fuwu()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                            MySignContractBean signContractBean = new MySignContractBean();
                            signContractBean.setId(bean.get(x).getId());
                            signContractBean.setTime(bean.get(x).getAddtime());
                            signContractBean.setName("《房屋出租咨询服务协议》");
                            signContractBean.setPdf(bean.get(x).getHetong_fuwu());
                            beanList.add(signContractBean);
                        }
                        // The commitment letter comes from fd_cl, or from fd_cl_kong when fd_cl is
                        // empty.
                        if (!StringUtils.isEmpty(bean.get(x).getFd_cl()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                            MySignContractBean signContractBean = new MySignContractBean();
                            signContractBean.setId(bean.get(x).getId());
                            signContractBean.setTime(bean.get(x).getAddtime());
                            signContractBean.setName("《承诺函》");
                            signContractBean.setPdf(bean.get(x).getFd_cl());
                            beanList.add(signContractBean);
                        } else if (!StringUtils.isEmpty(bean.get(x).getFd_cl_kong()) && Long.parseLong(bean.get(x).getQian_overtime()) > System.currentTimeMillis() / 1000) {
                            MySignContractBean signContractBean = new MySignContractBean();
                            signContractBean.setId(bean.get(x).getId());
                            signContractBean.setTime(bean.get(x).getAddtime());
                            signContractBean.setName("《承诺函》");
                            signContractBean.setPdf(bean.get(x).getFd_cl_kong());
                            beanList.add(signContractBean);
                        }
                    }
                }
            }
        }
        // Rows for one order stay together, and the rows of each order follow the page order.
        return beanList;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Switches the helper to load-more before getList reads its page and mode.
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Switches the helper to refresh before getList reads its page and mode; that mode is what
        // makes getList clear mList.
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }
}
