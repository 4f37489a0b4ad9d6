/*
 * FragmentPagerAdapter over two parallel lists: the fragments list alone sets the page count, and
 * titles are matched to pages by index.
 */
package com.norleria.apartmentapplication.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，页数以fragments为准，标题按位置取titles
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragments list yields zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list that is null or shorter than the pages gives an empty title; with three
        // fragments and two titles, page 2 shows "".
        if (titles == null || position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
