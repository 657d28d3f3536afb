/*
 * Shows a paged list of collected items: lazyLoad and onRetry reset to the first page, and
 * showCollectCoupon appends each page returned by CollectCouponPresenter to the adapter and keeps
 * the latest PageBean. Further pages come from two triggers, a downward scroll listener and the
 * adapter's load-more callback, and both go through loadNextPage, which advances start and page. A
 * long press asks for confirmation and then sends a status update through ProductCollectPresenter,
 * and a zero return code in onBindSent reloads from page one. A tap opens
 * BuyDiscountCouponDetailActivity with the tapped item as an extra.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import app.crowd.callback.CollectCouponView;
import app.crowd.callback.ProductCollectCallback;
import app.presenter.CollectCouponPresenter;
import app.presenter.ProductCollectPresenter;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.BuyDiscountCouponDetailActivity;
import com.belledor.xyboke.adapter.CollectDiscountAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CollectCouponData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.ProductCollectData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * 收藏列表：分页加载，长按可删除收藏
 */

public class CollectDiscountCouponFragment extends BaseFragments implements CollectCouponView, LoadingView.LoadingRetryListener, ProductCollectCallback {

    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.container)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher mViewSwitcher;

    public Unbinder unbinder;

    public Context mContext;

    public ProductCollectPresenter productCollectStatusManagerPresenter;

    public CollectDiscountAdapter collectProductAdapter;
    //分页记录下标
    public int start = 0;
    public int limit = 10;
    public int page = 1;

    public WrapContentLinearLayoutManager mLayoutManager;
    public PageBean pageBean;


    /**
     * Set before a scroll-triggered load and cleared when showCollectCoupon runs, so fast
     * scrolling asks for only one page at a time.
     */
    public boolean isLoading;
    public boolean isRefresh;
    public RecyclerView.OnScrollListener loadingMoreListener;
    public CollectCouponPresenter collectCouponPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);
        mContext = getContext();
        // Binding must come before setOnRetryListener and setupViews, which both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        mLoadView.setOnRetryListener(this);

        productCollectStatusManagerPresenter = new ProductCollectPresenter(getContext(), this);
        // Both presenters exist before setupViews, so every listener it installs can use them.
        collectCouponPresenter = new CollectCouponPresenter(getContext(), this);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mLoadView, contentRecyclerView and mViewSwitcher, so no callback should
        // touch them after this.
        unbinder.unbind();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void lazyLoad() {
        reloadFirstPage();
    }

    public final void setupViews() {
        loadingMoreListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolling (positive dy) can trigger a load.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    LogUtil.logError("isLoading==" + isLoading);
                    LogUtil.logError("visibleItemCount=" + visibleItemCount + "pastVisiblesItems=" + pastVisiblesItems + "totalItemCount=" + totalItemCount);
                    if (pageBean != null && !isLoading) {
                        // Loads only when the page info reports a positive total that is larger
                        // than getNumber(); isLoading is set first so later scroll events wait
                        // until the page arrives.
                        if (pageBean.getTotal() > 0 && pageBean.getTotal() > pageBean.getNumber()) {
                            isLoading = true;
                            loadNextPage();
                        }
                    }
                }
            }
        };

        collectProductAdapter = new CollectDiscountAdapter();
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, OrientationHelper.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y10), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(collectProductAdapter);

        collectProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Compares the total with the items requested so far: with total 25 and limit 10,
                // page number 2 gives 25 > 20 and loads, page number 3 gives 25 > 30 and stops.
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    loadNextPage();
                }
            }
        }, contentRecyclerView);

        collectProductAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(mContext);
                dialogBuilder.content("是删除该收藏信息？").positiveText("删除").negativeText("取消").cancelable(true).
                        onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (which == DialogAction.POSITIVE) {
                                    Data data = new Data();
                                    data.setType("GOODS");
                                    // The item is looked up when the user confirms, using the
                                    // position captured at the long press, and is sent with type
                                    // "GOODS".
                                    data.setProductId(collectProductAdapter.getItem(position).getId());
                                    productCollectStatusManagerPresenter.updateCollectStatus(uid, token, data);
                                }
                            }
                        });
                dialogBuilder.show();
                // Returning true consumes the long press so it does not also count as a click.
                return true;
            }
        });
        collectProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, BuyDiscountCouponDetailActivity.class);
                intent.putExtra("couponCashBean",collectProductAdapter.getItem(position));
                startActivity(intent);
            }
        });
        contentRecyclerView.addOnScrollListener(loadingMoreListener);

    }

    public final void reloadFirstPage() {
        if (collectProductAdapter != null) {
            // Clearing the data first means the first page replaces the old list instead of being
            // appended after it, and load-more is re-enabled in case loadMoreEnd had turned it
            // off.
            collectProductAdapter.setNewData(null);
            collectProductAdapter.setEnableLoadMore(true);
        }
        start = 0;
        page = 1;
        collectCouponPresenter.loadCollectCoupons(uid, token, start, limit);
    }


    public final void loadNextPage() {
        // Offset comes from the current page before it is incremented: with limit 10, page 1 gives
        // start 10 and page 2, and the next call gives start 20 and page 3.
        start = page * limit;
        page++;
        collectCouponPresenter.loadCollectCoupons(uid, token, start, limit);
    }

    @Override
    public void onRetry() {
        // Shows the loading state before the first page is requested again.
        mLoadView.updateState(LoadingView.State.ing);
        reloadFirstPage();
    }

    @Override
    public void onBindSent(BindData bindData) {
        // A nonzero return code shows the server message and keeps the list as it is; zero reloads
        // from page one so the list reflects the change.
        if (bindData.getReturncode() != 0) {
            ToastUtils.showToast(mContext, bindData.getMessage());
        } else {
            reloadFirstPage();
        }
    }

    @Override
    public void onBindChecked(BindData bindData) {

    }

    @Override
    public void onProductCollect(ProductCollectData data) {

    }

    @Override
    public void showCollectCoupon(CollectCouponData data) {
        // Switches to child 1 on every response, including ones with a nonzero return code.
        mViewSwitcher.setDisplayedChild(1);
        isRefresh = true;
        isLoading = false;

        if (data.getReturncode() == 0) {
            List<MallGoodsBean> couponCashBeans = data.getBody().getList();
            pageBean = data.getBody().getPage();
            // A non-empty page ends the current load-more and is appended; an empty one ends
            // load-more and puts the loading view into its empty state.
            if (couponCashBeans != null && couponCashBeans.size() > 0) {
                collectProductAdapter.loadMoreComplete();
                collectProductAdapter.addData(couponCashBeans);
            } else {
                collectProductAdapter.loadMoreEnd();
                mLoadView.updateState(LoadingView.State.empty);
            }
            // Also ends load-more when getNumber() is not above getNo(), even if this page had
            // items.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                collectProductAdapter.loadMoreEnd();
            }

            // The empty layout is attached only when the adapter holds no items at all after this
            // response.
            if (collectProductAdapter.getItemCount() == 0) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.base_empty, null);
                collectProductAdapter.setEmptyView(inflate);
            }
        }
    }

    @Override
    public void onRefresh2() {

    }

    @Override
    public void showError(String errorMsg) {
        // Only the loading view changes here; the user can retry, which goes through onRetry and
        // reloads page one.
        mLoadView.updateState(LoadingView.State.error);
    }
}
