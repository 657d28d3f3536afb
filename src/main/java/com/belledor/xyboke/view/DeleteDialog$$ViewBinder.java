/*
 * Binds a DeleteDialog to its views. bind looks up the message text view and the two buttons in
 * the given source, stores the text view in the target's field, and makes both buttons forward
 * clicks to the target's onViewClicked. The returned ViewUnbinder keeps the target and the button
 * views. unbind can then null the field and detach the listeners, and it may run only once.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class DeleteDialog$$ViewBinder<T extends DeleteDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_hint_text_context, "field 'dialogHintTextContext'");
    target.dialogHintTextContext = finder.castView(view, R.id.dialog_hint_text_context, "field 'dialogHintTextContext'");
    // The description string names the member this view serves, for the error reported if the id
    // is not found.
    view = finder.findRequiredView(source, R.id.dialog_hint_text_no, "method 'onViewClicked'");
    // The button view is kept on the unbinder so clearBindings can later remove its listener.
    unbinder.noButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_hint_text_yes, "method 'onViewClicked'");
    unbinder.yesButton = view;
    // Both buttons call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  @SuppressWarnings("unchecked")
  public static class ViewUnbinder<T extends DeleteDialog> implements Unbinder {
    public View noButton;

    public View yesButton;

    public T target;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // released bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    public void clearBindings(T target) {
      target.dialogHintTextContext = null;
      noButton.setOnClickListener(null);
      yesButton.setOnClickListener(null);
    }
  }
}
