/*
 * Shows a paged list of store coupons, filtered by the status and coupon type passed through
 * newInstance, and lets each row be flipped between published and off. Requests go through
 * StoreCouponPresenter, which answers through showCouponCash, showError and showCouponBind.
 * requestCoupons always fetches the first page and is used for lazy load, pull-to-refresh and
 * retry. requsetNext is driven by the adapter's load-more callback and advances start and page.
 * showCouponCash appends results and drives both the adapter's load-more state and the loading
 * view. The presenter, adapter and type fields are set in onCreateView, so requests depend on it
 * having run.
 */
package com.belledor.xyboke.fragment;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.StoreCouponPresenter;
import app.crowd.callback.CouponCashView;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallCouponManagerActivity;
import com.belledor.xyboke.adapter.MallCashCouponManagerItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.CouponCashData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.List;

public class MallCouponListFragment extends BaseFragments implements CouponCashView, LoadingView.LoadingRetryListener {
    @BindView(R.id.container)
    public RecyclerView contentRecyclerView;
    public Unbinder unbinder;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;
    //刷新进度条
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public StoreCouponPresenter storeCouponManagerPresenter;
    public MallCashCouponManagerItemAdapter mallProductItemAdapter;
    public WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Sum of the list sizes delivered to showCouponCash.
     */
    public int currentCounter;
    public String statusType;
    /**
     * start is the record offset sent to the presenter, and page is the 1-based number of the most
     * recently requested page. With limit 10, the first page uses start 0, and the next load-more
     * uses start 10 and page 2.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    /**
     * Paging info from the last successful response; load-more reads it to decide whether more
     * records remain.
     */
    public PageBean pageBean;
    /**
     * One filter instance is reused for every query; requestCoupons sets its status, its store
     * and, for GIFT, its free-coupon flag.
     */
    public RequestFilter filter = new RequestFilter();
    public String couponType;
    /**
     * Set by showError and cleared by onRetry.
     */
    public boolean isErr;
    /**
     * The arguments go into a Bundle so they survive fragment recreation; onCreateView reads them
     * back under the same "status" and "couponType" keys.
     */
    public static MallCouponListFragment newInstance(String status, String couponType){
        MallCouponListFragment fragment = new MallCouponListFragment();
        Bundle bundle = new Bundle();

        bundle.putString("status",status);
        bundle.putString("couponType",couponType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void lazyLoad() {
        requestCoupons();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)  {
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the fragment to have been created through newInstance, which supplies both
        // keys.
        statusType = getArguments().getString("status");
        couponType = getArguments().getString("couponType");
        storeCouponManagerPresenter = new StoreCouponPresenter(getContext(),this);
        // Registers this fragment so onRetry runs when the loading view's retry is triggered.
        mLoadView.setOnRetryListener(this);
        initRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCoupons();
                // The spinner is hidden as soon as the request is issued, not when the response
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why showCouponCash checks
        // viewSwitcher and mLoadView before using them.
        unbinder.unbind();
    }

    public final void initRecyclerView() {
        mallProductItemAdapter = new MallCashCouponManagerItemAdapter(statusType,couponType);
        mLayoutManager= new WrapContentLinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(mallProductItemAdapter);
        mallProductItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is requested only while records remain beyond those already
                // covered. For example, total 25, limit 10 and no 2 gives 25 > 20, so page 3 is
                // requested. At no 3 the test is 25 > 30, which fails.
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    requsetNext();
                }
            }
        },contentRecyclerView);
        mallProductItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Request body for bindCoupon: the tapped coupon's id, the free-coupon flag for
                // GIFT lists, and the new status chosen below.
                Data data = new Data();
                if(couponType.equals("GIFT")){
                    data.setFreeCoupon(true);

                }
                data.setId(mallProductItemAdapter.getItem(position).getId());
                // toggle the coupon between published and off; locked coupons keep their status
                switch (statusType) {
                    case "PUBLIC":
                        data.setStatus("OFF");
                        break;
                    case "OFF":
                        data.setStatus("PUBLIC");
                        break;
                    case "LOCKED":
                        break;
                }
                storeCouponManagerPresenter.bindCoupon(uid, token, data);
                // The row is removed right after the request is sent; showCouponBind only shows a
                // toast when the operation succeeds.
                mallProductItemAdapter.remove(position);
            }
        });
    }

    public final void requsetNext(){
        // start is computed from page before page is incremented: from page 1 this gives start 10
        // and page 2, and from page 2 it gives start 20 and page 3.
        start = page * limit;
        page++;
        storeCouponManagerPresenter.queryCouponList(uid, token, start, limit, filter);
    }
    public final void requestCoupons() {
        // The adapter is cleared first because showCouponCash always appends with addData, so the
        // first page replaces the old rows instead of adding to them.
        if(mallProductItemAdapter != null){
            mallProductItemAdapter.setNewData(null);
        }
        // Resetting start and page means this always fetches the first page, whatever load-more
        // progress came before.
        start=0;
        page=1;
        filter.setStatus(statusType);
        // The store id is read from a static field of MallCouponManagerActivity each time a
        // request is made.
        filter.setStoreId(MallCouponManagerActivity.currentStoreId);
        if(couponType.equals("GIFT")){
            filter.setFreeCoupon(true);
        }
        storeCouponManagerPresenter.queryCouponList(uid, token, start, limit, filter);
    }


    @Override
    public void showCouponCash(CouponCashData data) {
        // Returns early when a response arrives after onDestroyView has nulled the bound views.
        if (viewSwitcher == null || mLoadView == null) {
            return;
        }
        // Only returncode 0 fills the list; other codes leave the list and loading view unchanged
        // and only fail a running load-more.
        if (data.getReturncode() == 0) {

            CouponCashData.BodyBean body = data.getBody();
            // A null body changes nothing, not even pageBean.
            if (body == null) {
                return;
            }
            pageBean = body.getPage();
            List<CouponCashBean> list = body.getList();
            // A non-empty page finishes the pending load-more, appends the rows and switches the
            // ViewSwitcher to child 1. An empty page ends load-more instead.
            if (list != null && list.size() > 0) {
                mallProductItemAdapter.loadMoreComplete();
                currentCounter += list.size();
                mallProductItemAdapter.addData(list);
                viewSwitcher.setDisplayedChild(1);
            } else {
                mallProductItemAdapter.loadMoreEnd();
            }
            // A total of zero puts the loading view into its empty state.
            if(pageBean.getTotal() == 0){
                mLoadView.updateState(LoadingView.State.empty);
            }
            // Load-more is ended whenever getNumber is not greater than getNo, even if this page
            // had items. For example, number 3 with no 3 ends it, while number 3 with no 2 leaves
            // it open.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallProductItemAdapter.loadMoreEnd();
            }
        } else if (mallProductItemAdapter.isLoading()) {
            // Rolling page back makes the next attempt request the same page again. A failed page
            // 3 leaves page at 2, so requsetNext recomputes start 20 and page 3.
            page--;
            mallProductItemAdapter.loadMoreFail();
        }

    }

    @Override
    public void showError(String err) {
        // page is only decremented above 1 so it never drops below the first page. A failed
        // first-page request leaves it at 1.
        if(page > 1){
            page--;
        }
        isErr = true;
        mallProductItemAdapter.loadMoreFail();
        // The error state is shown whether the failed request was the first page or a load-more.
        mLoadView.updateState(LoadingView.State.error);

    }

    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    @Override
    public void showCouponBind(BindData bindData) {
        // Only return code 0 shows a toast; other codes show nothing here.
        if(bindData.getReturncode() ==0){
            ToastUtils.showToast(context, "操作成功");
        }
    }
    @Override
    public void onRetry() {
        // Shows the loading state, clears the list and then fetches the first page again.
        mLoadView.updateState(LoadingView.State.ing);
        isErr = false;
        mallProductItemAdapter.setNewData(null);
        requestCoupons();
    }
}
