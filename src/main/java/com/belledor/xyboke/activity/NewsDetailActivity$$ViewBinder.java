/*
 * Looks up each view the detail screen needs by resource id in the given source and stores it in
 * the matching public field of the target activity. The comment icon, back image and share image
 * also get debounced click listeners that forward to the activity's onViewClicked. Those three
 * views are recorded on a ViewUnbinder, which is returned so that a later single unbind call can
 * detach the listeners and null every bound field.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class NewsDetailActivity$$ViewBinder<T extends com.belledor.xyboke.activity.NewsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded on it as soon
    // as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the quoted text
    // names the field for that failure message.
    view = finder.findRequiredView(source, R.id.contentWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.contentWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.commentEditText, "field 'commentEditText'");
    target.commentEditText = finder.castView(view, R.id.commentEditText, "field 'commentEditText'");
    view = finder.findRequiredView(source, R.id.comment_Icon, "field 'commentIcon' and method 'onViewClicked'");
    target.commentIcon = finder.castView(view, R.id.comment_Icon, "field 'commentIcon'");
    // The raw view is kept here because unbindViews nulls target.commentIcon and must still reach
    // this view to clear its listener.
    unbinder.commentIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_Layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_Layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'onViewClicked'");
    target.backImage = finder.castView(view, R.id.backImage, "field 'backImage'");
    unbinder.backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_ImageView, "field 'share_ImageView' and method 'onViewClicked'");
    target.share_ImageView = finder.castView(view, R.id.share_ImageView, "field 'share_ImageView'");
    unbinder.shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // No castView here because the field is typed as plain View.
    target.view = view;
    return unbinder;
  }

  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target plus the three views whose listeners must be removed; unbind is allowed once
   * per instance.
   */
  public static class ViewUnbinder<T extends com.belledor.xyboke.activity.NewsDetailActivity> implements Unbinder {
    public View commentIconView;

    public View backImageView;

    public View shareImageView;

    public T target;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is cleared through the recorded view, and each field on the target is nulled,
     * so the activity keeps no view references.
     */
    public void unbindViews(T target) {
      target.mWebView = null;
      target.commentEditText = null;
      commentIconView.setOnClickListener(null);
      target.commentIcon = null;
      target.bottomLayout = null;
      target.mainLayout = null;
      target.titleText = null;
      backImageView.setOnClickListener(null);
      target.backImage = null;
      shareImageView.setOnClickListener(null);
      target.share_ImageView = null;
      target.mToolbar = null;
      target.view = null;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind throws instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
