/*
 * Binds products in the seckill management list: title, total sales, added date and stock get
 * Chinese labels, the price goes through CommonUtils.setSmallText with a yuan sign, and the delete
 * image is wired as a clickable child.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;

public class MallSeckillManagerProductItemAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    public MallSeckillManagerProductItemAdapter() {
        super(R.layout.item_seckill_manager_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallGoodsBean item) {

        // Stock is read from getQuantity(), so a quantity of 50 shows 库存50, and the create time is
        // always formatted, with no zero check.
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.saleAmount, "总销量" + String.valueOf(item.getSale()))
                .setText(R.id.dateText, "添加" + CommonUtils.formatDate(item.getCreateTime()))
                .setText(R.id.stockAmount, "库存" + String.valueOf(item.getQuantity()))
                .addOnClickListener(R.id.deleteImage);

        TextView priceValue = (TextView) helper.getView(R.id.priceValue);

        CommonUtils.setSmallText(priceValue, "￥" + String.valueOf(item.getPrice()));

        ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.productLogo));
    }
}
