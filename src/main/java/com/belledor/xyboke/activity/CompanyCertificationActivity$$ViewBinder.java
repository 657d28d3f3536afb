/*
 * Binds the certification screen's views to the activity's public fields and wires up click
 * handling, then undoes both on request. bind looks up each required view by id in source, casts
 * it to the field's type and assigns it to target. The submit button and the province and city
 * rows also get debounced click listeners that forward to target.onViewClicked. Those three views
 * are kept on the returned ViewUnbinder so that unbind can detach their listeners and null every
 * bound field. bind must run before any field is used, and unbind may run only once per binding.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.UploadPhotoView;

/**
 * Each field is assigned through findRequiredView followed by castView. A missing id or a view of
 * another type therefore stops binding with an error message that names the field, and the quoted
 * strings exist only for those messages.
 */
public class CompanyCertificationActivity$$ViewBinder<T extends CompanyCertificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.contactNameEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.contact_name_editText, "field 'contactNameEditText'"), R.id.contact_name_editText, "field 'contactNameEditText'");
    target.contactNumberEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.contact_number_editText, "field 'contactNumberEditText'"), R.id.contact_number_editText, "field 'contactNumberEditText'");
    target.contactEmailEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.contact_email_editText, "field 'contactEmailEditText'"), R.id.contact_email_editText, "field 'contactEmailEditText'");
    target.creditCodeEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.credit_code_editText, "field 'creditCodeEditText'"), R.id.credit_code_editText, "field 'creditCodeEditText'");
    // The lookup result is held in view because it is used three times: cast into the field,
    // stored on the unbinder and given a click listener.
    view = finder.findRequiredView(source, R.id.submit_Button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = (Button) finder.castView(view, R.id.submit_Button, "field 'submitButton'");
    unbinder.submitView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked once. The same pattern repeats for the province and city
    // rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
    target.uploadPhotoView = (UploadPhotoView) finder.castView(finder.findRequiredView(source, R.id.uploadPhotoView, "field 'uploadPhotoView'"), R.id.uploadPhotoView, "field 'uploadPhotoView'");
    target.provinceValueTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.province_value_TextView, "field 'provinceValueTextView'"), R.id.province_value_TextView, "field 'provinceValueTextView'");
    target.provinceSpinner = (ImageView) finder.castView(finder.findRequiredView(source, R.id.province_spinner, "field 'provinceSpinner'"), R.id.province_spinner, "field 'provinceSpinner'");
    target.cityValueTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.city_value_TextView, "field 'cityValueTextView'"), R.id.city_value_TextView, "field 'cityValueTextView'");
    target.districtTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.district_TextView, "field 'districtTextView'"), R.id.district_TextView, "field 'districtTextView'");
    target.citySpinner = (ImageView) finder.castView(finder.findRequiredView(source, R.id.city_spinner, "field 'citySpinner'"), R.id.city_spinner, "field 'citySpinner'");
    target.companyNameEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.company_name_EditText, "field 'companyNameEditText'"), R.id.company_name_EditText, "field 'companyNameEditText'");
    view = finder.findRequiredView(source, R.id.province_RelativeLayout, "field 'provinceRelativeLayout' and method 'onViewClicked'");
    target.provinceRelativeLayout = (RelativeLayout) finder.castView(view, R.id.province_RelativeLayout, "field 'provinceRelativeLayout'");
    unbinder.provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_RelativeLayout, "field 'cityRelativeLayout' and method 'onViewClicked'");
    target.cityRelativeLayout = (RelativeLayout) finder.castView(view, R.id.city_RelativeLayout, "field 'cityRelativeLayout'");
    unbinder.cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dutyNameEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.duty_name_editText, "field 'dutyNameEditText'"), R.id.duty_name_editText, "field 'dutyNameEditText'");
    // The returned unbinder is the only handle for releasing these bindings; the activity keeps it
    // and calls unbind in onDestroy.
    return unbinder;
  }

  public ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Keeps its own references to the three clickable views, so removing their listeners does not
   * depend on the target's fields.
   */
  public static class ViewUnbinder<T extends CompanyCertificationActivity> implements Unbinder {
    public T target;

    public View submitView;

    public View provinceView;

    public View cityView;

    public ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is non-null from construction until the first unbind,
      // so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Each listener is removed before its matching field is nulled, which releases the anonymous
     * listeners that hold the activity. Every field that bind assigned is set back to null here.
     */
    public void clearFields(T target) {
      target.contactNameEditText = null;
      target.contactNumberEditText = null;
      target.contactEmailEditText = null;
      target.creditCodeEditText = null;
      submitView.setOnClickListener(null);
      target.submitButton = null;
      target.topbar = null;
      target.uploadPhotoView = null;
      target.provinceValueTextView = null;
      target.provinceSpinner = null;
      target.cityValueTextView = null;
      target.districtTextView = null;
      target.citySpinner = null;
      target.companyNameEditText = null;
      provinceView.setOnClickListener(null);
      target.provinceRelativeLayout = null;
      cityView.setOnClickListener(null);
      target.cityRelativeLayout = null;
      target.dutyNameEditText = null;
    }
  }
}
