/*
 * Builds and fills the mall home screen: a paged category grid, a banner, timed-sale session tabs
 * with a product list for the chosen session, and a two-column guess list that loads page by page,
 * plus shortcut buttons that open other screens. onCreateView binds the views and sets up the
 * three lists. lazyLoad and the loading view's retry both call initData, which asks presenters for
 * the store info, the home payload and the first guess page. Results return through the callback
 * interfaces. onMallHomeMain fills the categories, banner and sessions and then requests the
 * chosen session's products, which onMallProduct shows. showMallProducts appends guess pages, and
 * showError switches back to the loading view in its error state.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yhy.gvp.listener.OnItemClickListener;
import app.presenter.AdPresenter;
import app.presenter.UserStorePresenter;
import app.presenter.ProductCategoryPresenter;
import app.presenter.BannerPresenter;
import app.presenter.MallHomePresenter;
import app.presenter.MallBuyPresenter;
import app.crowd.callback.PlaceholderView;
import app.crowd.callback.MallProductView;
import app.crowd.callback.BannerView;
import app.crowd.callback.MallHomeCallback;
import app.crowd.callback.UserStoreInfoCallback;
import app.crowd.callback.ConfirmBuyCallback;
import app.util.DensityUtils;
import app.util.CommonUtils;
import app.util.ImageLoader2;
import app.util.LogUtil;
import app.util.ToastUtils;
import app.group.popup.HomeMenuPopup;
import app.ui.adapter.CategoryAdapter;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.CreateQRCodeActivity;
import com.belledor.xyboke.activity.HomeCouponActivity;
import com.belledor.xyboke.activity.MallCategoryProductActivity;
import com.belledor.xyboke.activity.MallCateringCategoryProductActivity;
import com.belledor.xyboke.activity.MallCommonCategoryProductActivity;
import com.belledor.xyboke.activity.MallMessageManagerActivity;
import com.belledor.xyboke.activity.MallOrderPayActivity;
import com.belledor.xyboke.activity.MallRecreationCategoryProductActivity;
import com.belledor.xyboke.activity.MallSearchActivity;
import com.belledor.xyboke.activity.MallSecKillActivity;
import com.belledor.xyboke.activity.ProductDetailActivity;
import com.belledor.xyboke.activity.ScannerActivity;
import com.belledor.xyboke.adapter.MallGuessLikeProductViewAdapter;
import com.belledor.xyboke.adapter.MallSeckillProductItemAdapter;
import com.belledor.xyboke.adapter.MallSeckillTitleItemAdapter;
import com.belledor.xyboke.bean.BannerBean;
import com.belledor.xyboke.bean.BannerData;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallHomeData;
import com.belledor.xyboke.bean.MallHomeMainBean;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.SeckillData;
import com.belledor.xyboke.bean.SeckillListBean;
import com.belledor.xyboke.bean.UserStoreInformationData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.HorizontalItemDecoration;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.MarginDecoration2;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.yhy.gvp.widget.GridViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Serves as adapter and click delegate for its own banner. It is also the callback target passed
 * to each presenter it creates, so server responses arrive in the methods below on this instance.
 */
public class MallFragment extends BaseFragments implements BGABanner.Adapter<ImageView, BannerBean>, BGABanner.Delegate<ImageView, BannerBean>, LoadingView.LoadingRetryListener, PlaceholderView, BannerView, MallHomeCallback, ConfirmBuyCallback, MallProductView, UserStoreInfoCallback {

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    /**
     * Set in onCreateView and released in onDestroyView. After that, every view field bound by it
     * is null.
     */
    public Unbinder unbinder;
    @BindView(R.id.search)
    public EditText search;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.topBanner)
    public BGABanner bannerGuideBackground;
    @BindView(R.id.grid_viewpager)
    public GridViewPager gridViewpager;
    public CategoryAdapter itemNavigationAdapter;
    @BindView(R.id.indicator_container)
    public MagicIndicator indicatorContainer;
    @BindView(R.id.navigationLayout)
    public LinearLayout navigationLayout;
    public BannerPresenter mallBannerPresenter;
    public Context mContext;
    public AdPresenter mallAdPresenter;
    public MallHomePresenter mallHomePresenter;
    /**
     * start is the zero-based offset sent with a request, and limit is the guess-list page size.
     * requestProductList resets them to 0 and 10. requestSeckillProducts also writes start.
     */
    public int start = 0;
    public int limit = 10;
    public UserStorePresenter userStoreInformationPresenter;
    @BindView(R.id.titleRecycler)
    public RecyclerView titleRecycler;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.moreDataText)
    public TextView moreDataText;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.topImageBg)
    public ImageView topImageBg;
    @BindView(R.id.subTitle)
    public TextView subTitle;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.newGoodLayout)
    public LinearLayout newGoodLayout;
    public HomeMenuPopup homeMenu;
    @BindView(R.id.toolBar)
    public LinearLayout toolBar;
    @BindView(R.id.guessRecyclerView)
    public RecyclerView guessRecyclerView;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.topLayout)
    public LinearLayout topLayout;
    public MallSeckillProductItemAdapter mallSeckillProductItemAdapter;
    /**
     * Page size for a timed-sale session. requestSeckillProducts always asks from offset 0 and
     * this list has no load-more, so at most this many products of a session are requested.
     */
    public int seckillLimit = 6;
    public MallSeckillTitleItemAdapter seckillTitleItemAdapter;
    /**
     * Id of the selected timed-sale session. onMallHomeMain or a tab tap sets it, and
     * requestSeckillProducts reads it.
     */
    public String parentId;
    public ProductCategoryPresenter productCategoryListFromSearchManagerPresenter;
    public MallGuessLikeProductViewAdapter mallGuessLikeProductViewAdapter;
    /**
     * Paging info from the latest successful guess-list response. It is read by the load-more
     * listener and by showMallProducts to decide whether paging continues.
     */
    public PageBean pageBean;
    /**
     * Shared by requestProductList and loadMoreProducts so every guess page goes out with the same
     * filter and sort list. The local filter variables in initData, requestMallHome and
     * requestSeckillProducts shadow this field.
     */
    public RequestFilter filter = new RequestFilter();
    public List<SortBean> sortBeans = new ArrayList<>();
    /**
     * 1-based number of the last guess page requested. It starts at 1, and requestProductList sets
     * it back to 1 when it fetches the first page.
     */
    public int page = 1;
    /**
     * Set by onUserStoreInfo. It is read only when the menu popup is first built, so a later
     * change does not reach a popup that already exists.
     */
    public boolean userIsStore;
    public MallBuyPresenter buyGoodImmediatelyPresenter;

    public MallFragment() {
    }

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext is taken from the hosting activity. Every presenter, adapter, decoration and
        // intent below uses it, so it must be set before any of them is built.
        mContext = this.getActivity();
        View inflate = inflater.inflate(R.layout.fragment_mall_layout, container, false);
        // Binding must come before the init calls, because each of them reads bound views.
        unbinder = ButterKnife.bind(this, inflate);
        productCategoryListFromSearchManagerPresenter = new ProductCategoryPresenter(mContext, this);
        initTitleRecycler();
        initContentRecycler();
        initGuessRecycler();
        userStoreInformationPresenter = new UserStorePresenter(mContext, this);
        mLoadView.setOnRetryListener(this);
        // A pull to refresh only stops the spinner; no data is reloaded.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bound views are null. That is why onMallHomeMain and showError check for
        // null before touching views when a response arrives late.
        unbinder.unbind();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // 延迟加载 逻辑
        initData();
    }

    /**
     * The guess list is a two-column grid with 5dp spacing and load-more paging. Tapping an item
     * opens the product detail screen with that item's id.
     */
    public final void initGuessRecycler() {
        mallGuessLikeProductViewAdapter = new MallGuessLikeProductViewAdapter();
        guessRecyclerView.setAdapter(mallGuessLikeProductViewAdapter);
        mallGuessLikeProductViewAdapter.setEnableLoadMore(true);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        guessRecyclerView.setLayoutManager(layoutManager);
        guessRecyclerView.addItemDecoration(new MarginDecoration2(mContext, DensityUtils.dip2px(mContext, 5), 2));
        mallGuessLikeProductViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("goodID", mallGuessLikeProductViewAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        mallGuessLikeProductViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is requested only while total is greater than limit times the
                // current page number. Example: total 25, limit 10, no 2 gives 25 > 20, so the
                // next page is loaded. At no 3 the test is 25 > 30, which is false, and nothing is
                // requested.
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    loadMoreProducts();
                }
            }
        }, guessRecyclerView);
        // Load-more fires once the list scrolls to within two items of its end.
        mallGuessLikeProductViewAdapter.setPreLoadNumber(2);
    }

    /**
     * The offset is computed from page before page is advanced. Example: after the first page
     * (page 1, limit 10), this call sends start 10 and sets page to 2; the next call sends start
     * 20 and sets page to 3.
     */
    public final void loadMoreProducts() {
        start = page * limit;
        page = page + 1;
        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);
    }

    public final void initContentRecycler() {
        mallSeckillProductItemAdapter = new MallSeckillProductItemAdapter(R.layout.item_mall_home_layout, true);
        contentRecyclerView.setAdapter(mallSeckillProductItemAdapter);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y5), mContext.getResources().getColor(R.color.color95)));
        contentRecyclerView.setLayoutManager(linearLayoutManager);
        mallSeckillProductItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("goodID", mallSeckillProductItemAdapter.getItem(position).getId());
                // Items in the timed-sale list pass isCommonGood false to the detail screen; the
                // guess list does not send this extra.
                intent.putExtra("isCommonGood", false);
                startActivity(intent);
            }
        });
        // The more link is visible from setup on, before any session data has arrived.
        moreDataText.setVisibility(View.VISIBLE);
    }

    public final void initTitleRecycler() {
        // The spacer bound as view is sized to the status bar height, so the content below it
        // starts under the status bar.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this.getActivity());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        seckillTitleItemAdapter = new MallSeckillTitleItemAdapter();
        titleRecycler.setAdapter(seckillTitleItemAdapter);
        WrapContentLinearLayoutManager taskLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        taskLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecycler.addItemDecoration(new HorizontalItemDecoration(10, mContext));
        titleRecycler.setLayoutManager(taskLinearLayoutManager);
        // Tapping a session tab makes it the selected session and reloads the product list,
        // replacing what is shown.
        seckillTitleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                parentId = seckillTitleItemAdapter.getItem(position).getId();
                requestSeckillProducts();
            }
        });
    }

    /**
     * Handles every click target wired by the binder. The message icon opens a popup menu and
     * returns early. Every other id builds an intent, and the single startActivity at the end
     * launches it.
     */
    @OnClick({R.id.halfLayout, R.id.liveLayout, R.id.cheapLayout, R.id.search, R.id.moreDataText, R.id.messageImage, R.id.newGoodLayout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.messageImage:
                // The popup is built on the first tap and reused afterwards, so it keeps the
                // userIsStore value from that moment.
                if (homeMenu == null) {
                    homeMenu = new HomeMenuPopup(mContext, userIsStore);
                    homeMenu.setItemClickListener(new HomeMenuPopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent;
                            // Positions 0, 1 and 2 open the message, scanner and QR code screens.
                            // Any other position only dismisses the popup.
                            switch (position) {
                                case 0:
                                    intent = new Intent(mContext, MallMessageManagerActivity.class);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent = new Intent(mContext, ScannerActivity.class);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(mContext, CreateQRCodeActivity.class);
                                    startActivity(intent);
                                    break;
                            }
                            homeMenu.dismiss();
                        }
                    });
                }
                // Placed at the top-right corner of the window, 15dp in from the right edge and
                // 80dp down from the top, converted to pixels.
                homeMenu.showAtLocation(topLayout, Gravity.RIGHT | Gravity.TOP, DensityUtils.dip2px(mContext, 15), DensityUtils.dip2px(mContext, 80));
                return;
            case R.id.search:
                intent = new Intent(mContext, MallSearchActivity.class);
                break;
            // Both coupon shortcuts open the same screen and differ only in their couponType and
            // title extras.
            case R.id.liveLayout:
                intent = new Intent(mContext, HomeCouponActivity.class);
                intent.putExtra("title", "免费礼品券");
                intent.putExtra("couponType", "GIFT");
                break;
            case R.id.cheapLayout:
                intent = new Intent(mContext, HomeCouponActivity.class);
                intent.putExtra("couponType", "COUPON");
                intent.putExtra("title", "代金券");
                break;
            // halfLayout and newGoodLayout open the same list screen with an empty parentId and
            // differ only in title.
            case R.id.halfLayout:
                intent = new Intent(mContext, MallCommonCategoryProductActivity.class);
                intent.putExtra("parentId", "");
                intent.putExtra("title", "体验官推荐");
                break;
            case R.id.moreDataText:
                intent = new Intent(mContext, MallSecKillActivity.class);
                break;
            case R.id.newGoodLayout:
                intent = new Intent(mContext, MallCommonCategoryProductActivity.class);
                intent.putExtra("parentId", "");
                intent.putExtra("title", "新品购");
                break;
            // The default branch keeps intent assigned on every path that reaches startActivity.
            // An unknown id does nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onRetry() {
        // Puts the loading view back into its in-progress state before reloading; a new failure
        // returns it to error through showError.
        mLoadView.updateState(LoadingView.State.ing);
        initData();
    }

    /**
     * Sends three requests one after another without waiting on any of them: store info with an
     * ONLINE type filter, the home payload, and the first guess page.
     */
    public final void initData() {
        RequestFilter filter = new RequestFilter();
        filter.setType("ONLINE");
        userStoreInformationPresenter.loadUserStoreInformation(uid, token, filter);
        requestMallHome();
        requestProductList();
    }

    /**
     * Resets paging to the first page and clears the guess list before the request, so the next
     * showMallProducts fills an empty list instead of appending to old items. Items are sorted
     * ascending by the order field.
     */
    public final void requestProductList() {
        start = 0;
        limit = 10;
        page = 1;
        mallGuessLikeProductViewAdapter.setNewData(null);
        SortBean sortBean = new SortBean();
        sortBean.setOrder("asc");
        sortBean.setField("order");
        sortBeans.add(sortBean);
        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);
    }

    public final void requestMallHome() {
        // mallHomePresenter is created here. requestSeckillProducts depends on it, and it only
        // runs from onMallHomeMain or a session tap, both of which come after this.
        mallHomePresenter = new MallHomePresenter(mContext, this);
        RequestFilter filter = new RequestFilter();
        filter.setPosition("HOME");
        // The response is delivered to onMallHomeMain.
        mallHomePresenter.loadHomeMain(5, filter, null);
    }

    @Override
    public void onMallHome(MallHomeData mallHomeData) {

    }

    @Override
    public void onMallHomeMain(MallHomeMainBean mallHomeData) {
        // The response may arrive after onDestroyView. This single check guards the whole method,
        // because the same unbind clears all the other view fields it uses.
        if (mViewSwitcher == null) {
            return;
        }
        // Child 1 is shown even when the payload is null. showError switches back to child 0.
        mViewSwitcher.setDisplayedChild(1);
        if (mallHomeData == null) {
            return;
        }
        List<CategoryBean> categoryDataList = mallHomeData.getCategoryDataList();
        // A null or empty category list hides the whole navigation area.
        if (categoryDataList != null && categoryDataList.size() > 0) {
            navigationLayout.setVisibility(View.VISIBLE);
            initCategoryNavigation(categoryDataList);
        } else {
            navigationLayout.setVisibility(View.GONE);
        }

        List<BannerBean> bannerData = mallHomeData.getBannerData();
        if (bannerData != null && bannerData.size() > 0) {
            bannerGuideBackground.setVisibility(View.VISIBLE);
            initBanner(bannerData);
        } else {
            bannerGuideBackground.setVisibility(View.GONE);
        }

        mallHomeData.getAdBeans();

        List<SeckillListBean> list = mallHomeData.getList();
        if (list != null && list.size() > 0) {
            seckillTitleItemAdapter.setNewData(list);
            // Chooses the session to show. Because the loop never breaks, the last session with
            // status PROCESSING wins. If none is processing, the first session is used. Example:
            // with three sessions where only the second is PROCESSING, the second is chosen.
            boolean isEnd = true;
            for (SeckillListBean seckillListBean : list) {
                if (seckillListBean.getStatus().equals("PROCESSING")) {
                    parentId = seckillListBean.getId();
                    isEnd = false;
                }
            }
            if (isEnd) {
                parentId = list.get(0).getId();
            }
            requestSeckillProducts();
        }
    }

    /**
     * Appends one guess page. A non-zero returncode is ignored and leaves the load-more state as
     * it was.
     */
    @Override
    public void showMallProducts(MallProductData productData) {
        if (productData.getReturncode() == 0) {
            pageBean = productData.getBody().getPage();
            List<MallGoodsBean> list = productData.getBody().getList();
            if (list != null && list.size() > 0) {
                mallGuessLikeProductViewAdapter.loadMoreComplete();
                mallGuessLikeProductViewAdapter.addData(list);
            } else {
                mallGuessLikeProductViewAdapter.loadMoreEnd(true);
            }
            // Paging is closed when number is not greater than no. Example: number 3 with no 3
            // ends it, while number 3 with no 2 keeps it open. Passing true to loadMoreEnd hides
            // the end footer.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallGuessLikeProductViewAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Clears the session list first so that onMallProduct's addData builds it from scratch. The
     * request always starts at offset 0 for seckillLimit items, filtered by the selected session
     * id and sorted by price ascending. Writing the shared start here does not disturb guess
     * paging, because loadMoreProducts recomputes start from page.
     */
    public final void requestSeckillProducts() {
        if (mallSeckillProductItemAdapter != null) {
            mallSeckillProductItemAdapter.setNewData(null);
        }
        start = 0;
        RequestFilter filter = new RequestFilter();
        filter.setId(parentId);
        SortBean sortBean = new SortBean();
        sortBean.setOrder("asc");
        sortBean.setField("price");
        List<SortBean> sortBeans = new ArrayList<>();
        sortBeans.add(sortBean);
        mallHomePresenter.loadProducts(start, seckillLimit, filter, sortBeans);
    }

    @Override
    public void onMallProduct(MallProductData productData) {
        // Follows the same pattern as showMallProducts, but for the session list. loadMoreEnd is
        // called here without the gone flag that the guess list passes.
        if (productData.getReturncode() == 0) {
            // This local page shadows the int field page; the field is not changed here.
            PageBean page = productData.getBody().getPage();
            List<MallGoodsBean> list = productData.getBody().getList();
            if (list != null && list.size() > 0) {
                mallSeckillProductItemAdapter.loadMoreComplete();
                mallSeckillProductItemAdapter.addData(list);
            } else {
                mallSeckillProductItemAdapter.loadMoreEnd();
            }
            if (page.getNumber() <= page.getNo()) {
                mallSeckillProductItemAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onUserStoreInfo(UserStoreInformationData body, String type) {
        if (body.getReturncode() == 0) {
            MallStoreBean storeBean = body.getBody();
            // userIsStore becomes true only when a store record exists and its review status is
            // PASSED. A non-zero returncode leaves the previous value in place.
            userIsStore = storeBean != null && storeBean.getReviewStatus().equals("PASSED");
        }
    }

    @Override
    public void showBanners(BannerData body) {
        body.getReturncode();
    }

    /**
     * Fixes the banner at full width and 136dp height, autoplays it with 1000ms page changes, and
     * makes this fragment both adapter and delegate. Using LinearLayout.LayoutParams requires the
     * banner's parent to be a LinearLayout.
     */
    public final void initBanner(List<BannerBean> models) {
        LogUtil.logError("initBanner");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = DensityUtils.dip2px(mContext, 136);
        bannerGuideBackground.setLayoutParams(params);
        bannerGuideBackground.setAutoPlayAble(true);
        bannerGuideBackground.setPageChangeDuration(1000);
        bannerGuideBackground.setAdapter(this);
        bannerGuideBackground.setDelegate(this);
        bannerGuideBackground.setData(models, null);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
        // 设置item_banner的图片大小
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Images fill the item, with corners rounded by 10dp converted to pixels.
        ImageLoader2.displayRoundedUrl(itemView.getContext(), model.getImageUrl(), itemView, DensityUtils.dip2px(mContext, 10));
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
        // Only links starting with native open a product, using the banner's own id as the product
        // id. Other links do nothing on click.
        if (model.getLinkUrl().startsWith("native")) {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            intent.putExtra("goodID", model.getId());
            startActivity(intent);
        }
    }

    /**
     * Each view is null-checked because an error can arrive after onDestroyView has unbound the
     * views. The loading child is shown again in its error state, where retry leads to onRetry.
     */
    @Override
    public void showError(String error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
        }
        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.error);
        }
    }

    /**
     * On a non-zero code, the server message is shown as a toast. On success, the payment screen
     * opens for the first order in the list only, with the address, total amount and serial number
     * from the response body.
     */
    @Override
    public void onConfirmBuyGoods(ConfirmBuyGoodsData buyGoodsData) {
        int returncode = buyGoodsData.getReturncode();
        if (returncode != 0) {
            ToastUtils.showToast(mContext, buyGoodsData.getMessage());
        } else {
            List<MallOrderListBean> mallOrderListBeans = buyGoodsData.getBody().getList();
            if (mallOrderListBeans != null && mallOrderListBeans.size() > 0) {
                Intent intent = new Intent(mContext, MallOrderPayActivity.class);
                intent.putExtra("address", buyGoodsData.getBody().getAddress());
                intent.putExtra("mallOrderListBean", mallOrderListBeans.get(0));
                intent.putExtra("totalAmount", buyGoodsData.getBody().getTotalAmount());
                intent.putExtra("serialNumber", buyGoodsData.getBody().getSerialNumber());
                startActivity(intent);
            }

        }
    }

    @Override
    public void onSeckill(SeckillData data) {

    }

    public final void initCategoryNavigation(List<CategoryBean> categoryBeans) {
        itemNavigationAdapter = new CategoryAdapter(mContext, R.layout.item_navigation_layout, categoryBeans);
        gridViewpager.setGVPAdapter(itemNavigationAdapter);
        itemNavigationAdapter.setOnItemClickListener(new OnItemClickListener<CategoryBean>() {
            @Override
            public void onItemClick(View itemView, int position, CategoryBean data) {
                Intent intent;
                switch (categoryBeans.get(position).getRedirectUrl()) {
                    case "native://restaurant":
                    case "native://education":
                    case "教育服务":
                    case "品质餐饮":
                        intent = new Intent(mContext, MallCateringCategoryProductActivity.class);
                        intent.putExtra("parentId", categoryBeans.get(position).getId());
                        intent.putExtra("title", categoryBeans.get(position).getName());
                        intent.putExtra("titleTag", "native://restaurant");
                        startActivity(intent);
                        break;
                    case "native://recreation":
                    case "native://surrounding":
                    case "周边出行":
                    case "休闲娱乐":
                        intent = new Intent(mContext, MallRecreationCategoryProductActivity.class);
                        intent.putExtra("parentId", categoryBeans.get(position).getId());
                        intent.putExtra("title", categoryBeans.get(position).getName());
                        startActivity(intent);
                        break;
                    case "native://hot":
                    case "native://new":
                    case "新品上市":
                    case "爆款9.9":
                        intent = new Intent(mContext, MallCommonCategoryProductActivity.class);
                        intent.putExtra("parentId", categoryBeans.get(position).getId());
                        intent.putExtra("title", categoryBeans.get(position).getName());
                        startActivity(intent);
                        break;
                    case "native://time_limit":
                    case "限时抢购":
                        intent = new Intent(mContext, MallSecKillActivity.class);
                        startActivity(intent);
                        break;
                    case "native://care":
                    case "美妆个护":
                        intent = new Intent(mContext, MallCategoryProductActivity.class);
                        intent.putExtra("parentId", categoryBeans.get(position).getId());
                        intent.putExtra("title", categoryBeans.get(position).getName());
                        startActivity(intent);
                        break;
                }
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = View.inflate(context, R.layout.view_indicator_layout, null);
                final View viewIndicator = view.findViewById(R.id.viewIndicator);
                // Every dot starts with the unselected drawable. The change listener swaps
                // drawables as the page changes.
                viewIndicator.setBackground(getResources().getDrawable(R.drawable.shape_indicator));
                commonPagerTitleView.setContentView(view);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int i, int i1) {
                        // This callback sets the plain dot; onSelected below sets the selected one.
                        viewIndicator.setBackground(getResources().getDrawable(R.drawable.shape_indicator));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        viewIndicator.setBackground(getResources().getDrawable(R.drawable.shape_indicator_select));
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setPadding(DensityUtils.dip2px(context, 5), 0, DensityUtils.dip2px(context, 5), 0);
                return commonPagerTitleView;
            }

            // 每页8个分类，不足一页也算一页
            @Override
            public int getCount() {
                // Example: 19 categories give 19 / 8 = 2 with remainder 3, so 3 pages; 16
                // categories give exactly 2 pages.
                int pageNum = categoryBeans.size() / 8;
                int surplusNum = categoryBeans.size() % 8;
                if (surplusNum > 0) {
                    pageNum += 1;
                }
                return categoryBeans == null ? 0 : pageNum;
            }
        });
        indicatorContainer.setNavigator(commonNavigator);
        // Binding to gridViewpager keeps the dots in step with page swipes.
        ViewPagerHelper.bind(indicatorContainer, gridViewpager);
        // Visibility depends on the category count, not on the page count: the dots appear only
        // when there are more than 10 categories.
        if (categoryBeans.size() > 10) {
            indicatorContainer.setVisibility(View.VISIBLE);
        } else {
            indicatorContainer.setVisibility(View.GONE);
        }
        navigationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSeckillList(SeckillData data) {

    }
}
