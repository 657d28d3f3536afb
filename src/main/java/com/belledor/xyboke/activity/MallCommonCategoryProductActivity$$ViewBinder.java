/*
 * Binds the product list activity's top bar and recycler view to its fields, and clears them
 * again. bind looks up each view by its resource id, failing if the view is absent, and casts it
 * to the field's type. It then returns an unbinder that holds the target. unbind nulls both fields
 * and the held target, so it can run only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallCommonCategoryProductActivity$$ViewBinder<T extends MallCommonCategoryProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProductActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.contentRecyclerView, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.contentRecyclerView, "field 'contentContainer'");
    return unbinder;
  }

  public ProductActivityUnbinder<T> createUnbinder(T target) {
    return new ProductActivityUnbinder<T>(target);
  }

  public static class ProductActivityUnbinder<T extends MallCommonCategoryProductActivity> implements Unbinder {
    public T target;

    public ProductActivityUnbinder(T target) {
      this.target = target;
    }

    public void clearViews(T target) {
      target.topbar = null;
      target.contentContainer = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds the target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
