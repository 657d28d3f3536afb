/*
 * Binds the views of MallProductAddActivity's layout to its public fields and wires five clickable
 * views to its single onViewClicked method. bind looks up each id, casts it into the target field,
 * and for each clickable view records it in the unbinder and attaches a debouncing click listener.
 * The returned ActivityUnbinder later nulls those fields and removes the listeners. It must be
 * used after bind and may be unbound only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallProductAddActivity$$ViewBinder<T extends com.belledor.xyboke.activity.MallProductAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the library's error if the id is absent from the
    // inflated layout, in which case findRequiredView throws instead of returning null.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.addImage, "field 'addImage'");
    target.addImage = finder.castView(view, R.id.addImage, "field 'addImage'");
    // This description names both the field and the click method, because this one view fills a
    // field and also receives a listener.
    view = finder.findRequiredView(source, R.id.addImageLayout, "field 'addImageLayout' and method 'onViewClicked'");
    target.addImageLayout = finder.castView(view, R.id.addImageLayout, "field 'addImageLayout'");
    // The view is kept in the unbinder so clearFields can still reach it to remove the listener
    // after target.addImageLayout has been set to null.
    unbinder.addImageLayoutView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled on the main thread, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click listeners call the same method, and the activity tells the clicks apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.galleryLayout, "field 'galleryLayout'");
    target.galleryLayout = finder.castView(view, R.id.galleryLayout, "field 'galleryLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.createMallLayout, "field 'createMallLayout'");
    target.createMallLayout = finder.castView(view, R.id.createMallLayout, "field 'createMallLayout'");
    view = finder.findRequiredView(source, R.id.categoriesLayout, "field 'categoriesLayout' and method 'onViewClicked'");
    target.categoriesLayout = finder.castView(view, R.id.categoriesLayout, "field 'categoriesLayout'");
    unbinder.categoriesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.priceEdit, "field 'priceEdit'");
    target.priceEdit = finder.castView(view, R.id.priceEdit, "field 'priceEdit'");
    view = finder.findRequiredView(source, R.id.amountEdit, "field 'amountEdit'");
    target.amountEdit = finder.castView(view, R.id.amountEdit, "field 'amountEdit'");
    view = finder.findRequiredView(source, R.id.detailLayout, "field 'detailLayout' and method 'onViewClicked'");
    target.detailLayout = finder.castView(view, R.id.detailLayout, "field 'detailLayout'");
    unbinder.detailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.categories, "field 'categories'");
    target.categories = finder.castView(view, R.id.categories, "field 'categories'");
    view = finder.findRequiredView(source, R.id.briefEditText, "field 'briefEditText'");
    target.briefEditText = finder.castView(view, R.id.briefEditText, "field 'briefEditText'");
    view = finder.findRequiredView(source, R.id.marketPriceEdit, "field 'marketPriceEdit'");
    target.marketPriceEdit = finder.castView(view, R.id.marketPriceEdit, "field 'marketPriceEdit'");
    view = finder.findRequiredView(source, R.id.costPriceEdit, "field 'costPriceEdit'");
    target.costPriceEdit = finder.castView(view, R.id.costPriceEdit, "field 'costPriceEdit'");
    // The layout id bannerView is bound to a field with a different name, bannerGuideBackground,
    // so both names appear here.
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerGuideBackground'");
    target.bannerGuideBackground = finder.castView(view, R.id.bannerView, "field 'bannerGuideBackground'");
    // smallADD gets no field at all, only a click listener, so the unbinder is the only place that
    // holds this view.
    view = finder.findRequiredView(source, R.id.smallADD, "method 'onViewClicked'");
    unbinder.smallAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity together with the five views that carry click listeners, which are
   * the only views needing cleanup beyond nulling fields.
   */
  public static class ActivityUnbinder<T extends com.belledor.xyboke.activity.MallProductAddActivity> implements Unbinder {
    public T target;

    public View addImageLayoutView;

    public View categoriesLayoutView;

    public View detailLayoutView;

    public View submitBtnView;

    public View smallAddView;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Target is cleared only after clearFields has run, which is what makes the check above
      // catch a repeated call.
      target = null;
    }

    /**
     * Sets every bound field back to null and removes each click listener through the views stored
     * by bind. This drops the activity's references to the layout and the views' references back
     * to the activity.
     */
    public void clearFields(T target) {
      target.topbar = null;
      target.addImage = null;
      addImageLayoutView.setOnClickListener(null);
      target.addImageLayout = null;
      target.galleryLayout = null;
      target.title = null;
      target.createMallLayout = null;
      categoriesLayoutView.setOnClickListener(null);
      target.categoriesLayout = null;
      target.priceEdit = null;
      target.amountEdit = null;
      detailLayoutView.setOnClickListener(null);
      target.detailLayout = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
      target.categories = null;
      target.briefEditText = null;
      target.marketPriceEdit = null;
      target.costPriceEdit = null;
      target.bannerGuideBackground = null;
      // smallADD has no field to clear, so removing its listener is the only cleanup it needs.
      smallAddView.setOnClickListener(null);
    }
  }
}
