/*
 * Screen offering Alipay and WeChat authorization plus an entry to the shop-creation screen. A
 * click on a button or on its surrounding layout reaches onViewClicked, which starts the matching
 * flow. The Alipay flow runs AuthTask on a new thread and posts the result map to mHandler, which
 * shows a success or failure dialog on the main thread. The WeChat flow sends an authorization
 * request through the shared IWXAPI. The static wechatAuthorized flag is read on every onResume to
 * enable or disable the WeChat controls.
 */
package com.belledor.xyboke.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppManager;
import app.util.ToastUtils;

import com.alipay.sdk.app.AuthTask;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.AuthResult;
import com.belledor.xyboke.view.TopBarView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

public class AuthActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    /**
     * Static, so it is shared by every instance and outlives this screen; only the create-shop
     * branch sets it, and only to true.
     */
    public static boolean wechatAuthorized = false;

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.tip)
    public TextView tip;
    @BindView(R.id.tip2)
    public TextView tip2;

    @BindView(R.id.aliBtn)
    public Button aliBtn;

    @BindView(R.id.alipay_layout)
    public RelativeLayout alipayLayout;

    @BindView(R.id.wechatBtn)
    public Button wechatBtn;

    @BindView(R.id.wechat_layout)
    public RelativeLayout wechatLayout;
    @BindView(R.id.createBtn)
    public Button createBtn;

    @BindView(R.id.create_layout)
    public RelativeLayout createLayout;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                // Only authWithAlipay sends this code; its obj is the result map from authV2.
                case SDK_AUTH_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) message.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The dialog text is the localized prefix followed by authResult's string
                        // form.
                        showAlert(context, getString(R.string.auth_success) + authResult);
                    } else {
                        showAlert(context, getString(R.string.auth_failed) + authResult);
                        // 其他状态值则为授权失败
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Any value works as long as the sender and handleMessage use the same constant.
     */
    public static final int SDK_AUTH_FLAG = 2;

    public void updateWechatButton() {
        // Both the button and its layout are disabled once authorized, so neither click path can
        // reach authWithWechat.
        wechatBtn.setEnabled(!wechatAuthorized);
        wechatBtn.setText(wechatAuthorized ? "微信授权成功" : "微信授权");
        wechatLayout.setEnabled(!wechatAuthorized);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated whenever the screen returns to the foreground, so a flag change made on
        // another screen shows up here.
        updateWechatButton();
    }

    public final void authWithWechat() {
        IWXAPI api = AppManager.getInstance().getIwxapi();
        // Without WeChat installed the user gets a toast and no request is sent.
        if (!api.isWXAppInstalled()) {//判断是否安装微信
            ToastUtils.showToast(context, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds gives each request a different state value.
        req.state = String.valueOf(System.currentTimeMillis());
        // The result of this request does not come back through mHandler; nothing in this class
        // receives it.
        api.sendReq(req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_layout);

        // Binding must follow setContentView so the ids resolve; topbar is null until then.
        ButterKnife.bind(this);
        topbar.setClickListener(this);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.aliBtn, R.id.wechatBtn, R.id.createBtn, R.id.wechat_layout, R.id.alipay_layout, R.id.create_layout})
    //注意点击事件方法不能私有化,否则报错
    public void onViewClicked(View view) {
        // Each button and the layout around it share a case, so either one starts the same action.
        switch (view.getId()) {
            case R.id.aliBtn:
            case R.id.alipay_layout:
                authWithAlipay();
                break;
            case R.id.wechatBtn:
            case R.id.wechat_layout:
                authWithWechat();
                break;
            case R.id.createBtn:
            case R.id.create_layout:
                // Set before launching, so when the user comes back onResume disables the WeChat
                // controls.
                AuthActivity.wechatAuthorized = true;
                //开店铺申请
                startActivity(new Intent(context, MallManagerActivity.class));
                break;
        }
    }

    public void authWithAlipay() {
        // authV2 blocks until the Alipay flow ends, so it runs off the main thread and its result
        // travels back as a message.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(AuthActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2("", true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // getHandler returns mHandler, so the message is queued on the main looper and
                // handled there.
                getHandler(AuthActivity.this).sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public static Handler getHandler(AuthActivity authActivity) {
        return authActivity.mHandler;
    }


    public static void showAlert(Context ctx, String info) {
        showMessage(ctx, info);
    }

    public static void showMessage(Context context, String info) {
        AuthActivity.showDialog(context, info, null);
    }

    /**
     * The confirm button only dismisses the dialog; onDismiss may be null, as showMessage passes.
     */
    public static void showDialog(Context context, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(context)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
