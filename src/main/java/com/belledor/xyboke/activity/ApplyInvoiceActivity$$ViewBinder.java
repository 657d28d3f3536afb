/*
 * Connects the fields of an ApplyInvoiceActivity to views found by id, and returns an Unbinder
 * that undoes this later. bind looks up and casts each view in turn and assigns it to the matching
 * field. On the two apply buttons it also installs a debounced click listener that calls
 * onViewClicked. The returned ActivityUnbinder keeps the target and those two buttons; unbind
 * clears the listeners, nulls every bound field and drops the target, and can run only once per
 * bind.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class ApplyInvoiceActivity$$ViewBinder<T extends ApplyInvoiceActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws when the id is absent from source, and the
   * quoted description names the field in that message, so a layout missing any of these views
   * stops binding at that point.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each apply button can be stored on it as soon as it is found.
    ActivityUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    // castView converts the found View to the field's declared type; a view of a different class
    // in the layout makes it throw, using the same description.
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
    view = finder.findRequiredView(source, R.id.person_invoice_apply_Button, "field 'personInvoiceApplyButton'");
    target.personInvoiceApplyButton = finder.castView(view, R.id.person_invoice_apply_Button, "field 'personInvoiceApplyButton'");
    view = finder.findRequiredView(source, R.id.company_invoice_apply_Button, "field 'companyInvoiceApplyButton'");
    target.companyInvoiceApplyButton = finder.castView(view, R.id.company_invoice_apply_Button, "field 'companyInvoiceApplyButton'");
    view = finder.findRequiredView(source, R.id.invoice_type_RadioGroup, "field 'invoiceTypeRadioGroup'");
    target.invoiceTypeRadioGroup = finder.castView(view, R.id.invoice_type_RadioGroup, "field 'invoiceTypeRadioGroup'");
    view = finder.findRequiredView(source, R.id.person_invoice_amount_values, "field 'personInvoiceAmountValues'");
    target.personInvoiceAmountValues = finder.castView(view, R.id.person_invoice_amount_values, "field 'personInvoiceAmountValues'");
    view = finder.findRequiredView(source, R.id.person_contact_people_values, "field 'personContactPeopleValues'");
    target.personContactPeopleValues = finder.castView(view, R.id.person_contact_people_values, "field 'personContactPeopleValues'");
    view = finder.findRequiredView(source, R.id.person_contact_mobile_values, "field 'personContactMobileValues'");
    target.personContactMobileValues = finder.castView(view, R.id.person_contact_mobile_values, "field 'personContactMobileValues'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.person_apply_invoice_button, "field 'personApplyInvoiceButton' and method 'onViewClicked'");
    target.personApplyInvoiceButton = finder.castView(view, R.id.person_apply_invoice_button, "field 'personApplyInvoiceButton'");
    // Kept on the unbinder as well as in the field, since releaseViews needs the view to remove
    // the listener while it nulls the field.
    unbinder.personApplyButton = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap on apply leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both apply buttons route to this one method; the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_invoice_amount_values, "field 'companyInvoiceAmountValues'");
    target.companyInvoiceAmountValues = finder.castView(view, R.id.company_invoice_amount_values, "field 'companyInvoiceAmountValues'");
    view = finder.findRequiredView(source, R.id.company_invoice_title_values, "field 'companyInvoiceTitleValues'");
    target.companyInvoiceTitleValues = finder.castView(view, R.id.company_invoice_title_values, "field 'companyInvoiceTitleValues'");
    view = finder.findRequiredView(source, R.id.company_invoice_tax_id_values, "field 'companyInvoiceTaxIdValues'");
    target.companyInvoiceTaxIdValues = finder.castView(view, R.id.company_invoice_tax_id_values, "field 'companyInvoiceTaxIdValues'");
    view = finder.findRequiredView(source, R.id.company_invoice_company_address_values, "field 'companyInvoiceCompanyAddressValues'");
    target.companyInvoiceCompanyAddressValues = finder.castView(view, R.id.company_invoice_company_address_values, "field 'companyInvoiceCompanyAddressValues'");
    view = finder.findRequiredView(source, R.id.company_invoice_company_account_number_values, "field 'companyInvoiceCompanyAccountNumberValues'");
    target.companyInvoiceCompanyAccountNumberValues = finder.castView(view, R.id.company_invoice_company_account_number_values, "field 'companyInvoiceCompanyAccountNumberValues'");
    view = finder.findRequiredView(source, R.id.company_contact_people_values, "field 'companyContactPeopleValues'");
    target.companyContactPeopleValues = finder.castView(view, R.id.company_contact_people_values, "field 'companyContactPeopleValues'");
    view = finder.findRequiredView(source, R.id.company_contact_mobile_values, "field 'companyContactMobileValues'");
    target.companyContactMobileValues = finder.castView(view, R.id.company_contact_mobile_values, "field 'companyContactMobileValues'");
    view = finder.findRequiredView(source, R.id.company_apply_invoice_button, "field 'companyApplyInvoiceButton' and method 'onViewClicked'");
    target.companyApplyInvoiceButton = finder.castView(view, R.id.company_apply_invoice_button, "field 'companyApplyInvoiceButton'");
    // Same pattern as the person button: stored for listener removal, then given its own debounced
    // listener.
    unbinder.companyApplyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_ViewSwitch, "field 'invoiceViewSwitch'");
    target.invoiceViewSwitch = finder.castView(view, R.id.invoice_ViewSwitch, "field 'invoiceViewSwitch'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own ActivityUnbinder subtype, for example one
   * that releases extra views.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * A null target marks the bindings as cleared; the two View fields are set by bind and read only
   * when releasing.
   */
  protected static class ActivityUnbinder<T extends ApplyInvoiceActivity> implements Unbinder {
    protected T target;

    View personApplyButton;

    View companyApplyButton;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so every unbind keeps the check below; a second call throws instead of releasing views
     * again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared only after releaseViews returns, which is what makes a later unbind throw.
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.topbar = null;
      target.personInvoiceApplyButton = null;
      target.companyInvoiceApplyButton = null;
      target.invoiceTypeRadioGroup = null;
      target.personInvoiceAmountValues = null;
      target.personContactPeopleValues = null;
      target.personContactMobileValues = null;
      // Listeners are removed through the stored views, before the matching field is nulled, so
      // the button no longer holds a callback into the activity.
      personApplyButton.setOnClickListener(null);
      target.personApplyInvoiceButton = null;
      target.companyInvoiceAmountValues = null;
      target.companyInvoiceTitleValues = null;
      target.companyInvoiceTaxIdValues = null;
      target.companyInvoiceCompanyAddressValues = null;
      target.companyInvoiceCompanyAccountNumberValues = null;
      target.companyContactPeopleValues = null;
      target.companyContactMobileValues = null;
      companyApplyButton.setOnClickListener(null);
      target.companyApplyInvoiceButton = null;
      target.invoiceViewSwitch = null;
    }
  }
}
