/*
 * Moves an entered amount to the user's bound Alipay account, with behaviour chosen by the
 * intent's "type" extra (1 or 2). onCreate first queries the account list. showAliAccounts then
 * shows the first account and asks, by type, for either the profit-to-cash limits (answered in
 * showProfitAmount) or the account detail (answered in showAccountDetail), and both set maxValues
 * and the input hint. A text watcher keeps inputString current, and onViewCliked sends it as an
 * exchange request whose answer in showProfitResult closes the screen on success. Failures put the
 * loading view into an error or empty state, and its retry restarts from the account query.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.AccountDetailView;
import app.crowd.callback.AliAccountListView;
import app.crowd.callback.ProfitView;
import app.presenter.AccountDetailLoader;
import app.presenter.AccountListPresenter;
import app.presenter.AliAccountExchangeRequest;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.AccountDetail;
import com.belledor.xyboke.bean.AccountDetailData;
import com.belledor.xyboke.bean.AliAccountListData;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.ProfitToCashAmountBean;
import com.belledor.xyboke.bean.ProfitToCashAmountData;
import com.belledor.xyboke.bean.RequestTask.AliAccountBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.List;

// 提现到支付宝(绑定的支付宝帐户)
public class AliPayExchangeActivity extends BaseActivity implements AliAccountListView, AccountDetailView,
        ProfitView, TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.account_withdraw_TextView)
    public TextView accountWithdrawTextView;
    @BindView(R.id.aliPay_TextView)
    public TextView aliPayTextView;
    @BindView(R.id.aliPay_Values)
    public TextView aliPayValues;
    @BindView(R.id.exchange_amount_tips)
    public TextView exchangeAmountTips;
    @BindView(R.id.account_withdraw_Values)
    public EditText accountWithdrawValues;
    @BindView(R.id.arrival_amount)
    public TextView arrivalAmount;
    @BindView(R.id.arrival_amount_values)
    public TextView arrivalAmountValues;
    @BindView(R.id.arrival_amount_yuan)
    public TextView arrivalAmountYuan;
    @BindView(R.id.tax_amount)
    public TextView taxAmount;
    @BindView(R.id.tax_amount_values)
    public TextView taxAmountValues;
    @BindView(R.id.tax_amount_yuan)
    public TextView taxAmountYuan;
    @BindView(R.id.service_charge)
    public TextView serviceCharge;
    @BindView(R.id.service_charge_values)
    public TextView serviceChargeValues;
    @BindView(R.id.service_charge_yuan)
    public TextView serviceChargeYuan;
    @BindView(R.id.completed_button)
    public Button completedButton;
    @BindView(R.id.friendly_reminder_values)
    public TextView friendlyReminderValues;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    /**
     * Each helper is built in onCreate with this activity, which implements the callback
     * interfaces whose show* methods handle the answers.
     */
    public AccountDetailLoader iAccountManagerPresenter;
    public AccountListPresenter accountListManagerPresenter;
    public AliAccountExchangeRequest aliAccountExchangePresenter;
    public Unbinder unbinder;
    public Context mContext;
    /**
     * Read with a default of 0. Only 1 and 2 change the screen; any other value keeps the layout
     * defaults and loads no limit.
     */
    public int type;
    /**
     * Trimmed text of the amount field after each edit. It stays null until the first edit.
     */
    public String inputString;
    /**
     * Raw limit; the hint shows it divided by 100.0. It is filled by showProfitToCashAmount for
     * type 1 or by fillAccountDetail for type 2.
     */
    public int maxValues;
    public double inputValues;
    public int hasWithdrawAmount;
    public AliAccountBean aliAccountBean;
    public AccountDetail accountDetail;
    public String account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_withdraw_layout);
        // Must follow setContentView, because binding looks the views up in the content just set.
        // The returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        mLoadView.setOnRetryListener(this);
        type = getIntent().getIntExtra("type", 0);
        LogUtil.logError("type=" + type);
        aliAccountExchangePresenter = new AliAccountExchangeRequest(mContext, this);
        accountListManagerPresenter = new AccountListPresenter(mContext, this);
        iAccountManagerPresenter = new AccountDetailLoader(mContext, this);
        accountListManagerPresenter.queryAccountList(uid, token);
        configureForType(type);
    }

    /**
     * Only type 1 shows the tax row; the watcher is added for every type.
     */
    public final void configureForType(int type) {
        if (type == 1) {
            topbar.setTitle(getString(R.string.aliPay_withdraw));
            taxAmount.setVisibility(View.VISIBLE);
            taxAmountValues.setVisibility(View.VISIBLE);
            taxAmountYuan.setVisibility(View.VISIBLE);
            completedButton.setText(getString(R.string.operate_withdraw));
        }
        if (type == 2) {
            topbar.setTitle(getString(R.string.aliPay_refuse));
            completedButton.setText(getString(R.string.submit_apply));
        }
        // Only the final text is needed, so the other two callbacks stay empty.
        accountWithdrawValues.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputString = editable.toString().trim();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unbinding before super nulls the bound fields, which is why the callbacks below check
        // mViewSwitcher for null before touching views.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.completed_button)
    public void onViewCliked() {// 提交申请
        // TextUtils.isEmpty covers both the null before any edit and a cleared field.
        if (TextUtils.isEmpty(inputString)) {
            return;
        }
        // Text such as "abc" or "." fails to parse and the tap is silently ignored.
        try {
            inputValues = Double.parseDouble(inputString);
        } catch (NumberFormatException e) {
            return;
        }
        // Amounts such as "0" or "-5" stop here. The trimmed string, not the parsed double, is
        // what gets sent, and only for type 1.
        if (inputValues > 0) {
            if (type == 1) {
                aliAccountExchangePresenter.exchangeAliAccount(uid, token, 0, inputString);
            }
        }
    }

    /**
     * Type 2 path: the recharge value becomes the limit, and the hint shows it divided by 100.0,
     * so 5000 appears as 50.0.
     */
    public final void fillAccountDetail(AccountDetail accountDetail) {
        maxValues = accountDetail.getRecharge();
        accountWithdrawValues.setHint(getString(R.string.refuse_amount) + (accountDetail.getRecharge() / 100.0) + getString(R.string.yuan));
    }

    // ============= 用户信息
    @Override
    public void showAccountDetail(AccountDetailData accountDetailData) {
        // The mViewSwitcher check skips answers that arrive after onDestroy has cleared the views.
        if (accountDetailData != null && mViewSwitcher != null) {
            LogUtil.logError("accountDetailData.getReturncode()=" + accountDetailData.getReturncode());
            // A nonzero code is ignored and leaves the screen as it was.
            if (accountDetailData.getReturncode() == 0) {
                accountDetail = accountDetailData.getBody();
                if (accountDetail != null) {
                    fillAccountDetail(accountDetail);
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // Any failure switches back to child 0 and marks the loading view as failed, which offers
        // the retry.
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    // ================== 支付宝帐号信息
    @Override
    public void showAliAccounts(AliAccountListData aliAccountListData) {
        if (aliAccountListData != null && mViewSwitcher != null) {
            LogUtil.logError("aliAccountListData.getReturncode()=" + aliAccountListData.getReturncode());
            if (aliAccountListData.getReturncode() == 0) {
                List<AliAccountBean> accountBeans = aliAccountListData.getBody();
                if (accountBeans != null && accountBeans.size() > 0) {
                    // Only the first account is used; a missing or empty list shows the empty
                    // state instead.
                    aliAccountBean = accountBeans.get(0);
                    // Empty account text leaves the label unchanged.
                    if (!TextUtils.isEmpty(aliAccountBean.getAliaccount())) {
                        aliPayValues.setText(aliAccountBean.getAliaccount());
                    }
                    // The limit request is made only once a bound account exists; types other than
                    // 1 and 2 request nothing.
                    switch (type) {
                        case 1:
                            aliAccountExchangePresenter.fetchProfitToCashAmount(uid, token);
                            break;
                        case 2:
                            iAccountManagerPresenter.loadAccountDetail(uid, token);
                            break;
                    }
                    // The content is shown without waiting for the limit answer, which fills in
                    // the hint.
                    mViewSwitcher.setDisplayedChild(1);//viewSwitcher显示出账户余额信息
                } else {
                    mLoadView.updateState(LoadingView.State.empty);// 无支付宝帐号显示empty错误提示
                }
            } else {
                // A nonzero code shows the empty state rather than the error state.
                mViewSwitcher.setDisplayedChild(0);
                mLoadView.updateState(LoadingView.State.empty);
            }
        }
    }

    /**
     * Type 1 path: maxAmount becomes the limit, so 20000 is hinted as 200.0. The history amount is
     * stored in hasWithdrawAmount.
     */
    public final void showProfitToCashAmount(ProfitToCashAmountBean profitToCashAmountBean) {
        hasWithdrawAmount = profitToCashAmountBean.getHistoryAmount();
        maxValues = profitToCashAmountBean.getMaxAmount();
        accountWithdrawValues.setHint(getString(R.string.withdraw_deposit_amount) + (maxValues / 100.0) + getString(R.string.yuan));
    }

    // ================= 支持的最大提现金额和已经提交申请不可以再次申请提现的金额
    @Override
    public void showProfitAmount(ProfitToCashAmountData data) {
        LogUtil.logInfo("getProfitToCashPageInfo=" + data);
        if (data != null && mViewSwitcher != null) {
            LogUtil.logInfo("getProfitToCashPageInfo code=" + data.getReturncode());
            switch (data.getReturncode()) {
                case 0:
                    LogUtil.logInfo("getProfitToCashPageInfo success");
                    ProfitToCashAmountBean profitToCashAmountBean = data.getBody();
                    if (profitToCashAmountBean != null) {
                        showProfitToCashAmount(profitToCashAmountBean);
                        mViewSwitcher.setDisplayedChild(1);
                    } else {
                        mLoadView.updateState(LoadingView.State.empty);
                    }
                    break;
                // Code 1 is only logged and the displayed child stays the same. Codes other than 0
                // and 1 fall through with no effect.
                case 1:
                    LogUtil.logInfo("getProfitToCashPageInfo fail");
                    break;
            }
        }
    }

    // ================= 提交提现申请返回
    @Override
    public void showProfitResult(BaseData baseData) {
        // A null answer is ignored. Code 0 shows a success toast and closes the screen; any other
        // code shows the answer's own message.
        if (baseData != null) {
            LogUtil.logInfo("withdrawAliAccount code=" + baseData.getReturncode());
            if (baseData.getReturncode() == 0) {
                CommonUtils.showLongToast(mContext, getString(R.string.withdraw_deposit_success));
                finish();
            } else {
                CommonUtils.showLongToast(mContext, baseData.getMessage());
            }
        }
    }

    @Override
    public void onRetry() {
        // Shows the loading state, then repeats the whole chain from the account query.
        mLoadView.updateState(LoadingView.State.ing);// 网络不好或者加载失败用户点击重试
        accountListManagerPresenter.queryAccountList(uid, token);// 重新获取 支付宝帐号信息
    }

    @Override
    public void onBack() {
        finish();
    }

    /**
     * The top bar action does nothing on this screen.
     */
    @Override
    public void onTopBarAction() {
    }
}
