/*
 * Binds favourited products into rows with a name, a formatted favourite count, the raw price and
 * a logo image. It uses the same row layout as the swipeable favourites list but has no swipe,
 * checkbox or click wiring of its own.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;

public class CollectProductAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    public CollectProductAdapter() {
        super(R.layout.item_mall_collect_product_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallGoodsBean item) {
        // The count is turned into a String before filling the collect_amount format.
        helper.setText(R.id.name,item.getName())
                .setText(R.id.collectAmount,String.format(mContext.getString(R.string.collect_amount), String.valueOf(item.getCollect())))
                .setText(R.id.price, String.valueOf(item.getPrice()));
        ImageLoader2.displayUrlWithDefault(mContext,item.getImageUrl(),(ImageView) helper.getView(R.id.logo));
    }
}
