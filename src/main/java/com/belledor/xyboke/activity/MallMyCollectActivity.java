/*
 * A "my collect" screen with a tabbed pager. onCreate binds the views, then initToolbar sizes a
 * spacer to the status bar and sets the toolbar as the action bar, and initViewPager attaches
 * MallMyCollectPagerAdapter and links it to the TabLayout. The back arrow finishes the activity.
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
import com.belledor.xyboke.adapter.MallMyCollectPagerAdapter;

public class MallMyCollectActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.view)
    public View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_my_collect_layout);
        // Both init methods dereference bound fields, so they must run after bind.
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();

    }


    public final void initViewPager() {
        // The adapter uses the support fragment manager, so the pages are fragments owned by this
        // activity.
        MallMyCollectPagerAdapter adapter = new MallMyCollectPagerAdapter(getSupportFragmentManager());
        //为vp添加适配器
        viewPager.setAdapter(adapter);
        //为tab添加vp
        tabLayout.setupWithViewPager(viewPager);
        // Only the first callback has a body. It moves the pager to the page indexed by tab.getPosition().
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

    public final void initToolbar() {
        // The view field acts as a spacer. Its height is set to the status bar height, so the
        // toolbar sits below the status bar.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The custom back icon replaces the default up arrow, and tapping it calls finish.
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
