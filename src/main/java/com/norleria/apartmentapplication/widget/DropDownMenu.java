/*
 * Builds a filter bar: a 45dp row of tabs above a FrameLayout that stacks a dimming background
 * view under one drop-down panel per tab. setTabData pairs tab i with panel i, wires each tab to
 * toggle its panel, and registers the menu as every panel's DropDownCallback, so panels report
 * back through setCheckedData and tabShowHide. Opening a panel first dismisses all panels, and
 * nowIndex holds the open tab's index or -1. getParamsMap gathers each panel's selected values
 * into one map.
 */
package com.norleria.apartmentapplication.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.utils.CollectionsUtils;
import com.norleria.apartmentapplication.utils.DensityUtil;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * filter选择view
 */
public class DropDownMenu extends LinearLayout implements DropDownCallback {
    private List<TabData> tabDataList;
    private List<TabDownView> tabDownViews;

    private LinearLayout mTabParent;
    private FrameLayout mDownParent;
    private View mBgView;
    /**
     * Index of the tab whose panel was opened from the tab bar, or -1 after any close.
     */
    public int nowIndex = -1;

    public DropDownMenu(Context context) {
        super(context);
        init();
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mTabParent = new LinearLayout(getContext());
        mTabParent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(getContext(), 45)));
        mTabParent.setBackgroundColor(ResUtils.getColor(R.color.white));
        mTabParent.setGravity(Gravity.CENTER_VERTICAL);

        mDownParent = new FrameLayout(getContext());
        mDownParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBgView = new View(getContext());
        mBgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBgView.setBackgroundColor(ResUtils.getColor(R.color.drop_down_window_bg));
        // Hidden until a tab opens; it fills the drop-down area behind the panels, and tapping it
        // closes every panel.
        mBgView.setVisibility(GONE);

        addView(mTabParent);
        addView(mDownParent);

        mBgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeOtherTab();
                mBgView.setVisibility(GONE);
            }
        });
    }

    @SuppressLint("InflateParams")
    public void setTabData(List<TabData> tabs, List<TabDownView> tabDownViews) {
        mTabParent.removeAllViews();
        mDownParent.removeAllViews();
        // removeAllViews detached the background view, so re-adding it here is allowed; added
        // first, it is drawn beneath the panels added at the end.
        mDownParent.addView(mBgView);
        tabDataList = tabs;
        this.tabDownViews = tabDownViews;
        // Both lists are stored even when empty so closeOtherTab can check them; an empty list
        // leaves only the background view.
        if (CollectionsUtils.isEmpty(tabs) || CollectionsUtils.isEmpty(tabDownViews)) return;
        for (int i = 0; i < tabs.size(); i ++){
            TabData tabData = tabs.get(i);
            // Panels are matched to tabs by position, so tabDownViews needs at least as many
            // entries as tabs.
            TabDownView tabDownView = tabDownViews.get(i);
            tabDownView.setDropDownCallback(this);
            // Inflated without a root, so the layout's own params are dropped and are set
            // explicitly in the branch below.
            View tabDownLayout = LayoutInflater.from(getContext()).inflate(R.layout.include_drop_down_tab,null);
            TextView tvTitle = tabDownLayout.findViewById(R.id.tv_title);
            ImageView ivAnim = tabDownLayout.findViewById(R.id.iv_anim);
            ImageView ivRank = tabDownLayout.findViewById(R.id.iv_rank);

            // An empty title, which must not be null, gives an icon-only tab of natural width
            // showing iv_rank; a titled tab gets weight 1, so titled tabs share the remaining
            // width equally.
            if (tabData.getTitle().isEmpty()){
                tvTitle.setVisibility(GONE);
                ivAnim.setVisibility(GONE);
                ivRank.setVisibility(VISIBLE);
                tabDownLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, tvTitle.getLayoutParams().height));
            }else{
                tvTitle.setVisibility(VISIBLE);
                ivAnim.setVisibility(VISIBLE);
                ivRank.setVisibility(GONE);
                tabDownLayout.setLayoutParams(new LinearLayout.LayoutParams(0, tvTitle.getLayoutParams().height,1));
            }
            tvTitle.setText(tabData.getTitle());
            // Copied to a final local so the click listeners record which tab they belong to.
            final int index = i;
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the open tab closes it; tapping another tab closes all panels, shows
                    // the background and opens this one.
                    if (tabDownView.isTabDownViewShowing()) {
                        mBgView.setVisibility(GONE);
                        tabDownView.dismissTabDownView();
                        nowIndex = -1;
                    } else {
                        closeOtherTab();
                        mBgView.setVisibility(VISIBLE);
                        tabDownView.showTabDownView(DropDownMenu.this);
                        nowIndex = index;
                    }
                }
            });
            // The icon-only tab toggles its panel exactly as a title tap does.
            ivRank.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabDownView.isTabDownViewShowing()) {
                        mBgView.setVisibility(GONE);
                        tabDownView.dismissTabDownView();
                        nowIndex = -1;
                    } else {
                        closeOtherTab();
                        mBgView.setVisibility(VISIBLE);
                        tabDownView.showTabDownView(DropDownMenu.this);
                        nowIndex = index;
                    }
                }
            });
            mTabParent.addView(tabDownLayout);
        }
        // Every panel is added after the background view, including any beyond the number of tabs;
        // the cast requires each to be a View.
        for (TabDownView tabDownView : tabDownViews) {
            mDownParent.addView((View) tabDownView);
        }
    }

    /**
     * Dismisses every panel, the open one included, and clears nowIndex; the background view is
     * left alone, so callers hide or show it themselves.
     */
    public void closeOtherTab() {
        if (CollectionsUtils.isEmpty(tabDataList) || CollectionsUtils.isEmpty(tabDownViews)) return;
        nowIndex = -1;
        for (TabDownView tabDownView : tabDownViews) {
            tabDownView.dismissTabDownView();
        }
    }

    public void closeDropDownMenu(){
        closeOtherTab();
        mBgView.setVisibility(GONE);
    }

    /**
     * 获取各tab选中的数据
     */
    public Map<String,Object> getParamsMap(){
        // Each panel writes its own checked values into the shared map; tabDownViews must have
        // been set by setTabData first.
        Map<String,Object> map = new HashMap<>();
        for (TabDownView tabDownView : tabDownViews) {
            tabDownView.putCheckedData(map);
        }
        return map;
    }

    @Override
    public void setCheckedData(String title,int index) {
        // index is the tab's position in the list given to setTabData; an empty title restores
        // that tab's original title from tabDataList.
        View childAt = mTabParent.getChildAt(index);
        TextView tvTitle = childAt.findViewById(R.id.tv_title);
        if (StringUtils.isEmpty(title)){
            tvTitle.setText(tabDataList.get(index).getTitle());
        }else{
            tvTitle.setText(title);
        }
    }

    @Override
    public void tabShowHide(int index, boolean isShowing) {
        //切换图标
        View childAt = mTabParent.getChildAt(index);
        ImageView ivAnim = childAt.findViewById(R.id.iv_anim);
        // Swaps the arrow icon and posts "1" when shown or "2" when hidden on the LiveEventBus
        // channel "hide" for any observers of that channel.
        if (isShowing){
            ivAnim.setImageResource(R.mipmap.take_back);
            LiveEventBus.get("hide").post("1");
        }else{
            ivAnim.setImageResource(R.mipmap.menu);
            LiveEventBus.get("hide").post("2");
        }
    }

    /**
     * Title shown on a tab; an empty string makes the tab icon-only in setTabData.
     */
    public static class TabData {
        private String title;

        public TabData(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 实现类需为View，会直接添加到下拉区域
     */
    public interface TabDownView {
        /**
         * 展示
         */
        void showTabDownView(View parent);

        /**
         * 隐藏
         */
        void dismissTabDownView();

        /**
         * 是否正在展示
         */
        boolean isTabDownViewShowing();

        /**
         * 设置回调
         */
        void setDropDownCallback(DropDownCallback callback);

        /**
         * 重置数据
         */
        void reset();

        /**
         * check数据放置
         */
        void putCheckedData(Map<String, Object> map);
    }
}
