/*
 * Binds the four text fields of a CouponCashFragment from a layout source and returns an unbinder
 * that nulls them again. bind creates the unbinder, then looks up each required view by resource
 * id and casts it into the matching field. unbind clears those four fields and drops the target,
 * so calling it twice throws.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class CouponCashFragment$$ViewBinder<T extends CouponCashFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and only captures the target.
    CouponCashFragment$$ViewBinder.CouponCashBindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.useTime, "field 'useTime'");
    target.useTime = finder.castView(view, R.id.useTime, "field 'useTime'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    return unbinder;
  }

  public CouponCashFragment$$ViewBinder.CouponCashBindingUnbinder<T> createUnbinder(T target) {
    return new CouponCashFragment$$ViewBinder.CouponCashBindingUnbinder<T>(target);
  }

  public static class CouponCashBindingUnbinder<T extends CouponCashFragment> implements Unbinder {
    public T target;

    public CouponCashBindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared; a repeated unbind throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Mirrors the four assignments in bind; a field missing here would keep its view after unbind.
     */
    public void clearFields(T target) {
      target.title = null;
      target.content = null;
      target.useTime = null;
      target.description = null;
    }
  }
}
