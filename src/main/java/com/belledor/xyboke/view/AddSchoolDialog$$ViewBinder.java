/*
 * Binds AddSchoolDialog's three text views for Butter Knife. It assigns each one to its field and
 * routes the no and yes views to onViewClicked through debounced listeners. Those two views are
 * also kept in an AddSchoolUnbinder, whose unbind detaches the listeners and nulls the fields, and
 * may run only once.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class AddSchoolDialog$$ViewBinder<T extends AddSchoolDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddSchoolUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_hint_text_context, "field 'dialogHintTextContext'");
    target.dialogHintTextContext = finder.castView(view, R.id.dialog_hint_text_context, "field 'dialogHintTextContext'");
    // This view is both a field and a click target, so it is stored twice: on the target and in
    // the unbinder.
    view = finder.findRequiredView(source, R.id.dialog_hint_text_no, "field 'dialogHintTextNo' and method 'onViewClicked'");
    target.dialogHintTextNo = finder.castView(view, R.id.dialog_hint_text_no, "field 'dialogHintTextNo'");
    unbinder.noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_hint_text_yes, "field 'dialogHintTextYes' and method 'onViewClicked'");
    target.dialogHintTextYes = finder.castView(view, R.id.dialog_hint_text_yes, "field 'dialogHintTextYes'");
    // Stored so the listener can be removed in unbindViews without going through the target's
    // field.
    unbinder.yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  public AddSchoolUnbinder<T> createUnbinder(T target) {
    return new AddSchoolUnbinder<T>(target);
  }

  public static class AddSchoolUnbinder<T extends AddSchoolDialog> implements Unbinder {
    public T target;

    public View noView;

    public View yesView;

    public AddSchoolUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind. target becomes null only after unbindViews has finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    public void unbindViews(T target) {
      target.dialogHintTextContext = null;

      noView.setOnClickListener(null);
      target.dialogHintTextNo = null;

      yesView.setOnClickListener(null);
      target.dialogHintTextYes = null;
    }
  }
}
