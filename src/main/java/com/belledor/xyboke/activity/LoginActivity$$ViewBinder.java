/*
 * Binds LoginActivity's view fields and click handling to views found in a source, and returns an
 * unbinder that undoes the binding. bind looks up each required view by id through the Finder and
 * casts it into the target's matching field. For the six clickable ids it also installs a
 * debouncing listener that forwards every click to the single target.onViewClicked method, which
 * tells them apart by view id. The views that received listeners are kept on the ViewUnbinder so
 * that unbind can detach them later, null the target's fields and refuse a second call.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View loginButtonView;
    // findRequiredView fails if the id is absent from the layout; the description text names the
    // field and method so that failure says what was expected.
    loginButtonView = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = finder.castView(loginButtonView, R.id.loginButton, "field 'loginButton'");
    unbinder.loginButtonView = loginButtonView;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the login button
    // reaches onViewClicked only once.
    loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click method are found and cast in one expression, and no reference is kept on
    // the unbinder because it has no listener to detach.
    target.phoneEditText = finder.castView(finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'"), R.id.phoneEditText, "field 'phoneEditText'");
    target.topBanner = finder.castView(finder.findRequiredView(source, R.id.topBanner, "field 'topBanner'"), R.id.topBanner, "field 'topBanner'");
    target.codeEditText = finder.castView(finder.findRequiredView(source, R.id.codeEditText, "field 'codeEditText'"), R.id.codeEditText, "field 'codeEditText'");
    View codeTextView;
    codeTextView = finder.findRequiredView(source, R.id.codeText, "field 'codeText' and method 'onViewClicked'");
    target.codeText = finder.castView(codeTextView, R.id.codeText, "field 'codeText'");
    unbinder.codeTextView = codeTextView;
    codeTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.codeLayout = finder.castView(finder.findRequiredView(source, R.id.codeLayout, "field 'codeLayout'"), R.id.codeLayout, "field 'codeLayout'");
    View codeLoginView;
    codeLoginView = finder.findRequiredView(source, R.id.codeLogin, "field 'codeLogin' and method 'onViewClicked'");
    target.codeLogin = finder.castView(codeLoginView, R.id.codeLogin, "field 'codeLogin'");
    unbinder.codeLoginView = codeLoginView;
    codeLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View pwdLoginView;
    pwdLoginView = finder.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'onViewClicked'");
    target.pwdLogin = finder.castView(pwdLoginView, R.id.pwdLogin, "field 'pwdLogin'");
    unbinder.pwdLoginView = pwdLoginView;
    pwdLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textLayout = finder.castView(finder.findRequiredView(source, R.id.textLayout, "field 'textLayout'"), R.id.textLayout, "field 'textLayout'");
    View serviceTipsView;
    serviceTipsView = finder.findRequiredView(source, R.id.serviceTips, "field 'serviceTips' and method 'onViewClicked'");
    target.serviceTips = finder.castView(serviceTipsView, R.id.serviceTips, "field 'serviceTips'");
    unbinder.serviceTipsView = serviceTipsView;
    serviceTipsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View serviceTips2View;
    // serviceTips2 has a click handler but no field, so it is looked up without a cast and nothing
    // is assigned on the target.
    serviceTips2View = finder.findRequiredView(source, R.id.serviceTips2, "method 'onViewClicked'");
    unbinder.serviceTips2View = serviceTips2View;
    serviceTips2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  // Holds the target plus every view given a listener; target doubles as the "still bound" flag.
  public static class ViewUnbinder<T extends LoginActivity> implements Unbinder {
    public T target;

    public View loginButtonView;

    public View codeTextView;

    public View codeLoginView;

    public View pwdLoginView;

    public View serviceTipsView;

    public View serviceTips2View;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is cleared after the first call, so a second unbind throws instead of nulling fields
     * twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears listeners first for each clickable view so the anonymous listeners stop holding the
     * target, then nulls its fields; serviceTips2 has only a listener to clear.
     */
    public void unbindViews(T target) {
      loginButtonView.setOnClickListener(null);
      target.loginButton = null;
      target.phoneEditText = null;
      target.topBanner = null;
      target.codeEditText = null;
      codeTextView.setOnClickListener(null);
      target.codeText = null;
      target.codeLayout = null;
      codeLoginView.setOnClickListener(null);
      target.codeLogin = null;
      pwdLoginView.setOnClickListener(null);
      target.pwdLogin = null;
      target.textLayout = null;
      serviceTipsView.setOnClickListener(null);
      target.serviceTips = null;
      serviceTips2View.setOnClickListener(null);
    }
  }
}
