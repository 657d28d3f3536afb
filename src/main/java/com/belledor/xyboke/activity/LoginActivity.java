/*
 * Login screen that switches between verification-code login (phone number plus a 4-digit code)
 * and password login (username plus password), with codeLoginSelect recording the mode. onCreate
 * binds the views, creates three presenters that report back through the RegexView, LoginCallback
 * and LoginStatusView callbacks, requests the phone regex and disconnects RongIM. attemptLogin
 * validates input and disables loginButton. The button is re-enabled by a validation failure or by
 * a presenter callback (onLoginStatus, showLoginStatus, showError). On success SaveLoginInfoTask
 * writes user info on a background thread, then opens MallHomeActivity and finishes this screen. A
 * 60-second countdown keeps the code-request text unclickable between requests.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PassWordLoginPresenter;
import app.presenter.QuickLoginPresenter;
import app.presenter.RegularExpressionPresenter;
import app.crowd.callback.LoginCallback;
import app.crowd.callback.LoginStatusView;
import app.crowd.callback.RegexView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PhoneUtils;
import app.util.PreferenceUtils;
import app.util.ToastUtils;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.RegularExpressionBean;
import com.belledor.xyboke.bean.VerificationCodeData;

import io.rong.imkit.RongIM;

public class LoginActivity extends BaseActivity implements RegexView, LoginCallback, LoginStatusView {

    @BindView(R.id.loginButton)
    public Button loginButton;
    @BindView(R.id.phoneEditText)
    public EditText phoneEditText;
    @BindView(R.id.topBanner)
    public ImageView topBanner;
    @BindView(R.id.codeEditText)
    public EditText codeEditText;
    @BindView(R.id.codeText)
    public TextView codeText;
    @BindView(R.id.codeLayout)
    public LinearLayout codeLayout;
    @BindView(R.id.codeLogin)
    public TextView codeLogin;
    @BindView(R.id.pwdLogin)
    public TextView pwdLogin;
    @BindView(R.id.textLayout)
    public LinearLayout textLayout;
    @BindView(R.id.serviceTips)
    public TextView serviceTips;
    public String userName;
    public String passWord;
    public RegularExpressionPresenter regularExpressionPresenter;
    public String userPhoneNumber; //用户手机号
    public QuickLoginPresenter quickLoginPresent;
    public PassWordLoginPresenter passWordLoginPresent;
    public Unbinder unbinder;
    public Context mContext;
    public Fragment currentFragment;
    /**
     * 60000 ms total with 1000 ms ticks; onTick shows whole seconds left. The timer is cancelled
     * and dropped in onDestroy.
     */
    public VerificationCountDownTimer timeCountFirst = new VerificationCountDownTimer(60000, 1000);
    //用户是否选择验证码登录默认验证码登录
    public boolean codeLoginSelect = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        // Must run before any view field is used; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        quickLoginPresent = new QuickLoginPresenter(mContext, this);
        passWordLoginPresent = new PassWordLoginPresenter(mContext, this);
        regularExpressionPresenter = new RegularExpressionPresenter(mContext, this);
        // The answer arrives asynchronously in showRegex.
        regularExpressionPresenter.queryRegularExpression();

        //断开融云连接
        RongIM.getInstance().disconnect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled before unbind so a pending tick cannot write to codeText after its field is
        // nulled.
        timeCountFirst.cancel();
        timeCountFirst = null;
        unbinder.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity through MyApplication and this one, then still passes the
        // key to the default handling and returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.finishAllActivities();
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.loginButton, R.id.codeText, R.id.codeLogin, R.id.pwdLogin, R.id.serviceTips,R.id.serviceTips2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                attemptLogin();
                break;
            case R.id.codeText:
                userPhoneNumber = phoneEditText.getText().toString().trim();
                // Both checks must pass; an empty or invalid number only shows a toast and starts
                // no countdown.
                if (!(CommonUtils.isNullOrEmpty(userPhoneNumber)) && PhoneUtils.isValidPhone(mContext, userPhoneNumber)) {
                    quickLoginPresent.requestVerificationCode(userPhoneNumber);
                    // The countdown starts as soon as the request is sent, before any reply;
                    // onVerificationCode and showError restore the label if the request fails.
                    timeCountFirst.start();
                } else {
                    String phone_number_tip = getResources().getString(R.string.phone_number_tip);
                    ToastUtils.showToast(mContext, phone_number_tip);
                }
                break;
            case R.id.codeLogin:
                // Switching mode clears both fields and reapplies limits. Here the phone field is
                // capped at 11 digits and the code field at 4, both shown in plain text.
                codeLoginSelect = true;
                pwdLogin.setTextColor(getResources().getColor(R.color.colorBBBBBB));
                codeLogin.setTextColor(getResources().getColor(R.color.color429FFD));
                codeText.setVisibility(View.VISIBLE);
                phoneEditText.setText("");
                phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                phoneEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                codeEditText.setText("");
                codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                codeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                codeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                phoneEditText.setHint(getString(R.string.login_input_phonenumber));
                codeEditText.setHint(getString(R.string.login_input_verificationcode));

                break;
            case R.id.pwdLogin:
                // In password mode the code-request text is hidden, both fields accept up to 20
                // characters, and codeEditText masks its input through
                // PasswordTransformationMethod.
                codeLoginSelect = false;
                pwdLogin.setTextColor(getResources().getColor(R.color.color429FFD));
                codeLogin.setTextColor(getResources().getColor(R.color.colorBBBBBB));
                codeText.setVisibility(View.GONE);
                phoneEditText.setText("");
                phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                phoneEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                phoneEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                codeEditText.setText("");
                codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                codeEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                codeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                phoneEditText.setHint(getString(R.string.login_input_username));
                codeEditText.setHint(getString(R.string.login_input_password));
                break;
            case R.id.serviceTips:
                /**
                 * 软件使用协议
                 */
                Intent intent = new Intent(mContext, QuestionAnswerActivity.class);
                // Opens QuestionAnswerActivity on the bundled licensing page, passing type 2; the
                // privacy page below uses type 3.
                intent.putExtra("type", 2);
                String url = "file:///android_asset/licensing.html";
                intent.putExtra("shareUrl", url);
                startActivity(intent);

                break;
            case R.id.serviceTips2:
                /**
                 * 隐私使用协议
                 */
                Intent intent2 = new Intent(mContext, QuestionAnswerActivity.class);
                intent2.putExtra("type", 3);
                String url2 = "file:///android_asset/privacy.html";
                intent2.putExtra("shareUrl", url2);
                startActivity(intent2);

                break;
        }
    }

    /**
     * 计时器
     */
    public class VerificationCountDownTimer extends CountDownTimer {

        public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, millisUntilFinished 42500 becomes 42 and is placed in front of the
            // string. Clickability is switched off on every tick so the code cannot be requested
            // again mid-countdown.
            String leftSeconds = getString(R.string.verification_number_getting);
            codeText.setClickable(false);
            codeText.setText(millisUntilFinished / 1000 + leftSeconds);

        }

        @Override
        public void onFinish() {
            // Restores the request label and lets the user ask for a new code.
            codeText.setText(R.string.login_verification_code);
            codeText.setClickable(true);

        }
    }


    @Override
    public void showRegex(RegularExpressionBean regexBean) {
        // Stores the regex under "regularExpression" only when returncode is 0 and the body is
        // non-empty. A null bean, an error code or an empty body leaves any stored value as it
        // was.
        if (null != regexBean) {
            int returnCode = regexBean.getReturncode();
            if (returnCode == 0) {
                String regex = regexBean.getBody();
                if (!TextUtils.isEmpty(regex)) {
                    PreferenceUtils.putString(mContext, "regularExpression", regex);
                    return;
                }
            }
        }
    }


    @Override
    public void onVerificationCode(VerificationCodeData verify) {
        LogUtil.logInfo("verificationCodeData=" + verify);
        if (null != verify) {
            LogUtil.logInfo("verificationCodeData code=" + verify.getReturncode());
            // A nonzero returncode restores the request text and shows the server's message; a
            // null response is only logged.
            if (verify.getReturncode() != 0) {
                LogUtil.logInfo("getVerficationCode fail");
                codeText.setText(R.string.login_verification_code);
                codeText.setClickable(true);
                ToastUtils.showToast(mContext, verify.getMessage());
            } else {
                LogUtil.logInfo("getVerficationCode success");
            }
        }
    }

    @Override
    public void onLoginStatus(LoginStatusData loginStatusData) {
        if (null != loginStatusData) {
            // Code 0 saves the session, 1 means the account does not exist, 5 means the code has
            // expired, and any other code is reported as a wrong code.
            switch (loginStatusData.getReturncode()) {
                case 0:
                    LogUtil.logInfo("Login success");
                    String uid = loginStatusData.getBody().getUid();
                    String token = loginStatusData.getBody().getToken();
                    String inviteCode = loginStatusData.getBody().getInviteCode();
                    Boolean areaTag = loginStatusData.getBody().isAreaTag();
                    LogUtil.logInfo("Login uid=" + uid + ";+inviteCode=" + inviteCode);
                    saveLoginInfo(uid, token, inviteCode, areaTag);
                    break;
                case 1:
                    LogUtil.logInfo("Login fail");
                    CommonUtils.showShortToast(mContext, getResources().getString(R.string.account_not_exist));
                    break;
                case 5:
                    CommonUtils.showShortToast(mContext, getResources().getString(R.string.verificationCode_lose_efficacy));
                    break;
                default:
                    CommonUtils.showShortToast(mContext, getResources().getString(R.string.verificationCode_error));
                    break;
            }
            // Runs for every non-null result, including success, so the button is usable again
            // while the save task is still running; a null result leaves it disabled.
            loginButton.setEnabled(true);
        }
    }

    //保存登录信息
    public class SaveLoginInfoTask extends AsyncTask<Void, Integer, Integer> {
        public String uid;
        public String token;
        public String inviteCode;
        public boolean areaTag;

        public SaveLoginInfoTask(String uid, String token, String inviteCode, boolean areaTag) {
            this.uid = uid;
            this.token = token;
            this.inviteCode = inviteCode;
            this.areaTag = areaTag;
        }

        @Override
        public Integer doInBackground(Void... arg0) {
            try {
                // Writes the session to "private.txt" and then calls loadLocalUserInfo. Any
                // exception is caught and logged, so onPostExecute still runs and navigation
                // happens even if the write failed.
                boolean saveToRom = CommonUtils.writeUserInfo(mContext, uid, token, inviteCode, areaTag, "private.txt");
                loadLocalUserInfo();
                LogUtil.logError("saveToRom=" + saveToRom);
            } catch (Exception e) {
                LogUtil.logInfo("exception=" + e.getMessage());
                e.printStackTrace();
            }

            // The result is unused; onPostExecute ignores it.
            return null;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            LogUtil.logError("onPostExecute");

            /***
             * jump to home page
             */
            Intent intent = new Intent(mContext, MallHomeActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
            LoginActivity.this.finish();
        }
    }

    /**
     * Both login callbacks reach this on success; each call starts a new task.
     */
    public void saveLoginInfo(String uid, String token, String inviteCode, boolean areaTag) {
        new SaveLoginInfoTask(uid, token, inviteCode, areaTag).execute();
    }

    @Override
    public void showLoginStatus(LoginStatusData loginStatusData) {
        if (null != loginStatusData) {
            LogUtil.logInfo("loginStatusData.getMessage()" + loginStatusData.getMessage());
            // Same flow as onLoginStatus with different codes: 0 saves the session, 1 means no
            // such account, 2 means a login information failure, and any other code is reported as
            // a wrong password; there is no case for code 5.
            switch (loginStatusData.getReturncode()) {
                case 0:
                    LogUtil.logInfo("Login success");
                    saveLoginInfo(loginStatusData.getBody().getUid(), loginStatusData.getBody().getToken(), loginStatusData.getBody().getInviteCode(), loginStatusData.getBody().isAreaTag());
                    break;
                case 1:
                    LogUtil.logInfo("Login fail");
                    CommonUtils.showShortToast(mContext, getResources().getString(R.string.account_not_exist));
                    break;
                case 2:
                    CommonUtils.showShortToast(mContext, getResources().getString(R.string.login_information_fail));
                    break;
                default:
                    CommonUtils.showShortToast(mContext, getResources().getString(R.string.login_password_error));
                    break;
            }
            loginButton.setEnabled(true);
        }
    }

    /**
     * Checks the input and logs in
     */
    public final void attemptLogin() {
        // Hides the keyboard for both fields and disables the button to block repeat submits.
        // Every failed check below re-enables it, and a successful submit leaves it disabled until
        // a presenter callback arrives.
        CommonUtils.hideKeyboard(mContext, phoneEditText);
        CommonUtils.hideKeyboard(mContext, codeEditText);
        loginButton.setEnabled(false);
        userName = phoneEditText.getText().toString().trim();
        passWord = codeEditText.getText().toString().trim();
        // Code mode checks, in order, an empty phone, an invalid phone and an empty code, and the
        // first failure wins. Password mode checks only that both fields are non-empty.
        if (codeLoginSelect) {
            if (CommonUtils.isNullOrEmpty(userName)) {
                String codeNUmberNotNull = getResources().getString(R.string.phone_number_not_null);
                Toast.makeText(mContext, codeNUmberNotNull, Toast.LENGTH_SHORT).show();
                loginButton.setEnabled(true);
                // Only the code-mode failure branches also reset the button text to white.
                loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
            } else if (!PhoneUtils.isValidPhone(mContext, userName)) {
                String phone_number_tip = getResources().getString(R.string.phone_number_tip);
                Toast.makeText(mContext, phone_number_tip, Toast.LENGTH_SHORT).show();
                loginButton.setEnabled(true);
                loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
            } else if (CommonUtils.isNullOrEmpty(passWord)) {
                String verification_number_not_null = getResources().getString(R.string.verification_number_not_null);
                Toast.makeText(mContext, verification_number_not_null, Toast.LENGTH_SHORT).show();
                loginButton.setEnabled(true);
                loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                quickLoginPresent.quickLogin(userName, passWord);
            }
        } else {
            if (CommonUtils.isNullOrEmpty(userName)) {
                String userNameTip = getResources().getString(R.string.userName_not_null);
                Toast.makeText(mContext, userNameTip, Toast.LENGTH_SHORT).show();
                loginButton.setEnabled(true);
            } else if (CommonUtils.isNullOrEmpty(passWord)) {
                String pwdNUmberNotNull = getResources().getString(R.string.pswd_not_null);
                Toast.makeText(mContext, pwdNUmberNotNull, Toast.LENGTH_SHORT).show();
                loginButton.setEnabled(true);
            } else {
                // The password path sends the trimmed username and password unchanged to the
                // presenter.
                passWordLoginPresent.loginWithPassword(userName, passWord);
            }
        }
    }

    @Override
    public void showError(String error) {
        LogUtil.logError("error=" + error);
        // Re-enables login after any presenter error. A non-clickable codeText means a code
        // request or countdown is in progress, so its label is restored.
        if (!loginButton.isEnabled()) {
            loginButton.setEnabled(true);
        }
        if (!codeText.isClickable()) {
            codeText.setEnabled(true);
            codeText.setText(R.string.login_verification_code);
        }
    }
}
