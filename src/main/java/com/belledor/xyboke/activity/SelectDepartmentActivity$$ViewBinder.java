/*
 * Binds the views of SelectDepartmentActivity, wires its submit button, and later undoes both.
 * bind fetches each id through the Finder and stores the cast view in the target's field. It also
 * attaches a click listener to the submit button that forwards taps to target.onViewClicked. The
 * unbinder keeps its own reference to that button view so the listener can be removed later.
 * unbind removes the listener, nulls every field and drops the target, so a second call throws.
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

@SuppressWarnings("unchecked")
public class SelectDepartmentActivity$$ViewBinder<T extends SelectDepartmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectDepartmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when an id is missing, so each field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.department_RecyclerView, "field 'departmentRecyclerView'");
    target.departmentRecyclerView = finder.castView(view, R.id.department_RecyclerView, "field 'departmentRecyclerView'");
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = finder.findRequiredView(source, R.id.submit_department_Button, "field 'submitDepartmentButton' and method 'onViewClicked'");
    target.submitDepartmentButton = finder.castView(view, R.id.submit_department_Button, "field 'submitDepartmentButton'");
    // Kept on the unbinder so removing the listener does not depend on the target's field, which
    // is nulled right after.
    unbinder.submitDepartmentView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  protected SelectDepartmentUnbinder<T> createUnbinder(T target) {
    return new SelectDepartmentUnbinder<>(target);
  }

  protected static class SelectDepartmentUnbinder<T extends SelectDepartmentActivity> implements Unbinder {
    protected T target;

    private View submitDepartmentView;

    protected SelectDepartmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.topbar = null;
      target.departmentRecyclerView = null;
      // Removing the listener drops its captured reference to target, so the button no longer
      // keeps the activity reachable.
      submitDepartmentView.setOnClickListener(null);
      target.submitDepartmentButton = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }
  }
}
