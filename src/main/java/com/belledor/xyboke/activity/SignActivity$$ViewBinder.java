/*
 * Binds the two views of SignActivity for ButterKnife: bind finds the topbar and the content
 * EditText by id, casts each into the activity's field and returns an unbinder that nulls both. No
 * click listeners are attached, so unbinding only clears fields.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the same unbinder is returned after both lookups succeed.
    SignViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong class makes the Finder throw here.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.contentEditText, "field 'contentEditText'");
    target.contentEditText = finder.castView(view, R.id.contentEditText, "field 'contentEditText'");
    return unbinder;
  }

  public SignViewUnbinder<T> createUnbinder(T target) {
    return new SignViewUnbinder<T>(target);
  }

  public static class SignViewUnbinder<T extends SignActivity> implements Unbinder {
    public T target;

    public SignViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls both fields so the activity no longer references its views.
     */
    public void unbindViews(T target) {
      target.topbar = null;
      target.contentEditText = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
