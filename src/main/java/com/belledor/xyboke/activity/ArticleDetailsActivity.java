/*
 * Shows one article, chosen by the "articleId" intent extra, with its author, follow state, store
 * rating, images or video, and a paged comment list, and turns taps into follow, like, comment,
 * complaint and navigation requests. onCreate binds the views, creates the two presenters, each
 * given this activity, sets up both lists and then requests the article. Results arrive through
 * the ArticleView and InteractionCallback methods implemented here, which update the views. The
 * shared fields isCommentLike, isReplyLike and commentPosition tell onLike whether a like answer
 * belongs to the article, a comment or that comment's first reply. Comments are refetched from
 * page 1 on every onResume and after each successful send, and later pages are appended on
 * load-more requests.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.ArticleDetailPresenter;
import app.crowd.callback.ArticleView;
import app.presenter.CommunityInteractionPresenter;
import app.crowd.callback.InteractionCallback;
import app.util.DensityUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.ArticleDetailCommentAdapter;
import com.belledor.xyboke.adapter.ArticleDetailImageAdapter;
import com.belledor.xyboke.bean.ArticleDetailBean;
import com.belledor.xyboke.bean.ArticleListBean;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CommentListBean;
import com.belledor.xyboke.bean.ComplaintArticleBean;
import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;
import com.belledor.xyboke.bean.SendCommentBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.SelectZoneTypeView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.belledor.xyboke.view.car.widget.ZQRoundOvalImageView;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 文章详情页面
 */
public class ArticleDetailsActivity extends BaseActivity implements ArticleView, InteractionCallback, SelectZoneTypeView.ZoneSelectionListener, LoadingView.LoadingRetryListener {


    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;
    @BindView(R.id.iv_profile_photo)
    public SelectableRoundedImageView ivProfilePhoto;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_fans_num)
    public TextView tvFansNum;
    @BindView(R.id.tv_visitor_num)
    public TextView tvVisitorNum;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_browser_num)
    public TextView tvBrowserNum;
    @BindView(R.id.ll_browser_num)
    public LinearLayout llBrowserNum;
    @BindView(R.id.tv_attention)
    public TextView tvAttention;
    @BindView(R.id.tv_type_label)
    public TextView tvTypeLabel;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.recyclerView_image)
    public RecyclerView recyclerViewImage;
    @BindView(R.id.iv_like)
    public ImageView ivLike;
    @BindView(R.id.tv_like_num)
    public TextView tvLikeNum;
    @BindView(R.id.ll_like)
    public LinearLayout llLike;
    @BindView(R.id.iv_comment)
    public ImageView ivComment;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.tv_share_num)
    public TextView tvShareNum;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.iv_complain)
    public ImageView ivComplain;
    @BindView(R.id.iv_store_head)
    public ZQRoundOvalImageView ivStoreHead;
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.iv_star_01)
    public ImageView ivStar01;
    @BindView(R.id.iv_star_02)
    public ImageView ivStar02;
    @BindView(R.id.iv_star_03)
    public ImageView ivStar03;
    @BindView(R.id.iv_star_04)
    public ImageView ivStar04;
    @BindView(R.id.iv_star_05)
    public ImageView ivStar05;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.comment_recycler)
    public RecyclerView commentRecycler;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.tv_send_comment)
    public TextView tvSendComment;
    @BindView(R.id.tv_all_comment)
    public TextView tvAllComment;
    @BindView(R.id.tv_no_commnet)
    public TextView tvNoCommnet;
    /**
     * Jzvd video player, made visible only for article types 3 to 7 that come with a video.
     */
    @BindView(R.id.detail_player)
    public JzvdStd detailPlayer;
    @BindView(R.id.ll_store)
    public LinearLayout llStore;
    /**
     * initView fills this with ivStar01 to ivStar05 in order, so index i is star number i + 1.
     */
    public List<ImageView> starList = new ArrayList<>();
    public ArticleDetailPresenter articleDetailsPresenter;
    public SensorManager mSensorManager;
    public Jzvd.JZAutoFullscreenListener mSensorEventListener;
    /**
     * Read once in onCreate from the intent; the article, comment, bind, like and complaint
     * requests all use it.
     */
    public String articleId;
    public ArticleDetailImageAdapter detailImageAdapter;
    public ArticleDetailCommentAdapter commentAdapter;
    /**
     * Set only by a successful showArticleDetail; the click branches, onConcern and onLike read
     * it, so they rely on the article having loaded.
     */
    public ArticleListBean bodyBean;
    public final Timer timer = new Timer();
    /**
     * Created in initView.
     */
    public TimerTask task;
    /**
     * limit is the page size and start the offset passed to getCommentList; page counts from 1, so
     * start = limit * (page - 1), e.g. page 3 gives offset 20.
     */
    public int limit = 10;
    public int start = 0;
    public int page = 1;
    /**
     * The comment adapter's child-click handler sets these flags before calling likeItem, and
     * onLike reads them to route the answer; both are reset after every onLike and in showError.
     */
    public boolean isCommentLike = false;
    public boolean isReplyLike = false;
    /**
     * Adapter position of the comment whose own like, or whose first reply's like, is pending.
     */
    public int commentPosition;
    public int replyPosition;
    public SelectZoneTypeView selectZoneTypeView;
    /**
     * Accumulates comments across pages: refreshComments empties it, and showComments appends each
     * page and hands the whole list to the adapter.
     */
    public List<CommentListBean.BodyBean.ListBean> commentList = new ArrayList<>();
    public CommunityInteractionPresenter communtityInterationManagerPresenter;
    /**
     * Built while the activity is constructed on the main thread, so bindArticle runs there. The
     * message's what value is never checked.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            articleDetailsPresenter.bindArticle(uid, token, articleId);
            super.handleMessage(msg);
        }
    };

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the press is consumed here and the activity is not finished.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up every bound id in this
        // layout and fails if one is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        mLoadView.setOnRetryListener(this);
        articleId = getIntent().getStringExtra("articleId");
        articleDetailsPresenter = new ArticleDetailPresenter(this, this);
        communtityInterationManagerPresenter = new CommunityInteractionPresenter(this, this);
        // initRecyclerViews creates the image adapter. It must exist before loadArticle, because
        // its response may fill the adapter.
        initView();
        initRecyclerViews();
        loadArticle();

        // The sensor manager and the Jzvd auto-fullscreen listener are created only here; onResume
        // registers the listener for the accelerometer and onPause unregisters it.
        mSensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
    }

    @Override
    public void onDestroy() {
        // Removes a pending delayed bindArticle so it cannot run after the activity is destroyed.
        messageHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
        mSensorManager.unregisterListener(mSensorEventListener);
        JZUtils.clearSavedProgress(this, null);
        // Jzvd pauses the active player here and resumes it through goOnPlayOnResume in onResume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so comments are
        // reloaded from page 1 whenever the screen returns, e.g. after ReplyListActivity.
        refreshComments();
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void showArticleBind(BindData bindData) {

    }

    @Override
    public void showArticleDetail(ArticleDetailBean articleDetailBean) {
        // A non-zero return code changes nothing on screen.
        if (articleDetailBean.getReturncode() == 0) {
            // Three seconds later messageHandler calls bindArticle on the main thread.
            messageHandler.removeMessages(1);
            messageHandler.sendEmptyMessageDelayed(1, 3000);
            bodyBean = articleDetailBean.getBody();
            // Child 1 of viewSwitcher is shown only once the article has loaded.
            viewSwitcher.setDisplayedChild(1);
            tvUserName.setText(bodyBean.getUserName());
            ImageLoader2.displayUrlWithDefault(this, bodyBean.getUserIcon(), ivProfilePhoto);
            tvFansNum.setText(bodyBean.getUserConcernText());
            tvVisitorNum.setText(bodyBean.getUserViewText());
            tvTime.setText(bodyBean.getCreateTimeText());
            llBrowserNum.setVisibility(View.VISIBLE);
            tvBrowserNum.setText(String.valueOf(bodyBean.getArticleView()));
            tvAttention.setText(bodyBean.getUserIsConcernText());
            // The follow state selects the button's border and text colour; onConcern applies the
            // same two styles when the state changes.
            if (bodyBean.isUserIsConcern()) {
                tvAttention.setBackgroundResource(R.drawable.text_followed_border);
                tvAttention.setTextColor(getResources().getColor(R.color.colorADADAD));
            } else {
                tvAttention.setBackgroundResource(R.drawable.text_unfollow_border);
                tvAttention.setTextColor(getResources().getColor(R.color.color_F56A16));
            }
            tvTypeLabel.setText(bodyBean.getLabelName());
            tvTitle.setText(bodyBean.getTitle());
            tvContent.setText(bodyBean.getText());
            tvLikeNum.setText(String.valueOf(bodyBean.getLike()));
            tvCommentNum.setText(String.valueOf(bodyBean.getComment()));
            if (bodyBean.isUserIsLike()) {
                ivLike.setImageResource(R.mipmap.icon_click_like);
            } else {
                ivLike.setImageResource(R.mipmap.icon_like);
            }
            ImageLoader2.displayUrlWithDefault(this, bodyBean.getStoreLogoUrl(), ivStoreHead);
            // Stars are lit from the first one, e.g. storeStar 3 sets stars 1 to 3 to icon_star
            // and leaves stars 4 and 5 as they were.
            int storeStar = bodyBean.getStoreStar();
            for (int i = 0; i < storeStar; i++) {
                starList.get(i).setImageResource(R.mipmap.icon_star);
            }
            tvStoreName.setText(bodyBean.getStoreName());
            // Type 2 hides the text and shows the images, type 1 keeps the text only, and types 3
            // to 7 show the video when there is one and fall back to images otherwise; any other
            // type leaves both lists untouched.
            switch (bodyBean.getType()) {
                case 2://图片
                    tvContent.setVisibility(View.GONE);
                    detailImageAdapter.addData(bodyBean.getImgList());
                    break;
                case 1:
                    break;
                case 3://视频
                case 4:
                case 5:
                case 6:
                case 7:
                    if (bodyBean.getVideo() != null) {
                        detailPlayer.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bodyBean.getVideo().getPic())) {
                            ImageLoader2.displayUrlWithDefault(context, bodyBean.getVideo().getPic(), detailPlayer.posterImageView);
                        }
                        detailPlayer.setUp(bodyBean.getVideo().getUrl(), "");
                    } else {
                        detailPlayer.setVisibility(View.GONE);
                        // With no video and an empty getImgs, the method returns before adding
                        // images; since this is the last step, nothing else is skipped.
                        if (bodyBean.getImgs().isEmpty()) {
                            return;
                        }
                        detailImageAdapter.addData(bodyBean.getImgList());
                    }
                    break;
            }
        }
    }

    /**
     * 页面按钮点击事件
     */
    @OnClick({R.id.back_image, R.id.tv_send_comment, R.id.rl_title, R.id.tv_attention, R.id.ll_like, R.id.ll_comment, R.id.iv_complain, R.id.ll_store})
    public void onViewClicked(View view) {
        Intent intent;
        // Branches on the clicked view's id, and unlisted ids do nothing; the rl_title,
        // tv_attention, tv_send_comment and ll_store branches read bodyBean, so they need a loaded
        // article.
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.rl_title:
                intent = new Intent(this, UserHomePageActivity.class);
                intent.putExtra("userName", bodyBean.getUserName());
                intent.putExtra("userId", bodyBean.getUserId());
                startActivity(intent);
                break;
            case R.id.tv_attention:
                // The new follow state comes back in onConcern, which restyles the button.
                communtityInterationManagerPresenter.concernUser(uid, bodyBean.getUserId());
                break;
            case R.id.ll_like:
                // isCommentLike stays false here, so onLike treats the answer as the article's own
                // like.
                communtityInterationManagerPresenter.likeItem(uid, articleId);
                break;
            case R.id.ll_comment:
                etComment.requestFocus();
                KeyboardUtils.showKeyboard(etComment, this);
                break;
            case R.id.tv_send_comment:
                // Blank or whitespace-only input shows a toast and sends nothing; otherwise the
                // trimmed text is sent, e.g. "  hi " goes as "hi".
                if (!etComment.getText().toString().trim().isEmpty()) {
                    articleDetailsPresenter.sendComment(uid, token, bodyBean.getId(), etComment.getText().toString().trim());
                } else {
                    ToastUtils.showToast(this, "请输入评论内容");

                }
                break;
            case R.id.iv_complain:
                showZoneTypeDialog();
                break;
            case R.id.ll_store:
                intent = new Intent(context, MallDetailActivity.class);
                intent.putExtra("storeId", bodyBean.getStoreId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showComplaint(ComplaintArticleBean bean) {
        // Only a success toasts and turns the icon red; a failure shows nothing.
        if (bean.getReturncode() == 0) {
            ToastUtils.showToast(context, getString(R.string.complaint_success));
            ivComplain.setImageResource(R.drawable.icon_complain_red);
        }
    }

    @Override
    public void onConcern(InteractionConcernData interactionConcernData) {
        if (interactionConcernData.getReturncode() == 0) {
            // isTag is the new follow state; it is stored back on bodyBean so later reads match
            // the button.
            boolean isAttention = interactionConcernData.getBody().isTag();
            bodyBean.setUserIsConcern(isAttention);
            tvAttention.setText(isAttention ? "已关注" : "关注");
            if (isAttention) {
                tvAttention.setBackgroundResource(R.drawable.text_followed_border);
                tvAttention.setTextColor(getResources().getColor(R.color.colorADADAD));
            } else {
                tvAttention.setBackgroundResource(R.drawable.text_unfollow_border);
                tvAttention.setTextColor(getResources().getColor(R.color.color_F56A16));
            }

        } else {
            ToastUtils.showToast(context, interactionConcernData.getMessage());
        }
    }

    @Override
    public void onLike(InteractionLikeData interactionLikeData) {
        if (interactionLikeData.getReturncode() == 0) {
            // Both flags true means the first reply of the comment at commentPosition, only
            // isCommentLike means that comment, and neither means the article.
            if (isCommentLike) {//如果是点赞评论
                if (isReplyLike) {//如果是点赞回复
                    boolean tag = interactionLikeData.getBody().isTag();
                    // Only replies.get(0) is updated, matching the ll_second_like handler that
                    // likes the first reply.
                    commentAdapter.getItem(commentPosition).getReplies().get(0).setLikeEnable(tag);
                    commentAdapter.getItem(commentPosition).getReplies().get(0).setLike(interactionLikeData.getBody().isLike());

                } else {
                    boolean tag = interactionLikeData.getBody().isTag();
                    commentAdapter.getItem(commentPosition).setLikeEnable(tag);
                    commentAdapter.getItem(commentPosition).setLike(interactionLikeData.getBody().isLike());
                }
                // The whole list is redrawn because the changed item may be a nested reply.
                commentAdapter.notifyDataSetChanged();
            } else {
                boolean tag = interactionLikeData.getBody().isTag();
                bodyBean.setUserIsLike(tag);
                if (tag) {
                    ivLike.setImageResource(R.mipmap.icon_click_like);
                } else {
                    ivLike.setImageResource(R.mipmap.icon_like);
                }
                tvLikeNum.setText(String.valueOf(interactionLikeData.getBody().isLike()));
            }

        } else {
            ToastUtils.showToast(context, interactionLikeData.getMessage());
        }
                // Reset on every answer, success or not, so the next like counts as an article
                // like unless a comment handler sets the flags again.
                isCommentLike = false;
                isReplyLike = false;
    }

    @Override
    public void showSentComment(SendCommentBean sendCommentBean) {
        if (sendCommentBean.getReturncode() == 0) {
            //评论成功
            etComment.setText("");
            // Reloads from page 1 so the new comment appears in the list.
            refreshComments();
            ToastUtils.showToast(context, getString(R.string.toast_comment_success));
            KeyboardUtils.hideKeyboard(etComment, this);
        }
    }

    @Override
    public void showError(String error) {
        // Clearing the flags keeps a failed comment like from routing the next article like to a
        // comment; any error then switches the loading view to its error state, whose retry leads
        // to onRetry.
        isCommentLike = false;
        isReplyLike = false;
        mLoadView.updateState(LoadingView.State.error);
    }

    @Override
    public void showComments(CommentListBean listBean) {
        if (listBean.getReturncode() == 0) {
            CommentListBean.BodyBean body = listBean.getBody();
            // A successful response without a body is ignored, and the load-more state stays as it
            // was.
            if (body == null) {
                return;
            }
            // commentList is cumulative, e.g. a second page of 10 added to a first page of 10
            // gives 20, and the whole list then goes to setNewData.
            commentList.addAll(body.getList());
            if (!commentList.isEmpty()) {
                commentAdapter.setNewData(commentList);
                commentAdapter.notifyDataSetChanged();
                tvAllComment.setVisibility(View.VISIBLE);
                tvNoCommnet.setVisibility(View.GONE);
                commentAdapter.loadMoreComplete();
            } else {
                // Because the list is cumulative, it can only be empty when nothing has loaded
                // yet, and in that case the "no comment" text replaces the "all comments" label.
                if (body.isIsFirstPage() || page == 1) {
                    tvAllComment.setVisibility(View.GONE);
                    tvNoCommnet.setVisibility(View.VISIBLE);
                }
                commentAdapter.loadMoreEnd();
            }
            // The last-page flag ends load-more even when the page had items, so the adapter stops
            // calling loadNextPage.
            if (body.isIsLastPage()) {
                commentAdapter.loadMoreEnd();
            }
        }


    }

    @Override
    public void onZoneSelected(int requestType, String proviceId, String cityId, String areaName) {
        // Of the picker's values, only cityId is sent with the complaint.
        articleDetailsPresenter.complainArticle(uid, token, articleId, cityId);
    }

    @Override
    public void onRetry() {
        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.ing);
        }
        loadArticle();
    }



    /**
     * Must run after ButterKnife.bind because it reads ivStoreHead and the star views; the task,
     * when run, posts a message with what 1 to messageHandler, which calls bindArticle.
     */
    public final void initView() {
        ivStoreHead.setType(1);
        starList.add(ivStar01);
        starList.add(ivStar02);
        starList.add(ivStar03);
        starList.add(ivStar04);
        starList.add(ivStar05);
        task = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                messageHandler.sendMessage(message);
            }
        };
    }

    /**
     * Opens the zone picker with requestType 1 and the user's uid and token; the activity
     * implements its ZoneSelectionListener, and onZoneSelected files the complaint.
     */
    public final void showZoneTypeDialog() {
        selectZoneTypeView = new SelectZoneTypeView();
        Bundle bundle = new Bundle();
        bundle.putInt("requestType", 1);
        bundle.putString("uid", uid);
        bundle.putString("token", token);
        selectZoneTypeView.setArguments(bundle);
        selectZoneTypeView.show(getSupportFragmentManager(), "SelectDistrictView");
    }

    /**
     * 初始化图片列表和评论列表
     */
    public final void initRecyclerViews() {
        // The image list scrolls horizontally, and showArticleDetail fills its adapter for image
        // articles and for video types that fall back to images.
        detailImageAdapter = new ArticleDetailImageAdapter();
        WrapContentLinearLayoutManager imageLayoutManager = new WrapContentLinearLayoutManager(context);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewImage.setLayoutManager(imageLayoutManager);
        recyclerViewImage.setHasFixedSize(true);
        recyclerViewImage.setAdapter(detailImageAdapter);

        commentAdapter = new ArticleDetailCommentAdapter();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        commentRecycler.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the comment list moves with the enclosing page instead
        // of scrolling on its own.
        commentRecycler.setNestedScrollingEnabled(false);
        commentRecycler.setHasFixedSize(true);
        commentRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(context, 1), context.getResources().getColor(R.color.colorF8F8F8)));
        commentRecycler.setAdapter(commentAdapter);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the adapter reaches the end of the list, it requests the next page here.
                loadNextPage();
            }
        });
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped comment's fields into extras for ReplyListActivity; when the
                // user comes back, onResume reloads the comments.
                Intent intent = new Intent(ArticleDetailsActivity.this, ReplyListActivity.class);
                intent.putExtra("id", commentAdapter.getItem(position).getId());
                intent.putExtra("comment", commentAdapter.getItem(position).getComment());
                intent.putExtra("content", commentAdapter.getItem(position).getContent());
                intent.putExtra("createTime", commentAdapter.getItem(position).getCreateTimeText());
                intent.putExtra("like", commentAdapter.getItem(position).getLike());
                intent.putExtra("userIcon", commentAdapter.getItem(position).getUserIcon());
                intent.putExtra("userName", commentAdapter.getItem(position).getUserName());
                intent.putExtra("likeEnable", commentAdapter.getItem(position).isLikeEnable());
                startActivity(intent);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A comment's like button sets only isCommentLike, and the first reply's like
                // button sets both flags; both record the position so onLike can find the item.
                switch (view.getId()) {
                    case R.id.ll_like:
                        isCommentLike = true;
                        commentPosition = position;
                        communtityInterationManagerPresenter.likeItem(uid,commentAdapter.getItem(position).getId());//评论
                        break;
                    case R.id.ll_second_like:
                        isCommentLike = true;
                        isReplyLike  = true;
                        commentPosition = position;
                        communtityInterationManagerPresenter.likeItem(uid,commentAdapter.getItem(position).getReplies().get(0).getId());//回复
                        break;
                    case R.id.ll_comment:
                        break;
                }
            }
        });
    }

    /**
     * Resets to page 1 and offset 0 and empties the list before the request, so showComments
     * starts from nothing instead of appending to old pages.
     */
    public final void refreshComments() {
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        start = 0;
        articleDetailsPresenter.getCommentList(uid, token, articleId, start, limit);
    }

    public final void loadArticle() {
        articleDetailsPresenter.getArticleDetail(uid, token, articleId);
    }

    /**
     * Advances one page and derives the offset from it, e.g. with limit 10, going from page 1 to 2
     * gives start 10.
     */
    public final void loadNextPage() {
        ++page;
        start = limit * (page - 1);
        articleDetailsPresenter.getCommentList(uid, token, articleId, start, limit);

    }
}
