/*
 * Shows an order to pay, lets the user pick a payment channel and drives payment through the
 * presenter and the Alipay or WeChat SDKs. onCreate reads a PayPageInformation extra, fills a
 * TaskBill with the amount and id, and shows only the channels the server allows, with one of them
 * preselected. The confirm button opens a DeleteDialog, and an OK result sends the TaskBill to
 * queryPayBill. Its reply in showPayBill starts Alipay, starts WeChat or calls affirmPayBill
 * directly. Alipay reports back through mHandler and WeChat through a local broadcast, and both
 * end in affirmPayBill, after which showAffirmPay opens the completed page.
 */
package com.belledor.xyboke.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PayOrderPresenter;
import app.crowd.callback.PayBillView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;
import com.belledor.xyboke.bean.PayResult;

import com.alipay.sdk.app.PayTask;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.AffirmPayBillData;
import com.belledor.xyboke.bean.PayBill;
import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.PayPageInformation;
import com.belledor.xyboke.bean.TaskBill;
import com.belledor.xyboke.bean.WeChatPayBean;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.TopBarView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 功能 订单支付页面
 */

public class OrderPayActivity extends BaseActivity implements TopBarView.TopBarClickListener, PayBillView {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.orderValues_TextView)
    public TextView orderValuesTextView;
    @BindView(R.id.payValues_TextView)
    public TextView payValuesTextView;
    @BindView(R.id.remainValues_TextView)
    public TextView remainValuesTextView;
    @BindView(R.id.unionPay_RadioButton)
    public RadioButton unionPayRadioButton;
    @BindView(R.id.weChatPay_RadioButton)
    public RadioButton weChatPayRadioButton;
    @BindView(R.id.aliPay_RadioButton)
    public RadioButton aliPayRadioButton;
    @BindView(R.id.pay_RadioGroup)
    public RadioGroup payRadioGroup;
    @BindView(R.id.affirm_order_button)
    public Button affirmOrderButton;
    @BindView(R.id.balancePay_RadioButton)
    public RadioButton balancePayRadioButton;
    public Context mContext;
    public Unbinder unbinder;
    public PayOrderPresenter payOrderPresenter;
    public PayPageInformation payPageInformation;
    public TaskBill taskBill;  //支付信息
    /**
     * Only showPayBill sets this. mHandler and the WeChat receiver read it later to confirm the
     * same bill.
     */
    public PayBill payBill;  //订单支付账单
    private BroadcastReceiver weChatPayReceiver;
    /**
     * This tag is set on every message from the Alipay thread. handleMessage does not check it and
     * parses every message as a result map.
     */
    public static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by payV2 in startAliPay.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only the status string "9000" takes the success branch. Any other status, including
            // null, shows the failure toast and leaves the bill unconfirmed.
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                // The bill id comes from the earlier showPayBill reply. If it is empty,
                // confirmation is skipped even after a successful payment.
                if (!TextUtils.isEmpty(payBill.getBill())) {
                    payOrderPresenter.affirmPayBill(uid, token, payBill.getBill());
                }
            } else {
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_layout);
        // Binding must directly follow setContentView so the view fields are set before
        // initOrderInfo and initPayTypes use them.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        payOrderPresenter = new PayOrderPresenter(mContext, this);
        // initOrderInfo builds the TaskBill only when this extra is non-null.
        payPageInformation = (PayPageInformation) getIntent().getSerializableExtra("payPageInformation");
        // The order matters: initOrderInfo creates taskBill, and the preselection in initPayTypes
        // then fires the checked-change listener, which writes into taskBill.
        initOrderInfo();
        initPayTypes();
        topbar.setClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver left by startWeChatPay, if any, so no pay broadcast reaches
        // this activity after it is destroyed.
        if (weChatPayReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(weChatPayReceiver);
            weChatPayReceiver = null;
        }
        // Clears the bound view fields and the confirm listener before the base class tears down.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 初始化订单信息
     */
    public final void initOrderInfo() {
        // The TaskBill keeps the cost unscaled, while the displayed values are scaled by 0.01. For
        // example, a cost of 1250 reaches formatMoney as 12.5.
        if (payPageInformation != null) {
            taskBill = new TaskBill();  //支付信息
            taskBill.setBtype(2);
            taskBill.setMoney(payPageInformation.getCost());
            taskBill.setTid(payPageInformation.getTid());
            orderValuesTextView.setText(payPageInformation.getTid());
            payValuesTextView.setText(CommonUtils.formatMoney(payPageInformation.getCost() * 0.01));
            remainValuesTextView.setText(CommonUtils.formatMoney(payPageInformation.getRemaining() * 0.01));
        }
    }

    /**
     * 初始化支付方式，根据情况设置默认的支付方式
     * 优先级 余额>微信>支付宝>银联
     */
    public final void initPayTypes() {
        // The listener is attached before the defaults below are checked, so the first setChecked
        // already stores a paymode in taskBill. The ids map to paymode codes 1 to 4, the same
        // codes used in the server's list.
        payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.weChatPay_RadioButton:
                        taskBill.setPaymode(2);  //微信
                        break;
                    case R.id.aliPay_RadioButton:
                        taskBill.setPaymode(3);  //支付宝
                        break;
                    case R.id.unionPay_RadioButton:
                        taskBill.setPaymode(4);  //银联
                        break;
                    case R.id.balancePay_RadioButton:
                        taskBill.setPaymode(1);  //账户余额
                        break;
                }
            }
        });
        // Makes each channel in the server's list visible. Codes outside 1 to 4 are ignored, and a
        // null list leaves visibility as the layout defines it.
        if (payPageInformation.getPaymode() != null) {
            for (int i = 0; i < payPageInformation.getPaymode().size(); i++) {
                switch (payPageInformation.getPaymode().get(i)) {
                    case 1:  //1为账户余额
                        balancePayRadioButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:  //2为微信
                        weChatPayRadioButton.setVisibility(View.VISIBLE);
                        break;
                    case 3:  //3为支付宝
                        aliPayRadioButton.setVisibility(View.VISIBLE);
                        break;
                    case 4:  //4为银联
                        unionPayRadioButton.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        // Balance is preselected only when it covers the cost. For example, remaining 1000 against
        // cost 1250 falls through to WeChat. If no channel is visible, nothing is checked and no
        // paymode is set here.
        if (balancePayRadioButton.getVisibility() == View.VISIBLE && payPageInformation.getRemaining() >= payPageInformation.getCost()) {
            balancePayRadioButton.setChecked(true);
        } else if (weChatPayRadioButton.getVisibility() == View.VISIBLE) {
            weChatPayRadioButton.setChecked(true);
        } else if (aliPayRadioButton.getVisibility() == View.VISIBLE) {
            aliPayRadioButton.setChecked(true);
        } else if (unionPayRadioButton.getVisibility() == View.VISIBLE) {
            unionPayRadioButton.setChecked(true);
        }
    }

    @OnClick(R.id.affirm_order_button)
    public void onViewClicked() {
        // The check is repeated at confirm time because the user can select balance by hand even
        // when it is too low.
        if (taskBill.getPaymode() == 1) {  //1为账户余额
            if (payPageInformation.getCost() > payPageInformation.getRemaining()) {
                CommonUtils.showShortToast(mContext, getString(R.string.remain_enough));
                return;
            }
        }
        Intent intent = new Intent(mContext, DeleteDialog.class);
        intent.putExtra("title", getString(R.string.whether_pay));
        // Request code 100 is the code onActivityResult checks, and the dialog must return
        // RESULT_OK for payment to continue.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // Any other outcome, such as a cancelled dialog, does nothing. An OK result asks the
        // server for a bill built from the current taskBill.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {  //确认支付
            payOrderPresenter.queryPayBill(uid, token, taskBill);
        }
    }

    /**
     * @see PayBillView#showPayBill(PayBillData)
     */
    @Override
    public void showPayBill(PayBillData body) {
        // A null body is ignored. A non-zero returncode shows the server's message and stores no
        // bill.
        if (body != null) {
            LogUtil.logError("PayBillData getReturncode=" + body.getReturncode());
            if (body.getReturncode() != 0) {
                ToastUtils.showToast(mContext, body.getMessage());
            } else {
                payBill = body.getBody();
                if (payBill != null) {
                    LogUtil.logError("PayBillData getbill=" + payBill.getBill());
                    // Only one path runs: an Alipay order string takes precedence over WeChat
                    // parameters. A reply that carries only a bill id is confirmed at once without
                    // an external payment.
                    if (!TextUtils.isEmpty(payBill.getAli())) {
                        startAliPay(payBill.getAli());
                    } else if (payBill.getWechat() != null) {
                        startWeChatPay(payBill.getWechat());
                    } else if (!TextUtils.isEmpty(payBill.getBill())) {
                        payOrderPresenter.affirmPayBill(uid, token, payBill.getBill());
                    }
                }
            }
        }
    }

    /**
     * @see PayBillView#showAffirmPay(AffirmPayBillData)
     */
    @Override
    public void showAffirmPay(AffirmPayBillData body) {
        // Only returncode 0 opens the completed page and closes this one. A null body does
        // nothing.
        if (body != null) {
            LogUtil.logError("affirmPayBillData getReturncode=" + body.getReturncode());
            if (body.getReturncode() != 0) {
                CommonUtils.showShortToast(mContext, getString(R.string.pay_fail));
            } else {
                Intent intent = new Intent(mContext, OrderPayCompletedActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Every presenter error shows the same payment-failed text.
        CommonUtils.showShortToast(mContext, getString(R.string.pay_fail));
    }

    /**
     * 启动支付宝支付
     */
    public final void startAliPay(final String payInfo) {
        // payV2 returns only when the Alipay flow ends, so it runs on a new thread. The thread
        // hands its result map to mHandler instead of touching views itself.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 启动微信支付
     */
    public final void startWeChatPay(WeChatPayBean wechat) {
        // Removes a receiver left by an earlier attempt, so repeated payments keep only one
        // registration and confirm the bill once per broadcast.
        if (weChatPayReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(weChatPayReceiver);
        }
        weChatPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a pay_status of "OK" confirms the bill. Any other status is ignored here
                // without a message.
                if ("OK".equals(intent.getStringExtra("pay_status"))) {
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    payOrderPresenter.affirmPayBill(uid, token, payBill.getBill());
                }
            }
        };
        // The receiver is registered before the request is sent, so the result broadcast cannot
        // arrive before anything is listening. The sender must use this exact action string.
        LocalBroadcastManager.getInstance(this).registerReceiver(weChatPayReceiver, new IntentFilter("android.intent.action.WECHAT_PAY_BROADCAST"));
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        // The app is registered with the server-supplied appid before sendReq. The PayReq fields
        // below are copied unchanged from the server's WeChatPayBean.
        api.registerApp(wechat.getAppid());
        PayReq request = new PayReq();
        request.appId = wechat.getAppid();
        request.partnerId = wechat.getPartnerid();
        request.prepayId = wechat.getPrepayid();
        request.packageValue = wechat.getPackageX();
        request.nonceStr = wechat.getNoncestr();
        request.timeStamp = wechat.getTimestamp();
        request.sign = wechat.getSign();
        api.sendReq(request);
    }
}
