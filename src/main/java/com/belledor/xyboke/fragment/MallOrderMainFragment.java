/*
 * Shows one paged list of mall orders, filtered by a status code and a product type, and reacts to
 * taps on each order's buttons. newInstance stores the filters in the arguments. onCreateView
 * reads them back, creates two presenters with this fragment as their callback, builds the request
 * filter and binds the views, and lazyLoad triggers the first request. Results return through
 * onMallOrderList or showError, which either append rows or undo the page step. loadNextPage and
 * refreshData move the start and page counters that the next request uses. Confirming receipt goes
 * through the second presenter and ends in onBindChecked, which reloads the list from page one.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.crowd.callback.BindCheckCallback;
import app.crowd.callback.MallOrderListCallback;
import app.presenter.ConfirmReceiveGoodPresenter;
import app.presenter.MallOrderPresenter;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallApplyAfterSaleActivity;
import com.belledor.xyboke.activity.MallOrderDetailActivity;
import com.belledor.xyboke.activity.MallOrderPayActivity;
import com.belledor.xyboke.adapter.MallUserOrderItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.bean.MallOrderListData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.List;

public class MallOrderMainFragment extends BaseFragments implements MallOrderListCallback, BindCheckCallback {

    @BindView(R.id.container)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;

    public Unbinder unbinder;
    /**
     * Sent to the server in the filter, and also compared against literal status codes in the
     * child-click handler.
     */
    public String statusType;
    public String productType;
    /**
     * Chooses how the row buttons behave: only the value 2 gets any handling in onItemChildClick.
     */
    public int orderType;

    public MallUserOrderItemAdapter orderItemAdapter;
    public WrapContentLinearLayoutManager mLayoutManager;
    public MallOrderPresenter mallUserOrderManagerPresenter;
    public ConfirmReceiveGoodPresenter confirmReceiveGoodPresenter;

    public RecyclerView.OnScrollListener loadingMoreListener;
    public boolean isLoading;
    public boolean isRefresh;

    /**
     * Paging info from the latest successful response, read by the load-more check; it stays null
     * until the first response arrives.
     */
    public PageBean pageBean;
    /**
     * start is the row offset sent with each request and page is the 1-based number of the last
     * page requested; loadNextPage derives start from page before it increments page.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;

    public RequestFilter filter;

    /**
     * @param status  数据筛选
     * @param product 数据筛选
     * @return A new instance of fragment MallOrderMainFragment.
     */
    public static MallOrderMainFragment newInstance(String status, String product, int orderType) {
        // The argument keys must match the ones onCreateView reads back.
        MallOrderMainFragment fragment = new MallOrderMainFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putString("productType", product);
        args.putString("statusType", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    @Override
    public void onMallOrderList(MallOrderListData mallOrderListData) {
        // Runs on every response, success or not, and shows the switcher's second child in place
        // of the first.
        mViewSwitcher.setDisplayedChild(1);

        List<MallOrderListBean> tempData;

        // A return code of 0 counts as success; any other code is handled as a failed load-more,
        // and only when the adapter is currently loading.
        if (mallOrderListData.getReturncode() == 0) {
            tempData = mallOrderListData.getBody().getList();
            pageBean = mallOrderListData.getBody().getPage();

            // Rows are appended, not replaced; refreshData empties the adapter first so that a
            // reload starts from an empty list.
            if (tempData != null && tempData.size() > 0) {
                orderItemAdapter.loadMoreComplete();
                orderItemAdapter.addData(tempData);
            } else {
                orderItemAdapter.loadMoreEnd();
            }
            // A total of zero also switches the loading view to its empty state, on top of ending
            // load-more above.
            if (pageBean.getTotal() == 0) {
                mLoadView.updateState(LoadingView.State.empty);
            }

            // getNumber is used as the page count and getNo as the current page. For example, with
            // 3 pages, a response for page 3 ends further loading.
            int pageCount = pageBean.getNumber();
            int currentPageNo = pageBean.getNo();

            if (pageCount <= currentPageNo) {
                orderItemAdapter.loadMoreEnd();
            }

        } else if (orderItemAdapter.isLoading()) {
            // Undoes the increment made by loadNextPage, so the retry after loadMoreFail asks for
            // the same page again; start needs no rollback because loadNextPage recomputes it from
            // page.
            page = page - 1;
            orderItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void showError(String error) {
        // Same rollback as for a failing return code; an error outside a load-more leaves the
        // counters unchanged.
        if (orderItemAdapter.isLoading()) {
            page = page - 1;
            orderItemAdapter.loadMoreFail();
        }
    }

    /**
     * uid and token come from the base class; the result arrives in onBindChecked, because this
     * fragment is the presenter's callback.
     */
    public final void confirmReceive(String id) {
        Data data = new Data();
        data.setId(id);
        confirmReceiveGoodPresenter.confirmReceiveGood(uid, token, data);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);
        // Relies on arguments having been set, as newInstance does; without them this line throws.
        statusType = getArguments().getString("statusType");
        productType = getArguments().getString("productType");
        orderType = getArguments().getInt("orderType");

        // Both presenters get this fragment as their callback, so list results and confirm results
        // both come back here.
        mallUserOrderManagerPresenter = new MallOrderPresenter(context, this);
        confirmReceiveGoodPresenter = new ConfirmReceiveGoodPresenter(context, this);


        filter = new RequestFilter();
        filter.setStatus(statusType);
        filter.setProductType(productType);

        // The views must be bound before initRecyclerView runs, because it uses
        // contentRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; unbinder is set in onCreateView, so this depends on that method
        // having run.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void lazyLoad() {
        // The first load, and any later lazy load, restarts the list from page one.
        refreshData();
    }

    public final void initRecyclerView() {
        //显示订单数据
        orderItemAdapter = new MallUserOrderItemAdapter(orderType, statusType);
        mLayoutManager = new WrapContentLinearLayoutManager(context);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        // Adds a divider between rows, with its height taken from a dimension resource and its
        // color from a color resource.
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, (int) context.getResources().getDimension(R.dimen.y3), context.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(orderItemAdapter);


        orderItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for another page only while rows remain. For example, total 25 and limit 10
                // with no 2 gives 25 > 20, so page 3 is loaded; with no 3 the check is 25 > 30,
                // and nothing is requested.
                if (getPageBean(MallOrderMainFragment.this).getTotal() > (getPageBean(MallOrderMainFragment.this).getLimit() * getPageBean(MallOrderMainFragment.this).getNo())) {
                    requestNextPage(MallOrderMainFragment.this);
                }
            }
        }, contentRecyclerView);

        orderItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MallOrderListBean item;
                // Only order type 2 has button handling; type 1, and any other value, ignores
                // child clicks.
                switch (getOrderType(MallOrderMainFragment.this)){
                    case 1:
                        break;
                    case 2:

                        // The branches are tried in order and the first match wins. Each tests
                        // either this tab's status or a status field on the row, checking the
                        // field for null first. For example, a row whose receive status is
                        // "RECEIVED" takes this first branch even in another tab.
                        if (getStatusType(MallOrderMainFragment.this).equals("RECEIVED") || (getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getPaymentStatus()!=null && getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getPaymentStatus().equals("SIGNED")) || (getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getReceiveStatus()!=null && getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getReceiveStatus().equals("RECEIVED"))) {
                            item = getOrderItemAdapter(MallOrderMainFragment.this).getItem(position);

                            if (view.getId() == R.id.checkLogisticsBtn) {
                                Intent intent = new Intent(context, MallApplyAfterSaleActivity.class);
                                intent.putExtra("mallOrderListBean", item);
                                startActivity(intent);
                            } else if (view.getId() == R.id.affirm_receive_button) {
                                // In this branch the confirm button only shows a toast.
                                CommonUtils.showLongToast(context, "升级中");
                            }

                        } else  if (getStatusType(MallOrderMainFragment.this).equals("UNSHIPPED") || (getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getShippingStatus() != null && getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getShippingStatus().equals("UNSHIPPED"))) {

                            // Unshipped orders react only to the logistics button, which opens the
                            // after-sale screen with the row.
                            item = getOrderItemAdapter(MallOrderMainFragment.this).getItem(position);
                            if (view.getId() == R.id.checkLogisticsBtn) {
                                Intent intent = new Intent(context, MallApplyAfterSaleActivity.class);
                                intent.putExtra("mallOrderListBean", item);
                                startActivity(intent);
                            }

                        }

                        else if (getStatusType(MallOrderMainFragment.this).equals("PAYED") && (getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getShippingStatus()!=null && getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getShippingStatus().equals("PREPARING"))) {
                            // Reached only in the "PAYED" tab, and only for rows whose shipping
                            // status is "PREPARING".
                            if (view.getId() == R.id.checkLogisticsBtn) {
                                Intent intent = new Intent(context, MallApplyAfterSaleActivity.class);
                                intent.putExtra("mallOrderListBean", getOrderItemAdapter(MallOrderMainFragment.this).getItem(position));
                                startActivity(intent);
                            }
                        } else if (getStatusType(MallOrderMainFragment.this).equals("UNPAYED") || (getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getPaymentStatus()!=null && getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getPaymentStatus().equals("UNPAYED"))) {
                            // For unpaid orders, the confirm button opens the payment screen with
                            // the row.
                            switch (view.getId()) {
                                case R.id.affirm_receive_button: //点击支付按钮
                                    MallOrderListBean mallOrderListBean = getOrderItemAdapter(MallOrderMainFragment.this).getItem(position);
                                    // A row with no product list is ignored, and the payment
                                    // screen is not opened.
                                    if (mallOrderListBean.getProducts() == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), MallOrderPayActivity.class);
                                    intent.putExtra("mallOrderListBean", getOrderItemAdapter(MallOrderMainFragment.this).getItem(position));
                                    startActivity(intent);

                                    break;
                                case R.id.checkLogisticsBtn:
                                    Intent afterSaleIntent = new Intent(context, MallApplyAfterSaleActivity.class);
                                    afterSaleIntent.putExtra("mallOrderListBean", getOrderItemAdapter(MallOrderMainFragment.this).getItem(position));
                                    startActivity(afterSaleIntent);

                                    break;
                            }
                        } else if (getStatusType(MallOrderMainFragment.this).equals("SHIPPED") || (getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getShippingStatus()!=null && getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getShippingStatus().equals("SHIPPED"))) {
                            switch (view.getId()) {
                                case R.id.affirm_receive_button:
                                    // For shipped orders, the confirm button sends a receipt
                                    // confirmation for this row's id; the list reloads once
                                    // onBindChecked sees a success code.
                                    requestConfirmReceive(MallOrderMainFragment.this, getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getId());
                                    break;

                                case R.id.checkLogisticsBtn:
                                    Intent intent = new Intent(context, MallApplyAfterSaleActivity.class);
                                    intent.putExtra("mallOrderListBean", getOrderItemAdapter(MallOrderMainFragment.this).getItem(position));
                                    startActivity(intent);
                                    break;

                                default:
                                    break;
                            }
                        } else {
                            // Any other status keeps only the logistics button.
                            switch (view.getId()) {
                                case R.id.checkLogisticsBtn:
                                    Intent intent = new Intent(context, MallApplyAfterSaleActivity.class);
                                    intent.putExtra("mallOrderListBean", getOrderItemAdapter(MallOrderMainFragment.this).getItem(position));
                                    startActivity(intent);

                                    break;
                            }
                        }
                }

            }
        });

        orderItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the detail screen with the order id and type 1; the
                // adapter's order listener below does the same for its own click.
                Intent intent = new Intent(context, MallOrderDetailActivity.class);
                intent.putExtra("orderID", getOrderItemAdapter(MallOrderMainFragment.this).getItem(position).getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        orderItemAdapter.setChildClickListener(new MallUserOrderItemAdapter.OrderClickListener() {
            @Override
            public void onOrderClick(MallOrderListBean orderListBean) {
                Intent intent = new Intent(context, MallOrderDetailActivity.class);
                intent.putExtra("orderID", orderListBean.getId());
                intent.putExtra("type", 1);
                startActivity(intent);

            }
        });

    }

    //刷新操作
    public final void refreshData() {
        // Passing null empties the list, so the fresh first page is not appended after the old
        // rows; the null check covers calls made before initRecyclerView.
        if (orderItemAdapter != null) {
             orderItemAdapter.setNewData(null);
        }

        // Resets both counters, so the next loadNextPage continues with page 2 after this first
        // page.
        start = 0;
        page = 1;
                mallUserOrderManagerPresenter.getMallOrders(uid, token, start, limit, filter);


    }

    /**
     * Static pass-throughs that the anonymous listeners use to reach this fragment's members.
     */
    public static void requestNextPage(MallOrderMainFragment mallOrderMainFragment) {
        mallOrderMainFragment.loadNextPage();
    }

    public static void requestConfirmReceive(MallOrderMainFragment mallOrderMainFragment, String id) {
        mallOrderMainFragment.confirmReceive(id);
    }

    public static PageBean getPageBean(MallOrderMainFragment mallOrderMainFragment) {
        return mallOrderMainFragment.pageBean;
    }


    public final void loadNextPage() {
        // Example: page 2 with limit 10 sets start to 20 and page to 3, so each request asks for
        // the rows after those already loaded.
        start = page * limit;
        page = page + 1;
                mallUserOrderManagerPresenter.getMallOrders(uid, token, start, limit, filter);
    }

    public static MallUserOrderItemAdapter getOrderItemAdapter(MallOrderMainFragment mallOrderMainFragment) {
        return mallOrderMainFragment.orderItemAdapter;
    }


    public static int getOrderType(MallOrderMainFragment mallOrderMainFragment) {
        return mallOrderMainFragment.orderType;
    }

    public static String getStatusType(MallOrderMainFragment mallOrderMainFragment) {
        return mallOrderMainFragment.statusType;
    }

    @Override
    public void onBindChecked(BindData mBindData) {
        // A non-zero return code shows the server's message; zero shows a fixed toast and reloads
        // the list from page one.
        if (mBindData.getReturncode() != 0) {
            CommonUtils.showLongToast(context, mBindData.getMessage());
        } else {
            CommonUtils.showLongToast(context, "确认收货");
            refreshData();
        }
    }
}
