/*
 * Serves a ViewPager from two parallel lists. Page i shows mListFragments[i] with the title
 * mListTitles[i], and the page count comes from the fragment list alone.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabViewPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> mListFragments;
    List<String> mListTitles;

    public TabViewPagerAdapter(FragmentManager fm,List<Fragment> mListFragments,List<String> mListTitles ) {
        super(fm);
        this.mListFragments = mListFragments;
        this.mListTitles = mListTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);
    }

    @Override
    public int getCount() {

        // mListTitles must have at least this many entries, because getPageTitle indexes it with
        // the same positions.
        return mListFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitles.get(position);
    }
}
