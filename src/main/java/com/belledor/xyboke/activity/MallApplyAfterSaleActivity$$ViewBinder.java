/*
 * Connects the after-sale screen's views to the fields of its activity, and later disconnects
 * them. bind looks up each required view in source by its id and casts it into the matching field
 * on target. For the two option rows it also stores the view on the unbinder and adds a click
 * listener that forwards to target.onViewClicked. unbind works once only: it clears the fields and
 * the listeners, then nulls its target, so a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class MallApplyAfterSaleActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MallApplyAfterSaleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source
      ) {
    MallApplyAfterSaleActivity$$ViewBinder.MallApplyAfterSaleUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.productImage, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.refundLayout, "field 'refundLayout' and method 'onViewClicked'");
    target.refundLayout = finder.castView(view, R.id.refundLayout, "field 'refundLayout'");
    // The view is kept here so that unbindViews can still reach it to remove the listener after
    // target.refundLayout has been nulled.
    unbinder.refundView = view;
    // The debouncing listener suppresses repeated taps in quick succession, so a double tap opens
    // only one follow-up screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.saleReturnLayout, "field 'saleReturnLayout' and method 'onViewClicked'");
    target.saleReturnLayout = finder.castView(view, R.id.saleReturnLayout, "field 'saleReturnLayout'");
    unbinder.saleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    return unbinder;
  }

  public MallApplyAfterSaleUnbinder<T> createUnbinder(T target) {
    return new MallApplyAfterSaleUnbinder<T>(target);
  }

  public static class MallApplyAfterSaleUnbinder<T extends com.belledor.xyboke.activity.MallApplyAfterSaleActivity> implements Unbinder {
    public T target;

    public View refundView;

    public View saleReturnView;

    public MallApplyAfterSaleUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null, because the first call nulled it below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling target only after the views are cleared is what makes the guard above fire on any
      // later call.
      this.target = null;
    }

    public void unbindViews(T target) {
      target.productImage = null;
      target.name = null;
      // The listener is removed first, because the anonymous listener holds a reference to target.
      refundView.setOnClickListener(null);
      target.refundLayout = null;

      saleReturnView.setOnClickListener(null);
      target.saleReturnLayout = null;

      target.topbar = null;
    }
  }
}
