/*
 * Binds AddDepartmentDialogView's views for Butter Knife. bind looks each view up in source by id,
 * casts it into the target's field, and attaches debounced listeners that route both buttons to
 * onViewClicked. The clickable views are kept in an AddDepartmentUnbinder so that unbind can later
 * drop their listeners and null the fields.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class AddDepartmentDialogView$$ViewBinder<T extends AddDepartmentDialogView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddDepartmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails at bind time if the layout lacks this id. The quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.department_EditText, "field 'departmentEditText'");
    target.departmentEditText = finder.castView(view, R.id.department_EditText, "field 'departmentEditText'");
    view = finder.findRequiredView(source, R.id.submit_add_Button, "field 'submitAddButton' and method 'onViewClicked'");
    target.submitAddButton = finder.castView(view, R.id.submit_add_Button, "field 'submitAddButton'");
    // Kept so unbindViews can detach the listener even after the target's fields are nulled.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_string, "field 'titleString'");
    target.titleString = finder.castView(view, R.id.title_string, "field 'titleString'");
    // The cancel button is only given a listener, with no field on the target, so only the
    // unbinder holds it.
    view = finder.findRequiredView(source, R.id.cancel_add_Button, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  public AddDepartmentUnbinder<T> createUnbinder(T target) {
    return new AddDepartmentUnbinder<T>(target);
  }

  public static class AddDepartmentUnbinder<T extends AddDepartmentDialogView> implements Unbinder {
    public T target;

    public View submitView;

    public View cancelView;

    public AddDepartmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    public void unbindViews(T target) {
      target.departmentEditText = null;

      submitView.setOnClickListener(null);
      target.submitAddButton = null;
      target.titleString = null;

      cancelView.setOnClickListener(null);
    }
  }
}
