/*
 * Shows one coupon passed in as the "couponCashBean" extra, lets the user favorite it and buy it,
 * and finishes the payment. onCreate renders the coupon at once when it already has a store;
 * otherwise it fetches the full detail, and showCouponDetail renders it. It then asks for the
 * favorite state, which onProductCollect stores in collectStatus. Taps go through onViewClicked,
 * either toggling the favorite or sending a one-unit COUPON purchase. Presenters answer through
 * the implemented callbacks: an order opens MallOrderPayActivity, and a pay bill starts Alipay on
 * a worker thread or WeChat with a local broadcast receiver. A reported success queries the
 * server, and a PAYED result opens BuyCouponSuccessActivity.
 */
package com.belledor.xyboke.activity;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.BuyCouponPresenter;
import app.presenter.CouponDetailRequest;
import app.presenter.MallConfirmBuyPresenter;
import app.presenter.PayPresenter;
import app.presenter.ProductCollectPresenter;
import app.crowd.callback.BuyGoodsResultView;
import app.crowd.callback.ConfirmBuyCallback;
import app.crowd.callback.ConfirmBuyGoodsView;
import app.crowd.callback.CouponDetailView;
import app.crowd.callback.PayCallback;
import app.crowd.callback.ProductCollectCallback;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;
import com.belledor.xyboke.bean.PayResult;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.CouponDetailData;
import com.belledor.xyboke.bean.DayLimit;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.PayBill;
import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.PayResultData;
import com.belledor.xyboke.bean.ProductCollectData;
import com.belledor.xyboke.bean.TimeLimit;
import com.belledor.xyboke.bean.WeChatPayBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.PayDialogFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * Each implemented interface is the reply channel for one of the presenters created in onCreate,
 * so all results come back to this activity.
 */
public class BuyDiscountCouponDetailActivity extends BaseActivity implements ConfirmBuyGoodsView,
        ConfirmBuyCallback, ProductCollectCallback, CouponDetailView, PayCallback, BuyGoodsResultView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.collectImage)
    ImageView collectImage;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.topbar)
    Toolbar topbar;
    private List<CouponCashBean> couponCashBeans;
    /**
     * The coupon on screen. It is replaced by the fetched detail in showCouponDetail, and
     * buyCoupon reads its id and store.
     */
    private CouponCashBean couponCashBean;
    @BindView(R.id.titleText)
    TextView titleText;
    private String currentProductID;
    /**
     * True when the coupon is favorited. onProductCollect, onBindChecked and onBindSent set it,
     * and a tap on collectImage reads it to decide whether to cancel or collect.
     */
    private boolean collectStatus;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.useTime)
    TextView useTime;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.buyButton)
    Button buyButton;


    private BuyCouponPresenter buyCouponManagerPresenter;
    private BuyCouponPresenter buyGoodImmediatelyPresenter;
    private MallConfirmBuyPresenter mallConfirmBuyPresenter;
    private ProductCollectPresenter productCollectStatusManagerPresenter;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;
    /**
     * One filter object goes to both the detail fetch (which sets id) and the collect-status query
     * (which adds productId and type).
     */
    private RequestFilter filter = new RequestFilter();
    private CouponDetailRequest couponDetailManagerPresenter;

    /**
     * Read by the payment handlers for the serial number and payment model. buyCoupon fills a
     * local Data instead of this one.
     */
    private Data data = new Data();
    private PayPresenter confirmPayMoneyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_discount_coupon_buy);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because topbar must already be bound.
        ImmersionBar.with(this).titleBar(topbar).init();
        // The launching intent must carry this parcelable. Without it the getStore call below
        // throws a NullPointerException.
        couponCashBean = getIntent().getParcelableExtra("couponCashBean");
        buyCouponManagerPresenter = new BuyCouponPresenter(context, this);
        productCollectStatusManagerPresenter = new ProductCollectPresenter(this, this);
        confirmPayMoneyPresenter = new PayPresenter(context, this);
        initToolbar();

        // A coupon without a store is taken as incomplete, so its detail is fetched by id and
        // rendered when showCouponDetail receives it.
        if (couponCashBean.getStore() == null) {
            couponDetailManagerPresenter = new CouponDetailRequest(context, this);
            filter.setId(couponCashBean.getId());
            couponDetailManagerPresenter.fetchCouponDetail(uid, token, filter);
        } else {
            showCouponCash(couponCashBean);
        }
        // The id comes from the intent's bean and stays the key for all collect requests, even
        // after the bean is replaced.
        currentProductID = couponCashBean.getId();
        checkCollectStatus(currentProductID);
    }

    private void checkCollectStatus(String currentProductID) {
        filter.setProductId(currentProductID);
        filter.setType("COUPON");
        // The reply arrives in onProductCollect, which sets collectStatus and the star icon.
        productCollectStatusManagerPresenter.loadCollectedProducts(uid, token, filter);
    }

    private void showCouponCash(CouponCashBean couponCashBean) {
        // The price is set before the store check, so amount is filled even when nothing else is.
        // For example, price 9.9 shows as "￥9.9".
        CommonUtils.setSmallText(amount, "￥" + couponCashBean.getPrice());
        MallStoreBean mallStoreBean = couponCashBean.getStore();
        if (mallStoreBean == null) {
            // With no store, the title, content, time and description views keep their earlier
            // text.
            return;
        }
        title.setText(mallStoreBean.getName());
        content.setText(couponCashBean.getTitle());
        List<TimeLimit> timeLimits = couponCashBean.getTimeLimits();
        StringBuffer usageTimes = new StringBuffer();
        // Two buffers are filled in one pass. dayNames holds day names separated by tabs for
        // the useTime view. usageTimes holds each day name followed by its times in parentheses
        // for the description. Example: a MONDAY entry with times ["10:00-12:00"] gives "周一\t" and
        // "周一(10:00-12:00)".
        if (timeLimits != null && timeLimits.size() > 0) {
            StringBuffer dayNames = new StringBuffer();
            for (TimeLimit timeLimit : timeLimits) {
                // Entries with a null type are skipped entirely, so they add nothing to either
                // buffer.
                if (timeLimit.getType() != null) {
                    String chinaName = "";
                    // Known type strings map to Chinese day labels. Any other non-null value falls
                    // to the default "任意日期" label.
                    switch (timeLimit.getType()) {
                        case "SUNDAY":
                            chinaName = "周日";
                            break;
                        case "MONDAY":
                            chinaName = "周一";
                            break;
                        case "TUESDAY":
                            chinaName = "周二";
                            break;
                        case "WEDNESDAY":
                            chinaName = "周三";
                            break;
                        case "THURSDAY":
                            chinaName = "周四";
                            break;
                        case "FRIDAY":
                            chinaName = "周五";
                            break;
                        case "SATURDAY":
                            chinaName = "周六";
                            break;
                        case "WEEKEND":
                            chinaName = "周末";
                            break;
                        case "DAILY":
                            chinaName = "工作日";
                            break;
                        case "HOLIDAY":
                            chinaName = "节假日";
                            break;
                        default:
                            chinaName = "任意日期";
                    }
                    dayNames.append(chinaName);
                    usageTimes.append(chinaName);
                    dayNames.append("\t");
                    if (timeLimit.getTimes() != null && timeLimit.getTimes().size() > 0) {
                        usageTimes.append("(");
                        // Times are joined with no separator. For example,
                        // ["10:00-12:00","14:00-16:00"] gives "(10:00-12:0014:00-16:00)".
                        for (int i = 0; i < timeLimit.getTimes().size(); i++) {
                            usageTimes.append(timeLimit.getTimes().get(i));
                        }
                        usageTimes.append(")");
                    }
                }
            }
            // useTime is written only when time limits exist, so without them it keeps its layout
            // text.
            useTime.setText(dayNames.toString() + "可用");
        }
        StringBuffer details = new StringBuffer();
        // The details text starts with the per-use limit, then one label for each of the three
        // refund and appointment flags. The flags are tab-separated on a single line.
        details.append("单次可用" + couponCashBean.getUseLimit() + "张" + "\t");
        details.append(couponCashBean.isAnyTimeRefund() ? "\t随时退\t" : "\t不能随时退\t");
        details.append(couponCashBean.isAppointment() ? "\t需要预约\t" : "\t免预约\t");
        details.append(couponCashBean.isExpiredRefund() ? "\t过期自动退\t" : "\t过期不能退\t");
        // The validity range goes on its own line, built from the begin and end times.
        details.append("\n有效期：" + CommonUtils.formatDay(couponCashBean.getBeginTime()) + "至" + CommonUtils.formatDay(couponCashBean.getEndTime()));
        DayLimit dayLimit = couponCashBean.getDayLimit();
        // The day-limit flags are added only when a DayLimit is present. Each true flag appends
        // its label before "通用".
        if (dayLimit != null) {
            details.append("(" + (dayLimit.isDaily() ? "周内" : ""));
            details.append(dayLimit.isHoliday() ? "\t节日" : "");
            details.append(dayLimit.isWeekend() ? "\t假日" : "");
        }
        details.append("通用");
        // The usage-time line is appended only when time limits exist, the same condition that
        // filled usageTimes.
        if (timeLimits != null && timeLimits.size() > 0) {
            details.append("\n使用时间：" + usageTimes);
        }
        details.append("\n：" + couponCashBean.getDescription());
        description.setText(details.toString());
    }

    private void buyCoupon() {
        Data data = new Data();
        buyGoodImmediatelyPresenter = new BuyCouponPresenter(this, this);
        // The id and store checks run in order, and the first failure shows its toast and sends
        // nothing.
        if (TextUtils.isEmpty(couponCashBean.getId())) {
            ToastUtils.showToast(context, "商品ID不能为空");
            return;
        }
        if (couponCashBean.getStore() == null || TextUtils.isEmpty(couponCashBean.getStore().getId())) {
            ToastUtils.showToast(context, "店铺ID不能为空");
            return;
        }
        // A purchase is always one unit of type COUPON with action NORMAL, tied to the coupon's
        // store.
        data.setProductId(couponCashBean.getId());
        data.setNumber(1);
        data.setType("COUPON");
        data.setStoreId(couponCashBean.getStore().getId());
        data.setActionType("NORMAL");
        // The order reply comes back through one of the confirm-buy callbacks, which open
        // MallOrderPayActivity.
        buyCouponManagerPresenter.buyCoupon(uid, token, data);
    }


    private void initToolbar() {

        setSupportActionBar(topbar);
        // Safe to dereference because setSupportActionBar has just installed topbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        topbar.setNavigationIcon(R.mipmap.back);
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes this screen.
                finish();
            }
        });
    }

    @OnClick({R.id.collectImage, R.id.shareImage, R.id.buyButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collectImage:
                // A favorited coupon is un-favorited and an unfavorited one is favorited. The
                // stored collectStatus, not the icon, decides which.
                if (collectStatus) {
                    cancelCollect(currentProductID);
                } else {
                    collectProduct(currentProductID);
                }
                break;
            case R.id.buyButton:
                buyCoupon();
                break;
        }
    }


    @Override
    public void showError(String error) {


    }

    private void cancelCollect(String productID) {
        Data data = new Data();
        data.setProductId(productID);
        data.setType("COUPON");
        productCollectStatusManagerPresenter.updateCollectStatus(uid, token, data);
    }

    private void collectProduct(String productID) {
        Data data = new Data();
        data.setProductId(productID);
        data.setType("COUPON");
        productCollectStatusManagerPresenter.queryCollectStatus(uid, token, data);
    }

    @Override
    public void onBindSent(BindData body) {
        // A non-zero return code is a failure. The server message is shown and collectStatus is
        // left as it was.
        if (body.getReturncode() != 0) {
            ToastUtils.showToast(context, body.getMessage());
        } else {
            // On success the star is shown empty and collectStatus is cleared, so the next tap
            // collects again.
            collectImage.setImageResource(R.drawable.ic_star_border_black_24dp);
            collectStatus = false;
            ToastUtils.showToast(context, getString(R.string.cancel_collect));
        }

    }

    @Override
    public void onBindChecked(BindData body) {
        if (body.getReturncode() != 0) {
            ToastUtils.showToast(context, body.getMessage());
        } else {
            // On success the star is shown filled and collectStatus is set, so the next tap
            // cancels.
            collectImage.setImageResource(R.drawable.mall_top_bar_collect_select_icon);
            collectStatus = true;
            ToastUtils.showToast(context, getString(R.string.collect_success));

        }
    }

    @Override
    public void showConfirmBuyGoods(ConfirmBuyGoodsData bodyBean) {

    }

    @Override
    public void showConfirmBuyResult(ConfirmBuyGoodsData body) {
        // Only the first seller order is passed on, with the address, total amount and serial
        // number. An empty or null list does nothing.
        if (body.getReturncode() != 0) {
            ToastUtils.showToast(context, body.getMessage());
        } else {
            List<MallOrderListBean> sellerOrders = body.getBody().getList();
            if (sellerOrders != null && sellerOrders.size() > 0) {
                Intent intent = new Intent(context, MallOrderPayActivity.class);
                intent.putExtra("mallOrderListBean", sellerOrders.get(0));
                intent.putExtra("address", body.getBody().getAddress());
                intent.putExtra("totalAmount", body.getBody().getTotalAmount());
                intent.putExtra("serialNumber", body.getBody().getSerialNumber());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onConfirmBuyGoods(ConfirmBuyGoodsData body) {

        // Same handling as showConfirmBuyResult, so either callback opens the order payment
        // screen.
        if (body.getReturncode() != 0) {
            ToastUtils.showToast(context, body.getMessage());
        } else {
            List<MallOrderListBean> sellerOrders = body.getBody().getList();
            if (sellerOrders != null && sellerOrders.size() > 0) {
                Intent intent = new Intent(context, MallOrderPayActivity.class);
                intent.putExtra("mallOrderListBean", sellerOrders.get(0));
                intent.putExtra("address", body.getBody().getAddress());
                intent.putExtra("totalAmount", body.getBody().getTotalAmount());
                intent.putExtra("serialNumber", body.getBody().getSerialNumber());
                startActivity(intent);
            }
        }
    }

    @Override
    public void showCouponDetail(CouponDetailData body) {
        if (body.getReturncode() != 0) {
            ToastUtils.showToast(context, body.getMessage());
        } else {
            // The fetched bean replaces the intent's bean, so a later buyCoupon uses the fetched
            // store id.
            couponCashBean = body.getBody();
            showCouponCash(couponCashBean);
        }
    }

    @Override
    public void onPayBill(PayBillData body) {
        if (body.getReturncode() != 0) {
            ToastUtils.showToast(context, body.getMessage());
        } else {
            // Alipay is used when its order string is non-empty. Otherwise WeChat is used if its
            // parameters exist, and with neither nothing happens.
            payBill = body.getBody();
            if (payBill != null) {
                if (!TextUtils.isEmpty(payBill.getAli())) {
                    payWithAlipay(payBill.getAli());
                } else if (payBill.getWechat() != null) {
                    payWithWeChat(payBill.getWechat());
                }
            }
        }
    }

    private PayBill payBill;
    private BroadcastReceiver weChatPayReceiver;
    /**
     * Tag put on the Alipay result message. handleMessage does not check it.
     */
    public static final int SDK_PAY_FLAG = 1;

    private void payWithAlipay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // handed to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyDiscountCouponDetailActivity.this);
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // resultStatus 为9000代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                RequestFilter requestFilter = new RequestFilter();
                requestFilter.setSerialNumber(data.getSerialNumber());
                // The server confirms the payment by serial number, and its answer is handled in
                // onPayResult.
                confirmPayMoneyPresenter.getPayResult(uid, token, requestFilter);
            } else {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Local broadcasts with this action carry the WeChat outcome in the "pay_status" extra.
     */
    public static final String BROADCAST_ACTION_WECHAT_PAY_FINISH = "android.intent.action.WECHAT_PAY_BROADCAST";
    PayDialogFragment payDialog;

    /**
     * @param wechat 微信支付参数
     */
    private void payWithWeChat(WeChatPayBean wechat) {
        // The receiver is registered before the request is sent, so a fast result broadcast is not
        // missed. It replaces the one of an earlier attempt.
        if (weChatPayReceiver != null) {
            LocalBroadcastManager.getInstance(BuyDiscountCouponDetailActivity.this).unregisterReceiver(weChatPayReceiver);
        }
        weChatPayReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String status = intent.getStringExtra("pay_status");
                        // Only "OK" is acted on. Any other status is ignored without a message.
                        if ("OK".equals(status)) {
                            Toast.makeText(BuyDiscountCouponDetailActivity.this.context, "支付成功", Toast.LENGTH_SHORT).show();
                            RequestFilter requestFilter = new RequestFilter();
                            requestFilter.setSerialNumber(data.getSerialNumber());
                            // The serial number is logged before the server is queried, and the
                            // answer goes to onPayResult.
                            LogUtil.logError("===" + "queryPayResult" + "==" + requestFilter.getSerialNumber());
                            confirmPayMoneyPresenter.getPayResult(uid, token, requestFilter);
                        }
                    }
                };
        LocalBroadcastManager.getInstance(BuyDiscountCouponDetailActivity.this).
                registerReceiver(weChatPayReceiver, new IntentFilter(BROADCAST_ACTION_WECHAT_PAY_FINISH));
        // The instance is created without an app id, so registerApp must run before sendReq.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,
                null); //初始化一个WXAPI实例
        iwxapi.registerApp(wechat.getAppid()); //将应用的appId注册到微信

        PayReq req = new PayReq();
        //应用id
        req.appId = wechat.getAppid();
        //微信分配的商户号
        req.partnerId = wechat.getPartnerid();
        //预支付交易会话ID
        req.prepayId = wechat.getPrepayid();
        req.packageValue = wechat.getPackageX();
        //一个随机串
        req.nonceStr = wechat.getNoncestr();
        //时间戳
        req.timeStamp = wechat.getTimestamp();
        //签名
        req.sign = wechat.getSign();

        // sendReq only hands the request to WeChat. The outcome comes back through the broadcast
        // registered above.
        iwxapi.sendReq(req);
    }

    @Override
    public void onProductCollect(ProductCollectData body) {
        if (body.getReturncode() != 0) {
            ToastUtils.showToast(context, body.getMessage());
        } else {
            ProductCollectData.BodyBean bodyBean = body.getBody();
            if (bodyBean != null) {
                // The server's status drives both collectStatus and the icon, keeping the two in
                // step.
                collectStatus = bodyBean.isStatus();
                if (bodyBean.isStatus()) {
                    collectImage.setImageResource(R.drawable.mall_top_bar_collect_select_icon);
                } else {
                    collectImage.setImageResource(R.mipmap.mall_top_bar_collect_icon);
                }
            }
        }
    }

    @Override
    public void onPayResult(PayResultData body) {
        if (body.getReturncode() != 0) {
            ToastUtils.showToast(context, body.getMessage());
        } else {
            PayResultData.BodyBean bodyBean = body.getBody();

            // The result is used only when its payment model matches the one in data. PAYED opens
            // the success screen and closes this one. UNPAYED and PAYING only show a toast, and
            // other statuses do nothing.
            if (bodyBean != null && bodyBean.getPaymentModel().equals(data.getPaymentModel())) {
                if (bodyBean.getStatus().equals("UNPAYED")) {
                    ToastUtils.showToast(context, "订单状态为未支付成功请联系客服");

                } else if (bodyBean.getStatus().equals("PAYED")) {
                    startActivity(new Intent(context, BuyCouponSuccessActivity.class));
                    finish();
                } else if (bodyBean.getStatus().equals("PAYING")) {
                    ToastUtils.showToast(context, "订单状态为正在支付中,请稍后");

                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WeChat receiver is removed here so it does not outlive the activity. The field is
        // nulled to match.
        if (weChatPayReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(weChatPayReceiver);
            weChatPayReceiver = null;
        }
        super.onDestroy();
    }
}
