/*
 * Shows a paged, pull-to-refresh list of resource members fetched through a presenter, plus two
 * count labels. onCreateView binds the views, reads uid and token from the hosting
 * ResourceManagerActivity, builds the presenter and list, and issues the first request. Paging
 * state is shared through start, page, limit and isLoading. Scrolling to the end, pull-to-refresh,
 * retry and becoming visible again each set isLoading and then advance or reset start and page
 * before calling requestMembers. Results return through the MyResourceMemberView callbacks, where
 * showMemberSummary appends to beanList and fills the views.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

import app.presenter.MyResourcePresenter;
import app.crowd.callback.MyResourceMemberView;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.LowerLevelShowActivity;
import com.belledor.xyboke.activity.ResourceManagerActivity;
import com.belledor.xyboke.adapter.MyResourceMemberItemAdapter;
import com.belledor.xyboke.bean.MyResourceMemberBean;
import com.belledor.xyboke.bean.MyResourceMemberData;
import com.belledor.xyboke.bean.MyResourceMemberObject;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台-资源
 */
public class CompanyResourceFragment extends BaseFragment implements LoadingView.LoadingRetryListener, MyResourceMemberView {

    public Context mContext;
    public Unbinder unbinder;
    public MyResourcePresenter resourceManagerPresenter;
    /**
     * Selects which presenter fetch requestMembers makes (1 detail, 2 list, 3 summary) and is also
     * passed to the adapter on resets.
     */
    public int resourceType = 2;
    /**
     * start is the row offset of the next request, limit the page size and page the number of
     * pages requested so far; with limit 10 the second page asks from start 10, the third from 20.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    public String uidString,tokenString;
    /**
     * layout Loading show
     */
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.resource_Content_RecyclerView)
    public RecyclerView resourceContentRecyclerView;

    public MyResourceMemberItemAdapter memberManagerItemAdapter;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    public LinearLayoutManager mLayoutManager;

    public RecyclerView.OnScrollListener loadingMoreListener;
    /**
     * While true, neither the scroll listener nor pull-to-refresh starts another request; only the
     * show-member callbacks and showMembers set it back to false.
     */
    public boolean isLoading;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Accumulates every page received; click handling uses adapter positions as indexes into this
     * list.
     */
    public List<MyResourceMemberBean> beanList = new ArrayList<>();
    @BindView(R.id.first_values)
    public TextView firstValues;
    @BindView(R.id.second_values)
    public TextView secondValues;
    @BindView(R.id.top_layout)
    public RelativeLayout topLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_resource_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mLoadView.setOnRetryListener(this);
        mContext = getActivity();
        // Casting assumes the host activity is ResourceManagerActivity; any other host throws
        // ClassCastException here.
        uidString = ((ResourceManagerActivity)mContext).getUid();
        tokenString = ((ResourceManagerActivity)mContext).getToken();
        resourceManagerPresenter = new MyResourcePresenter(mContext, this);
        // setupRecyclerView creates memberManagerItemAdapter, which the reset paths and
        // showMembers rely on, so it must run before the first request can be answered.
        setupRecyclerView();
        requestMembers();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why callbacks arriving later test
        // fields such as swipeRefreshLayout before touching them.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, paging restarts at offset 0 with an emptied list
        // and the adapter is cleared before the new request.
        if (!hidden) {
            isLoading = true;
            page = 1;
            start = 0;
            beanList.clear();
            memberManagerItemAdapter.setData(beanList, resourceType);
            requestMembers();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * setup RecyclerView
     */
    public final void setupRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resourceContentRecyclerView.setLayoutManager(mLayoutManager);
        resourceContentRecyclerView.setHasFixedSize(true);
        // getDimension returns pixels as a float, truncated here to an int divider height.
        resourceContentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL,
                (int) mContext.getResources().getDimension(R.dimen.y28),
                mContext.getResources().getColor(R.color.navigation_person_color_bg)));
        resourceContentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0 表示向下滑动
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                    // Loads more when the last visible row reaches the end: with 4 rows visible,
                    // first visible position 6 and 10 items, 4 + 6 >= 10 triggers a request.
                    if (!isLoading && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                        isLoading = true;
                        // The offset is taken from page before it increments, so on the first
                        // trigger start becomes 10 * 1 = 10 and page becomes 2.
                        start = limit * page;
                        page++;
                        requestMembers();
                    }
                }
            }

        };
        resourceContentRecyclerView.addOnScrollListener(loadingMoreListener);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during an outstanding request is refused and the spinner is stopped at
                // once, so it does not keep spinning.
                if (!isLoading) {
                    isLoading = true;
                    page = 1;
                    start = 0;
                    // 下拉刷新清空数据
                    beanList .clear();
                    // Giving the adapter the emptied list removes the old rows before the first
                    // page is fetched again.
                    memberManagerItemAdapter.setData(beanList, resourceType);
                    requestMembers();
                }else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // 设置刷新 转圈的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);

        memberManagerItemAdapter = new MyResourceMemberItemAdapter(mContext);
        resourceContentRecyclerView.setAdapter(memberManagerItemAdapter);
        // The list starts empty, so no rows show until a response adds members.
        memberManagerItemAdapter.setData(beanList, resourceType);
        memberManagerItemAdapter.setItemClickListener(new MyResourceMemberItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, LowerLevelShowActivity.class);
                // The clicked member's uid and nick are passed to LowerLevelShowActivity as the
                // extras invationID and title.
                LogUtil.logError("companyBeanList invationID="+beanList.get(position).getUid());
                intent.putExtra("invationID", beanList.get(position).getUid());
                intent.putExtra("title", beanList.get(position).getNick());
                startActivity(intent);
            }
        });
    }


    public final void requestMembers() {
        // A resourceType outside 1 to 3 sends no request.
        switch (resourceType) {
            case 1:
                resourceManagerPresenter.fetchMemberDetail(uidString, tokenString, start, limit);
                break;
            case 2:
                resourceManagerPresenter.fetchMemberList(uidString, tokenString,start, limit);
                break;
            case 3:
                resourceManagerPresenter.fetchMemberSummary(uidString, tokenString,start, limit);
                break;
        }
    }

    @Override
    public void onRetry() {
        // Restarts paging at the first page and clears beanList.
        mLoadView.updateState(LoadingView.State.ing);
        isLoading = true;
        page = 1;
        start = 0;
        beanList.clear();
        memberManagerItemAdapter.setData(beanList, resourceType);
        requestMembers();
    }


    @Override
    public void showError(String message) {
        // Null checks cover an error that arrives after the views were unbound; child 0 is the
        // panel where mLoadView shows its error or empty state.
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    /**
     * The resourceType parameter shadows the field and is what the adapter receives here.
     */
    public final void showMembers(List<MyResourceMemberBean> members, int resourceType) {

        // A null or empty page leaves beanList as it was. If the list is still empty the empty
        // state shows, for example after a refresh that returns nothing. If 10 rows are already
        // held, a later empty page keeps showing them.
        if (members != null && members.size() > 0) {
            isLoading = false;
            beanList .addAll(members);
        }
        if (beanList .size() > 0) {
            memberManagerItemAdapter.setData(beanList , resourceType);
            mViewSwitcher.setDisplayedChild(1);
        } else {
            mLoadView.updateState(LoadingView.State.empty);
            mViewSwitcher.setDisplayedChild(0);
        }
    }

    @Override
    public void showMemberList(MyResourceMemberData myResourceData) {
        // Stops the refresh spinner and allows the next paging request.
        swipeRefreshLayout.setRefreshing(false);
        isLoading = false;
        if (myResourceData != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + myResourceData.getReturncode());
            if (myResourceData.getReturncode() != 0) {

            }
        }
    }

    @Override
    public void showMemberDetail(MyResourceMemberData myResourceData) {
        // Stops the refresh spinner and allows the next paging request.
        swipeRefreshLayout.setRefreshing(false);
        isLoading = false;
        if (myResourceData != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + myResourceData.getReturncode());
            if (myResourceData.getReturncode() != 0) {

            }
        }
    }

    @Override
    public void showMemberSummary(MyResourceMemberData myResourceData) {
        // Reopens paging for this response, then stops if the views are already unbound.
        isLoading = false;
        // A null swipeRefreshLayout means onDestroyView already unbound the views, so nothing
        // further can be updated.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (myResourceData != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + myResourceData.getReturncode());
            // A return code of 0 is the only case in which the body is read and shown.
            if (myResourceData.getReturncode() == 0) {
                LogUtil.logError("myResourceData.get" + myResourceData.getBody());
                MyResourceMemberObject body = myResourceData.getBody();
                if (body != null) {
                    // The adapter receives 2 as the type here, whatever the resourceType field
                    // holds.
                    showMembers(body.getList(), 2);
                    // Both counts get the searched_ren string appended, and topLayout becomes
                    // visible only once a body has been received.
                    firstValues.setText(String.valueOf(body.getFirst())+getString(R.string.searched_ren));
                    secondValues.setText(String.valueOf(body.getSecond())+getString(R.string.searched_ren));
                    topLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
