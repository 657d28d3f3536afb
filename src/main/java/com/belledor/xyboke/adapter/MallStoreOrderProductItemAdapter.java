/*
 * Binds an order to a store-side row that shows only the order's first product, with that
 * product's title, price and image, together with the order's item count and its formatted
 * creation time.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.CommonUtils;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallOrderListBean;

public class MallStoreOrderProductItemAdapter extends BaseQuickAdapter<MallOrderListBean, BaseViewHolder> {

    public MallStoreOrderProductItemAdapter() {
        super(R.layout.item_mall_store_order_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallOrderListBean item) {
        // A zero price shows as "0.0" and a zero number shows as "0"; the time is the order's.
        helper.setText(R.id.productName, item.getProducts().get(0).getTitle())
                .setText(R.id.orderPriceValues,item.getProducts().get(0).getPrice() == 0 ? "0.0" : String.valueOf(item.getProducts().get(0).getPrice()))
                .setText(R.id.productAmountValues,item.getNumber() == 0 ? "0" : String.valueOf(item.getNumber()))
                .setText(R.id.orderTimeValues, CommonUtils.formatDateTime(item.getCreateTime()));

        ImageView logoImage = helper.getView(R.id.logoImage);
        // The first product is read again for the image. Any order whose product list is empty
        // would fail at get(0) in the text binding above, so each order is expected to hold at
        // least one product.
        ImageLoader2.displayUrlWithDefault(mContext,item.getProducts().get(0).getImageUrl(),logoImage);
    }

}
