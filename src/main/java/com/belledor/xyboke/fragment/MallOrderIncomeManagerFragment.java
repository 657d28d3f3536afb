/*
 * Hosts the order pages from OrderIncomeManagerPagerAdapter in a ViewPager, with a TabLayout above
 * it. The tab bar and the pager are linked both ways, so selecting a tab moves the pager and
 * swiping the pager selects the matching tab. Both views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.belledor.xyboke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.OrderIncomeManagerPagerAdapter;

public class MallOrderIncomeManagerFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    public Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_manager_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must follow binding, since it uses both tabLayout and viewPager.
        initViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is destroyed; one call per created view.
        unbinder.unbind();
    }

    public final void initViewPager() {
        // The child fragment manager keeps the page fragments owned by this fragment.
        OrderIncomeManagerPagerAdapter adapter = new OrderIncomeManagerPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab shows the pager page at that tab's index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Builds the tabs from the pager's adapter and keeps the tab selection in step with
        // swipes.
        tabLayout.setupWithViewPager(viewPager);
    }
}
