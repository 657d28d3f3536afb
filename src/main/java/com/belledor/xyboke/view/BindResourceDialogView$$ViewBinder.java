/*
 * Binds only the close image of BindResourceDialogView, with no view fields. A debounced click on
 * it calls the argument-free onViewClicked. The view is kept so unbind can remove the listener;
 * unbind works once and then throws.
 */
package com.belledor.xyboke.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class BindResourceDialogView$$ViewBinder<T extends BindResourceDialogView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BindResourceUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.close_ImageView, "method 'onViewClicked'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  public BindResourceUnbinder<T> createUnbinder(T target) {
    return new BindResourceUnbinder<T>(target);
  }

  public static class BindResourceUnbinder<T extends BindResourceDialogView> implements Unbinder {
    public T target;

    public View closeView;

    public BindResourceUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    public void unbindViews(T target) {
      // No target fields exist to clear, so only the listener is removed.
      closeView.setOnClickListener(null);
    }
  }
}
