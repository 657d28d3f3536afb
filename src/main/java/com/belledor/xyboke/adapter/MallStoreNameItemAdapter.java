/*
 * Shows a list of store names in which the selected entries are drawn in dark text with a flag
 * image, and the others are drawn in a lighter colour with no flag.
 */
package com.belledor.xyboke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.MallStoreBean;

import java.util.ArrayList;

public class MallStoreNameItemAdapter extends BaseQuickAdapter<MallStoreBean, BaseViewHolder> {
    public ArrayList<Address> list = new ArrayList<>();

    public MallStoreNameItemAdapter() {
        super(R.layout.item_store_name_layout);

    }

    @Override
    public void convert(BaseViewHolder helper, MallStoreBean item) {
        helper.setText(R.id.storeName, item.getStoreName());
        // Selection is read from the bean on every bind, so the host changes which store is
        // highlighted by updating isSelect on the data and refreshing the adapter.
        boolean isSelect = item.isSelect();
        if(isSelect){
            helper.setTextColor(R.id.storeName,mContext.getResources().getColor(R.color.color_black_333333));
        } else {
            helper.setTextColor(R.id.storeName,mContext.getResources().getColor(R.color.colorAD));
        }
        // A true value makes the flag visible, so it follows the selected state.
        helper.setGone(R.id.flagImage, isSelect);

    }
}
