/*
 * Home screen that shows one of two layouts, depending on the stored "rule" value: a tenant-side
 * layout with recommendation and all-houses tabs, or a landlord-side layout with a single
 * rental-listing tab. init picks the visible layout and search hint, then builds both tab pagers
 * whichever side is shown. Search and both city labels open other activities through
 * onViewClicked. onResume sets the city labels again from the stored "address" value each time the
 * fragment returns to the foreground.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.activity.SearchListActivity;
import com.norleria.apartmentapplication.mvp.activity.SelectTheCityActivity;
import com.norleria.apartmentapplication.mvp.adapter.MyFragmentPagerAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.mvp.home_fragment.AllTheHousesFragment;
import com.norleria.apartmentapplication.mvp.home_fragment.IntelligentRecommendationFragment;
import com.norleria.apartmentapplication.mvp.home_fragment.LandlordSideFragment;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 首页,按当前身份显示租客端或房东端的房源列表.
 */
public class LandlordHomePageFragment  extends BaseFragment implements OnRefreshListener, OnRefreshLoadMoreListener{

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.search_list_activity)
    LinearLayout searchListActivity;
    @BindView(R.id.rent_Tab_layout)
    XTabLayout rentHouse;
    @BindView(R.id.rent_viewpager)
    ViewPager rentViewpager;
    @BindView(R.id.select_the_city)
    TextView selectTheCity;
    @BindView(R.id.rent_select_the_city)
    TextView rentSelectTheCity;
    @BindView(R.id.main_tenant_side)
    LinearLayout mainTenantSide;
    @BindView(R.id.main_landlord_side)
    LinearLayout mainLandlordSide;
    @BindView(R.id.tv_main_role)
    TextView tvSearch;

    /**
     * The tenant-side pager's pages; the titles list built in initViewPage must stay in the same
     * order.
     */
    List<Fragment> fragments=new ArrayList<>();
    /**
     * Single page for the landlord-side pager.
     */
    List<Fragment> rentFragments=new ArrayList<>();
    @Override
    public void setListener() {

    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_landlord_home_fragment;
    }

    @Override
    public void init() {
        // A missing "rule" reads as an empty string, so anything other than "2", including no
        // value, shows the landlord layout.
        if(SpUtil.getInstance(getActivity()).getString("rule","").equals("2")){
            mainTenantSide.setVisibility(View.VISIBLE);
            mainLandlordSide.setVisibility(View.GONE);
            tvSearch.setText("你想租哪里的房?");
        }else{
            mainTenantSide.setVisibility(View.GONE);
            mainLandlordSide.setVisibility(View.VISIBLE);
            tvSearch.setText("搜索房源关键词...");
        }

        //找房页面展示：
        Log.e("当前身份", SpUtil.getInstance(getActivity()).getString("rule",""));
        initViewPage();
    }

    /**
     * Both pagers are set up even though only one side is visible, so switching layouts needs no
     * extra setup.
     */
    private void initViewPage() {
        List<String> stringList=new ArrayList<>();
        stringList.add("智能推荐");
        stringList.add("全部房源");
        fragments.add(new IntelligentRecommendationFragment());
        fragments.add(new AllTheHousesFragment());
        // Uses the child fragment manager so the tab pages are nested in this fragment's lifecycle
        // rather than the activity's.
        MyFragmentPagerAdapter myFragmentPagerAdapter=new MyFragmentPagerAdapter(getChildFragmentManager(),stringList,fragments);
        homeViewpager.setAdapter(myFragmentPagerAdapter);
        // Keeps one neighbouring page alive on each side, so with two tabs both pages stay created
        // while swiping.
        homeViewpager.setOffscreenPageLimit(1);
        // Tab titles come from the adapter's title list, here in the same order as the fragments
        // list.
        xTablayout.setupWithViewPager(homeViewpager);


        List<String> rentList=new ArrayList<>();
        rentList.add("出租房源");
        rentFragments.add(new LandlordSideFragment());
        // A separate adapter instance, so the two pagers do not share page state.
        MyFragmentPagerAdapter messageFragmentPagerAdapter=new MyFragmentPagerAdapter(getChildFragmentManager(),rentList,rentFragments);

        rentViewpager.setAdapter(messageFragmentPagerAdapter);
        rentViewpager.setOffscreenPageLimit(1);
        rentHouse.setupWithViewPager(rentViewpager);


    }

    @OnClick({R.id.search_list_activity,R.id.select_the_city,R.id.rent_select_the_city})
    public void onViewClicked(View view) {
        // One handler serves three views and branches on the id of the view that was clicked.
        switch (view.getId()) {
            /*
                搜索
             */
            case R.id.search_list_activity:
               startActivity(new Intent(getActivity(), SearchListActivity.class));
                break;

            /**
             * 跳转到选择城市页面
             */
            case  R.id.select_the_city:
                startActivity(new Intent(getActivity(), SelectTheCityActivity.class));
            break;


            // The landlord-side city label leads to the same city picker as the tenant-side one.
            case  R.id.rent_select_the_city:
                startActivity(new Intent(getActivity(), SelectTheCityActivity.class));
            break;



        }
    }

    @Override
    public void onResume() {
        super.onResume();
       // Only the exact stored value "5001" selects 重庆; any other value, or none, shows 杭州. Both
       // labels are updated so each side matches.
       if(SpUtil.getInstance(getActivity()).getString("address","").equals("5001")){
           selectTheCity.setText("重庆");
           rentSelectTheCity.setText("重庆");
       }else{
           selectTheCity.setText("杭州");
           rentSelectTheCity.setText("杭州");
       }
    }

    /**
     * The refresh and load-more callbacks do nothing here; the nested tab fragments handle their
     * own lists.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }


}
