/*
 * Binds seven views of BuyCouponSuccessActivity by id into its public fields and returns an
 * unbinder that clears them. No listeners are attached, so the unbinder needs only the target. Its
 * unbind nulls each field once and throws if called a second time.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class BuyCouponSuccessActivity$$ViewBinder<T extends BuyCouponSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
  // A fresh unbinder holding only the target; no views need to be kept, since nothing is detached
  // later.
  final BuyCouponSuccessUnbinder<T> viewBinder = createUnbinder(target);
    View view;
  // A missing id makes binding fail with this description, so every one of the seven views must
  // exist in the layout.
  view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
  target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  view = finder.findRequiredView(source, R.id.name, "field 'name'");
  target.name = finder.castView(view, R.id.name, "field 'name'");
  view = finder.findRequiredView(source, R.id.timeText, "field 'timeText'");
  target.timeText = finder.castView(view, R.id.timeText, "field 'timeText'");
  view = finder.findRequiredView(source, R.id.coupon_code, "field 'couponCode'");
  target.couponCode = finder.castView(view, R.id.coupon_code, "field 'couponCode'");
  view = finder.findRequiredView(source, R.id.QE_Code, "field 'QECode'");
  // castView takes its type from the field it is assigned to, here an ImageView.
  target.QECode = finder.castView(view, R.id.QE_Code, "field 'QECode'");
  view = finder.findRequiredView(source, R.id.Bar_Code, "field 'BarCode'");
  target.BarCode = finder.castView(view, R.id.Bar_Code, "field 'BarCode'");
  view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
  target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
  // The caller must keep this unbinder to clear the fields later.
  return viewBinder;
    }

  public BuyCouponSuccessUnbinder<T> createUnbinder(T target) {
  return new BuyCouponSuccessUnbinder<>(target);
    }

  /**
   * Simple activity unbinder that has views but no children.
   */
  public static class BuyCouponSuccessUnbinder<T extends BuyCouponSuccessActivity> implements Unbinder {
  public T target;


    public BuyCouponSuccessUnbinder(T target) {
  this.target = target;
    }

  @Override
  public final void unbind() {
  T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  clearFields(target);
  this.target = null;
    }

  /**
   * Must null the same seven fields that bind assigned.
   */
  public void clearFields(T target) {
  target.topbar = null;
  target.name = null;
  target.timeText = null;
  target.couponCode = null;
  target.QECode = null;
  target.BarCode = null;
  target.mViewSwitcher = null;
  }
  }
}
