/*
 * Shows card and coupon pages as tabs. onCreate inflates the layout and binds the views. It then
 * sizes the status bar spacer and sets up the toolbar, and finally attaches a pager adapter to the
 * ViewPager and links the TabLayout to it. Both setup methods read bound fields, so they must run
 * after ButterKnife.bind.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallCardCouponPagerAdapter;

public class CardManagerActivity extends BaseActivity {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_coupon_layout);
        ButterKnife.bind(this);

        initToolbar();
        setupViewPager();
    }



    /**
     * setupWithViewPager builds the tabs from the adapter's pages and keeps tab and page selection
     * in step. The extra listener also moves the pager to the selected tab's position.
     */
    public final void setupViewPager() {
        MallCardCouponPagerAdapter adapter = new MallCardCouponPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    /**
     * Gives the spacer view the status bar's height, so the layout below it starts under the
     * status bar. The toolbar serves as the action bar with its title hidden, and its back arrow
     * finishes the activity.
     */
    public final void initToolbar() {
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout.setVisibility(View.VISIBLE);
    }
}
