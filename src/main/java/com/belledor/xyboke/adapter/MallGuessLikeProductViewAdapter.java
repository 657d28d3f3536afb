/*
 * Binds recommended product rows with title, buyer count, image, and a price whose currency sign
 * is drawn at half size.
 */
package com.belledor.xyboke.adapter;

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

public class MallGuessLikeProductViewAdapter extends BaseQuickAdapter<MallGoodsBean,BaseViewHolder> {

    public MallGuessLikeProductViewAdapter() {
        super(R.layout.item_mall_guess_like_product_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallGoodsBean item) {
        helper.setText(R.id.productName ,item.getTitle()).setText(R.id.payText ,item.getSale() +"人付款");
        ImageLoader2.displayUrlWithDefault(mContext ,item.getImageUrl() ,((ImageView)helper.getView(R.id.imageView)));
        TextView textView = helper.getView(R.id.currentPriceText);
        SpannableString spannableString  = new SpannableString("￥" + String.valueOf(item.getPrice()));
        // The span covers only index 0, so in "￥12.5" the sign renders at half size and "12.5"
        // keeps the full size.
        spannableString.setSpan(new RelativeSizeSpan(0.5f),0 , 1 ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
