/*
 * ButterKnife binder for SelectHolidayView: bind looks up the required recyclerView in the given
 * source, casts it to RecyclerView and stores it on the target, then returns an unbinder that
 * later sets that field back to null.
 */
package com.belledor.xyboke.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class SelectHolidayView$$ViewBinder<T extends SelectHolidayView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  public HolidayUnbinder<T> createUnbinder(T target) {
    return new HolidayUnbinder<>(target);
  }

  public static class HolidayUnbinder<T extends SelectHolidayView> implements Unbinder {
    public T target;

    public HolidayUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding works only once: the first call clears the field and drops the target, so a
      // second call finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    public void clearBindings(T target) {
      target.recyclerView = null;
    }
  }
}
