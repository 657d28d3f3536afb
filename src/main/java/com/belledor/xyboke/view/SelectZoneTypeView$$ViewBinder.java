/*
 * Wires SelectZoneTypeView's views for ButterKnife: bind looks up the confirm button, the title
 * text and the list by id in the given source, casts each one and stores it in the target's field.
 * It also gives the confirm button a debounced click listener that calls the target's
 * onViewClicked. The returned unbinder keeps the target and the confirm view. Unbinding removes
 * that listener, nulls the three fields and forgets the target, so a second unbind throws.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class SelectZoneTypeView$$ViewBinder<T extends SelectZoneTypeView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectZoneTypeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = (Button) finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'");
    // Kept so clearFields can detach the click listener later, since the field on the target is
    // nulled at the same time.
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.typeText, "field 'typeText'");
    target.typeText = (TextView) finder.castView(view, R.id.typeText, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  public SelectZoneTypeUnbinder<T> createUnbinder(T target) {
    return new SelectZoneTypeUnbinder<T>(target);
  }

  public static class SelectZoneTypeUnbinder<T extends SelectZoneTypeView> implements Unbinder {
    public T target;

    public View confirmView;

    public SelectZoneTypeUnbinder(T target) {
      this.target = target;
    }

    public void clearFields(T target) {
      confirmView.setOnClickListener(null);
      target.confirmBtn = null;
      target.typeText = null;
      target.recyclerView = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so calling unbind twice fails here instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
