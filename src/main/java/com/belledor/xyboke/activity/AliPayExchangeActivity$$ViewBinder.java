/*
 * Fills each view field of AliPayExchangeActivity by its id in the layout and sends the completed
 * button's clicks to the activity's onViewCliked. bind returns an AliPayExchangeUnbinder that
 * keeps the target and the clickable view, so that unbind can later null the same fields and
 * detach the listener. The assignments in bind and the nulling in releaseViews must cover the same
 * fields, so any newly bound view has to be added to both.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class AliPayExchangeActivity$$ViewBinder<T extends AliPayExchangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the clickable view can be stored on it while binding
    // is still under way.
    AliPayExchangeUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when source has no view with this id, and castView throws when the
    // view is not of the field's type. In both cases the quoted description names the field in the
    // error.
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.accountWithdrawTextView = finder.castView(finder.findRequiredView(source, R.id.account_withdraw_TextView, "field 'accountWithdrawTextView'"), R.id.account_withdraw_TextView, "field 'accountWithdrawTextView'");
    target.aliPayTextView = finder.castView(finder.findRequiredView(source, R.id.aliPay_TextView, "field 'aliPayTextView'"), R.id.aliPay_TextView, "field 'aliPayTextView'");
    target.aliPayValues = finder.castView(finder.findRequiredView(source, R.id.aliPay_Values, "field 'aliPayValues'"), R.id.aliPay_Values, "field 'aliPayValues'");
    target.exchangeAmountTips = finder.castView(finder.findRequiredView(source, R.id.exchange_amount_tips, "field 'exchangeAmountTips'"), R.id.exchange_amount_tips, "field 'exchangeAmountTips'");
    target.accountWithdrawValues = finder.castView(finder.findRequiredView(source, R.id.account_withdraw_Values, "field 'accountWithdrawValues'"), R.id.account_withdraw_Values, "field 'accountWithdrawValues'");
    target.arrivalAmount = finder.castView(finder.findRequiredView(source, R.id.arrival_amount, "field 'arrivalAmount'"), R.id.arrival_amount, "field 'arrivalAmount'");
    target.arrivalAmountValues = finder.castView(finder.findRequiredView(source, R.id.arrival_amount_values, "field 'arrivalAmountValues'"), R.id.arrival_amount_values, "field 'arrivalAmountValues'");
    target.arrivalAmountYuan = finder.castView(finder.findRequiredView(source, R.id.arrival_amount_yuan, "field 'arrivalAmountYuan'"), R.id.arrival_amount_yuan, "field 'arrivalAmountYuan'");
    target.taxAmount = finder.castView(finder.findRequiredView(source, R.id.tax_amount, "field 'taxAmount'"), R.id.tax_amount, "field 'taxAmount'");
    target.taxAmountValues = finder.castView(finder.findRequiredView(source, R.id.tax_amount_values, "field 'taxAmountValues'"), R.id.tax_amount_values, "field 'taxAmountValues'");
    target.taxAmountYuan = finder.castView(finder.findRequiredView(source, R.id.tax_amount_yuan, "field 'taxAmountYuan'"), R.id.tax_amount_yuan, "field 'taxAmountYuan'");
    target.serviceCharge = finder.castView(finder.findRequiredView(source, R.id.service_charge, "field 'serviceCharge'"), R.id.service_charge, "field 'serviceCharge'");
    target.serviceChargeValues = finder.castView(finder.findRequiredView(source, R.id.service_charge_values, "field 'serviceChargeValues'"), R.id.service_charge_values, "field 'serviceChargeValues'");
    target.serviceChargeYuan = finder.castView(finder.findRequiredView(source, R.id.service_charge_yuan, "field 'serviceChargeYuan'"), R.id.service_charge_yuan, "field 'serviceChargeYuan'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.completed_button, "field 'completedButton' and method 'onViewCliked'");
    target.completedButton = finder.castView(view, R.id.completed_button, "field 'completedButton'");
    // Kept on the unbinder so that releaseViews can remove the listener from this exact view
    // without going through the target's field.
    unbinder.completedView = view;
    // DebouncingOnClickListener drops further taps until a re-enable task posted to the view has
    // run, so a quick double tap reaches onViewCliked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked();
      }
    });
    target.friendlyReminderValues = finder.castView(finder.findRequiredView(source, R.id.friendly_reminder_values, "field 'friendlyReminderValues'"), R.id.friendly_reminder_values, "field 'friendlyReminderValues'");
    target.tips = finder.castView(finder.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  /**
   * Hands the target to the unbinder, which holds it until unbind clears it.
   */
  public AliPayExchangeUnbinder<T> createUnbinder(T target) {
    return new AliPayExchangeUnbinder<T>(target);
  }

  /**
   * A null target here means the bindings have already been cleared.
   */
  public static class AliPayExchangeUnbinder<T extends AliPayExchangeActivity> implements Unbinder {
    public T target;

    public View completedView;

    public AliPayExchangeUnbinder(T target) {
      this.target = target;
    }

    /**
     * The listener is removed through completedView because the anonymous listener holds the
     * target. Every other field assigned in bind is then nulled, so the activity no longer points
     * at its views.
     */
    public void releaseViews(T target) {
      target.topbar = null;
      target.mLoadView = null;
      target.accountWithdrawTextView = null;
      target.aliPayTextView = null;
      target.aliPayValues = null;
      target.exchangeAmountTips = null;
      target.accountWithdrawValues = null;
      target.arrivalAmount = null;
      target.arrivalAmountValues = null;
      target.arrivalAmountYuan = null;
      target.taxAmount = null;
      target.taxAmountValues = null;
      target.taxAmountYuan = null;
      target.serviceCharge = null;
      target.serviceChargeValues = null;
      target.serviceChargeYuan = null;
      completedView.setOnClickListener(null);
      target.completedButton = null;
      target.friendlyReminderValues = null;
      target.tips = null;
      target.mViewSwitcher = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference makes any later unbind call fail the check above and releases this
      // object's hold on the activity.
      this.target = null;
    }
  }
}
