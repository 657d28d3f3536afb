/*
 * Binds ChangePhoneNumberActivity's view fields to the views in its layout and sends clicks on
 * three of them to the activity's onViewClicked. It returns an unbinder that later undoes both.
 * bind looks up each view by resource id and casts it into the matching activity field. For the
 * clickable views, it also stores the view in the unbinder so the listener can be removed later.
 * unbind must run once after bind; it clears the listeners and nulls every bound field.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class ChangePhoneNumberActivity$$ViewBinder<T extends ChangePhoneNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T activity, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is found.
    ViewUnbinder<T> unbinder = createUnbinder(activity);
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // from the source, so a layout missing any of these ids stops binding instead of leaving a
    // null field.
    activity.topbar = finder.castView(finder.<View>findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    activity.bindPhoneCodeEditText = finder.castView(finder.<View>findRequiredView(source, R.id.bind_phone_code_editText, "field 'bindPhoneCodeEditText'"), R.id.bind_phone_code_editText, "field 'bindPhoneCodeEditText'");
    view = finder.findRequiredView(source, R.id.verification_code_text, "field 'verificationCodeText' and method 'onViewClicked'");
    activity.verificationCodeText = finder.castView(view, R.id.verification_code_text, "field 'verificationCodeText'");
    unbinder.verificationCodeView = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked. All
    // three clickable views share that one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_phone_save_button, "field 'bindPhoneSaveButton' and method 'onViewClicked'");
    activity.bindPhoneSaveButton = finder.castView(view, R.id.bind_phone_save_button, "field 'bindPhoneSaveButton'");
    unbinder.saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tips = finder.castView(finder.<View>findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.service_phone, "field 'servicePhone' and method 'onViewClicked'");
    activity.servicePhone = finder.castView(view, R.id.service_phone, "field 'servicePhone'");
    unbinder.servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.phoneNumberValues = finder.castView(finder.<View>findRequiredView(source, R.id.phone_number_values, "field 'phoneNumberValues'"), R.id.phone_number_values, "field 'phoneNumberValues'");
    activity.newMobileEditText = finder.castView(finder.<View>findRequiredView(source, R.id.new_mobile_EditText, "field 'newMobileEditText'"), R.id.new_mobile_EditText, "field 'newMobileEditText'");
    return unbinder;
  }

  /** Creates a unbinder for the given activity type. */
  public ViewUnbinder<T> createUnbinder(T activity) {
    return new ViewUnbinder<>(activity);
  }

  /**
   * Holds the activity and the three views that were given listeners, so unbind can detach them
   * without looking the views up again.
   */
  public static class ViewUnbinder<T extends ChangePhoneNumberActivity> implements Unbinder {
    public T target;

    public View verificationCodeView;

    public View saveButtonView;

    public View servicePhoneView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after clearing, a second unbind call fails here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    public void clearFields(T target) {
      target.topbar = null;
      target.bindPhoneCodeEditText = null;
      // Listeners are removed so these views no longer hold anonymous listeners that reference the
      // activity.
      verificationCodeView.setOnClickListener(null);
      target.verificationCodeText = null;
      saveButtonView.setOnClickListener(null);
      target.bindPhoneSaveButton = null;
      target.tips = null;
      servicePhoneView.setOnClickListener(null);
      target.servicePhone = null;
      target.phoneNumberValues = null;
      target.newMobileEditText = null;
    }
  }
}
