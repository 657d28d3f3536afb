/*
 * Looks up the fragment's three sort tabs, its store list and its top layout by resource id in a
 * source view, and assigns them to the fragment's public fields. Clicks on the three tabs are
 * routed to the fragment's onViewClicked. bind returns a ViewUnbinder that records the three
 * clickable views, so unbind can detach their listeners and null every bound field. unbind works
 * once per binding and throws if it is called again.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallCateringCategoryFragment$$ViewBinder<T extends MallCateringCategoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each tab view can be recorded on it as soon as it has
    // been found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string is
    // what that failure reports.
    view = finder.findRequiredView(source, R.id.comprehensiveText, "field 'comprehensiveText' and method 'onViewClicked'");
    target.comprehensiveText = finder.castView(view, R.id.comprehensiveText, "field 'comprehensiveText'");
    unbinder.comprehensiveTextView = view;
    // All three tabs forward to the same onViewClicked, which tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.saleAmountText, "field 'saleAmountText' and method 'onViewClicked'");
    target.saleAmountText = finder.castView(view, R.id.saleAmountText, "field 'saleAmountText'");
    unbinder.saleAmountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.priceText, "field 'priceText' and method 'onViewClicked'");
    target.priceText = finder.castView(view, R.id.priceText, "field 'priceText'");
    unbinder.priceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and the top layout get no listener and are not kept on the unbinder, so clearFields
    // only nulls their fields.
    view = finder.findRequiredView(source, R.id.container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.container, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
    return unbinder;
  }

  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  public static class ViewUnbinder<T extends MallCateringCategoryFragment> implements Unbinder {
    public T target;

    public View comprehensiveTextView;

    public View saleAmountTextView;

    public View priceTextView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target at the end of unbind is what makes a second call land here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    public void clearFields(T target) {
      // This expects bind to have filled all three view fields before it detaches their listeners.
      comprehensiveTextView.setOnClickListener(null);
      target.comprehensiveText = null;
      saleAmountTextView.setOnClickListener(null);
      target.saleAmountText = null;
      priceTextView.setOnClickListener(null);
      target.priceText = null;
      target.contentContainer = null;
      target.topLayout = null;
    }
  }
}
