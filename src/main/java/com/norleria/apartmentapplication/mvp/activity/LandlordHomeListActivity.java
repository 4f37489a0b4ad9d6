/*
 * Shows the signed-in user's houses in a paged, pull-to-refresh list and lets them add a house, or
 * edit, certify, list or unlist, and delete each row. A refresh or load-more gesture calls
 * getList, which reads city and landlordId from SharedPreferences and asks the presenter. Results
 * return through getHomeList into RefreshLayoutHelper, which works on the same list instance the
 * adapter renders. Delete and list or unlist requests are handed the handler, and any message it
 * receives triggers another refresh. The list also reloads on each onResume and each
 * HouseListRefreshEvent.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.HouseListRefreshEvent;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.base.BaseRvAdapter;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.LabelBean;
import com.norleria.apartmentapplication.mvp.bean.LandlordHomeListBean;
import com.norleria.apartmentapplication.mvp.contract.LandLordHomeListContract;
import com.norleria.apartmentapplication.mvp.presenter.LandlordHomeListPresenter;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.utils.GlideUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.IntentUtils;
import com.norleria.apartmentapplication.utils.LoggerUtil;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.norleria.apartmentapplication.window.DeleteSoldOutWindow;
import com.norleria.apartmentapplication.window.ModifyRoomWindow;
import com.norleria.apartmentapplication.window.SoldOutWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandlordHomeListActivity extends BaseMvpActivity<LandLordHomeListContract.ILandLordHomeListView, LandlordHomeListPresenter> implements LandLordHomeListContract.ILandLordHomeListView, OnRefreshLoadMoreListener {
    private static final String TAG = "LandlordHoistActivity>";
    @BindView(R.id.landlord_act_home_list_rv)
    RecyclerView rv;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    private BaseRvAdapter adapter;
    /**
     * The same instance is passed to the adapter and to RefreshLayoutHelper, so both work on one
     * list. Item clicks and the add button read it directly, so it must never be replaced with a
     * new list.
     */
    private List<LandlordHomeListBean> list = new ArrayList<>();
    /**
     * The dialogs are kept in fields so their own confirm listeners can dismiss them. Each click
     * creates a new dialog and overwrites the field.
     */
    DeleteSoldOutWindow deleteSoldOutWindow;
    SoldOutWindow soldOutWindow;
    ModifyRoomWindow modifyWindow;
    /**
     * The Handler is created with the Looper of the thread that builds the activity. It ignores
     * the message contents, so any message from a delete or list request starts a refresh.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            swipeToLoadLayout.autoRefresh();
        }
    };
    /**
     * Created in init after setRV, because it needs the adapter built there. It supplies the page
     * number that getPage reports.
     */
    private RefreshLayoutHelper<LandlordHomeListBean> mRefreshLayoutHelper;

    @Override
    public void init() {
        // The adapter must exist before the helper is built below and before setListener attaches
        // the item click.
        setRV();
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        //刷新
        swipeToLoadLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(rv, adapter, list, swipeToLoadLayout, R.layout
                .no_resource_landlord_layout);
        mRefreshLayoutHelper.defaultSetting();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made on the add, edit or detail screens appear
        // when the user comes back.
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position past the end of the list, for example a tap that lands
                // just after a reload shrank the list.
                if (list.size() > position) {
                    IntentToUtils.goHouseDetail(mContext, list.get(position).getId() + "", "0", "1");
                }
            }
        });
    }

    /**
     * Left empty because loading is driven only by the refresh and load-more callbacks.
     */
    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.landlord_act_home_list;
    }

    /**
     * The add button first checks authentication, but only when the stored "rule" is "3", which
     * the certify handler below marks as an agent. An empty list opens the introduction screen
     * with source 1. Otherwise a draft stored under "save_add_house_detail" is resumed in
     * AddHouseFinishActivity, or AddHouseActivity starts with no bean.
     */
    @OnClick({R.id.landlord_act_home_list_bt, R.id.landlord_act_home_list_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.landlord_act_home_list_bt:
                //1.判定认证状态
                if (StringUtils.equals(SpUtil.getInstance(this).getString("rule", ""), "3")) {
                    if (!ResUtils.checkAuth(this)) {
                        return;
                    }
                }

                //判定有无房源，没有显示,跳转，有房源，跳转添加房源流程
                if (list.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("source", 1);
                    IntentUtils.startActivity(mContext, LandLordIntroduceActivity.class, bundle);
                } else {
                    AddHouseBean addHouseBean = (AddHouseBean) SpUtil.getObject(mContext, "save_add_house_detail", AddHouseBean.class);
                    if (addHouseBean == null) {
                        IntentToUtils.goFinishHouse(mContext, 0, AddHouseActivity.class, null);
                    } else {
                        IntentToUtils.goFinishHouse(mContext, 0, AddHouseFinishActivity.class, addHouseBean);
                    }
                }
                break;
            case R.id.landlord_act_home_list_back:
                finish();
                break;
        }
    }

    @Override
    protected LandlordHomeListPresenter initPresenter() {
        return new LandlordHomeListPresenter();
    }

    /**
     * A null result is turned into an empty list, so the helper handles it the same way as an
     * empty page.
     */
    @Override
    public void getHomeList(List<LandlordHomeListBean> beans) {
        if (beans == null) {
            mRefreshLayoutHelper.refreshLoadResult(new ArrayList<LandlordHomeListBean>());
        } else {
            mRefreshLayoutHelper.refreshLoadResult(beans);
        }
    }

    /**
     * Adds one to the helper's page. For example, helper page 0 is reported as page 1.
     */
    @Override
    public int getPage() {
        return mRefreshLayoutHelper.getPage() + 1;
    }

    private void setRV() {
        adapter = new BaseRvAdapter<LandlordHomeListBean>(R.layout.item_home_auh_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, LandlordHomeListBean item) {
                // 列表 item 数据
                TextView status = (TextView) helper.getView(R.id.tv_item_home_list_status);
                //认证
                TextView aut = (TextView) helper.getView(R.id.item_home_list_aut);
                //修改
                TextView modify = (TextView) helper.getView(R.id.item_home_list_modify);
                //上架 或者下架
                TextView upOrDown = (TextView) helper.getView(R.id.item_home_list_up_or_down);
                //删除
                TextView del = (TextView) helper.getView(R.id.item_home_list_del);
                LinearLayout ll_tags = (LinearLayout) helper.getView(R.id.ll_item_tags);

                GlideUtils.GlideRoundImage(mContext, StringUtils.stringToNotNull(item.getCoverUrl()),
                        (ImageView) helper.getView(R.id.imageView), 2);
                // Example: with an empty rent type, house name A, 2 bedrooms, 1 drawing room and 1
                // toilet, text1 is "A,2室1厅 1卫". With rent type R it becomes "【R】\tA,2室1厅 1卫".
                String text1 = (StringUtils.isEmpty(item.getRentType()) ? "" : "【" + item.getRentType() + "】\t") + item.getHouseName() + "," + item.getBedroom() + "室" + item.getDrawingroom() + "厅 " + item.getToilet() + "卫";
                String text2 = (StringUtils.isEmpty(item.getRentType()) ? "" : item.getRentType() + "·") + item.getBedroom() + "室" + item.getDrawingroom() + "厅 " + item.getToilet() + "卫·" + item.getArea() + "㎡" + item.getDistrictName() + item.getStreet();
                helper.setText(R.id.tv1, text1);
                helper.setText(R.id.tv2, text2);
                helper.setText(R.id.tv4, item.getPrice() + "");
                helper.setText(R.id.tv_item_house_pay_type, item.getPledge());
                // Rebuilds the tag row with the pay-type view kept first.
                showTags(item, helper.getView(R.id.tv_item_house_pay_type), ll_tags);
                // The codes are compared as strings. A null field becomes "null", which matches no
                // case.
                String isCheck = item.getIsCheck() + "";
                String cerCheck = item.getCertificateCheck() + "";
                String isUpOrDown = item.getStatus() + "";
                //已认证
                if ("1".equals(cerCheck) && "1".equals(item.getHouseDetailDO().getLockCheck() + "")) {
                    aut.setVisibility(View.GONE);
                } else {
                    aut.setVisibility(View.VISIBLE);
                    aut.setText("认证");
                }
                // Rows are recycled, and the rented case below hides these buttons. Each bind
                // therefore shows them again before the status is applied.
                del.setVisibility(View.VISIBLE);
                modify.setVisibility(View.VISIBLE);
                //0 待审核 2 已拒绝
                if (isCheck.equals("0")) {
                    status.setText("待审核");
                    upOrDown.setVisibility(View.GONE);
                } else if (isCheck.equals("2")) {
                    status.setText("已拒绝");
                    upOrDown.setVisibility(View.GONE);
                } else if (isUpOrDown.equals("1")) {
                    //已下架
                    status.setText("已下架");
                    upOrDown.setText("上架");
                    upOrDown.setVisibility(View.VISIBLE);
                } else if (isUpOrDown.equals("2")) {
                    status.setText("已上架");
                    upOrDown.setText("下架");
                    upOrDown.setVisibility(View.VISIBLE);
                } else if (isUpOrDown.equals("3")) {
                    status.setText("已出租");
                    upOrDown.setVisibility(View.GONE);
                    del.setVisibility(View.GONE);
                    modify.setVisibility(View.GONE);
                    aut.setVisibility(View.GONE);
                }
                //删除
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request uses the id of the house bound to this row. The list
                        // refresh follows through the handler.
                        deleteSoldOutWindow = new DeleteSoldOutWindow();
                        deleteSoldOutWindow.setOnItemClickListener(new DeleteSoldOutWindow.onItemClickListener() {
                            @Override
                            public void onItemClick(View view) {
                                //正式删除
                                deleteRoom("" + item.getId());
                                deleteSoldOutWindow.dismiss();
                            }
                        });
                        deleteSoldOutWindow.show(getSupportFragmentManager());

                    }
                });
                upOrDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second argument is the status to move to, using the same codes as
                        // the label. An unlisted house (1) is listed at once with "2". A listed
                        // house (2) is unlisted with "1" only after the user confirms.
                        if (isUpOrDown.equals("1")) {
                            downRoom("" + item.getId(), "2");
                        } else if (isUpOrDown.equals("2")) {
                            //1 下架
                            soldOutWindow = new SoldOutWindow();
                            soldOutWindow.setOnItemClickListener(new SoldOutWindow.onItemClickListener() {
                                @Override
                                public void onItemClick(View view) {
                                    soldOutWindow.dismiss();
                                    downRoom("" + item.getId(), "1");
                                }
                            });
                            soldOutWindow.show(getSupportFragmentManager());
                        }

                    }
                });
                //修改
                modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //审核通过且未下架的先弹窗确认，其余直接修改

                        if (StringUtils.equals(isCheck, "1") && !StringUtils.equals(isUpOrDown, "1")) {
                            modifyWindow = new ModifyRoomWindow();
                            modifyWindow.setOnItemClickListener(new ModifyRoomWindow.onItemClickListener() {
                                @Override
                                public void onItemClick(View view) {
                                    modifyWindow.dismiss();
                                    // The house bound to this row is used, so a list reload while
                                    // the dialog is open cannot change which house is edited.
                                    goModifyRoom(item);
                                }
                            });
                            modifyWindow.show(getSupportFragmentManager());
                        } else {
                            goModifyRoom(item);
                        }
                    }
                });
                //认证

                aut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rule and bank number are read at click time, so they reflect current
                        // preferences. Rule "1" must pass checkAuth, then goes to the add-info
                        // step if no bank number is stored, or to the authentication detail if one
                        // is. Rule "3" goes to supplementing the owner when landlordId is 0, or
                        // otherwise shows a toast. Other rules do nothing.
                        String rule = SpUtil.getInstance(LandlordHomeListActivity.this).getString("rule", "");
                        String userCardNo = SpUtil.getInstance(LandlordHomeListActivity.this).getString("bankno", "");
                        if (rule.equals("1")) {
                            if (!ResUtils.checkAuth(LandlordHomeListActivity.this)) {
                                return;
                            }
                            //无认证信息
                            if (TextUtils.isEmpty(userCardNo)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId() + "");
                                IntentUtils.startActivity(mContext, LandLordAddHomeMsgFourActivity.class, bundle);
                            } else {
                                //有认证信息
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId() + "");
                                IntentUtils.startActivity(mContext, LandlordHomeAuthenticationDetailActivity.class, bundle);
                            }
                        }
                        if (rule.equals("3")) {
                            //代理人
                            //未关联业主时补充业主信息
                            if (item.getLandlordId() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId() + "");
                                IntentUtils.startActivity(mContext, SupplementProprietorActivity.class, bundle);
                            } else {
                                ToastUtil.toastMsg(LandlordHomeListActivity.this, "请联系业主进行房源认证");
                            }
                        }
                    }
                });
            }

        };
        rv.setAdapter(adapter);
        adapter.openLoadAnimation();
    }

    /**
     * The container is cleared on each bind because rows are reused. removeAllViews also detaches
     * tv1, so re-adding it does not fail on an existing parent. After it, one chip is added for
     * each tag with a non-empty value, in the map's iteration order.
     */
    public void showTags(LandlordHomeListBean data, View tv1, LinearLayout llTag) {
        llTag.removeAllViews();
        llTag.addView(tv1);
        if (data.getTages() != null && data.getTages().size() > 0) {

            // The values are copied into a list before iterating.
            for (LabelBean itemchilg : new ArrayList<LabelBean>(data.getTages().values())) {
                if (!StringUtils.isEmpty(itemchilg.getValue())) {
                    View views = getViews(itemchilg.getValue(), llTag);
                    llTag.addView(views);
                }

            }
        }
    }

    public View getViews(String text1, LinearLayout ll_tag) {
        // Inflating with the parent gives the chip the container's layout params. attachToRoot is
        // false, so the caller adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_house_tags, ll_tag, false);
        TextView tv1 = (TextView) view.findViewById(R.id.item_house_details_tags);
        tv1.setText(text1);
        return view;
    }

    /**
     * Only the id is carried over, and edit mode 1 is passed, whereas the add button passes mode
     * 0.
     */
    private void goModifyRoom(LandlordHomeListBean item) {
        AddHouseBean addHouseBean = new AddHouseBean();
        addHouseBean.setId(item.getId());
        IntentToUtils.goFinishHouse(mContext, 1, AddHouseFinishActivity.class, addHouseBean);
    }

    //删除房间
    public void deleteRoom(String id) {
        // The handler is passed so that the reply can trigger the list refresh.
        KsNetRequestUtils.Companion.delHouse(mContext, id, handler);
    }

    //上架 下架
    public void downRoom(String id, String ids) {
        KsNetRequestUtils.Companion.downHouse(mContext, id, ids, handler);
    }

    /**
     * Delivered on the main thread because autoRefresh touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(HouseListRefreshEvent houseListRefreshEvent) {
        LoggerUtil.d(TAG, "refreshList");
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching a destroyed activity whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more and refresh share getList and differ only in the helper call, which runs
        // before the request is sent.
        mRefreshLayoutHelper.autoLoadMore();
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayoutHelper.autoRefresh();
        getList();
    }

    public void getList() {
        //landlordId 业主的id
        Map<String, Object> map = new HashMap<>();
        // City comes from the stored "address" preference, or an empty string if none is stored.
        // Both branches put the same value.
        if (SpUtil.getInstance(mContext).getString("address", "").equals("5001")) {
            map.put("city", "5001");
        } else {
            map.put("city", SpUtil.getInstance(mContext).getString("address", ""));
        }

        // The stored "uuid" is sent as the landlord id.
        map.put("landlordId", SpUtil.getString(mContext, "uuid"));
        mPresenter.getHomeList(mContext, map);
    }

}
