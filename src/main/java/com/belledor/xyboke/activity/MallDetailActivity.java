/*
 * Shows one store's header (logo, name, follower text, star rating and follow state) above a
 * two-column grid of its products that loads ten at a time. onCreate reads the store id from the
 * intent and sends a store-detail request and a first product request. The presenters answer
 * through showStoreDetail and showMallProducts. resetProductList and requestNextPage share start,
 * page, limit, filter and sortBeans: a reset zeroes them and clears the grid, and each further
 * page advances them before the same request is sent. Entering a keyword in the search box stores
 * it in filter and restarts the list.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.ProductCategoryPresenter;
import app.presenter.StoreDetailPresenter;
import app.crowd.callback.MallProductView;
import app.crowd.callback.StoreDetailView;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.ImageLoader2;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallProductBigViewAdapter;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.StoreDetailData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class MallDetailActivity extends BaseActivity implements StoreDetailView, MallProductView {

    @BindView(R.id.backImage)
    public ImageView backImage;
    @BindView(R.id.search_EditText)
    public EditText searchEditText;
    @BindView(R.id.topbar)
    public Toolbar toolbar;
    @BindView(R.id.logoImage)
    public ImageView logoImage;
    @BindView(R.id.productName)
    public TextView productName;
    @BindView(R.id.ratingLayout)
    public LinearLayout ratingLayout;
    @BindView(R.id.fans_TextView)
    public TextView fansTextView;
    @BindView(R.id.collectText)
    public TextView collectText;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentContainer;
    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;

    /**
     * Read from the intent extra "storeId"; when it is empty or missing, resetProductList stops
     * with a toast.
     */
    public String storeID;
    /**
     * Offset, page size and 1-based page count of the product query; requestNextPage derives start
     * from page and limit.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;

    public MallProductBigViewAdapter mallProductBigViewAdapter;

    public ProductCategoryPresenter productCategoryListFromSearchManagerPresenter;

    /**
     * Paging info from the latest successful product response; the load-more listener reads it.
     */
    public PageBean pageBean;

    /**
     * Sort rules sent with every product request; resetProductList rebuilds it as a single
     * ascending rule on "sale".
     */
    public List<SortBean> sortBeans = new ArrayList<>();
    /**
     * Holds the keyword and store id for product requests; the keyword survives later resets.
     */
    public RequestFilter filter = new RequestFilter();

    public MallStoreBean mallStoreBean;

    public StoreDetailPresenter storeDetailPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_detail_layout);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);

        storeID = getIntent().getStringExtra("storeId");

        ImmersionBar.with(this).titleBar(toolbar).init();

        // Runs before the first product request, so the adapter exists when showMallProducts
        // delivers rows.
        initRecyclerView();

        productCategoryListFromSearchManagerPresenter = new ProductCategoryPresenter(context, this);

        storeDetailPresenter = new StoreDetailPresenter(context, this);

        // The store-detail request gets this local filter holding only the store id, kept apart
        // from the product filter field.
        RequestFilter filter = new RequestFilter();
        filter.setId(storeID);

        //开始获取店铺详情
        storeDetailPresenter.fetchStoreDetail(uid, token, filter);

        //拉取商品列表
        resetProductList();

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Enter key's ACTION_UP starts a search, but both key actions return
                // true, consuming the key.
                if (null != keyEvent && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        String keyword = searchEditText.getText().toString().trim();
                        // An empty keyword leaves the filter and the list untouched but still
                        // hides the keyboard.
                        if (!TextUtils.isEmpty(keyword)) {
                            MallDetailActivity.this.filter.setKeyword(keyword);

                            resetProductList();
                        }
                        CommonUtils.hideSoftInput(context, searchEditText);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showMallProducts(MallProductData body) {
        // A nonzero return code is ignored and leaves the load-more state as it was.
        if (body.getReturncode() == 0) {
            pageBean = body.getBody().getPage();
            List<MallGoodsBean> datas = body.getBody().getList();
            // Rows are appended, so the grid accumulates pages until a reset clears it.
            if (datas != null && datas.size() > 0) {
                mallProductBigViewAdapter.loadMoreComplete();
                mallProductBigViewAdapter.addData(datas);
            } else {
                mallProductBigViewAdapter.loadMoreEnd();
            }
            //判读是否已经加载完毕了。
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallProductBigViewAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showStoreDetail(StoreDetailData body) {
        if (body.getReturncode() == 0) {
            mallStoreBean = body.getBody();
            // A null body leaves the header as it was.
            if (mallStoreBean != null) {
                bindStoreInfo();
            }
        }
    }

    public final void initRecyclerView() {
        mallProductBigViewAdapter = new MallProductBigViewAdapter(false);
        // Two columns; the decoration is given 10 dp and the same span count of 2.
        contentContainer.setLayoutManager(new GridLayoutManager(context, 2));
        //设置间距
        contentContainer.addItemDecoration(new MarginDecoration(context, DensityUtils.dpToPx(context, 10), 2));
        contentContainer.setAdapter(mallProductBigViewAdapter);

        mallProductBigViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(context, ProductDetailActivity.class);
                // Opens the product page with the tapped item's id under "goodID".
                intent.putExtra("goodID", mallProductBigViewAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        mallProductBigViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //加载更多
        mallProductBigViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests more only while the total exceeds limit times no. For example, with
                // total 25 and limit 10, no 2 gives 25 > 20 and loads; no 3 gives 25 > 30, which
                // is false.
                if (pageBean.getTotal() > (pageBean.getLimit() * pageBean.getNo())) {
                    requestNextPage();
                }
            }
        }, contentContainer);
    }

    public final void bindStoreInfo() {
        ImageLoader2.displayUrlWithDefault(context, mallStoreBean.getLogoUrl(), logoImage);
        productName.setText(mallStoreBean.getName());
        fansTextView.setText(mallStoreBean.getUserConcernText());
        // The star value is cast to float for RatingBar.
        ratingBar.setRating((float) mallStoreBean.getStar());

        // The followed state shows red text on the collected shape; otherwise white text on the
        // follow shape.
        if (mallStoreBean.isUserIsConcern()) {
            collectText.setText("已关注");
            collectText.setTextColor(getResources().getColor(R.color.red));
            collectText.setBackground(getResources().getDrawable(R.drawable.shape_mall_detail_collected));
        } else {
            collectText.setText("关注");
            collectText.setTextColor(getResources().getColor(R.color.white));
            collectText.setBackground(getResources().getDrawable(R.drawable.shape_mall_detail_collect));
        }
    }

    /**
     * 重新拉取商品列表
     */
    public final void resetProductList() {

        // Without a store id no request is sent and the current grid is kept.
        if (TextUtils.isEmpty(storeID)) {
            ToastUtils.showToast(context, "店铺ID为空");
            return;
        }

        if (mallProductBigViewAdapter != null) {
            // Clearing the adapter first means the next response fills an empty grid rather than
            // appending to old rows.
            mallProductBigViewAdapter.setNewData(null);
        }
        // Paging returns to the first page: start 0, limit 10, page 1.
        sortBeans.clear();
        start = 0;
        limit = 10;
        page = 1;
        filter.setStoreId(storeID);

        SortBean sortBean = new SortBean();
        sortBean.setOrder("asc");
        sortBean.setField("sale");
        sortBeans.add(sortBean);

        //开始拉取
        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);
    }

    public final void requestNextPage() {
        // start follows the page being requested. With limit 10, page 1 gives start 10 and page
        // becomes 2; the next call gives start 20 and page 3.
        start = page * limit;
        page++;
        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);
    }

    /**
     * Reached through the debounced listener that the binder sets on the back image.
     */
    @OnClick(R.id.backImage)
    public void onViewClicked() {
        finish();
    }
}
