/*
 * Shows a paged list of resource members with two summary counts above it, loading pages from a
 * presenter as the user scrolls or pulls to refresh. onCreateView binds the views, reads uid and
 * token from the hosting ResourceManagerActivity, builds the presenter, sets up the list and asks
 * for the first page. requestList picks a presenter call by resourceType and sends start and limit
 * with it. Results return through the MyResourceMemberView callbacks, where showMemberDetail adds
 * rows through showBeans. start, page, isLoading and beanList are shared by the scroll listener,
 * pull-to-refresh, onRetry and onHiddenChanged, and each of these resets or advances them before
 * calling requestList.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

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

public class MyResourceFragment extends BaseFragment implements LoadingView.LoadingRetryListener, MyResourceMemberView {
    public Context mContext;
    public MyResourcePresenter resourceManagerPresenter;
    /**
     * Selects the request that requestList sends: 1 asks for member detail, 2 for the member list
     * and 3 for the summary; any other value sends nothing.
     */
    public int resourceType = 1;
    public String uidString;
    public String tokenString;

    /**
     * Offset of the next page. After a reset or a scroll load it equals limit times (page - 1);
     * for example, page 3 with limit 10 gives start 20.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;

    public RecyclerView.OnScrollListener loadingMoreListener;
    /**
     * While set, the scroll listener starts no load. It is cleared by showMemberList, by showBeans
     * when a page has rows, and by showMemberDetail on a non-zero return code.
     */
    public boolean isLoading;
    public MyResourceMemberItemAdapter memberManagerItemAdapter;
    /**
     * Accumulates every loaded page. The adapter is handed this list, so clearing it and calling
     * notifyDataSetChanged empties the screen.
     */
    public List<MyResourceMemberBean> beanList = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;
    @BindView(R.id.first_values)
    public TextView firstValues;
    @BindView(R.id.second_values)
    public TextView secondValues;

    @BindView(R.id.resource_Content_RecyclerView)
    public RecyclerView resourceContentRecyclerView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.top_layout)
    public RelativeLayout topLayout;

    public Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_layout, container, false);
        // Binding must come first, because the lines below use mLoadView and the other bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        mLoadView.setOnRetryListener(this);
        mContext = getActivity();

        // The fragment must be hosted in ResourceManagerActivity; any other host makes these casts
        // throw ClassCastException.
        uidString = ((ResourceManagerActivity) mContext).getUid();
        tokenString = ((ResourceManagerActivity) mContext).getToken();
        resourceManagerPresenter = new MyResourcePresenter(mContext, this);

        // The adapter is built here, before the first request, because the response callbacks and
        // the reset paths both use it.
        initRecyclerView();
        requestList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. showMemberDetail and showError check for null, so a
        // response that arrives later leaves the destroyed view alone.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, paging restarts at page 1 with an emptied list
        // before a new first page is requested.
        if (!hidden) {
            isLoading = true;
            page = 1;
            start = 0;
            beanList.clear();
            memberManagerItemAdapter.notifyDataSetChanged();
            requestList();
        }
    }

    @Override
    public void showMemberList(MyResourceMemberData data) {
        // Stops the refresh spinner and clears isLoading for any response, then logs the return
        // code.
        swipeRefreshLayout.setRefreshing(false);
        isLoading = false;
        if (data != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + data.getReturncode());
            if (data.getReturncode() != 0) {
            }
        }
    }

    @Override
    public void showMemberDetail(MyResourceMemberData data) {
        // The swipe layout is null once the views are unbound, so a response arriving after
        // onDestroyView is ignored here.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + data.getReturncode());
            // Return code 0 means success: the rows go to showBeans and the two counts fill the
            // header. Any other code switches to the error state.
            if (data.getReturncode() == 0) {
                LogUtil.logError("myResourceData.get" + data.getBody());
                MyResourceMemberObject body = data.getBody();
                if (body != null) {

                    // Appends this page's rows; the type 1 is handed to the adapter together with
                    // the whole list.
                    showBeans(body.getList(), 1);

                    // Each header count is the number from the body followed by a localized suffix
                    // string.
                    firstValues.setText(String.valueOf(body.getFirst()) + getString(R.string.searched_ren));
                    Drawable drawable = getResources().getDrawable(R.mipmap.one_style);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    firstValues.setCompoundDrawables(drawable, null, null, null);

                    Drawable drawable1 = getResources().getDrawable(R.mipmap.two_style);
                    /// 这一步必须要做,否则不会显示.
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    secondValues.setCompoundDrawables(drawable1, null, null, null);
                    secondValues.setText(String.valueOf(body.getSecond()) + getString(R.string.searched_ren));

                    // The header is made visible only here, after a successful response with a
                    // body.
                    topLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // Clearing the flag lets a later scroll try again after a failed page.
                isLoading = false;
                showError(String.valueOf(data.getReturncode()));
            }
        }
    }

    @Override
    public void showMemberSummary(MyResourceMemberData data) {
        // Works like showMemberList but leaves isLoading as it is.
        swipeRefreshLayout.setRefreshing(false);
        if (data != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + data.getReturncode());
            if (data.getReturncode() != 0) {
            }
        }
    }

    public final void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resourceContentRecyclerView.setLayoutManager(mLayoutManager);
        resourceContentRecyclerView.setHasFixedSize(true);
        // Adds a divider between rows, with its thickness read from a dimension resource and its
        // color from a color resource.
        resourceContentRecyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.VERTICAL,
                (int) mContext.getResources().getDimension(R.dimen.y28),
                mContext.getResources().getColor(R.color.navigation_person_color_bg)));
        resourceContentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        // A load starts once the last item is on screen. For example, with 10
                        // items, the first visible at position 4 and 6 children shown, 6 + 4 >= 10
                        // fires a load.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            isLoading = true;
                            // start is computed from the page value before it is raised. So page 1
                            // turns into start 10 and page 2, and the next load gives start 20 and
                            // page 3.
                            start = limit * (page);
                            page++;
                            requestList();
                        }
                    }
                }
            }
        };
        resourceContentRecyclerView.addOnScrollListener(loadingMoreListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page. isLoading is set first so the
                // scroll listener cannot send a second request in the meantime.
                isLoading = true;
                page = 1;
                start = 0;
                beanList.clear();
                memberManagerItemAdapter.notifyDataSetChanged();
                requestList();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
        memberManagerItemAdapter = new MyResourceMemberItemAdapter(mContext);
        resourceContentRecyclerView.setAdapter(memberManagerItemAdapter);
        // The adapter first gets beanList with resourceType; showBeans hands it the list again
        // with type 1.
        memberManagerItemAdapter.setData(beanList, resourceType);
        memberManagerItemAdapter.setItemClickListener(new MyResourceMemberItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(mContext, LowerLevelShowActivity.class);
                // pos indexes beanList, which backs the adapter. The member's uid and nick are
                // passed to the next screen as invationID and title.
                LogUtil.logError("companyBeanList invationID=" + beanList.get(pos).getUid());
                intent.putExtra("invationID", beanList.get(pos).getUid());
                intent.putExtra("title", beanList.get(pos).getNick());
                startActivity(intent);
            }
        });
    }

    public final void requestList() {
        // start and limit are sent as they currently stand, so every caller sets them before
        // calling this method.
        switch (resourceType) {
            case 1:
                resourceManagerPresenter.fetchMemberDetail(uidString, tokenString, start, limit);
                break;
            case 2:
                resourceManagerPresenter.fetchMemberList(uidString, tokenString, start, limit);
                break;
            case 3:
                resourceManagerPresenter.fetchMemberSummary(uidString, tokenString, start, limit);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRetry() {
        // Retry puts the loading view back into its in-progress state and restarts paging from the
        // first page, as a refresh does.
        mLoadView.updateState(LoadingView.State.ing);
        isLoading = true;
        page = 1;
        start = 0;
        beanList.clear();
        memberManagerItemAdapter.notifyDataSetChanged();
        requestList();
    }

    @Override
    public void showError(String msg) {
        if (mViewSwitcher != null) {
            // Child 0 holds the loading view and child 1 the list, so an error always returns to
            // the loading view.
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    public final void showBeans(List<MyResourceMemberBean> list, int type) {
        // A null or empty page adds nothing and leaves isLoading set, so scrolling sends no
        // further request after an empty page.
        if (list != null && list.size() > 0) {
            isLoading = false;
            beanList.addAll(list);
        }
        // The whole list decides what is shown. Earlier rows keep the list on screen even when the
        // newest page is empty; only a completely empty list shows the empty state.
        if (beanList.size() > 0) {
            memberManagerItemAdapter.setData(beanList, type);
            mViewSwitcher.setDisplayedChild(1);
        } else {
            mLoadView.updateState(LoadingView.State.empty);
            mViewSwitcher.setDisplayedChild(0);
        }
    }

}
