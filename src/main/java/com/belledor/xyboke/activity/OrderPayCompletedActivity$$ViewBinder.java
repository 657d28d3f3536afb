/*
 * Attaches a debouncing click listener to the completed button that calls
 * OrderPayCompletedActivity.onViewClicked. It returns a CompletedUnbinder that removes the
 * listener. No fields are assigned, so clickView is the only state the unbinder needs.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class OrderPayCompletedActivity$$ViewBinder<T extends OrderPayCompletedActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CompletedUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws with this description if the layout has no completed_button.
    view = finder.findRequiredView(source, R.id.completed_button, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    unbinder.clickView = view;
    return unbinder;
  }

  public CompletedUnbinder<T> createUnbinder(T target) {
    return new CompletedUnbinder<>(target);
  }

  public static class CompletedUnbinder<T extends OrderPayCompletedActivity> implements Unbinder {
    public T target;

    public View clickView;

    public CompletedUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks this unbinder as already used, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    public void unbindFields(T target) {
      // Only the listener needs clearing, because bind sets no fields on the target.
      clickView.setOnClickListener(null);
    }
  }
}
