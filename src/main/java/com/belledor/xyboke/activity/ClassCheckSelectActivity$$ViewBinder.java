/*
 * Butter Knife binder that fills the four view fields of ClassCheckSelectActivity from the
 * inflated layout and returns an unbinder that later sets them to null. bind has to run after the
 * layout is set, because every lookup is required.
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

public class ClassCheckSelectActivity$$ViewBinder<T extends ClassCheckSelectActivity> implements ViewBinder<T> {
  /**
   * Each id is looked up and cast to the field's type; findRequiredView fails with an error naming
   * the field when the id is missing from the layout.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.eList, "field 'classListView'");
    target.classListView = finder.castView(view, R.id.eList, "field 'classListView'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  public static class BindingUnbinder<T extends ClassCheckSelectActivity> implements Unbinder {
    public T target;

    public BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the four fields that bind set, so the activity stops holding these views after
     * unbind.
     */
    public void clearFields(T target) {
      target.topbar = null;
      target.classListView = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Clearing target after the first call makes the unbinder single-use; a second unbind throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
