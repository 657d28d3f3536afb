/*
 * Binds LoadingActivity's single countdown TextView by resource id; the Finder fails the bind if
 * the view is missing or is not a TextView. The returned LoadingUnbinder nulls that field on
 * unbind. It keeps the target only until then, so a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class LoadingActivity$$ViewBinder<T extends LoadingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoadingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.time_values, "field 'timeValues'");
    target.timeValues = (TextView) finder.castView(view, R.id.time_values, "field 'timeValues'");
    return unbinder;
  }

  public LoadingUnbinder<T> createUnbinder(T target) {
    return new LoadingUnbinder<T>(target);
  }

  public static class LoadingUnbinder<T extends LoadingActivity> implements Unbinder {
    public T target;

    public LoadingUnbinder(T target) {
      this.target = target;
    }

    public void releaseViews(T target) {
      target.timeValues = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the target makes any later unbind throw.
      this.target = null;
    }
  }
}
