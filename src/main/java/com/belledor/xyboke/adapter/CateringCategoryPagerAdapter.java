/*
 * Supplies one fragment per category to a view pager, with tab titles read from the category list
 * at the same index. Either show method rebuilds both lists and then calls notifyDataSetChanged.
 * Catering pages use every category together with the region id. Beauty pages replace the last
 * category with an all-categories entry placed at the front.
 */
package com.belledor.xyboke.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.util.LogUtil;

import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.fragment.MallBeautyCategoryFragment;
import com.belledor.xyboke.fragment.MallCateringCategoryFragment;

import java.util.ArrayList;
import java.util.List;

public class CateringCategoryPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();

    public List<CategoryBean> listBean = new ArrayList<>();

    public CateringCategoryPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void showCateringCategories(List<CategoryBean> list, String regionId) {
        fragments.clear();
        // clear() empties whichever list object the field held before; the field is then pointed
        // at the caller's list, which is kept without copying.
        listBean.clear();
        listBean = list;
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = MallCateringCategoryFragment.newInstance(list.get(i), regionId);
            fragments.add(fragment);
        }
        notifyDataSetChanged();
    }

    public void showBeautyCategories(List<CategoryBean> list, String regionId) {
        LogUtil.logError("list=" + list.size());
        fragments.clear();
        listBean.clear();
        listBean = list;
        CategoryBean bean = new CategoryBean();
        bean.setName("全部");
        bean.setId(regionId);
        // Edits the caller's list in place and keeps its size: [A, B, C] becomes [new entry, A,
        // B], and the loop below then builds pages for A and B. An empty list makes remove(-1)
        // throw.
        listBean.remove(listBean.size()-1);
        listBean.add(0, bean);

        fragments.add(MallBeautyCategoryFragment.newInstance(bean));

        // index 0 now holds the "all" entry added above
        for (int i = 1; i < list.size(); i++) {
            fragments.add(MallBeautyCategoryFragment.newInstance(list.get(i)));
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
        return listBean.get(position).getName();
    }
}
