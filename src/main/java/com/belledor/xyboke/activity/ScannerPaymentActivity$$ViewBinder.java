/*
 * Wires ScannerPaymentActivity's views by id into its fields and routes taps on the submit button
 * to onViewClicked. bind looks up each required view and casts it to the field's type. It also
 * records the button in an unbinder so the button's listener can be removed later. Calling unbind
 * on the returned object nulls every bound field and clears that listener, and a second call
 * throws.
 */
package com.belledor.xyboke.activity;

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
import com.belledor.xyboke.view.TopBarView;

public class ScannerPaymentActivity$$ViewBinder<T extends ScannerPaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ScannerPaymentActivity$$Unbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id, and the text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.storeLogo, "field 'storeLogo'");
    target.storeLogo = finder.castView(view, R.id.storeLogo, "field 'storeLogo'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.moneyFlag, "field 'moneyFlag'");
    target.moneyFlag = finder.castView(view, R.id.moneyFlag, "field 'moneyFlag'");
    view = finder.findRequiredView(source, R.id.amountEdit, "field 'amountEdit'");
    target.amountEdit = finder.castView(view, R.id.amountEdit, "field 'amountEdit'");
    view = finder.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = finder.castView(view, R.id.submitButton, "field 'submitButton'");
    unbinder.viewSubmitButton = view;
    // The debouncing listener suppresses repeat taps that arrive in quick succession before it
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  public ScannerPaymentActivity$$Unbinder<T> createUnbinder(T target) {
    return new ScannerPaymentActivity$$Unbinder<T>(target);
  }

  public static class ScannerPaymentActivity$$Unbinder<T extends ScannerPaymentActivity> implements Unbinder {
    public T target;

    /**
     * Kept so unbind can detach the click listener from the button after the target's field is
     * cleared.
     */
    public View viewSubmitButton;

    public ScannerPaymentActivity$$Unbinder(T target) {
      this.target = target;
    }

    public void unbind(T target) {
      target.topbar = null;
      target.name = null;
      target.storeLogo = null;
      target.tip = null;
      target.moneyFlag = null;
      target.amountEdit = null;

      viewSubmitButton.setOnClickListener(null);
      target.submitButton = null;
    }

    @Override
    public final void unbind() {
      // target doubles as a bound flag. It is null after the first unbind, so a repeated call
      // fails instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);

      this.target = null;
    }
  }
}
