/*
 * Binds a user's order to a row that shows the store name and logo, the total amount, an
 * item-count string and a nested product list. Any tap on a product calls the host's
 * OrderClickListener with the whole order. When orderType is 2, the statusType tab together with
 * the order's payment, shipping, logistics and receive statuses decide whether the two action
 * buttons are shown and which labels they carry. Both buttons report their taps through the
 * item-child click callback.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.view.MallUserOrderViewHolder;

public class MallUserOrderItemAdapter extends BaseQuickAdapter<MallOrderListBean, MallUserOrderViewHolder> {
    public interface OrderClickListener {
        void onOrderClick(MallOrderListBean orderBean);
    }

    /**
     * Called without a null check from the product-tap callback, so it must be set before rows are
     * tapped.
     */
    public OrderClickListener childClickListener;
    /**
     * Only the value 2 turns on the button logic in convert; it is also passed on to the nested
     * product list.
     */
    public int orderType;
    /**
     * The tab's status filter. It is compared with equals when orderType is 2, so it must not be
     * null then.
     */
    public String statusType;

    public MallUserOrderItemAdapter(int orderType, String statusType) {
        super(R.layout.item_mall_user_order_layout);
        this.orderType = orderType;
        this.statusType = statusType;
    }

    public void setChildClickListener(OrderClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public void convert(final MallUserOrderViewHolder helper, MallOrderListBean item) {
        // The store is dereferenced without a check, so every order must carry one; the header
        // checkbox is always hidden on this screen.
        helper.setText(R.id.storeName, item.getStore().getName())
                .setText(R.id.totalValues, String.valueOf(item.getTotalAmount()))
                .setGone(R.id.headCheckBox, false)
                .addOnClickListener(R.id.checkLogisticsBtn)
                .addOnClickListener(R.id.affirm_receive_button);

        ImageView storeLogo = helper.getView(R.id.storeLogo);
        ImageLoader2.displayStoreImage(mContext, item.getStore().getLogoUrl(), storeLogo);

        TextView totalString = helper.getView(R.id.totalString);
        totalString.setText(String.format(mContext.getString(R.string.totalString), String.valueOf(item.getNumber())));
        helper.setProductList(R.id.productRecycler, item.getProducts(), mContext, orderType);
        // A tap on any product in the nested list opens the whole order, and the product position
        // is ignored.
        helper.setClick(new MallUserOrderViewHolder.ChildClickListener() {
            @Override
            public void onChildClick(int position) {
                childClickListener.onOrderClick(item);
            }
        });
        if (orderType == 2) {
            // The left button is shown unless both the tab and the order say "UNPAYED"; a null
            // payment status counts as not unpaid.
            if (!statusType.equals("UNPAYED")
                    && (item.getPaymentStatus() == null || !item.getPaymentStatus().equals("UNPAYED"))) {
                helper.setGone(R.id.checkLogisticsBtn, true);
            } else {
                helper.setGone(R.id.checkLogisticsBtn, false);
            }

            // The right button is hidden only when neither the tab nor the order is "UNSHIPPED",
            // and the order is not both "PAYED" and "PREPARING". For example, a "SHIPPED" tab with
            // a SHIPPED shipping status and a PAYED payment status keeps it visible.
            if (!statusType.equals("UNSHIPPED")
                    && (item.getShippingStatus() == null || !item.getShippingStatus().equals("UNSHIPPED"))
                    && (item.getPaymentStatus() == null || !item.getPaymentStatus().equals("PAYED")
                    || item.getShippingStatus() == null || !item.getShippingStatus().equals("PREPARING"))) {
                helper.setGone(R.id.affirm_receive_button, true);
            } else {
                helper.setGone(R.id.affirm_receive_button, false);
            }

            // Setting the layout to false hides both buttons on the service tab, after the
            // visibility checks above.
            if (statusType.equals("SERVICE")) {
                helper.setGone(R.id.buttonLayout, false);
            }

            // Default labels are set first, and the first matching branch below overrides them. In
            // the SHIPPED example, no earlier branch matches, so the right button stays "确认收货".
            helper.setText(R.id.checkLogisticsBtn, "查看物流");
            helper.setText(R.id.affirm_receive_button, "确认收货");
            // Received or signed orders come first, so their labels win even if a shipping or
            // payment status would match a later branch.
            if (statusType.equals("RECEIVED")
                    || item.getLogisticsStatus() != null && item.getLogisticsStatus().equals("SIGNED")
                    || item.getReceiveStatus() != null && item.getReceiveStatus().equals("RECEIVED")) {
                helper.setText(R.id.checkLogisticsBtn, "申请售后");
                helper.setText(R.id.affirm_receive_button, "去评价");
            } else if (statusType.equals("UNSHIPPED")
                    || item.getShippingStatus() != null && item.getShippingStatus().equals("UNSHIPPED")) {
                helper.setText(R.id.checkLogisticsBtn, "申请退款");
            } else if (statusType.equals("PAYED") && item.getShippingStatus() != null
                    && item.getShippingStatus().equals("PREPARING")) {
                helper.setText(R.id.checkLogisticsBtn, "申请售后");
            } else if (statusType.equals("UNPAYED")
                    || item.getPaymentStatus() != null && item.getPaymentStatus().equals("UNPAYED")) {
                helper.setText(R.id.affirm_receive_button, "去付款");
            } else if (statusType.equals("SHIPPED")
                    || item.getShippingStatus() != null && item.getShippingStatus().equals("SHIPPED")) {
                helper.setText(R.id.affirm_receive_button, "确认收货");
            }
        }
    }
}
