/*
 * Shows an invoice request form with a personal and a company variant, checks what the user typed,
 * and submits it through an InvoicePresenter. onCreate binds the views, reads the amount from the
 * launching intent, and selects the personal form. That selection fires the radio listener, which
 * switches the ViewSwitcher page, fills in the formatted amount and records invoiceType. Either
 * apply button leads to onViewClicked, which validates the visible form, fills an ApplyInvoiceBean
 * and calls applyInvoice. A BindData reply to onInvoiceBound shows a success toast and closes the
 * screen, or shows a failure toast.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.InvoiceCallback;
import app.presenter.InvoicePresenter;
import app.util.CommonUtils;
import app.util.Constants;
import app.util.LogUtil;
import app.util.PhoneUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ApplyInvoiceBean;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.InvoiceData;
import com.belledor.xyboke.view.TopBarView;

public class ApplyInvoiceActivity extends BaseActivity implements TopBarView.TopBarClickListener, InvoiceCallback {


    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.person_invoice_apply_Button)
    RadioButton personInvoiceApplyButton;
    @BindView(R.id.company_invoice_apply_Button)
    RadioButton companyInvoiceApplyButton;
    @BindView(R.id.invoice_type_RadioGroup)
    RadioGroup invoiceTypeRadioGroup;
    @BindView(R.id.person_invoice_amount_values)
    TextView personInvoiceAmountValues;
    @BindView(R.id.person_contact_people_values)
    EditText personContactPeopleValues;
    @BindView(R.id.person_contact_mobile_values)
    EditText personContactMobileValues;
    @BindView(R.id.person_apply_invoice_button)
    Button personApplyInvoiceButton;
    @BindView(R.id.company_invoice_amount_values)
    TextView companyInvoiceAmountValues;
    @BindView(R.id.company_invoice_title_values)
    EditText companyInvoiceTitleValues;
    @BindView(R.id.company_invoice_tax_id_values)
    EditText companyInvoiceTaxIdValues;
    @BindView(R.id.company_invoice_company_address_values)
    EditText companyInvoiceCompanyAddressValues;
    @BindView(R.id.company_invoice_company_account_number_values)
    EditText companyInvoiceCompanyAccountNumberValues;
    @BindView(R.id.company_contact_people_values)
    EditText companyContactPeopleValues;
    @BindView(R.id.company_contact_mobile_values)
    EditText companyContactMobileValues;
    @BindView(R.id.company_apply_invoice_button)
    Button companyApplyInvoiceButton;
    @BindView(R.id.invoice_ViewSwitch)
    ViewSwitcher invoiceViewSwitch;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; it nulls every bound
     * view field, so no view may be used after onDestroy.
     */
    private Unbinder unbinder;
    private Context mContext;

    private InvoicePresenter invoiceManagerPresenter;

    /**
     * Starts as the personal type and is rewritten each time the radio selection changes, so the
     * submitted type follows the checked button.
     */
    private int invoiceType = Constants.INT_ONE;
    /**
     * Amount taken from the intent extra "money", 0 when the extra is missing; it is shown scaled
     * by 0.01 but sent unscaled in the bean.
     */
    private int money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_invoice_layout);
        // Must follow setContentView, since binding looks up every view in the layout just set and
        // fails if any is missing.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        invoiceManagerPresenter = new InvoicePresenter(mContext, this);
        // Read before initInvoiceTypeSwitch, whose listener formats this value into the amount
        // text.
        money = getIntent().getIntExtra("money", 0);
        initInvoiceTypeSwitch(); 
        topbar.setClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unbound before super.onDestroy; the unbinder throws if called twice, so this must stay
        // the only unbind.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.person_apply_invoice_button, R.id.company_apply_invoice_button})
    public void onViewClicked(View view) {
        // Ids other than the two apply buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.person_apply_invoice_button:
                submitPersonInvoice();
                break;
            case R.id.company_apply_invoice_button:
                submitCompanyInvoice();
                break;
        }
    }


    private void initInvoiceTypeSwitch() {
        // Registered before the personal button is checked below, so that check runs this listener
        // and the first page is set up like any later switch.
        invoiceTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.person_invoice_apply_Button:
                        // Child 0 is the personal form and child 1 the company form in the
                        // ViewSwitcher; each case only refreshes the amount of the page it shows.
                        invoiceViewSwitch.setDisplayedChild(0);
                        refreshPersonAmount();
                        invoiceType = Constants.INT_ONE;
                        break;
                    case R.id.company_invoice_apply_Button:
                        invoiceViewSwitch.setDisplayedChild(1);
                        refreshCompanyAmount();
                        invoiceType = Constants.COMPANY_INVOICE_TYPE;
                        break;
                }
            }
        });
        // Checking it here, after money is read, is what first fills the personal amount; the
        // company amount text stays unset until the company button is picked.
        personInvoiceApplyButton.setChecked(true);
    }

    private void refreshPersonAmount() {
        // For example an extra of 12345 gives 123.45 to CommonUtils.formatMoney, whose text is
        // shown.
        personInvoiceAmountValues.setText(CommonUtils.formatMoney(money * 0.01));
    }

    private void refreshCompanyAmount() {
        companyInvoiceAmountValues.setText(CommonUtils.formatMoney(money * 0.01));
    }

    /**
     * Validates in order the name, a non-empty mobile, then the phone format, stopping at the
     * first failure with a toast; the fields are trimmed first, so whitespace-only input counts as
     * empty.
     */
    private void submitPersonInvoice() {

        String person_contact_people_Values = personContactPeopleValues.getText().toString().trim();
        String person_contact_mobile_Values = personContactMobileValues.getText().toString().trim();

        if (TextUtils.isEmpty(person_contact_people_Values)) {
            CommonUtils.showShortToast(mContext, getString(R.string.input_information_contact_tips));
            return;
        }

        if (TextUtils.isEmpty(person_contact_mobile_Values)) {
            CommonUtils.showShortToast(mContext, getString(R.string.contact_Number_not_null));
            return;
        }

        if (!PhoneUtils.isValidPhone(mContext, person_contact_mobile_Values)) {
            CommonUtils.showShortToast(mContext, getString(R.string.phone_number_tip));
            return;
        }
        ApplyInvoiceBean data = new ApplyInvoiceBean();
        // a personal invoice is titled with the contact's name
        data.setTitle(person_contact_people_Values);
        data.setContact(person_contact_people_Values);
        data.setMobile(person_contact_mobile_Values);
        data.setMoney(money);
        data.setType(invoiceType);
        // Only reached when all checks pass; the bean carries the unscaled money and the current
        // invoiceType.
        invoiceManagerPresenter.applyInvoice(uid, token, data);
    }


    /**
     * Requires title, tax id, contact name and a valid mobile, checked in that order with one
     * toast for the first failure; address and account number are not checked and are sent as
     * typed, possibly empty.
     */
    private void submitCompanyInvoice() {


        String company_invoice_title_values = companyInvoiceTitleValues.getText().toString().trim();
        String company_invoice_tax_id_values = companyInvoiceTaxIdValues.getText().toString().trim();
        String company_invoice_company_address_values = companyInvoiceCompanyAddressValues.getText().toString().trim();
        String company_invoice_company_account_number_values = companyInvoiceCompanyAccountNumberValues.getText().toString().trim();
        String company_contact_people_values = companyContactPeopleValues.getText().toString().trim();
        String company_contact_mobile_values = companyContactMobileValues.getText().toString().trim();

        if (TextUtils.isEmpty(company_invoice_title_values)) {
            CommonUtils.showShortToast(mContext, getString(R.string.invoice_title_not_empty));
            return;
        }
        if (TextUtils.isEmpty(company_invoice_tax_id_values)) {
            CommonUtils.showShortToast(mContext, getString(R.string.invoice_tax_id_not_empty));
            return;
        }
        if (TextUtils.isEmpty(company_contact_people_values)) {
            CommonUtils.showShortToast(mContext, getString(R.string.input_information_contact_tips));
            return;
        }

        if (TextUtils.isEmpty(company_contact_mobile_values)) {
            CommonUtils.showShortToast(mContext, getString(R.string.contact_Number_not_null));
            return;
        }

        if (!PhoneUtils.isValidPhone(mContext, company_contact_mobile_values)) {
            CommonUtils.showShortToast(mContext, getString(R.string.phone_number_tip));
            return;
        }
        ApplyInvoiceBean data = new ApplyInvoiceBean();
        data.setContact(company_contact_people_values);
        data.setMobile(company_contact_mobile_values);
        data.setMoney(money);
        data.setType(invoiceType);
        data.setTitle(company_invoice_title_values);
        data.setTaxid(company_invoice_tax_id_values);
        data.setAddr(company_invoice_company_address_values);
        data.setBank(company_invoice_company_account_number_values);
        invoiceManagerPresenter.applyInvoice(uid, token, data);
    }


    /**
     * The left top-bar button closes the screen without submitting.
     */
    @Override
    public void onLeftClick() {
      finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Handles a BindData reply: a null bindData is ignored, return code 0 shows success and
     * finishes, 1 shows the failure toast and keeps the form for another try, and any other code
     * only logs.
     */
    @Override
    public void onInvoiceBound(BindData bindData) {
        if (bindData != null) {
            LogUtil.logError("bindData getReturnCode=" + bindData.getReturncode());
            switch (bindData.getReturncode()) {
                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.invoice_apply_success));
                    finish();
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.invoice_apply_fail));
                    break;

            }
        }
    }

    @Override
    public void onInvoice(InvoiceData invoiceData) {
    }

    @Override
    public void showError(String error) {
    }

}
