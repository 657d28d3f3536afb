/*
 * Shows the main product categories as pages in a view pager with a tab strip above it. onCreate
 * binds the views, makes the top bar's back view close the screen and then calls setupViewPager.
 * setupViewPager sets a pager adapter and links the tabs and the pager in both directions.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallMainCategoriesPagerAdapter;
import com.belledor.xyboke.view.TopBarView;

/**
 * 功能描述:
 *商品的主要分类页面
 */
public class MallMainCategoriesActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    public String[] titles = {"线上商店", "线下实体店"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_information_layout);
        ButterKnife.bind(this);
        topbar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupViewPager();
    }

    public final void setupViewPager() {
        // The adapter gets the support fragment manager, which holds the page fragments.
        MallMainCategoriesPagerAdapter adapter = new MallMainCategoriesPagerAdapter(getSupportFragmentManager());

        // The adapter must be set before setupWithViewPager runs below, because that call builds
        // the tabs from the adapter's pages and moves the selected tab when the pager is swiped.
        viewPager.setAdapter(adapter);

        //tablayout让选中项和viewpager联动,点击tab而viewpager跟着联动
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /**
             * 回调方法
             * @param tab  参数tab就代表你所点击的选项卡
             * 下面的写法,当被点击时,viewpager就会变换到点击的页面
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab click moves the pager to the page at the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //以下代码是viewPager滑动时，tab跟着联动
        tabLayout.setupWithViewPager(viewPager);
    }
}
