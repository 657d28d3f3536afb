/*
 * Binds a store's goods in a management list: title, price, sale count, stock and creation date go
 * into text views, most through format string resources, the image goes to ImageLoader2, and the
 * edit text is wired as a clickable child.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallStoreGoodBean;

public class MallProductItemAdapter extends BaseQuickAdapter<MallStoreGoodBean, BaseViewHolder> {

    public MallProductItemAdapter() {
        super(R.layout.item_product_manager_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallStoreGoodBean item) {
        // Zero values get literal text: a price of 0 shows 0.0, zero sale or stock shows 0, and a
        // create time of 0 shows 0 instead of going through CommonUtils.formatDate.
        helper.setText(R.id.productName, item.getTitle())
                .setText(R.id.productPrice, item.getPrice() == 0 ? "0.0" : String.valueOf(item.getPrice()))
                .setText(R.id.sellAmount, String.format(mContext.getString(R.string.sale_amount), item.getSale() == 0 ? "0" : String.valueOf(item.getSale())))
                .setText(R.id.sellInventory, String.format(mContext.getString(R.string.sellInventory), item.getStock() == 0 ? "0" : String.valueOf(item.getStock())))
                .setText(R.id.dateText, String.format(mContext.getString(R.string.create_time), item.getCreateTime() == 0 ? "0" : CommonUtils.formatDate(item.getCreateTime())))
                .addOnClickListener(R.id.editText);

        TextView address = (TextView) helper.getView(R.id.address);

        ImageView productImage = (ImageView) helper.getView(R.id.productImage);

        ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), productImage);
    }
}
