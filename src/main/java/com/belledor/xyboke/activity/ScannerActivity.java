/*
 * Runs a full-screen ZBar camera scanner that reads one code, hands it to another screen and then
 * closes. onCreate builds the scanner view and calls Load, which starts the camera if camera
 * permission is held and otherwise asks for it. EasyPermissions reruns Load after a grant with
 * request code 1001. handleResult sends contents that start with http to the store payment screen
 * and parses anything else as JSON for the coupon confirmation screen. onPause and onResume stop
 * and restart the camera, sharing the cameraPaused flag.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ScannerBean;
import com.belledor.xyboke.view.DeleteDialog;

import me.dm7.barcodescanner.zbar.Result;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.util.List;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import pub.devrel.easypermissions.EasyPermissions;

public class ScannerActivity extends BaseActivity implements ZBarScannerView.ResultHandler, EasyPermissions.PermissionCallbacks {

	
	public ZBarScannerView zBarScannerView;

	/**
	 * True only between onPause and the next restart. onResume checks it, so the camera is not
	 * started a second time on the first resume after Load has already started it.
	 */
	private boolean cameraPaused;

	/**
	 * The annotation lets EasyPermissions call this method again once request 1001 is granted, so
	 * a grant from the system dialog starts the camera with no further user action.
	 */
	@AfterPermissionGranted(1001)
	public void Load() {
		String[] perms = {Manifest.permission.CAMERA};
		if (EasyPermissions.hasPermissions(context, perms)) {//已经授权的情况
			LogUtil.logError("hasPermissions");
			zBarScannerView.setResultHandler(ScannerActivity.this);
			zBarScannerView.startCamera();
			cameraPaused = false;
		} else {
			EasyPermissions.requestPermissions(ScannerActivity.this, getString(R.string.get_phone_permission), 1001, perms);
			LogUtil.logError("requestPermissions");
		}
	}


	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		 // A denied camera request opens a dialog screen with request code 100, and the camera
		 // stays stopped.
		 Intent intent = new Intent(context, DeleteDialog.class);
		 intent.putExtra("title",getString(R.string.refuse_Permission));
		 startActivityForResult(intent, 100);
	}

	@Override
	public void handleResult(Result rawResult) {
		LogUtil.logError("rawResult=" + rawResult.getContents());
		String info = rawResult.getContents();
		if (!TextUtils.isEmpty(info)) {
            if(info.startsWith("http")){
                if(TextUtils.isEmpty(info)){
                    return;
                }

                // For contents that begin with http and end in ?storeId=42&b=1, splitting on &
                // gives two parts, and splitting the first part on storeId= leaves 42 as storeID.
                // Any other number of parts opens nothing.
                String[] split = info.split("&");
                if(split==null){
                    return;
                }
                if(split.length==2){//扫码支付
					Intent intent = new Intent(context, ScannerPaymentActivity.class);
					String[] split1 = split[0].split("storeId=");
					if (split1.length > 1) {
						String storeID = split1[1];
						intent.putExtra("storeID",storeID);
						startActivity(intent);
					}
                }

            }else{
				ScannerBean scannerBean = JsonUtils.fromJson(info, ScannerBean.class);
				if (scannerBean == null) {
					ToastUtils.showToast(context, "无效的二维码内容");
					finish();
					return;
				}
				String type = scannerBean.getType();
				// A switch on a null String throws, so a missing type is mapped to the empty
				// string and falls through without opening a screen.
				switch (type == null ? "" : type) {
					case "COUPON":
					case "GIFT":
						Intent intent = new Intent(context, ScannerResultConfirmCouponActivity.class);
						intent.putExtra("scannerBean",scannerBean);
						startActivity(intent);
						break;
				}

            }

		}else{
			ToastUtils.showToast(context, "扫码内容为空");
		}

		// Every scan ends the scanner, whether or not a screen was opened, so one instance handles
		// a single result.
		finish();

	}


	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		LogUtil.logError("onPermissionsGranted:" + requestCode + ":" + perms.size());
	}
	
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		zBarScannerView = new ZBarScannerView(context);
		setContentView(zBarScannerView);

		Load();

	}

	@Override
	public void onPause() {
		super.onPause();
		zBarScannerView.stopCamera();
		cameraPaused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (cameraPaused && EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
			cameraPaused = false;
			zBarScannerView.setResultHandler(ScannerActivity.this);
			zBarScannerView.startCamera();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.logError("requestCode=" + requestCode + ";" +
                "permissions length=" + permissions.length + ";grantResults length=" + grantResults.length);
        // Forwarding here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun Load.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ScannerActivity.this);
	}
}
