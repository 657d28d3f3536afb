/*
 * Runs the launch screen. onCreate binds the countdown text and calls Load. If all five
 * permissions are already held, checkLogin runs at once and opens LoginActivity or
 * MallHomeActivity from stored credentials, then closes this screen. Otherwise it requests them
 * with code 1001; onRequestPermissionsResult hands the result to EasyPermissions, which can run
 * Load again once they are granted. TimeCounter is a three-second countdown that writes the
 * seconds left each tick and also ends in checkLogin.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

// 加载页
public class LoadingActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    public Context mContext;
    public String uidString, tokenString;
    /**
     * 3000 ms in total, ticking every 1000 ms.
     */
    public TimeCounter timeCountFirst = new TimeCounter(3 * 1000, 1000);

    /**
     * The annotation's code must match the 1001 passed to requestPermissions below, or Load is not
     * run again after the grant.
     */
    @AfterPermissionGranted(1001)
    public void Load() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            LogUtil.logError("hasPermissions");
            checkLogin();
        } else {
            // The read_external_storage string is the explanation shown with the permission
            // request.
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage), 1001, perms);
            LogUtil.logError("requestPermissions");
        }
    }

    public final void checkLogin() {
        // The token is masked as *** so only whether it is set reaches the log.
        LogUtil.logError("uidString=" + uidString + "; " + " tokenString=" + (tokenString == null ? null : "***"));
        try {
            // Read failures are caught, so uid and token keep their earlier values, null on first
            // run, and lead to the login screen.
            Map<String, String> dataMap = CommonUtils.readUserInfo(mContext, "private.txt");
            if (dataMap != null) {
                uidString = dataMap.get("uid");
                tokenString = dataMap.get("token");
            }
            LogUtil.logError("uidString=" + uidString + " tokenString=" + (tokenString == null ? null : "***"));
        } catch (Exception e) {
            LogUtil.logInfo("GetValesTask=" + e.getMessage());
            e.printStackTrace();
        }
        // A missing or empty uid or token sends the user to LoginActivity; only when both are
        // present does MallHomeActivity open.
        if (uidString == null || uidString.equals("") || tokenString == null || tokenString.equals("")) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MallHomeActivity.class);
            startActivity(intent);
        }
        // Finishing removes the launch screen, so Back from the next screen does not return to it.
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @BindView(R.id.time_values)
    public TextView timeValues;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);
        mContext = this;
        Load();
    }

    public class TimeCounter extends CountDownTimer {

        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            checkLogin();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished / 1000 is integer division, so 2500 ms shows as 2 followed by
            // the verification_number_getting text.
            timeValues.setText((millisUntilFinished / 1000) + getResources().getString(R.string.verification_number_getting));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwarding lets EasyPermissions call the PermissionCallbacks methods and re-run the Load
     * method annotated with code 1001.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
