/*
 * Looks up each view of a CapitalManagerActivity inside a source by resource id, casts it to the
 * field's type and stores it on the activity. It then attaches debounced click listeners to four
 * views, and every one of them routes to the activity's onViewClicked. The returned unbinder keeps
 * the target plus those four clickable views, so that unbind can later null the activity's fields
 * and detach the listeners. bind must run before any bound field is used, and unbind works only
 * once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class CapitalManagerActivity$$ViewBinder<T extends CapitalManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CapitalManagerActivity$$ViewBinder.CapitalManagerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = (TopBarView) finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.account_detail_Button, "field 'accountDetailButton' and method 'onViewClicked'");
    target.accountDetailButton = (TextView) finder.castView(view, R.id.account_detail_Button, "field 'accountDetailButton'");
    // Kept here so unbindViews can remove the listener later, because the activity field itself
    // gets nulled.
    unbinder.accountDetailView = view;
    // The debouncing wrapper guards against rapid repeated taps and hands the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.total_values, "field 'totalValues'");
    target.totalValues = (TextView) finder.castView(view, R.id.total_values, "field 'totalValues'");
    view = finder.findRequiredView(source, R.id.withdrawText, "field 'withdrawText'");
    target.withdrawText = (TextView) finder.castView(view, R.id.withdrawText, "field 'withdrawText'");
    view = finder.findRequiredView(source, R.id.withdrawValue, "field 'withdrawValue'");
    target.withdrawValue = (TextView) finder.castView(view, R.id.withdrawValue, "field 'withdrawValue'");
    view = finder.findRequiredView(source, R.id.checkText, "field 'checkText'");
    target.checkText = (TextView) finder.castView(view, R.id.checkText, "field 'checkText'");
    view = finder.findRequiredView(source, R.id.checkValue, "field 'checkValue'");
    target.checkValue = (TextView) finder.castView(view, R.id.checkValue, "field 'checkValue'");
    view = finder.findRequiredView(source, R.id.withdraw_ImageView, "field 'withdrawImageView'");
    target.withdrawImageView = (ImageView) finder.castView(view, R.id.withdraw_ImageView, "field 'withdrawImageView'");
    view = finder.findRequiredView(source, R.id.withdrawValueTips, "field 'withdrawValueTips'");
    target.withdrawValueTips = (TextView) finder.castView(view, R.id.withdrawValueTips, "field 'withdrawValueTips'");
    view = finder.findRequiredView(source, R.id.withdraw_layout, "field 'withdrawLayout' and method 'onViewClicked'");
    target.withdrawLayout = (RelativeLayout) finder.castView(view, R.id.withdraw_layout, "field 'withdrawLayout'");
    unbinder.withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_apply_ImageView, "field 'invoiceApplyImageView'");
    target.invoiceApplyImageView = (ImageView) finder.castView(view, R.id.invoice_apply_ImageView, "field 'invoiceApplyImageView'");
    view = finder.findRequiredView(source, R.id.invoice_apply_layout, "field 'invoiceApplyLayout' and method 'onViewClicked'");
    target.invoiceApplyLayout = (RelativeLayout) finder.castView(view, R.id.invoice_apply_layout, "field 'invoiceApplyLayout'");
    unbinder.invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The drawback layout has no field on the activity and only gets a listener, so the unbinder
    // holds the only reference to it here.
    view = finder.findRequiredView(source, R.id.drawback_layout, "method 'onViewClicked'");
    unbinder.drawbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Creating the unbinder first lets bind record each clickable view into it as the lookups
   * proceed.
   */
  public CapitalManagerActivity$$ViewBinder.CapitalManagerUnbinder<T> createUnbinder(T target) {
    return new CapitalManagerActivity$$ViewBinder.CapitalManagerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, and a null target marks the bindings as already cleared.
   */
  public static class CapitalManagerUnbinder<T extends CapitalManagerActivity> implements Unbinder {
    public T target;

    public View accountDetailView;

    public View withdrawView;

    public View invoiceView;

    public View drawbackView;

    public CapitalManagerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Mirrors bind: each activity field is set to null, and the four saved views lose their
     * listeners, whose anonymous classes capture the target activity.
     */
    public void unbindViews(T target) {
      target.topbar = null;
      accountDetailView.setOnClickListener(null);
      target.accountDetailButton = null;
      target.totalValues = null;
      target.withdrawText = null;
      target.withdrawValue = null;
      target.checkText = null;
      target.checkValue = null;
      target.withdrawImageView = null;
      target.withdrawValueTips = null;
      withdrawView.setOnClickListener(null);
      target.withdrawLayout = null;
      target.invoiceApplyImageView = null;
      invoiceView.setOnClickListener(null);
      target.invoiceApplyLayout = null;
      drawbackView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // The null check makes a second unbind throw IllegalStateException rather than touching the
      // views again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Cleared only after unbindViews returns, so if unbindViews throws, the target stays set.
      this.target = null;
    }
  }
}
