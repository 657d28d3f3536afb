/*
 * Hosts the cart pages in a tabbed pager under a toolbar. onCreateView inflates the layout, binds
 * the three views and then wires the pager, which needs the bound views to exist. onDestroyView
 * releases the bindings.
 */
package com.belledor.xyboke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallCartPagerAdapter;

/**
 * 购物车管理。
 */
public class MallCarManagerFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mall_my_collect_layout, container, false);
        // Must run before initViewPager, which uses the viewPager and tabLayout fields that this
        // bind assigns.
        unbinder = ButterKnife.bind(this, view);

        initViewPager();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void initViewPager() {
        // The child fragment manager ties the pager's page fragments to this fragment rather than
        // to the hosting activity.
        MallCartPagerAdapter mallCartPagerAdapter = new MallCartPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mallCartPagerAdapter);

        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab also moves the pager to the same position; leaving or
                // reselecting a tab does nothing.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
