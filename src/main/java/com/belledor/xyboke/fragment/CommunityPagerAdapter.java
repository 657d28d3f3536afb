/*
 * Provides the pager's pages by creating one CommunityListFragment for each position.
 */
package com.belledor.xyboke.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommunityPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> idStrs;


    protected CommunityPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a new fragment for the label id at the same index in idStrs, so idStrs
        // must be set before any page is requested.
        return CommunityListFragment.newInstance(idStrs.get(position), position);
    }
}
