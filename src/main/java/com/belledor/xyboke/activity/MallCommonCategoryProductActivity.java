/*
 * Shows a two-column grid of mall products for one category, sorted by a rule picked from the
 * title in the intent, with an optional banner header and a one-tap buy action. onCreate binds
 * views, reads parentId and title, builds the grid and calls reload, which clears the list and
 * requests the first page. Replies reach showMallProducts, which appends items, manages load-more
 * state and requests banners while no header exists; showBanners adds the header once and fills
 * it. The adapter's load-more callback calls requestNextPage, and a buy reply opens the payment
 * screen.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.presenter.ProductCategoryPresenter;
import app.presenter.BannerPresenter;
import app.presenter.CategoryPresenter;
import app.presenter.MallBuyPresenter;
import app.crowd.callback.MallProductView;
import app.crowd.callback.CategoryView;
import app.crowd.callback.BannerView;
import app.crowd.callback.ConfirmBuyCallback;
import app.util.DensityUtils;
import app.util.ImageLoader2;
import app.util.LogUtil;
import app.util.ToastUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallProductBigViewAdapter;
import com.belledor.xyboke.bean.BannerBean;
import com.belledor.xyboke.bean.BannerData;
import com.belledor.xyboke.bean.CategoryData;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.SKUBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.MarginDecoration;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页分类调转页面和搜索页面
 */
public class MallCommonCategoryProductActivity extends BaseActivity implements TopBarView.TopBarClickListener, ConfirmBuyCallback, MallProductView, CategoryView, BGABanner.Adapter<ImageView, BannerBean>, BGABanner.Delegate<ImageView, BannerBean>, BannerView {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentContainer;

    public CategoryPresenter productCategoryListManagerPresenter;

    public MallBuyPresenter buyGoodImmediatelyPresenter;
    /**
     * Paging data from the latest product reply; the load-more check dereferences it, so a product
     * reply must arrive before that check runs.
     */
    public PageBean pageBean;
    public MallProductBigViewAdapter mallProductBigViewAdapter;
    /**
     * start is the offset sent with each request, limit the page size, and page the count of pages
     * already requested, so the first page loaded by loadSortedProducts counts as page 1.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    /**
     * filter and sortBeans are sent again with every page request, so later pages keep the first
     * page's category and sort order.
     */
    public RequestFilter filter = new RequestFilter();
    public List<SortBean> sortBeans = new ArrayList<>();
    public ProductCategoryPresenter productCategoryListFromSearchManagerPresenter;
    /**
     * Stays null until the first non-empty banner reply inflates it; showMallProducts uses that
     * null check to decide whether to ask for banners.
     */
    public View bannerView;
    public BGABanner bannerGuideBackground;
    public BannerPresenter mallBannerPresenter;
    public String parentId;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_layout);
        // Views must be bound before the top bar listener and the recycler setup use them.
        ButterKnife.bind(this);
        topbar.setClickListener(this);
        parentId = getIntent().getStringExtra("parentId");
        title = getIntent().getStringExtra("title");
        productCategoryListFromSearchManagerPresenter = new ProductCategoryPresenter(this, this);
        topbar.setTitle(title);
        // The presenter and the adapter must both exist before reload, because reload clears the
        // adapter and then sends a request through the presenter.
        initRecyclerView();
        reload();
    }


    @Override
    public void onConfirmBuyGoods(ConfirmBuyGoodsData result) {
        // A non-zero return code shows the server message and stops; otherwise the payment screen
        // gets the address, the first order item as a Parcelable, the total and the serial number
        // from the body.
        if (result.getReturncode() != 0) {
            ToastUtils.showToast(context, result.getMessage());
        } else {
            if (result.getBody() != null && result.getBody().getList() != null) {
                result.getBody().getList().size();
            }
            Intent intent = new Intent(context, MallOrderPayActivity.class);
            intent.putExtra("address", result.getBody().getAddress());
            intent.putExtra("mallOrderListBean", (Parcelable) result.getBody().getList().get(0));
            intent.putExtra("totalAmount", result.getBody().getTotalAmount());
            intent.putExtra("serialNumber", result.getBody().getSerialNumber());
            startActivity(intent);
        }
    }

    /**
     * Checks the product and store ids, then asks for one unit of the product, using its first SKU
     * when it has any, with type GOODS and action NORMAL. Each call creates a new presenter and
     * passes this activity as both constructor arguments.
     */
    public final void buyGood(MallGoodsBean mallGoodsBean) {
        if (TextUtils.isEmpty(mallGoodsBean.getId())) {
            ToastUtils.showToast(context, "商品ID不能为空");
            return;
        }
        if (TextUtils.isEmpty(mallGoodsBean.getStoreId())) {
            ToastUtils.showToast(context, "店铺ID不能为空");
            return;
        }
        Data data = new Data();
        data.setProductId(mallGoodsBean.getId());
        data.setNumber(1);
        data.setStoreId(mallGoodsBean.getStoreId());
        if (mallGoodsBean.getSkus() != null && mallGoodsBean.getSkus().size() > 0) {
            data.setSkuId(mallGoodsBean.getSkus().get(0).getId());
        }
        data.setType("GOODS");
        data.setActionType("NORMAL");
        buyGoodImmediatelyPresenter = new MallBuyPresenter(this, this);
        buyGoodImmediatelyPresenter.buyImmediately(uid, token, data);

    }

    @Override
    public void showMallProducts(MallProductData result) {
        // Replies with any other return code leave the list and paging state unchanged.
        if (result.getReturncode() == 0) {
            pageBean = result.getBody().getPage();
            List<MallGoodsBean> list = result.getBody().getList();
            // A non-empty page is appended and marks the load as complete; an empty page ends
            // loading.
            if (list != null && list.size() > 0) {
                mallProductBigViewAdapter.loadMoreComplete();
                mallProductBigViewAdapter.addData(list);
            } else {
                mallProductBigViewAdapter.loadMoreEnd();
            }
            // This check runs on its own and ends loading when the page bean's number is at most
            // its no, even if this page had items.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallProductBigViewAdapter.loadMoreEnd();
            }
            // The empty view is set only when the adapter holds no items at all after this reply.
            if (mallProductBigViewAdapter.getItemCount() == 0) {
                View emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null);
                mallProductBigViewAdapter.setEmptyView(emptyView);
            }
            // Banners are requested again on every product reply while no header exists; for
            // example, if the banner list comes back empty, the next page's reply triggers another
            // banner request.
            if (bannerView == null) {
                loadBanners();
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showCategories(CategoryData categoryData) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView imageView, @Nullable BannerBean model, int position) {
        // Each banner slide loads the model's image URL into its image view through the helper
        // that shows a default image.
        ImageLoader2.displayUrlWithDefault(imageView.getContext(), model.getImageUrl(), imageView);

    }

    @Override
    public void showBanners(BannerData bannerData) {
        if (bannerData.getReturncode() == 0) {
            List<BannerBean> bannerDataList = bannerData.getBody().getList();
            if (bannerDataList != null && bannerDataList.size() > 0) {
                // The header is inflated and added only once; later replies only refill the banner
                // through initBanner.
                if (bannerView == null) {
                    bannerView = LayoutInflater.from(context).inflate(R.layout.item_mall_banner, null);
                    bannerGuideBackground = bannerView.findViewById(R.id.topBanner);
                    mallProductBigViewAdapter.addHeaderView(bannerView);
                }
                initBanner(bannerDataList);
            }
        }
    }

    public final void initBanner(List<BannerBean> list) {
        LogUtil.logError("initBanner");
        // The width matches the parent and the height is fixed from the y330 dimension resource.
        // The banner auto-plays, uses a page change duration of 1000, and uses this activity as
        // both adapter (fillBannerItem) and delegate (onBannerItemClick).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = (int) context.getResources().getDimension(R.dimen.y330);
        bannerGuideBackground.setLayoutParams(params);
        bannerGuideBackground.setAutoPlayAble(true);
        bannerGuideBackground.setPageChangeDuration(1000);
        bannerGuideBackground.setAdapter(this);
        bannerGuideBackground.setDelegate(this);
        bannerGuideBackground.setData(list, null);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
        // Only links starting with "native" react: they open product detail and pass the banner's
        // id as goodID. Any other link does nothing.
        if (model.getLinkUrl().startsWith("native")) {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("goodID", model.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {

    }


    public final void initRecyclerView() {
        mallProductBigViewAdapter = new MallProductBigViewAdapter();
        // Two spans give two columns; the decoration adds a 10dp margin laid out for those two
        // columns.
        contentContainer.setLayoutManager(new GridLayoutManager(this, 2));
        contentContainer.addItemDecoration(new MarginDecoration(context, DensityUtils.convertDpToPx(context, 10), 2));
        contentContainer.setAdapter(mallProductBigViewAdapter);
        // Tapping a cell opens detail for the item at that position, while a click on a child view
        // buys that item directly.
        mallProductBigViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("goodID", mallProductBigViewAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        mallProductBigViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyGood(mallProductBigViewAdapter.getItem(position));
            }
        });
        mallProductBigViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // For example, with total 25 and limit 10, no 2 gives 20, so 25 > 20 and the next
                // page is requested; at no 3 the product is 30 and nothing is requested.
                if (pageBean.getTotal() > (pageBean.getLimit() * pageBean.getNo())) {
                    requestNextPage();
                }
            }
        }, contentContainer);
    }

    public final void loadBanners() {
        // Old banner child views are removed before the new request fills the banner again.
        if (bannerGuideBackground != null) {
            bannerGuideBackground.removeAllViews();
        }
        mallBannerPresenter = new BannerPresenter(this, this);
        RequestFilter filter = new RequestFilter();
        // Banners are filtered by position CATEGORY and by this category's parentId, with 5 passed
        // as the first argument.
        filter.setPosition("CATEGORY");
        filter.setParameterId(parentId);
        mallBannerPresenter.loadBanners(5, filter);
    }


    public final void reload() {
        // Clearing the adapter first means the first page replaces the old rows instead of being
        // appended to them.
        mallProductBigViewAdapter.setNewData(null);
        loadSortedProducts();
    }

    public final void requestNextPage() {
        //这里仍然发送相同的请求参数，只不过start需要改一下
        start = page * limit;
        // With page 1 and limit 10 the call sends start 10 and page becomes 2; the next call sends
        // start 20 and page becomes 3.
        page += 1;
        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);
    }

    public final void loadSortedProducts() {
        // Resets the offset and page size for the first request; the filter takes this screen's
        // parentId as its category.
        start = 0;
        limit = 10;
        filter.setCategoryId(parentId);
        SortBean sortBean = new SortBean();
        //  orderType(asc(升序)、desc(降序))
        sortBean.setOrder("desc");
        // The order defaults to desc, and only the last two branches switch it to asc; any title
        // not listed falls through to the default branch.
        switch (title) {
            case "体验官推荐":
                //sale(销量)得到热卖精选
                sortBean.setField("sale");
                break;
            case "新品购":
                //“新品购”的sortBy为order，orderType为desc
                sortBean.setField("order");
                break;
            case "聚划算":
                //“聚划算”的sortBy为price，orderType为asc
                sortBean.setField("price");
                sortBean.setOrder("asc");
                break;
            default:
                //默认的sortBy为order，orderType为asc
                sortBean.setField("order");
                sortBean.setOrder("asc");
        }
        // The sort bean goes into the shared list that requestNextPage also sends.
        sortBeans.add(sortBean);
        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);
    }
}
