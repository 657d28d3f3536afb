/*
 * Shows a paged list of news items for one label in a RecyclerView, with pull-to-refresh, loading
 * of further pages on scroll and a retry view on error. reload and the scroll listener ask the
 * presenter for a page, and the result arrives in onNewInformation, which adds the items to the
 * shared newInformationBeans list, passes that list to the adapter and switches the ViewSwitcher
 * to the list. For label 0, the first successful page after a reload also triggers a one-item
 * request whose item is flagged hot and inserted at position 1. The scroll listener and the
 * callbacks share start, page and isLoading, and a new page is requested only while isLoading is
 * false.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.NewsInformationPresenter;
import app.crowd.callback.NewsLabelCallback;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.NewsDetailActivity;
import com.belledor.xyboke.adapter.NewsAdapter;
import com.belledor.xyboke.bean.NewInformationBean;
import com.belledor.xyboke.bean.NewInformationData;
import com.belledor.xyboke.bean.NewsLabelData;
import com.belledor.xyboke.bean.PictureTextList;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsRecommentFragment extends BaseFragments implements View.OnClickListener, NewsLabelCallback, LoadingView.LoadingRetryListener {
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;//加载数据错误重新加载
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    /**
     * Offset for the next page request, set to limit * page before page is incremented.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    /**
     * Set when a request is sent and cleared only when a non-empty page arrives, which keeps the
     * scroll listener from sending a second request meanwhile; an empty page or an error leaves it
     * true.
     */
    public boolean isLoading;
    public Context mContext;
    public WrapContentLinearLayoutManager mLayoutManager;

    public NewsInformationPresenter newsInformationPresenter;
    public RecyclerView.OnScrollListener loadingMoreListener;
    /**
     * Becomes true once any response reaches onNewInformation and is never reset here;
     * onVisibilityChanged uses it to choose between the loading child and the list child.
     */
    public boolean isRefresh;

    public List<NewInformationBean> newInformationBeans = new ArrayList<>();
    public NewsAdapter newsAdapter;
    public int labelID;
    public View rootView;
    public Unbinder unbinder;
    /**
     * Lets the hot-news request run only once per reload for label 0; reload sets it back to true.
     */
    public boolean loadFirst = true;
    public List<NewInformationBean> hotNewInformationBeans = new ArrayList<>();
    /**
     * True while the hot-news request is pending, so the next response is treated as the single
     * hot item and not as a page.
     */
    public boolean isLoadHot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news_recomment_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments must carry an int labelID, which is read before setupRecyclerView because
        // the adapter is built with it.
        labelID=getArguments().getInt("labelID");
        LogUtil.logError("-----onCreateView------"+labelID);
        mContext = getActivity();
        mLoadView.setOnRetryListener(this);
        // The presenter reports back through this fragment's callback methods and has to exist
        // before reload is called.
        newsInformationPresenter = new NewsInformationPresenter(mContext, this);
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the callbacks check swipeRefreshLayout,
        // mViewSwitcher and mLoadView for null before using them.
        unbinder.unbind();
        LogUtil.logError("-----onDestroyView------"+labelID);
        rootView = null;

    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.logError("-----onActivityCreated------"+labelID);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.logError("-----onViewCreated------"+labelID);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.logError("-----setUserVisibleHint------"+labelID);
    }
    @Override
    public void lazyLoad() {
        // Always starts from the first page and drops any items already held.
        reload();
    }

    public final void setupRecyclerView() {
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll can reach the end of the list.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager
                            .findFirstVisibleItemPosition();
                    LogUtil.logError("isLoading==" + isLoading);
                    LogUtil.logError("visibleItemCount=" + visibleItemCount + "pastVisiblesItems=" + pastVisiblesItems + "totalItemCount=" + totalItemCount);
                    if (!isLoading) {
                        // Loads more once the last item is visible: with 3 children shown from
                        // position 7 of 10 items, 3 + 7 >= 10 triggers a request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            LogUtil.logError("start loading");
                            isLoading = true;
                            // With limit 10 and page 1, the first scroll load asks for offset 10
                            // and page becomes 2, so the next one asks for offset 20.
                            start = limit * page;
                            page++;
                            newsInformationPresenter.getNewsInformations(uid, token, labelID, start, limit);

                        }
                    }

                }
            }
        };
        newsAdapter = new NewsAdapter(mContext, labelID);//必须在labelID赋值完后
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL,
                (int) mContext.getResources().getDimension(R.dimen.y3), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(newsAdapter);
        LogUtil.logError(labelID+"==data时Rv："+newInformationBeans.hashCode());
        LogUtil.logError(labelID+"==contentRecyclerView时Rv："+contentRecyclerView.hashCode());

        contentRecyclerView.addOnScrollListener(loadingMoreListener);

        // Pull-to-refresh drops the list and fetches page 1 again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);

        newsAdapter.setItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes newInformationBeans directly, which works because the adapter
                // is given this same list, hot item included.
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("url", newInformationBeans.get(position).getUrl());
                intent.putExtra("title", newInformationBeans.get(position).getTitle());
                intent.putExtra("newsID", newInformationBeans.get(position).getNewsid());
                intent.putExtra("pageType",newInformationBeans.get(position).getPagetype());
                intent.putExtra("commentCount",newInformationBeans.get(position).getCommentcount());
                // imageUrl is sent only when the item has pictures, and then it is the first
                // picture's path.
                if (!newInformationBeans.get(position).getPtList().isEmpty()) {
                    intent.putExtra("imageUrl",newInformationBeans.get(position).getPtList().get(0).getPicPath());
                }
                Bundle bundle = new Bundle();
                // The whole picture list is passed as a Serializable extra under "plist".
                bundle.putSerializable("plist", (Serializable) newInformationBeans.get(position).getPtList());
                LogUtil.logError("newInformationBeans.get(position).getPtList()="+newInformationBeans.get(position).getPtList());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onNewsLabel(NewsLabelData labelData) {

    }

    @Override
    public void onNewInformation(NewInformationData newInformationData) {
        // The view may be destroyed before the response arrives, so each view is checked for null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        isRefresh=true;
        if (newInformationData != null) {
            // Only return code 0 is handled; null data or any other code leaves the list, the
            // adapter and the switcher unchanged.
            if (newInformationData.getReturncode() == 0) {
                List<NewInformationBean> receivedBeans = newInformationData.getBody();
                if (receivedBeans != null) {
                    if (receivedBeans.size() > 0) {
                        isLoading = false;
                        LogUtil.logError("getTaskList list=" + receivedBeans.size());
                        LogUtil.logError("isLoadHot="  + isLoadHot);
                        // For a hot response, only the first received item is used.
                        if (isLoadHot) {
                            isLoadHot=false;
                            receivedBeans.get(0).setIshot(1);
                            // The hot item is marked with ishot 1 and placed right after the first
                            // item (or first when the list is empty), not appended.
                            newInformationBeans.add(Math.min(1, newInformationBeans.size()),receivedBeans.get(0));
                        } else {
                            newInformationBeans.addAll(receivedBeans);
                        }
                    } else {
                        // An empty response still clears the hot flag, so the next response is
                        // handled as a normal page.
                        if (isLoadHot) {
                            isLoadHot = false;
                        }
                    }

                    // The adapter is always given the same list object that item clicks index
                    // into.
                    newsAdapter.setData(newInformationBeans);
                } else {
                    if (isLoadHot) {
                        isLoadHot = false;
                    }
                    newsAdapter.setData(newInformationBeans);
                }
                LogUtil.logError(labelID+"==data时Rv："+newInformationBeans.hashCode());
                if (contentRecyclerView != null) {
                    LogUtil.logError(labelID+"==contentRecyclerView时Rv："+contentRecyclerView.hashCode());
                }
                if (mViewSwitcher != null) {
                    // Child 1 shows the list; child 0 is the one that showError uses with the
                    // loading view.
                    mViewSwitcher.setDisplayedChild(1);
                }

//首次加载
                if ((labelID) == 0) {
                    if (loadFirst) {
                        isLoadHot = true;
                        loadFirst = false;
                        loadHotNews();
                    }
                }
            }
        }

    }

    /**
     * Leaves the current items and the isLoading flag unchanged.
     */
    @Override
    public void showError(String msg) {
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);

        }
        if(mViewSwitcher!=null){
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView!=null){
                mLoadView.updateState  (LoadingView.State.error);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Before any response, this shows the loading child; after one, it shows the list and
        // hands the held items to the adapter again.
        if (visible) {
            LogUtil.logError(labelID+"=newInformationBeans size=" + newInformationBeans.size());
            LogUtil.logError(labelID+"=isRefresh=" + isRefresh);
            if (mViewSwitcher!=null){
                if (!isRefresh) {
                    mViewSwitcher.setDisplayedChild(0);
                } else {
                    mViewSwitcher.setDisplayedChild(1);
                    newsAdapter.setData(newInformationBeans);
                }

            }

        }
    }

    @Override
    public void onRetry() {
        if (mLoadView!=null){
            mLoadView.updateState(LoadingView.State.ing);
        }
        reload();
    }

    /**
     * Resets paging to the first page and empties the list before the request, so the response
     * replaces the old items instead of adding to them. isLoading is set so that scrolling cannot
     * ask for page 2 while this request is pending.
     */
    public final void reload() {
        loadFirst = true;
        isLoadHot = false;
        newInformationBeans.clear();
        isLoading = true;
        page = 1;
        start = 0;
        LogUtil.logError("start=" + start);
        LogUtil.logError("limit=" + limit);
        newsInformationPresenter.getNewsInformations(uid, token, labelID, start, limit);
    }

    public final void loadHotNews() {
        // Asks for one item at offset 0 of label 1, which onNewInformation handles as the hot item
        // because isLoadHot is set.
        newsInformationPresenter.getNewsInformations(uid, token, 1, 0, 1);//加载带  头条的新闻
    }


}
