/*
 * Builds a two-tab pager at construction: the one-argument constructor fills it with product list
 * fragments for "PUBLIC" and "OFF", and the two-argument constructor uses coupon list fragments
 * that also receive the coupon type. getCount, getItem and getPageTitle all index fragments and
 * title by the same position.
 */
package com.belledor.xyboke.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belledor.xyboke.fragment.MallCouponListFragment;
import com.belledor.xyboke.fragment.MallProductFragment;

import java.util.ArrayList;
import java.util.List;

public class MallAddProductViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public String[] title;

    public MallAddProductViewPagerAdapter(FragmentManager fm) {
        super(fm);
        title = new String[]{"出售中", "已下架"};
        fragments.add(MallProductFragment.newInstance("PUBLIC"));
        fragments.add(MallProductFragment.newInstance("OFF"));
    }

    public MallAddProductViewPagerAdapter(FragmentManager fm, String couponType) {
        super(fm);
        title = new String[]{"出售中", "已下架"};
        fragments.add(MallCouponListFragment.newInstance("PUBLIC",couponType));
        fragments.add(MallCouponListFragment.newInstance("OFF",couponType));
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
        // Both constructors put two titles in the same order as their two fragments, so a page
        // index picks matching entries.
        return title[position];
    }
}
