/*
 * Keeps two parallel lists at the same indices: the session beans and one fragment per bean.
 * getItem reads the fragments and getPageTitle reads the beans. setSeckillList rebuilds both
 * together and then notifies the pager. The pager then re-queries every page, because
 * getItemPosition always reports POSITION_NONE.
 */
package com.belledor.xyboke.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belledor.xyboke.bean.SeckillListBean;
import com.belledor.xyboke.fragment.SeckillProductFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of seckill products per seckill session, titled with the session's time. It has no
 * pages until setSeckillList is called.
 */
public class MallSelKillViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Must stay the same length as fragments, since getPageTitle indexes it by page position.
     */
    public List<SeckillListBean> seckillList = new ArrayList<>();

    public MallSelKillViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces all pages with one SeckillProductFragment per session, keyed by the session id. The
     * list is copied.
     */
    public void setSeckillList(List<SeckillListBean> list) {
        fragments.clear();
        // Because of the copy, later changes to the caller's list do not alter the titles. A null
        // list throws here, after fragments has already been cleared.
        seckillList = new ArrayList<>(list);
        for (SeckillListBean bean : seckillList) {
            fragments.add(SeckillProductFragment.newInstance(bean.getId()));
        }
        // Called only after both lists are rebuilt, so the pager sees a matching count and titles.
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

    /**
     * POSITION_NONE makes the pager drop its old pages when setSeckillList replaces them.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return seckillList.get(position).getTime();
    }
}
