/*
 * Finds the four views that GradeCheckSelectActivity binds by id in the given source, casts each
 * one to its field's type and stores it on the target. It returns an unbinder that holds that
 * target, and calling unbind on it nulls the same four fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class GradeCheckSelectActivity$$ViewBinder<T extends com.belledor.xyboke.activity.GradeCheckSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is given the field's description so that a missing id can be reported
    // against the right field.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.eList, "field 'gradeListView'");
    target.gradeListView = finder.castView(view, R.id.eList, "field 'gradeListView'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  /**
   * Returns a fresh unbinder for each bind call, so each bound target gets its own one-shot
   * unbinder.
   */
  public ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  public static class ActivityUnbinder<T extends com.belledor.xyboke.activity.GradeCheckSelectActivity> implements Unbinder {
    public T target;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    public void clearFields(T target) {
      target.topbar = null;
      target.gradeListView = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Nulling the stored target after the first unbind makes any later call fail here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
