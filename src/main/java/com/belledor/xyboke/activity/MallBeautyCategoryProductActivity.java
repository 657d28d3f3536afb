/*
 * Shows the subcategories of one parent category as scrollable tabs over a ViewPager, with a
 * search bar that appears when the search icon is tapped. onCreate reads the category list, the
 * starting tab and the parent id from the intent, binds the views and sizes the spacer view to the
 * status bar. It then registers the text watcher and builds the pager. The order matters:
 * initViewPager must create the adapter before showBeautyCategories fills it, and the tabs must
 * exist before one is selected. Typed search text is kept in a static field, so it outlives this
 * instance and can be read from other classes.
 */
package com.belledor.xyboke.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.SearchPresenter;
import app.presenter.ProductCategoryPresenter;
import app.presenter.CategoryPresenter;
import app.presenter.MallBuyPresenter;
import app.util.CommonUtils;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.CateringCategoryPagerAdapter;
import com.belledor.xyboke.adapter.MallProductBigViewAdapter;
import com.belledor.xyboke.adapter.MallProductCategoryItemAdapter;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 美妆个护分类目录
 * parentId 父类id
 * categoryBeanList 子类目录集合
 * searchText 搜索框输入内容
 */

public class MallBeautyCategoryProductActivity extends BaseActivity {
    public ProductCategoryPresenter productCategoryListFromSearchManagerPresenter;

    // 父分类id
    public String parentId;

    // 子分类目录集合
    public List<CategoryBean> categoryBeanList;

    // 默认点击tab位
    public int position;

    public String titleString;

    // 开始
    public int start = 0;
    // 条数
    public int limit = 10;
    // 页码
    public int page = 1;
    // 筛选条件
    public RequestFilter filter = new RequestFilter();
    public List<SortBean> sortBeans = new ArrayList<>();

    // viewpager
    public CateringCategoryPagerAdapter cateringCategoryPagerAdapter;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    // 分类
    public CategoryPresenter productCategoryListManagerPresenter;
    // 购买
    public MallBuyPresenter buyGoodImmediatelyPresenter;
    // adapter
    public MallProductBigViewAdapter mallProductBigViewAdapter;
    public MallProductCategoryItemAdapter mallProductCategoryItemAdapter;
    // bean
    public PageBean pageBean;

    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    // 顶部标题
    @BindView(R.id.backImage)
    public ImageView backImage;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.searchImage)
    public ImageView searchImage;
    // 搜索
    @BindView(R.id.iv_search_witch)
    public ImageView ivSearchWitch;
    @BindView(R.id.searchView)
    public EditText mSearchView;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.searchLayout)
    public LinearLayout searchLayout;
    /**
     * Being static, this value is shared by every instance and keeps the last typed text after the
     * screen closes.
     */
    public static String searchText = "";
    public CharSequence edText = "";
    public SearchPresenter searchPresenter;
    @BindView(R.id.view)
    public View view;

    //获取搜索框内容
    public final void initSearchView() {
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every keystroke, so searchText always mirrors the box. Clearing the
                // box sets it to the empty string.
                searchText = s.toString();
                if (TextUtils.isEmpty(searchText)) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This holds the text as it was just before each edit.
                edText = s;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置轉態欄高度
     */
    public final void setTopViewHeight() {
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);// 状态栏高度
        // The view must already be bound, since its layout params come from the inflated layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight;
        view.setLayoutParams(params);
    }

    // viewpager加fragment 设置adapter
    public final void initViewPager() {
        //实例化PageAdapter，提供fragment
        cateringCategoryPagerAdapter = new CateringCategoryPagerAdapter(getSupportFragmentManager());
        //给ViewPager添加Adapter
        viewPager.setAdapter(cateringCategoryPagerAdapter);
        //给TabLayout添加TAB的点击监听事件，实现点击时ViewPager的定位功能
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the page with the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 分类tab设置
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets many subcategories overflow sideways instead of squeezing into the
        // screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_category_layout);
        ButterKnife.bind(this);
        // If the extra "list" is absent, this is null, and it is passed to the adapter as it is.
        categoryBeanList = getIntent().getParcelableArrayListExtra("list");
        // The default is 0, so the first subcategory is highlighted when no tab position is sent.
        position = getIntent().getIntExtra("tabPosition", 0);
        parentId = getIntent().getStringExtra("parentId");
        title.setText("美妆个护");

        setTopViewHeight();
        initSearchView();
        initViewPager();
        // This must run after initViewPager, which creates the adapter. Before that the field is
        // still null.
        cateringCategoryPagerAdapter.showBeautyCategories(categoryBeanList ,parentId);
        // getTabAt returns null for an index with no tab, so this fails. For example, tabPosition
        // 4 with three categories has no tab to select.
        tabLayout.getTabAt(position).select(); // 分类 高亮显示
        // This switches to the switcher's second child, index 1, hiding the first.
        mViewSwitcher.setDisplayedChild(1);
    }

    @OnClick({R.id.backImage, R.id.searchImage, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;
            case R.id.searchImage:
                // The search layout replaces the search icon. Nothing in this class switches them
                // back.
                searchImage.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete:
                // Setting the empty text fires the watcher, which resets the static searchText to
                // the empty string as well.
                edText = "";
                mSearchView.setText(edText);
                break;
            default:
                break;
        }
    }
}
