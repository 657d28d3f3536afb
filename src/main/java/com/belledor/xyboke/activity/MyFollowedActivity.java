/*
 * Shows a paged list of the accounts a user follows, opens an account's home page when a row is
 * tapped, and sends a follow request from a row's button. Pages come from MyFollowedRequest into
 * showFollowed or showError. Follow replies come from CommunityInteractionPresenter into
 * onConcern, which updates the row saved in clickPosition. refreshData, loadNextPage and showError
 * share start, page and limit: a refresh from onCreate, pull-to-refresh or retry resets them to
 * the first page, load-more advances them, and an error steps page back by one. On every
 * successful reply the ViewSwitcher moves to child 1, while LoadingView carries the empty, error
 * and loading states.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.crowd.callback.FollowedView;
import app.crowd.callback.InteractionCallback;
import app.presenter.CommunityInteractionPresenter;
import app.presenter.MyFollowedRequest;
import app.util.DensityUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.FollowedListAdapter;
import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;
import com.belledor.xyboke.bean.MyFollowedListBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyFollowedActivity extends BaseActivity implements FollowedView, TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener,InteractionCallback {

    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;
    public FollowedListAdapter followedListAdapter;
    public CommunityInteractionPresenter communtityInterationManagerPresenter;
    public MyFollowedRequest myFollowedPresenterImpl;
    /**
     * Set when a row's follow button is tapped; read by onConcern to know which row the reply
     * belongs to.
     */
    public int clickPosition;
    /**
     * Filled page by page alongside the adapter and emptied on refresh; the row-tap handler reads
     * user ids from it.
     */
    public List<MyFollowedListBean.BodyBean.ListBean> listBeanList = new ArrayList<>();
    public String targetUid;
    /**
     * limit is the page size, start is the item offset of the page requested, and page is its
     * 1-based number.
     */
    public int limit = 10;
    public int start = 0;
    public int page = 1;
    @Override
    public void onConcern(InteractionConcernData interationlike) {
        // On code 0, the tag in the reply is stored as the row's follow state and the list is
        // redrawn; otherwise the server message is shown as a toast.
        if (interationlike.getReturncode()==0){
            boolean conditions=interationlike.getBody().isTag();
            followedListAdapter.getItem(clickPosition).setUserIsConcern(conditions);
            followedListAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.showToast(context,interationlike.getMessage());
        }
    }

    @Override
    public void onLike(InteractionLikeData interationlike) {

    }
    @Override
    public void showFollowed(MyFollowedListBean followedList) {
        if (followedList.getReturncode() == 0) {
            viewSwitcher.setDisplayedChild(1);
            MyFollowedListBean.BodyBean body = followedList.getBody();
            if (body == null) {
                return;
            }
            List<MyFollowedListBean.BodyBean.ListBean> list = body.getList();
            // Each page is added to listBeanList before the empty check, so it stays in step with
            // the rows added to the adapter.
            listBeanList.addAll(list);
            if (!list.isEmpty()) {
                followedListAdapter.loadMoreComplete();
                followedListAdapter.addData(list);
                viewSwitcher.setDisplayedChild(1);
            } else {
                // "Empty" is shown only when nothing came back on the first page; an empty later
                // page only ends load-more.
                if (body.isIsFirstPage() || page == 1) {
                    mLoadView.updateState(LoadingView.State.empty);
                }
                followedListAdapter.loadMoreEnd();
            }
            // Even a page with rows ends load-more when the server marks it as the last page.
            if (body.isIsLastPage()) {
                followedListAdapter.loadMoreEnd();
            }

        } else {
            // The return code is passed as text, but showError does not read its argument; it only
            // rolls back paging and shows the error state.
            showError(String.valueOf(followedList.getReturncode()));
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Roll back the page advanced by the failed request
        if (page > 1) {
            // Example: if the request for page 2 (start 10) fails, page returns to 1, so the next
            // load-more asks for start 10 again.
            page--;
        }
        followedListAdapter.loadMoreFail();
        mLoadView.updateState(LoadingView.State.error);
    }

    @Override
    public void onRetry() {
        mLoadView.updateState(LoadingView.State.ing);
        // Retry goes back to the first page and clears rows already loaded.
        refreshData();
    }

    @Override
    public void onLeftClick() {
            finish();
    }

    @Override
    public void onRightClick() {

    }
    public final void initRecyclerView() {
        followedListAdapter = new FollowedListAdapter(this);

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(context);
        wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDivider(
                context, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(context, 10), context.getResources().getColor(R.color.color_order_buttom_values)));

        recyclerView.setAdapter(followedListAdapter);

        followedListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(MyFollowedActivity.this,UserHomePageActivity.class);
                intent.putExtra("userName",followedListAdapter.getItem(position).getUserName());
                // The id is taken from listBeanList at the adapter position; both are cleared
                // together on refresh and get the same pages appended.
                intent.putExtra("userId",listBeanList.get(position).getUserId());
                startActivity(intent);
            }
        });

        followedListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // Saved so that onConcern, which receives only the reply, knows which row
                        // to update.
                        clickPosition = position;
                        final String userId = followedListAdapter.getItem(position).getUserId();
                            communtityInterationManagerPresenter.concernUser(uid, userId);
                        break;
                }
            }
        });

        // Attached to recyclerView so that scrolling near the end of the list calls loadNextPage.
        followedListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
                // The spinner is turned off as soon as the request starts, not when its reply
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    public final void refreshData() {
        // The check allows refreshData to run before initRecyclerView has created the adapter.
        if (followedListAdapter != null) {
            followedListAdapter.setNewData(null);
        }
        listBeanList.clear();
        page = 1;
        start = 0;
        // Page one always starts at offset 0 with the same page size and target user as later
        // pages.
        myFollowedPresenterImpl.fetchMyFollowedList(uid, token, start, limit, targetUid);
    }

    public final void loadNextPage() {
        // Offset of the next page, then advance the page counter
        this.start = page * limit;
        // Example with limit 10: page 1 leads to start 10 and page 2, then start 20 and page 3.
        this.page = page + 1;
        myFollowedPresenterImpl.fetchMyFollowedList(uid, token, start, limit, targetUid);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followed_list);
        ButterKnife.bind(this);
        // Chooses whose followed accounts are listed; it is null when the intent lacks the extra.
        targetUid = getIntent().getStringExtra("targetUid");
        // Both presenters are created before initRecyclerView and refreshData, whose callbacks and
        // first request use them.
        myFollowedPresenterImpl = new MyFollowedRequest(this, this);
        communtityInterationManagerPresenter = new CommunityInteractionPresenter(context,this);
        mLoadView.setOnRetryListener(this);
        topbar.setClickListener(this);
        initRecyclerView();
        refreshData();
    }
}
