/*
 * Wires DutyManagerActivity's four view fields to views in the bound layout, and clears them
 * again. bind looks up each required view by id and casts it into the matching field on the
 * target. It then returns an unbinder that holds the target. unbind nulls the same four fields and
 * then drops the target, so it can run only once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class DutyManagerActivity$$ViewBinder<T extends DutyManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DutyManagerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, so the layout must contain every id
    // used here; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.income_detail_RadioButton, "field 'incomeDetailRadioButton'");
    target.incomeDetailRadioButton = finder.castView(view, R.id.income_detail_RadioButton, "field 'incomeDetailRadioButton'");
    view = finder.findRequiredView(source, R.id.exchange_detail_RadioButton, "field 'exchangeDetailRadioButton'");
    target.exchangeDetailRadioButton = finder.castView(view, R.id.exchange_detail_RadioButton, "field 'exchangeDetailRadioButton'");
    view = finder.findRequiredView(source, R.id.account_RadioGroup, "field 'accountRadioGroup'");
    target.accountRadioGroup = finder.castView(view, R.id.account_RadioGroup, "field 'accountRadioGroup'");
    return unbinder;
  }

  public DutyManagerUnbinder<T> createUnbinder(T target) {
    return new DutyManagerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; the null check on target is what stops a second unbind.
   */
  public static class DutyManagerUnbinder<T extends DutyManagerActivity> implements Unbinder {
    public T target;

    public DutyManagerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the two lists must stay in step when a
     * binding is added or removed.
     */
    public void unbindViews(T target) {
      target.topbar = null;
      target.incomeDetailRadioButton = null;
      target.exchangeDetailRadioButton = null;
      target.accountRadioGroup = null;
    }
  }
}
