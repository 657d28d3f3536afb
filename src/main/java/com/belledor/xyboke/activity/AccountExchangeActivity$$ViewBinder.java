/*
 * Binds the views of AccountExchangeActivity's layout into its fields and wires the submit
 * button's click to onViewClicked. bind looks up each view by id, casts it to the field's type and
 * returns an ActivityUnbinder that remembers the target and the clicked view. Calling unbind later
 * nulls every bound field and removes the click listener, so the activity must not touch these
 * views after that point.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.ExchangeRadioGroup;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

/**
 * Each lookup goes through findRequiredView and castView, which fail with the quoted field
 * description if the id is absent or the view has another type.
 */
public class AccountExchangeActivity$$ViewBinder<T extends AccountExchangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it can record the clicked view while
    // binding proceeds.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.money500RadioButton = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.money_500_RadioButton, "field 'money500RadioButton'"), R.id.money_500_RadioButton, "field 'money500RadioButton'");
    target.money1000RadioButton = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.money_1000_RadioButton, "field 'money1000RadioButton'"), R.id.money_1000_RadioButton, "field 'money1000RadioButton'");
    target.money2000RadioButton = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.money_2000_RadioButton, "field 'money2000RadioButton'"), R.id.money_2000_RadioButton, "field 'money2000RadioButton'");
    target.money5000RadioButton = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.money_5000_RadioButton, "field 'money5000RadioButton'"), R.id.money_5000_RadioButton, "field 'money5000RadioButton'");
    target.moneyGroup = (ExchangeRadioGroup) finder.castView(finder.findRequiredView(source, R.id.money_Group, "field 'moneyGroup'"), R.id.money_Group, "field 'moneyGroup'");
    // The completed button is looked up once and reused: it fills the field, and it also receives
    // the click listener.
    View view = finder.findRequiredView(source, R.id.completed_button, "field 'completedButton' and method 'onViewClicked'");
    target.completedButton = (Button) finder.castView(view, R.id.completed_button, "field 'completedButton'");
    // Stored so that unbindFields can detach the listener from the same view later.
    unbinder.clickedView = view;
    // The debouncing listener lets the library filter rapid repeat clicks before onViewClicked
    // runs on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.valuesEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.values_EditText, "field 'valuesEditText'"), R.id.values_EditText, "field 'valuesEditText'");
    target.weChatPayRadioButton = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.weChatPay_RadioButton, "field 'weChatPayRadioButton'"), R.id.weChatPay_RadioButton, "field 'weChatPayRadioButton'");
    target.aliPayRadioButton = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.aliPay_RadioButton, "field 'aliPayRadioButton'"), R.id.aliPay_RadioButton, "field 'aliPayRadioButton'");
    target.unionPayRadioButton = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.unionPay_RadioButton, "field 'unionPayRadioButton'"), R.id.unionPay_RadioButton, "field 'unionPayRadioButton'");
    target.payRadioGroup = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.pay_RadioGroup, "field 'payRadioGroup'"), R.id.pay_RadioGroup, "field 'payRadioGroup'");
    target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
    target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return unbinder;
  }

  /**
   * A separate factory method, so a subclass can return its own unbinder type.
   */
  public ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, then drops it, so a second unbind is detected.
   */
  public static class ActivityUnbinder<T extends AccountExchangeActivity> implements Unbinder {
    public View clickedView;
    public T target;

    public ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Clearing the reference marks these bindings as released.
      target = null;
    }

    public void unbindFields(T target) {
      target.topbar = null;
      target.money500RadioButton = null;
      target.money1000RadioButton = null;
      target.money2000RadioButton = null;
      target.money5000RadioButton = null;
      target.moneyGroup = null;
      // Removing the listener drops the anonymous listener's reference to target along with the
      // button.
      clickedView.setOnClickListener(null);
      target.completedButton = null;
      target.valuesEditText = null;
      target.weChatPayRadioButton = null;
      target.aliPayRadioButton = null;
      target.unionPayRadioButton = null;
      target.payRadioGroup = null;
      target.mLoadView = null;
      target.mViewSwitcher = null;
    }
  }
}
