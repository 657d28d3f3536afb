/*
 * Shows a paged list of hot news items with pull-to-refresh, endless scrolling and a retry screen.
 * onCreate binds the views, registers listeners, creates the presenter with this activity as its
 * callback, builds the list and calls loadNews for page one. The presenter answers through
 * onNewInformation, which appends items and shows child 1 of the ViewSwitcher, or through
 * showError, which shows child 0 with the loading view in its error state. Scrolling down to the
 * last item requests the next page, while refresh and retry start again from page one. The
 * isLoading flag, shared by these paths, keeps a second page request from starting while one is
 * pending.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.NewsInformationPresenter;
import app.crowd.callback.NewsLabelCallback;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.NewsHotAdapter;
import com.belledor.xyboke.bean.NewInformationBean;
import com.belledor.xyboke.bean.NewInformationData;
import com.belledor.xyboke.bean.NewsLabelData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 新闻热点
 */

public class NewsHotInformationActivity extends BaseActivity implements
        TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener,
        NewsLabelCallback {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the activity itself; it is set in onCreate and used as the context for the presenter,
     * adapter, layout manager and intents.
     */
    public Context mContext;

    public NewsHotAdapter newsHotAdapter;
    public WrapContentLinearLayoutManager mLayoutManager;
    public RecyclerView.OnScrollListener loadingMoreListener;
    /**
     * Set to true whenever a request is sent and cleared only when a response brings at least one
     * item, so an empty or failed page stops further paging until a reload.
     */
    public boolean isLoading;
    /**
     * Items from all loaded pages; the adapter receives this same list and item clicks index into
     * it by adapter position.
     */
    public List<NewInformationBean> newInformationBeans = new ArrayList<>();
    /**
     * 分页
     */
    public int start = 0;
    /**
     * With limit 10, page counts the pages already requested and start is the offset of the next
     * one.
     */
    public int limit = 10;
    public int page = 1;
    /**
     * Passed unchanged as the label argument of every request.
     */
    public int lable = 1;

    /**
     * 注解
     */
    public Unbinder unbinder;
    /**
     * 获取新闻资讯
     */
    public NewsInformationPresenter newsInformationPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_hot_layout);
        //注解
        unbinder = ButterKnife.bind(this);
        mContext = this;

        topbar.setClickListener(this);
        mLoadView.setOnRetryListener(this);

        // Created before initRecyclerView and loadNews, since loadNews uses it at once and the
        // scroll listener uses it later.
        newsInformationPresenter = new NewsInformationPresenter(mContext,
                this);
        //初始化RecyclerView
        initRecyclerView();
        loadNews();
    }

    @Override
    public void onDestroy() {
        // Sets the view fields to null, so presenter callbacks that arrive afterwards find null
        // views and skip their UI work.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onNewInformation(NewInformationData newInformationData) {
        // While the views are bound, the spinner stops for every response, including a null one
        // or one whose return code is not 0.
        if (swipeRefreshLayout == null || mViewSwitcher == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (newInformationData != null) {
            // Only return code 0 changes the list; any other code has already stopped the spinner
            // and leaves the screen as it was.
            if (newInformationData.getReturncode() == 0) {
                List<NewInformationBean> newInformationBeanList = newInformationData.getBody();
                if (newInformationBeanList != null && newInformationBeanList.size() > 0) {
                    isLoading = false;
                    // Appends rather than replaces; loadNews clears the list before page one, so a
                    // refresh does not duplicate items.
                    newInformationBeans.addAll(newInformationBeanList);
                }
                LogUtil.logError("newInformationBeans size=" + newInformationBeans.size());
                // The whole list is handed over again on every successful response, even when this
                // page added nothing.
                newsHotAdapter.setItemList(newInformationBeans);
                // Child 1 holds the list; child 0 holds the loading view that showError and
                // onRetry drive.
                mViewSwitcher.setDisplayedChild(1);
            }
        }
    }

    @Override
    public void onNewsLabel(NewsLabelData newsLabelData) {

    }

    @Override
    public void showError(String toastMsg) {
        // Each view is checked separately because the error may arrive after onDestroy has unbound
        // them.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (mViewSwitcher != null){
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }

    }

    @Override
    public void onRetry() {
        if (mLoadView != null) {
            // Returns the loading view to its in-progress state. The switcher stays on child 0
            // until a successful response moves it to the list.
            mLoadView.updateState(LoadingView.State.ing);
        }
        loadNews();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy表示Y轴滑动距离，大于0向下滑动，小于0向上滑动
                if (dy > 0) {
                    //可见数
                    int visibleItemCount = mLayoutManager.getChildCount();
                    //总数
                    int totalItemCount = mLayoutManager.getItemCount();
                    //第一个可见位置
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    LogUtil.logError("visibleItemCount=" + visibleItemCount + "pastVisiblesItems=" + pastVisiblesItems + "totalItemCount=" + totalItemCount);

                    // Triggers when the last item is on screen. For example, 3 visible rows with
                    // the first at position 7 and 10 items in total give 3 + 7 >= 10, so the next
                    // page is requested.
                    if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        isLoading = true;
                        //计算下一页起点
                        start = limit * page;
                        // start is computed before page grows, so from page 1 start becomes 10 * 1
                        // = 10 and page becomes 2. The next trigger asks for offset 20.
                        page++;
                        //获取动态
                        newsInformationPresenter.getNewsInformations(BaseActivity.uid, BaseActivity.token,
                                lable, start, limit);
                    }
                }
            }
        };

        newsHotAdapter = new NewsHotAdapter(mContext);
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y3),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(newsHotAdapter);
        newsHotAdapter.setOnItemClickListener(new NewsHotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // All extras come from the item at the clicked position in newInformationBeans,
                // which matches the list the adapter shows.
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("url", newInformationBeans.get(position).getUrl());
                intent.putExtra("title", newInformationBeans.get(position).getTitle());
                intent.putExtra("newsID", newInformationBeans.get(position).getNewsid());
                intent.putExtra("pageType", newInformationBeans.get(position).getPagetype());
                Bundle bundle = new Bundle();
                // The pt list is cast to Serializable to fit in the Bundle; a list type that does
                // not implement it would throw ClassCastException here.
                bundle.putSerializable("plist", (Serializable) newInformationBeans.get(position).getPtList());
                LogUtil.logError("newInformationBeans.get(position).getPtList()=" +
                        newInformationBeans.get(position).getPtList());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        LogUtil.logError("==data时Rv：" + newInformationBeans.hashCode());
        LogUtil.logError("==contentRecyclerView时Rv：" + contentRecyclerView.hashCode());
        // Added after the layout manager is set, because onScrolled reads mLayoutManager for its
        // counts.
        contentRecyclerView.addOnScrollListener(loadingMoreListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh drops every loaded item and reloads from page one.
                loadNews();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
    }

    /**
     * 默认加载
     */
    public final void loadNews(){
        // The list stays empty until the response arrives. Setting isLoading blocks scroll paging
        // while the reload is pending.
        newInformationBeans.clear();
        isLoading = true;
        // With the paging state reset, the first scroll trigger after this reload computes start =
        // 10 again.
        page = 1;
        start = 0;
        LogUtil.logError("start=" + start);
        LogUtil.logError("limit=" + limit);
        newsInformationPresenter.getNewsInformations(BaseActivity.uid, BaseActivity.token, lable, start, limit);
    }
}
