/*
 * Shows a store's orders as a paged list in a RecyclerView and, in status mode, four status tiles
 * with their counts. When the fragment is lazily loaded, its status argument decides the mode: 0
 * queries income counts and starts on UNSHIPPED, and any other value shows only RECEIVED orders
 * with the tiles hidden. Clicking a tile changes statusType, and refreshList clears the list and
 * requests the first page through MallStoreOrderPresenter. Results arrive in onMallStoreOrder,
 * which appends them to the adapter and records pageBean. Scrolling to the end calls loadNextPage,
 * which builds on the start, page and limit counters that refreshList resets.
 */
package com.belledor.xyboke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.MallOrderCallback;
import app.crowd.callback.StoreIncomeView;
import app.presenter.MallStoreOrderPresenter;
import app.presenter.StoreIncomePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallMyIncomeManagerActivity;
import com.belledor.xyboke.activity.MallOrderDetailActivity;
import com.belledor.xyboke.adapter.MallStoreOrderProductItemAdapter;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.bean.MallStoreOrderData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.StoreIncomeData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.List;

public class MallOrderIncomeMainFragment extends BaseFragments implements StoreIncomeView, MallOrderCallback {
    @BindView(R.id.waitSendValue)
    public TextView waitSendValue;
    @BindView(R.id.waitSendLayout)
    public LinearLayout waitSendLayout;
    @BindView(R.id.waitPayValue)
    public TextView waitPayValue;
    @BindView(R.id.waitPayLayout)
    public LinearLayout waitPayLayout;
    @BindView(R.id.hasSendValue)
    public TextView hasSendValue;
    @BindView(R.id.hasSendLayout)
    public LinearLayout hasSendLayout;
    @BindView(R.id.drawbackValue)
    public TextView drawbackValue;
    @BindView(R.id.drawbackLayout)
    public LinearLayout drawbackLayout;
    @BindView(R.id.topLayout)
    public LinearLayout topLayout;

    @BindView(R.id.containerRecyclerView)
    public RecyclerView contentRecyclerView;
    /**
     * The status argument read in onCreateView; lazyLoad compares it with 0 to pick the mode.
     */
    public int btnStatus;
    public Unbinder unbinder;
    public StoreIncomePresenter mallStoreIncomeManagerPresenter;
    public MallStoreOrderPresenter mallStoreOrderManagerPresenter;


    /**
     * Order status sent as the filter status on every reload, and passed to the detail screen when
     * an order is opened.
     */
    public String statusType = "UNSHIPPED";//传递的状态

    /**
     * @param status 0代表待发货
     */
    public static MallOrderIncomeMainFragment newInstance(int status) {
        MallOrderIncomeMainFragment fragment = new MallOrderIncomeMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Presenters are created before binding, and initRecyclerView runs after binding, because
        // it needs contentRecyclerView to be bound.
        View view = inflater.inflate(R.layout.fragment_order_manager_main_layout, container, false);
        btnStatus = getArguments().getInt("status");
        mallStoreIncomeManagerPresenter = new StoreIncomePresenter(getContext(), this);
        mallStoreOrderManagerPresenter = new MallStoreOrderPresenter(getContext(), this);
        unbinder = ButterKnife.bind(this, view);
        topLayout.setVisibility(View.VISIBLE);
        initRecyclerView();
        return view;
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is called once per created view; a second call would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.waitSendLayout, R.id.waitPayLayout, R.id.hasSendLayout, R.id.drawbackLayout})
    public void onViewClicked(View view) {
        // Exactly one of the four counts is enabled for the chosen status, which marks that tile
        // as selected; the list then reloads from its first page with the new status.
        switch (view.getId()) {
            case R.id.waitSendLayout:
                statusType = "UNSHIPPED";
                waitSendValue.setEnabled(true);
                waitPayValue.setEnabled(false);
                hasSendValue.setEnabled(false);
                drawbackValue.setEnabled(false);
                break;
            case R.id.waitPayLayout:
                statusType = "UNPAYED";
                waitSendValue.setEnabled(false);
                waitPayValue.setEnabled(true);
                hasSendValue.setEnabled(false);
                drawbackValue.setEnabled(false);
                break;
            case R.id.hasSendLayout:
                statusType = "SHIPPED";
                waitSendValue.setEnabled(false);
                waitPayValue.setEnabled(false);
                hasSendValue.setEnabled(true);
                drawbackValue.setEnabled(false);
                break;
            case R.id.drawbackLayout:
                statusType = "REFUND";
                waitSendValue.setEnabled(false);
                waitPayValue.setEnabled(false);
                hasSendValue.setEnabled(false);
                drawbackValue.setEnabled(true);
                break;
        }
        refreshList();
    }

    @Override
    public void lazyLoad() {
        // Mode 0 also asks for the status counts, which come back through showStoreIncome.
        if (btnStatus == 0) {
            mallStoreIncomeManagerPresenter.queryStoreIncome(uid, token, filter);
            statusType = "UNSHIPPED";
            topLayout.setVisibility(View.VISIBLE);
        } else {
            statusType = "RECEIVED";
            topLayout.setVisibility(View.GONE);
        }
        // Runs in both modes, after statusType is set, so that the first request carries the
        // chosen status.
        refreshList();
    }

    @Override
    public void onMallStoreOrder(MallStoreOrderData data) {
        // A return code other than 0 is ignored, and a missing body is ignored too.
        if (data.getReturncode() == 0) {
            MallStoreOrderData.BodyBean body = data.getBody();
            if (body != null) {
                // Kept so the load-more listener can compare the total against the pages already
                // fetched.
                pageBean = body.getPage();
                List<MallOrderListBean> list = body.getList();
                // Rows are appended rather than replaced, because refreshList has already emptied
                // the adapter for a fresh load.
                if (null != list && list.size() > 0) {
                    mallStoreOrderItemAdapter.loadMoreComplete();
                    mallStoreOrderItemAdapter.addData(list);
                } else {
                    mallStoreOrderItemAdapter.loadMoreEnd();
                }
                // For example, a getNumber of 3 and a getNo of 3 ends paging even though this page
                // returned rows.
                if (pageBean.getNumber() <= pageBean.getNo()) {
                    mallStoreOrderItemAdapter.loadMoreEnd();
                }
                // The empty view is set only when no rows exist after this response.
                if (mallStoreOrderItemAdapter.getItemCount() == 0) {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty, null);
                    mallStoreOrderItemAdapter.setEmptyView(emptyView);
                }
            }
        }
    }

    @Override
    public void showStoreIncome(StoreIncomeData storeIncomeData) {
        if (storeIncomeData.getReturncode() == 0) {
            StoreIncomeData.Body body = storeIncomeData.getBody();
            bindIncomeStats(body);
        }
    }


    /**
     * Each tile shows its count, then a newline, then a fixed status label; the refund tile uses
     * the getService value.
     */
    public final void bindIncomeStats(StoreIncomeData.Body body) {
        waitSendValue.setText(body.getUnshipped() + "\n待发货");
        waitPayValue.setText(body.getUnpayed() + "\n待付款");
        hasSendValue.setText(body.getShipped() + "\n已发货");
        drawbackValue.setText(body.getService() + "\n退款/售后");

    }

    @Override
    public void showError(String message) {

    }

    //---------------------加载更多----------------//
    public MallStoreOrderProductItemAdapter mallStoreOrderItemAdapter;
    public WrapContentLinearLayoutManager mLayoutManager;

    public PageBean pageBean;

    /**
     * Paging state: start is the offset of the next request, and page counts the pages already
     * requested; both restart at 0 and 1 in refreshList.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    public RequestFilter filter = new RequestFilter();
    public String type = "GOODS";

    public final void initRecyclerView() {
        mallStoreOrderItemAdapter = new MallStoreOrderProductItemAdapter();
        mLayoutManager = new WrapContentLinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        // The divider thickness is the dimension y3 converted to whole pixels.
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, (int) context.getResources().getDimension(R.dimen.y3), context.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(mallStoreOrderItemAdapter);
        mallStoreOrderItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with a total of 25, a limit of 10 and a no of 2, 25 is greater than
                // 20, so another page is requested; with a no of 3 nothing happens.
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    loadNextPage();
                }
            }
        }, contentRecyclerView);

        mallStoreOrderItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first product's type decides the action; only GOODS orders open the detail
                // screen, and any other type does nothing.
                List<MallGoodsBean> products = mallStoreOrderItemAdapter.getItem(position).getProducts();
                String productType = products.get(0).getType();
                switch (productType) {
                    case "GOODS": {
                        Intent intent = new Intent(context, MallOrderDetailActivity.class);
                        intent.putExtra("orderID", mallStoreOrderItemAdapter.getItem(position).getId());
                        // The detail screen receives the order id, a fixed type of 2 and the
                        // current statusType.
                        intent.putExtra("type", 2);
                        intent.putExtra("statusType", statusType);
                        startActivity(intent);
                    }
                    break;
                }

            }
        });

    }

    public final void loadNextPage() {
        // The offset is taken before page is incremented: with page 1 and limit 10 the request
        // starts at 10 and page becomes 2, and the next call starts at 20.
        start = page * limit;
        page++;
        mallStoreOrderManagerPresenter.loadMallStoreOrders(uid, token, start, limit, filter);
    }

    public final void refreshList() {
        // The adapter null check allows a call before initRecyclerView; clearing to empty lets
        // onMallStoreOrder append the new first page.
        if (null != mallStoreOrderItemAdapter) {
            mallStoreOrderItemAdapter.setNewData(null);
        }
        start = 0;
        page = 1;
        filter.setStatus(statusType);
        // The store id is read from a static field of MallMyIncomeManagerActivity at each refresh.
        filter.setStoreId(MallMyIncomeManagerActivity.storeId);
        mallStoreOrderManagerPresenter.loadMallStoreOrders(uid, token, start, limit, filter);
    }

}
