/*
 * Connects the comment screen's views to the activity. It looks up each required view in the
 * source by resource id, casts it and stores it in the matching field of the target. The comment
 * icon and back image both get debounced click listeners that call the target's onViewClicked. The
 * returned unbinder keeps the target and those two clicked views, so unbind can later null every
 * field and detach both listeners. Unbinding works only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class NewsCommentActivity$$ViewBinder<T extends NewsCommentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view given a listener can be recorded
    // on it for later cleanup.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.commentEditText = finder.castView(finder.findRequiredView(source, R.id.commentEditText, "field 'commentEditText'"), R.id.commentEditText, "field 'commentEditText'");
    // This view is both a field and a click source, so it is held in a local and reused for the
    // cast, the unbinder and the listener.
    view = finder.findRequiredView(source, R.id.comment_Icon, "field 'commentIcon' and method 'onViewClicked'");
    target.commentIcon = finder.castView(view, R.id.comment_Icon, "field 'commentIcon'");
    unbinder.commentIconView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = finder.castView(finder.findRequiredView(source, R.id.bottom_Layout, "field 'bottomLayout'"), R.id.bottom_Layout, "field 'bottomLayout'");
    target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'"), R.id.contentRecyclerView, "field 'contentRecyclerView'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    // The back image has no field on the activity, so the only reference kept to it is on the
    // unbinder, where clearBindings can reach it.
    view = finder.findRequiredView(source, R.id.backImage, "method 'onViewClicked'");
    unbinder.backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  public static class ActivityUnbinder<T extends NewsCommentActivity> implements Unbinder {
    public T target;

    public View commentIconView;

    public View backImageView;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as already cleared, so a second unbind throws instead of
     * touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Fields are nulled in binding order. Listeners are removed through the views saved on the
     * unbinder because the back image is not reachable from the target.
     */
    public void clearBindings(T target) {
      target.commentEditText = null;
      target.commentIcon = null;
      commentIconView.setOnClickListener(null);
      target.bottomLayout = null;
      target.contentRecyclerView = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
      target.swipeRefreshLayout = null;
      target.topbar = null;
      backImageView.setOnClickListener(null);
    }
  }
}
