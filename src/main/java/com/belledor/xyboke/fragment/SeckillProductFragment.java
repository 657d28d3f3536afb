/*
 * Runs a paged product list. lazyLoad and onRetry call refreshData, which clears the adapter and
 * asks the presenter for the first ten products. The adapter's load-more hook calls loadNextPage
 * for later offsets. The presenter answers through onMallProduct, which stores the latest PageBean
 * for the load-more check, appends items and ends load-more when the pages run out. Seckill
 * results arrive in onSeckill and onSeckillList, where a success shows a toast and reloads from
 * the first page.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import app.presenter.MallHomePresenter;
import app.crowd.callback.MallHomeCallback;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ProductDetailActivity;
import com.belledor.xyboke.adapter.MallSeckillManagerProductItemAdapter;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallHomeData;
import com.belledor.xyboke.bean.MallHomeMainBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.SeckillData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists seckill products for one parent id with paged loading. Results arrive through the
 * MallHomeCallback methods, and confirming an item's child click sends that item's id to
 * loadSeckill1.
 */
public class SeckillProductFragment extends BaseFragments implements LoadingView.LoadingRetryListener, MallHomeCallback {
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.container)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher mViewSwitcher;
    public Unbinder unbinder;
    public MallHomePresenter mallHomePresenter;
    public MallSeckillManagerProductItemAdapter mallSeckillProductItemAdapter;
    public WrapContentLinearLayoutManager mLayoutManager;
    public Context mContext;
    public boolean isRefresh;
    /**
     * Paging state: start is the offset sent to loadProducts and page is the 1-based number of the
     * last page requested. refreshData resets all three.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    /**
     * Page info from the last successful onMallProduct. It stays null until that first response,
     * and the load-more check reads it.
     */
    public PageBean pageBean;
    /**
     * Sort order sent with every loadProducts call. refreshData appends a price-ascending entry to
     * it.
     */
    public List<SortBean> sortBeans = new ArrayList<>();
    /**
     * Set from parentId and uid in refreshData, then reused as set by loadNextPage.
     */
    public RequestFilter filter = new RequestFilter();
    public String parentId;
    public boolean isLoading;

    /**
     * Stores the id under the "id" argument key that onCreateView reads into parentId. Create the
     * fragment here so that argument exists.
     */
    public static SeckillProductFragment newInstance(String id) {
        SeckillProductFragment fragment = new SeckillProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);
        mContext = getContext();
        // Binding must come before the retry listener and RecyclerView setup below, which use the
        // bound views. mContext is assigned first because setupRecyclerView reads it.
        unbinder = ButterKnife.bind(this, view);
        parentId = getArguments().getString("id");
        mLoadView.setOnRetryListener(this);
        mallHomePresenter = new MallHomePresenter(getContext(), this);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields. A second unbind on the same unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void lazyLoad() {
        // Each lazyLoad starts over from the first page.
        refreshData();
    }

    /**
     * Builds the adapter and the vertical list, then wires three adapter callbacks: load-more, an
     * item click that opens product detail, and a child click that opens a confirm dialog.
     */
    public final void setupRecyclerView() {
        mallSeckillProductItemAdapter = new MallSeckillManagerProductItemAdapter();
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, WrapContentLinearLayoutManager.VERTICAL,
                (int) mContext.getResources().getDimension(R.dimen.y10),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(mallSeckillProductItemAdapter);
        mallSeckillProductItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked example with total 25 and limit 10: no 2 gives 25 > 20, so the next page
                // loads; no 3 gives 25 > 30, which is false, so nothing more is requested.
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    // 当前页数据小于总数据请求列表数据
                    loadNextPage();
                }
            }
        }, contentRecyclerView);
        mallSeckillProductItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens ProductDetailActivity with the tapped item's id under the "goodID" extra.
                Intent i = new Intent(getContext(), ProductDetailActivity.class);
                i.putExtra("goodID", mallSeckillProductItemAdapter.getItem(position).getId());
                startActivity(i);
            }
        });
        mallSeckillProductItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog draws its custom layout on a transparent window, so only the layout's
                // own drawing shows. With cancelable true, it can be dismissed without choosing
                // either button.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                builder.customView(R.layout.dialog_delete_seckill_layout, false);
                builder.backgroundColor(getResources().getColor(R.color.transparent));
                builder.cancelable(true);
                final MaterialDialog dialog = builder.show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View dialogView = dialog.getCustomView();
                TextView cancelTV = dialogView.findViewById(R.id.cancelText);
                TextView yesTV = dialogView.findViewById(R.id.yesText);
                cancelTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                yesTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wraps the tapped item's id in a one-element ids list and sends it with
                        // uid and token to loadSeckill1, then closes the dialog.
                        Data data = new Data();
                        List<String> ids = new ArrayList<>();
                        ids.add(mallSeckillProductItemAdapter.getItem(position).getId());
                        data.setIds(ids);
                        mallHomePresenter.loadSeckill1(uid, token, data);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 加载下一页数据
     */
    public final void loadNextPage() {
        // The offset uses the page count before the increment. With page 1 and limit 10, start
        // becomes 10 and page becomes 2; the next call gives start 20 and page 3.
        start = page * limit;
        page++;
        mallHomePresenter.loadProducts(start, limit, filter, sortBeans);
    }

    /**
     * 刷新数据
     */
    public final void refreshData() {
        if (mallSeckillProductItemAdapter != null) {
            // setNewData(null) empties the list so the first page is not appended after old items.
            // The null check covers calls made before setupRecyclerView has created the adapter.
            mallSeckillProductItemAdapter.setNewData(null);
        }
        start = 0;
        limit = 10;
        page = 1;
        filter.setId(parentId);
        filter.setUserId(uid);
        SortBean sortBean = new SortBean();
        sortBean.setOrder("asc");
        sortBean.setField("price");
        sortBeans.add(sortBean);
        mallHomePresenter.loadProducts(start, limit, filter, sortBeans);
    }

    @Override
    public void onMallHome(MallHomeData mallHomeData) {

    }

    @Override
    public void onMallHomeMain(MallHomeMainBean mallHomeMainBean) {

    }

    @Override
    public void showError(String errorInfo) {
        // Only the loading view changes, to its error state. A retry from that view comes back
        // through onRetry, which reloads.
        mLoadView.updateState(LoadingView.State.error);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onRetry() {
        // Puts the loading view back into its in-progress state before reloading from the first
        // page.
        mLoadView.updateState(LoadingView.State.ing);
        refreshData();
    }

    @Override
    public void onMallProduct(MallProductData mallProductData) {
        // The switch to the second child happens on every response, before the return code is
        // checked.
        mViewSwitcher.setDisplayedChild(1);
        // A non-zero return code changes no data, page info or load-more state.
        if (mallProductData.getReturncode() == 0) {
            pageBean = mallProductData.getBody().getPage();
            List<MallGoodsBean> mallGoodsBeans = mallProductData.getBody().getList();
            // A non-empty list is appended and the current load-more finishes. An empty list ends
            // load-more.
            if (mallGoodsBeans != null && mallGoodsBeans.size() > 0) {
                mallSeckillProductItemAdapter.loadMoreComplete();
                mallSeckillProductItemAdapter.addData(mallGoodsBeans);
            } else {
                mallSeckillProductItemAdapter.loadMoreEnd();
            }
            // Load-more also ends once number is not above no, for example number 3 with no 3,
            // even when this page had items.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallSeckillProductItemAdapter.loadMoreEnd();
            }
            // The empty view is set only when the adapter still holds no items after this
            // response.
            if (mallSeckillProductItemAdapter.getItemCount() == 0) {
                View empty = LayoutInflater.from(mContext).inflate(R.layout.base_empty, null);
                mallSeckillProductItemAdapter.setEmptyView(empty);
            }
        }
    }

    @Override
    public void onSeckill(SeckillData seckillData) {
        // A non-zero code shows the server's message. Zero shows a fixed success toast and reloads
        // the list from offset 0 so the change is visible.
        if (seckillData.getReturncode() != 0) {
            ToastUtils.showToast(mContext, seckillData.getMessage());
        } else {
            ToastUtils.showToast(mContext, "删除成功");
            refreshData();
        }
    }

    @Override
    public void onSeckillList(SeckillData seckillData) {
        // Handled the same way as onSeckill, but with its own success message.
        if (seckillData.getReturncode() != 0) {
            ToastUtils.showToast(mContext, seckillData.getMessage());
        } else {
            ToastUtils.showToast(mContext, "添加成功");
            refreshData();
        }
    }
}
