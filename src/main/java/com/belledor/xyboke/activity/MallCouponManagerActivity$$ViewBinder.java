/*
 * Binds the coupon manager activity's ten views to fields and wires the coupon button's click to
 * the activity's onViewClicked. bind finds each view by id, failing if it is missing, and casts it
 * to the field's type. The unbinder it returns keeps the target and the coupon button view. unbind
 * removes that click listener, nulls every field and the target, and throws on a second call.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallCouponManagerActivity$$ViewBinder<T extends MallCouponManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CouponManagerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.tradeCustomers, "field 'tradeCustomers'");
    target.tradeCustomers = finder.castView(view, R.id.tradeCustomers, "field 'tradeCustomers'");
    view = finder.findRequiredView(source, R.id.tradeAmount, "field 'tradeAmount'");
    target.tradeAmount = finder.castView(view, R.id.tradeAmount, "field 'tradeAmount'");
    view = finder.findRequiredView(source, R.id.tradeMoney, "field 'tradeMoney'");
    target.tradeMoney = finder.castView(view, R.id.tradeMoney, "field 'tradeMoney'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.addProductBtn, "field 'addProductBtn'");
    target.addProductBtn = finder.castView(view, R.id.addProductBtn, "field 'addProductBtn'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.couponButton, "field 'couponButton' and method 'onViewClicked'");
    target.couponButton = finder.castView(view, R.id.couponButton, "field 'couponButton'");
    // The unbinder keeps its own reference to the view so clearViews can detach the listener from
    // it, independent of the target's field.
    unbinder.couponButtonView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on another, then
    // forwards the click to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.addCouponBtn, "field 'addCouponBtn'");
    target.addCouponBtn = finder.castView(view, R.id.addCouponBtn, "field 'addCouponBtn'");
    return unbinder;
  }

  public CouponManagerUnbinder<T> createUnbinder(T target) {
    return new CouponManagerUnbinder<T>(target);
  }

  public static class CouponManagerUnbinder<T extends MallCouponManagerActivity> implements Unbinder {
    public View couponButtonView;

    public T target;

    public CouponManagerUnbinder(T target) {
      this.target = target;
    }

    public void clearViews(T target) {
      target.topbar = null;
      target.tradeCustomers = null;
      target.tradeAmount = null;
      target.tradeMoney = null;
      target.viewPager = null;
      target.tabLayout = null;
      target.addProductBtn = null;
      target.topLayout = null;
      // The listener is removed before the field is nulled so the view no longer calls into the
      // activity; this relies on bind having set couponButtonView.
      couponButtonView.setOnClickListener(null);
      target.couponButton = null;
      target.addCouponBtn = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds the target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }
  }
}
