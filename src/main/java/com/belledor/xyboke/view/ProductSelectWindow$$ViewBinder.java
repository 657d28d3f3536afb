/*
 * Wires the views of a ProductSelectWindow layout into the window's public fields and sends clicks
 * on five of those views to its onViewClicked. bind looks up each id in source through the Finder
 * and casts it to the field's type. For each clickable view, it records the view in the unbinder
 * and attaches a debouncing click listener. The returned unbinder holds the target and those five
 * views until unbind clears the fields and removes the listeners. Unbinding can happen only once
 * per bind.
 */
package com.belledor.xyboke.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductSelectWindow$$ViewBinder<T extends com.belledor.xyboke.view.ProductSelectWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    BoundViewsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.deleteView, "field 'deleteView' and method 'onViewClicked'");
    target.deleteView = (ImageView) finder.castView(view, R.id.deleteView, "field 'deleteView'");
    // The unbinder keeps its own reference to this view so unbindViews can remove its listener
    // even though the window's field is cleared.
    unbinder.deleteView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.priceText, "field 'priceText'");
    target.priceText = (TextView) finder.castView(view, R.id.priceText, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.productText, "field 'productText'");
    target.productText = (TextView) finder.castView(view, R.id.productText, "field 'productText'");
    view = finder.findRequiredView(source, R.id.standard, "field 'standard'");
    target.standard = (TextView) finder.castView(view, R.id.standard, "field 'standard'");
    view = finder.findRequiredView(source, R.id.standardGroup, "field 'standardGroup'");
    target.standardGroup = (TagFlowLayout) finder.castView(view, R.id.standardGroup, "field 'standardGroup'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = (TextView) finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.reduceBtn, "field 'reduceBtn' and method 'onViewClicked'");
    target.reduceBtn = (Button) finder.castView(view, R.id.reduceBtn, "field 'reduceBtn'");
    unbinder.reduceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.amountEdit, "field 'amountEdit'");
    target.amountEdit = (EditText) finder.castView(view, R.id.amountEdit, "field 'amountEdit'");
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = (Button) finder.castView(view, R.id.addBtn, "field 'addBtn'");
    unbinder.addBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click and has no field in the window, so the unbinder holds
    // the only reference kept here.
    view = finder.findRequiredView(source, R.id.addCarImage, "method 'onViewClicked'");
    unbinder.addCarImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyImage, "method 'onViewClicked'");
    unbinder.buyImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder to undo every binding made above.
    return unbinder;
  }

  public BoundViewsUnbinder<T> createUnbinder(T target) {
    return new BoundViewsUnbinder<T>(target);
  }

  /**
   * Holds the target and the five click views from bind until unbind is called.
   */
  public static class BoundViewsUnbinder<T extends com.belledor.xyboke.view.ProductSelectWindow> implements Unbinder {
    public T target;

    public View deleteView;

    public View addCarImage;

    public View buyImage;

    public View reduceBtn;

    public View addBtn;

    public BoundViewsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call throws here instead of
      // clearing everything twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Nulls every bound field of the window and removes all five listeners, so the views no longer
     * call back into a window that has lost its views.
     */
    public void unbindViews(T target) {
      target.imageView = null;
      deleteView.setOnClickListener(null);
      target.deleteView = null;
      target.priceText = null;
      target.productText = null;
      target.standard = null;
      target.standardGroup = null;
      target.amount = null;
      reduceBtn.setOnClickListener(null);
      target.reduceBtn = null;
      target.amountEdit = null;
      addBtn.setOnClickListener(null);
      target.addBtn = null;
      addCarImage.setOnClickListener(null);
      buyImage.setOnClickListener(null);
    }
  }
}
