/*
 * Connects FunctionDutyActivity's fields to the layout and routes clicks on three buttons to
 * onViewClicked. bind looks up each required view and casts it into the target field. For the
 * pass, refuse and delete buttons it also stores the view on the unbinder and attaches a
 * debouncing click listener. unbind nulls every field, removes those three listeners through the
 * stored views and then drops the target, so it works once per bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class FunctionDutyActivity$$ViewBinder<T extends FunctionDutyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FunctionDutyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.grade_Class_Values, "field 'gradeClassValues'");
    target.gradeClassValues = finder.castView(view, R.id.grade_Class_Values, "field 'gradeClassValues'");
    view = finder.findRequiredView(source, R.id.apply_Name_Values, "field 'applyNameValues'");
    target.applyNameValues = finder.castView(view, R.id.apply_Name_Values, "field 'applyNameValues'");
    view = finder.findRequiredView(source, R.id.PhoneNumber_Values, "field 'PhoneNumberValues'");
    target.PhoneNumberValues = finder.castView(view, R.id.PhoneNumber_Values, "field 'PhoneNumberValues'");
    view = finder.findRequiredView(source, R.id.apply_Identity_Values, "field 'applyIdentityValues'");
    target.applyIdentityValues = finder.castView(view, R.id.apply_Identity_Values, "field 'applyIdentityValues'");
    // The description names both the field and the method, so a missing-view failure mentions both
    // uses.
    view = finder.findRequiredView(source, R.id.pass_Button, "field 'passButton' and method 'onViewClicked'");
    target.passButton = finder.castView(view, R.id.pass_Button, "field 'passButton'");
    // Kept on the unbinder so unbindViews can detach the listener from the exact view it was set
    // on.
    unbinder.passButtonView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refuse_Button, "field 'refuseButton' and method 'onViewClicked'");
    target.refuseButton = finder.castView(view, R.id.refuse_Button, "field 'refuseButton'");
    unbinder.refuseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_identity_Button, "field 'deleteIdentityButton' and method 'onViewClicked'");
    target.deleteIdentityButton = finder.castView(view, R.id.delete_identity_Button, "field 'deleteIdentityButton'");
    unbinder.deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkLayout gets no listener; the activity only toggles its visibility.
    view = finder.findRequiredView(source, R.id.check_layout, "field 'checkLayout'");
    target.checkLayout = finder.castView(view, R.id.check_layout, "field 'checkLayout'");
    return unbinder;
  }

  public FunctionDutyUnbinder<T> createUnbinder(T target) {
    return new FunctionDutyUnbinder<>(target);
  }

  public static class FunctionDutyUnbinder<T extends FunctionDutyActivity> implements Unbinder {
    public T target;

    public View passButtonView;

    public View refuseButtonView;

    public View deleteButtonView;

    public FunctionDutyUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    public void unbindViews(T target) {
      target.topbar = null;
      target.gradeClassValues = null;
      target.applyNameValues = null;
      target.PhoneNumberValues = null;
      target.applyIdentityValues = null;
      // Removing the listeners releases the anonymous listeners, which capture target, so the
      // button views stop referencing the activity.
      passButtonView.setOnClickListener(null);
      target.passButton = null;
      refuseButtonView.setOnClickListener(null);
      target.refuseButton = null;
      deleteButtonView.setOnClickListener(null);
      target.deleteIdentityButton = null;
      target.checkLayout = null;
    }
  }
}
