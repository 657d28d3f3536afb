/*
 * Runs the flow for binding an Alipay account. onCreate asks for the user's phone number, which is
 * shown masked; the user then requests a verification code and submits account, holder name and
 * code. Submission is a chain: the code is checked first, showBindOther sends the bind request
 * only on return code 0, and showBindStatus opens AliPayExchangeActivity when the bind succeeds. A
 * ViewSwitcher shows child 0, where the loading view's state is set, until the number arrives, and
 * child 1 afterwards. Errors return it to child 0 in error state, where retry re-queries. One
 * shared 60-second timer locks the code button.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.BindOtherView;
import app.crowd.callback.BindStatusView;
import app.crowd.callback.LoginCallback;
import app.crowd.callback.PhoneNumberView;
import app.presenter.AliBindRequest;
import app.presenter.CheckVerificationCodePresenter;
import app.presenter.PhoneNumberPresenter;
import app.presenter.QuickLoginPresenter;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.PhoneNumberData;
import com.belledor.xyboke.bean.VerificationCodeData;
import com.belledor.xyboke.bean.requestBean.AliAccountRequestBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

/**
 * 绑定阿里支付宝号
 */
public class AliPaySettingActivity extends BaseActivity implements BindStatusView, BindOtherView,
        LoginCallback, PhoneNumberView, TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener {
    public Context mContext;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.aliPay_account_editText)
    public EditText aliPayAccountEditText;
    @BindView(R.id.aliPay_name_editText)
    public EditText aliPayNameEditText;
    @BindView(R.id.bind_mobile)
    public TextView bindMobile;
    @BindView(R.id.bind_phone_number_editText)
    public EditText bindPhoneNumberEditText;
    @BindView(R.id.verification_code_text)
    public TextView verificationCodeText;
    @BindView(R.id.completed_button)
    public Button completedButton;
    /**
     * 60000 ms with 1000 ms ticks gives about one label update per second for a minute; it is
     * created with the activity, so start and cancel always act on the same instance.
     */
    public VerificationCountDownTimer timeCountFirst = new VerificationCountDownTimer(60000, 1000);
    public Unbinder unbinder;
    public QuickLoginPresenter quickLoginPresent;
    public PhoneNumberPresenter phoneNumberPresenter;
    public CheckVerificationCodePresenter checkVerificationPresenter;
    public AliBindRequest aliAccountBindPresenter;
    /**
     * Read from the launching intent with default 0 and only passed on unchanged to
     * AliPayExchangeActivity.
     */
    public int type;
    /**
     * account and userName are saved by submitBind so showBindOther can build the bind request
     * once the code check reports back.
     */
    public String account;
    public String userName;
    /**
     * Set only by a phone-number reply with code 0; until then getVerificationCode ignores taps.
     */
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_setting_layout);
        // ButterKnife.bind must follow setContentView because it looks views up in the inflated
        // layout; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        quickLoginPresent = new QuickLoginPresenter(mContext, this);
        checkVerificationPresenter = new
                CheckVerificationCodePresenter(mContext, this);
        aliAccountBindPresenter = new AliBindRequest(mContext,this);
        phoneNumberPresenter = new PhoneNumberPresenter(mContext, this);
        topbar.setClickListener(this);
        mLoadView.setOnRetryListener(this);
        phoneNumberPresenter.queryPhoneNumber(uid,token);

        type = getIntent().getIntExtra("type",0);
    }

    @Override
    public void onDestroy() {
        // After unbinding, the bound view fields are null, and showError checks them before use.
        // cancel stops further ticks, which write to verificationCodeText.
        unbinder.unbind();
        super.onDestroy();
        timeCountFirst.cancel();
    }

    @OnClick({R.id.completed_button, R.id.verification_code_text})
    public void onViewClicked(View view) {
        // Both clickable views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.verification_code_text:
                getVerificationCode();
                break;
            case R.id.completed_button:
                submitBind();
                break;
        }
    }


    @Override
    public void showError(String error) {
        // Stopping the countdown and restoring the label lets the user ask for a new code right
        // away.
        timeCountFirst.cancel();
        if (verificationCodeText != null){
            verificationCodeText.setText(R.string.login_verification_code);
            verificationCodeText.setClickable(true);
        }
        // Child 0 holds the loading view, so the error state shows there, and its retry leads to
        // onRetry.
        if (mViewSwitcher != null){
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null){
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    /**
     * 获取验证码
     */
    public final void getVerificationCode(){
        // With no phone number yet the tap is ignored. Otherwise the label is made unclickable and
        // the countdown starts before the request goes out, so repeat taps within the minute have
        // no effect.
        if (!TextUtils.isEmpty(phoneNumber)){
            verificationCodeText.setClickable(false);
            timeCountFirst.start();
            quickLoginPresent.requestVerificationCode(phoneNumber);
        }
    }

    /**
     * 提交绑定支付宝号
     */
    public final void submitBind(){
        // Fields are trimmed and checked in the order account, name, code. The first empty one
        // shows its own toast and stops submission, so each tap shows at most one toast.
        account = aliPayAccountEditText.getText().toString().trim();
        if (TextUtils.isEmpty(account)){
            CommonUtils.showShortToast(mContext,getString(R.string.aliAccount_not_empty));
            return;
        }
        userName = aliPayNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(userName)){
            CommonUtils.showShortToast(mContext,getString(R.string.aliAccount_name_not_empty));
            return;
        }
        String verificationCode = bindPhoneNumberEditText.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)){
            CommonUtils.showShortToast(mContext,getString(R.string.verification_number_not_null));
            return;
        }
        // Only the code check is sent here; the bind request itself follows from showBindOther.
        checkVerificationPresenter.checkVerificationCode(uid,token,phoneNumber,verificationCode);
    }

    @Override
    public void showBindStatus(BindData bindData) {
        LogUtil.logInfo("bindAliAccount=" + bindData);
        if (bindData != null) {
            LogUtil.logInfo("bindData code=" + bindData.getReturncode());
            // Return code 0 opens the exchange screen with the same type and closes this one. Code
            // 1 only logs, and any other code does nothing.
            switch (bindData.getReturncode()) {
                case 0:
                    LogUtil.logInfo("bindData success");
                    Intent intent = new Intent(mContext,
                            AliPayExchangeActivity.class);
                    intent.putExtra("type",type);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    LogUtil.logInfo("bindData fail");
                    break;
            }

        }
    }

    @Override
    public void showBindOther(BindData loginOtherData) {
        LogUtil.logInfo("checkVerificationCode=" + loginOtherData);
        if (loginOtherData!=null) {
            LogUtil.logInfo("checkVerificationCode code="
                    + loginOtherData.getReturncode());
            // On 0 the bind request is built from the account and userName saved by submitBind; on
            // 1 or any other code nothing is sent.
            switch (loginOtherData.getReturncode()) {
                case 1:
                    LogUtil.logInfo("checkVerificationCode fail");
                    break;
                case 0:
                    AliAccountRequestBean aliAccount = new AliAccountRequestBean();
                    aliAccount.setAliaccount(account);
                    aliAccount.setAliname(userName);
                    aliAccountBindPresenter.bindAliAccount(uid,token,aliAccount);
                    LogUtil.logInfo("checkVerificationCode success");
                    break;
            }
        }
    }

    @Override
    public void onLoginStatus(LoginStatusData loginStatusData) {

    }

    @Override
    public void onVerificationCode(VerificationCodeData verificationCodeData) {
        LogUtil.logInfo("verificationCodeData=" + verificationCodeData);
        if (verificationCodeData != null) {
            LogUtil.logInfo("verificationCodeData code="
                    + verificationCodeData.getReturncode());
            // Only code 1 gives feedback, a failure toast, and the countdown keeps running either
            // way.
            switch (verificationCodeData.getReturncode()) {
                case 0:
                    LogUtil.logInfo("getVerficationCode success");
                    break;
                case 1:
                    // 获取失败
                    LogUtil.logInfo("getVerficationCode fail");
                    CommonUtils.showShortToast(this, getResources()
                            .getString(R.string.login_fail_code));
                    break;
            }
        }
    }

    @Override
    public void showPhoneNumber(PhoneNumberData phoneNumberData) {
        LogUtil.logInfo("getPhoneNumber="+ phoneNumberData);
        if (phoneNumberData!=null) {
            LogUtil.logInfo("verificationCodeData code="
                    + phoneNumberData.getReturncode());
            switch (phoneNumberData.getReturncode()) {
                case 0:
                   // Masking example: a body of 12345678901 becomes 123*****901 because indices 3
                   // through 7 are replaced; a shorter body such as 12345 becomes 123**.
                   phoneNumber = phoneNumberData.getBody();
                    if(!TextUtils.isEmpty(phoneNumber)) {
                        char[] numberChar = phoneNumber.toCharArray();
                        StringBuffer buffer = new StringBuffer("");
                        for (int i = 0; i < numberChar.length; i++) {
                            if (i > 2 && i < 8) {
                                buffer.append("*");
                            } else {
                                buffer.append(numberChar[i]);
                            }
                        }
                        bindMobile.setText(buffer.toString());
                        LogUtil.logInfo("getPhoneNumber success");
                        // Content child 1 is shown only when a number was received. An empty body
                        // leaves the switcher on the loading view, set to its empty state.
                        mViewSwitcher.setDisplayedChild(1);
                    }else{
                        mLoadView.updateState(LoadingView.State.empty);
                    }
                    break;
                case 1:
                    // 获取失败
                    LogUtil.logInfo("getPhoneNumber fail");
                    break;
            }
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onRetry() {
        // Shows the loading state, then repeats the same phone-number query that onCreate makes.
        if (mLoadView!=null){
            mLoadView.updateState(LoadingView.State.ing);
        }
        phoneNumberPresenter.queryPhoneNumber(uid,token);
    }

    /**
     * 验证码倒计时
     */
    public class VerificationCountDownTimer extends CountDownTimer {

        public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restoring the label and clickability lets a new code be requested.
            verificationCodeText.setText(R.string.login_verification_code);
            verificationCodeText.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick makes the label unclickable again and shows whole seconds left. For
            // example, 45300 ms remaining shows 45 followed by the unit string, because the
            // division truncates.
            String unit = mContext.getResources().getString(R.string.verification_number_getting);
            verificationCodeText.setClickable(false);
            verificationCodeText.setText(millisUntilFinished / 1000 + unit);

        }

    }
}
