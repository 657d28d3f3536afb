/*
 * Binds the views of BuyDiscountCouponDetailActivity's layout into its fields and sends clicks on
 * collectImage, shareImage and buyButton to the activity's onViewClicked. bind looks up each view
 * and casts it to its field type. It also keeps the three clickable views in the returned
 * BindingHolder. Later, unbind uses that holder to detach the listeners and null every field, and
 * it may be called only once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class BuyDiscountCouponDetailActivity$$ViewBinder<T extends BuyDiscountCouponDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded in it as soon as it is
    // found, ready for releaseViews.
    BindingHolder<T> holder = createUnbinder(target);

    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every view here is mandatory.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    View view;
    view = finder.findRequiredView(source, R.id.collectImage, "field 'collectImage' and method 'onViewClicked'");
    target.collectImage = finder.castView(view, R.id.collectImage, "field 'collectImage'");
    // The raw view is kept, not the cast field, so releaseViews can still remove its listener
    // after the field is nulled.
    holder.collectImageView = view;
    // All three clickable views share target.onViewClicked, which tells them apart by view id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.shareImage, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = finder.castView(view, R.id.shareImage, "field 'shareImage'");
    holder.shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.useTime = finder.castView(finder.findRequiredView(source, R.id.useTime, "field 'useTime'"), R.id.useTime, "field 'useTime'");
    target.description = finder.castView(finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    target.amount = finder.castView(finder.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onViewClicked'");
    target.buyButton = finder.castView(view, R.id.buyButton, "field 'buyButton'");
    holder.buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return holder;
  }

  /**
   * Overridable hook so a subclass binder can return a holder that releases more views.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  public static class BindingHolder<T extends BuyDiscountCouponDetailActivity> implements Unbinder {
    protected T target;

    protected View collectImageView;

    protected View shareImageView;

    protected View buyButtonView;

    public BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, since the holder is spent after its
      // first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the saved views, because the matching target fields are nulled
     * in the same pass.
     */
    protected void releaseViews(T target) {
      target.title = null;
      collectImageView.setOnClickListener(null);
      target.collectImage = null;
      shareImageView.setOnClickListener(null);
      target.shareImage = null;
      target.topbar = null;
      target.titleText = null;
      target.content = null;
      target.useTime = null;
      target.description = null;
      target.amount = null;
      buyButtonView.setOnClickListener(null);
      target.buyButton = null;
      target.mViewSwitcher = null;
    }
  }
}
