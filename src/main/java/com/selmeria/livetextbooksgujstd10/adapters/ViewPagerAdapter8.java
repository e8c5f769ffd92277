/*
 * Keeps two parallel lists, fragments and titles, filled together by addFragment, so index i in
 * one matches index i in the other. getItem, getCount and getPageTitle read them by position.
 * Nothing here calls notifyDataSetChanged, so pages added after the pager is attached need the
 * caller to notify it.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and tab titles in the order they were added.
 */
public class ViewPagerAdapter8 extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter8(FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Adds to both lists together so that their sizes stay equal.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
