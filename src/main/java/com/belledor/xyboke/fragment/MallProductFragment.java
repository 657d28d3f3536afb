/*
 * Shows one store's products of a single status as a paged vertical list that requests more rows
 * as the user scrolls to the end. newInstance stores the status. onCreateView binds the views,
 * reads that status, builds the presenter and sets up the list. The first request starts only from
 * lazyLoad or a retry. Requests go through the presenter with an offset and page size. Its
 * callbacks showStoreGoods and showError append rows, switch the loading view's state and roll the
 * page counter back on failure. The fields page, start and pageBean are shared by the request
 * methods, the load-more listener and these callbacks.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.MallProductPresenter;
import app.crowd.callback.MallStoreGoodsView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MallProductManagerActivity;
import com.belledor.xyboke.activity.ProductDetailActivity;
import com.belledor.xyboke.adapter.MallProductItemAdapter;
import com.belledor.xyboke.bean.MallStoreGoodBean;
import com.belledor.xyboke.bean.MallStoreGoodsData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.List;

public class MallProductFragment extends BaseFragments implements MallStoreGoodsView, LoadingView.LoadingRetryListener {
    @BindView(R.id.container)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;
    public Unbinder unbinder;
    public MallProductPresenter mallProductManagerPresenter;
    public int currentCounter;
    public RequestFilter filter;
    public String statusType;
    public PageBean pageBean;
    public int start = 0;
    public int limit = 10;
    public int page = 1;//页码数
    public boolean isErr;  // 是否出错
    public WrapContentLinearLayoutManager mLayoutManager;
    public MallProductItemAdapter mallProductItemAdapter; //适配器

    /**
     * The status is kept under the key "status" and read back in onCreateView, so the fragment
     * needs to be created through this method.
     */
    public static MallProductFragment newInstance(String status) {
        MallProductFragment fragment = new MallProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These static accessors are what the anonymous listeners in initViews call to reach the
     * fragment's paging state, status and adapter.
     */
    public static PageBean getPageBean(MallProductFragment fragment) {
        return fragment.pageBean;
    }

    public static void triggerLoadNextPage(MallProductFragment fragment) {
        fragment.loadNextPage();
    }

    public static String getStatusType(MallProductFragment fragment) {
        return fragment.statusType;
    }

    public static MallProductItemAdapter getMallProductItemAdapter(MallProductFragment fragment) {
        return fragment.mallProductItemAdapter;
    }

    public MallProductFragment() {
        filter = new RequestFilter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() is null unless arguments were set, as newInstance does; statusType must
        // be set here before loadFirstPage copies it into the filter.
        statusType = getArguments().getString("status");
        mallProductManagerPresenter = new MallProductPresenter(getContext(), this);
        mLoadView.setOnRetryListener(this);
        initViews();
        return view;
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


    public final void initViews() {
        mallProductItemAdapter = new MallProductItemAdapter();
        mLayoutManager = new WrapContentLinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //RecyclerView
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, (int) context.getResources().getDimension(R.dimen.y3), context.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator()); //设置item动画
        contentRecyclerView.setAdapter(mallProductItemAdapter);
        mallProductItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 还有未加载的数据时加载下一页
                if (getPageBean(MallProductFragment.this).getTotal() > (getPageBean(MallProductFragment.this).getLimit() * getPageBean(MallProductFragment.this).getNo())) {
                    triggerLoadNextPage(MallProductFragment.this);
                }
            }
        }, contentRecyclerView);

        // 初始化点击事件
        mallProductItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 根据当前的状态类型
                if (getStatusType(MallProductFragment.this).equals("PUBLIC")) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("goodID", getMallProductItemAdapter(MallProductFragment.this).getItem(position).getId());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 显示店铺商品分页数据
     */
    @Override
    public void showStoreGoods(MallStoreGoodsData data) {
        // A return code of 0 is the success path; a missing body returns early and leaves the
        // adapter and paging untouched.
        if (data.getReturncode() == 0) {
            MallStoreGoodsData.BodyBean body = data.getBody();
            if (body == null) {
                return;
            }
            // The page bean is replaced on every successful reply and drives the load-more check
            // set up in initViews.
            this.pageBean = body.getPage();
            List<MallStoreGoodBean> mDataList = body.getList();
            if (mDataList != null && mDataList.size() > 0) {
                // 加载完成
                mallProductItemAdapter.loadMoreComplete();
                currentCounter += mDataList.size();
                mallProductItemAdapter.addData(mDataList);
                // Child 1 of the switcher is shown as soon as any rows arrive.
                viewSwitcher.setDisplayedChild(1);
            } else {
                // 显示更新没有更多数据
                mallProductItemAdapter.loadMoreEnd();
            }
            // A total of zero switches the loading view to its empty state, in addition to ending
            // load-more above.
            if (pageBean.getTotal() == 0) {
                mLoadView.updateState(LoadingView.State.empty);
            }
            // When number is no greater than no, for example 3 and 3, this was the last page, so
            // load-more is closed even after a non-empty page.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                // 显示更新没有更多数据
                mallProductItemAdapter.loadMoreEnd();
            }
        } else if (mallProductItemAdapter.isLoading()) {
            page -= 1;
            mallProductItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Page 1 is never decremented, so a failed first load leaves page at 1.
        if (page > 1) {
            page -= 1;
        }
        isErr = true;
        mallProductItemAdapter.loadMoreFail();
        mLoadView.updateState(LoadingView.State.error);
    }


    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onRetry() {
        //点击加载失败重试后
        mLoadView.updateState(LoadingView.State.ing);
        isErr = false;
        // Emptying the adapter first keeps the retried first page from being appended after the
        // old rows.
        mallProductItemAdapter.setNewData(null);
        loadFirstPage();
    }


    /**
     * 加载首页
     */
    public final void loadFirstPage() {
        start = 0;
        page = 1;
        // The filter is reused by loadNextPage, so the status and store id set here apply to every
        // later page; the store id is read from MallProductManagerActivity when this runs.
        filter.setStatus(statusType);
        filter.setStoreId(MallProductManagerActivity.currentStoreId);
        mallProductManagerPresenter.queryStoreGoods(uid, token, start, limit, filter);
    }


    /**
     * 加载下一页
     */
    public final void loadNextPage() {
        // The offset is taken from page before it is incremented: page 1 with limit 10 gives start
        // 10 and page 2, the next call start 20 and page 3.
        start = page * limit;
        page += 1;
        mallProductManagerPresenter.queryStoreGoods(uid, token, start, limit, filter);
    }

}
