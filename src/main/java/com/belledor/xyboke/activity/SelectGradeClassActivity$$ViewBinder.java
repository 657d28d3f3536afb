/*
 * Connects the grade-class selection screen's views to the activity's public fields and sends
 * submit-button taps to the activity's onViewClicked. bind looks up each view by id as a required
 * view, casts it to the field's type and assigns it. It also keeps the submit button's raw view on
 * the unbinder. unbind can then detach that view's listener later. The unbinder clears every field
 * it set, and it can be used only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class SelectGradeClassActivity$$ViewBinder<T extends SelectGradeClassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any view is looked up so the submit button's raw view can be
    // stored on it as soon as it is found.
    GradeClassUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.departmentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.department_RecyclerView, "field 'departmentRecyclerView'"), R.id.department_RecyclerView, "field 'departmentRecyclerView'");
    target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    // One lookup serves both the typed field and the click hook; the description names both uses
    // so a missing view reports them together.
    View view = finder.findRequiredView(source, R.id.submit_department_Button, "field 'submitDepartmentButton' and method 'onViewClicked'");
    target.submitDepartmentButton = (Button) finder.castView(view, R.id.submit_department_Button, "field 'submitDepartmentButton'");
    // Kept here only so clearBindings can remove the listener after the activity's field has been
    // nulled.
    unbinder.submitDepartmentView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  public GradeClassUnbinder<T> createUnbinder(T target) {
    return new GradeClassUnbinder<T>(target);
  }

  public static class GradeClassUnbinder<T extends SelectGradeClassActivity> implements Unbinder {
    public T target;

    public View submitDepartmentView;

    public GradeClassUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled right after clearing, so a second unbind call fails here instead of
      // writing to an activity that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    public void clearBindings(T target) {
      target.topbar = null;
      target.departmentRecyclerView = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
      // Relies on bind having set submitDepartmentView; the listener is removed before the field
      // is nulled.
      submitDepartmentView.setOnClickListener(null);
      target.submitDepartmentButton = null;
    }
  }
}
