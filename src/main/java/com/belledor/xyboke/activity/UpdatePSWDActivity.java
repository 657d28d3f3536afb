/*
 * Lets a user whose phone number arrives in the launching intent request a verification code and
 * set a new password. Tapping the code text checks the number and the READ_PHONE_STATE permission,
 * asks QuickLoginPresenter for a code and starts a 60-second countdown that blocks repeat taps.
 * Saving validates the password and the code, then logs in with the code. On return code 0,
 * LoginSaveTask stores the login data in the background and afterwards asks ResetPasswordPresenter
 * to set the new password; a zero result there closes the screen. The save button is disabled on
 * tap and re-enabled on each validation failure and in every presenter callback.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.QuickLoginPresenter;
import app.presenter.ResetPasswordPresenter;
import app.crowd.callback.FindPasswordView;
import app.crowd.callback.LoginCallback;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PhoneUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.FindPassWordData;
import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.VerificationCodeData;
import com.belledor.xyboke.view.TopBarView;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 重新设置密码，验证码已直接进入即登录
 */

public class UpdatePSWDActivity extends BaseActivity implements TopBarView.TopBarClickListener,
        FindPasswordView, LoginCallback, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.new_pswd_EditText)
    public EditText newPswdEditText;
    @BindView(R.id.verification_code_editText)
    public EditText verificationCodeEditText;
    @BindView(R.id.verification_code_text)
    public TextView verificationCodeText;
    @BindView(R.id.update_pswd_save_button)
    public Button updatePswdSaveButton;
    @BindView(R.id.phone_number_values)
    public TextView phoneNumberValues;
    public Unbinder unbinder;
    //跟随接口传输
    public String userPhoneNumber;
    //新密码
    public String newPassWord;
    //倒计时
    public UpdatePSWDActivity.VerificationCountdownTimer countDownTimer = new UpdatePSWDActivity.VerificationCountdownTimer(60 * 1000, 1000);
    /**
     * Holds the activity itself; the presenters, toasts and LoginSaveTask use it as their context.
     */
    public Context mContext;
    //快速登录
    public QuickLoginPresenter quickLoginPresent;
    //重置密码
    public ResetPasswordPresenter resetNewPassWordPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pswd_layout);
        userPhoneNumber = getIntent().getStringExtra("phoneNumber");
        // Binding must follow setContentView so the views exist, and must come before the next
        // lines, which use the bound fields.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Both presenters get this activity as their callback, so their results arrive in
        // onVerificationCode, onLoginStatus, showFindPassword or showError.
        quickLoginPresent = new QuickLoginPresenter(mContext, this);
        resetNewPassWordPresenter = new ResetPasswordPresenter(this, mContext);
        phoneNumberValues.setText(userPhoneNumber);
        topbar.setClickListener(this);
    }

    @OnClick({R.id.verification_code_text, R.id.update_pswd_save_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification_code_text:
                LogUtil.logInfo("userPhoneNumber=" + userPhoneNumber);
                // A null or empty number and a number that PhoneUtils rejects both give the same
                // phone_number_tip toast.
                if (!TextUtils.isEmpty(userPhoneNumber) && PhoneUtils.isValidPhone(mContext,userPhoneNumber)){
                    getVerificationCode();
                } else {
                    CommonUtils.showShortToast(mContext, getResources().getString(R.string.phone_number_tip));
                }
                break;
            case R.id.update_pswd_save_button:
                // Disabled before submitting to block duplicate submissions; submitNewPassword or
                // a presenter callback turns it back on.
                updatePswdSaveButton.setEnabled(false);
                submitNewPassword();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets EasyPermissions rerun the @AfterPermissionGranted(1000)
        // method once the permission is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将结果转发给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Request code 1000 matches the request below, so after a grant EasyPermissions calls this
     * method again and it takes the hasPermissions branch.
     */
    @AfterPermissionGranted(1000)
    public void getVerificationCode() {

        String result;
        if (EasyPermissions.hasPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            quickLoginPresent.requestVerificationCode(userPhoneNumber);
            // The countdown starts as soon as the request is sent, whatever the server later
            // returns.
            countDownTimer.start();
            result = "hasPermissions";
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.read_phone_state),
                    1000,
                    new String[]{Manifest.permission.READ_PHONE_STATE});
            result = "requestPermissions";
        }
        LogUtil.logError(result);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before unbinding so that onTick and onFinish cannot run against
        // the nulled verificationCodeText.
        countDownTimer.cancel();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }

    @Override
    public void showError(String s) {
        // Any presenter error only re-enables saving; no message is shown here.
        updatePswdSaveButton.setEnabled(true);
    }

    @Override
    public void onVerificationCode(VerificationCodeData verificationCodeData) {
        updatePswdSaveButton.setEnabled(true);
        LogUtil.logInfo("verificationCodeData=" + verificationCodeData);
        if (verificationCodeData != null) {
            LogUtil.logInfo("verificationCodeData code=" + verificationCodeData.getReturncode());
            // A non-zero return code shows the failure toast; a null response is ignored except
            // for the log line.
            if (verificationCodeData.getReturncode() != 0) {
                LogUtil.logInfo("getVerficationCode fail");
                CommonUtils.showShortToast(UpdatePSWDActivity.this, getResources().getString(R.string.login_fail_code));
            } else{
                LogUtil.logInfo("getVerficationCode success");
            }
        }
    }

    @Override
    public void onLoginStatus(LoginStatusData loginStatusData) {
        updatePswdSaveButton.setEnabled(true);
        LogUtil.logInfo("loginStatusData=" + loginStatusData);
        if (loginStatusData != null) {
            int loginStatusReturnCode = loginStatusData.getReturncode();
            // Return code 0 continues to the save task, 4 shows the wrong-code message, and any
            // other value shows the verificationCode_lose_efficacy message.
            switch (loginStatusReturnCode) {
                case 0:
                    LogUtil.logInfo("Login success");
                    String uid = loginStatusData.getBody().getUid();
                    String token = loginStatusData.getBody().getToken();
                    String inviteCode = loginStatusData.getBody().getInviteCode();
                    LogUtil.logInfo("Login uid=" + uid + ";+inviteCode="+inviteCode);
                    boolean areTag = loginStatusData.getBody().isAreaTag();
                    // The login data is written off the main thread, and the password reset is
                    // issued only after that write finishes, in onPostExecute.
                    new UpdatePSWDActivity.LoginSaveTask(uid, token, inviteCode, areTag).execute();
                    break;
                case 4:
                    CommonUtils.showShortToast(UpdatePSWDActivity.this, getResources().getString(R.string.verificationCode_error));
                    break;
                default:
                    CommonUtils.showShortToast(UpdatePSWDActivity.this, getResources().getString(R.string.verificationCode_lose_efficacy));
                    break;
            }

        }
    }

    @Override
    public void showFindPassword(FindPassWordData findPassWodrData) {
        if (findPassWodrData != null) {
            LogUtil.logInfo("findPassWodrData code=" + findPassWodrData.getReturncode());
            LogUtil.logInfo("findPassWodrData message=" + findPassWodrData.getMessage());
            if (findPassWodrData.getReturncode() != 0) {
                CommonUtils.showShortToast(UpdatePSWDActivity.this, getResources().getString(R.string.login_fail));
            } else {
                finish();
            }
        }
        // Re-enabled on every path, including a null response and the success path that has just
        // called finish.
        updatePswdSaveButton.setEnabled(true);
    }


    //设置重新密码
    public final void submitNewPassword() {

        // Trimming means a password of only spaces counts as empty.
        newPassWord = newPswdEditText.getText().toString().trim();
        if (TextUtils.isEmpty(newPassWord)) {
            CommonUtils.showShortToast(mContext, getString(R.string.pswd_not_null));
            updatePswdSaveButton.setEnabled(true);
            return;
        }

        // CommonUtils.isValidPassword decides what is accepted; any rejection shows the
        // pswd_too_short message.
        if (!CommonUtils.isValidPassword(newPassWord)) {
            CommonUtils.showShortToast(mContext, getString(R.string.pswd_too_short));
            updatePswdSaveButton.setEnabled(true);
            return;
        }
        String verificationCode = verificationCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            CommonUtils.showShortToast(mContext, getString(R.string.verification_number_not_null));
            updatePswdSaveButton.setEnabled(true);
            return;
        }

        // The code is checked by logging in first; the new password is sent only after a
        // successful login has been stored.
        quickLoginPresent.quickLogin(userPhoneNumber, verificationCode);

    }


    /**
     * 将登录信息写入rom
     */
    public class LoginSaveTask extends AsyncTask<Void, Integer, Integer> {

        public String uid;
        public String token;
        public String inviteCode;
        public boolean areaTag;

        /**
         * The values come from the login response body; areaTag is its isAreaTag flag.
         */
        public LoginSaveTask(String uid, String token, String inviteCode, boolean areaTag) {
            this.uid = uid;
            this.token = token;
            this.inviteCode = inviteCode;
            this.areaTag = areaTag;
        }

        @Override
        public Integer doInBackground(Void... params) {
            try {
                // Exceptions are caught and logged, so onPostExecute still runs and the reset is
                // attempted even when the write fails.
                LogUtil.logError("saveToRom=" + CommonUtils.writeUserInfo(mContext, uid, token, inviteCode, areaTag, "private.txt"));
            } catch (Exception e) {
                LogUtil.logInfo("exception=" + e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Integer flag) {
            super.onPostExecute(flag);
            LogUtil.logError("onPostExecute");
            //跟新内存
            loadLocalUserInfo();
            // newPassWord is the field set by submitNewPassword, so it must not be changed between
            // the save tap and this call; uid and token come from the login that just succeeded.
            resetNewPassWordPresenter.resetPassword(uid, token, newPassWord);
        }
    }

    /**
     * 获取验证码倒计时按钮
     */
    public class VerificationCountdownTimer extends CountDownTimer {

        /**
         * The activity creates it with 60 * 1000 ms in total and a tick every 1000 ms.
         */
        public VerificationCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            verificationCodeText.setText(R.string.login_verification_code);
            // When the countdown ends, the text can be tapped again to request another code.
            verificationCodeText.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String message = getResources().getString(R.string.verification_number_getting);
            verificationCodeText.setClickable(false);
            // Integer division drops the remainder: with 45,300 ms left the text shows 45 followed
            // by the verification_number_getting string.
            verificationCodeText.setText(millisUntilFinished / 1000 + message);
        }
    }

}
