/*
 * Connects a SubmitDiscountCouponOrderActivity to its layout. bind finds seven required views by
 * id and stores each in the matching target field. It gives the add, reduce and buy buttons click
 * listeners that all call the target's onViewClicked with the clicked view. The unbinder keeps its
 * own references to those three button views, so it can remove their listeners when it clears the
 * fields. Unbinding can run once per bind, and a second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class SubmitDiscountCouponOrderActivity$$ViewBinder<T extends com.belledor.xyboke.activity.SubmitDiscountCouponOrderActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    SubmitDiscountCouponOrderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    // The description names both the field and the method because the view serves both; if the id
    // is missing, the failure reports that text.
    view = finder.findRequiredView(source, R.id.add_Button, "field 'addButton' and method 'onViewClicked'");
    target.addButton = finder.castView(view, R.id.add_Button, "field 'addButton'");
    // Kept on the unbinder as well as in the target field, so clearBindings can still reach the
    // view to detach its listener.
    unbinder.addButtonView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession and passes the view to
    // doClick. All three buttons route to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.reduce_Button, "field 'reduceButton' and method 'onViewClicked'");
    target.reduceButton = finder.castView(view, R.id.reduce_Button, "field 'reduceButton'");
    unbinder.reduceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.totalPrice, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.PhoneNumber, "field 'PhoneNumber'");
    target.PhoneNumber = finder.castView(view, R.id.PhoneNumber, "field 'PhoneNumber'");
    view = finder.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onViewClicked'");
    target.buyButton = finder.castView(view, R.id.buyButton, "field 'buyButton'");
    unbinder.buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  public SubmitDiscountCouponOrderUnbinder<T> createUnbinder(T target) {
    return new SubmitDiscountCouponOrderUnbinder<>(target);
  }

  public static class SubmitDiscountCouponOrderUnbinder<T extends com.belledor.xyboke.activity.SubmitDiscountCouponOrderActivity> implements Unbinder {
    public T target;

    /**
     * These three are filled during bind and read in clearBindings, so bind must have run before
     * unbinding.
     */
    public View addButtonView;

    public View buyButtonView;

    public View reduceButtonView;

    public SubmitDiscountCouponOrderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes each button's listener before nulling its field, so the views no longer call into
     * the activity after unbind.
     */
    public void clearBindings(T target) {
      target.topbar = null;
      addButtonView.setOnClickListener(null);
      target.addButton = null;
      target.totalAmount = null;
      reduceButtonView.setOnClickListener(null);
      target.reduceButton = null;
      target.totalPriceText = null;
      target.PhoneNumber = null;
      buyButtonView.setOnClickListener(null);
      target.buyButton = null;
      target.mViewSwitcher = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already been used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);

      this.target = null;
    }
  }
}
