/*
 * Binds the password-reset screen's views into the activity's public fields and sends clicks on
 * the verification-code text and the save button to the activity's onViewClicked. It returns an
 * unbinder that nulls those fields and removes the two click listeners. bind must run before any
 * bound field is read. unbind works only once: after the first call the stored target is null, so
 * a second call throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class UpdatePSWDActivity$$ViewBinder<T extends com.belledor.xyboke.activity.UpdatePSWDActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as it is
    // bound; clearFields needs those stored views to detach the listeners.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error that the finder raises when the layout
    // has no view with this id.
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.new_pswd_EditText, "field 'newPswdEditText'");
    target.newPswdEditText = finder.castView(view, R.id.new_pswd_EditText, "field 'newPswdEditText'");
    view = finder.findRequiredView(source, R.id.verification_code_editText, "field 'verificationCodeEditText'");
    target.verificationCodeEditText = finder.castView(view, R.id.verification_code_editText, "field 'verificationCodeEditText'");
    view = finder.findRequiredView(source, R.id.verification_code_text, "field 'verificationCodeText' and method 'onViewClicked'");
    target.verificationCodeText = finder.castView(view, R.id.verification_code_text, "field 'verificationCodeText'");
    // The raw view is kept on the unbinder because the target field is nulled during clearFields,
    // before the listener can be removed through it.
    unbinder.verificationCodeTextView = view;
    // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.update_pswd_save_button, "field 'updatePswdSaveButton' and method 'onViewClicked'");
    target.updatePswdSaveButton = finder.castView(view, R.id.update_pswd_save_button, "field 'updatePswdSaveButton'");
    unbinder.updatePswdSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_number_values, "field 'phoneNumberValues'");
    target.phoneNumberValues = finder.castView(view, R.id.phone_number_values, "field 'phoneNumberValues'");
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of the target. */
  public BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /** The unbinder for the generated view binding class. */
  public static class BindingUnbinder<T extends UpdatePSWDActivity> implements Unbinder {
    public View verificationCodeTextView;

    public View updatePswdSaveButtonView;

    public T target;

    public BindingUnbinder(final T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the views stored at bind time, not through the target fields,
     * which are nulled here.
     */
    public void clearFields(final T target) {
      target.topbar = null;
      target.newPswdEditText = null;
      target.verificationCodeEditText = null;
      verificationCodeTextView.setOnClickListener(null);
      target.verificationCodeText = null;
      updatePswdSaveButtonView.setOnClickListener(null);
      target.updatePswdSaveButton = null;
      target.phoneNumberValues = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails instead of touching views
      // that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing the target marks the bindings as released and lets the activity be collected.
      this.target = null;
    }
  }
}
