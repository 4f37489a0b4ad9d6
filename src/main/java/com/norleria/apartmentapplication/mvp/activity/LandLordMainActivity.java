package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.MyFragmentPagerAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.RentalDemandBean;
import com.norleria.apartmentapplication.mvp.fragment.LandlordHomePageFragment;
import com.norleria.apartmentapplication.mvp.fragment.LandlordMessageFragment;
import com.norleria.apartmentapplication.mvp.fragment.LandlordMyFragment;
import com.norleria.apartmentapplication.netdata.KsNetRequestUtils;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页(所有身份共用)：首页 / 消息 / 我的 三个页面，消息未读角标，"更多"面板。
 * 启动时带 statue="1" 的(登录、切换身份、签约/贷款完成、绑卡完成)直接停在"我的"，否则停在首页。
 */
public class LandLordMainActivity extends BaseActivity {

    private static final int PAGE_HOME = 0;
    private static final int PAGE_MESSAGE = 1;
    private static final int PAGE_MINE = 2;

    @BindView(R.id.landlord_act_main)
    NoScrollViewPager vp;
    @BindView(R.id.act_main_landlord_home_rb)
    RadioButton radioButton;
    @BindView(R.id.act_main_landlord_message_rb)
    RadioButton radioButton_message;
    @BindView(R.id.tv_new_message_count)
    TextView tvMessageCount;
    @BindView(R.id.act_main_landlord_mine_rb)
    RadioButton radioButton_mine;
    @BindView(R.id.act_main_landlord_home_rg)
    LinearLayout actMainLandlordHomeRg;
    @BindView(R.id.landlord_act_main_frame_layout)
    FrameLayout landlordActMainFrameLayout;
    //"更多"面板
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tenant_more_main_more_image)
    ImageView tenantMoreMainMoreImage;
    //租客的"更多"
    @BindView(R.id.tenant_more_unfold_more)
    LinearLayout tenantMoreUnfoldMore;
    //房东、中介的"更多"
    @BindView(R.id.landlord_unfold_more)
    LinearLayout landlordUnfoldMore;
    //面板上方的空白，点击收起
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    //底部栏
    @BindView(R.id.rl)
    RelativeLayout rl;

    private List<Fragment> fragments = new ArrayList<>();
    private LandlordMyFragment myFragment;
    private String statue;

    @Override
    public int getLayoutId() {
        return R.layout.act_main_landlord;
    }

    @Override
    public void getData() {
        statue = getIntent().getStringExtra("statue");
    }

    @Override
    public void init() {
        fragments.add(new LandlordHomePageFragment());
        fragments.add(new LandlordMessageFragment());
        myFragment = new LandlordMyFragment();
        fragments.add(myFragment);
        vp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), null, fragments));
        // 三页都留着：我的页面要收到首页房源列表发的 refresh_house(房源数)
        vp.setOffscreenPageLimit(2);
        if ("1".equals(statue)) {
            selectPage(PAGE_MINE);
        } else {
            selectPage(PAGE_HOME);
        }
        JMessageClient.registerEventReceiver(this);
        // 找房筛选窗口（类型、装修、朝向）读取的房源分类；首页全部房源收到 get_house_class_refresh_filter 后刷新
        KsNetRequestUtils.Companion.getClassType(this, new Handler());
    }

    @Override
    public void setListener() {
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnreadCount();
        getDemand();
    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @OnClick({R.id.act_main_landlord_home_rb, R.id.act_main_landlord_message_rb, R.id.act_main_landlord_mine_rb,
            R.id.tenant_more_main_more_image, R.id.ll_rental_demand, R.id.tenant_more_ply_monthly,
            R.id.goto_landlord_repay, R.id.ll_main_rental_demand, R.id.landlord_housing_approve})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_main_landlord_home_rb:
                selectPage(PAGE_HOME);
                break;
            case R.id.act_main_landlord_message_rb:
                selectPage(PAGE_MESSAGE);
                break;
            case R.id.act_main_landlord_mine_rb:
                // 已在"我的"时再点一次，滚回顶部
                if (vp.getCurrentItem() == PAGE_MINE) {
                    myFragment.fullTop();
                }
                selectPage(PAGE_MINE);
                break;
            case R.id.tenant_more_main_more_image:
                showMore();
                break;
            //发布需求
            case R.id.ll_rental_demand:
                layout.setVisibility(View.GONE);
                addRentalDemand();
                break;
            //我的需求：还没有需求时去发布
            case R.id.ll_main_rental_demand:
                layout.setVisibility(View.GONE);
                if (SpUtil.getInstance(this).getString("demand_detail", "").isEmpty()) {
                    addRentalDemand();
                } else {
                    startActivity(new Intent(this, PreviewOfRentalDemandActivity.class));
                }
                break;
            //月付房租
            case R.id.tenant_more_ply_monthly:
                layout.setVisibility(View.GONE);
                startActivity(new Intent(this, RePayActivity.class));
                break;
            //房东还款计划
            case R.id.goto_landlord_repay:
                layout.setVisibility(View.GONE);
                startActivity(new Intent(this, LandlordRepay.class));
                break;
            //房源认证
            case R.id.landlord_housing_approve:
                layout.setVisibility(View.GONE);
                startActivity(new Intent(this, LandlordHomeListActivity.class));
                break;
        }
    }

    private void selectPage(int page) {
        vp.setCurrentItem(page);
        radioButton.setChecked(page == PAGE_HOME);
        radioButton_message.setChecked(page == PAGE_MESSAGE);
        radioButton_mine.setChecked(page == PAGE_MINE);
        layout.setVisibility(View.GONE);
    }

    /**
     * 打开/收起"更多"：租客(rule 2)一组，其他身份(房东、中介)另一组，和首页的分法一样
     */
    private void showMore() {
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            return;
        }
        boolean tenant = SpUtil.getInstance(this).getString("rule", "").equals("2");
        tenantMoreUnfoldMore.setVisibility(tenant ? View.VISIBLE : View.GONE);
        landlordUnfoldMore.setVisibility(tenant ? View.GONE : View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
    }

    private void addRentalDemand() {
        Intent intent = new Intent(this, AddRentalDemandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", null);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 租客：取自己的求租需求存到 demand_detail(没有就清掉)，再发 refresh_demand 让"我的"显示需求入口
     */
    private void getDemand() {
        if (!SpUtil.getInstance(this).getString("rule", "").equals("2")) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", SpUtil.getString(mContext, "uuid"));
        NetHelper.getInstance().postDataV3(mContext, "Landlord/Ver3/j_get_ask", ResUtils.putParams(map, "Jhouse", "j_get_ask"),
                new ModelSubscriber<RentalDemandBean>(mContext, new OnRequestResultCallBack<RentalDemandBean>() {
                    @Override
                    public void analysisObjectData(RentalDemandBean data) {
                        SpUtil.putSharePreferenceObject(mContext, "demand_detail", data);
                        sendBroadcast(new Intent("refresh_demand"));
                    }

                    @Override
                    public void analysisArrayData(List<RentalDemandBean> data) {
                    }

                    @Override
                    public void dealEmptyData(String msg, int code) {
                        // 200 没有数据：还没发布过需求
                        if (code == 200) {
                            SpUtil.getInstance(mContext).edit().remove("demand_detail").commit();
                            sendBroadcast(new Intent("refresh_demand"));
                        }
                    }
                }, "jsonObject"));
    }

    /**
     * 所有会话的未读数之和，0时不显示角标
     */
    private void showUnreadCount() {
        int count = 0;
        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null) {
            for (Conversation conversation : list) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        if (count > 0) {
            tvMessageCount.setText(count > 99 ? "99+" : String.valueOf(count));
            tvMessageCount.setVisibility(View.VISIBLE);
        } else {
            tvMessageCount.setVisibility(View.GONE);
        }
    }

    // 收到消息、会话变化、离线消息时在主线程刷新角标
    public void onEventMainThread(MessageEvent event) {
        showUnreadCount();
    }

    public void onEventMainThread(ConversationRefreshEvent event) {
        showUnreadCount();
    }

    public void onEventMainThread(OfflineMessageEvent event) {
        showUnreadCount();
    }
}
