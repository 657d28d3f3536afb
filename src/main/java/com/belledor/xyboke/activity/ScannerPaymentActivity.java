/*
 * Takes a store ID from the launching intent, shows that store's name and logo, and lets the user
 * pay an entered amount by Alipay or WeChat. Tapping submit opens a payment-type dialog, and the
 * chosen type, store and amount go to ScannerPayPresenter. The reply arrives in showScanResult
 * with an Alipay order object or in showScanResultObject with a WeChat order bean. Alipay runs on
 * a worker thread and reports back through mHandler on the main thread, while WeChat reports
 * through a local broadcast to weChatPayReceiver. Either success path shows a toast and closes the
 * screen.
 */
package com.belledor.xyboke.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.crowd.callback.ScannerPayResultView;
import app.crowd.callback.StoreDetailView;
import app.presenter.ScannerPayPresenter;
import app.presenter.StoreDetailPresenter;
import app.util.ImageLoader2;
import app.util.LogUtil;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belledor.xyboke.bean.PayResult;

import com.alipay.sdk.app.PayTask;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.ScannerPayResultData;
import com.belledor.xyboke.bean.ScannerPayResultObjectData;
import com.belledor.xyboke.bean.StoreDetailData;
import com.belledor.xyboke.bean.WeChatPayBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.PayDialogFragment;
import com.belledor.xyboke.view.TopBarView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class ScannerPaymentActivity extends BaseActivity implements ScannerPayResultView, StoreDetailView, TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.storeLogo)
    public ImageView storeLogo;
    @BindView(R.id.tip)
    public TextView tip;
    @BindView(R.id.moneyFlag)
    public TextView moneyFlag;
    @BindView(R.id.amountEdit)
    public EditText amountEdit;
    @BindView(R.id.submitButton)
    public Button submitButton;

    /**
     * Set from the dialog selection and read only when building the pay request, as its payment
     * model.
     */
    public String payType;
    public PayDialogFragment payDialog;
    public String storeID;
    /**
     * Trimmed text of amountEdit, captured on the last submit tap and sent unchanged as the money
     * value.
     */
    public String amount;
    public StoreDetailPresenter storeDetailPresenter;
    public ScannerPayPresenter scannerPayManagerPresenter;
    public String billString;
    public Object prePayOrderInfo;
    public RequestFilter requestFilter = new RequestFilter();
    /**
     * The what code given to the Alipay result message. handleMessage does not check it and treats
     * every message as a pay result.
     */
    public static final int SDK_PAY_FLAG = 1;
    private BroadcastReceiver weChatPayReceiver;

    /**
     * Created on the main thread along with the activity, so its messages are handled on the UI
     * thread. This includes the Alipay result posted from the worker thread, which lets the toast
     * and finish run there.
     */
    public Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj must be the Map that startAliPay puts there from payV2.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            // Any status other than 9000 shows the failure toast and keeps the screen open for
            // another attempt.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_payment_layout);
        ButterKnife.bind(this);
        // storeID is the value ScannerActivity parsed from the scanned text. It fills the detail
        // request here and each pay request later.
        storeID = getIntent().getStringExtra("storeID");
        storeDetailPresenter = new StoreDetailPresenter(context, this);
        scannerPayManagerPresenter = new ScannerPayPresenter(context, this);
        requestFilter.setId(storeID);
        // The store detail reply arrives in showStoreDetail. The payment form works without it,
        // because only the name and logo depend on it.
        storeDetailPresenter.fetchStoreDetail(uid, token, requestFilter);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so a WeChat broadcast arriving afterwards no longer
        // reaches the receiver.
        if (weChatPayReceiver != null) {
            LocalBroadcastManager.getInstance(ScannerPaymentActivity.this).unregisterReceiver(weChatPayReceiver);
            weChatPayReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showStoreDetail(StoreDetailData s) {
        // A non-zero returncode shows the server message. A zero code with a null body leaves the
        // header unfilled.
        if (s.getReturncode() != 0) {
            ToastUtils.showToast(context, s.getMessage());
        } else {
            MallStoreBean body = s.getBody();
            if (body != null) {
                name.setText(body.getName());
                ImageLoader2.displayUrlWithDefault(context, body.getLogoUrl(), storeLogo);
            }
        }
    }


    @Override
    public void showScanResult(ScannerPayResultData s) {
        if (s.getReturncode() != 0) {
            ToastUtils.showToast(context, s.getMessage());
        } else {
            // With returncode 0 the body is expected to be present. Alipay starts only when both a
            // non-empty bill and an order object exist; otherwise the reply is dropped without a
            // message.
            billString = s.getBody().getBill();
            //支付宝
            prePayOrderInfo = s.getBody().getPrePayOrderInfo();
            LogUtil.logError("prePayOrderInfo=" + prePayOrderInfo);
            if (!TextUtils.isEmpty(billString) && prePayOrderInfo != null) {
                startAliPay(prePayOrderInfo.toString());
            }
        }
    }


    @Override
    public void showScanResultObject(ScannerPayResultObjectData s) {
        if (s.getReturncode() != 0) {
            ToastUtils.showToast(context, s.getMessage());
        } else {
            // Applies the same checks as showScanResult, but the order here is a WeChat bean whose
            // fields fill a PayReq.
            billString = s.getBody().getBill();
            //微信
            WeChatPayBean prePayOrderInfo = s.getBody().getPrePayOrderInfo();
            LogUtil.logError("prePayOrderInfo=" + prePayOrderInfo);
            if (!TextUtils.isEmpty(billString) && prePayOrderInfo != null) {
                startWeChatPay(prePayOrderInfo);
            }

        }
    }

    /**
     * The receiver is registered before sendReq, so a result broadcast on this action cannot
     * arrive before anyone listens. Each call replaces the previous receiver, which is also removed
     * at destroy. Only "OK" closes the
     * screen. Other statuses are ignored.
     */
    public final void startWeChatPay(WeChatPayBean prePayOrderInfo) {
        //注册广播
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(ScannerPaymentActivity.this);

        // Only broadcasts sent with exactly this action reach the receiver, so the sender of the
        // WeChat result must use the same string.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.WECHAT_PAY_BROADCAST");

        if (weChatPayReceiver != null) {
            manager.unregisterReceiver(weChatPayReceiver);
        }
        weChatPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing pay_status extra gives null, which fails the OK check and leaves the
                // screen open.
                String pay_status = intent.getStringExtra("pay_status");
                //处理接收的消息
                if ("OK".equals(pay_status)) {
                    Toast.makeText(ScannerPaymentActivity.this.context, "支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        };
        manager.registerReceiver(weChatPayReceiver, intentFilter);

        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        // The app is registered with the order's appid before sendReq. The PayReq copies each
        // field of the order across one for one, including sign, so none of them may be altered.
        wxapi.registerApp(prePayOrderInfo.getAppid());
        PayReq payReq = new PayReq();
        payReq.appId = prePayOrderInfo.getAppid();
        payReq.partnerId = prePayOrderInfo.getPartnerid();
        payReq.prepayId = prePayOrderInfo.getPrepayid();
        payReq.packageValue = prePayOrderInfo.getPackageX();
        payReq.nonceStr = prePayOrderInfo.getNoncestr();
        payReq.timeStamp = prePayOrderInfo.getTimestamp();
        payReq.sign = prePayOrderInfo.getSign();
        wxapi.sendReq(payReq);
    }


    public final void startAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ScannerPaymentActivity.this);
                // payV2 blocks until the Alipay flow returns, which is why it runs on this new
                // thread rather than the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels to mHandler so that the toast and finish run on the main
                // thread.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @OnClick(R.id.submitButton)
    public void onViewClicked() {
        // Only emptiness is checked. Text such as " 12.5 " becomes "12.5" and is sent as it is,
        // with no numeric parsing here.
        amount = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showToast(context, "请输入金额");
            return;
        }

        showPayDialog();
    }

    public final void showPayDialog() {
        // A new dialog is built on each submit tap. Choosing a type closes it and sends one pay
        // request with the stored storeID and amount, and the reply comes back through this
        // activity's result callbacks.
        payDialog = new PayDialogFragment();
        payDialog.setCallBack(new PayDialogFragment.PayTypeCallback() {
            @Override
            public void onPaySelected(String type) {
                payType = type;
                payDialog.dismiss();
                Data data = new Data();
                data.setStoreId(storeID);
                data.setMoney(amount);
                data.setPaymentModel(payType);
                scannerPayManagerPresenter.submitScannerPay(uid, token, data);
            }
        });
        payDialog.show(getSupportFragmentManager(), "PayDialogFragment");
    }
}
