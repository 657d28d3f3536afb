/*
 * Shows one user's home page: a profile header with counts, then a paged list of that user's
 * articles with like, follow, comment, edit and delete actions. onCreate reads userId and userName
 * from the Intent, creates presenters that report back through the callback interfaces, builds the
 * adapter and header, and calls loadData, which clears the list and requests user info and the
 * first page. onUserInfo adds the headers and fills the counts, and onCommunityList appends rows.
 * Paging lives in page, start and limit: loadNextPage advances them, and a failure steps page
 * back. When userId equals the logged-in uid, the page shows an add button and a draft header;
 * otherwise the top bar gets a chat button.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.widget.dialog.CommonDialog;
import app.presenter.CommunityInteractionPresenter;
import app.presenter.DeleteArticlePresenter;
import app.presenter.HomepagePresenter;
import app.crowd.callback.BaseDataCallback;
import app.crowd.callback.CommunityUserCallback;
import app.crowd.callback.InteractionCallback;
import app.util.ImageLoader2;
import app.util.ToastUtils;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.UserHomepageAdapter;
import com.belledor.xyboke.bean.ArticleListBean;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.CommunityListBean;
import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;
import com.belledor.xyboke.bean.TygUserInfoBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.joooonho.SelectableRoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter callback interfaces so network results arrive straight in this
 * activity, plus the top-bar and loading-view retry listeners.
 */
public class UserHomePageActivity extends BaseActivity implements CommunityUserCallback, TopBarView.TopBarClickListener,
        LoadingView.LoadingRetryListener, InteractionCallback, BaseDataCallback {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_add_theme)
    TextView tvAddTheme;
    private HomepagePresenter homepagePresenterImpl;
    private String userId;
    private String userName;

    private UserHomepageAdapter userHomepageAdapter;
    /**
     * Profile header inflated once in initAdapterAndListeners and re-added in onUserInfo after
     * loadData removes all headers.
     */
    private View view;
    private SelectableRoundedImageView ivPhoto;
    private TextView tvUserName;
    private TextView tvArticleNum;
    private TextView tvFollowNum;
    private TextView tvFansNum;
    private TextView tvVisitNum;
    private LinearLayout llFollowed;
    private LinearLayout llFans;
    /**
     * limit is the page size, start the offset sent with the list request, and page the 1-based
     * number of the last page requested; after the first page, loadNextPage sets start = 1 * 10 =
     * 10 and page = 2.
     */
    private int limit = 10;
    private int start = 0;
    private int page = 1;
    private CommunityInteractionPresenter communtityInterationManagerPresenter;
    /**
     * Adapter position of the most recent like or follow tap; onLike and onConcern update the row
     * at this position, so only the latest tap is remembered.
     */
    private int clickPosition;
    /**
     * Cleared and refilled with a single article id before each delete request.
     */
    private List<String> deleteIDList = new ArrayList<>();
    private DeleteArticlePresenter deleteArticlePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_homepage);
        // Binding must come before any use of the bound views below, starting with mLoadView.
        ButterKnife.bind(this);
        mLoadView.setOnRetryListener(this);
        // userId must be present in the Intent, because initView and onUserInfo call equals on it.
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
        topbar.setTitle(userName + getString(R.string.title_homepage));
        topbar.setClickListener(this);
        homepagePresenterImpl = new HomepagePresenter(this, this);
        communtityInterationManagerPresenter = new CommunityInteractionPresenter(context, this);
        deleteArticlePresenter = new DeleteArticlePresenter(this, this);
        // Order matters: initView and initAdapterAndListeners create the adapter and header views
        // that loadData and every callback use.
        initView();
        initAdapterAndListeners();
        loadData();
    }

    @Override
    public void onCommunityList(CommunityListBean bean) {
        // A return code of 0 is success; rows are appended rather than replaced because loadData
        // has already emptied the adapter for a fresh load.
        if (bean.getReturncode() == 0) {
            viewSwitcher.setDisplayedChild(1);
            CommunityListBean.BodyBean body = bean.getBody();
            if (body == null)
                return;
            List<ArticleListBean> list = body.getList();
            if (!list.isEmpty()) {
                userHomepageAdapter.addData(list);
                userHomepageAdapter.notifyDataSetChanged();
                userHomepageAdapter.loadMoreComplete();
            } else {
                // An empty list ends load-more whether or not it is the first page.
                if (body.isIsFirstPage())
                    userHomepageAdapter.loadMoreEnd();
                else
                    userHomepageAdapter.loadMoreEnd();

            }
            // Even a non-empty last page ends load-more, so no request is made beyond it.
            if (body.isIsLastPage()) {
                userHomepageAdapter.loadMoreEnd();
            }
        } else if (userHomepageAdapter.isLoading()) {
            page--;
            userHomepageAdapter.loadMoreFail();
        }

    }

    @Override
    public void onConcern(InteractionConcernData data) {
        // On failure the server message is shown; on success the returned tag becomes the follow
        // state of the row at clickPosition.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            boolean tag = data.getBody().isTag();
            userHomepageAdapter.getItem(clickPosition).setUserIsConcern(tag);
            userHomepageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLike(InteractionLikeData data) {
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            // tag sets the row's liked state and isLike its like value, both read from the same
            // response body.
            boolean tag = data.getBody().isTag();
            userHomepageAdapter.getItem(clickPosition).setUserIsLike(tag);
            userHomepageAdapter.getItem(clickPosition).setLike(data.getBody().isLike());
            userHomepageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserInfo(TygUserInfoBean tygUserInfoBean) {
        // Headers are added only on success, after loadData removed them: first the profile
        // header, then for the owner a second header that opens the draft manager.
        if (tygUserInfoBean.getReturncode() == 0) {
            userHomepageAdapter.addHeaderView(view);
            if (userId.equals(uid)) {
                tvAddTheme.setVisibility(View.VISIBLE);
                // This local view shadows the profile header field and is a separate header for
                // the page owner.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_homepage_head2, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UserHomePageActivity.this, MallDraftManagerActivity.class);
                        startActivity(intent);
                    }
                });
                userHomepageAdapter.addHeaderView(view);
            }
            // The header text views were found in initAdapterAndListeners, so they are ready
            // before any user info arrives.
            tvUserName.setText(tygUserInfoBean.getBody().getUserName());
            tvArticleNum.setText(String.valueOf(tygUserInfoBean.getBody().getTotalArticle()));
            tvFollowNum.setText(String.valueOf(tygUserInfoBean.getBody().getTotalConcern()));
            tvFansNum.setText(String.valueOf(tygUserInfoBean.getBody().getUserConcern()));
            tvVisitNum.setText(String.valueOf(tygUserInfoBean.getBody().getUserView()));
            ImageLoader2.displayUrlWithDefault(UserHomePageActivity.this, tygUserInfoBean.getBody().getUserIcon(), ivPhoto);

        }

    }

    @Override
    public void showError(String error) {
        //加载失败
        if (page > 1)
            page--;
        userHomepageAdapter.loadMoreFail();
        mLoadView.updateState(LoadingView.State.error);
    }

    @Override
    public void onBaseResult(BaseData data) {
        // On failure the body is cast to String and shown as the message; on success the whole
        // list reloads from the first page.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, (String) data.getBody());
        } else {
            loadData();
        }
    }

    @Override
    public void onRetry() {
        // The loading view switches to its in-progress state before the full reload starts.
        mLoadView.updateState(LoadingView.State.ing);
        loadData();
    }

    @Override
    public void onBackClicked() {
        finish();
    }


    private void initView() {
        // The owner gets a "my homepage" title that replaces the one set in onCreate; anyone else
        // gets a chat icon on the right of the top bar, which leads to onChatClicked.
        if (userId.equals(uid)) {
            topbar.setTitle("我的" + getString(R.string.title_homepage));
        } else {
            topbar.setRightView(R.drawable.chat_message_icon);
        }
    }

    @Override
    public void onChatClicked() {
        // Opens a private RongIM conversation with the viewed user, using userId as the target and
        // userName as the title.
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, userId, userName);
    }

    /**
     * 添加监听事件
     */
    private void initAdapterAndListeners() {
        userHomepageAdapter = new UserHomepageAdapter(userId, uid);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The divider's thickness comes from the y2 dimension and its color from a color resource.
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, (int) context.getResources().getDimension(R.dimen.y2), context.getResources().getColor(R.color.color_order_buttom_values)));
        recyclerView.setAdapter(userHomepageAdapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // release playback when the item holding the current video is detached
                Jzvd jzvd = (Jzvd) view.findViewById(R.id.detail_player);
                // Playback is released only when the detached row's player holds the current
                // video's URL and that player's screen value is not 1.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        // Inflated with no parent; its child views are kept in fields so onUserInfo can fill them
        // each time the user info loads.
        view = LayoutInflater.from(context).inflate(R.layout.layout_homepage_head, null);
        ivPhoto = view.findViewById(R.id.iv_photo);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvArticleNum = view.findViewById(R.id.tv_article_num);
        tvFollowNum = view.findViewById(R.id.tv_follow_num);
        tvFansNum = view.findViewById(R.id.tv_fans_num);
        tvVisitNum = view.findViewById(R.id.tv_visit_num);
        llFollowed = view.findViewById(R.id.ll_followed);
        llFans = view.findViewById(R.id.ll_fans);
        llFollowed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyFollowedActivity.class);
                // targetUid is the viewed user's id, not the logged-in uid, so the followed and
                // fans lists belong to the page owner.
                intent.putExtra("targetUid", getUserId(UserHomePageActivity.this));
                startActivity(intent);
            }
        });
        llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyFansActivity.class);
                intent.putExtra("targetUid", getUserId(UserHomePageActivity.this));
                startActivity(intent);
            }
        });
        //文章列表点击事件
        userHomepageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ArticleDetailsActivity.class);
                // The article id is read from the adapter at the tapped position, which for this
                // listener counts only data rows.
                intent.putExtra("articleId", getHomepageAdapter(UserHomePageActivity.this).getItem(position).getId());
                startActivity(intent);
            }
        });
        //上拉加载
        userHomepageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Triggered by the adapter near the list end; loadNextPage advances the offset
                // before requesting.
                loadNextPage();
            }
        }, recyclerView);
        userHomepageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.ll_like:
                        // Like and follow store the position for their callbacks and return early,
                        // because they send a request instead of opening a screen.
                        clickPosition = position;
                        String articleId = getHomepageAdapter(UserHomePageActivity.this).getItem(position).getId();
                        getCommunityInteractionPresenter(UserHomePageActivity.this).likeItem(uid, articleId);
                        return;
                    case R.id.ll_comment:
                        intent = new Intent(UserHomePageActivity.this, ArticleDetailsActivity.class);
                        intent.putExtra("articleId", getHomepageAdapter(UserHomePageActivity.this).getItem(position).getId());
                        break;
                    case R.id.tv_attention:
                        clickPosition = position;
                        String targetUserID = getHomepageAdapter(UserHomePageActivity.this).getItem(position).getUserId();
                        getCommunityInteractionPresenter(UserHomePageActivity.this).concernUser(uid, targetUserID);
                        return;
                    case R.id.iv_delete: {
                        CommonDialog.DialogBuilder dialogBuilder = new CommonDialog.DialogBuilder(context);
                        dialogBuilder.customView(R.layout.dialog_save_draft_layout, false);
                        dialogBuilder.backgroundColor(getResources().getColor(R.color.transparent));
                        // The dialog cannot be cancelled, so only the cancel or confirm button
                        // closes it.
                        dialogBuilder.cancelable(false);
                        final CommonDialog dialog = dialogBuilder.show();
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                        View dialogView = dialog.getCustomView();
                        TextView contentText = dialogView.findViewById(R.id.contentText);
                        contentText.setText("确认要删除改文章吗？");
                        Button btnCancel = (Button) dialogView.findViewById(R.id.cancelBtn);
                        btnCancel.setText(R.string.cancel);
                        Button btnConfirm = (Button) dialogView.findViewById(R.id.okBtn);
                        btnConfirm.setText(R.string.text_delete);
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shared list is cleared first so each request carries only
                                // the one article confirmed in this dialog.
                                getDeleteIdList(UserHomePageActivity.this).clear();
                                getDeleteIdList(UserHomePageActivity.this).add(getHomepageAdapter(UserHomePageActivity.this).getItem(position).getId());
                                getDeleteArticlePresenter(UserHomePageActivity.this).deleteArticles(uid, getDeleteIdList(UserHomePageActivity.this));
                                dialog.dismiss();
                            }
                        });
                        return;
                    }
                    case R.id.iv_edit: {
                        // Editing opens the publish screen with the article id under the key
                        // articleID and isArticleDetail set to true.
                        intent = new Intent(context, MallPublicArticleActivity.class);
                        intent.putExtra("articleID", getHomepageAdapter(UserHomePageActivity.this).getItem(position).getId());
                        intent.putExtra("isArticleDetail", true);
                        break;
                    }
                    default:
                        return;
                }
                // Only the comment and edit cases reach this line; each other case returns before
                // it.
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                triggerRefresh(UserHomePageActivity.this);
                // The spinner is hidden at once, so it does not wait for the reload's responses.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Resets to the first page (page 1, start 0) after clearing rows and headers, then sends
        // the user-info and first-page requests together; onUserInfo adds the headers back.
        if (userHomepageAdapter != null) {
            userHomepageAdapter.setNewData(null);
        }
        userHomepageAdapter.removeAllHeaderView();
        page = 1;
        start = 0;
        homepagePresenterImpl.loadTygUserInfo(uid, token, userId);
        homepagePresenterImpl.loadCommunityList(uid, token, userId, start, limit);
        viewSwitcher.setDisplayedChild(1);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // start uses page before it is incremented; with limit 10, page 2 gives start 20 and page
        // becomes 3, the page being requested.
        start = page * limit;
        page++;
        homepagePresenterImpl.loadCommunityList(uid, token, userId, start, limit);
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it handles the back press itself, so the activity is
        // not finished in that case.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All video playback is released whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @OnClick(R.id.tv_add_theme)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_theme:
                startActivity(new Intent(context, MallPublicArticleActivity.class));
                break;
        }
    }

    /**
     * Static accessors that the anonymous listeners use to read this activity's fields and to call
     * loadData through triggerRefresh.
     */
    private static String getUserId(UserHomePageActivity userHomePageActivity) {
        return userHomePageActivity.userId;
    }

    private static UserHomepageAdapter getHomepageAdapter(UserHomePageActivity userHomePageActivity) {
        return userHomePageActivity.userHomepageAdapter;
    }

    private static CommunityInteractionPresenter getCommunityInteractionPresenter(UserHomePageActivity userHomePageActivity) {
        return userHomePageActivity.communtityInterationManagerPresenter;
    }

    private static List getDeleteIdList(UserHomePageActivity userHomePageActivity) {
        return userHomePageActivity.deleteIDList;
    }

    private static DeleteArticlePresenter getDeleteArticlePresenter(UserHomePageActivity userHomePageActivity) {
        return userHomePageActivity.deleteArticlePresenter;
    }

    private static void triggerRefresh(UserHomePageActivity userHomePageActivity) {
        userHomePageActivity.loadData();
    }
}
