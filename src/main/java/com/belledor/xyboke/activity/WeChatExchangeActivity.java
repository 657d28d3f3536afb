/*
 * Screen for turning a profit balance into a cash withdrawal. onCreate binds the views, builds the
 * request presenter with this activity as its ProfitView callback, and reads an int "type" extra
 * that picks the title, the button text and whether the tax line shows. A text watcher keeps
 * inputString in step with the amount field. The button handler parses that text and, for type 1
 * only, sends it through the presenter. The reply comes back in showProfitResult, which toasts the
 * server message or, on return code 0, toasts success and closes the screen.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.AliAccountExchangeRequest;
import app.crowd.callback.ProfitView;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.ProfitToCashAmountData;
import com.belledor.xyboke.view.TopBarView;

/**
 * 微信提现
 */
public class WeChatExchangeActivity extends BaseActivity implements ProfitView {

    /**
     * Defaults to 0 when the extra is absent; only 1 and 2 change the views.
     */
    private int type;
    /**
     * Trimmed amount text, null until the amount field is first edited.
     */
    private String inputString;
    private double inputValues;
    private AliAccountExchangeRequest aliAccountExchangePresenter;
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.account_name_Values)
    EditText accountNameValues;
    @BindView(R.id.account_withdraw_Values)
    EditText accountWithdrawValues;
    @BindView(R.id.arrival_amount_values)
    TextView arrivalAmountValues;
    @BindView(R.id.tax_amount_values)
    TextView taxAmountValues;
    @BindView(R.id.completed_button)
    Button completedButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_withdraw_layout);
        // Must run after setContentView so the annotated fields exist before initViewsForType uses
        // them.
        ButterKnife.bind(this);
        // The presenter gets this activity as its view, so its replies arrive in the ProfitView
        // methods below.
        aliAccountExchangePresenter = new AliAccountExchangeRequest(context, this);
        type = getIntent().getIntExtra("type", 0);
        initViewsForType(type);
    }

    private void initViewsForType(int type) {

        // Type 1 shows the tax line; type 2 leaves its visibility as the layout sets it.
        if (type == 1) {
            topbar.setTitle(getString(R.string.weChat_withdraw));
            taxAmountValues.setVisibility(View.VISIBLE);
            completedButton.setText(getString(R.string.operate_withdraw));
        }
        if (type == 2) {
            topbar.setTitle(getString(R.string.weChat_refuse));
            completedButton.setText(getString(R.string.submit_apply));
        }
        accountWithdrawValues.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the final text is kept, and this string, not the parsed double, is what
                // gets sent.
                inputString = s.toString().trim();
            }
        });
    }

    @OnClick(R.id.completed_button)
    public void onViewClicked() {
        // Empty or never-edited input ends the click with no feedback.
        if (TextUtils.isEmpty(inputString))
            return;
        try {
            // For example "12.5" parses to 12.5 and passes the positive check, "abc" throws and
            // the click is ignored, and "0" or "-3" parse but fail the check.
            inputValues = Double.parseDouble(inputString);
        } catch (NumberFormatException e) {
            return;
        }

        if (inputValues > 0) {
            // The third argument is fixed at 1, and the trimmed text is passed exactly as typed.
            if (type == 1)
                aliAccountExchangePresenter.exchangeAliAccount(BaseActivity.uid, BaseActivity.token, 1, inputString);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showProfitAmount(ProfitToCashAmountData amountData) {

    }

    @Override
    public void showProfitResult(BaseData data) {
        // A null reply is ignored with no message.
        if (data != null) {
            LogUtil.logInfo("withdrawAliAccount code=" + data.getReturncode());
            // Any nonzero return code counts as failure and shows the server's message; the screen
            // stays open so the user can try again.
            if (data.getReturncode() != 0) {
                CommonUtils.showLongToast(context, data.getMessage());
            } else {
                CommonUtils.showLongToast(context, getString(R.string.withdraw_deposit_success));
                finish();
            }
        }
    }

}
