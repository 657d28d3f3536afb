package com.belledor.xyboke.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;

/**
 * Binds seckill products into a row layout chosen by the caller, showing title, bare price,
 * struck-through market price and image.
 */
public class MallSeckillProductItemAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    /**
     * When true, convert registers the button as a clickable child; when false, this adapter adds
     * no child click listener to it.
     */
    public boolean oneItem;
    public MallSeckillProductItemAdapter(int layoutId, boolean oneItem) {
        super(layoutId);
        this.oneItem = oneItem;
    }

    /**
     * The current price is shown without a currency sign, while the market price is prefixed with
     * ￥.
     */
    @Override
    public void convert(BaseViewHolder helper, MallGoodsBean item) {
        //设置新的价格文字
        helper.setText(R.id.name, item.getTitle()).setText(R.id.priceValue, String.valueOf(item.getPrice()))
                .setText(R.id.originText, "￥" + String.valueOf(item.getMarketPrice()));

        if (oneItem) {
            //设置点击事件
            helper.addOnClickListener(R.id.button);
        }

        TextView originText = helper.getView(R.id.originText);
        // The strike-through is applied on every bind, so every bound row shows the market price
        // crossed out.
        originText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //设置图片
        ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.productLogo));
    }
}
