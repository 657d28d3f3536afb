/*
 * Shows the comments on one news item in a paged, pull-to-refresh list and lets the user post a
 * new comment. onCreate binds the views, reads newsID and title from the intent, builds the list
 * and the presenter, then requests the first page. Later pages are requested by a scroll listener
 * when the end of the list comes into view. Refresh, retry and a successful post all restart from
 * page 1 through reloadComments. Presenter results come back through onNewsComment,
 * onNewsCommentBind and showError, which add to commentBeanList, switch the ViewSwitcher between
 * the loading view (child 0) and the list (child 1), and re-enable the send icon.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.NewsCommentCallback;
import app.presenter.NewsCommentPresenter;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.NewsCommentAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.NewsCommentBean;
import com.belledor.xyboke.bean.NewsCommentData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentActivity extends BaseActivity implements LoadingView.LoadingRetryListener, NewsCommentCallback, TopBarView.TopBarClickListener {

    @BindView(R.id.commentEditText)
    public EditText commentEditText;
    @BindView(R.id.comment_Icon)
    public ImageView commentIcon;
    @BindView(R.id.bottom_Layout)
    public RelativeLayout bottomLayout;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.topbar)
    public TopBarView topbar;

    public long newsID;

    public List<NewsCommentBean> commentBeanList = new ArrayList<>();
    public Context mContext;
    public NewsCommentAdapter newsCommentAdapter;
    public RecyclerView.OnScrollListener loadingMoreListener;
    public WrapContentLinearLayoutManager mLayoutManager;
    public int start = 0;
    public int limit = 10;
    public int page = 1;



    /**
     * Blocks scroll-driven requests while one is pending. It is set before each request and
     * cleared only when a non-empty page arrives.
     */
    public boolean isLoading;
    public NewsCommentPresenter newsCommentPresenter;
    public Unbinder unbinder;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_comment_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mLoadView.setOnRetryListener(this);
        // newsID is 0 when the intent carries no such extra.
        newsID = getIntent().getLongExtra("newsID",0);
        title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
        topbar.setClickListener(this);
        setupRecyclerView();
        newsCommentPresenter = new NewsCommentPresenter(mContext, this);
        //加载评论
        reloadComments();
        commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                // Submits on the keyboard's Done action or on an Enter key event. Returning false
                // leaves the editor's default handling in place.
                if (i == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    submitComment();
                }
                return false;
            }

        });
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
                // Only downward scrolling can trigger loading more.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    LogUtil.logError("visibleItemCount="+visibleItemCount+"pastVisiblesItems="+pastVisiblesItems+"totalItemCount="+totalItemCount);
                    if (!isLoading) {
                        // The end is reached when the first visible position plus the visible
                        // count reaches the total. For example, with 10 items, first visible 4 and
                        // 6 visible, 4 + 6 >= 10 triggers a request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = true;
                            // start is computed before page is incremented. With limit 10, the
                            // first extra request uses start 10 and page becomes 2; the next uses
                            // start 20.
                            start = limit * page;
                            page++;
                            //加载新数据
                            newsCommentPresenter.getNewsComments(uid, token, newsID, start, limit);
                        }
                    }
                }
            }
        };
        newsCommentAdapter = new NewsCommentAdapter(mContext);
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setNestedScrollingEnabled(false);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        // The divider's thickness comes from the y3 dimension and its colour from a colour
        // resource.
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) (mContext.getResources().getDimension(R.dimen.y3)), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(newsCommentAdapter);
        contentRecyclerView.addOnScrollListener(loadingMoreListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                reloadComments();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
    }

    /**
     * Clearing the list makes the next results replace the old ones instead of adding to them.
     * Setting isLoading stops scrolling from requesting a page until the first page arrives. The
     * adapter is not updated here; the visible list changes only in onNewsComment.
     */
    public final void reloadComments() {
        commentBeanList.clear();
        isLoading = true;
        page = 1;
        start = 0;
        LogUtil.logError("start="+start);
        LogUtil.logError("limit="+limit);
        newsCommentPresenter.getNewsComments(uid, token, newsID, start, limit);
    }

    @OnClick({R.id.backImage, R.id.comment_Icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                this.finish();
                break;
            case R.id.comment_Icon:
                submitComment();
                // an empty comment is never sent, so no callback would make the icon clickable again
                if (!TextUtils.isEmpty(commentEditText.getText().toString().trim())) {
                    commentIcon.setClickable(false);
                }
                CommonUtils.hideKeyboard(mContext,commentEditText);
                break;
            default:
                break;
        }
    }

    public final void submitComment() {
        // The text is trimmed, so a comment made only of spaces counts as empty and is not sent.
        String comment = commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        newsCommentPresenter.sendNewsComment(uid, token,newsID, comment);
    }

    @Override
    public void onNewsComment(NewsCommentData newscomment) {
        // The refresh spinner stops on every response. A null body or a nonzero return code leaves
        // the list and the switcher as they were.
        swipeRefreshLayout.setRefreshing(false);
        if (newscomment != null && newscomment.getReturncode() == 0) {
            List<NewsCommentBean> list = newscomment.getBody();
            // An empty page leaves isLoading true, so scrolling requests nothing more until the
            // next reload.
            if (list != null && list.size() > 0) {
                isLoading = false;
                LogUtil.logError("getTaskList list=" + list.size());
                commentBeanList.addAll(list);
            }
            if (commentBeanList.size() > 0) {
                // The adapter is given the same accumulated list each time. The list becomes
                // visible only when it holds at least one comment; otherwise the loading view
                // shows its empty state.
                newsCommentAdapter.setData(commentBeanList);
                mViewSwitcher.setDisplayedChild(1);
            }else {
                mViewSwitcher.setDisplayedChild(0);
                mLoadView.updateState(LoadingView.State.empty);
            }

        }
    }

    @Override
    public void onNewsCommentBind(BindData comment) {
        // The icon is re-enabled before the result is checked, so it comes back after failure too.
        // On success the list reloads from page 1 and the input is cleared.
        commentIcon.setClickable(true);
        if (comment != null && comment != null) {
            if (comment.getReturncode() != 0) {
                CommonUtils.showShortToast(mContext, getString(R.string.comment_submit_fail));

            } else {
                //评论提交成功刷新评论
                CommonUtils.showShortToast(mContext, getString(R.string.comment_submit_success));
                reloadComments();
                commentEditText.setText("");
            }
        }
    }


    @Override
    public void showError(String error) {
        // Each view is null-checked because unbind in onDestroy nulls these fields. isLoading is
        // left unchanged, so scroll loading stays blocked until a retry or refresh.
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
        if (commentIcon != null) {
            commentIcon.setClickable(true);
        }
    }

    @Override
    public void onRetry() {
        // Shows the loading state first, then requests page 1 again.
        if (mLoadView!= null) {
            mLoadView.updateState(LoadingView.State.ing);
        }

        reloadComments();
    }

    @Override
    public void onDestroy() {
        // Unbinding happens before the superclass teardown and must run only once, because a
        // second unbind throws.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onLeftClick() {
        // The top bar's left button closes the screen, the same as the back image.
        finish();
    }
}
