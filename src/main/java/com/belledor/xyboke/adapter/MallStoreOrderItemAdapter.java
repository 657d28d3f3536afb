/*
 * Binds each product of an order to a row: its title, its price, a quantity shown as "x" followed
 * by the number, and an image loaded from the product's URL.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;

public class MallStoreOrderItemAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    public MallStoreOrderItemAdapter() {
        super(R.layout.item_mall_user_order_product_layout);

    }

    @Override
    public void convert(BaseViewHolder helper, MallGoodsBean item) {
        helper.setText(R.id.productName, item.getTitle())
                .setText(R.id.price, String.valueOf(item.getPrice()))
                .setText(R.id.number, "x"+String.valueOf(item.getNumber()));

        ImageView productImage = helper.getView(R.id.productImage);
        // Image loading is handed to ImageLoader2 with the product URL; its display method is the
        // one named for a default image.
        ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), productImage);
    }

}
