/*
 * Looks up each bound view of a ProductDetailActivity, casts it and stores it in the matching
 * activity field, and gives seven of them a debouncing click listener that forwards to
 * onViewClicked. bind records those seven views in a BindingUnbinder and returns it. The activity
 * later calls unbind, which detaches the listeners and nulls all ten fields. The unbinder's target
 * also serves as its state: it is set on creation and null once cleared.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.ycbjie.slide.SlideLayout;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
  /**
   * bind calls this first, so each clickable view can be recorded in the unbinder as soon as it is
   * found.
   */
  public BindingUnbinder<T> createUnbinder(T instance) {
    return new BindingUnbinder<>(instance);
  }

  /**
   * Lookups run in field order; the first missing required id throws, so the fields after it stay
   * unset and no unbinder is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found; the text only names the field and method
    // in that error.
    view = finder.findRequiredView(source, R.id.barBack, "field 'barBack' and method 'onViewClicked'");
    target.barBack = finder.castView(view, R.id.barBack, "field 'barBack'");
    // The view is kept here because unbind nulls target.barBack but still has to clear the
    // listener on the view itself.
    unbinder.barBackView = view;
    // A debouncing listener drops a click that follows a handled one too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.barShareIcon, "field 'barShareIcon' and method 'onViewClicked'");
    target.barShareIcon = finder.castView(view, R.id.barShareIcon, "field 'barShareIcon'");
    unbinder.barShareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next three views only get fields; with no listener there is nothing for the unbinder to
    // keep.
    view = finder.findRequiredView(source, R.id.fl_shop_main, "field 'flShopMain'");
    target.flShopMain = finder.castView(view, R.id.fl_shop_main, "field 'flShopMain'");
    view = finder.findRequiredView(source, R.id.wb_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.wb_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.slideDetailsLayout, "field 'mSlideDetailsLayout'");
    target.mSlideDetailsLayout = finder.castView(view, R.id.slideDetailsLayout, "field 'mSlideDetailsLayout'");
    view = finder.findRequiredView(source, R.id.serviceImage, "field 'serviceImage' and method 'onViewClicked'");
    target.serviceImage = finder.castView(view, R.id.serviceImage, "field 'serviceImage'");
    unbinder.serviceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.orderImage, "field 'orderImage' and method 'onViewClicked'");
    target.orderImage = finder.castView(view, R.id.orderImage, "field 'orderImage'");
    unbinder.orderImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.collectImage, "field 'collectImage' and method 'onViewClicked'");
    target.collectImage = finder.castView(view, R.id.collectImage, "field 'collectImage'");
    unbinder.collectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addCarImage, "field 'addCarImage' and method 'onViewClicked'");
    target.addCarImage = finder.castView(view, R.id.addCarImage, "field 'addCarImage'");
    unbinder.addCarImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.buyImage, "field 'buyImage' and method 'onViewClicked'");
    target.buyImage = finder.castView(view, R.id.buyImage, "field 'buyImage'");
    unbinder.buyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Unbinds once: target is non-null until unbind clears it, and the view fields exist only so
   * listeners can be removed.
   */
  public static class BindingUnbinder<T extends ProductDetailActivity> implements Unbinder {
    public T target;

    public View barBackView;

    public View barShareIconView;

    public View serviceImageView;

    public View orderImageView;

    public View collectImageView;

    public View addCarImageView;

    public View buyImageView;

    public BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target null and throws instead of touching fields that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulling target after unbindViews marks the bindings as cleared and lets go of the
      // activity.
      target = null;
    }

    /**
     * Goes through the fields in the order bind set them and removes a listener wherever one was
     * attached; unbind passes in the target it still holds, so this runs before that reference is
     * nulled.
     */
    public void unbindViews(T target) {
      barBackView.setOnClickListener(null);
      target.barBack = null;
      barShareIconView.setOnClickListener(null);
      target.barShareIcon = null;
      target.flShopMain = null;
      target.webView = null;
      target.mSlideDetailsLayout = null;
      serviceImageView.setOnClickListener(null);
      target.serviceImage = null;
      orderImageView.setOnClickListener(null);
      target.orderImage = null;
      collectImageView.setOnClickListener(null);
      target.collectImage = null;
      addCarImageView.setOnClickListener(null);
      target.addCarImage = null;
      buyImageView.setOnClickListener(null);
      target.buyImage = null;
    }
  }
}
