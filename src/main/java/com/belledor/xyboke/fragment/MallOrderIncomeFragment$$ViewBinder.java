/*
 * Binds the income fragment's total text, add-bank-card layout and withdraw button by resource id,
 * and sends clicks on all three to onViewClicked. Each view is also stored on the unbinder so
 * releaseViews can remove its click listener before clearing the fragment field. The fragment
 * releases the returned unbinder in onDestroyView. After that, target is null and a second unbind
 * throws IllegalStateException.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallOrderIncomeFragment$$ViewBinder<T extends MallOrderIncomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    MallOrderIncomeFragment$$ViewBinder.OrderIncomeUnbinder<T> unbinder = createUnbinder(target);
    // All three views are clickable, so each is looked up once and the result is used for both the
    // field and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.totalValues, "field 'totalValues' and method 'onViewClicked'");
    target.totalValues = finder.castView(view, R.id.totalValues, "field 'totalValues'");
    unbinder.totalValuesView = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addBankCard, "field 'addBankCard' and method 'onViewClicked'");
    target.addBankCard = finder.castView(view, R.id.addBankCard, "field 'addBankCard'");
    unbinder.addBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.withdrawBtn, "field 'withdrawBtn' and method 'onViewClicked'");
    target.withdrawBtn = finder.castView(view, R.id.withdrawBtn, "field 'withdrawBtn'");
    unbinder.withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Public and non-final, so a subclass can override it to return its own unbinder.
   */
  public MallOrderIncomeFragment$$ViewBinder.OrderIncomeUnbinder<T> createUnbinder(T target) {
    return new MallOrderIncomeFragment$$ViewBinder.OrderIncomeUnbinder<T>(target);
  }

  public static class OrderIncomeUnbinder<T extends MallOrderIncomeFragment> implements Unbinder {
    public T target;
    public View totalValuesView;
    public View addBankCardView;
    public View withdrawBtnView;

    public OrderIncomeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot: clearing target makes a repeated call throw instead of releasing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
    /**
     * Dereferences all three stored views, so it depends on a bind that completed.
     */
    public void releaseViews(T target) {
      totalValuesView.setOnClickListener(null);
      target.totalValues = null;
      addBankCardView.setOnClickListener(null);
      target.addBankCard = null;
      withdrawBtnView.setOnClickListener(null);
      target.withdrawBtn = null;
    }
  }
}
