/*
 * Binds EarnMoneyActivity's single topbar field to the view with id topbar and returns an unbinder
 * that clears it. The unbinder keeps the target only until unbind, which nulls topbar and then the
 * target, so a second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class EarnMoneyActivity$$ViewBinder<T extends EarnMoneyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    EarnMoneyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with the topbar id.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    return unbinder;
  }

  public EarnMoneyUnbinder<T> createUnbinder(T target) {
    return new EarnMoneyUnbinder<>(target);
  }

  public static class EarnMoneyUnbinder<T extends EarnMoneyActivity> implements Unbinder {
    public T target;

    public EarnMoneyUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    public void unbindViews(T target) {
      target.topbar = null;
    }
  }
}
