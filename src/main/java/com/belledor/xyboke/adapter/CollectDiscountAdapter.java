/*
 * Binds favourited discount goods into rows showing a logo loaded from the image URL, the name,
 * the price and a favourite count. For a count of 12, the content text reads 12人收藏.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;

public class CollectDiscountAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    public CollectDiscountAdapter() {
        super(R.layout.item_mall_collect_coupon_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallGoodsBean item) {
        ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.logoImage));
        // The price is shown with String.valueOf, with no cent scaling.
        helper.setText(R.id.name,item.getName())
                .setText(R.id.price, String.valueOf(item.getPrice()))
                .setText(R.id.content,item.getCollect() +"人收藏");
    }
}
