/*
 * Provides a single-tab pager holding one cart fragment built for "GOODS", with one matching
 * title.
 */
package com.belledor.xyboke.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belledor.xyboke.fragment.MallCarFragment1;

import java.util.ArrayList;
import java.util.List;

public class MallCartPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public MallCartPagerAdapter(FragmentManager fm) {
        super(fm);
        titles = new String[]{"实体商品"};
        fragments.add(MallCarFragment1.newInstance("GOODS"));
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
        // Falls back to the superclass title only when titles is null or empty; the constructor's
        // array covers the one page.
        if (titles != null && titles.length > 0) {
            return titles[position];
        } else {
            return super.getPageTitle(position);
        }
    }
}
