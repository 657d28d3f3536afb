/*
 * Settings screen that shows the masked phone number and the installed version, checks the server
 * for a newer version, and sends row clicks to phone change, password change, about, logout
 * confirmation, a Bugly upgrade check or WeChat authorization. onCreate reads the intent extras,
 * binds views, then starts the version check and, when no number was passed, a phone lookup. The
 * presenters answer through onVersion and showPhoneNumber, which update the screen. The
 * phoneNumber field is shared state: filled from the intent or the server, masked for display and
 * forwarded to the phone and password screens. Logout finishes in onActivityResult once the
 * confirmation dialog returns OK.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PhoneNumberPresenter;
import app.presenter.VersionPresenter;
import app.crowd.callback.PhoneNumberView;
import app.crowd.callback.VersionCallback;
import app.util.AppManager;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.PhoneNumberData;
import com.belledor.xyboke.bean.VersionBean;
import com.belledor.xyboke.bean.VersionData;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.VersionUpgradeDialogView;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.rong.imkit.RongIM;

/**
 * 设置中心
 */

public class SettingCenterActivity extends BaseActivity implements TopBarView.TopBarClickListener, VersionCallback, PhoneNumberView {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.phone_number_values)
    public TextView phoneNumberValues;
    @BindView(R.id.safe_phone_LinearLayout)
    public RelativeLayout safePhoneLinearLayout;
    @BindView(R.id.password_update_LinearLayout)
    public RelativeLayout passwordUpdateLinearLayout;
    @BindView(R.id.feedback_LinearLayout)
    public RelativeLayout feedbackLinearLayout;
    @BindView(R.id.notification_set_LinearLayout)
    public RelativeLayout notificationSetLinearLayout;
    @BindView(R.id.about_us_LinearLayout)
    public RelativeLayout aboutUsLinearLayout;
    @BindView(R.id.exit_LinearLayout)
    public LinearLayout exitLinearLayout;
    @BindView(R.id.version_new_ImageView)
    public ImageView versionNewImageView;
    @BindView(R.id.version_name)
    public TextView versionName;
    /**
     * Set in onCreate before the presenters are built, since both take it as their context.
     */
    public Context mContext;
    public Unbinder unbinder;
    /**
     * Can be replaced by showPhoneNumber after the server lookup; whatever value it holds at click
     * time is what the phone and password screens receive.
     */
    public String phoneNumber;
    /**
     * Only controls the new-version badge; the upgrade dialog is decided separately in onVersion.
     */
    public boolean isUpdate;
    public VersionPresenter versionInformationPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        LogUtil.logError("phoneNumber=" + phoneNumber);
        // Must run before any bound view is used; topbar, versionName and phoneNumberValues stay
        // null until this call fills them.
        unbinder = ButterKnife.bind(this);
        topbar.setClickListener(this);
        mContext = this;
        versionInformationPresenter = new VersionPresenter(mContext, this);
        // The label is built from a format resource and the installed version name, and may later
        // be overwritten when the upgrade row is clicked.
        versionName.setText(String.format(getString(R.string.currentVersion_name), CommonUtils.getInstance(this).getVersionName()));
        maskPhoneNumber(phoneNumber);
        if (isUpdate) versionNewImageView.setVisibility(View.VISIBLE);
        // The Mine tab passes no number: ask the server for it, since both the password and the
        // phone screens need it to send a code.
        if (TextUtils.isEmpty(phoneNumber)) new PhoneNumberPresenter(mContext, this).queryPhoneNumber(uid, token);
        // The answer arrives asynchronously in onVersion.
        versionInformationPresenter.checkVersion();

    }

    @Override
    public void onDestroy() {
        // Unbinding clears the view fields and listeners; a second unbind call would throw, so
        // this must run once per bind.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 手机号脱敏显示
     *
     * @param phoneNumber
     */
    public final void maskPhoneNumber(String phoneNumber) {
        // Null, empty or short input leaves the label untouched: a number must exceed 6
        // characters. Indices 3 to 6 become asterisks, so "12345678901" shows as "123****8901" and
        // "1234567" as "123****".
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.length() > 6) {
                String mask = "*";
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phoneNumber.length(); i++) {
                    char c = phoneNumber.charAt(i);
                    if (i >= 3 && i <= 6) {
                        sb.append(mask);
                    } else {
                        sb.append(c);
                    }
                }
                phoneNumberValues.setText(sb.toString());
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onVersion(VersionData data) {
        // The dialog opens only when returncode is 0, a body exists, its update flag is 1, vforce
        // is 0 and the server vnum exceeds the installed version code; for example vnum 12 against
        // code 11 opens it, while vnum 11 does nothing.
        if (data != null && data != null) {
            LogUtil.logError("versionData getreturncode=" + data.getReturncode());
            if (data.getReturncode() == 0) {
                VersionBean bean = data.getBody();
                if (bean != null) {
                    if (bean.getUpdate() == 1) {
                        int isForce = bean.getVersion().getVforce();
                        if (isForce == 0) {
                            int versionCode = bean.getVersion().getVnum();
                            int appVersion = CommonUtils.getInstance(mContext).getVersionCode();
                            if (versionCode > appVersion) {
                                showUpdateDialog(bean);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 版本升级弹框
     *
     * @param bean
     */
    private void showUpdateDialog(VersionBean bean) {
        // The upgrade dialog is a separate activity; it receives the download url and showType 1
        // as extras.
        Intent intent = new Intent(mContext, VersionUpgradeDialogView.class);
        intent.putExtra("url", bean.getVersion().getUrl());
        intent.putExtra("showType", 1);
        startActivity(intent);

    }

    @Override
    public void showPhoneNumber(PhoneNumberData data) {
        // A null reply or a non-zero returncode keeps the current number and label unchanged.
        if (data != null && data.getReturncode() == 0) {
            phoneNumber = data.getBody();
            maskPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onVersionBind(BindData data) {

    }


    public final void loginWeChat() {
        IWXAPI iwxapi = AppManager.getInstance().getIwxapi();
        // When WeChat is not installed the user gets a toast and no auth request is sent.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, "您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds; WeChat returns it unchanged with its
        // response.
        req.state = String.valueOf(System.currentTimeMillis());
        iwxapi.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result counts; the exit confirmation dialog,
        // started with request 100, is the only activity launched for a result here.
        if (resultCode == RESULT_OK) {
            // Logout runs only if deleting private.txt reports success: the RongIM session ends,
            // every activity closes and the login screen opens; otherwise the user stays here.
            if (CommonUtils.deleteInternalFile(mContext, "private.txt")) {
                RongIM.getInstance().logout();
                MyApplication.finishAllActivities();//关闭所有activity
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }

        }
    }

    @OnClick({R.id.safe_phone_LinearLayout, R.id.password_update_LinearLayout, R.id.feedback_LinearLayout,
            R.id.notification_set_LinearLayout, R.id.about_us_LinearLayout, R.id.exit_LinearLayout, R.id.version_upgrade_LinearLayout, R.id.phone_number_values,R.id.weChatAuthLayout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.safe_phone_LinearLayout:
            // Both the phone row and the number label open the phone change screen, and this
            // screen finishes, unlike the password case, which keeps it on the back stack.
            case R.id.phone_number_values:
                intent = new Intent(mContext, ChangePhoneNumberActivity.class);
                intent.putExtra("phoneNumber", phoneNumber);
                startActivity(intent);
                finish();
                break;
            case R.id.password_update_LinearLayout:
                intent = new Intent(mContext, UpdatePSWDActivity.class);
                intent.putExtra("phoneNumber", phoneNumber);
                startActivity(intent);
                break;
            case R.id.about_us_LinearLayout:
                intent = new Intent(mContext, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.exit_LinearLayout:
                intent = new Intent(mContext, DeleteDialog.class);
                intent.putExtra("title", getString(R.string.is_exit));
                startActivityForResult(intent, 100);
                break;
            case R.id.version_upgrade_LinearLayout:
                // With no Bugly upgrade info, or info without a version name, the version label is
                // replaced by a fixed up-to-date message; otherwise Bugly runs its own upgrade
                // check.
                UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                if (upgradeInfo == null || (upgradeInfo != null && upgradeInfo.versionName == null)) {
                    versionName.setText("已是最新版本");
                } else {
                    Beta.checkUpgrade();
                }
                break;
            case R.id.weChatAuthLayout:
                loginWeChat();
                break;
        }
    }
}
