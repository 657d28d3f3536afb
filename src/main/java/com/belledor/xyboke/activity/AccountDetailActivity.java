/*
 * Shows a paged list of bill detail records with pull-to-refresh, load-more, and a loading, error
 * or empty state view. Every full load starts by asking the presenter for bill types;
 * showBillTypes takes the first type's code (0 if there is none), resets page to 1 and requests
 * that page. showBillDetails then fills the adapter or shows the empty state. page, start, limit
 * and code are shared state: appendBills advances page after each non-empty result, and onLoadMore
 * requests that page with the same code.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.crowd.callback.BillView;
import app.presenter.AccountPresenter;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.AccountDetailItemAdapter;
import com.belledor.xyboke.adapter.BillDetailAdapter;
import com.belledor.xyboke.bean.AccountIncomeAndBalance;
import com.belledor.xyboke.bean.BillDetailListBean;
import com.belledor.xyboke.bean.BillTypeBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细
 */
public class AccountDetailActivity extends BaseActivity implements BillView, TopBarView.TopBarClickListener,
        LoadingView.LoadingRetryListener, OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    public Context mContext;
    public AccountPresenter accountManagerDetailPresenter;//资金管理详情
    public AccountDetailItemAdapter accountDetailItemAdapter;

    //资金明细
    public BillDetailAdapter billDetailAdapter;
    public RecyclerView.OnScrollListener loadingMoreListener;

    public ArrayList<AccountIncomeAndBalance> balanceList = new ArrayList<>();
    public ArrayList<AccountIncomeAndBalance> incomeList = new ArrayList<>();
    public Unbinder unbinder;

    public LinearLayoutManager mLayoutManager;

    public boolean isLoading;//是否加载中

    /**
     * start is the row offset sent with each query and is recomputed from page in loadBillPage;
     * limit is the page size.
     */
    public int start = 0;
    public int limit = 20;
    /**
     * page is the next page to request; while it is 1, the next non-empty result replaces the
     * whole list.
     */
    public int page = 1;
    public int showType = 0;

    /**
     * Type code of the first returned bill type; 0 leaves the request without a type filter.
     */
    public int code = 0;

    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;

    @BindView(R.id.topbar)
    public TopBarView topbar;

    @BindView(R.id.content_RecyclerView)
    public EasyRecyclerView contentRecyclerView;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail_layout);
        // The views must be bound before the listener setup below uses them; the returned unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mLoadView.setOnRetryListener(this);
        accountManagerDetailPresenter = new AccountPresenter(mContext, this);
        topbar.setClickListener(this);
        initView();
        loadData();
    }

    public final void initView() {
        smartRefreshLayout.setOnRefreshListener(this);
        // Pull-up loading is off in the refresh layout, because paging comes from the adapter's
        // load-more footer that is registered just below.
        smartRefreshLayout.setEnableLoadMore(false);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        billDetailAdapter = new BillDetailAdapter(this);
        billDetailAdapter.setMore(R.layout.view_more, this);
        contentRecyclerView.setAdapter(billDetailAdapter);
    }


    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy nulls the view fields, and the null checks in
        // showBillDetails and showError depend on that.
        unbinder.unbind();
        super.onDestroy();
    }


    @Override
    public void showBillDetails(BillDetailListBean billDetailListBean) {
        // A null field means the views were already unbound, so a response that arrives late is
        // dropped.
        if (smartRefreshLayout == null) return;
        // The refresh spinner and the load-more footer are stopped first, so they also end when
        // the response fails or is empty.
        smartRefreshLayout.finishRefresh();
        billDetailAdapter.stopMore();
        if (billDetailListBean != null && billDetailListBean.getReturncode() == 0) {
            mViewSwitcher.setDisplayedChild(1);
            List<BillDetailListBean.BodyBean.ListBean> list = billDetailListBean.getBody().getList();
            if (list.size() > 0) {
                mViewSwitcher.setDisplayedChild(1);
                appendBills(list);
            } else {
                // An empty later page keeps the list already shown; only an empty first page
                // switches to the empty state.
                if (page == 1) {
                    mViewSwitcher.setDisplayedChild(0);
                    billDetailAdapter.notifyDataSetChanged();
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void showBillTypes(BillTypeBean billTypeBean) {
        if (billTypeBean != null && billTypeBean.getReturncode() == 0) {
            // Example: types with codes 3 and 5 give code 3, while an empty body gives 0.
            code = billTypeBean.getBody().isEmpty() ? 0 : billTypeBean.getBody().get(0).getTypeCode();
            page = 1;
            loadBillPage(page, code);
        }
    }

    @Override
    public void showError(String errro) {
        isLoading = false;
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    /**
     * 资金明细
     */
    public final void appendBills(List<BillDetailListBean.BodyBean.ListBean> list) {
        if (list == null) return;
        // Example: with limit 20, the first result replaces the list and sets page to 2; the next
        // load-more asks for start 20 and, if that page is not empty, moves page to 3.
        if (page == 1) {
            billDetailAdapter.clear();//清空所有，再重新加载
            billDetailAdapter.addAll(list);//初始数据
            billDetailAdapter.notifyDataSetChanged();
            page = 2;
        } else {
            billDetailAdapter.addAll(list);//增加数据
            page++;
        }

    }

    public final void loadBillPage(int currentPage, int code) {
        Data data = new Data();
        if (code > 0) {
            data.setType(code);
        }
        // Example: page 3 with limit 20 gives start 40.
        start = (currentPage - 1) * limit;
        accountManagerDetailPresenter.queryBillDetails(BaseActivity.uid, BaseActivity.token, data, start, limit);
    }

    @Override
    public void onRightClicked() {

    }

    @Override
    public void onBackClicked() {
        finish();
    }


    @Override
    public void onRetry() {
        // Shows the loading state, then runs the full load again from the type query at page 1.
        mLoadView.updateState(LoadingView.State.ing);
        isLoading = true;
        start = 0;
        page = 1;
        loadData();
    }


    public void loadData() {
        accountManagerDetailPresenter.queryBillTypes(BaseActivity.uid, BaseActivity.token);
    }

    @Override
    public void onLoadMore() {
        // An empty or failed page leaves page unchanged, so the next load-more asks for the same
        // page again.
        loadBillPage(page, code);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        start = 0;
        page = 1;
        loadData();
    }
}
