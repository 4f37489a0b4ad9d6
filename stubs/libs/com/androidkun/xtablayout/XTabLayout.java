// Stand-in for the unserved XTabLayout library (com.androidkun:XTabLayout): a horizontal row of
// tab titles bound to a ViewPager. The titles come from the pager adapter's page titles; tapping a
// tab switches the page, switching the page selects the tab, and the listener hears each change.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    /**
     * The selected and normal title colours are fixed in this stub, unlike the XTabLayout library,
     * which takes them from layout attributes such as xTabSelectedTextColor and xTabTextColor.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#2B7BE5");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private LinearLayout mTabStrip;
    private List<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    private OnTabSelectedListener mListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to HorizontalScrollView here, so none of the library's tab attributes
     * take effect. No selection indicator is drawn under the chosen tab, and only its text colour
     * and bold face change.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(title == null ? "" : title);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < mTabs.size()) {
                    selectTab(mTabs.get(position));
                }
            }
        });
        if (!mTabs.isEmpty()) {
            selectTab(mTabs.get(Math.min(viewPager.getCurrentItem(), mTabs.size() - 1)));
        }
    }

    private void addTab(CharSequence text) {
        final Tab tab = new Tab(mTabs.size(), text);
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(NORMAL_COLOR);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }
                selectTab(tab);
            }
        });
        tab.mView = view;
        mTabs.add(tab);
        mTabStrip.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void selectTab(Tab tab) {
        if (tab == mSelectedTab) {
            if (mListener != null) mListener.onTabReselected(tab);
            return;
        }
        Tab old = mSelectedTab;
        mSelectedTab = tab;
        if (old != null) {
            old.mView.setTextColor(NORMAL_COLOR);
            old.mView.setTypeface(Typeface.DEFAULT);
            if (mListener != null) mListener.onTabUnselected(old);
        }
        tab.mView.setTextColor(SELECTED_COLOR);
        tab.mView.setTypeface(Typeface.DEFAULT_BOLD);
        if (mListener != null) mListener.onTabSelected(tab);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public static class Tab {
        private final int mPosition;
        private final CharSequence mText;
        private TextView mView;

        Tab(int position, CharSequence text) {
            mPosition = position;
            mText = text;
        }

        public int getPosition() {
            return mPosition;
        }

        public CharSequence getText() {
            return mText;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
