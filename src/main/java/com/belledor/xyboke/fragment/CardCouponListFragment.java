/*
 * Shows a paged list of store cash coupons; the status passed to newInstance picks the listing,
 * and "GIFT" adds the free-coupon filter and the adapter's gift mode. onCreateView binds the views
 * and wires up the adapter, retry and pull-to-refresh. lazyLoad from BaseFragments calls
 * loadFirstPage once the page is visible. Each load goes through StoreCouponPresenter, and its
 * results come back through showCouponCash or showError. Those callbacks append rows, end or fail
 * the adapter's load-more, and roll back the page counter on failure. Tapping an item's child view
 * opens BuyCouponSuccessActivity with that coupon's code.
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
import com.belledor.xyboke.activity.BuyCouponSuccessActivity;
import com.belledor.xyboke.adapter.MallStoreCashCouponItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.CouponCashData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.ScannerBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * 現金券
 */
public class CardCouponListFragment extends BaseFragments implements CouponCashView, LoadingView.LoadingRetryListener {
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.container)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public MallStoreCashCouponItemAdapter mallProductItemAdapter;
    public WrapContentLinearLayoutManager mLayoutManager;
    //当前缓存数据条目 大小
    public int currentCounter;
    public String statusType;
    /**
     * Paging info from the latest successful response; the load-more listener reads it, and it
     * stays null until the first page arrives.
     */
    public PageBean pageBean;
    public StoreCouponPresenter storeCouponManagerPresenter;
    /**
     * start is the row offset sent to the server and page is the 1-based page last requested;
     * loadNextPage sets start to page*limit before incrementing page.
     */
    public int start=0;
    public int limit=10;
    public Unbinder unbinder;
    public int page=1;
    public boolean isErr;
    public RequestFilter filter=new RequestFilter();

    /**
     * The only way to supply "status". onCreateView dereferences it, so status must not be null.
     */
    public static CardCouponListFragment newInstance(String status) {
        CardCouponListFragment f = new CardCouponListFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void showCouponCash(CouponCashData codesData) {
        // After onDestroyView unbinds, viewSwitcher is null, so a response that arrives late is
        // dropped instead of touching released views.
        if (viewSwitcher == null) {
            return;
        }
        viewSwitcher.setDisplayedChild(1);
        if (codesData.getReturncode() == 0) {
            CouponCashData.BodyBean bodyBean = codesData.getBody();
            if (bodyBean == null) {
                // A missing body counts as a failed page: page is rolled back so that the next
                // load-more asks for the same offset again.
                if(page>1)page--;
                mallProductItemAdapter.loadMoreFail();
                return;
            }
           pageBean= bodyBean.getPage();
            List<CouponCashBean> bodyBeanList=bodyBean.getList();
            if (bodyBeanList!=null&&bodyBeanList.size() > 0) {
                mallProductItemAdapter.loadMoreComplete();
                currentCounter = currentCounter + bodyBeanList.size();
                mallProductItemAdapter.addData(bodyBeanList);
            } else {
                mallProductItemAdapter.loadMoreEnd();
            }
            // A total of 0 means there are no coupons at all, so the loading view shows its empty
            // state.
            if (pageBean.getTotal() == 0) {
                mLoadView.updateState(LoadingView.State.empty);
            }

            // Ends load-more once getNumber() is not greater than getNo(), even when this page
            // returned rows.
            if(pageBean.getNumber()<=pageBean.getNo()){
                mallProductItemAdapter.loadMoreEnd();
            }

        } else {
            // Example: a failed request for page 2 (start 10) sets page back to 1, so the next
            // loadNextPage again computes start = 1*10 = 10.
            if(page>1)page--;
            mallProductItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void showCouponBind(BindData bindData) {
        if( bindData.getReturncode()!=0){
            ToastUtils.showToast(this.context,bindData.getMessage());
        }
    }

    @Override
    public void showError(String error) {
        if(page>1)page--;
        isErr = true;
        mallProductItemAdapter.loadMoreFail();
        // The error state offers a retry, which calls onRetry through the listener set in
        // onCreateView.
        mLoadView.updateState(LoadingView.State.error);
    }

    @Override
    public void onRetry() {
        mLoadView.updateState(LoadingView.State.ing);
        isErr = false;
        // Clears the old rows before loadFirstPage so that the retried first page is not appended
        // to stale data.
        mallProductItemAdapter.setNewData(null);
        loadFirstPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_base_layout,container,false);
        unbinder= ButterKnife.bind(this,view);
        // The status decides the filter here and the adapter mode in initRecyclerView, so it must
        // be read before that call.
        statusType = getArguments().getString("status"); //取出保存的值
        if (statusType.equals("GIFT")){
            filter.setFreeCoupon(true);
        }
        storeCouponManagerPresenter=new StoreCouponPresenter(getContext(), this);
        mLoadView.setOnRetryListener(this);
        initRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
                // Refreshing is turned off as soon as the request is sent, not when its response
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
         unbinder.unbind();
    }

    @Override
    public void lazyLoad() {
        loadFirstPage();
    }

    /********************************************分頁**********************************/
    public final void initRecyclerView() {
        // Needs statusType and the bound contentRecyclerView, so it can run only after
        // onCreateView has done the binding and read the arguments.
        mallProductItemAdapter = new MallStoreCashCouponItemAdapter(true,statusType.equals("GIFT"));
        mLayoutManager = new WrapContentLinearLayoutManager(this.context);
        mLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(this.context, WrapContentLinearLayoutManager.VERTICAL, (int) context.getResources().getDimension(R.dimen.y10),this.context.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(mallProductItemAdapter);
        mallProductItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for another page only while rows remain: with total 25, limit 10 and no 2,
                // 25 > 20 loads page 3; at no 3, 25 > 30 is false and no request is sent.
                if(pageBean.getTotal()>pageBean.getLimit()*pageBean.getNo()){
                    loadNextPage();
                }
            }
        }, contentRecyclerView);
        mallProductItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The coupon code and the list's status type travel together as the "scannerBean"
                // extra.
                ScannerBean scannerBean=new ScannerBean();
                scannerBean.setType(CardCouponListFragment.this.statusType);
                scannerBean.setCode(CardCouponListFragment.this.mallProductItemAdapter.getItem(position).getCode());
                // send bean to next activity
                Intent intent = new Intent(CardCouponListFragment.this.context, BuyCouponSuccessActivity.class);
                intent.putExtra("scannerBean",scannerBean);
                // start your next activity
                startActivity(intent);
            }
        });
    }

    public final void loadFirstPage(){
          if(mallProductItemAdapter!=null){
              mallProductItemAdapter.setNewData(null);
          }
          // 重置標記
          start = 0;
          page = 1;
          storeCouponManagerPresenter.queryStoreCouponList(uid,token,start, limit,filter);
    }

    public final void loadNextPage() {
        // Example: after page 1 (start 0), start becomes 1*10 = 10 and page becomes 2; after page
        // 2, start is 20 and page is 3.
        start=page*limit;
        page++;
        storeCouponManagerPresenter.queryStoreCouponList(uid,token,start, limit,filter);
    }
}
