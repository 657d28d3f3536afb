/*
 * Builds both pages once, in the constructor, and serves them from a fixed list. The page count is
 * always two and the fragments never change. getItem hands out the same instances every time, and
 * getPageTitle reads the titles array by the same index.
 */
package com.belledor.xyboke.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.fragment.MallBeautyCategoryFragment;
import com.belledor.xyboke.fragment.MallCateringCategoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs: online shops, shown as the product grid with one-tap buy, and physical stores, shown
 * as the store list sorted by the header and the user's location. Each page gets a category named
 * after its tab and without an id. The store list then lists stores of every category; the
 * product grid loads only for a category id, so that tab shows its "商品分类ID为空" toast instead.
 * titles[i] labels fragments[i].
 */
public class MallMainCategoriesPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles = {"线上商店", "线下实体店"};

    public MallMainCategoriesPagerAdapter(FragmentManager fm) {
        super(fm);
        CategoryBean online = new CategoryBean();
        // The category name is copied from the tab title, so renaming a tab also renames the
        // category its page receives.
        online.setName(titles[0]);
        fragments.add(MallBeautyCategoryFragment.newInstance(online));
        CategoryBean offline = new CategoryBean();
        offline.setName(titles[1]);
        // A null title keeps the store list's sort header visible.
        fragments.add(MallCateringCategoryFragment.newInstance(offline, null));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built fragment rather than making a new one.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position must be 0 or 1, because titles has exactly two entries.
        return titles[position];
    }
}
