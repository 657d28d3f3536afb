/*
 * Connects five view fields of a MyFansActivity to views found in its layout, and returns an
 * Unbinder that later sets those same fields back to null. bind creates the unbinder first, then
 * looks up each view by resource id through the Finder, casts it to the field's type and stores it
 * on the target. The ActivityUnbinder holds the target until unbind runs clearFields and drops its
 * own reference. The fields written in bind and the fields cleared in clearFields must match, so
 * adding a view in one place means adding it in the other.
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

public class MyFansActivity$$ViewBinder<T__ extends MyFansActivity>
implements ViewBinder<T__> {public static class ActivityUnbinder<T_ extends MyFansActivity> implements Unbinder {
  public T_ target;

  public ActivityUnbinder(T_ target) {
    this.target = target;
  }

  @Override public final void unbind() {
    T_ target_ = target;
    // A second unbind finds target already null and throws here, so bindings can be cleared only
    // once.
    if (target_ == null) throw new IllegalStateException("Bindings already cleared.");
    clearFields(target_);
    target = null;
  }

  public void clearFields(T_ target) {
    target.topbar = null;
    target.mLoadView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
  }
}

    /**
     * findRequiredView is used for every view, so a layout missing any of these ids fails binding
     * with the quoted field name instead of leaving a null field.
     */
    @Override public Unbinder bind(final Finder finder, final T__ target, Object source) {
    ActivityUnbinder<T__> unbinder = createUnbinder(target);
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.viewSwitcher = finder.castView(finder.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher'"), R.id.viewSwitcher, "field 'viewSwitcher'");
    return unbinder;
  }

  /**
   * This is a public, non-final method, so a subclass can override it to supply a different
   * ActivityUnbinder.
   */
  public ActivityUnbinder<T__> createUnbinder(T__ target) {
    return new ActivityUnbinder<T__>(target);
  }
}
