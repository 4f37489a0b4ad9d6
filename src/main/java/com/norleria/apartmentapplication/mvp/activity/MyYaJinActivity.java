/*
 * Lists MyYaJin sign records in a paged pull-to-refresh list, where each row can open a return
 * screen. init builds the row adapter over mList. setListener then gives that same adapter and
 * list to a RefreshLayoutHelper and starts a refresh. Each refresh or load-more first steps the
 * helper and then calls getList. getList's Handler parses the server reply, keeps only paid rows
 * and passes them back to the helper. An ApplyReturnEvent posted on EventBus starts another
 * refresh for as long as the activity is registered.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.consts.FlowStatus;
import com.norleria.apartmentapplication.event.ApplyReturnEvent;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.DateUtil;
import com.norleria.apartmentapplication.utils.NumberUtils;
import com.norleria.apartmentapplication.utils.RecyclerViewSpacesItemDecoration;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyYaJinActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * The same list instance is given to the adapter and to RefreshLayoutHelper, so both work on
     * one set of rows.
     */
    private List<MouthOrderBean> mList = new ArrayList<>();
    private BaseRvAdapter adapter;
    private RefreshLayoutHelper<MouthOrderBean> mRefreshLayoutHelper;
    @BindView(R.id.act_my_yajin_rv)
    RecyclerView rv;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    private String role;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_yajin;
    }

    @Override
    public void getData() {

    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy; while registered, onApplyReturn can
        // reload the list.
        EventBus.getDefault().register(this);
        // Rows are recycled, so every view a row touches is set again on each bind rather than
        // only when a value is present.
        adapter = new BaseRvAdapter<MouthOrderBean>(R.layout.item_my_yajin_detail, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MouthOrderBean item) {
                RelativeLayout rlShen = helper.getView(R.id.item_my_yajin_apply_return);
                TextView tvNo = helper.getView(R.id.item_my_yajin_apply_return_order_id);
                TextView tvAddress = helper.getView(R.id.item_my_yajin_apply_return_address);
                TextView tvTime = helper.getView(R.id.item_my_yajin_apply_return_time);
                TextView tvMoney = helper.getView(R.id.item_my_yajin_apply_return_money);
                tvNo.setText(item.getId());
                // qian_overtime must hold a whole number of seconds; it is multiplied by 1000 for
                // the millisecond formatter, so 86400 becomes 86400000.
                tvTime.setText(DateUtil.getDateToString(Long.parseLong(item.getQian_overtime()) * 1000, "yyyy-MM-dd"));
                tvMoney.setText("¥" + item.getYajin());
                // With no house, the row returns here with its address, status text and click
                // handler cleared, so nothing is left over from a recycled view.
                tvAddress.setText("");
                if (item.getHouse() == null) {
                    helper.setText(R.id.tv_status, "");
                    rlShen.setOnClickListener(null);
                    return;
                }
                // A house given as a plain string leaves the address at the blank set above.
                if (item.getHouse() instanceof String) {
                } else {
                    // The house object is written out with fastjson and read back with Gson into
                    // HouseDetailBean, so any map or bean with matching field names can be turned
                    // into the bean.
                    HouseDetailBean bean = new Gson().fromJson(JSON.toJSONString(item.getHouse()), HouseDetailBean.class);
                    if (bean != null) {
                        // The address joins district, street, house name and street number with no
                        // separator, each passed through StringUtils.stringToNotNull first.
                        tvAddress.setText(StringUtils.stringToNotNull(bean.getDistrictName()) + StringUtils.stringToNotNull(bean.getStreet()) + StringUtils.stringToNotNull(bean.getHouseName())
                                + StringUtils.stringToNotNull(bean.getHouseDetailDO().getStreetNumber()));
                    }
                }
                // The label comes from FlowStatus for the row's dk_shengqing code.
                helper.setText(R.id.tv_status, FlowStatus.getStatusName(item.getDk_shengqing()));
                // The status text is visible only while the return row is not, so the two never
                // show together.
                helper.setVisible(R.id.tv_status, rlShen.getVisibility() != View.VISIBLE);
                rlShen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clock is formatted as HH.mm and read as a number, so 19:45 gives
                        // 19.45. 20:00 gives 20.0 and passes, while 20:01 gives 20.01 and is
                        // refused.
                        double d = NumberUtils.doubleOf(DateUtil.getDateToString(System.currentTimeMillis(), "HH.mm"));
                        // Return requests are only allowed between 8:00 and 20:00
                        if (d < 8 || d > 20) {
                            ToastUtil.toastMsg(MyYaJinActivity.this, "退租申请需要在8:00-20:00之间发起！");
                            return;
                        }
                        // qian_overtime is scaled from seconds to milliseconds and compared with
                        // now. A time still in the future opens ReturnDescriptionActivity, and a
                        // past one opens ApplyReturnActivity; both receive signId and money.
                        if (Long.parseLong(item.getQian_overtime()) * 1000 > System.currentTimeMillis()) {
                            Intent intent = new Intent(MyYaJinActivity.this, ReturnDescriptionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("signId", item.getId());
                            bundle.putString("money", item.getYajin());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MyYaJinActivity.this, ApplyReturnActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("signId", item.getId());
                            bundle.putString("money", item.getYajin());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // Adds a bottom gap of the y20 dimension under each item through the bottom_decoration
        // key.
        HashMap<String, Integer> spacesValue = new HashMap<String, Integer>();
        spacesValue.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.y20));
        rv.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacesValue));
        adapter.openLoadAnimation();
        rv.setAdapter(adapter);

    }

    @Override
    public void setListener() {
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        // The helper is built here because it needs the adapter that init creates. It must exist
        // before autoRefresh below, because that leads to onRefresh and getList, which both use
        // it.
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(rv, adapter, mList, swipeToLoadLayout, R.layout.no_resource_no_cach_layout);
        mRefreshLayoutHelper.defaultSetting();
        swipeToLoadLayout.autoRefresh();
    }

    @OnClick(R.id.act_my_yajin_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_my_yajin_back:
                finish();
                break;
        }
    }

    /**
     * 获取合同列表
     */
    private void getList() {
        // Asks for the helper's current page, limited to records whose dk_shengqing is one of the
        // listed codes.
        Map map = new HashMap();
        map.put("page", mRefreshLayoutHelper.getPage());
        map.put("dk_shengqing", "1025,1030,1035,1040,1045,1050,1055,1060,10000,10005");
        KsNetRequestUtils.Companion.getSignList(MyYaJinActivity.this, map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only a message with what 0 is handled; any other value leaves the list
                // untouched.
                if (msg.what == 0) {
                    try {
                        // The TypeToken keeps the element type, so Gson builds MouthOrderBean
                        // objects rather than maps.
                        List<MouthOrderBean> list = new Gson().fromJson(msg.getData().getString("bean"), new TypeToken<List<MouthOrderBean>>() {
                        }.getType());
                        // Keeps only rows whose is_pay is "1", so a page can end up shorter than
                        // what the server sent. A null is_pay counts as unpaid.
                        List<MouthOrderBean> ll = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if ("1".equals(list.get(i).getIs_pay())) {
                                ll.add(list.get(i));
                            }
                        }
                        mRefreshLayoutHelper.refreshLoadResult(ll);
                    } catch (Exception e) {
                        // Any failure still reports an empty page to the helper, including a null
                        // bean string, which makes Gson return null and the loop throw.
                        mRefreshLayoutHelper.refreshLoadResult(new ArrayList<MouthOrderBean>());
                    }
                }
            }

        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The helper call runs before getList, which reads the helper's page number into the
        // request.
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // As with load-more, the helper is reset before getList reads its page.
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }

    @Subscribe
    public void onApplyReturn(ApplyReturnEvent applyReturnEvent) {
        // Starts the same refresh as a pull-down. With EventBus's default thread mode, this runs
        // on whichever thread posted the event.
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so EventBus keeps no reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
