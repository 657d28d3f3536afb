/*
 * Binds SelectExpressCompanyView's recyclerView field from the layout by id, in ButterKnife style,
 * and returns an unbinder that nulls it. No click listeners are attached, so the unbinder keeps
 * only the target.
 */
package com.belledor.xyboke.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class SelectExpressCompanyView$$ViewBinder<T extends com.belledor.xyboke.view.SelectExpressCompanyView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectExpressCompanyViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with this description if source has no view with the recyclerView id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  public SelectExpressCompanyViewUnbinder<T> createUnbinder(T target) {
    return new SelectExpressCompanyViewUnbinder<T>(target);
  }

  public static class SelectExpressCompanyViewUnbinder<T extends com.belledor.xyboke.view.SelectExpressCompanyView> implements Unbinder {
    public T target;

    public SelectExpressCompanyViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    public void unbindViews(T target) {
      target.recyclerView = null;
    }
  }
}
