/*
 * Wires OrderPayActivity's layout views into its public fields and routes taps on the confirm
 * button to onViewClicked. bind looks up each required id in source, casts the view to the field's
 * type and assigns it. The only listener it attaches is a debouncing click listener on the confirm
 * button. That button's view is kept in the returned ViewUnbinder so unbind can detach the
 * listener later, and unbind must follow bind exactly once per unbinder.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so every id
    // listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.orderValues_TextView, "field 'orderValuesTextView'");
    target.orderValuesTextView = finder.castView(view, R.id.orderValues_TextView, "field 'orderValuesTextView'");
    view = finder.findRequiredView(source, R.id.payValues_TextView, "field 'payValuesTextView'");
    target.payValuesTextView = finder.castView(view, R.id.payValues_TextView, "field 'payValuesTextView'");
    view = finder.findRequiredView(source, R.id.remainValues_TextView, "field 'remainValuesTextView'");
    target.remainValuesTextView = finder.castView(view, R.id.remainValues_TextView, "field 'remainValuesTextView'");
    view = finder.findRequiredView(source, R.id.unionPay_RadioButton, "field 'unionPayRadioButton'");
    target.unionPayRadioButton = finder.castView(view, R.id.unionPay_RadioButton, "field 'unionPayRadioButton'");
    view = finder.findRequiredView(source, R.id.weChatPay_RadioButton, "field 'weChatPayRadioButton'");
    target.weChatPayRadioButton = finder.castView(view, R.id.weChatPay_RadioButton, "field 'weChatPayRadioButton'");
    view = finder.findRequiredView(source, R.id.aliPay_RadioButton, "field 'aliPayRadioButton'");
    target.aliPayRadioButton = finder.castView(view, R.id.aliPay_RadioButton, "field 'aliPayRadioButton'");
    view = finder.findRequiredView(source, R.id.pay_RadioGroup, "field 'payRadioGroup'");
    target.payRadioGroup = finder.castView(view, R.id.pay_RadioGroup, "field 'payRadioGroup'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.affirm_order_button, "field 'affirmOrderButton' and method 'onViewClicked'");
    target.affirmOrderButton = finder.castView(view, R.id.affirm_order_button, "field 'affirmOrderButton'");
    // Taps pass through the debouncing listener's doClick and end in the target's onViewClicked,
    // which opens the payment confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The view is saved here because the local variable is reused for the next lookup, and
    // unbindFields needs this exact view to remove its listener.
    unbinder.clickView = view;
    view = finder.findRequiredView(source, R.id.balancePay_RadioButton, "field 'balancePayRadioButton'");
    target.balancePayRadioButton = finder.castView(view, R.id.balancePay_RadioButton, "field 'balancePayRadioButton'");
    return unbinder;
  }

  /**
   * bind gets its unbinder only through this public factory, so the unbinder type is created in
   * one place.
   */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Keeps the target and the clicked view from bind until unbind. A null target marks the bindings
   * as already cleared.
   */
  public static class ViewUnbinder<T extends OrderPayActivity> implements Unbinder {
    public T target;

    public View clickView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Nulling the target after clearing makes unbind usable once and drops this object's
      // reference to the activity.
      target = null;
    }

    /**
     * Sets every bound field on the activity to null and detaches the confirm button's listener.
     * It relies on bind having set clickView first.
     */
    public void unbindFields(T target) {
      target.topbar = null;
      target.orderValuesTextView = null;
      target.payValuesTextView = null;
      target.remainValuesTextView = null;
      target.unionPayRadioButton = null;
      target.weChatPayRadioButton = null;
      target.aliPayRadioButton = null;
      target.payRadioGroup = null;
      clickView.setOnClickListener(null);
      target.affirmOrderButton = null;
      target.balancePayRadioButton = null;
    }
  }
}
