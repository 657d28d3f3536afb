/*
 * Shows a paged, pull-to-refresh list of coupons filtered by one label and one coupon type.
 * newInstance puts labelID and couponType into the arguments, and onCreateView reads them back
 * before it builds the adapter and both presenters. lazyLoad starts the first query through the
 * store presenter. Results arrive in showCouponCash and failures in showError, and the adapter's
 * load-more callback, pull-to-refresh and retry all share the page, start, limit and pageBean
 * paging state. For the GIFT type, tapping an item's child view asks the gift presenter to claim
 * the coupon, and a claim result reaching showBindSimple is shown as a toast; every other type
 * opens a detail activity instead.
 */
package com.belledor.xyboke.fragment;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.GiftCouponPresenter;
import app.presenter.StoreCouponPresenter;
import app.crowd.callback.CouponCashView;
import app.crowd.callback.BindSimpleView;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.BuyDiscountCouponDetailActivity;
import com.belledor.xyboke.adapter.HomeCouponItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.CouponCashData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.List;

public class HomeCouponFragment extends BaseFragments implements CouponCashView, LoadingView.LoadingRetryListener, BindSimpleView {

    public String labelID;
    /**
     * One filter object is reused for every request; loadFirstPage sets its fields before each
     * first-page query, and loadMore sends it unchanged.
     */
    public RequestFilter requestFilter = new RequestFilter();
    public StoreCouponPresenter storeCouponManagerPresenter;
    public GiftCouponPresenter giftCouponManagerPresenter;
    public HomeCouponItemAdapter homeCouponItemAdapter;

    @BindView(R.id.container)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    public Unbinder unbinder;


    /**
     * limit is the page size, start is the item offset sent with the query, and page counts the
     * pages requested so far, starting at 1.
     */
    public int limit = 10;
    public int start = 0;
    public int page = 1;
    /**
     * Replaced by the server's page info on each successful response; the load-more check and the
     * end-of-list check read it.
     */
    public PageBean pageBean = new PageBean();

    /**
     * Set by showError and cleared by onRetry.
     */
    public boolean isErr;
    public String couponType;

    public HomeCouponFragment() {

    }

    /**
     * onCreateView reads labelID and couponType from these arguments, so a fragment built without
     * this method has null arguments and fails there.
     */
    public static HomeCouponFragment newInstance(String labelID,int fragmentPosition,String couponType) {
        HomeCouponFragment pagerFragment = new HomeCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelID", labelID);
        bundle.putInt("position", fragmentPosition);
        bundle.putString("couponType",couponType);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_layout, container, false);
        // Binding must come before setupRecyclerView and the listener setup below, which use the
        // bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        labelID = (String) getArguments().get("labelID");
        couponType = (String) getArguments().get("couponType");
        // couponType must already be read, because the adapter is constructed with it.
        setupRecyclerView();
        giftCouponManagerPresenter = new GiftCouponPresenter(context,this);
        storeCouponManagerPresenter = new StoreCouponPresenter(context, this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Switches back to child 0 while reloading; showCouponCash switches to child 1
                // when a response arrives.
                viewSwitcher.setDisplayedChild(0);
                refresh(HomeCouponFragment.this);
                // The spinner stops at once rather than when the response comes back; loading is
                // shown through the view switcher instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        mLoadView.setOnRetryListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which is why showCouponCash, showError and onRetry
        // check viewSwitcher or mLoadView before using them.
        unbinder.unbind();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadFirstPage();
    }

    public final void setupRecyclerView() {
        homeCouponItemAdapter = new HomeCouponItemAdapter(couponType);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(layoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, (int) context.getResources().getDimension(R.dimen.y3), context.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(homeCouponItemAdapter);
        homeCouponItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads only while more items exist than the pages counted so far hold: with total
                // 25 and limit 10, no 2 gives 25 > 20 and loads, while no 3 gives 30 and stops.
                if(pageBean.getTotal() > (pageBean.getLimit() * pageBean.getNo())){
                    loadMore();
                }
            }
        },contentRecyclerView);
        homeCouponItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // couponType must be non-null, since equals is called on it.
                if(couponType.equals("GIFT")){
                    Data data = new Data();
                    data.setId(getHomeCouponItemAdapter(HomeCouponFragment.this).getItem(position).getId());
                    // uid and token are inherited; the result of the claim is handled in
                    // showBindSimple.
                    giftCouponManagerPresenter.bindGiftCoupon(uid,token,data);
                }else{
                    Intent intent = new Intent(context, BuyDiscountCouponDetailActivity.class);
                    intent.putExtra("couponCashBean",getHomeCouponItemAdapter(HomeCouponFragment.this).getItem(position));
                    startActivity(intent);
                }
            }
        });

        homeCouponItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For GIFT coupons a tap on the whole item does nothing; only a child-view tap
                // claims the coupon.
                if(!couponType.equals("GIFT")) {
                    Intent intent = new Intent(context, BuyDiscountCouponDetailActivity.class);
                    intent.putExtra("couponCashBean", getHomeCouponItemAdapter(HomeCouponFragment.this).getItem(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showCouponCash(CouponCashData couponCashData) {
        if (viewSwitcher != null) {
            viewSwitcher.setDisplayedChild(1);
        }
        // A return code of 0 means success; any other code on a first-page query changes nothing,
        // and during a load-more it undoes the page step.
        if (couponCashData.getReturncode() == 0) {
            CouponCashData.BodyBean data = couponCashData.getBody();
            if(data == null){
                return;
            }
            // pageBean is replaced even when the returned list is empty, so the checks below use
            // the newest totals.
            pageBean = data.getPage();
            List<CouponCashBean> list = data.getList();
            if(list != null && list.size() > 0){
                homeCouponItemAdapter.loadMoreComplete();
                // addData appends; loadFirstPage cleared the list with setNewData(null), so a
                // first page starts from empty.
                homeCouponItemAdapter.addData(list);
                if (viewSwitcher != null) {
                    viewSwitcher.setDisplayedChild(1);
                }
            }else{
                homeCouponItemAdapter.loadMoreEnd();
            }
            if(pageBean.getTotal() == 0 && mLoadView != null){
                mLoadView.updateState(LoadingView.State.empty);
            }
            // Marks the end when the page number reaches the page count: with number 3 and no 3,
            // no more loads are offered.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                homeCouponItemAdapter.loadMoreEnd();
            }
        } else if (homeCouponItemAdapter.isLoading()) {
            // Reverses the page++ in loadMore, so the next loadMore computes the same start again:
            // a failed page 3 (start 20) goes back to page 2, and the retry again requests start
            // 20.
            page--;
            homeCouponItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void showCouponBind(BindData data) {

    }

    @Override
    public void showBindSimple(BindData data) {

        if(data.getReturncode() != 0){
            ToastUtils.showToast(context,data.getMessage());
        }else{
            ToastUtils.showToast(context,"领取成功");
        }
    }

    @Override
    public void showError(String err) {
        // The guard keeps page at 1 or more when the first page fails.
        if (page > 1) {
            page--;
        }
        isErr = true;
        homeCouponItemAdapter.loadMoreFail();
        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.error);
        }
    }

    /**
     * 第一次进入加载
     */
    public final void loadFirstPage() {
        if(homeCouponItemAdapter != null){
            homeCouponItemAdapter.setNewData(null);
        }
        page = 1;
        start = 0;
        requestFilter.setStatus("PUBLIC");
        requestFilter.setSubCategoryId(labelID);
        // freeCoupon is only set for GIFT and is not cleared for other types.
        if(couponType.equals("GIFT")){
            requestFilter.setFreeCoupon(true);
        }
        storeCouponManagerPresenter.queryCouponList(uid, token, start, limit, requestFilter);
    }

    /**
     * 加载更多
     */
    public final void loadMore() {
        // start is computed before the increment: after the first page, page 1 gives start 10 and
        // page becomes 2.
        start = page * limit;
        page++;
        storeCouponManagerPresenter.queryCouponList(uid, token, start, limit, requestFilter);
    }

    /**
     * These static helpers take the fragment explicitly; the anonymous listeners call them with
     * HomeCouponFragment.this.
     */
    public static void refresh(HomeCouponFragment fragment){
        fragment.loadFirstPage();
    }
    public static PageBean getPageBean(HomeCouponFragment fragment){
        return fragment.pageBean;
    }
    public static void loadMore(HomeCouponFragment fragment){
        fragment.loadMore();
    }
    public static String getCouponType(HomeCouponFragment fragment){
        return fragment.couponType;
    }
    public static HomeCouponItemAdapter getHomeCouponItemAdapter(HomeCouponFragment fragment){
        return fragment.homeCouponItemAdapter;
    }
    public static GiftCouponPresenter getGiftCouponManagerPresenter(HomeCouponFragment fragment){
        return fragment.giftCouponManagerPresenter;
    }

    @Override
    public void onRetry() {
        // The retry shows the loading state and restarts from the first page, not from the page
        // that failed.
        if(mLoadView != null){
            mLoadView.updateState(LoadingView.State.ing);
        }
        isErr = false;
        loadFirstPage();
    }
}
