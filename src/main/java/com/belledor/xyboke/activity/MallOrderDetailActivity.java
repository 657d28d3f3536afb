/*
 * Shows one mall order's details and its progress, loading the order through
 * MallOrderDetailPresenter using the orderID and type extras of the launching Intent. onCreate
 * binds the views, sets the income label and logistics visibility by type, and starts the fetch.
 * The MallOrderDetailView callbacks store the returned order and call
 * showOrderDetail(MallOrderDetail), which fills logistics, consignee, products, amounts, progress
 * steps and action buttons in that order. For type 1 an OrderLogisticsPresenter is also created;
 * showLogisticsInfo sends its query and showLogistics handles the answer. For type 2 the submit
 * button's label and its click action are both chosen from the statusType extra, not from the
 * fetched order.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.MallOrderDetailPresenter;
import app.presenter.OrderLogisticsPresenter;
import app.crowd.callback.LogisticsView;
import app.crowd.callback.MallOrderDetailView;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallOrderDetailProductItemAdapter;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.ExpressBean;
import com.belledor.xyboke.bean.LogisticsInformationData;
import com.belledor.xyboke.bean.LogisticsTrackBean;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallOrderDetail;
import com.belledor.xyboke.bean.MallOrderDetailData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * Serves as the top bar's click listener and as the view for both presenters, passing itself to
 * each presenter it creates in onCreate.
 */
public class MallOrderDetailActivity extends BaseActivity implements TopBarView.TopBarClickListener,
        MallOrderDetailView, LogisticsView {

    /**
     * The bound fields below are public and filled by ButterKnife.bind in onCreate; they are null
     * before that call and after the binding is released.
     */
    @BindView(R.id.topbar)
    public TopBarView topbar;


    /**
     * Connector between the first two progress points; showOrderStatus colours it once the order
     * is paid, shipped or finished.
     */
    @BindView(R.id.stepLine1)
    public View stepLine1;


    @BindView(R.id.logisticsName)
    public TextView logisticsName;

    @BindView(R.id.logisticsStatus)
    public TextView logisticsStatus;

    @BindView(R.id.logisticsDate)
    public TextView logisticsDate;
    /**
     * Hidden for type 2 in onCreate; for type 1 it stays visible and a click opens the logistics
     * detail screen.
     */
    @BindView(R.id.logisticsLayout)
    public RelativeLayout logisticsLayout;
    //收货人角标
    @BindView(R.id.consigneeName)
    public TextView consigneeName;
    @BindView(R.id.consigneeAddress)
    public TextView consigneeAddress;
    @BindView(R.id.consigneeLayout)
    public RelativeLayout consigneeLayout;

    /**
     * Given a new layout manager and adapter on every showProducts call.
     */
    @BindView(R.id.productRecycler)
    public RecyclerView productRecycler;

    @BindView(R.id.productAmount)
    public TextView productAmount;
    @BindView(R.id.productAmountValues)
    public TextView productAmountValues;


    @BindView(R.id.productFee)
    public TextView productFee;
    @BindView(R.id.productFeeValues)
    public TextView productFeeValues;
    @BindView(R.id.productDiscount)
    public TextView productDiscount;
    @BindView(R.id.productDiscountValues)
    public TextView productDiscountValues;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.productIncome)
    public TextView productIncome;
    @BindView(R.id.productIncomeValues)
    public TextView productIncomeValues;
    @BindView(R.id.orderNo)
    public TextView orderNo;
    @BindView(R.id.orderType)
    public TextView orderType;
    @BindView(R.id.payType)
    public TextView payType;
    @BindView(R.id.createOrderID)
    public TextView createOrderID;
    @BindView(R.id.createOrderTime)
    public TextView createOrderTime;
    @BindView(R.id.payTime)
    public TextView payTime;
    @BindView(R.id.sendTime)
    public TextView sendTime;
    @BindView(R.id.completeTime)
    public TextView completeTime;

    @BindView(R.id.submitBtn)
    public Button submitBtn;
    //订单进度条对应的点：
    @BindView(R.id.submitOrder)
    public CheckBox submitOrder;
    @BindView(R.id.payCheck)
    public CheckBox payCheck;
    @BindView(R.id.sendBtn)
    public CheckBox sendBtn;
    @BindView(R.id.confirmBtn)
    public CheckBox confirmBtn;


    @BindView(R.id.stepLine2)
    public View stepLine2;
    @BindView(R.id.stepLine3)
    public View stepLine3;


    @BindView(R.id.refundBtn)
    public Button refundBtn;
    @BindView(R.id.lengthenBtn)
    public Button lengthenBtn;
    @BindView(R.id.logisticsBtn)
    public Button logisticsBtn;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;

    /**
     * Built once in onCreate with the order id and reused for the detail fetch.
     */
    public RequestFilter filter = new RequestFilter();
    //订单详情
    public MallOrderDetail mallOrderDetail;
    public MallOrderDetailPresenter mallOrderDetailManagerPresenter;
    //获取物流信息
    public OrderLogisticsPresenter orderLogisticsInformationPresenter;

    //查询详情时所需要的订单ID
    public String orderID;

    /**
     * Mode read from the type extra, 0 when absent; only 1 and 2 start a fetch in onCreate, and
     * only 1 creates the logistics presenter.
     */
    public int type;
    //部分按钮状态根据statusType判断
    public String statusType;
    public String orderStatus;




    //收货地址
    public final void showConsignee(Address address){
        // A null address leaves both consignee lines as the layout has them; otherwise name and
        // phone, then province, city, district and street, are joined with tabs.
        if(address!=null){
            consigneeName.setText("收货人："+address.getName()+"\t"+address.getPhone());
            consigneeAddress.setText("收货地址："+ address.getProvince()+"\t"+address.getCity()+"\t"+address.getDistrict()+"\t"+address.getAddress());
        }
    }



    /**
     * LogisticsView answer to the query sent from showLogisticsInfo. The screen changes only for a
     * return code of 0 with a body and a non-empty track list, and then only the first track is
     * shown, with its date and time joined by a space.
     */
    @Override
    public void showLogistics(LogisticsInformationData logisticsInformationData){

        if(logisticsInformationData.getReturncode() ==0){
            LogisticsInformationData.BodyBean bodyBean = logisticsInformationData.getBody();
            if(bodyBean!=null){
                List<LogisticsTrackBean> tracks = bodyBean.getLogistics().getTracks();
                if (tracks != null && !tracks.isEmpty()){
                    logisticsStatus.setText(tracks.get(0).getContext());
                    logisticsDate.setText(tracks.get(0).getDate()+" "+tracks.get(0).getTime());
                }
            }
        }
    }
    /**
     * Fills the screen from a loaded order. Products and amounts are skipped when the product list
     * is null. updateActionButtons runs last and reads only type and statusType, so the buttons
     * come out the same whatever this order contains.
     */
    public final void showOrderDetail(MallOrderDetail orderDetail) {

        //物流名称
        showLogisticsInfo(orderDetail);

        //收货人信息
        showConsignee(orderDetail.getAddress());
        //产品列表
        List<MallGoodsBean> mallGoodsBeans = orderDetail.getProducts();

        if (mallGoodsBeans!=null){
            showProducts(orderDetail, mallGoodsBeans);
        }
        //订单编号
        showOrderStatus(orderDetail);

        updateActionButtons();


    }

    /**
     * 商品列表等信息展示
     * @param orderDetail
     * @param mallGoodsBeans
     */
    public final void showProducts(MallOrderDetail orderDetail, List<MallGoodsBean> mallGoodsBeans) {
        // A fresh layout manager and adapter on each call means a refresh through showOrderUpdate
        // replaces the list instead of adding to it.
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productRecycler.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<MallGoodsBean, BaseViewHolder> adapter = new MallOrderDetailProductItemAdapter();
        productRecycler.setAdapter(adapter);
        adapter.setNewData(mallGoodsBeans);


        // Amounts are shown as returned with a yuan sign in front; the discount gets a leading
        // minus, so a discount of 5 shows as -￥5.
        productAmountValues.setText("￥"+orderDetail.getTotalAmount());
        productFeeValues.setText("￥"+orderDetail.getExpressAmount());

        productDiscountValues.setText("-￥"+orderDetail.getDiscountAmount());
        productIncomeValues.setText("￥"+orderDetail.getPaymentAmount());
    }

    /**
     * Callback for the initial fetch: a non-zero return code shows the server message as a toast
     * and keeps the current screen; success with a null body changes nothing.
     */
    @Override
    public void showOrderDetail(MallOrderDetailData mallOrderDetailData) {
        if(mallOrderDetailData.getReturncode() !=0){
            ToastUtils.showToast(context,mallOrderDetailData.getMessage());
        }else {
            if(mallOrderDetailData.getBody()!=null){
                // Stored before rendering so handleShipmentActions can read the order id later.
                mallOrderDetail = mallOrderDetailData.getBody();
                showOrderDetail(mallOrderDetail);
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    /**
     * 有物流的情况下，展示物流信息
     */
    public final void showLogisticsInfo(MallOrderDetail orderDetail) {

        // An express code of null means nothing has shipped; otherwise the carrier name and
        // tracking number are shown, tab separated, and the logistics query is sent.
        ExpressBean expressBean = orderDetail.getExpress();
        if (expressBean.getCode()!=null){
            String name = expressBean.getName();
            logisticsName.setText(name+"\t"+expressBean.getNumber());
            // Local filter separate from the field, carrying the same orderID.
            RequestFilter filter = new RequestFilter();
            //物流信息请求id，与订单id一致
            filter.setId(orderID);
            // 物流查询只在 type==1 时创建
            if (orderLogisticsInformationPresenter != null) {
                orderLogisticsInformationPresenter.queryLogistics(BaseActivity.uid,BaseActivity.token,filter);
            }
        }else {
            //无物流时，展示：
            logisticsName.setText(getString(R.string.no_logistics));
            // Without a shipment the status and date lines are hidden and only the no-logistics
            // text remains.
            logisticsStatus.setVisibility(View.GONE);
            logisticsDate.setVisibility(View.GONE);
        }
    }

    /**
     * Update callback with the same handling as the initial fetch: a toast on a non-zero code,
     * otherwise store the body and re-render.
     */
    @Override
    public void showOrderUpdate(MallOrderDetailData mallOrderDetailData) {
        if(mallOrderDetailData.getReturncode() !=0){
            ToastUtils.showToast(context,mallOrderDetailData.getMessage());
        }else {
            if(mallOrderDetailData.getBody()!=null){
                mallOrderDetail = mallOrderDetailData.getBody();
                showOrderDetail(mallOrderDetailData.getBody());
            }
        }
    }

    /**
     * 展示订单相关信息，以及订单流程中的进度节点
     * @param orderDetail
     */
    public final void showOrderStatus(MallOrderDetail orderDetail) {
        //orderNo,orderType,payType

        orderNo.setVisibility(View.VISIBLE);
        // The status label that follows takes the first match: unpaid, then no express code, then
        // SHIPPED, then RECEIVED; if none match, tvOrderStatus keeps its earlier text.
        orderNo.setText("订单编号:"+orderDetail.getSerialNumber());
        orderType.setText("订单类型:"+orderDetail.getActionType());

        //创建订单
        submitOrder.setChecked(true);
        //根据订单状态，推出订单"处于哪个状态"
        if(orderDetail.getPaymentStatus().equals("UNPAYED")){
            //待支付
            tvOrderStatus.setText("待支付");
        }else if(orderDetail.getExpress().getCode()==null){
            //无物流：待发货
            tvOrderStatus.setText("待发货");
        }else if(orderDetail.getShippingStatus().equals("SHIPPED")){
            //已发货
            tvOrderStatus.setText("已发货");
        }else if(orderDetail.getShippingStatus().equals("RECEIVED")){
            //已收货：待评价
            tvOrderStatus.setText("待评价");
        }

        // The progress bar marks only the current step, because each later stage unchecks and
        // disables the earlier boxes and checks its own. Example: a PAYED order shipped with a
        // shipping time. submitOrder is checked, then unchecked and disabled here, and payCheck is
        // checked. The SHIPPED block then unchecks and disables payCheck and checks sendBtn, and
        // stepLine1 and stepLine2 are coloured, so only sendBtn stays checked.
        if(orderDetail.getPaymentStatus().equals("PAYED")){
            payType.setVisibility(View.VISIBLE);
            payType.setText("支付方式:"+orderDetail.getPaymentModelName());
            submitOrder.setChecked(false);
            submitOrder.setEnabled(false);
            stepLine1.setBackgroundColor(getResources().getColor(R.color.color4FA6FD));
            payCheck.setChecked(true);
        }
        if(!TextUtils.isEmpty(orderDetail.getUserId())){
            createOrderID.setVisibility(View.VISIBLE);
            createOrderID.setText("下单账号:"+orderDetail.getUserId());
            createOrderID.setVisibility(View.GONE);
        }
        // A time of zero or less counts as unset and leaves that row as the layout has it; a
        // positive value is formatted by CommonUtils.formatDateTime.
        if(orderDetail.getCreateTime()>0){
            createOrderTime.setVisibility(View.VISIBLE);
            createOrderTime.setText("下单时间:"+ CommonUtils.formatDateTime(orderDetail.getCreateTime()));

        }
        if(orderDetail.getPaymentTime()>0){
            payTime.setVisibility(View.VISIBLE);
            payTime.setText("支付时间:"+CommonUtils.formatDateTime(orderDetail.getPaymentTime()));
        }
        // A shipping time colours the first two step lines whatever the payment status.
        if(orderDetail.getShippingTime()>0){
            sendTime.setVisibility(View.VISIBLE);
            sendTime.setText("发货时间:"+CommonUtils.formatDateTime(orderDetail.getShippingTime()));
            stepLine1.setBackgroundColor(getResources().getColor(R.color.color4FA6FD));
            stepLine2.setBackgroundColor(getResources().getColor(R.color.color4FA6FD));
        }
        // Once shipped, logisticsLayout is shown for type 1 and hidden for every other type.
        if(orderDetail.getShippingStatus().equals("SHIPPED")){
            //出货之后，不可修改订单的支付
            submitOrder.setChecked(false);
            submitOrder.setEnabled(false);
            payCheck.setChecked(false);
            payCheck.setEnabled(false);

            sendBtn.setChecked(true);

            if(type==1){
                logisticsLayout.setVisibility(View.VISIBLE);
            }else {
                logisticsLayout.setVisibility(View.GONE);
            }
        }
        // A finish time colours all three step lines.
        if(orderDetail.getFinishTime()>0){
            completeTime.setVisibility(View.VISIBLE);
            completeTime.setText("完成时间:"+CommonUtils.formatDateTime(orderDetail.getFinishTime()));
            stepLine1.setBackgroundColor(getResources().getColor(R.color.color4FA6FD));
            stepLine2.setBackgroundColor(getResources().getColor(R.color.color4FA6FD));
            stepLine3.setBackgroundColor(getResources().getColor(R.color.color4FA6FD));
        }
        // After receipt only confirmBtn stays checked; for type 1 the logistics row is made
        // visible if it was hidden.
        if(orderDetail.getShippingStatus().equals("RECEIVED")){
            //确认收货之后，仅可查看物流信息
            submitOrder.setChecked(false);
            submitOrder.setEnabled(false);
            payCheck.setChecked(false);
            payCheck.setEnabled(false);
            sendBtn.setChecked(false);
            sendBtn.setEnabled(false);
            confirmBtn.setChecked(true);
            if(type==1){
                if(logisticsLayout.getVisibility()==View.GONE){
                    logisticsLayout.setVisibility(View.VISIBLE);
                }
            }else {
                logisticsLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onBackClicked() {
        // Back in the top bar closes this screen.
        finish();
    }

    @Override
    public void onRightClicked() {

    }

    /**
     * Receives the binder's debounced clicks; submitBtn and logisticsLayout are the ids handled by
     * the switch below.
     */
    @OnClick({R.id.logisticsLayout, R.id.submitBtn, R.id.logisticsBtn, R.id.lengthenBtn, R.id.refundBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                handleSubmitAction();
                break;
            case R.id.logisticsLayout:
                //进入到物流查询详情
                Intent intent = new Intent(context, MallLogisticsInformationActivity.class);
                // The detail screen gets the orderID extra this activity was started with, not the
                // loaded order's id.
                intent.putExtra("orderID",orderID);
                startActivity(intent);
                break;

        }
    }
    /**
     * Mirrors updateActionButtons: for type 2 the same statusType that set submitBtn's label picks
     * the click action, so the two switches must change together. For type 1 a click does nothing.
     */
    public final void handleSubmitAction() {
        if (type == 1) {
            // 未定义操作
        } else if (type == 2) {
            switch (statusType) {
                case "UNSHIPPED":
                    handleShipmentActions();
                    break;
                case "SHIPPED":
                case "UNPAYED":
                    handleCopyOrderActions();
                    break;
                case "REFUND":
                    handleRefundActions();
                    break;
            }
        }
    }

    /**
     * Opens MallAddExpressActivity with orderType SEND and the loaded order's id, or an empty
     * string if the detail has not arrived yet.
     */
    private void handleShipmentActions() {
        Intent intent = new Intent(context, MallAddExpressActivity.class);
        MallOrderDetail mallOrderDetail = this.mallOrderDetail != null ? this.mallOrderDetail : null;
        intent.putExtra("orderID", mallOrderDetail != null ? mallOrderDetail.getId() : "");
        intent.putExtra("orderType", "SEND");
        startActivity(intent);
    }

    /**
     * Copies the orderID extra, not the serial number shown on screen.
     */
    private void handleCopyOrderActions() {
        CommonUtils.copyToClipboard(context, orderID);
    }

    /**
     * Reapplies the REFUND button layout also set by updateActionButtons; it sends no request.
     */
    private void handleRefundActions() {
        refundBtn.setVisibility(View.INVISIBLE);
        lengthenBtn.setVisibility(View.INVISIBLE);
        logisticsBtn.setVisibility(View.GONE);
        submitBtn.setText("去发货");
        submitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids exist, and the binding must
        // come before topbar and the type-specific views are touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);

        // getStringExtra gives null when the extra is missing; the value goes unchanged into the
        // filter, the logistics query, the logistics screen and the clipboard copy.
        orderID = getIntent().getStringExtra("orderID");
        type = getIntent().getIntExtra("type",0);
        //直接使用此id进行查询
        filter.setId(orderID);
        mallOrderDetailManagerPresenter = new MallOrderDetailPresenter(this,this);

        // Type 1 labels the total as the order amount (订单金额), keeps logistics visible and calls
        // fetchOrderDetailAlt. Type 2 labels it as this order's income (本单收入), hides logistics,
        // reads statusType and calls fetchOrderDetail. Any other type fetches nothing.
        switch (type) {
            case 1:
                productIncome.setText("订单金额");
                logisticsLayout.setVisibility(View.VISIBLE);
                // Created before the fetch so it exists when showLogisticsInfo runs for the loaded
                // order.
                orderLogisticsInformationPresenter = new OrderLogisticsPresenter(context, this);
                mallOrderDetailManagerPresenter.fetchOrderDetailAlt(uid, token, filter);
                break;
            case 2:
                productIncome.setText("本单收入");
                logisticsLayout.setVisibility(View.GONE);
                statusType = getIntent().getStringExtra("statusType");
                mallOrderDetailManagerPresenter.fetchOrderDetail(uid, token, filter);
                break;
        }

    }

    /**
     * For type 2, refund and lengthen become INVISIBLE, keeping their space, and logistics becomes
     * GONE. UNSHIPPED and REFUND label submitBtn 去发货 (go ship), while SHIPPED and UNPAYED label it
     * 复制订单 (copy order). Type 1 leaves the buttons as the layout defines them.
     */
    public final void updateActionButtons() {
        if (type == 1) {
            // 未定义操作
        } else if (type == 2) {
            switch (statusType) {
                case "UNSHIPPED":
                    refundBtn.setVisibility(View.INVISIBLE);
                    lengthenBtn.setVisibility(View.INVISIBLE);
                    logisticsBtn.setVisibility(View.GONE);
                    submitBtn.setText("去发货");
                    submitBtn.setVisibility(View.VISIBLE);
                    break;
                case "SHIPPED":
                case "UNPAYED":
                    refundBtn.setVisibility(View.INVISIBLE);
                    lengthenBtn.setVisibility(View.INVISIBLE);
                    logisticsBtn.setVisibility(View.GONE);
                    submitBtn.setText("复制订单");
                    submitBtn.setVisibility(View.VISIBLE);
                    break;
                case "REFUND":
                    refundBtn.setVisibility(View.INVISIBLE);
                    lengthenBtn.setVisibility(View.INVISIBLE);
                    logisticsBtn.setVisibility(View.GONE);
                    submitBtn.setText("去发货");
                    submitBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

}
