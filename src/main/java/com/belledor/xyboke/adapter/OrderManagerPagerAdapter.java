/*
 * Holds a rebuildable set of MallOrderMainFragment pages. updatePages replaces every fragment with
 * one per entry of list, adopts titles as the tab labels and notifies the pager. getPageTitle
 * tolerates title lists shorter than the page list.
 */
package com.belledor.xyboke.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util.LogUtil;

import com.belledor.xyboke.fragment.MallOrderMainFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();

    public List<String> titleString = new ArrayList<>();


    public OrderManagerPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    public void updatePages(List<String> list, List<String> titles, String title, int orderType) {
        LogUtil.logError("titles=" + titles.size() + ";list=" + list.size());
        fragments.clear();
        titleString.clear();
        // The caller's titles list is kept by reference, not copied.
        titleString = titles;
        for (int i = 0; i < list.size(); i++) {
            // Every page gets the same title and orderType; only list.get(i) differs between
            // pages.
            fragments.add(MallOrderMainFragment.newInstance(list.get(i), title, orderType));
        }
        notifyDataSetChanged();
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
        LogUtil.logError("position=" + position + ";titleString=" + titleString);
        if (titleString != null && titleString.size() > 0) {
            int titleIndex = position;
            // Positions at or past the last title clamp to it. With 3 titles, positions 2, 3 and 4
            // all show titleString.get(2).
            if (position >= titleString.size() - 1) {
                titleIndex = titleString.size() - 1;
            }
            return titleString.get(titleIndex);
        }
        // With no titles, the tab shows the fragment's class name.
        return fragments.get(position).getClass().getName();
    }
}
