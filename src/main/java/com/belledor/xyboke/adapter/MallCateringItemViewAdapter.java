/*
 * Binds each MallStoreBean to a food service row with name, evaluation count, per-person spend,
 * district, formatted distance and logo; the flag and express images report child clicks.
 */
package com.belledor.xyboke.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import app.util.CommonUtils;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallStoreBean;

public class MallCateringItemViewAdapter extends BaseQuickAdapter<MallStoreBean, BaseViewHolder> {

    public MallCateringItemViewAdapter() {
        super(R.layout.item_foodservice_industry_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallStoreBean item) {
        helper.setText(R.id.industryName, item.getName()).setText(R.id.salesVolumeText, String.valueOf(item.getEvaluation()) + "人")
                .setText(R.id.priceText, "￥" + String.valueOf(item.getConsumption()) + "/人")
                .setText(R.id.areaValues, item.getAddress() != null ? item.getAddress().getDistrict() : "")
                .setText(R.id.distanceValues, CommonUtils.formatDistance(item.getDistance()));

        helper.addOnClickListener(R.id.flagImage).addOnClickListener(R.id.expressImage);

        ImageLoader2.displayUrlWithDefault(mContext ,item.getLogoUrl() ,(ImageView) helper.getView(R.id.industryLogo));
        RatingBar progressBar =  helper.getView(R.id.progressBar);

        // The rating bar is set to the full 5.0 on every row, not taken from the store bean.
        progressBar.setRating(5.0F);
    }
}
