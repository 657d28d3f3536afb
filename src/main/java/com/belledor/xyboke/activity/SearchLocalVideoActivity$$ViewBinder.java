/*
 * Binds the four views of SearchLocalVideoActivity and later clears them. bind looks up each id in
 * the source through the Finder, casts the view into the matching field of the target, and returns
 * an unbinder that holds the target. unbind nulls the same four fields and then drops the target,
 * so calling it a second time throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

@SuppressWarnings("unchecked")
public class SearchLocalVideoActivity$$ViewBinder<T extends SearchLocalVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchLocalVideoUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every bound field
    // is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.video_RecyclerView, "field 'videoRecyclerView'");
    target.videoRecyclerView = finder.castView(view, R.id.video_RecyclerView, "field 'videoRecyclerView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass return its own unbinder, which can clear extra fields by
   * overriding unbindViews.
   */
  protected SearchLocalVideoUnbinder<T> createUnbinder(T target) {
    return new SearchLocalVideoUnbinder<>(target);
  }

  protected static class SearchLocalVideoUnbinder<T extends SearchLocalVideoActivity>
      implements Unbinder {
    protected T target;

    protected SearchLocalVideoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the done flag: it is null only after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.topbar = null;
      target.videoRecyclerView = null;
      target.mViewSwitcher = null;
      target.mLoadView = null;
    }
  }
}
