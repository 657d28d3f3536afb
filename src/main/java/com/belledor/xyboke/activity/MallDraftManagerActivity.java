/*
 * Lists the user's article drafts in a pull-to-refresh list that loads ten at a time, opens a
 * draft for editing on tap, and deletes a draft from a child-view click. onCreate sizes the
 * status-bar placeholder, sets up the toolbar and list, creates the two presenters and then calls
 * refreshDrafts. Draft responses arrive in showDraft or showError, and deletions report back
 * through onBaseResult. start and page are shared by refreshDrafts, loadMoreDrafts and
 * failLoadMore, and the rows the adapter holds decide the next offset.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.we.swipe.helper.WeSwipe;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.presenter.ArticleDraftLoader;
import app.presenter.DeleteArticlePresenter;
import app.crowd.callback.BaseDataCallback;
import app.crowd.callback.DraftView;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallDraftItemAdapter;
import com.belledor.xyboke.bean.ArticleDraftData;
import com.belledor.xyboke.bean.ArticleListBean;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MallDraftManagerActivity extends BaseActivity implements DraftView, BaseDataCallback {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.topbar)
    public Toolbar toolbar;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Offset, page size and count of pages requested; start is recomputed from the adapter before
     * each further page.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;

    /**
     * Ids for the delete request; deleteDraft replaces it with a one-item list on each call.
     */
    public List<String> deleteIDList = new ArrayList<>();

    /**
     * RecyclerView加载
     */
    public MallDraftItemAdapter mallDraftItemAdapter;

    /**
     * 获取我的文章列表
     */
    public ArticleDraftLoader articleDraftListManagerPresenter;

    public DeleteArticlePresenter deleteArticlePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_draft_manager_layout);
        ButterKnife.bind(this);

        // Needs the bound view, so it follows ButterKnife.bind.
        adjustPlaceholderHeight();

        setupToolbar();

        initRecyclerView();

        articleDraftListManagerPresenter = new ArticleDraftLoader(context, this);
        deleteArticlePresenter = new DeleteArticlePresenter(context, this);

        // Must follow presenter creation, since refreshDrafts calls the draft loader.
        refreshDrafts();
    }

    @Override
    public void showDraft(ArticleDraftData articleDraftData) {
        // The spinner stops on every response, success or not.
        swipeRefreshLayout.setRefreshing(false);

        if (articleDraftData.getReturncode() != 0) {
            ToastUtils.showToast(context, articleDraftData.getMessage());
            failLoadMore();
        } else {
            ArticleDraftData.BodyBean body = articleDraftData.getBody();
            if (body != null && body.getList() != null && body.getList().size() > 0) {
                mallDraftItemAdapter.addData(body.getList());

                // A non-empty page ends load-more only when the body marks it as the last page.
                if (body.isLastPage()) {
                    mallDraftItemAdapter.loadMoreEnd();
                } else {
                    mallDraftItemAdapter.loadMoreComplete();
                }
            } else {
                // An empty list, on the first page or a later one, sets the empty view and ends
                // load-more.
                View emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null);
                mallDraftItemAdapter.setEmptyView(emptyView);
                mallDraftItemAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(String s) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        failLoadMore();
    }

    private void failLoadMore() {
        // Only an in-flight load-more is undone: page steps back to cancel the increment from
        // loadMoreDrafts, and the adapter shows its retry state. A failed refresh changes nothing
        // here.
        if (mallDraftItemAdapter.isLoading()) {
            page--;
            mallDraftItemAdapter.loadMoreFail();
        }
    }

    /**
     * 删除草稿
     */
    public final void deleteDraft(String id) {
        // A fresh list on each call, so the request carries only this id.
        deleteIDList = new ArrayList<>();
        deleteIDList.add(id);
        deleteArticlePresenter.deleteArticles(uid, deleteIDList);
    }

    @Override
    public void onBaseResult(BaseData baseData) {
        // A nonzero code shows the body as text; the row removed before the request is not put
        // back here.
        if (baseData.getReturncode() != 0) {
            ToastUtils.showToast(context, (String) baseData.getBody());
        }
    }

    public final void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDrafts();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);

        mallDraftItemAdapter = new MallDraftItemAdapter();
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(linearLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(context, 10), context.getResources().getColor(R.color.transparent)));
        contentRecyclerView.setAdapter(mallDraftItemAdapter);

        mallDraftItemAdapter.setOnItemClickListener(new MallDraftItemAdapter.DraftItemClickListener() {
            @Override
            public void onItemClick(ArticleListBean articleListBean) {
                //进入草稿编辑。草稿没有详情页
                LogUtil.logError("--setOnItemClickListener" + view.getId());
                Intent intent = new Intent(context, MallPublicArticleActivity.class);
                intent.putExtra("articleID", articleListBean.getId());
                intent.putExtra("isArticleDetail", false);//代表是自己的文章编辑
                startActivity(intent);
            }
        });

        mallDraftItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreDrafts();
            }
        }, contentRecyclerView);

        mallDraftItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //删除草稿
                String id = mallDraftItemAdapter.getItem(position).getId();
                // The row leaves the list before the server answers.
                mallDraftItemAdapter.remove(position);
                deleteDraft(id);
            }
        });

        WeSwipe.attach(contentRecyclerView).setType(2);
    }

    public final void loadMoreDrafts() {
        // The next page starts after the rows held, so a deleted draft shifts no other draft past
        // it. page counts the pages asked for.
        start = mallDraftItemAdapter.getData().size();
        page++;
        articleDraftListManagerPresenter.loadArticleDrafts(uid, start, limit);
    }

    public final void adjustPlaceholderHeight() {
        // The placeholder's height is set to the status bar height, so the content below it starts
        // under the status bar.
        int statusHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        viewParams.height = statusHeight;
        view.setLayoutParams(viewParams);
    }

    /**
     * 设置导航
     */
    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar's action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //决定左上角的图标是否可以点击
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.back);// 设置返回键图标
        // Tapping the navigation icon closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 重新加载草稿
     */
    public final void refreshDrafts() {
        // The null check allows a call before initRecyclerView; in onCreate the adapter already
        // exists.
        if (mallDraftItemAdapter != null) {
            mallDraftItemAdapter.setNewData(null);
        }
        start = 0;
        page = 1;
        // Offset 0 is passed directly, matching the start just reset.
        articleDraftListManagerPresenter.loadArticleDrafts(uid, 0, limit);
    }
}
