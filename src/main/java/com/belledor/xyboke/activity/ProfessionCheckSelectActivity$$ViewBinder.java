/*
 * Wires the activity's four layout views into its fields and clears them on unbind. bind finds
 * each required view by resource id in source, casts it to the field's type, assigns it, and
 * returns an unbinder that holds the target; that unbinder later nulls the same four fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ProfessionCheckSelectActivity$$ViewBinder<T extends ProfessionCheckSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so it always refers to the same target that the
    // fields are written into.
    ProfessionCheckSelectActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id has no view.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    // The list is bound from id eList, even though the field is called professionListView.
    view = finder.findRequiredView(source, R.id.eList, "field 'professionListView'");
    target.professionListView = finder.castView(view, R.id.eList, "field 'professionListView'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public ProfessionCheckSelectActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
    return new ProfessionCheckSelectActivity$$ViewBinder.ActivityUnbinder<T>(target);
  }

  public static class ActivityUnbinder<T extends ProfessionCheckSelectActivity> implements Unbinder {
    public T target;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    public void clearFields(T target) {
      target.topbar = null;
      target.professionListView = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }
  }
}
