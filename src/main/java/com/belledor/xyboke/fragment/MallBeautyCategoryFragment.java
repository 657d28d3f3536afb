/*
 * Shows the products of one category in a two-column grid, with sortable, paged loading and a
 * buy-now action. The category comes from the arguments set by newInstance, and onCreateView
 * builds the presenter and request filter, binds the views and sets up the list. Sort label clicks
 * and lazyLoad both go through reloadProducts, which resets paging and requests the first page.
 * showMallProducts appends each returned page, and the adapter's load-more callback calls
 * requestNextPage while the page info says more rows remain. A buy tap sends a one-item request
 * whose answer arrives in onConfirmBuyGoods, which opens the payment screen.
 */
package com.belledor.xyboke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.MallBuyPresenter;
import app.presenter.ProductCategoryPresenter;
import app.crowd.callback.MallProductView;
import app.crowd.callback.ConfirmBuyCallback;
import app.util.DensityUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallOrderPayActivity;
import com.belledor.xyboke.activity.ProductDetailActivity;
import com.belledor.xyboke.adapter.MallProductBigViewAdapter;
import com.belledor.xyboke.adapter.MallUserOrderItemAdapter;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.SKUBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.MarginDecoration;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MallBeautyCategoryFragment extends BaseFragments implements
        ConfirmBuyCallback, MallProductView {
    @BindView(R.id.comprehensiveText)
    public TextView comprehensiveText;
    @BindView(R.id.saleAmountText)
    public TextView saleAmountText;
    @BindView(R.id.priceText)
    public TextView priceText;
    @BindView(R.id.container)
    public RecyclerView contentContainer;
    /**
     * Read from the arguments in onCreateView; reloadProducts needs its id.
     */
    public CategoryBean categoryBean;
    public WrapContentLinearLayoutManager mLayoutManager;
    public String parentId;
    public MallBuyPresenter buyGoodImmediatelyPresenter;
    public MallProductBigViewAdapter mallProductBigViewAdapter;
    public String statusType;
    public String orderType;
    public RequestFilter filter;
    /**
     * Page info from the latest successful response; the load-more check reads total, limit and no
     * from it.
     */
    public PageBean pageBean;
    /**
     * start is the row offset sent with each request, and page counts the pages requested since
     * the last reload; reloadProducts resets both, with limit 10.
     */
    public int start = 0;
    public int limit = 10;
    public ProductCategoryPresenter productCategoryListFromSearchManagerPresenter;
    public RecyclerView.OnScrollListener loadingMoreListener;
    public int page = 1;
    public MallUserOrderItemAdapter orderItemAdapter;
    public boolean isLoading;
    public boolean isRefresh;
    public Unbinder unbinder;

    /**
     * 排序信息。
     */
    public List<SortBean> sortBeans = new ArrayList<>();
    /**
     * One shared sort entry: the three sort labels set its field and flip its direction, and
     * reloadProducts sends it as the only element of sortBeans.
     */
    public SortBean sortBean = new SortBean();

    /**
     * Stores the category under "CategoryBean", the key that onCreateView reads back.
     */
    public static MallBeautyCategoryFragment newInstance(CategoryBean categoryBean) {
        MallBeautyCategoryFragment fragment = new MallBeautyCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CategoryBean", categoryBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catering_category_layout, container, false);
        // getArguments is used without a null check, so the fragment has to be built through
        // newInstance.
        this.categoryBean = getArguments().getParcelable("CategoryBean");
        productCategoryListFromSearchManagerPresenter = new ProductCategoryPresenter(getContext(), this);
        filter = new RequestFilter();
        filter.setStatus(statusType);
        filter.setType(orderType);
        // initRecyclerView must run after this bind, because contentContainer is only assigned by
        // it.
        unbinder = ButterKnife.bind(this, view);

        initRecyclerView();
        // The default sort is ascending on the "order" field until a label is clicked.
        sortBean.setOrder("asc");
        sortBean.setField("order");

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second call without a new bind would throw.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.comprehensiveText, R.id.saleAmountText, R.id.priceText})
    public void onViewClicked(View view) {
        // Each label flips the direction whatever field was active before. Starting from asc on
        // "order", tapping price gives desc on "price", and tapping price again gives asc on
        // "price".
        switch (view.getId()) {
            case R.id.comprehensiveText:
                updateSortColors(getResources().getColor(R.color.color429FF0), 0);

                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }

                sortBean.setField("order");
                reloadProducts();
                break;
            case R.id.saleAmountText:
                updateSortColors(getResources().getColor(R.color.color429FF0), 1);

                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }

                sortBean.setField("sale");
                reloadProducts();
                break;
            case R.id.priceText:
                updateSortColors(getResources().getColor(R.color.color429FF0), 2);

                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }

                sortBean.setField("price");
                reloadProducts();
                break;
        }
    }

    /**
     * Index 0, 1 and 2 give color to the comprehensive, sales and price label respectively, and
     * the other two get color0A; any other index changes nothing.
     */
    public final void updateSortColors(int color, int index) {

        switch (index) {
            case 0:
                comprehensiveText.setTextColor(color);
                saleAmountText.setTextColor(getResources().getColor(R.color.color0A));
                priceText.setTextColor(getResources().getColor(R.color.color0A));
                break;
            case 1:
                comprehensiveText.setTextColor(getResources().getColor(R.color.color0A));
                saleAmountText.setTextColor(color);
                priceText.setTextColor(getResources().getColor(R.color.color0A));
                break;
            case 2:
                comprehensiveText.setTextColor(getResources().getColor(R.color.color0A));
                saleAmountText.setTextColor(getResources().getColor(R.color.color0A));
                priceText.setTextColor(color);
                break;
        }
    }

    @Override
    public void lazyLoad() {
        reloadProducts();
    }

    public final void initRecyclerView() {

        mallProductBigViewAdapter = new MallProductBigViewAdapter(false);

        // The grid and the margin decoration are both given two columns, with a 10dp margin.
        contentContainer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        contentContainer.addItemDecoration(new MarginDecoration(context, DensityUtils.dp2px(context, 10), 2));
        contentContainer.setAdapter(mallProductBigViewAdapter);

        // Tapping an item opens the detail screen with the product id under "goodID"; tapping a
        // child view of an item buys that product.
        mallProductBigViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("goodID", getProductAdapter(MallBeautyCategoryFragment.this).getItem(position).getId());
                startActivity(intent);
            }
        });

        mallProductBigViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyImmediately(getProductAdapter(MallBeautyCategoryFragment.this).getItem(position));
            }
        });

        mallProductBigViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is loaded only while total exceeds limit times no. For example,
                // total 25, limit 10 and no 2 give 25 > 20, so a third page is requested, while a
                // total of 20 requests nothing.
                if (getPageBean(MallBeautyCategoryFragment.this).getTotal() > getPageBean(MallBeautyCategoryFragment.this).getLimit() * getPageBean(MallBeautyCategoryFragment.this).getNo()) {
                    loadNextPage(MallBeautyCategoryFragment.this);
                }
            }
        }, contentContainer);

    }

    /**
     * The offset comes from the pages already requested, before page is incremented. After a
     * reload page is 1, so the next call sends start 10 and sets page to 2; the call after that
     * sends start 20 and sets page to 3.
     */
    public final void requestNextPage() {
        start = page * limit;
        this.page += 1;
        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);
    }

    public final void reloadProducts() {

        // Without a category id no request is made, and a toast reports the empty id.
        if (TextUtils.isEmpty(categoryBean.getId())) {
            ToastUtils.showToast(getContext(), "商品分类ID为空");
            return;
        }

        // Clearing the list and re-adding the shared sortBean keeps exactly one sort entry in it.
        sortBeans.clear();
        start = 0;
        page = 1;
        limit = 10;
        // The adapter is emptied before the request so the first page's addData does not append to
        // rows from an earlier sort.
        mallProductBigViewAdapter.setNewData(new ArrayList<MallGoodsBean>());

        filter.setCategoryId(categoryBean.getId());

        sortBeans.add(sortBean);

        productCategoryListFromSearchManagerPresenter.loadProductCategories(start, limit, filter, sortBeans);
    }

    @Override
    public void onConfirmBuyGoods(ConfirmBuyGoodsData confirmBuyGoodsData) {
        // A nonzero return code shows the server message and stays on this screen.
        if (confirmBuyGoodsData.getReturncode() != 0) {
            ToastUtils.showToast(context, confirmBuyGoodsData.getMessage());
        } else {

            if (confirmBuyGoodsData.getBody() != null && confirmBuyGoodsData.getBody().getList() != null) {
                confirmBuyGoodsData.getBody().getList().size();
            }
            Intent intent = new Intent(context, MallOrderPayActivity.class);
            // Only the first entry of the body list goes to the payment screen, along with the
            // address, total amount and serial number.
            intent.putExtra("mallOrderListBean", (Parcelable) confirmBuyGoodsData.getBody().getList().get(0));
            intent.putExtra("address", confirmBuyGoodsData.getBody().getAddress());
            intent.putExtra("totalAmount", confirmBuyGoodsData.getBody().getTotalAmount());
            intent.putExtra("serialNumber", confirmBuyGoodsData.getBody().getSerialNumber());

            startActivity(intent);
        }

    }

    /**
     * Static accessor that the anonymous adapter listeners use to reach the adapter.
     */
    public static MallProductBigViewAdapter getProductAdapter(MallBeautyCategoryFragment mallCategoryFragment) {
        return mallCategoryFragment.mallProductBigViewAdapter;
    }

    /**
     * Both product id and store id must be non-empty; otherwise a toast is shown and no request is
     * sent.
     */
    public final void buyImmediately(MallGoodsBean bean) {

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
        // The quantity is fixed at 1, and the first SKU is used when the product has any.
        data.setNumber(1);
        data.setStoreId(bean.getStoreId());

        if (bean.getSkus() != null && bean.getSkus().size() > 0) {
            data.setSkuId(bean.getSkus().get(0).getId());
        }

        data.setType("GOODS");
        data.setActionType("NORMAL");

        // A new presenter is created for each purchase, with this fragment as the callback that
        // receives onConfirmBuyGoods.
        buyGoodImmediatelyPresenter = new MallBuyPresenter(getContext(), this);
        // uid and token are not declared here; they come from the superclass.
        buyGoodImmediatelyPresenter.buyImmediately(uid, token, data);
    }

    public static void buyFromFragment(MallBeautyCategoryFragment mallCategoryFragment, MallGoodsBean item) {
        mallCategoryFragment.buyImmediately(item);
    }

    public static PageBean getPageBean(MallBeautyCategoryFragment mallCategoryFragment) {
        return mallCategoryFragment.pageBean;
    }

    public static void loadNextPage(MallBeautyCategoryFragment mallCategoryFragment) {
        mallCategoryFragment.requestNextPage();
    }

    /**
     * Only return code 0 fills the list. Any other code leaves the list as it is and fails a
     * running load-more.
     */
    @Override
    public void showMallProducts(MallProductData mallProductData) {
        if (mallProductData.getReturncode() == 0) {

            // pageBean is replaced before the checks below, so the next load-more test uses this
            // response's page info.
            pageBean = mallProductData.getBody().getPage();
            List<MallGoodsBean> productCategoryBeans = mallProductData.getBody().getList();

            if (productCategoryBeans != null && productCategoryBeans.size() > 0) {
                // A non-empty page completes the pending load-more and appends its rows; an empty
                // page ends loading.
                mallProductBigViewAdapter.loadMoreComplete();
                mallProductBigViewAdapter.addData(productCategoryBeans);
            } else {
                mallProductBigViewAdapter.loadMoreEnd();
            }

            // Loading is also ended once the page's number is not above its no, even when rows
            // were just added.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallProductBigViewAdapter.loadMoreEnd();
            }

            // The empty view is set only when nothing has been loaded at all, for example after a
            // reload that returns no rows.
            if (mallProductBigViewAdapter.getItemCount() == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.base_empty, null);
                mallProductBigViewAdapter.setEmptyView(view);
            }
        } else {
            showError(null);
        }
    }

    @Override
    public void showError(String s) {
        // Only a pending load-more is marked failed and its page stepped back, which lets the
        // adapter offer a retry. Other errors show nothing.
        if (mallProductBigViewAdapter.isLoading()) {
            // Stepping page back undoes the increment in requestNextPage, so a retry recomputes
            // the same start. A failed request for start 10 leaves page at 1, and the retry sends
            // start 10 again.
            page--;
            mallProductBigViewAdapter.loadMoreFail();
        }
    }
}
