/*
 * Shows a product category screen for the parentId passed in the intent: a banner carousel, a grid
 * of subcategory tiles and a two-column paged product list. onCreate binds the views, creates the
 * presenters and the list adapter, and then calls refreshProducts. That call starts three loads,
 * whose results come back through showBanners, showCategories and showMallProducts. The paging
 * state is shared between loadNextPage, the load-more listener and showMallProducts. Tapping a
 * child view inside a product calls buyGood, and its reply arrives in onConfirmBuyGoods, which
 * opens the payment screen.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallProductBigViewAdapter;
import com.belledor.xyboke.adapter.MallProductCategoryItemAdapter;
import com.belledor.xyboke.bean.BannerBean;
import com.belledor.xyboke.bean.BannerData;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.CategoryData;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.MarginDecoration;
import com.belledor.xyboke.view.TopBarView;

import app.presenter.BannerPresenter;
import app.presenter.CategoryPresenter;
import app.presenter.MallBuyPresenter;
import app.presenter.ProductCategoryPresenter;
import app.crowd.callback.BannerView;
import app.crowd.callback.CategoryView;
import app.crowd.callback.ConfirmBuyCallback;
import app.crowd.callback.MallProductView;
import app.util.DensityUtils;
import app.util.ImageLoader2;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryProductActivity extends BaseActivity implements TopBarView.TopBarClickListener, ConfirmBuyCallback,
        MallProductView, CategoryView, BGABanner.Adapter<ImageView, BannerBean>,
        BGABanner.Delegate<ImageView, BannerBean>, BannerView {
    @BindView(R.id.navigationContainer)
    public RecyclerView navigationView;
    @BindView(R.id.content_RecyclerView)
    public RecyclerView contentContainer;
    @BindView(R.id.topBanner)
    public BGABanner bannerGuideBackground;
    @BindView(R.id.topbar)
    public TopBarView topbar;

    /**
     * Created once in initProductList and reused afterwards; refreshProducts empties it rather
     * than replacing it.
     */
    public MallProductBigViewAdapter mallProductBigViewAdapter;
    /**
     * start is the offset sent to the presenter, limit is the page size, and page counts the pages
     * already requested; loadNextPage derives start from the other two.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    public ProductCategoryPresenter productCategoryListFromSearchManagerPresenter;
    /**
     * Holds the page info from the latest successful showMallProducts; the load-more listener
     * reads total, limit and no from it.
     */
    public PageBean pageBean;
    public String parentId;
    public String title;
    public CategoryPresenter productCategoryListManagerPresenter;
    public BannerPresenter mallBannerPresenter;
    public MallProductCategoryItemAdapter mallProductCategoryItemAdapter;
    public MallBuyPresenter buyGoodImmediatelyPresenter;

    /**
     * Both objects are reused on every product request, and loadFirstPage sets the category on
     * this filter.
     */
    public RequestFilter filter = new RequestFilter();
    public List<SortBean> sortBeans = new ArrayList<>();


    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
        // FIT_XY stretches each banner image to fill its item view whatever the image's aspect
        // ratio.
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2.displayUrlWithDefault(itemView.getContext(), model.getImageUrl(), itemView);


    }

    @Override
    public void showBanners(BannerData response) {
        // A non-zero return code is ignored, which leaves the banner's visibility unchanged.
        if (response.getReturncode() == 0) {

            List<BannerBean> beans = response.getBody().getList();
            if (beans != null && beans.size() > 0) {
                bannerGuideBackground.setVisibility(View.VISIBLE);
                setupBanner(beans);
            } else {
                // A null or empty list hides the whole banner area.
                bannerGuideBackground.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCategories(CategoryData response) {
        if (response.getReturncode() == 0) {
            List<CategoryBean> beans = response.getBody().getList();

            if (beans != null && beans.size() > 0) {
                navigationView.setVisibility(View.VISIBLE);
                // Keep the first nine categories and append an empty entry as the last tile
                if (beans.size() >= 9) {
                    // Counting down keeps the removal indices valid; for example, 12 categories
                    // lose indices 11, 10 and 9. A list of exactly nine also gets the extra tile,
                    // which makes ten either way.
                    for (int i = beans.size() - 1; i >= 9; i--) {
                        beans.remove(i);
                    }
                    beans.add(new CategoryBean());
                }
                setupNavigation(beans);
            } else {
                navigationView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onConfirmBuyGoods(ConfirmBuyGoodsData response) {

        // A failed confirmation only shows the server's message, and no screen opens.
        if (response.getReturncode() != 0) {
            ToastUtils.showToast(context, response.getMessage());
        } else {
            if (response.getBody() != null && response.getBody().getList() != null && response.getBody().getList().size() > 0) {
            }
            // The payment screen receives the address, the first order in the list, the total
            // amount and the serial number from the confirmation body.
            Intent intent = new Intent(context, MallOrderPayActivity.class);
            intent.putExtra("address", response.getBody().getAddress());
            intent.putExtra("mallOrderListBean", response.getBody().getList().get(0));
            intent.putExtra("totalAmount", response.getBody().getTotalAmount());
            intent.putExtra("serialNumber", response.getBody().getSerialNumber());
            startActivity(intent);

        }

    }

    /**
     * Stops at the first missing id, the product's and then the store's, with a toast. Otherwise
     * it requests an immediate purchase of one unit.
     */
    public final void buyGood(MallGoodsBean bean) {

        if (TextUtils.isEmpty(bean.getId())) {

            ToastUtils.showToast(context, "商品ID不能为空");
            return;
        }

        if (TextUtils.isEmpty(bean.getStoreId())) {
            ToastUtils.showToast(context, "店铺ID不能为空");
            return;
        }

        Data data = new Data();

        data.setProductId(bean.getId());
        data.setNumber(1);
        data.setStoreId(bean.getStoreId());
        // When there are no SKUs, no sku id is set; otherwise the first SKU is the one chosen.
        if (bean.getSkus() != null && bean.getSkus().size() > 0) {
            data.setSkuId(bean.getSkus().get(0).getId());
        }
        data.setType("GOODS");
        data.setActionType("NORMAL");
        // A new presenter is made for each purchase, with this activity as the callback that
        // receives onConfirmBuyGoods.
        buyGoodImmediatelyPresenter = new MallBuyPresenter(this, this);
        buyGoodImmediatelyPresenter.buyImmediately(uid, token, data);

    }


    @Override
    public void showMallProducts(MallProductData response) {
        if (response.getReturncode() == 0) {
            // pageBean is replaced on every successful reply, so the load-more check uses the
            // latest page info.
            pageBean = response.getBody().getPage();
            List<MallGoodsBean> list = response.getBody().getList();
            if (list != null && list.size() > 0) {
                // A non-empty page is appended after marking the load complete, while an empty
                // page ends loading.
                mallProductBigViewAdapter.loadMoreComplete();
                mallProductBigViewAdapter.addData(list);
            } else {
                mallProductBigViewAdapter.loadMoreEnd();
            }
            // Even after a non-empty page, loading ends once number is at most no, so no further
            // request follows.
            if (pageBean.getNumber() <= pageBean.getNo()) {

                mallProductBigViewAdapter.loadMoreEnd();

            }

        }
    }

    @Override
    public void showError(String errormsg) {

    }

    public final void setupBanner(List<BannerBean> list) {
        LogUtil.logError("initBanner");
        // Width matches the parent and the height is fixed by the y330 dimension.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.height = (int) context.getResources().getDimension(R.dimen.y330);

        bannerGuideBackground.setLayoutParams(linearParams);
        bannerGuideBackground.setAutoPlayAble(true);
        // Auto-play uses a 1000 ms page change, and the activity acts as both the adapter
        // (fillBannerItem) and the click delegate (onBannerItemClick).
        bannerGuideBackground.setPageChangeDuration(1000);

        bannerGuideBackground.setAdapter(this);
        bannerGuideBackground.setDelegate(this);
        // Passing null as the second argument gives the banner no tip texts.
        bannerGuideBackground.setData(list, null);


    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerBean model, int position) {
        // Only links starting with "native" open the product detail, using the banner's id as the
        // product id; any other link does nothing.
        if (model.getLinkUrl().startsWith("native")) {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("goodID", model.getId());
            startActivity(intent);

        }
    }

    public final void setupNavigation(List<CategoryBean> beans) {


        mallProductCategoryItemAdapter = new MallProductCategoryItemAdapter();
        // Five columns, so the ten tiles built by showCategories fill two rows.
        navigationView.setLayoutManager(new GridLayoutManager(this, 5));
        navigationView.setAdapter(mallProductCategoryItemAdapter);
        mallProductCategoryItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, MallBeautyCategoryProductActivity.class);

                // The whole tile list is passed on, and the cast holds only while the adapter's
                // data is an ArrayList of Parcelable beans.
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) mallProductCategoryItemAdapter.getData());
                // The last tile maps to tab 0 and tile i maps to tab i+1. With ten tiles, tapping
                // index 9 sends 0 and tapping index 2 sends 3.
                intent.putExtra("tabPosition", position == mallProductCategoryItemAdapter.getItemCount() - 1 ? 0 : position + 1);
                intent.putExtra("parentId", parentId);
                startActivity(intent);
            }
        });
        mallProductCategoryItemAdapter.setNewData(beans);

    }


    public final void initProductList() {
        mallProductBigViewAdapter = new MallProductBigViewAdapter();
        // Two columns, with a MarginDecoration built from 10 dp converted to pixels and the same
        // column count of 2.
        contentContainer.setLayoutManager(new GridLayoutManager(this, 2));
        contentContainer.addItemDecoration(new MarginDecoration(context, DensityUtils.dp2px(context, 10), 2));
        contentContainer.setAdapter(mallProductBigViewAdapter);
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
                // A click on a child view inside an item, not on the item itself, buys that
                // product.
                buyGood(mallProductBigViewAdapter.getItem(position));

            }
        });
        mallProductBigViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Requests another page only while total exceeds limit times no. With total 25 and
                // limit 10, no 2 gives 25 > 20 and loads, while no 3 gives 25 > 30, which is
                // false, so loading stops.
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    loadNextPage();

                }

            }
        }, contentContainer);

        // Load-more stays off while the list does not fill the screen.
        mallProductBigViewAdapter.disableLoadMoreIfNotFullPage();


    }

    public final void loadNextPage() {
        // The offset comes from the pages already requested: page 1 with limit 10 gives start 10,
        // page then becomes 2, and the next call uses start 20.
        start = limit * page;

        page++;
        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);


    }


    public final void refreshProducts() {

        if (TextUtils.isEmpty(parentId)) {
            ToastUtils.showToast(this, "商品分类ID为空");
        } else {
            bannerGuideBackground.removeAllViews();
            // The banners at the CATEGORY position and the subcategory grid are this parentId's.
            RequestFilter bannerFilter = new RequestFilter();
            bannerFilter.setPosition("CATEGORY");
            bannerFilter.setParameterId(parentId);
            mallBannerPresenter.loadBanners(5, bannerFilter);
            productCategoryListManagerPresenter.getProductCategoryList(parentId, "");
            // Emptying the list before loadFirstPage keeps a refresh from appending to the old
            // items.
            mallProductBigViewAdapter.setNewData(null);
            mallProductCategoryItemAdapter = null;
            loadFirstPage();


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_product_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);

        // Either extra may be absent; a missing parentId is caught in refreshProducts with a
        // toast, and nothing loads.
        parentId = getIntent().getStringExtra("parentId");
        title = getIntent().getStringExtra("title");
        // The presenters must exist before refreshProducts, and initProductList must run first
        // because refreshProducts clears the adapter it creates.
        productCategoryListFromSearchManagerPresenter = new ProductCategoryPresenter(this, this);
        mallBannerPresenter = new BannerPresenter(this, this);
        productCategoryListManagerPresenter = new CategoryPresenter(this, this);
        topbar.setTitle(title);
        initProductList();
        refreshProducts();
    }

    public final void loadFirstPage() {
        // The first request always starts at offset 0 with ten items, filtered by parentId.
        start = 0;
        limit = 10;
        filter.setCategoryId(parentId);

        // Asks for products sorted ascending by the field "order".
        SortBean sortBean = new SortBean();
        sortBean.setOrder("asc");
        sortBean.setField("order");
        sortBeans.add(sortBean);

        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);


    }


}
