/*
 * Wires the views of a QuickLoginFragment layout into the fragment's fields and attaches its
 * listeners, then returns an unbinder that reverses that wiring. bind looks up each required view
 * by id in the source and casts it into the matching fragment field. For the code box it adds a
 * TextWatcher that forwards all three text callbacks to the fragment. The verification-code,
 * service_tip and login views get debounced click listeners that all call onViewClicked. The
 * unbinder keeps the views and the watcher it needs to detach these listeners later, so unbind
 * belongs after bind, and a second call throws.
 */
package com.belledor.xyboke.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class QuickLoginFragment$$ViewBinder<T extends QuickLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view and the watcher can be stored on
    // it as they are attached.
    QuickLoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // In ButterKnife, findRequiredView fails instead of returning null when the id is absent, and
    // this description string names the field and methods that depend on the view for that failure
    // message.
    view = finder.findRequiredView(source, R.id.phone_EditText, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phone_EditText, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.code_EditText, "field 'codeEditText', method 'beforeTextChanged', method 'onTextChanged', and method 'afterTextChanged'");
    target.codeEditText = finder.castView(view, R.id.code_EditText, "field 'codeEditText'");
    // The raw view is kept on the unbinder because unbindViews must later remove this exact
    // watcher from it.
    unbinder.codeEditTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.codeEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.beforeTextChanged(s, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.getVerificationCode_textView, "field 'getVerificationCodeTextView' and method 'onViewClicked'");
    target.getVerificationCodeTextView = finder.castView(view, R.id.getVerificationCode_textView, "field 'getVerificationCodeTextView'");
    unbinder.getVerificationCodeView = view;
    // DebouncingOnClickListener filters out repeat clicks fired in quick succession, so a rapid
    // double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_tip, "field 'service_tip' and method 'onViewClicked'");
    target.service_tip = finder.castView(view, R.id.service_tip, "field 'service_tip'");
    unbinder.serviceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three click views route to the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.login_Button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = finder.castView(view, R.id.login_Button, "field 'loginButton'");
    unbinder.loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  public QuickLoginUnbinder<T> createUnbinder(T target) {
    return new QuickLoginUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view and listener object bind attached, since the fragment's own
   * fields are nulled during unbinding and cannot be used to find them.
   */
  public static class QuickLoginUnbinder<T extends QuickLoginFragment> implements Unbinder {

    public T target;

    public View codeEditTextView;

    public TextWatcher codeEditTextWatcher;

    public View getVerificationCodeView;

    public View serviceTipView;

    public View loginButtonView;

    public QuickLoginUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call fails instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears each bound field and detaches each listener this binder added; removing the watcher
     * needs the same instance stored in codeEditTextWatcher.
     */
    public void unbindViews(T target) {
      target.phoneEditText = null;
      ((TextView) codeEditTextView).removeTextChangedListener(codeEditTextWatcher);
      target.codeEditText = null;
      getVerificationCodeView.setOnClickListener(null);
      target.getVerificationCodeTextView = null;
      serviceTipView.setOnClickListener(null);
      target.service_tip = null;
      loginButtonView.setOnClickListener(null);
      target.loginButton = null;
    }
  }
}
