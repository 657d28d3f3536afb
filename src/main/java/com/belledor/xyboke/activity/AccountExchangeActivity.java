/*
 * Runs the account recharge screen: it loads the allowed payment modes, lets the user pick or type
 * an amount and a payment mode, and starts a payment. onCreate requests page info through
 * TaskPresenter; onPayPageInfo shows the options, and a click on the completed button sends the
 * bill through PayOrderPresenter. showPayBill then hands the reply to the WeChat SDK or, on a
 * worker thread, to the Alipay SDK, whose result returns through mHandler and triggers
 * affirmPayBill; showAffirmPay closes the page on return code 0. The button is disabled on click
 * and re-enabled on each failure or pending path.
 */
package com.belledor.xyboke.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PayOrderPresenter;
import app.presenter.TaskPresenter;
import app.crowd.callback.PayBillView;
import app.crowd.callback.PayPageCallback;
import app.util.ToastUtils;
import app.util.LogUtil;
import com.belledor.xyboke.bean.PayResult;

import com.alipay.sdk.app.PayTask;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.AffirmPayBillData;
import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.PayPageInformation;
import com.belledor.xyboke.bean.PayPageInformationData;
import com.belledor.xyboke.bean.ReleaseTaskData;
import com.belledor.xyboke.bean.TaskBill;
import com.belledor.xyboke.bean.TaskPriceData;
import com.belledor.xyboke.bean.WeChatPayBean;
import com.belledor.xyboke.view.ExchangeRadioGroup;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * 账户充值页面
 */

public class AccountExchangeActivity extends BaseActivity implements  PayBillView,PayPageCallback, LoadingView.LoadingRetryListener, TopBarView.TopBarClickListener {

    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.money_500_RadioButton)
    RadioButton money500RadioButton;
    @BindView(R.id.money_1000_RadioButton)
    RadioButton money1000RadioButton;
    @BindView(R.id.money_2000_RadioButton)
    RadioButton money2000RadioButton;
    @BindView(R.id.money_5000_RadioButton)
    RadioButton money5000RadioButton;
    @BindView(R.id.money_Group)
    ExchangeRadioGroup moneyGroup;
    @BindView(R.id.completed_button)
    Button completedButton;
    @BindView(R.id.values_EditText)
    EditText valuesEditText;
    @BindView(R.id.weChatPay_RadioButton)
    RadioButton weChatPayRadioButton;
    @BindView(R.id.aliPay_RadioButton)
    RadioButton aliPayRadioButton;
    @BindView(R.id.unionPay_RadioButton)
    RadioButton unionPayRadioButton;
    @BindView(R.id.pay_RadioGroup)
    RadioGroup payRadioGroup;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;
    private Unbinder unbinder; // 与ButterKnife绑定
    //需要请求的参数
    private PayOrderPresenter payOrderPresenter;
    /**
     * Loads the page information; its results come back through onPayPageInfo or showError.
     */
    private TaskPresenter releaseTaskPresenter;
    /**
     * One request object reused for every submission; the pay-mode listener and onViewClicked both
     * write into it.
     */
    private TaskBill taskBill;
    /**
     * Set by showPayBill and read later by mHandler when confirming an Alipay payment with the
     * server.
     */
    private String billID;
    private Context mContext;
    private IWXAPI api;//微信api
    private int payType; // 支付方式
    /**
     * Held in hundredths of a yuan: the 500 button stores 50000, which the field shows as "500.0".
     */
    private long exchangeMoney = 0; // 兑换金额
    /**
     * Written on the main thread just before payRunnable's thread starts, which then reads it.
     */
    private String orderInfo; // 支付宝订单信息
    /**
     * Codes read by initPayOptions: 0 for Alipay, 1 for WeChat, 4 for UnionPay.
     */
    private List<Integer> payList; // 支付方式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_exchange_layout);
        unbinder = ButterKnife.bind(this); // 绑定到该Activity
        mContext = this;
        // Child 0 is the loading view. It stays shown until onPayPageInfo switches to child 1 or
        // showError shows the error state.
        mViewSwitcher.setDisplayedChild(0);
        mLoadView.setOnRetryListener(this);
        topbar.setClickListener(this);
        // Created here, before any listener or click can write into it.
        taskBill = new TaskBill();
        payOrderPresenter = new PayOrderPresenter(mContext, this);
        releaseTaskPresenter = new TaskPresenter(mContext,this);
        // The result arrives in onPayPageInfo, or in showError if the request fails.
        releaseTaskPresenter.getPayPageInformation(uid,token,null);
    }

    /**
     * 获取账户充值页面信息
     * @param payPageInformation 充值页面信息
     */
    @Override
    public void onPayPageInfo(PayPageInformationData payPageInformation) {
        // A null payload or a non-zero return code leaves the screen as it is.
        if (payPageInformation != null){
            if (payPageInformation.getReturncode() == 0){
                PayPageInformation information = payPageInformation.getBody();
                if (information != null) {
                    // payList must be filled before initPayOptions, which reads it to decide which
                    // payment buttons to show.
                    payList = information.getPaymode();
                    initPayOptions();
                    mViewSwitcher.setDisplayedChild(1);
                }else{
                    // Child 0 stays displayed, now showing the empty state instead of the loading
                    // state.
                    mLoadView.updateState(LoadingView.State.empty);
                    ToastUtils.showToast(mContext,getString(R.string.exchange_type_null));
                }
            }
        }
    }

    /**
     * 充值账单信息
     * @param payBillData 充值账单数据
     */
    @Override
    public void showPayBill(PayBillData payBillData) {
        if (payBillData != null){
            LogUtil.logDebug("PayBillData getReturncode=" + payBillData.getReturncode());
            if (payBillData.getReturncode() == 0){
                LogUtil.logDebug("PayBillData getbill=" + payBillData.getBody().getBill());
                // Kept for the Alipay confirmation step in mHandler.
                billID = payBillData.getBody().getBill();
                // The SDK is chosen from the button checked now, not from the paymode stored in
                // taskBill.
                int checkedButtobID = payRadioGroup.getCheckedRadioButtonId(); // 获取支付方式按钮对应id
                switch (checkedButtobID){
                    case R.id.weChatPay_RadioButton: // 微信支付
                        payWithWeChat(payBillData.getBody().getWechat());
                        break;
                    case R.id.aliPay_RadioButton:
                        // orderInfo must be set before the thread starts, because payRunnable
                        // reads it.
                        orderInfo = payBillData.getBody().getAli(); // 更新后台返回的订单信息
                        new Thread(payRunnable).start(); // 子线程中调用SDK支付
                        break;
                    // UnionPay, or no button checked: no SDK is started, so the button is
                    // re-enabled for another try.
                    default:
                        completedButton.setEnabled(true);
                        break;
                }
            }else{
                // A non-zero return code means no bill was created, so the user may submit again.
                completedButton.setEnabled(true);
            }
        }
    }

    /**
     * 确认支付结果
     * @param affirmPayBillData 异步返回账单支付结果
     */
    @Override
    public void showAffirmPay(AffirmPayBillData affirmPayBillData) {
        if (affirmPayBillData != null){
            LogUtil.logDebug("affirmPayBillData getReturncode=" + affirmPayBillData.getReturncode());
            // Code 0 closes the page, code 1 only re-enables the button, and any other code leaves
            // the screen unchanged.
            switch (affirmPayBillData.getReturncode()){
                case 0: // 后台服务器直接返回结果
                    finish(); // 关闭当前Activity页面
                    break;
                case 1: // 服务器还未完成异步处理
                    // This reply can arrive after onDestroy has unbound the views and set the
                    // button to null.
                    if (completedButton != null) {
                        completedButton.setEnabled(true);
                    }
                    break;
            }
        }
    }

    /**
     * 获得充值兑换价格
     * @param taskPrice 价格信息
     */
    @Override
    public void onTaskPrice(TaskPriceData taskPrice) {

    }

    /**
     * 获取任务发布参数
     * @param releaseTaskData 任务信息
     */
    @Override
    public void onReleaseTask(ReleaseTaskData releaseTaskData) {

    }

    /**
     * 请求失败时显示错误页面
     * @param message 错误信息
     */
    @Override
    public void showError(String message) {
        // Each view is null-checked because the failure may be reported after unbinding in
        // onDestroy.
        if (completedButton != null) {
            completedButton.setEnabled(true);
        }
        if (mViewSwitcher != null) {
            // Switching back to child 0 makes the error state visible even when the content page
            // was already showing.
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void onRetry() {
        // Shows loading again before repeating the same request made in onCreate.
        mLoadView.updateState(LoadingView.State.ing);
        releaseTaskPresenter.getPayPageInformation(uid,token,null);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {}

    /**
     * 显示充值方式
     */
    public final void initPayOptions(){
        /**
         * 充值方式选择
         */
        moneyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the checked preset to hundredths, e.g. money_1000 gives 100000 and the
                // field shows "1000.0". After clearCheck the id is -1, no case matches, and the
                // field is rewritten with the last preset value.
                switch (checkedId){
                    case R.id.money_500_RadioButton:
                        exchangeMoney = 50000; // 金额
                        break;
                    case R.id.money_1000_RadioButton:
                        exchangeMoney = 100000;
                        break;
                    case R.id.money_2000_RadioButton:
                        exchangeMoney = 200000;
                        break;
                    case R.id.money_5000_RadioButton:
                        exchangeMoney = 500000;
                        break;
                }
                // 换算成元
                valuesEditText.setText(String.valueOf(exchangeMoney / 100.0));
            }
        });

        // 自带充值数量
        money500RadioButton.setChecked(true);
        // 输入框选择中更新自带充值
        valuesEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Focusing the field unchecks the presets, so onViewClicked reads whatever the
                    // user types there.
                    moneyGroup.clearCheck();
                }
            }
        });

        /**
         * 支付方式
         */
        payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.aliPay_RadioButton: // 支付宝
                    case R.id.unionPay_RadioButton: // 银联
                    case R.id.weChatPay_RadioButton: // 微信支付
                        // Every listed button sets payType and paymode to 1; onViewClicked later
                        // overwrites paymode from the button actually checked.
                        payType = 1;
                        taskBill.setPaymode(payType);
                        break;
                }
            }
        });

        // 支付方式显示
        if (payList != null){
            // Only the first entry in payList becomes the checked option; the others are just made
            // visible. For example, [1, 0] shows WeChat checked and Alipay unchecked. Codes other
            // than 0, 1 and 4 are skipped.
            for (int i=0;i<payList.size();i++){
                switch (payList.get(i)){
                    case 0: // 支付宝
                        aliPayRadioButton.setVisibility(View.VISIBLE);
                        if (i == 0){
                            aliPayRadioButton.setChecked(true);
                        }
                        break;
                    case 1: // 微信
                        weChatPayRadioButton.setVisibility(View.VISIBLE);
                        if (i == 0){
                            weChatPayRadioButton.setChecked(true);
                        }
                        break;
                    case 4: // 银联
                        unionPayRadioButton.setVisibility(View.VISIBLE);
                        if (i == 0){
                            unionPayRadioButton.setChecked(true);
                        }
                        break;
                }
            }
        }
    }

   /**
    * The tag that payRunnable puts on the message carrying the Alipay result.
    */
   public static final int SDK_PAY_FLAG = 1; // 支付标记
   public static final int SDK_AUTH_FLAG=2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // msg.what is not checked; every message is read as the map returned by payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
            LogUtil.logDebug("resultInfo=" + resultInfo);
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) { // 判断resultStatus 为9000则代表支付成功
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                // 通知服务器确认账单支付结果
                payOrderPresenter.affirmPayBill(uid,token, billID);
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
            // Runs for both outcomes, so the user can submit again; it is null-checked because the
            // result may arrive after onDestroy.
            if (completedButton != null) {
                completedButton.setEnabled(true);
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so this runs on the thread started in showPayBill
     * and passes its result to mHandler.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(AccountExchangeActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo,true); //后台服务器返回的订单信息，注意必须从服务器获得

            // 把支付结果返回给handler处理
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * 微信支付
     * @param weChatPayBean 微信支付参数
     */
    public final void payWithWeChat(WeChatPayBean weChatPayBean){
        // Any exception while building or sending the request, including a null bean, re-enables
        // the button; on success the button stays disabled.
        try {
            final PayReq payRequest = new PayReq();
            payRequest.appId = weChatPayBean.getAppid();
            payRequest.partnerId = weChatPayBean.getPartnerid();
            payRequest.prepayId = weChatPayBean.getPrepayid();
            payRequest.nonceStr = weChatPayBean.getNoncestr();
            payRequest.timeStamp = weChatPayBean.getTimestamp();
            payRequest.packageValue = weChatPayBean.getPackageX();
            payRequest.sign = weChatPayBean.getSign();
            api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
            api.sendReq(payRequest);
        } catch (Exception e) {
            e.printStackTrace();
            completedButton.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound fields, which is why the late callbacks check views for null.
        unbinder.unbind(); // 解除绑定
        super.onDestroy();
    }

    @OnClick(R.id.completed_button)
    public void onViewClicked() {
        // Disabled first so that repeat clicks cannot send a second bill; each failure path
        // re-enables it.
        completedButton.setEnabled(false);
        taskBill.setBtype(1); // 商品类型充值
        String money = valuesEditText.getText().toString().trim();
        double amount;
        try {
            // Parses both typed input and preset text such as "500.0"; empty or non-numeric input
            // ends the click here, with the button enabled again.
            amount = Double.valueOf(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            completedButton.setEnabled(true);
            return;
        }
        // Yuan to hundredths, rounded to the nearest, so an amount with at most two decimals
        // converts exactly: "66.6" gives 6660 and "12.349" gives 1235. Values beyond the int
        // range saturate at Integer.MAX_VALUE.
        taskBill.setMoney((int) Math.rint(amount * 100));
        // The paymode comes from the checked button and overrides any value the pay-mode listener
        // stored.
        int checkedButtobID = payRadioGroup.getCheckedRadioButtonId(); // 获取支付方式按钮对应id
        switch (checkedButtobID){
            case R.id.weChatPay_RadioButton: // 微信支付
                taskBill.setPaymode(1);
                break;
            case R.id.aliPay_RadioButton: // 支付宝
                taskBill.setPaymode(0);
                break;
            case R.id.unionPay_RadioButton: // 银联
                taskBill.setPaymode(4);
                break;
            // With no button checked, taskBill keeps whatever paymode it held from earlier.
            default:
                break;
        }
        // The reply goes to showPayBill, or to showError if the request fails.
        payOrderPresenter.queryPayBill(uid,token,taskBill);
    }

}
