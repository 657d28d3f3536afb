/*
 * Runs the checkout screen for a mall order: it shows the goods, the delivery address and the
 * amounts, then takes payment through Alipay or WeChat. It starts in one of two ways. A "goodList"
 * extra sends a confirm-buy request whose reply fills the summary. A "mallOrderListBean" extra is
 * applied at once. Both paths then pick an address, either passed in or loaded with its default
 * chosen, and ask the server for freight. The shared Data object gathers the serial number,
 * address id, coupons and payment model for every request. Pressing pay sends the chosen model to
 * the server, starts the matching payment SDK, and queries the final order status once the SDK
 * reports success.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.crowd.callback.ConfirmBuyGoodsView;
import app.crowd.callback.FreightView;
import app.crowd.callback.MallAddressCallback;
import app.crowd.callback.PayCallback;
import app.presenter.CalculateFreightPresenter;
import app.presenter.MallAddressListPresenter;
import app.presenter.MallConfirmBuyPresenter;
import app.presenter.PayPresenter;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;
import com.belledor.xyboke.bean.PayResult;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallStoreOrderItemAdapter;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.CalculateFreightData;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.MallAddressData;
import com.belledor.xyboke.bean.MallBuyBean;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.bean.PayBill;
import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.PayResultData;
import com.belledor.xyboke.bean.WeChatPayBean;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.PayDialogFragment;
import com.belledor.xyboke.view.TopBarView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class MallOrderPayActivity extends BaseActivity implements TopBarView.TopBarClickListener,ConfirmBuyGoodsView,
        MallAddressCallback,FreightView, PayCallback {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.provinceCityText)
    public TextView provinceCityText;
    @BindView(R.id.districtText)
    public TextView districtText;
    @BindView(R.id.namePhoneText)
    public TextView namePhoneText;
    @BindView(R.id.addressLayout)
    public LinearLayout addressLayout;
    @BindView(R.id.productList)
    public RecyclerView productList;
    @BindView(R.id.discountLayout)
    public RelativeLayout discountLayout;
    @BindView(R.id.productAmount)
    public TextView productAmount;
    @BindView(R.id.productAmountValues)
    public TextView productAmountValues;
    @BindView(R.id.feeAmount)
    public TextView feeAmount;
    @BindView(R.id.feeAmountValues)
    public TextView feeAmountValues;
    @BindView(R.id.discountAmount)
    public TextView discountAmount;
    @BindView(R.id.discountAmountValues)
    public TextView discountAmountValues;
    @BindView(R.id.totalAmountValues)
    public TextView totalAmountValues;
    @BindView(R.id.payButton)
    public Button payButton;
    /**
     * Address passed in with an existing order. When it has an id it is shown directly, and the
     * address list is not loaded.
     */
    public Address address;
    public PayDialogFragment payDialog;
    /**
     * Total taken from the "totalAmount" extra. It stays 0 when absent, and applyOrderData then
     * uses the order's own total.
     */
    public double totalAmount;

    @BindView(R.id.defaultIcon)
    public ImageView defaultIcon;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    public static final int INTENT_COUPON_CODE=1003;
    public static final int INTENT_ADDRESS_CODE=1004;
    /**
     * The amounts that make up the displayed total: goods minus coupon plus freight. See
     * updateTotalAmount.
     */
    public double totalProduct,totalCoupon,totalFee;
    public List<MallBuyBean> goodList;
    public MallConfirmBuyPresenter mallConfirmBuyPresenter;
    public MallAddressListPresenter mallAddressListManagerPresenter;
    /**
     * Request body shared by the freight, pay-bill and result queries. Each step fills in its
     * part: serial number, address id, coupons or payment model.
     */
    public Data data=new Data();
    public MallOrderListBean mallOrderListBean;
    /**
     * 订单编号
     */
    public long serialNumber;
    public CalculateFreightPresenter calculateFreightPresenter;
    public PayPresenter confirmPayMoneyPresenter;
    public  PayBill payBill;
    /**
     * WeChat result listener, held in a field so that it can be swapped out and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver weChatPayReceiver;
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the default constructor on the main thread, so handleMessage runs there. That
     * lets the Alipay worker thread hand its result back for toasts and presenter calls.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                // The server is queried for the real order status. confirmPayMoneyPresenter is set
                // here because requestConfirmPay created it before payment began.
                RequestFilter filter=new RequestFilter();
                filter.setSerialNumber(data.getSerialNumber());
                confirmPayMoneyPresenter.getPayResult(uid,token,filter);

            } else {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Sets the address id in data as well as filling the three text views. requestFreight and the
     * pay request read that id later.
     */
    public final void showAddress(Address address) {
        provinceCityText.setText(address.getProvince()+address.getCity()+address.getDistrict());
        districtText.setText(address.getAddress());
        namePhoneText.setText(address.getName()+"\t"+address.getPhone());
        data.setAddressId(address.getId());
    }


    /**
     * The two entry modes can both run. goodList triggers a server confirmation that switches the
     * view when it returns, while mallOrderListBean is applied and shown immediately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_pay_layout);
        // Views must be bound before anything below touches them, including applyOrderData and the
        // topbar.
        ButterKnife.bind(this);
        goodList=getIntent().getParcelableArrayListExtra("goodList");
        if(goodList!=null&&goodList.size()>0){
            mallConfirmBuyPresenter=new MallConfirmBuyPresenter(this,this);
            mallConfirmBuyPresenter.confirmBuyGoods(uid,token,goodList);
        }
        String amount=getIntent().getStringExtra("totalAmount");
        if(!TextUtils.isEmpty(amount)){
            totalAmount=Double.parseDouble(amount);
        }
        // A missing extra gives 0, which applyOrderData treats as "use the order's serial number".
        serialNumber=getIntent().getLongExtra("serialNumber",0);
        mallOrderListBean=getIntent().getParcelableExtra("mallOrderListBean");
        if(mallOrderListBean!=null){
            // Must be read before applyOrderData, which decides from this field whether to load
            // the address list.
            address=getIntent().getParcelableExtra("address");
            applyOrderData(mallOrderListBean);
            // Shows the ViewSwitcher's second child, the same one showConfirmBuyGoods switches to.
            mViewSwitcher.setDisplayedChild(1);
        }
        topbar.setClickListener(this);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showConfirmBuyGoods(ConfirmBuyGoodsData goodsData) {
        // The view switches before the return code is checked, so a failed confirmation still
        // leaves the loading state, just with a toast.
        mViewSwitcher.setDisplayedChild(1);
        if(goodsData.getReturncode()!=0){
            ToastUtils.showToast(context,goodsData.getMessage());
        }else{
            ConfirmBuyGoodsData.Body body=goodsData.getBody();
            showGoodsSummary(body);
            updateTotalAmount();
            // Loading addresses is chained after the summary is filled, because onMallAddress ends
            // in requestFreight, and that needs the serial number set by showGoodsSummary.
            mallAddressListManagerPresenter=new MallAddressListPresenter(this,this);
            mallAddressListManagerPresenter.loadMallAddresses(uid,token);
        }
    }

    /**
     * 显示商品的合计金额
     * @param body
     */
    public final void showGoodsSummary(ConfirmBuyGoodsData.Body body) {
        // The server-issued serial number is stored for the rest of the flow. requestFreight
        // refuses to run while it is 0 or less.
        data.setSerialNumber(body.getSerialNumber());
        // The server sends the total as a string. Freight and discount are only displayed as zero
        // here, and totalCoupon and totalFee keep whatever values they already hold.
        totalProduct=Double.parseDouble(body.getTotalAmount());
        productAmountValues.setText("￥"+body.getTotalAmount());
        feeAmountValues.setText("￥"+"0.0");
        discountAmountValues.setText("-￥"+"0.0");
        List<MallOrderListBean> list=body.getList();
        if(list!=null&&list.size()>0){
            // Only the first order's products are listed, even if the body holds several.
            showProductList(list.get(0).getProducts());
        }
    }

    @OnClick({R.id.addressLayout, R.id.payButton})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens the address manager in selection mode. The picked address comes back through
            // onActivityResult under INTENT_ADDRESS_CODE.
            case R.id.addressLayout:
                intent=new Intent(context, MallAddressManagerActivity.class);
                intent.putExtra("selectAddress",true);
                startActivityForResult(intent,INTENT_ADDRESS_CODE);
                break;
            case R.id.discountLayout:
                intent=new Intent(context,MallSecKillActivity.class);
                startActivityForResult(intent,INTENT_COUPON_CODE);
                break;
            // Payment is not requested directly. The dialog first asks which payment model to use.
            case R.id.payButton:
                showPayDialog();
                break;
        }
    }

    /**
     *  订单应用收货地址/优惠券/运费
     * @param mallOrderListBean
     */
    public final void applyOrderData(MallOrderListBean mallOrderListBean) {
        // A serial number from the intent takes priority. For example, 0 (the missing-extra
        // default) falls back to the order's own serial number.
        if(serialNumber>0){
            data.setSerialNumber(serialNumber);
        }else{
            data.setSerialNumber(mallOrderListBean.getSerialNumber());
        }

        if(mallOrderListBean.getCoupons()!=null)
            data.setCoupons(mallOrderListBean.getCoupons().toArray(new String[mallOrderListBean.getCoupons().size()]));
        totalCoupon=mallOrderListBean.getDiscountAmount();
        totalFee=mallOrderListBean.getExpressAmount();
        // Example: a "totalAmount" extra of "59.9" gives 59.9 here. With no extra, totalAmount is
        // 0 and the order's total is used.
        totalProduct=totalAmount>0?totalAmount:mallOrderListBean.getTotalAmount();
        productAmountValues.setText("￥"+totalProduct);
        feeAmountValues.setText("￥"+totalFee);
        discountAmountValues.setText("-￥"+totalCoupon);
        // Shows the order's address line first. If showAddress runs below, it overwrites this
        // text.
        districtText.setText(mallOrderListBean.getAddress()==null?"":mallOrderListBean.getAddress().getAddress());
        showProductList(mallOrderListBean.getProducts());
        if(address!=null&&!TextUtils.isEmpty(address.getId())){
            showAddress(address);
        }else{
            mallAddressListManagerPresenter=new MallAddressListPresenter(this,this);
            mallAddressListManagerPresenter.loadMallAddresses(uid,token);
        }
        updateTotalAmount();
    }

    /**
     * 显示支付对话框
     */
    public final void showPayDialog() {
        // A fresh dialog is built on each click.
        payDialog=new PayDialogFragment();
        payDialog.setCallBack(new PayDialogFragment.PayTypeCallback() {
            @Override
            public void onPaySelected(String type) {
                // The chosen model is stored before the request, and onPayResult compares the
                // server's reply against it.
                data.setPaymentModel(type);
                requestConfirmPay();
            }
        });
        payDialog.show(getSupportFragmentManager(),"PayDialogFragment");
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    public final void updateTotalAmount() {
        // Example: goods 100.0, coupon 10.0, freight 8.0 give 98.0, displayed as "￥98.0".
        double amount=totalProduct-totalCoupon+totalFee;
        CommonUtils.setSmallText(totalAmountValues,"￥"+String.valueOf(amount));
    }

    /**
     *  显示商品列表
     * @param goodsBeans
     */
    public final void showProductList(List<MallGoodsBean> goodsBeans) {
        // A null list returns early and leaves any list already shown.
        if(goodsBeans==null){
            return;
        }
        // A new adapter is built on each call, so the list is replaced, not appended to.
        BaseQuickAdapter<MallGoodsBean, BaseViewHolder> adapter=new MallStoreOrderItemAdapter();
        adapter.addData(goodsBeans);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        productList.setLayoutManager(manager);
        productList.setAdapter(adapter);
    }

    @Override
    public void onMallAddress(MallAddressData addressData) {
       if(addressData.getReturncode()!=0){
           ToastUtils.showToast(this,addressData.getMessage());
       }else{
           List<Address> addressList=addressData.getBody().getList();
           if(addressList!=null&&addressList.size()>0){
               for (int i=0;i<addressList.size();i++){
                   if(addressList.get(i).getType().equals("DEFAULT")){
                       provinceCityText.setText(addressList.get(i).getProvince()+addressList.get(i).getCity()+addressList.get(i).getDistrict());
                       districtText.setText(addressList.get(i).getAddress());
                       namePhoneText.setText(addressList.get(i).getName()+"\t"+addressList.get(i).getPhone());
                       data.setAddressId(addressList.get(i).getId());
                       requestFreight();
                       break;
                   }
               }
               // This check reads data's address id rather than a found flag. If an id was already
               // set before this reply, for example by showAddress, the fallback is skipped.
               // Example: types [HOME, DEFAULT] pick index 1; types [HOME, WORK] pick index 0.
               if(TextUtils.isEmpty(data.getAddressId())){
                   provinceCityText.setText(addressList.get(0).getProvince()+addressList.get(0).getCity()+addressList.get(0).getDistrict());
                   districtText.setText(addressList.get(0).getAddress());
                   namePhoneText.setText(addressList.get(0).getName()+"\t"+addressList.get(0).getPhone());
                   data.setAddressId(addressList.get(0).getId());
                   requestFreight();
               }
           }
       }
    }

    /**
     * 请求购买商品的运费
     */
    public final void requestFreight() {
        // && binds tighter than ||. An address id is required for a new purchase (non-empty
        // goodList) or for an order that has no address of its own. An existing order that already
        // carries an address may go ahead without one.
        if(goodList!=null&&goodList.size()>0||mallOrderListBean!=null&&mallOrderListBean.getAddress()==null){
            if(TextUtils.isEmpty(data.getAddressId())){
                ToastUtils.showToast(context,"地址ID不能为空");
                return;
            }
        }
        if(data.getSerialNumber()<=0){
            ToastUtils.showToast(context,"订单编号不能为空");
            return;
        }
        // The result comes back in showFreight.
        calculateFreightPresenter=new CalculateFreightPresenter(this,this);
        calculateFreightPresenter.calculateFreight(uid,token,data);
    }

    /**
     * 确认支付
     */
    public final void requestConfirmPay() {
        // The presenter is kept in a field because both payment paths later call getPayResult on
        // it. The bill comes back in onPayBill.
        confirmPayMoneyPresenter=new PayPresenter(this,this);
        confirmPayMoneyPresenter.payBill(uid,token,data);
    }

    @Override
    public void showFreight(CalculateFreightData freightData) {
        if(freightData.getReturncode()!=0){
            ToastUtils.showToast(context,freightData.getMessage());
        }else{
            // Server freight replaces the current fee, and the total is then recomputed with it.
            totalFee=freightData.getBody().getFreightAmount();
            feeAmountValues.setText("￥"+totalFee);
            updateTotalAmount();
        }
    }

    @Override
    public void onPayBill(PayBillData billData) {
        if(billData.getReturncode()!=0){
            ToastUtils.showToast(context,billData.getMessage());
        }else{
            payBill=billData.getBody();
            if(payBill!=null){
               // Alipay wins when the server returns a non-empty ali string. Otherwise WeChat is
               // used when present. If neither is returned, nothing happens.
               if(!TextUtils.isEmpty(payBill.getAli())){
                   payWithAlipay(payBill.getAli());
               }else if(payBill.getWechat()!=null){
                   payWithWeChat(payBill.getWechat());
               }
            }
        }
    }

    /**
     * 微信支付
     * @param wechat
     */
    public final void payWithWeChat(WeChatPayBean wechat) {

        // A new receiver replaces the previous one on every WeChat payment. Only a "pay_status"
        // of "OK" queries the server; any other status is ignored.
        if(weChatPayReceiver!=null){
            LocalBroadcastManager.getInstance(MallOrderPayActivity.this).unregisterReceiver(weChatPayReceiver);
        }
        weChatPayReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message= intent.getStringExtra("pay_status");
                if("OK".equals(message)){
                    Toast.makeText(MallOrderPayActivity.this.context, "支付成功", Toast.LENGTH_SHORT).show();
                    RequestFilter filter=new RequestFilter();
                    filter.setSerialNumber(data.getSerialNumber());
                    LogUtil.logError("===queryPayResult=="+filter.getSerialNumber());
                    confirmPayMoneyPresenter.getPayResult(uid,token,filter);
                }
            }
        };
        // Registered only with LocalBroadcastManager, so it hears only in-app broadcasts with this
        // action.
        LocalBroadcastManager.getInstance(MallOrderPayActivity.this).registerReceiver(weChatPayReceiver, new IntentFilter("android.intent.action.WECHAT_PAY_BROADCAST"));

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null); //初始化微信api
        iwxapi.registerApp(wechat.getAppid()); //注册appid
        PayReq payReq = new PayReq();  //初始化一个PayReq
        payReq.appId = wechat.getAppid();
        payReq.partnerId = wechat.getPartnerid();
        payReq.prepayId = wechat.getPrepayid();
        payReq.packageValue = wechat.getPackageX();
        payReq.nonceStr = wechat.getNoncestr();
        payReq.timeStamp = wechat.getTimestamp();
        payReq.sign = wechat.getSign();
        // This only starts the WeChat app. The outcome arrives later through the receiver above.
        iwxapi.sendReq(payReq);//发送调起微信的请求
    }


    /**
     * 支付宝支付
     * @param orderInfo
     */
    public final void payWithAlipay(final String orderInfo) {
        // payV2 blocks while the Alipay screen is open, so it runs on a new thread and posts its
        // result to mHandler for handling on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MallOrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onPayResult(PayResultData payResultData) {
        if(payResultData.getReturncode()!=0){
            ToastUtils.showToast(context,payResultData.getMessage());
        }else{
            com.belledor.xyboke.bean.PayResultData.BodyBean payResultBean=payResultData.getBody();
            if (payResultBean!=null){
                if(payResultBean.getPaymentModel().equals(data.getPaymentModel())){
                    if(payResultBean.getStatus().equals("UNPAYED")){
                        ToastUtils.showToast(context,"订单状态为未支付成功请联系客服");
                    }else if(payResultBean.getStatus().equals("PAYED")){
                        finish();
                    }else if(payResultBean.getStatus().equals("PAYING")){
                        ToastUtils.showToast(context,"订单状态为正在支付中,请稍后");
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case INTENT_COUPON_CODE:
                    List<String> coupons=data.getStringArrayListExtra("coupons");
                    String[] couponId=coupons.toArray(new String[coupons.size()]);
                    // The selected coupons are stored for later requests. The displayed amounts
                    // are not recomputed here.
                    this.data.setCoupons(couponId);
                    break;
                case INTENT_ADDRESS_CODE:
                    Address address= data.getParcelableExtra("addressBean");
                    showAddress(address);
                    // Freight is requested again because the fee may depend on the newly chosen
                    // address.
                    requestFreight();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered here so that the WeChat receiver, which holds this activity, does not
        // outlive it.
        if(weChatPayReceiver!=null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(weChatPayReceiver);
            weChatPayReceiver=null;
        }
        super.onDestroy();
    }
}
