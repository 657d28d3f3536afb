/*
 * Supplies a fixed pager of two MallOrderIncomeMainFragment pages, built in the constructor with
 * arguments 0 and 1. Titles are looked up by the same index, so titles needs at least as many
 * entries as fragments.
 */
package com.belledor.xyboke.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belledor.xyboke.fragment.MallOrderIncomeMainFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderIncomeManagerPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Entry i is the tab label for the page built by newInstance(i).
     */
    public String[] titles = {"进行中", "已完成"};

    public OrderIncomeManagerPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(MallOrderIncomeMainFragment.newInstance(0));
        fragments.add(MallOrderIncomeMainFragment.newInstance(1));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
