/*
 * Binds the views of ProgressQueryActivity's layout into its public fields and returns an unbinder
 * that sets them back to null. bind looks up each required view by resource id in the given source
 * and casts it to the field's type. The quoted description is the text ButterKnife reports if a
 * view is missing or has the wrong type. The unbinder keeps the target until unbind runs
 * clearFields and then drops it, so a second unbind call fails.
 */
package com.belledor.xyboke.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class ProgressQueryActivity$$ViewBinder<T extends ProgressQueryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every view has been
    // found; a missing view throws out of bind, and no unbinder reaches the caller.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"),R.id.topbar,"field 'topbar'");
    target.systemPromotionAmountValues = finder.castView(finder.findRequiredView(source, R.id.system_promotion_amount_values, "field 'systemPromotionAmountValues'"),R.id.system_promotion_amount_values,"field 'systemPromotionAmountValues'");
    target.promotionAmountValues = finder.castView(finder.findRequiredView(source, R.id.promotion_amount_values, "field 'promotionAmountValues'"),R.id.promotion_amount_values,"field 'promotionAmountValues'");
    target.receivedNumberValues = finder.castView(finder.findRequiredView(source, R.id.received_number_values, "field 'receivedNumberValues'"),R.id.received_number_values,"field 'receivedNumberValues'");
    target.receiveAmountValues = finder.castView(finder.findRequiredView(source, R.id.receive_amount_values, "field 'receiveAmountValues'"),R.id.receive_amount_values,"field 'receiveAmountValues'");
    target.completedAmountValues = finder.castView(finder.findRequiredView(source, R.id.completed_amount_values, "field 'completedAmountValues'"),R.id.completed_amount_values,"field 'completedAmountValues'");
    target.getAmountValues = finder.castView(finder.findRequiredView(source, R.id.get_amount_values, "field 'getAmountValues'"),R.id.get_amount_values,"field 'getAmountValues'");
    target.percentageCompletionValues = finder.castView(finder.findRequiredView(source, R.id.percentage_completion_values, "field 'percentageCompletionValues'"),R.id.percentage_completion_values,"field 'percentageCompletionValues'");
    target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"),R.id.mViewSwitcher,"field 'mViewSwitcher'");
    target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"),R.id.mLoadView,"field 'mLoadView'");
    return unbinder;
  }

  /** 
 * Simplest unbinder possible. 
 */ 
  public ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity so unbind can null its view fields; target becomes null once the
   * bindings are cleared.
   */
  public static class ActivityUnbinder<T extends ProgressQueryActivity> implements Unbinder {
    public T target;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the ten fields that bind sets. A field added to bind must also be cleared
     * here, or it keeps its view after unbind.
     */
    public void clearFields(T target) {
      target.topbar = null;
      target.systemPromotionAmountValues = null;
      target.promotionAmountValues = null;
      target.receivedNumberValues = null;
      target.receiveAmountValues = null;
      target.completedAmountValues = null;
      target.getAmountValues = null;
      target.percentageCompletionValues = null;
      target.mViewSwitcher = null;
      target.mLoadView = null;
    }


    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the activity and marks these bindings as spent.
      this.target = null;
    }
  }
}
