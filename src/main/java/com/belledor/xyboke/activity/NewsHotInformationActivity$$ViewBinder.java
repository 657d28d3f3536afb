/*
 * Binds five views of NewsHotInformationActivity into its public fields and returns an Unbinder
 * that later sets them back to null. bind looks up each view by id with findRequiredView, casts it
 * with castView and stores it in the target. The object it returns comes from createUnbinder. That
 * unbinder can be used once: unbind clears the fields through releaseViews and then drops its own
 * reference, so a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class NewsHotInformationActivity$$ViewBinder<T extends NewsHotInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the same target whose fields are filled
    // below.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found by id and then cast to the field's type; the string names the field the
    // view is meant for.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    view = finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.contentRecyclerView, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  /** Creates the unbinder implementation for the target. */
  public ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  public static class ViewBinderUnbinder<T extends NewsHotInformationActivity> implements Unbinder {
    public T target;

    public ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the five fields that bind assigns, so the activity no longer holds references
     * to those views.
     */
    public void releaseViews(T target) {
      target.topbar = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
      target.contentRecyclerView = null;
      target.swipeRefreshLayout = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call sets target to null at its end, so any later call lands here and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
