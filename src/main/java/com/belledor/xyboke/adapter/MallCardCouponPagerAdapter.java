/*
 * Provides a two-tab pager of card coupon list fragments, one built for "COUPON" and one for
 * "GIFT", matched by index to the two titles.
 */
package com.belledor.xyboke.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belledor.xyboke.fragment.CardCouponListFragment;

import java.util.ArrayList;
import java.util.List;

public class MallCardCouponPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public MallCardCouponPagerAdapter(FragmentManager fm) {
        super(fm);
        titles = new String[]{"代金券", "礼品券"};
        fragments.add(CardCouponListFragment.newInstance("COUPON"));
        fragments.add(CardCouponListFragment.newInstance("GIFT"));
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
        // array has an entry for each page.
        if (titles != null && titles.length > 0) {
            return titles[position];
        } else {
            return super.getPageTitle(position);
        }
    }
}
