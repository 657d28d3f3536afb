/*
 * Attaches the fragment's four views from the inflated layout to its public fields by resource id,
 * and returns an Unbinder that later sets those fields back to null. bind has to run on an already
 * inflated view. The returned BindingUnbinder keeps a reference to the fragment until unbind is
 * called, and unbind may be called only once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class CommunityListFragment$$ViewBinder<T extends CommunityListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the field's name so that a missing or wrongly typed view can be reported
    // by name. The cast then assigns the view to the target.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.viewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.viewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  public static class BindingUnbinder<T extends CommunityListFragment> implements Unbinder {
    public T target;

    public BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first call cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls every bound field so the fragment keeps no views once unbinding is done.
     */
    public void releaseViews(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }
  }
}
