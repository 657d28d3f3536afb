/*
 * Binds ShareActivity's annotated view fields by looking up each required view by id in the source
 * and casting it to the field's type. It also routes debounced clicks on the share layout to
 * onViewClicked. The returned unbinder later nulls those fields and detaches the click listener.
 * bind is meant to run once per target, and its unbinder may be unbound only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can keep the share layout view that
    // unbindViews needs.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.share_webView, "field 'shareWebView'");
    target.shareWebView = finder.castView(view, R.id.share_webView, "field 'shareWebView'");
    // The description names both the field and the click method because this one view backs both
    // bindings.
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = finder.castView(view, R.id.share_layout, "field 'shareLayout'");
    // The raw view is stored separately because target.shareLayout is nulled during unbind, and
    // the listener must still be cleared afterwards.
    unbinder.shareLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs at most once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can supply its own unbinder subtype.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends ShareActivity> implements Unbinder {
    private T target;

    View shareLayoutView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws rather than clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mLoadView = null;
      target.topbar = null;
      target.shareWebView = null;
      // Removing the listener drops the anonymous class's reference to the activity held by the
      // view.
      shareLayoutView.setOnClickListener(null);
      target.shareLayout = null;
      target.mViewSwitcher = null;
      target.progressBar = null;
    }
  }
}
