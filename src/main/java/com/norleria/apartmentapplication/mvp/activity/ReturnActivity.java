/*
 * Shows refund records in two tabs, in-progress applications and completed refunds, backed by
 * ReturningFragment and ReturnedFragment in a ViewPager linked to a TabLayout. getData fills the
 * fragment and title lists in matching order, and init hands those same list objects to
 * TabViewPagerAdapter. The back view closes the screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.TabViewPagerAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.fragment.ReturnedFragment;
import com.norleria.apartmentapplication.mvp.fragment.ReturningFragment;

import java.util.ArrayList;
import java.util.List;

/*
* 退款列表
* */
public class ReturnActivity extends BaseActivity {
    @BindView(R.id.act_return_tab)
    TabLayout actReturnTab;
    @BindView(R.id.act_return_vp)
    ViewPager actReturnVp;
    /**
     * Index i of fragmentList goes with title i of tabList, so adding to one list without the
     * other breaks that pairing.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_return;
    }

    @Override
    public void init() {
        actReturnVp.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(),fragmentList,tabList));
        actReturnTab.setupWithViewPager(actReturnVp);
        // Fixed mode spreads the two tabs across the full width instead of scrolling them.
        actReturnTab.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void getData() {
        fragmentList.add(new ReturningFragment());
        fragmentList.add(new ReturnedFragment());
        tabList.add("申请中");
        tabList.add("已退款");
    }

    @Override
    public void setListener() {

    }

    @OnClick(R.id.act_return_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.act_return_back){
            finish();
        }
    }
}
