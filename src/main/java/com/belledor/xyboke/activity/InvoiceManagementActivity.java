/*
 * Shows the user's total invoice amount and a paged list of past invoice requests. onCreate binds
 * the views, creates the presenter and sets up the list. onResume and pull-to-refresh reload from
 * offset 0, and scrolling to the end asks for the next limit rows. The presenter answers through
 * onInvoice, which sets the amount and apply button and appends rows, or through showError, which
 * steps the page back and shows the error state. The shared isLoading flag keeps these requests
 * from overlapping.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.InvoicePresenter;
import app.crowd.callback.InvoiceCallback;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.InvoiceItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.InvoiceBean;
import com.belledor.xyboke.bean.InvoiceData;
import com.belledor.xyboke.bean.InvoiceHistoryBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票管理
 */

public class InvoiceManagementActivity extends BaseActivity implements TopBarView.TopBarClickListener, InvoiceCallback, LoadingView.LoadingRetryListener {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.invoice_amount_values)
    public TextView invoiceAmountValues;
    @BindView(R.id.apply_invoice_button)
    public Button applyInvoiceButton;
    @BindView(R.id.empty_RelativeLayout)
    public RelativeLayout emptyRelativeLayout;
    @BindView(R.id.history_apply_invoice)
    public RecyclerView historyApplyInvoiceRecyclerView;
    @BindView(R.id.apply_ViewSwitch)
    public ViewSwitcher applyViewSwitch;
    @BindView(R.id.activity_invoice_manager_content)
    public LinearLayout activityInvoiceManagerContent;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.apply_history_layout)
    public RelativeLayout applyHistoryLayout;


    /**
     * The activity itself, set in onCreate; the adapter, layout manager and intents all use it.
     */
    public Context mContext;
    public InvoicePresenter invoiceManagerPresenter;
    public InvoiceItemAdapter invoiceItemAdapter;
    public LinearLayoutManager mLayoutManager;
    public RecyclerView.OnScrollListener loadingMoreListener;
    /**
     * Set before each request. It blocks both scroll paging and pull-to-refresh until onInvoice
     * or showError clears it; onInvoice clears it only when the list holds at least one row.
     */
    public boolean isLoading;
    /**
     * Row offset sent with the next request. Once a page has been requested it equals limit *
     * (page - 1).
     */
    public int start = 0;
    /**
     * Rows asked for per request.
     */
    public int limit = 10;
    /**
     * One-based count of pages requested so far in the current list.
     */
    public int page = 1;
    /**
     * Sum from the last successful response, in hundredths: shown as money * 0.01 and passed
     * unchanged to ApplyInvoiceActivity.
     */
    public int money;
    /**
     * Every row loaded since the last reload, across pages. Item clicks index into this list by
     * adapter position.
     */
    public List<InvoiceHistoryBean> invoiceHistoryBeanList = new ArrayList<>();

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Needs mContext and the bound views, so onCreate calls it after binding.
     */
    public final void initRecyclerView() {
        invoiceItemAdapter = new InvoiceItemAdapter(mContext);
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.logError("onScrollStateChanged");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.logError("onScrolled dy=" + dy);
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    LogUtil.logError("onScrolled isLoading=" + isLoading);
                    LogUtil.logError("onScrolled (visibleItemCount + pastVisiblesItems) >= totalItemCount=" + ((visibleItemCount + pastVisiblesItems) >= totalItemCount));

                    // Example: 10 rows loaded, first visible position 4, 6 children visible; 4 + 6
                    // >= 10, so the next page is requested.
                    if (!isLoading && ((visibleItemCount + pastVisiblesItems) >= totalItemCount)) {
                        isLoading = true;
                        // With page 1 this gives start 10, then page becomes 2, so the request
                        // fetches rows 10 to 19 and onInvoice appends them.
                        start = limit * page;
                        page++;
                        requestInvoices();
                    }
                }
            }
        };
        // The scroll listener above reads mLayoutManager only when scroll events fire, so it may
        // be assigned after the listener is built.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyApplyInvoiceRecyclerView.setLayoutManager(mLayoutManager);
        historyApplyInvoiceRecyclerView.setHasFixedSize(true);
        // Divider thickness comes from the y3 dimension and its colour from
        // color_order_buttom_values.
        historyApplyInvoiceRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y3), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        historyApplyInvoiceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        historyApplyInvoiceRecyclerView.setAdapter(invoiceItemAdapter);
        historyApplyInvoiceRecyclerView.addOnScrollListener(loadingMoreListener);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh items
                        if (!isLoading) {
                            // Restart from the first page; reloadInvoices clears the old rows
                            // before requesting.
                            isLoading = true;
                            page = 1;
                            start = 0;
                            reloadInvoices();
                        } else {
                            // A request is already running, so the spinner is stopped and no
                            // second request is sent.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );

        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);

        invoiceItemAdapter.setItemClickListener(new InvoiceItemAdapter.InvoiceItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows with status 1 open DownloadInvoiceActivity, which receives the row's
                // url and invoice id. Other rows ignore the tap.
                if (invoiceHistoryBeanList.get(position).getStatus() == 1) {
                    Intent intent = new Intent(mContext, DownloadInvoiceActivity.class);
                    intent.putExtra("imageUrl", invoiceHistoryBeanList.get(position).getUrl());
                    intent.putExtra("invoiceid", invoiceHistoryBeanList.get(position).getInvoiceid());
                    InvoiceManagementActivity.this.startActivity(intent);
                }
            }
        });

    }

    /**
     * Empties the shared list and notifies the adapter before requesting, so the reply replaces
     * the old rows instead of being appended to them.
     */
    public final void reloadInvoices() {
        if (invoiceItemAdapter.getItemCount() > 0) {
            invoiceHistoryBeanList.clear();
            invoiceItemAdapter.notifyDataSetChanged();
        }
        invoiceManagerPresenter.loadInvoices(uid, token, start, limit);
    }


    /**
     * Sends the current start and limit without clearing, so the reply is appended to the rows
     * already shown.
     */
    public final void requestInvoices() {
        invoiceManagerPresenter.loadInvoices(uid, token, start, limit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before the topbar,
        // mLoadView and list setup that use the bound fields.
        setContentView(R.layout.activity_invoice_management_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        invoiceManagerPresenter = new InvoicePresenter(mContext, this);
        topbar.setClickListener(this);
        mLoadView.setOnRetryListener(this);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        // Nulls the bound views; onInvoice and showError check for null because presenter replies
        // can arrive after this.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Every return to the screen, including from ApplyInvoiceActivity, reloads from the first
        // page. Setting isLoading first keeps scrolling and refresh from starting another request
        // meanwhile.
        isLoading = true;
        page = 1;
        start = 0;
        reloadInvoices();
        super.onResume();
    }

    @OnClick({R.id.apply_invoice_button, R.id.apply_history_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_history_layout:
                break;
            // Passes the last received sum under the extra "money".
            case R.id.apply_invoice_button:
                Intent intent = new Intent(mContext, ApplyInvoiceActivity.class);
                intent.putExtra("money", money);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onInvoice(InvoiceData invoiceData) {
        // A null view means unbind has already run, so the reply is dropped.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (invoiceData != null) {
            LogUtil.logError("invoiceData getReturncode=" + invoiceData.getReturncode());
            // Only return code 0 changes the screen. Other codes, or a null body, leave the views
            // and isLoading as they were.
            if (invoiceData.getReturncode() == 0) {
                // Child 1 of mViewSwitcher is the content; child 0 holds mLoadView.
                mViewSwitcher.setDisplayedChild(1);
                if (invoiceData.getBody() != null) {
                    InvoiceBean invoiceBean = invoiceData.getBody();
                    money = invoiceBean.getSum();
                    // Example: a sum of 12345 becomes 123.45 before CommonUtils.formatMoney
                    // formats it.
                    invoiceAmountValues.setText(CommonUtils.formatMoney((money * 0.01)));
                    int canApply = invoiceBean.getCanApply();//可申请状态，0不可申请，1可以申请
                    // canApply values other than 0 and 1 leave the button text and state
                    // unchanged.
                    switch (canApply) {
                        case 0:
                            applyInvoiceButton.setText(getString(R.string.invoice_no_money));
                            applyInvoiceButton.setEnabled(false);
                            break;
                        case 1:
                            applyInvoiceButton.setText(getString(R.string.apply_invoice));
                            applyInvoiceButton.setEnabled(true);
                            break;
                    }
                    if (invoiceBean.getList() != null && invoiceBean.getList().size() > 0) {
                        invoiceHistoryBeanList.addAll(invoiceBean.getList());
                    }
                    if (invoiceHistoryBeanList.size() > 0) {
                        isLoading = false;
                        // Child 1 of applyViewSwitch shows the history list and child 0 the empty
                        // layout.
                        applyViewSwitch.setDisplayedChild(1);
                        // The whole accumulated list is handed over after each page, not just the
                        // new rows.
                        invoiceItemAdapter.setItemArrayList(invoiceHistoryBeanList);
                    } else {
                        applyViewSwitch.setDisplayedChild(0);
                    }
                }
            }
        }
    }

    @Override
    public void onInvoiceBound(BindData bindData) {

    }

    @Override
    public void showError(String message) {
        // Steps paging back so the failed page is requested again. Example: a scroll from page 1
        // sets page 2 and start 10; on failure page returns to 1 and start to 0, and the next
        // scroll recomputes start 10.
        isLoading = false;
        if (page > 1) {
            page--;
            start = limit * (page - 1);
        }
        // Views may already be released by unbind, so each is null-checked before use.
        if (mViewSwitcher != null) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Switches back to child 0 so the loading view can show its error state.
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void onRetry() {
        // Only puts the loading view back into its loading state; it sends no request itself.
        mLoadView.updateState(LoadingView.State.ing);
    }


}
