/*
 * Shows the child categories of a parent category as scrollable tabs over a ViewPager, with a
 * status-bar spacer, a search bar and a loading/error view. onCreate reads parentId, title and
 * titleTag from the intent, binds the views, sets up search and tabs, and then asks
 * CategoryPresenter for the categories. The presenter answers through showCategories or showError.
 * Both switch mViewSwitcher to child 1 and then either fill the pager adapter or put mLoadView
 * into an empty or error state. onRetry returns to child 0 and requests again.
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

import app.presenter.CategoryPresenter;
import app.presenter.MallBuyPresenter;
import app.presenter.ProductCategoryPresenter;
import app.presenter.SearchPresenter;
import app.crowd.callback.CategoryView;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.CateringCategoryPagerAdapter;
import com.belledor.xyboke.adapter.MallProductBigViewAdapter;
import com.belledor.xyboke.adapter.MallProductCategoryItemAdapter;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.CategoryData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class MallCateringCategoryProductActivity extends BaseActivity implements
    CategoryView,
    LoadingView.LoadingRetryListener {

  @BindView(R.id.tabLayout) public TabLayout tabLayout;
  @BindView(R.id.viewpager) public ViewPager viewPager;
  @BindView(R.id.mLoadView) public LoadingView mLoadView;
  @BindView(R.id.mViewSwitcher) public ViewSwitcher mViewSwitcher;
  @BindView(R.id.backImage) public ImageView backImage;
  @BindView(R.id.title) public TextView title;
  @BindView(R.id.view) public View view;
  @BindView(R.id.searchImage) public ImageView searchImage;
  @BindView(R.id.iv_search_witch) public ImageView ivSearchWitch;
  @BindView(R.id.searchView) public EditText mSearchView;
  @BindView(R.id.iv_delete) public ImageView ivDelete;
  @BindView(R.id.searchLayout) public LinearLayout searchLayout;

  public CategoryPresenter productCategoryListManagerPresenter;
  public SearchPresenter searchPresenter;
  public ProductCategoryPresenter productCategoryListFromSearchManagerPresenter;
  public MallBuyPresenter buyGoodImmediatelyPresenter;

  public String parentId;
  public String titleString;
  public int start = 0;
  public int limit = 10;
  public int page = 1;
  public PageBean pageBean;

  public RequestFilter filter = new RequestFilter();
  public List<SortBean> sortBeans = new ArrayList<>();

  public CateringCategoryPagerAdapter cateringCategoryPagerAdapter;
  /**
   * Static, so it is shared by every instance and stays set after the activity closes; the search
   * watcher rewrites it on each text change.
   */
  public static String searchKeyword = "";
  /**
   * Static and overwritten by each onCreate from the intent; showCategories compares it to decide
   * whether to add the leading category.
   */
  public static String titleTag;

  public MallProductBigViewAdapter mallProductBigViewAdapter;
  public MallProductCategoryItemAdapter mallProductCategoryItemAdapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // ButterKnife.bind has to come after setContentView and before any view field is used, because
    // the fields are null until bound.
    setContentView(R.layout.activity_catering_category_layout);

    ButterKnife.bind(this);

    parentId = getIntent().getStringExtra("parentId");
    titleString = getIntent().getStringExtra("title");
    titleTag = getIntent().getStringExtra("titleTag");
    title.setText(titleString);

    applyStatusBarHeight();
    setupSearch();
    // The tabs and their adapter are set up before loadProducts, so cateringCategoryPagerAdapter
    // already exists when showCategories runs.
    setupTabs();
    loadProducts();
  }

  @OnClick({ R.id.backImage, R.id.searchImage, R.id.iv_delete }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.backImage:
        finish();
        break;
      case R.id.iv_delete:
        // Setting the text fires the TextWatcher, which also resets searchKeyword to an empty
        // string.
        edText = "";
        mSearchView.setText(edText);
        break;
      case R.id.searchImage:
        // Swaps the search icon for the search layout; no shown code swaps them back.
        searchImage.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Holds the CharSequence last passed to beforeTextChanged, which is the text as it was before
   * the latest edit.
   */
  public CharSequence edText = "";

  @Override public void showCategories(CategoryData categoryData) {
    mViewSwitcher.setDisplayedChild(1);
    if (categoryData.getReturncode() == 0) {
      List<CategoryBean> list = categoryData.getBody().getList();
      if (list != null && list.size() > 0) {
        if (titleTag.equals("native://restaurant")) {
          //放第一位
          CategoryBean categoryBean = new CategoryBean();
          categoryBean.setName("全部");
          categoryBean.setId(parentId);
          // list.add(0, …) changes the list taken from the response body in place, so that list
          // has to be mutable.
          list.add(0, categoryBean);
        }
      } else {
        if (!titleTag.equals("native://restaurant")) {
          //其他模块
          mLoadView.updateState(LoadingView.State.empty);
          return;
        }
        //餐饮模块
        if (list == null) {
          // A null list is replaced with a new one so the single leading category still has a list
          // to go into.
          list = new ArrayList<>();
        }
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.setName("全部");
        categoryBean.setId(parentId);
        list.add(0, categoryBean);
      }
      cateringCategoryPagerAdapter.showCateringCategories(list, titleString);
    }
  }

  /**
   * msg is not shown; the user only sees the error state of mLoadView.
   */
  @Override public void showError(String msg) {
    mViewSwitcher.setDisplayedChild(1);
    mLoadView.updateState(LoadingView.State.error);
  }

  public final void setupSearch() {
    mSearchView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        edText = s;
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including when iv_delete clears the field.
        searchKeyword = s.toString();

        if (!TextUtils.isEmpty(searchKeyword)) {

        }
      }

      @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN) @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override public void onRetry() {
    // The view switcher goes back to child 0 until the presenter calls back and moves it to child
    // 1 again.
    mViewSwitcher.setDisplayedChild(0);
    loadProducts();
  }

  /**
   * Gives the spacer view the status bar's height, so a 24-pixel status bar makes the spacer 24
   * pixels tall.
   */
  public final void applyStatusBarHeight() {
    int statusHeight = CommonUtils.getStatusBarHeight(this);
    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = statusHeight;
    view.setLayoutParams(layoutParams);
  }

  public final void setupTabs() {

    cateringCategoryPagerAdapter = new CateringCategoryPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(cateringCategoryPagerAdapter);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

      // Moves the pager to the tab's index, so tab 2 shows page 2.
      @Override public void onTabSelected(TabLayout.Tab tab) {
        //选中
        viewPager.setCurrentItem(tab.getPosition());
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        //未被选中
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
        //被重复选中
      }
    });
    // setupWithViewPager builds the tabs from the adapter's pages and keeps them in step when the
    // pager is swiped.
    tabLayout.setupWithViewPager(viewPager);
    // MODE_SCROLLABLE lets a row with many categories scroll sideways instead of squeezing the
    // tabs to fit.
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
  }

  public final void loadProducts() {

    // An empty or null parentId shows a toast and sends no request, so neither callback runs and
    // the view switcher stays where it is.
    if (TextUtils.isEmpty(parentId)) {
      ToastUtils.showToast(this, "商品分类ID为空");
      return;
    }
    if (mallProductBigViewAdapter != null) {
      // Empties the big-view list when that adapter exists, so old products are not shown while
      // categories reload.
      mallProductBigViewAdapter.setNewData(new ArrayList<>());
    }
    mallProductCategoryItemAdapter = null;
    // A new presenter is made on every call, including each retry, with this activity as the
    // CategoryView that receives the result.
    productCategoryListManagerPresenter = new CategoryPresenter(this, this);
    productCategoryListManagerPresenter.getProductCategoryList(parentId, "");
  }
}
