/*
 * Binds one ordered product per row of a BaseQuickAdapter list, whose convert runs for each bound
 * row: the image URL goes to ImageLoader2 with the row's image view, and the name, quantity and
 * price go into text views.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;

public class MallOrderDetailProductItemAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    public MallOrderDetailProductItemAdapter() {
        super(R.layout.item_order_detail_product_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallGoodsBean item) {
        ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.productImage));
        // Quantity is written as x followed by the number, so 3 shows x3, and price as the yuan
        // sign followed by String.valueOf of the value.
        helper.setText(R.id.productName, item.getName())
                .setText(R.id.productNumber, "x" + item.getNumber())
                .setText(R.id.productPrice, "￥" + String.valueOf(item.getPrice()));
    }
}
