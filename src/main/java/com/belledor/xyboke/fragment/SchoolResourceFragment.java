/*
 * Shows a paged list of resource members in a RecyclerView inside a SwipeRefreshLayout, with a
 * ViewSwitcher that flips between a LoadingView (child 0) and the list (child 1). Requests go
 * through MyResourcePresenter with start and limit offsets. The presenter calls back into the
 * MyResourceMemberView methods, and showMemberList adds each page to beanList through showBeans.
 * Refresh, retry and becoming visible all reset page and start, clear beanList and reload.
 * Scrolling to the end of the list requests the next page. The isLoading flag is shared by every
 * entry point and prevents overlapping refresh and load-more requests.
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

public class SchoolResourceFragment extends BaseFragment implements LoadingView.LoadingRetryListener, MyResourceMemberView {
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    public Context mContext;
    public LinearLayoutManager mLayoutManager;
    public RecyclerView.OnScrollListener loadingMoreListener;
    @BindView(R.id.resource_Content_RecyclerView)
    public RecyclerView resourceContentRecyclerView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    public Unbinder unbinder;
    public MyResourcePresenter resourceManagerPresenter;
    /**
     * Chooses which presenter call loadData makes. With the default of resourceMember (3),
     * loadData calls fetchMemberSummary.
     */
    public int resourceType = resourceMember;
    private static final int resourceOnline = 1;
    private static final int resourceBoth = 2;
    private static final int resourceMember = 3;
    /**
     * start is the offset sent with each request and page counts the pages requested so far. Each
     * reset puts them back to 0 and 1, so start always equals limit times (page minus one).
     */
    public int start = 0, limit = 10, page = 1;
    public  String uidString;
    public  String tokenString;
    /**
     * Gates load-more and refresh. It is set before every loadData and cleared by showBeans with
     * a non-empty page, showMemberList, showMemberDetail or showMemberSummary.
     */
    public boolean isLoading;
    /**
     * Accumulates every loaded page. Each setData call hands this same list object to the adapter,
     * and item clicks index into it by adapter position.
     */
    public List<MyResourceMemberBean> beanList = new ArrayList<>();
    public MyResourceMemberItemAdapter memberManagerItemAdapter;
    @BindView(R.id.top_layout)
    public RelativeLayout topLayout;
    @BindView(R.id.first_values)
    public TextView firstValues;
    @BindView(R.id.second_values)
    public TextView secondValues;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_resource_layout, container, false);
        // Binding has to happen right after inflation, because mLoadView and the other bound
        // fields are used immediately below. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mLoadView.setOnRetryListener(this);
        mContext = getActivity();
        // The host activity must be a ResourceManagerActivity; otherwise this cast throws. The uid
        // and token read here are passed with every request.
        uidString=((ResourceManagerActivity)mContext).getUid();
        tokenString=((ResourceManagerActivity)mContext).getToken();


        resourceManagerPresenter = new MyResourcePresenter(mContext, this);
        initRecyclerView();
        // initRecyclerView must run before the first load, because the adapter it creates is used
        // by showBeans when the reply arrives.
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null. Callbacks that arrive later can only reach
        // the views through the null checks in showError and showMemberList.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads from the first page each time the fragment is shown again. Unlike onRefresh,
            // it does not check isLoading first, so it can start a request while another is still
            // pending.
            isLoading = true;
            page = 1;
            start = 0;
            beanList.clear();
            memberManagerItemAdapter.setData(beanList, resourceType);
            loadData();

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    public final void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resourceContentRecyclerView.setLayoutManager(mLayoutManager);
        resourceContentRecyclerView.setHasFixedSize(true);
        RecyclerViewDivider itemDecor = new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y28), mContext.getResources().getColor(R.color.navigation_person_color_bg));
        resourceContentRecyclerView.addItemDecoration(itemDecor);
        resourceContentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the list is scrolled down to its end
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        // Fires when the last adapter item is on screen. For example, with 10
                        // items, the first visible item at 4 and 6 visible children, 4 + 6 >= 10
                        // triggers a load. isLoading is set first so that further scroll events
                        // wait for the reply.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = true;
                            // Computes the next page's offset from the current page before page is
                            // incremented. With limit 10, page 1 gives start 10 and page becomes
                            // 2; the next trigger gives start 20 and page 3.
                            start = limit * page;
                            page++;
                            loadData();
                        }
                    }
                }
            }
        };
        resourceContentRecyclerView.addOnScrollListener(loadingMoreListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh only proceeds when no request is pending. It empties the adapter
                // before reloading from offset 0.
                if (!isLoading) {
                    isLoading = true;
                    page = 1;
                    start = 0;
                    beanList.clear();
                    memberManagerItemAdapter.setData(beanList, resourceType);
                    loadData();
                } else {
                    // Stops the spinner that the gesture started, because the refresh was refused.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // set the progress bar color
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
        memberManagerItemAdapter = new MyResourceMemberItemAdapter(mContext);
        resourceContentRecyclerView.setAdapter(memberManagerItemAdapter);
        memberManagerItemAdapter.setData(beanList, resourceType);
        memberManagerItemAdapter.setItemClickListener(new MyResourceMemberItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, LowerLevelShowActivity.class);
                // The clicked row's uid and nick are read from beanList at the adapter position
                // and passed to LowerLevelShowActivity as the invationID and title extras.
                LogUtil.logError("companyBeanList invationID=" + beanList.get(position).getUid());
                intent.putExtra("invationID", beanList.get(position).getUid());
                intent.putExtra("title", beanList.get(position).getNick());
                startActivity(intent);
            }
        });
    }

    public final void loadData() {
        // Each type uses the same uid, token, start and limit but calls a different presenter
        // method. Any other resourceType value sends no request, and isLoading then stays true.
        switch (resourceType) {
            case resourceOnline:
                resourceManagerPresenter.fetchMemberDetail(uidString, tokenString, start, limit);
                break;
            case resourceBoth:
                resourceManagerPresenter.fetchMemberList(uidString, tokenString, start, limit);
                break;
            case resourceMember:
                resourceManagerPresenter.fetchMemberSummary(uidString, tokenString, start, limit);
                break;
        }
    }
    @Override
    public void onRetry() {
        // Puts the LoadingView back into its in-progress state, then repeats the full first-page
        // reset used by refresh.
        mLoadView.updateState(LoadingView.State.ing);
        isLoading = true;
        page = 1;
        start = 0;
        beanList.clear();
        memberManagerItemAdapter.setData(beanList, resourceType);
        loadData();
    }

    @Override
    public void showError(String errorInfo) {
        // The null checks let an error arriving after onDestroyView pass without touching views.
        // Otherwise the switcher shows child 0 and the LoadingView shows its error state.
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void showMemberList(MyResourceMemberData myResourceData) {
        isLoading = false;
        // isLoading is cleared before this check, so a reply arriving after the views are unbound
        // still releases the load gate.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (myResourceData != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + myResourceData.getReturncode());
            if (myResourceData.getReturncode() == 0) {
                LogUtil.logError("myResourceData.get" + myResourceData.getBody());
                MyResourceMemberObject myResourceMemberObject = myResourceData.getBody();
                if (myResourceMemberObject != null) {
                    // Only a reply with return code 0 and a non-null body reaches the list. The
                    // rows are always passed with the resourceMember type, whatever resourceType
                    // is.
                    showBeans(myResourceMemberObject.getList(), resourceMember);
                    // Each header text is the count from getFirst or getSecond followed by the
                    // searched_ren string resource. The header is made visible only after both
                    // texts are set.
                    firstValues.setText(String.valueOf(myResourceMemberObject.getFirst()) + getString(R.string.searched_ren));
                    secondValues.setText(String.valueOf(myResourceMemberObject.getSecond()) + getString(R.string.searched_ren));
                    topLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showMemberDetail(MyResourceMemberData myResourceData) {
        // Stops the refresh spinner and releases the load gate for any reply, including a null
        // one.
        swipeRefreshLayout.setRefreshing(false);
        isLoading=false;
        if (myResourceData != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + myResourceData.getReturncode());
            if (myResourceData.getReturncode() != 0) {
            }
        }
    }

    @Override
    public void showMemberSummary(MyResourceMemberData myResourceData) {
        swipeRefreshLayout.setRefreshing(false);
        isLoading=false;
        if (myResourceData != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + myResourceData.getReturncode());
            if (myResourceData.getReturncode() != 0) {
           }
        }
    }

    public final void showBeans(List<MyResourceMemberBean> myResourceMemberBeans, int type) {
        // Only a non-empty page clears isLoading here; showMemberList clears it for every reply.
        if (myResourceMemberBeans != null && myResourceMemberBeans.size() > 0) {
            isLoading = false;
            beanList.addAll(myResourceMemberBeans);
        }
        // Decides from the whole accumulated list, not just the new page. A later empty page
        // therefore keeps earlier rows on screen, and the empty state is shown only when nothing
        // has been loaded at all.
        if (beanList.size() > 0) {
            memberManagerItemAdapter.setData(beanList, type);
            mViewSwitcher.setDisplayedChild(1);
        } else {
            mLoadView.updateState(LoadingView.State.empty);
            mViewSwitcher.setDisplayedChild(0);
        }

    }


}
