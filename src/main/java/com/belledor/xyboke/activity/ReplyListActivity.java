/*
 * Shows one comment as a list header with its replies below it, and lets the user like or reply to
 * the comment or any reply. onCreate reads the comment from intent extras, creates two presenters
 * with this activity as their callback, builds the list and header, then requests the replies.
 * Results come back through onReplyList, onSendComment, onLike and showError. targetId and
 * isReplyList decide what a sent reply answers, while isReplyLike and replyPosition decide whether
 * a like result updates a reply row or the header.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.crowd.callback.InteractionCallback;
import app.crowd.callback.ReplyCallback;
import app.presenter.CommunityInteractionPresenter;
import app.presenter.ReplyListPresenter;
import app.util.DensityUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.ReplyListAdapter;
import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;
import com.belledor.xyboke.bean.ReplyListBean;
import com.belledor.xyboke.bean.SendCommentBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class ReplyListActivity extends BaseActivity implements ReplyCallback, InteractionCallback {
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher viewSwitcher;
    public int limit = 10;
    public int start = 0;
    public int page = 1;
    public ReplyListPresenter replyListPresenter;
    public CommunityInteractionPresenter communtityInterationManagerPresenter;
    public SelectableRoundedImageView imageView;
    public TextView tvName;
    public TextView tvComment;
    public TextView tvCommentTime;
    public TextView tvLikeNum;
    public TextView tvCommentNum;
    public ImageView ivLike;
    public int like;
    public int comment;
    public String content;
    public String id;
    public String userIcon;
    public String userName;
    public String createTime;
    public boolean likeEnable;
    /**
     * Id that a sent reply is addressed to. It equals id, the main comment, unless a reply row's
     * comment area was tapped.
     */
    public String targetId;
    public ReplyListAdapter replyListAdapter;
    /**
     * True while the reply being written answers a reply row. This stops onSendComment from
     * overwriting the header's comment count.
     */
    public boolean isReplyList;
    /**
     * Adapter position of the reply whose like request is pending, read back by onLike.
     */
    public int replyPosition;
    /**
     * Set when a reply row's like is tapped, so that the next onLike updates that row instead of
     * the header.
     */
    public boolean isReplyLike = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_list);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        like = getIntent().getIntExtra("like", 0);
        comment = getIntent().getIntExtra("comment", 0);
        content = getIntent().getStringExtra("content");
        createTime = getIntent().getStringExtra("createTime");
        userIcon = getIntent().getStringExtra("userIcon");
        userName = getIntent().getStringExtra("userName");
        likeEnable = getIntent().getBooleanExtra("likeEnable", false);
        // Starts out replying to the main comment.
        targetId = id;
        // Both presenters must exist before refreshComments, which calls replyListPresenter
        // straight away.
        replyListPresenter = new ReplyListPresenter(this, this);
        communtityInterationManagerPresenter = new CommunityInteractionPresenter(this, this);
        initRecyclerView();
        refreshComments();
    }

    @Override
    public void onReplyList(ReplyListBean replyListBean) {
        if (replyListBean.getReturncode() == 0) {
            // On success the switcher shows child 1 even if the body turns out to be null below.
            viewSwitcher.setDisplayedChild(1);
            ReplyListBean.BodyBean body = replyListBean.getBody();
            if (body == null) return;
            List<ReplyListBean.BodyBean.ListBean> list = body.getList();
            // An empty page leaves the adapter untouched. A non-empty page is appended, so
            // refreshComments must clear the data first or rows would repeat.
            if (!list.isEmpty()) {
                replyListAdapter.loadMoreComplete();
                replyListAdapter.addData(list);
                replyListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSendComment(SendCommentBean sendCommentBean) {
        if (sendCommentBean.getReturncode() == 0) {
            etComment.setText("");
            // After a successful send the whole reply list is reloaded from the first page.
            refreshComments();
            ToastUtils.showToast(context, getString(R.string.toast_comment_success));
            KeyboardUtils.hideSoftInput(etComment, this);
            // Only a reply to the main comment updates the header count, using the comment total
            // returned by the server.
            if (!isReplyList) {
                tvCommentNum.setText(String.valueOf(sendCommentBean.getBody().getComment()));
            }
            // Targeting returns to the main comment after every successful send.
            isReplyList = false;
            targetId = id;
            etComment.setHint(getString(R.string.input_please));
        }
    }

    public final void initRecyclerView() {
        replyListAdapter = new ReplyListAdapter();
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Adds a 1dp vertical divider between rows in the colorF8F8F8 colour.
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(context, 1), context.getResources().getColor(R.color.colorF8F8F8)));
        recyclerView.setAdapter(replyListAdapter);
        replyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Switches the reply target to this reply row: its id becomes targetId and the
                    // hint is prefixed with the row's user name.
                    case R.id.ll_second_comment:
                        isReplyList = true;
                        targetId = replyListAdapter.getItem(position).getId();
                        etComment.requestFocus();
                        etComment.setHint("回复" + replyListAdapter.getItem(position).getUserName());
                        KeyboardUtils.showSoftInput(etComment, ReplyListActivity.this);
                        break;
                    // Records which row was liked before the request, because onLike only receives
                    // the server result.
                    case R.id.ll_second_like:
                        isReplyLike = true;
                        replyPosition = position;
                        communtityInterationManagerPresenter.likeItem(uid, replyListAdapter.getItem(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
        etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus resets only the hint; targetId and isReplyList keep whatever target
                // was chosen.
                if (!hasFocus) {
                    etComment.setHint(getString(R.string.input_please));
                }
            }
        });
        // The header is inflated with no parent and added to the adapter at the end. The header
        // text views are kept in fields so onLike and onSendComment can update them.
        View headView = LayoutInflater.from(context).inflate(R.layout.layout_head_reply_head, null);
        SelectableRoundedImageView ivPhoto = (SelectableRoundedImageView) headView.findViewById(R.id.iv_photo);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvComment = (TextView) headView.findViewById(R.id.tv_comment);
        tvCommentTime = (TextView) headView.findViewById(R.id.tv_comment_time);
        tvLikeNum = (TextView) headView.findViewById(R.id.tv_like_num);
        tvCommentNum = (TextView) headView.findViewById(R.id.tv_comment_num);
        ivLike = (ImageView) headView.findViewById(R.id.iv_like);
        LinearLayout llLike = headView.findViewById(R.id.ll_like);
        LinearLayout llComment = headView.findViewById(R.id.ll_comment);
        ImageLoader2.displayUrlWithDefault(this, userIcon, ivPhoto);
        tvName.setText(userName);
        tvComment.setText(content);
        tvCommentTime.setText(createTime);
        tvLikeNum.setText(String.valueOf(like));
        tvCommentNum.setText(String.valueOf(comment));
        // likeEnable picks the filled like icon when true and the plain one when false.
        ivLike.setImageResource(likeEnable ? R.mipmap.icon_click_like : R.mipmap.icon_like);
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isReplyLike stays false here, so the result is applied to the header.
                communtityInterationManagerPresenter.likeItem(uid, id);
            }
        });
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the reply target back to the main comment.
                isReplyList = false;
                targetId = id;
                etComment.requestFocus();
                etComment.setHint(getString(R.string.input_please));
                KeyboardUtils.showSoftInput(etComment, ReplyListActivity.this);
            }
        });
        replyListAdapter.addHeaderView(headView);
    }

    public final void refreshComments() {
        // Clears old rows so the next onReplyList append starts from an empty list.
        if (replyListAdapter != null) replyListAdapter.setNewData(null);
        page = 1;
        start = 0;
        // Replies are always fetched for the main comment id, not for targetId.
        replyListPresenter.getReplyList(uid, token, id);
    }

    @Override
    public void showError(String s) {
        // Clears the pending reply-like flag so a later header like result is not applied to a
        // stale row.
        isReplyLike = false;
    }

    @OnClick({R.id.back_image, R.id.tv_send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.tv_send_comment:
                // Blank or whitespace-only input shows a toast and sends nothing.
                if (etComment.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast(ReplyListActivity.this, "请输入评论内容");
                } else {
                    // The trimmed text is sent to targetId, which is either the main comment or
                    // the chosen reply.
                    replyListPresenter.sendReply(uid, token, targetId, etComment.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onLike(InteractionLikeData interactionLikeData) {
        if (interactionLikeData.getReturncode() == 0) {
            // isReplyLike picks the target: the recorded reply row, or the header.
            if (isReplyLike) {
                boolean tag = interactionLikeData.getBody().isTag();
                // The body's tag becomes the like state, and its like value replaces the row's
                // like count.
                replyListAdapter.getItem(replyPosition).setLikeEnable(tag);
                replyListAdapter.getItem(replyPosition).setLike(interactionLikeData.getBody().isLike());
                replyListAdapter.notifyDataSetChanged();
            } else {
                likeEnable = interactionLikeData.getBody().isTag();
                ivLike.setImageResource(likeEnable ? R.mipmap.icon_click_like : R.mipmap.icon_like);
                // The header shows the returned like value as its count text.
                tvLikeNum.setText(String.valueOf(interactionLikeData.getBody().isLike()));
            }
        }
        // The flag is cleared whether or not the request succeeded.
        isReplyLike = false;
    }

    @Override
    public void onConcern(InteractionConcernData interactionConcernData) {

    }
}
