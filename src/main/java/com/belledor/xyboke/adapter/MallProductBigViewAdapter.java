/*
 * Shows products as large cards: title, image, a current price with a smaller currency sign, and
 * one secondary line. The hasBuyIcon flag, true by default or set by the second constructor,
 * decides both whether the buy button shows and whether that secondary line is a struck-through
 * market price or a count of buyers.
 */
package com.belledor.xyboke.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallGoodsBean;

public class MallProductBigViewAdapter extends BaseQuickAdapter<MallGoodsBean, BaseViewHolder> {

    /**
     * Read on every convert, so changing it later only affects rows as they are next bound.
     */
    public boolean hasBuyIcon = true;

    public MallProductBigViewAdapter() {
        super(R.layout.item_product_big_view_layout);
    }

    public MallProductBigViewAdapter(boolean hasBuyIcon) {
        super(R.layout.item_product_big_view_layout);
        this.hasBuyIcon = hasBuyIcon;
    }

    @Override
    public void convert(BaseViewHolder helper, MallGoodsBean item) {
        // The buy button's click listener is registered even when the button is hidden, and its
        // taps go to the adapter's item-child click listener.
        helper.setText(R.id.productName, item.getTitle())
                .setVisible(R.id.buyButton, hasBuyIcon)
                .addOnClickListener(R.id.buyButton);

        ImageLoader2.displayUrlWithDefault(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.imageView));
        TextView priceText = (TextView) helper.getView(R.id.currentPriceText);

        // currency sign at half size
        SpannableString spannableString = new SpannableString("￥" + String.valueOf(item.getPrice()));
        // Span range 0 to 1 covers only the first character, so in ￥25 the sign is half size and
        // 25 keeps full size.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        priceText.setText(spannableString);

        TextView originPriceText = (TextView) helper.getView(R.id.originPriceText);
        if (hasBuyIcon) {
            originPriceText.setText("￥" + String.valueOf(item.getMarketPrice()));
            originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Without the buy button the line shows the sale count followed by 人付款, e.g. 120人付款.
            originPriceText.setText(item.getSale()+"人付款");
        }
    }
}
