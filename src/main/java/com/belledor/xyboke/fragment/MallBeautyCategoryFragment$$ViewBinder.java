/*
 * Connects a MallBeautyCategoryFragment to its inflated layout. bind looks up four required views
 * and casts each into the matching target field. Clicks on the three sort labels go through
 * debouncing listeners to the target's onViewClicked. The returned ViewUnbinder keeps those three
 * clickable views so that unbinding can detach their listeners and null every bound field.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallBeautyCategoryFragment$$ViewBinder<T extends com.belledor.xyboke.fragment.MallBeautyCategoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout that
    // lacks any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.comprehensiveText, "field 'comprehensiveText' and method 'onViewClicked'");
    target.comprehensiveText = finder.castView(view, R.id.comprehensiveText, "field 'comprehensiveText'");
    unbinder.comprehensiveTextView = view;
    // The debouncing listener filters out repeat taps that arrive together, so a burst of taps
    // does not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.saleAmountText, "field 'saleAmountText' and method 'onViewClicked'");
    target.saleAmountText = finder.castView(view, R.id.saleAmountText, "field 'saleAmountText'");
    unbinder.saleAmountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.priceText, "field 'priceText' and method 'onViewClicked'");
    target.priceText = finder.castView(view, R.id.priceText, "field 'priceText'");
    unbinder.priceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list container gets no listener, so it is only cast and assigned and is not kept in the
    // unbinder.
    target.contentContainer = finder.castView(finder.findRequiredView(source, R.id.container, "field 'contentContainer'"), R.id.container, "field 'contentContainer'");
    return unbinder;
  }

  /** Creates a unbinder instance for the given target. */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Unbinds the views and click listeners bound to a target instance.
   */
  public static class ViewUnbinder<T extends com.belledor.xyboke.fragment.MallBeautyCategoryFragment> implements Unbinder {
    /** The views whose click listeners are cleared on unbinding. */
    public View comprehensiveTextView;
    public View saleAmountTextView;
    public View priceTextView;

    public T target;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared through the stored views rather than through the target's fields, and
     * then each field is nulled, so the views stop calling into the fragment once its view
     * hierarchy is released.
     */
    public void unbindViews(T target) {
      comprehensiveTextView.setOnClickListener(null);
      target.comprehensiveText = null;
      saleAmountTextView.setOnClickListener(null);
      target.saleAmountText = null;
      priceTextView.setOnClickListener(null);
      target.priceText = null;
      target.contentContainer = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled at the end of the first call, so a second unbind throws here instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
