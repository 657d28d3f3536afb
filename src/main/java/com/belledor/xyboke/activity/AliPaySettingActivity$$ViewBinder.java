/*
 * Connects the Alipay settings screen's views to the activity's public fields by resource id. Taps
 * on the verification-code text and on the completed button go to the activity's onViewClicked.
 * bind fills every field in one pass and returns an unbinder that holds the target and the two
 * views that got listeners. unbind on that object may run only once; it removes the listeners and
 * nulls the same fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

public class AliPaySettingActivity$$ViewBinder<T extends AliPaySettingActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as its listener is attached.
    AliPaySettingActivity$$ViewBinder.AliPaySettingUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind if the id is absent from the layout, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.aliPay_account_editText, "field 'aliPayAccountEditText'");
    target.aliPayAccountEditText = finder.castView(view, R.id.aliPay_account_editText, "field 'aliPayAccountEditText'");
    view = finder.findRequiredView(source, R.id.aliPay_name_editText, "field 'aliPayNameEditText'");
    target.aliPayNameEditText = finder.castView(view, R.id.aliPay_name_editText, "field 'aliPayNameEditText'");
    view = finder.findRequiredView(source, R.id.bind_mobile, "field 'bindMobile'");
    target.bindMobile = finder.castView(view, R.id.bind_mobile, "field 'bindMobile'");
    view = finder.findRequiredView(source, R.id.bind_phone_number_editText, "field 'bindPhoneNumberEditText'");
    target.bindPhoneNumberEditText = finder.castView(view, R.id.bind_phone_number_editText, "field 'bindPhoneNumberEditText'");
    view = finder.findRequiredView(source, R.id.verification_code_text, "field 'verificationCodeText' and method 'onViewClicked'");
    target.verificationCodeText = finder.castView(view, R.id.verification_code_text, "field 'verificationCodeText'");
    // Stored so clearFields can detach this listener later.
    viewBinding.verificationCodeView = view;
    // Both clickable views share one target method, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.completed_button, "field 'completedButton' and method 'onViewClicked'");
    target.completedButton = finder.castView(view, R.id.completed_button, "field 'completedButton'");
    viewBinding.completedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
    return viewBinding;
  }

  /**
   * Factory called once per bind; it returns the nested unbinder type so bind can fill its
   * click-view slots.
   */
  public AliPaySettingActivity$$ViewBinder.AliPaySettingUnbinder<T> createUnbinder(T target) {
    return new AliPaySettingActivity$$ViewBinder.AliPaySettingUnbinder<T>(target);
  }

  public static class AliPaySettingUnbinder<T extends AliPaySettingActivity> implements Unbinder {
    public T target;

    public View verificationCodeView;

    public View completedButtonView;

    public AliPaySettingUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after clearing, so a second call finds it null and throws, and each binding
     * can be released only once.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Clears in the same order bind assigned. The stored views are dereferenced directly, so this
     * relies on bind having run to completion.
     */
    public void clearFields(T target) {
      target.mLoadView = null;
      target.topbar = null;
      target.aliPayAccountEditText = null;
      target.aliPayNameEditText = null;
      target.bindMobile = null;
      target.bindPhoneNumberEditText = null;
      verificationCodeView.setOnClickListener(null);
      target.verificationCodeText = null;
      completedButtonView.setOnClickListener(null);
      target.completedButton = null;
      target.mViewSwitcher = null;
    }
  }
}
