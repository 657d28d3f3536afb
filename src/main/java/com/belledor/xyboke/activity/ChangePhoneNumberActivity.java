/*
 * Lets a signed-in user bind a new mobile number. The old number comes from the intent's
 * "phoneNumber" extra and is displayed, and the user types a new number and a verification code.
 * Tapping the verification label checks the old number, then the READ_PHONE_STATE permission, then
 * the new number, before QuickLoginPresenter requests a code and a 60-second countdown locks the
 * label. The save button validates both fields and passes them, with the shared uid and token, to
 * ChangeMobilePresenter, whose results come back through showBindNumber or showError. onCreate
 * must bind the views before anything touches them, and onDestroy stops the countdown before
 * unbinding.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.content.Context;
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

import app.presenter.ChangeMobilePresenter;
import app.presenter.QuickLoginPresenter;
import app.crowd.callback.BindNumberView;
import app.crowd.callback.LoginCallback;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PhoneUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.LoginStatusData;
import com.belledor.xyboke.bean.VerificationCodeData;
import com.belledor.xyboke.view.TopBarView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ChangePhoneNumberActivity extends BaseActivity implements TopBarView.TopBarClickListener, LoginCallback, EasyPermissions.PermissionCallbacks, BindNumberView {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.bind_phone_code_editText)
    public EditText bindPhoneCodeEditText;
    @BindView(R.id.verification_code_text)
    public TextView verificationCodeText;
    @BindView(R.id.bind_phone_save_button)
    public Button bindPhoneSaveButton;
    @BindView(R.id.tips)
    public TextView tips;

    @BindView(R.id.service_phone)
    public TextView servicePhone;
    @BindView(R.id.phone_number_values)
    public TextView phoneNumberValues;
    public Unbinder unbinder;
    public Context mContext;
    public String userPhoneNumber;
    /**
     * Counts down 60000 ms in 1000 ms steps; the same instance is restarted for each code request.
     */
    public VerificationCountDown countDownTimer = new VerificationCountDown(60000, 1000);
    public QuickLoginPresenter quickLoginPresent;
    public ChangeMobilePresenter changeMobilePresenter;
    @BindView(R.id.new_mobile_EditText)
    public EditText newMobileEditText;


    @Override
    public void onDestroy() {
        // The timer is cancelled before unbind because its onTick and onFinish write to
        // verificationCodeText, which unbind sets to null.
        countDownTimer.cancel();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_number_layout);
        userPhoneNumber = getIntent().getStringExtra("phoneNumber");
        // Binding must follow setContentView, since the views are looked up in the content just
        // set. It must also come before the setText call on phoneNumberValues below, because that
        // field is null until bound.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        quickLoginPresent = new QuickLoginPresenter(mContext, this);
        changeMobilePresenter = new ChangeMobilePresenter(mContext, this);
        phoneNumberValues.setText(userPhoneNumber);
        /**设置监听和界面元素初始化*/
        topbar.setClickListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onLoginStatus(LoginStatusData loginStatusData) {
    }

    @Override
    public void onVerificationCode(VerificationCodeData verificationCodeData) {
        LogUtil.logInfo("verificationCodeData=" + verificationCodeData);
        if (verificationCodeData != null) {
            LogUtil.logInfo("verificationCodeData code=" + verificationCodeData.getReturncode());
            // Only return codes 1 (failure toast) and 0 (logged only) are handled; any other code,
            // or a null result, shows nothing to the user.
            switch (verificationCodeData.getReturncode()) {
                case 1: {
                    LogUtil.logInfo("getVerficationCode fail");
                    CommonUtils.showShortToast(ChangePhoneNumberActivity.this, getResources().getString(R.string.login_fail_code));
                    break;
                }
                case 0: {
                    LogUtil.logInfo("getVerficationCode success");
                    break;
                }
            }
        }
    }

    @Override
    public void showBindNumber(BindData bindData) {
        if (bindData != null) {
            LogUtil.logError("bindData getReturncode=" + bindData.getReturncode());
            // Code 0 shows a success toast and closes the screen, and code 1 shows a failure toast
            // while the screen stays open. Other codes and a null result are ignored.
            switch (bindData.getReturncode()) {
                case 1: {
                    CommonUtils.showShortToast(mContext, getString(R.string.bind_fail));
                }
                break;

                case 0: {
                    CommonUtils.showShortToast(mContext, getString(R.string.bind_success));
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public void showError(String message) {
        CommonUtils.showShortToast(mContext, getString(R.string.bind_fail));
    }


    @OnClick({R.id.verification_code_text, R.id.bind_phone_save_button, R.id.service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification_code_text: {
                // This guard checks the number passed in through the intent, while the code itself
                // is later requested for the number typed into newMobileEditText.
                if (!TextUtils.isEmpty(userPhoneNumber) && PhoneUtils.isValidPhoneNumber(mContext, userPhoneNumber)) {
                    // 在此处获取验证码
                    getVerificationCode();

                } else {
                    CommonUtils.showShortToast(mContext, getResources().getString(R.string.phone_number_tip));
                }
            }
            break;

            case R.id.bind_phone_save_button: {
                submitBinding();
            }
            break;
        }
    }

    public final void submitBinding() {
        // The checks run in order and stop at the first failure, so only one toast appears: empty
        // number first, then invalid number, then empty code.
        String phoneNumber = newMobileEditText.getText().toString().trim();
        String verificationCode = bindPhoneCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            CommonUtils.showShortToast(mContext, getString(R.string.phone_number_not_null));
            return;
        }

        //判断手机号是否有效，有效=true 无效=false
        if (!PhoneUtils.isValidPhoneNumber(mContext, phoneNumber)) {
            CommonUtils.showShortToast(mContext, getString(R.string.phone_number_tip));
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            CommonUtils.showShortToast(mContext, getString(R.string.verificationCode_null));
            return;
        }
        changeMobilePresenter.bindMobile(BaseActivity.uid, BaseActivity.token, phoneNumber, verificationCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results to EasyPermissions lets it call onPermissionsGranted/onPermissionsDenied and rerun the method marked with
        // request code 1000.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Without the permission, EasyPermissions asks for it under request code 1000. Once it is
     * granted, the annotation makes the library call this method again, and the hasPermissions
     * branch then goes on to requestVerificationCode.
     */
    @AfterPermissionGranted(1000)   //定义当权限通过时执行方法的请求码
    public void getVerificationCode() {
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE
        )) {
            // 有权限，请求快速登录的验证码
            requestVerificationCode();
            LogUtil.logError("hasPermissions");
        } else {
            // 没有权限，开启动态权限请求
            EasyPermissions.requestPermissions(this, getString(R.string.read_phone_state), 1000, Manifest.permission.READ_PHONE_STATE);
            LogUtil.logError("requestPermissions");
        }
    }

    public final void requestVerificationCode() {
        // Validation reads the typed new number rather than userPhoneNumber, so the code request
        // targets the number being switched to.
        String phoneNumber = newMobileEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            CommonUtils.showShortToast(mContext, getString(R.string.input_new_mobile_tips));
            return;
        }

        //判断手机号是否有效，有效=true 无效=false
        if (!PhoneUtils.isValidPhoneNumber(mContext, phoneNumber)) {
            CommonUtils.showShortToast(mContext, getString(R.string.phone_number_tip));
            return;
        }


        quickLoginPresent.requestVerificationCode(phoneNumber);
        // The label is locked only once a code is really asked for.
        countDownTimer.start();


    }

    /**
     * 验证码获取倒计时
     */
    public class VerificationCountDown extends CountDownTimer {

        /**
         * The class is inner and non-static, so its callbacks reach the activity's
         * verificationCodeText directly; the arguments pass straight to CountDownTimer.
         */
        public VerificationCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes it tappable again, ending the lock that onTick
            // applies.
            verificationCodeText.setText(R.string.login_verification_code);
            verificationCodeText.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String unit = getResources().getString(R.string.verification_number_getting);
            verificationCodeText.setClickable(false);
            // Whole seconds left come from integer division, so 42500 ms remaining shows as 42
            // followed by the unit text. Clickable is set to false again on every tick.
            verificationCodeText.setText(millisUntilFinished / 1000 + unit);
        }
    }
}
