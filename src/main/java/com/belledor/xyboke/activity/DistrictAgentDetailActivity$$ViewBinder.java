/*
 * Binds seven views of the agent detail screen by resource id into the activity's fields and
 * returns an unbinder that later clears those same fields. `bind` first creates the unbinder
 * around the target. It then looks up each id in `source`, casts the view to the field's type,
 * assigns it, and returns the unbinder. `unbind` can run only once, because it nulls its own
 * target reference at the end.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class DistrictAgentDetailActivity$$ViewBinder<T extends com.belledor.xyboke.activity.DistrictAgentDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps a reference to the target and is returned only after all seven fields are
    // assigned.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the label the finder uses when a required id cannot be found. A
    // missing view therefore fails the bind rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.income_detail_RadioButton, "field 'incomeDetailRadioButton'");
    target.incomeDetailRadioButton = finder.castView(view, R.id.income_detail_RadioButton, "field 'incomeDetailRadioButton'");
    view = finder.findRequiredView(source, R.id.exchange_detail_RadioButton, "field 'exchangeDetailRadioButton'");
    target.exchangeDetailRadioButton = finder.castView(view, R.id.exchange_detail_RadioButton, "field 'exchangeDetailRadioButton'");
    view = finder.findRequiredView(source, R.id.account_RadioGroup, "field 'accountRadioGroup'");
    target.accountRadioGroup = finder.castView(view, R.id.account_RadioGroup, "field 'accountRadioGroup'");
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.content_RecyclerView, "field 'contentRecyclerView'");
    target.contentRecyclerView = finder.castView(view, R.id.content_RecyclerView, "field 'contentRecyclerView'");
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  /**
   * `bind` always returns whatever this factory builds, so the unbinder's type and behaviour are
   * decided here.
   */
  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  public static class ViewUnbinder<T extends com.belledor.xyboke.activity.DistrictAgentDetailActivity> implements Unbinder {
    public T target;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first `unbind` nulls `target`, so a second call hits this check and throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the fields that `bind` assigns. A view added to one method must be added to
     * the other.
     */
    public void clearFields(T target) {
      target.topbar = null;
      target.incomeDetailRadioButton = null;
      target.exchangeDetailRadioButton = null;
      target.accountRadioGroup = null;
      target.mLoadView = null;
      target.contentRecyclerView = null;
      target.mViewSwitcher = null;
    }
  }
}
