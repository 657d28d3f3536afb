/*
 * Shows a list of zone or category titles in the store-name row layout, with the same highlighting
 * as the store-name list: the selected entries are drawn in dark text with a flag, and the others
 * in a lighter colour with no flag.
 */
package com.belledor.xyboke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.TitleListBean;

public class MallZoneTypeItemAdapter extends BaseQuickAdapter<TitleListBean.BodyBean, BaseViewHolder> {

    public MallZoneTypeItemAdapter() {
        super(R.layout.item_store_name_layout);

    }

    @Override
    public void convert(BaseViewHolder helper, TitleListBean.BodyBean item) {
        helper.setText(R.id.storeName, item.getName());
        // The selected state is read from the bean on each bind, so the host changes which title
        // is highlighted by updating the data and refreshing the adapter.
        boolean isSelect = item.isSelect();
        if(isSelect){
            helper.setTextColor(R.id.storeName,mContext.getResources().getColor(R.color.color_black_333333));
        } else {
            helper.setTextColor(R.id.storeName,mContext.getResources().getColor(R.color.colorAD));
        }
        helper.setGone(R.id.flagImage, isSelect);

    }
}
