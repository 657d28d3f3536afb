/*
 * Runs the phone-number and SMS-code login screen: it validates input, asks for runtime
 * permissions through EasyPermissions, passes requests to a QuickLoginPresenter and reacts to its
 * LoginCallback results. onCreateView binds the views and onViewCreated creates the presenter, so
 * clicks and callbacks rely on both having run; onDestroyView unbinds and stops the countdown.
 * Tapping the code view checks the number, requests a code and starts a 60-second countdown that
 * keeps that view unclickable; a failed code request or a permission denial resets it. Text in the
 * code box switches the login button on and off, submitLogin disables it during a request, and
 * validation failures, non-null login results and showError turn it back on.
 */
package com.belledor.xyboke.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import app.presenter.QuickLoginPresenter;
import app.crowd.callback.LoginCallback;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PhoneUtils;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.LoginActivity;
import com.belledor.xyboke.activity.QuestionAnswerActivity;
import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.VerificationCodeData;
import com.belledor.xyboke.view.DeleteDialog;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class QuickLoginFragment extends BaseFragment implements LoginCallback,
        EasyPermissions.PermissionCallbacks {


    @BindView(R.id.login_Button)
    public Button loginButton;
    @BindView(R.id.getVerificationCode_textView)
    public TextView getVerificationCodeTextView;
    @BindView(R.id.service_tip)
    public TextView service_tip;
    public Unbinder unbinder;
    @BindView(R.id.phone_EditText)
    public EditText phoneEditText;
    @BindView(R.id.code_EditText)
    public EditText codeEditText;
    public QuickLoginPresenter quickLoginPresent;
    public Context mContext;
    public String userPhoneNumber;
    /**
     * One timer instance lives as long as the fragment: 60000 ms total with 1000 ms ticks, so
     * cancel() in onDestroyView, onPermissionsDenied or a failed code request all stop the same
     * countdown.
     */
    public VerificationCountTimer timeCountFirst = new VerificationCountTimer(60000, 1000);//60S

    public QuickLoginFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 创建fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_login, container, false);
        // The Unbinder is kept so onDestroyView can null the view fields and detach the listeners.
        unbinder = ButterKnife.bind(this, view);
        // The hosting activity, captured at view creation, serves as the context for validation,
        // keyboard hiding and intents.
        mContext = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter gets this fragment as its LoginCallback; it exists only after
        // onViewCreated, so every path that calls quickLoginPresent relies on the view having been
        // created.
        quickLoginPresent = new QuickLoginPresenter(getContext(), this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer here stops further onTick and onFinish calls from writing to the
        // code view after the view is gone.
        unbinder.unbind();
        timeCountFirst.cancel();
    }

    /**
     * Called by the binder's TextWatcher for each change in the code box; any non-empty text
     * enables the button with white text, while deleting the last digit leaves length 0 and
     * disables it with the translucent colour.
     */
    @OnTextChanged(value = R.id.code_EditText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            loginButton.setEnabled(true);
            loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            loginButton.setEnabled(false);
            loginButton.setTextColor(getResources().getColor(R.color.colorTranslucence));
        }
    }

    /**
     * Empty, but the binder's watcher calls it, so it has to stay declared with this signature, as
     * does afterTextChanged.
     */
    @OnTextChanged(value = R.id.code_EditText, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnTextChanged(value = R.id.code_EditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {

    }


    @OnClick({R.id.getVerificationCode_textView, R.id.login_Button, R.id.service_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCode_textView:
                // The trimmed number is stored in a field because getVerificationCode reads
                // userPhoneNumber rather than taking a parameter, including when EasyPermissions
                // reruns it after request 1000 is granted.
                userPhoneNumber = phoneEditText.getText().toString().trim();
                if (CommonUtils.isNullOrEmpty(userPhoneNumber) || !PhoneUtils.isValidPhoneNumber(mContext, userPhoneNumber)) {
                    String tips = getResources().getString(R.string.phone_number_tip);
                    Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
                } else {
                    getVerificationCode();
                    // The countdown starts once the number passes validation, whether
                    // getVerificationCode sent the request or only asked for READ_PHONE_STATE.
                    timeCountFirst.start();
                }
                break;
            case R.id.login_Button:
                clickLoginMethod();
                break;
            case R.id.service_tip:
                Intent service = new Intent(mContext, QuestionAnswerActivity.class);
                service.putExtra("type", 2);
                startActivity(service);
                break;
        }
    }


    /**
     * An inner class, so it can reach the fragment's code view and activity while it drives that
     * view's label.
     */
    public class VerificationCountTimer extends CountDownTimer {
        public VerificationCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // When the wait ends, the original label comes back and the view accepts taps again.
            getVerificationCodeTextView.setText(R.string.login_verification_code);
            getVerificationCodeTextView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick locks the view and shows whole seconds left followed by this string; for
            // example 37400 ms becomes 37 by integer division.
            String verificationNumber = getActivity().getResources().getString(R.string.verification_number_getting);
            getVerificationCodeTextView.setClickable(false);
            getVerificationCodeTextView.setText(millisUntilFinished / 1000 + verificationNumber);
        }
    }

    /**
     * 登录方法
     */
    @AfterPermissionGranted(1003)
    public void clickLoginMethod() {
        // Login needs all seven permissions; if any is missing, EasyPermissions asks for the set
        // under code 1003, and the @AfterPermissionGranted(1003) annotation makes the library call
        // this method again once every one is granted, which then reaches submitLogin.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            submitLogin();
            LogUtil.logError("hasPermissions");
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.get_phone_permission),
                    1003, permissions);
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * 验证码获取
     */
    @AfterPermissionGranted(1000)
    public void getVerificationCode() {
        // Only READ_PHONE_STATE is checked here; once request 1000 is granted the annotation
        // reruns this method, which then sends userPhoneNumber to the presenter.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
            quickLoginPresent.requestVerificationCode(userPhoneNumber);
            LogUtil.logError("hasPermissions");
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_phone_permission), 1000, Manifest.permission.READ_PHONE_STATE);
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * 集成的权限请求框架的重写方法，必须实现
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the system result to EasyPermissions is what produces the onPermissionsGranted
        // and onPermissionsDenied callbacks and the annotated reruns.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the DeleteDialog started from onPermissionsDenied; an OK result from it
        // closes all activities and exits the app.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            MyApplication.finishAllActivities();
            MyApplication.exitApp();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; the granted flow continues through the annotated reruns instead.
        LogUtil.logError("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial of either request re-enables login, cancels the countdown and restores the code
        // view, then opens DeleteDialog with the refusal title, whose result comes back to
        // onActivityResult as code 100.
        loginButton.setEnabled(true);
        timeCountFirst.cancel();
        getVerificationCodeTextView.setText(R.string.login_verification_code);
        getVerificationCodeTextView.setClickable(true);
        Intent intent = new Intent(mContext, DeleteDialog.class);
        intent.putExtra("title", getString(R.string.refuse_Permission));
        startActivityForResult(intent, 100);

    }

    /**
     * 业务处理
     */
    @Override
    public void onLoginStatus(LoginStatusData loginStatusData) {
        if (loginStatusData != null) {
            // Code 0 passes uid, token, inviteCode and areaTag to the hosting activity cast to
            // LoginActivity, so this fragment has to be attached to one; 1 and 5 show their own
            // toasts, and any other code shows the generic wrong-code toast.
            switch (loginStatusData.getReturncode()) {
                case 0:
                    LogUtil.logInfo("Login success");
                    String uid = loginStatusData.getBody().getUid();
                    String token = loginStatusData.getBody().getToken();
                    String inviteCode = loginStatusData.getBody().getInviteCode();
                    LogUtil.logInfo("Login uid=" + uid + ";+inviteCode=" + inviteCode);
                    boolean areaTag = loginStatusData.getBody().isAreaTag();
                    ((LoginActivity) getActivity()).saveLoginInfo(uid, token, inviteCode, areaTag);
                    break;
                case 1:
                    LogUtil.logInfo("Login fail");
                    CommonUtils.showShortToast(getActivity(), getResources().getString(R.string.account_not_exist));
                    break;
                case 5:
                    CommonUtils.showShortToast(getActivity(), getResources().getString(R.string.verificationCode_lose_efficacy));
                    break;
                default:
                    CommonUtils.showShortToast(getActivity(), getResources().getString(R.string.verificationCode_error));
            }

            // Runs after every branch, success included, so the button is usable again once any
            // non-null result arrives.
            loginButton.setEnabled(true);
            loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    public void onVerificationCode(VerificationCodeData verificationCodeData) {
        LogUtil.logInfo("verificationCodeData=" + verificationCodeData);
        if (verificationCodeData != null) {
            LogUtil.logInfo("verificationCodeData code=" + verificationCodeData.getReturncode());
            // Only code 1 cancels the countdown and restores the code view; code 0 and any other
            // value leave the timer running.
            switch (verificationCodeData.getReturncode()) {
                case 0:
                    LogUtil.logInfo("getVerficationCode success");

                    break;
                case 1:
                    LogUtil.logInfo("getVerficationCode fail");
                    timeCountFirst.cancel();
                    getVerificationCodeTextView.setText(R.string.login_verification_code);
                    getVerificationCodeTextView.setClickable(true);
                    break;
            }
        }

    }

    @Override
    public void showError(String msg) {
        // Any presenter error shows the fixed network-error text instead of msg and re-enables the
        // login button.
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
        loginButton.setEnabled(true);
        loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    public final void submitLogin() {
        CommonUtils.hideKeyboard(mContext, phoneEditText);
        CommonUtils.hideKeyboard(mContext, codeEditText);
        // The button is disabled before validation so a second tap cannot start another request;
        // each failing check below re-enables it, and only the final branch leaves it off until a
        // LoginCallback result or showError.
        loginButton.setEnabled(false);
        loginButton.setTextColor(getResources().getColor(R.color.colorTranslucence));
        String phoneNumber = phoneEditText.getText().toString().trim();
        String verificationCode = codeEditText.getText().toString().trim();

        // Checks run in order, from an empty number to an invalid number per PhoneUtils to an
        // empty code, and the first failure decides the toast.
        if (CommonUtils.isNullOrEmpty(phoneNumber)) {
            String tips = getResources().getString(R.string.phone_number_not_null);
            Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
            loginButton.setEnabled(true);
            loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (!PhoneUtils.isValidPhoneNumber(mContext, phoneNumber)) {
            String tips = getResources().getString(R.string.phone_number_tip);
            Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
            loginButton.setEnabled(true);
            loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (CommonUtils.isNullOrEmpty(verificationCode)) {
            String tips = getResources().getString(R.string.verification_number_not_null);
            Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
            loginButton.setEnabled(true);
            loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            quickLoginPresent.quickLogin(phoneNumber, verificationCode);
        }
    }
}
