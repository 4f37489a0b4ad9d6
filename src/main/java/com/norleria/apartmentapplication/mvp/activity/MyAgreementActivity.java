/*
 * Shows two agreement pages in a swipeable pager with matching tabs. getData fills the fragment
 * and title lists and init hands them to the adapter, so getData must run before init. The two
 * lists are paired by index, so the first title labels the first fragment.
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
import com.norleria.apartmentapplication.mvp.fragment.PlatformAgreementFragment;
import com.norleria.apartmentapplication.mvp.fragment.SignAgreementFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAgreementActivity extends BaseActivity {


    @BindView(R.id.act_my_agreement_tab)
    TabLayout actMyAgreementTab;
    @BindView(R.id.act_my_agreement_vp)
    ViewPager actMyAgreementVp;
    /**
     * Tab titles, index-aligned with fragmentList.
     */
    private  List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    @Override
    public void getData() {
        // The order here sets tab order: the platform agreement page first, the signing agreement
        // page second.
        fragmentList.add(new PlatformAgreementFragment());
        fragmentList.add(new SignAgreementFragment());

        tabList.add("平台协议");
        tabList.add("签约协议");
    }

    @Override
    public void init() {
        actMyAgreementVp.setAdapter(new TabViewPagerAdapter(
                getSupportFragmentManager(),fragmentList,tabList));
        // Tabs are built from the pager's adapter titles, so this follows setAdapter.
        actMyAgreementTab.setupWithViewPager(actMyAgreementVp);
        // Fixed mode spreads the two tabs across the full width instead of scrolling them.
        actMyAgreementTab.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_agreement;
    }

    @OnClick(R.id.act_my_agreement_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_my_agreement_back:
                finish();
                break;
        }
    }
}
