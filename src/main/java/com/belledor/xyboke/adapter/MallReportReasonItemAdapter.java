/*
 * Lists report reasons and marks the chosen one, picking the text colour and the flag image's
 * visibility from item.isSelect().
 */
package com.belledor.xyboke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallReportData;

public class MallReportReasonItemAdapter extends BaseQuickAdapter<MallReportData.BodyBean, BaseViewHolder> {

    public MallReportReasonItemAdapter() {
        super(R.layout.item_store_name_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, MallReportData.BodyBean item) {
        helper.setText(R.id.storeName, item.getName());
        boolean flag = true;
        if (item.isSelect()) {
            flag = true;
            helper.setTextColor(R.id.storeName, mContext.getResources().getColor(R.color.color_black_333333));
        } else {
            flag = false;
            helper.setTextColor(R.id.storeName, mContext.getResources().getColor(R.color.colorAD));
        }
        // setGone with true keeps the view shown and with false hides it, so the flag image
        // appears only on the selected reason, which also gets the color_black_333333 text.
        helper.setGone(R.id.flagImage, flag);
    }
}
