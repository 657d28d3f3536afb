/*
 * Shows a paged list of a user's fans, opens a fan's home page when a row is tapped, and sends a
 * follow request from a row's button. onCreate binds views, creates a FansPresenter for the list
 * and a CommunityInteractionPresenter for follow actions, sets up the list, and then calls
 * refreshData. The presenter answers through showFans or showError, and follow replies arrive at
 * onConcern. start, page and limit form paging state shared by refreshData, loadNextPage and
 * showError: a refresh resets them, each load-more advances them, and a failure steps page back.
 * LoadingView shows the empty and error states, and its retry button restarts from page one.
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

import app.crowd.callback.FansView;
import app.crowd.callback.InteractionCallback;
import app.presenter.CommunityInteractionPresenter;
import app.presenter.FansPresenter;
import app.util.DensityUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.FansListAdapter;
import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;
import com.belledor.xyboke.bean.MyFansListBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends BaseActivity implements FansView, TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener, InteractionCallback {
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

    public FansListAdapter fansListAdapter;
    public CommunityInteractionPresenter communtityInterationManagerPresenter;
    public FansPresenter iMyFansPresenterImpl;
    /**
     * Row whose follow button was tapped last; onConcern updates whichever row this holds when the
     * reply arrives.
     */
    public int clickPosition;
    /**
     * Every page received since the last refresh; refreshData clears it.
     */
    public List<MyFansListBean.BodyBean.ListBean> listBeanList = new ArrayList<>();
    public String targetUid;
    /**
     * limit is the page size, start is the item offset sent with a request, and page is the
     * 1-based number of the page last requested.
     */
    public int limit = 10;
    public int start = 0;
    public int page = 1;

    @Override
    public void onConcern(InteractionConcernData interationlike) {
        // Return code 0 means success; the reply's tag becomes that row's follow state, and the
        // whole list is redrawn.
        if (interationlike.getReturncode() == 0) {
            boolean conditions = interationlike.getBody().isTag();
            fansListAdapter.getItem(clickPosition).setUserIsConcern(conditions);
            fansListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(context, interationlike.getMessage());
        }
    }

    @Override
    public void onLike(InteractionLikeData interationlike) {

    }

    @Override
    public void showFans(MyFansListBean response) {
        if (response.getReturncode() == 0) {
            // The switcher moves to child 1 on any successful reply, before the code knows whether
            // the page has rows.
            viewSwitcher.setDisplayedChild(1);
            MyFansListBean.BodyBean body = response.getBody();
            if (body == null) {
                return;
            }
            List<MyFansListBean.BodyBean.ListBean> list = body.getList();
            listBeanList.addAll(list);
            if (!list.isEmpty()) {
                fansListAdapter.loadMoreComplete();
                fansListAdapter.addData(list);
                viewSwitcher.setDisplayedChild(1);
            } else {
                // An empty page counts as "no fans" only on the first page, judged by the server
                // flag or by page being 1; later empty pages only stop load-more.
                if (body.isIsFirstPage() || page == 1) {
                    mLoadView.updateState(LoadingView.State.empty);
                }
                fansListAdapter.loadMoreEnd();
            }
            // The server's last-page flag stops further load-more even when this page did contain
            // rows.
            if (body.isIsLastPage()) {
                fansListAdapter.loadMoreEnd();
            }

        } else {
            showError(null);
        }
    }

    @Override
    public void showError(String response) {
        // Roll back the page advanced by the failed request
        if (page > 1) {
            // Example: a failed request for page 3 leaves page at 2, so the next loadNextPage
            // computes start 2*10=20 and page 3 again, repeating the same request. On page 1
            // nothing changes.
            page--;
        }
        fansListAdapter.loadMoreFail();
        mLoadView.updateState(LoadingView.State.error);
    }

    @Override
    public void onRetry() {
        // Retry restarts from the first page rather than re-requesting only the page that failed.
        mLoadView.updateState(LoadingView.State.ing);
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
        fansListAdapter = new FansListAdapter(this);

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(context);
        wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewDivider(
                context, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(context, 10),
                context.getResources().getColor(R.color.color_order_buttom_values)));

        recyclerView.setAdapter(fansListAdapter);

        fansListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyFansActivity.this, UserHomePageActivity.class);
                // Name and id are read from the adapter's item at the tapped position and passed
                // to the home page screen.
                intent.putExtra("userName", fansListAdapter.getItem(position).getUserName());
                intent.putExtra("userId", fansListAdapter.getItem(position).getUserId());
                startActivity(intent);
            }
        });

        fansListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // The row is saved before the request so that onConcern can update it; the
                        // request pairs the viewer's uid with the id of the fan in that row.
                        clickPosition = position;
                        final String userId = fansListAdapter.getItem(position).getUserId();
                        communtityInterationManagerPresenter.concernUser(uid, userId);
                        break;
                }
            }
        });

        // Passing recyclerView ties the load-more trigger to scrolling this list; each trigger
        // fetches the next page.
        fansListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);
    }

    public final void refreshData() {
        if (fansListAdapter != null) {
            // Setting null empties the adapter, so page one is not appended after stale rows; the
            // null check covers calls made before initRecyclerView.
            fansListAdapter.setNewData(null);
        }
        listBeanList.clear();
        page = 1;
        start = 0;
        iMyFansPresenterImpl.loadFans(uid, token, start, limit, targetUid);
    }

    public final void loadNextPage() {
        // Offset of the next page, then advance the page counter
        this.start = page * limit;
        // With limit 10: starting at page 1 gives start 10 and page 2, and the next call gives
        // start 20 and page 3.
        this.page = page + 1;
        iMyFansPresenterImpl.loadFans(uid, token, start, limit, targetUid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followed_list);
        ButterKnife.bind(this);
        // Sent with every page request; it is null if the intent has no such extra.
        targetUid = getIntent().getStringExtra("targetUid");
        // The presenters and listeners must exist before initRecyclerView and refreshData, because
        // the first request and the row callbacks use them.
        iMyFansPresenterImpl = new FansPresenter(this, this);
        communtityInterationManagerPresenter = new CommunityInteractionPresenter(context, this);
        mLoadView.setOnRetryListener(this);
        topbar.setClickListener(this);
        topbar.setTitle(getString(R.string.title_his_fans));
        initRecyclerView();
        refreshData();
    }
}
