/*
 * Binds the views of the exchange activity for the Butter Knife library. bind looks up each
 * required view by resource id, casts it into the matching field of the target, and routes taps on
 * the completed button to the target's onViewClicked. The returned unbinder keeps the target and
 * the button view. Its unbind may run only once: it nulls the fields and removes the click
 * listener.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class WeChatExchangeActivity$$ViewBinder<T extends WeChatExchangeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    WeChatExchangeUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from source, so a
    // layout without any of these ids stops binding at that point instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.account_name_Values, "field 'accountNameValues'");
    target.accountNameValues = finder.castView(view, R.id.account_name_Values, "field 'accountNameValues'");
    view = finder.findRequiredView(source, R.id.account_withdraw_Values, "field 'accountWithdrawValues'");
    target.accountWithdrawValues = finder.castView(view, R.id.account_withdraw_Values, "field 'accountWithdrawValues'");
    view = finder.findRequiredView(source, R.id.arrival_amount_values, "field 'arrivalAmountValues'");
    target.arrivalAmountValues = finder.castView(view, R.id.arrival_amount_values, "field 'arrivalAmountValues'");
    view = finder.findRequiredView(source, R.id.tax_amount_values, "field 'taxAmountValues'");
    target.taxAmountValues = finder.castView(view, R.id.tax_amount_values, "field 'taxAmountValues'");
    view = finder.findRequiredView(source, R.id.completed_button, "field 'completedButton' and method 'onViewClicked'");
    target.completedButton = finder.castView(view, R.id.completed_button, "field 'completedButton'");
    // The raw view is kept on the unbinder so clearFields can still detach its click listener
    // after the target field has been nulled.
    viewBinding.completedButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type that clears extra fields.
   */
  protected WeChatExchangeUnbinder<T> createUnbinder(T target) {
    return new WeChatExchangeUnbinder<T>(target);
  }

  public static class WeChatExchangeUnbinder<T extends WeChatExchangeActivity> implements Unbinder {
    protected T target;

    private View completedButtonView;

    protected WeChatExchangeUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.topbar = null;
      target.accountNameValues = null;
      target.accountWithdrawValues = null;
      target.arrivalAmountValues = null;
      target.taxAmountValues = null;
      // The listener is removed through the kept view rather than target.completedButton, which is
      // nulled on the next line.
      completedButtonView.setOnClickListener(null);
      target.completedButton = null;
    }
  }
}
