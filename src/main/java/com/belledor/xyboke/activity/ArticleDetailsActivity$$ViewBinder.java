/*
 * Wires ArticleDetailsActivity's view fields and click handling to an inflated layout, and later
 * undoes it. bind looks up each required view in source through the Finder, casts it to the
 * field's type and stores it on the target. For eight of those views it also records the view on
 * the unbinder and installs a DebouncingOnClickListener that forwards the click to
 * target.onViewClicked. The returned ArticleDetailsViewUnbinder keeps those eight views so that
 * unbind can detach their listeners and null every bound field. bind is meant to run once per
 * target and unbind at most once after it, because a second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

/**
 * Satisfies ButterKnife's ViewBinder contract for ArticleDetailsActivity or any subclass of it,
 * given as T.
 */
public class ArticleDetailsActivity$$ViewBinder<T extends com.belledor.xyboke.activity.ArticleDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder is public and not final, so it can be overridden to supply another
    // unbinder.
    ArticleDetailsViewUnbinder<T> unbinder = createUnbinder(target);
    // Holds each view that needs both a field and a listener, from its lookup through the cast and
    // the listener registration.
    View view;
    // findRequiredView fails with an error whose message uses the description string when the id
    // is absent from source, and castView checks the view against the field's type; every plain
    // field below follows this same pattern.
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.viewSwitcher = finder.castView(finder.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher'"), R.id.viewSwitcher, "field 'viewSwitcher'");
    target.ivProfilePhoto = finder.castView(finder.findRequiredView(source, R.id.iv_profile_photo, "field 'ivProfilePhoto'"), R.id.iv_profile_photo, "field 'ivProfilePhoto'");
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvFansNum = finder.castView(finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'"), R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvVisitorNum = finder.castView(finder.findRequiredView(source, R.id.tv_visitor_num, "field 'tvVisitorNum'"), R.id.tv_visitor_num, "field 'tvVisitorNum'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvBrowserNum = finder.castView(finder.findRequiredView(source, R.id.tv_browser_num, "field 'tvBrowserNum'"), R.id.tv_browser_num, "field 'tvBrowserNum'");
    target.llBrowserNum = finder.castView(finder.findRequiredView(source, R.id.ll_browser_num, "field 'llBrowserNum'"), R.id.ll_browser_num, "field 'llBrowserNum'");
    // When a view also carries a click handler, its description names both the field and
    // onViewClicked, so a failed lookup reports both bindings.
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    // The unbinder keeps its own reference because unbindViews clears the listener through this
    // field rather than through the target.
    unbinder.attentionView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until it re-enables
    // itself after an accepted click, so a rapid double tap reaches onViewClicked once; the
    // clicked view is passed on so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeLabel = finder.castView(finder.findRequiredView(source, R.id.tv_type_label, "field 'tvTypeLabel'"), R.id.tv_type_label, "field 'tvTypeLabel'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.recyclerViewImage = finder.castView(finder.findRequiredView(source, R.id.recyclerView_image, "field 'recyclerViewImage'"), R.id.recyclerView_image, "field 'recyclerViewImage'");
    target.ivLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
    target.tvLikeNum = finder.castView(finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'"), R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = finder.castView(view, R.id.ll_like, "field 'llLike'");
    unbinder.likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivComment = finder.castView(finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'"), R.id.iv_comment, "field 'ivComment'");
    target.tvCommentNum = finder.castView(finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'"), R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    unbinder.commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = finder.castView(finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
    target.tvShareNum = finder.castView(finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'"), R.id.tv_share_num, "field 'tvShareNum'");
    target.llShare = finder.castView(finder.findRequiredView(source, R.id.ll_share, "field 'llShare'"), R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.iv_complain, "field 'ivComplain' and method 'onViewClicked'");
    target.ivComplain = finder.castView(view, R.id.iv_complain, "field 'ivComplain'");
    unbinder.complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStoreHead = finder.castView(finder.findRequiredView(source, R.id.iv_store_head, "field 'ivStoreHead'"), R.id.iv_store_head, "field 'ivStoreHead'");
    target.tvStoreName = finder.castView(finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'"), R.id.tv_store_name, "field 'tvStoreName'");
    target.ivStar01 = finder.castView(finder.findRequiredView(source, R.id.iv_star_01, "field 'ivStar01'"), R.id.iv_star_01, "field 'ivStar01'");
    target.ivStar02 = finder.castView(finder.findRequiredView(source, R.id.iv_star_02, "field 'ivStar02'"), R.id.iv_star_02, "field 'ivStar02'");
    target.ivStar03 = finder.castView(finder.findRequiredView(source, R.id.iv_star_03, "field 'ivStar03'"), R.id.iv_star_03, "field 'ivStar03'");
    target.ivStar04 = finder.castView(finder.findRequiredView(source, R.id.iv_star_04, "field 'ivStar04'"), R.id.iv_star_04, "field 'ivStar04'");
    target.ivStar05 = finder.castView(finder.findRequiredView(source, R.id.iv_star_05, "field 'ivStar05'"), R.id.iv_star_05, "field 'ivStar05'");
    // The whole title row is one click target; onViewClicked receives it under rl_title.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    unbinder.titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentRecycler = finder.castView(finder.findRequiredView(source, R.id.comment_recycler, "field 'commentRecycler'"), R.id.comment_recycler, "field 'commentRecycler'");
    target.etComment = finder.castView(finder.findRequiredView(source, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
    target.tvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'tvSendComment'");
    unbinder.sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllComment = finder.castView(finder.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment'"), R.id.tv_all_comment, "field 'tvAllComment'");
    target.tvNoCommnet = finder.castView(finder.findRequiredView(source, R.id.tv_no_commnet, "field 'tvNoCommnet'"), R.id.tv_no_commnet, "field 'tvNoCommnet'");
    target.detailPlayer = finder.castView(finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'"), R.id.detail_player, "field 'detailPlayer'");
    // The store block is clickable as a whole and is routed by its id like the others.
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
    target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
    unbinder.storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_image has no field on the activity, only the click handler, so it is not cast and only
    // the unbinder keeps a reference to it.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller holds this and calls unbind when the views are no longer needed.
    return unbinder;
  }

  public ArticleDetailsViewUnbinder<T> createUnbinder(T target) {
    return new ArticleDetailsViewUnbinder<>(target);
  }

  /**
   * Holds the target and the eight views that got listeners; a null target marks the bindings as
   * already cleared.
   */
  public static class ArticleDetailsViewUnbinder<T extends com.belledor.xyboke.activity.ArticleDetailsActivity> implements Unbinder {
    public T target;

    /**
     * Each of these eight view fields is assigned in bind right after its lookup, and unbindViews
     * dereferences each one without a null check, so they must all be set before unbinding.
     */
    public View attentionView;

    public View likeView;

    public View commentView;

    public View complainView;

    public View titleView;

    public View sendCommentView;

    public View storeView;

    public View backView;

    public ArticleDetailsViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first successful unbind, so this check makes a second call
      // fail instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is passed in explicitly, so the views are cleared while the field still refers
      // to it.
      unbindViews(target);

      // Dropping the reference lets the activity be garbage-collected even if something still
      // holds this unbinder.
      target = null;
    }

    /**
     * Nulls every field that bind set and removes the listeners in the same order they were
     * installed, so views that outlive the activity no longer call back into it.
     */
    public void unbindViews(T target) {
      target.mLoadView = null;
      target.viewSwitcher = null;
      target.ivProfilePhoto = null;
      target.tvUserName = null;
      target.tvFansNum = null;
      target.tvVisitorNum = null;
      target.tvTime = null;
      target.tvBrowserNum = null;
      target.llBrowserNum = null;
      attentionView.setOnClickListener(null);
      target.tvAttention = null;
      target.tvTypeLabel = null;
      target.tvTitle = null;
      target.tvContent = null;
      target.recyclerViewImage = null;
      target.ivLike = null;
      target.tvLikeNum = null;
      likeView.setOnClickListener(null);
      target.llLike = null;
      target.ivComment = null;
      target.tvCommentNum = null;
      commentView.setOnClickListener(null);
      target.llComment = null;
      target.ivShare = null;
      target.tvShareNum = null;
      target.llShare = null;
      complainView.setOnClickListener(null);
      target.ivComplain = null;
      target.ivStoreHead = null;
      target.tvStoreName = null;
      target.ivStar01 = null;
      target.ivStar02 = null;
      target.ivStar03 = null;
      target.ivStar04 = null;
      target.ivStar05 = null;
      titleView.setOnClickListener(null);
      target.rlTitle = null;
      target.commentRecycler = null;
      target.etComment = null;
      sendCommentView.setOnClickListener(null);
      target.tvSendComment = null;
      target.tvAllComment = null;
      target.tvNoCommnet = null;
      target.detailPlayer = null;
      storeView.setOnClickListener(null);
      target.llStore = null;
      // back_image has no field to null, so only its listener is removed.
      backView.setOnClickListener(null);
    }
  }
}
