/*
 * Binds the activity's four view fields to views in its layout and later clears them. bind looks
 * up each required view by resource id, casts it to the field's type and stores it on the target.
 * It then returns an unbinder that holds the target until unbind sets those same fields back to
 * null.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class ReleaseTaskProvinceCheckSelectActivity$$ViewBinder<T extends ReleaseTaskProvinceCheckSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the returned handle refers to the same target whose fields are filled
    // below.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field description is passed so a missing id reports which field failed; castView then
    // converts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.eList, "field 'eList'");
    target.eList = finder.castView(view, R.id.eList, "field 'eList'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  public static class ViewBinderUnbinder<T extends ReleaseTaskProvinceCheckSelectActivity> implements Unbinder {
    public T target;

    public ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override 
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBoundViews(target);
      // Dropping the reference after clearing means the unbinder no longer keeps the activity
      // reachable.
      this.target = null;
    }

    public void clearBoundViews(T target) {
      target.topbar = null;
      target.eList = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }
  }
}
