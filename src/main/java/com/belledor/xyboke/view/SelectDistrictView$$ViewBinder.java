/*
 * Binds the district dialog's four header texts and its list to their fields and routes the texts'
 * clicks to onViewClicked, in the way ButterKnife binders work. bind looks each view up by id in
 * source and stores it on the target; for the clickable ones it also attaches a debouncing
 * listener and keeps the view in the unbinder. The unbinder later removes those listeners and
 * nulls the fields, and it can run only once.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class SelectDistrictView$$ViewBinder<T extends com.belledor.xyboke.view.SelectDistrictView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectDistrictViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.provinceText, "field 'provinceText' and method 'onViewClicked'");
    target.provinceText = finder.castView(view, R.id.provinceText, "field 'provinceText'");
    unbinder.provinceView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cityText, "field 'cityText' and method 'onViewClicked'");
    target.cityText = finder.castView(view, R.id.cityText, "field 'cityText'");
    unbinder.cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.districtText, "field 'districtText' and method 'onViewClicked'");
    target.districtText = finder.castView(view, R.id.districtText, "field 'districtText'");
    unbinder.districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmText, "field 'confirmText' and method 'onViewClicked'");
    target.confirmText = finder.castView(view, R.id.confirmText, "field 'confirmText'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click binding, so the unbinder keeps no reference to it and only nulls the
    // field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  public SelectDistrictViewUnbinder<T> createUnbinder(T target) {
    return new SelectDistrictViewUnbinder<T>(target);
  }

  public static class SelectDistrictViewUnbinder<T extends com.belledor.xyboke.view.SelectDistrictView> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public T target;

    public View provinceView;

    public View cityView;

    public View districtView;

    public View confirmView;

    public SelectDistrictViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views stored at bind time rather than through the target's
     * fields, which are nulled right after each one.
     */
    public void unbindViews(T target) {
      provinceView.setOnClickListener(null);
      target.provinceText = null;
      cityView.setOnClickListener(null);
      target.cityText = null;
      districtView.setOnClickListener(null);
      target.districtText = null;
      confirmView.setOnClickListener(null);
      target.confirmText = null;
      target.recyclerView = null;
    }
  }
}
