/*
 * Shows a paged list of stores for one category that the user can sort with three tabs.
 * onCreateView reads the category and an optional title from the arguments, binds the views, sets
 * the default sort (field "order", ascending) and prepares the adapter. lazyLoad or a tab click
 * calls refreshStoreList, which empties the list and asks StoreListPresenter for the first page.
 * The presenter answers through showStoreList or showError, which append rows and move the adapter
 * between its load-more states. loadNextPage fetches later pages from the shared start, limit and
 * page counters, reusing the same filter and sort list.
 */
package com.belledor.xyboke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.StoreListPresenter;
import app.crowd.callback.StoreListView;
import app.util.Constants;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ShopDiscountCouponDetailActivity;
import com.belledor.xyboke.adapter.MallCateringItemViewAdapter;
import com.belledor.xyboke.adapter.MallUserOrderItemAdapter;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.MallStoreListData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MallCateringCategoryFragment extends BaseFragments implements StoreListView {

    @BindView(R.id.container)
    public RecyclerView contentContainer;
    @BindView(R.id.comprehensiveText)
    public TextView comprehensiveText;
    @BindView(R.id.saleAmountText)
    public TextView saleAmountText;
    @BindView(R.id.priceText)
    public TextView priceText;
    @BindView(R.id.topLayout)
    public LinearLayout topLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public CategoryBean categoryBean;
    public StoreListPresenter storeListPresenter;
    /**
     * The filter and the sort object are reused across requests, and refreshStoreList rewrites the
     * filter's category and location each time.
     */
    public RequestFilter filter = new RequestFilter();
    public SortBean sortBean = new SortBean();
    /**
     * start is the row offset sent to the presenter, and page counts the pages requested so far,
     * starting at 1. loadNextPage derives start from page before it increments page.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    public RecyclerView.OnScrollListener loadingMoreListener;
    public WrapContentLinearLayoutManager mLayoutManager;
    public boolean isLoading;
    public PageBean pageBean;
    public MallCateringItemViewAdapter mallCateringItemViewAdapter;
    public MallUserOrderItemAdapter orderItemAdapter;
    public String orderType;
    public String statusType, title;
    public boolean isRefresh;
    /**
     * The list sent with every request. refreshStoreList clears it and adds the single sortBean
     * back, so after a refresh it holds exactly one entry.
     */
    public List<SortBean> sortBeans = new ArrayList<>();


    /**
     * Arguments must be supplied this way, because onCreateView reads both keys back from the
     * Bundle.
     */
    public static MallCateringCategoryFragment newInstance(CategoryBean categoryBean, String title) {
        MallCateringCategoryFragment fragment = new MallCateringCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("CategoryBean", categoryBean);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catering_category_layout, container, false);
        // The arguments must exist here; a fragment built without newInstance makes getArguments
        // return null.
        categoryBean = getArguments().getParcelable("CategoryBean");
        title = getArguments().getString("title");
        storeListPresenter = new StoreListPresenter(context, this);
        // Binding has to happen before topLayout and contentContainer are used below.
        unbinder = ButterKnife.bind(this, view);
        sortBean.setOrder("asc");
        sortBean.setField("order");
        // The sort bar is made visible only when no title was passed. With a title, its visibility
        // is left as the layout declares it.
        if (TextUtils.isEmpty(title)){
            topLayout.setVisibility(View.VISIBLE);
        }
        setupRecyclerView();
        return view;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Each tab flips the one shared order between asc and desc and then sets its own field. For
     * example, from the default order/asc, tapping sales gives sale/desc, tapping price next gives
     * price/asc, and tapping price again gives price/desc.
     */
    @OnClick({R.id.comprehensiveText, R.id.saleAmountText, R.id.priceText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comprehensiveText:
                updateSortColors( getResources().getColor(R.color.color429FF0), 0);
                // getOrder is never null here, because onCreateView sets it before any click can
                // arrive.
                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }

                sortBean.setField("order");
                refreshStoreList();

                break;
            case R.id.saleAmountText:
                updateSortColors(getResources().getColor(R.color.color429FF0), 1);
                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }
                sortBean.setField("sale");
                refreshStoreList();

                break;
            case R.id.priceText:

                updateSortColors(getResources().getColor(R.color.color429FF0), 2);
                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }

                sortBean.setField("price");
                refreshStoreList();
                break;
        }
    }

    /**
     * index 0, 1 or 2 picks the tab that gets textColor, and the other two are reset to color0A.
     * Any other index changes nothing.
     */
    public final void updateSortColors(int textColor, int index) {
        switch (index) {
            case 0:
                comprehensiveText.setTextColor(textColor);
                saleAmountText.setTextColor(getResources().getColor(R.color.color0A));
                priceText.setTextColor(getResources().getColor(R.color.color0A));
                break;
            case 1:
                comprehensiveText.setTextColor(getResources().getColor(R.color.color0A));
                saleAmountText.setTextColor(textColor);
                priceText.setTextColor(getResources().getColor(R.color.color0A));

                break;
            case 2:
                comprehensiveText.setTextColor(getResources().getColor(R.color.color0A));
                saleAmountText.setTextColor(getResources().getColor(R.color.color0A));
                priceText.setTextColor(textColor);
                break;
        }

    }

    @Override
    public void showStoreList(MallStoreListData mallStoreListData) {
        // A non-zero return code shows the message and fails a running load-more. The list and
        // pageBean stay as they were.
        if (mallStoreListData.getReturncode() != 0) {
            ToastUtils.showToast(context, mallStoreListData.getMessage());
            showError(mallStoreListData.getMessage());
        } else {
            List<MallStoreBean> storeBeans = mallStoreListData.getBody().getList();
            pageBean = mallStoreListData.getBody().getPage();
            // An empty or missing page ends load-more, and addData is skipped.
            if (storeBeans != null && storeBeans.size() > 0) {
                mallCateringItemViewAdapter.loadMoreComplete();
                mallCateringItemViewAdapter.addData(storeBeans);
            } else {
                mallCateringItemViewAdapter.loadMoreEnd();
            }
            // Load-more also ends once getNumber() is no greater than getNo(), even when this
            // response did bring rows.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallCateringItemViewAdapter.loadMoreEnd();
            }

            // The empty view is set only when the adapter still has no rows after this response.
            if (mallCateringItemViewAdapter.getItemCount() == 0) {
                View emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null);
                mallCateringItemViewAdapter.setEmptyView(emptyView);
            }
        }

    }

    @Override
    public void showError(String errorMsg) {
        // Errors are silent unless a load-more is in progress. Then page is stepped back and the
        // adapter shows its retry state.
        if (mallCateringItemViewAdapter.isLoading()) {
            page--;
            mallCateringItemViewAdapter.loadMoreFail();
        }
    }

    @Override
    public void lazyLoad() {
        // This is the fragment's first fetch; nothing in onCreateView requests data.
        refreshStoreList();
    }

    public final void setupRecyclerView() {
        mallCateringItemViewAdapter = new MallCateringItemViewAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        contentContainer.setLayoutManager(manager);
        // Adds a gap of the y10 dimension, in white, between rows.
        RecyclerViewDivider divider = new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, (int) context.getResources().getDimension(R.dimen.y10), context.getResources().getColor(R.color.colorWhite));
        contentContainer.addItemDecoration(divider);
        contentContainer.setAdapter(mallCateringItemViewAdapter);
        mallCateringItemViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ShopDiscountCouponDetailActivity.class);
                // The tapped store is handed to the detail screen under the key "storeBean".
                intent.putExtra("storeBean", mallCateringItemViewAdapter.getItem(position));
                startActivity(intent);
            }
        });
        mallCateringItemViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested only while the total exceeds limit times getNo(). For
                // example, with total 25 and limit 10, getNo() of 2 gives 25 > 20 and loads, while
                // getNo() of 3 gives 30 and stops.
                if (pageBean.getTotal() > (pageBean.getLimit() * pageBean.getNo())) {
                    loadNextPage();
                }

            }
        }, contentContainer);
        mallCateringItemViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.expressImage:
                    case R.id.flagImage:
                        // These two child views only show a toast and open nothing.
                        ToastUtils.showToast(context, "正在升级中");
                        break;

                }

            }
        });

    }

    public final void loadNextPage() {
        // After a refresh page is 1, so the first load-more sends start 10 and leaves page at 2,
        // and the next sends start 20. showError steps page back on a failed load-more, so a retry
        // recomputes the same start.
        start = page * limit;
        page++;
        storeListPresenter.fetchStoreList(uid, token, start, limit, filter, sortBeans);
    }

    public final void refreshStoreList() {
        // Without a category no request is made, and the list is left untouched.
        if (categoryBean == null) {
            ToastUtils.showToast(getContext(),"分类属性为空");
            return;
        }
        // The counters are reset so the request asks for the first page again, whatever page was
        // reached before.
        sortBeans.clear();
        filter.setCategoryId(categoryBean.getId());
        filter.setLatitude(Constants.latitude);
        filter.setLongitude(Constants.longitude);
        start = 0;
        limit = 10;
        page = 1;
        // Emptying the adapter first means the rows showStoreList appends start from an empty list
        // instead of mixing with the previous sort.
        mallCateringItemViewAdapter.setNewData(null);
        // The sort object is added after the clear, so the request carries exactly the sort the
        // tabs last chose.
        sortBeans.add(sortBean);
        storeListPresenter.fetchStoreList(uid, token, start, limit, filter, sortBeans);
    }
}
