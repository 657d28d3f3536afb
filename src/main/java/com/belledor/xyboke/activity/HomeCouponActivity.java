/*
 * Shows coupon pages split by store category, with one tab per category plus a leading extra tab.
 * onCreate reads the title and coupon type from the launching intent, sizes the toolbar and asks
 * StoreCategoryRequest for the category list, which reports back through showStoreCategories or
 * showError. On success it builds the pager adapter and then the tab indicator over the same list,
 * and selects the tab at positionTag. Each page is a HomeCouponFragment created from the category
 * id, its position and the coupon type.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.presenter.StoreCategoryRequest;
import app.crowd.callback.StoreCategoryView;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.StoreCategoryData;
import com.belledor.xyboke.fragment.HomeCouponFragment;
import com.belledor.xyboke.view.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeCouponActivity extends BaseActivity implements StoreCategoryView {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.magic_indicator1)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager_fragment)
    public ViewPager mViewPager;
    /**
     * Replaced by a new adapter each time setupViewPager runs.
     */
    public FragmentPagerAdapter mAdapter;
    /**
     * Starts empty; showStoreCategories replaces it with the list from the response, after putting
     * the extra entry at its front.
     */
    public List<CategoryBean> categoryBeanList = new ArrayList<>();

    /**
     * Tab index selected once the indicator is built; it is read from and written to the saved
     * state under the key "TAG".
     */
    public int positionTag;
    @BindView(R.id.title)
    public TextView title;
    public String titleString;
    public StoreCategoryRequest storeCategoryListPresenter;
    /**
     * Taken from the intent extra "couponType" and handed to every page fragment; it is null when
     * the extra is absent.
     */
    public String couponType;

    @Override
    public void showStoreCategories(StoreCategoryData categoryList) {
        // Only a return code of 0 builds the pages; any other code leaves the pager without an
        // adapter.
        if (categoryList.getReturncode() == 0) {
            categoryBeanList = categoryList.getBody().getList();
            // A bean with only its name set goes in at index 0, so the response's categories shift
            // up by one; for example, three categories give four tabs, with the first category at
            // index 1.
            CategoryBean categoryBean = new CategoryBean();
            categoryBean.setName("\u5168\u90e8");
            categoryBeanList.add(0, categoryBean);
            setupViewPager(categoryBeanList);
        }
    }

    @Override
    public void showError(String errorMessage) {

    }

    /**
     * ViewPager相关设置
     */
    public final void setupViewPager(List<CategoryBean> categoryBeanList) {
        int currentItem = mViewPager.getCurrentItem();
        // The adapter reads the list passed in, so its page count and titles match the indicator
        // built from that same list.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return categoryBeanList.size();

            }

            @Override
            public Fragment getItem(int position) {
                LogUtil.logDebug("position==" + position);
                // Each fragment gets its category id, its index and the activity's coupon type,
                // read through getCouponType.
                return HomeCouponFragment.newInstance(categoryBeanList.get(position).getId(), position, getCouponType(HomeCouponActivity.this));
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categoryBeanList.get(position).getName();
            }
        };
        mViewPager.setAdapter(mAdapter);

        // The indicator comes after the adapter is attached, because it binds to the pager and
        // then moves it to positionTag.
        setupIndicator(categoryBeanList);

    }

    /**
     * Indicator逻辑
     */
    public final void setupIndicator(final List<CategoryBean> categoryBeanList) {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(categoryBeanList.get(index).getName());
                scaleTransitionPagerTitleView.setTextSize(19);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorAD));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color4FA6FD));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index; the binding below then
                        // keeps the indicator in step.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public int getCount() {
                return categoryBeanList == null ? 0 : categoryBeanList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves no indicator drawable under the titles, so only the normal
                // and selected title colors mark the current tab.
                return null;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // This is 0 on a fresh start, and the value saved under "TAG" after the activity is
        // recreated.
        mViewPager.setCurrentItem(positionTag);
    }

    /**
     * Reads couponType from the given activity; the adapter uses it to pass the type to each
     * fragment.
     */
    public static String getCouponType(HomeCouponActivity homeCouponActivity) {
        return homeCouponActivity.couponType;
    }

    public final void initToolbar() {
        //设置状态栏占位View的高度
        int height = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);

        setSupportActionBar(toolbar);// 為了讓 Toolbar 具有 ActionBar 的特性
        // With the up arrow on and the default title hidden, the navigation click below closes the
        // activity and the title TextView shows titleString instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);// 不顯示原本的 Title
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText(titleString);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_coupon_layout);
        // Binding must come before initToolbar, which dereferences view, toolbar and title.
        ButterKnife.bind(this);
        titleString = getIntent().getStringExtra("title");
        couponType = getIntent().getStringExtra("couponType");
        initToolbar();
        storeCategoryListPresenter = new StoreCategoryRequest(context, this);
        // The result comes back to this activity through showStoreCategories or showError.
        storeCategoryListPresenter.fetchStoreCategoryList("", "");
        // savedInstanceState is null on a first launch, which leaves positionTag at 0.
        if (savedInstanceState != null) {
            positionTag = savedInstanceState.getInt("TAG");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves positionTag under the same key that onCreate reads back.
        outState.putInt("TAG", positionTag);
    }
}
