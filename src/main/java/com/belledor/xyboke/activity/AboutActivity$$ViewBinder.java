/*
 * Binds the about screen's top bar into AboutActivity and returns an unbinder that clears it
 * again. bind finds the required view by id, casts it and stores it in the target's field. The
 * AboutUnbinder keeps the target until unbind, which nulls the field and the held target, so a
 * second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AboutUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    return unbinder;
  }

  public AboutUnbinder<T> createUnbinder(T target) {
    return new AboutUnbinder<>(target);
  }

  public static class AboutUnbinder<T extends AboutActivity> implements Unbinder {
    public T target;

    public AboutUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    public void clearFields(T target) {
      target.topbar = null;
    }
  }
}
