/*
 * Shows the house-matching screen for one house, which has two tabbed pages in a ViewPager.
 * getData reads the house detail from the launching intent and keeps its name for the header. init
 * builds the two page fragments, and setArg gives each a copy of that detail as a fragment
 * argument. init then connects the pager to the tab bar. Both init and setArg read detailBean, so
 * the pages only get a house if getData filled it first.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.MyFragmentPagerAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.fragment.BrowseMatchFragment;
import com.norleria.apartmentapplication.mvp.fragment.RecommendMatchFragment;

import java.util.ArrayList;
import java.util.List;

/*
  房源匹配页
 */
public class MatchHouseActivity extends BaseActivity {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_match)
    ViewPager homeViewpager;
    @BindView(R.id.iv_house_match_back)
    ImageView ivBack;
    @BindView(R.id.tv_house_match_name)
    TextView tvTitle;

    /**
     * Stays null when the intent's extra holds nothing under "house_detail"; setArg then passes
     * that null to both pages.
     */
    HouseDetailBean detailBean;
    String id = "";

    String title = "";//房屋标题

    RecommendMatchFragment recommendMatchFragment;
    BrowseMatchFragment browseMatchFragment;

    /**
     * Pages in tab order; index i of this list pairs with index i of the titles built in init.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void getData() {
        // Reads getExtras() without a null check, so the starting intent must carry an extras
        // bundle.
        detailBean = (HouseDetailBean) this.getIntent().getExtras().getSerializable("house_detail");
        if (null != detailBean) {
            // String concatenation turns the numeric id into text, for example 42 becomes "42".
            id = detailBean.getId() + "";
            title = detailBean.getHouseName();
        }
    }

    @Override
    public void init() {

        tvTitle.setText(title);

        // The two titles are paired with the fragments list by index, so adding or reordering
        // pages means changing both lists together.
        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("浏览");

        recommendMatchFragment = new RecommendMatchFragment();
        fragments.add(recommendMatchFragment);

        browseMatchFragment = new BrowseMatchFragment();
        fragments.add(browseMatchFragment);

        // Arguments are set before the adapter is created, so each page can read the house detail
        // when it is first shown.
        for (Fragment fg : fragments) {
            setArg(fg);
        }

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);

        homeViewpager.setAdapter(myFragmentPagerAdapter);// 给ViewPager设置适配器
        // One page is kept alive on each side, so with two tabs both pages stay loaded while
        // switching.
        homeViewpager.setOffscreenPageLimit(1);
        xTablayout.setupWithViewPager(homeViewpager);// 将TabLayout和ViewPager关联起来。


    }

    public void setArg(Fragment fragment) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("house_detail", detailBean);
        fragment.setArguments(bundle);

    }

    @Override
    public void setListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_match;
    }
}
