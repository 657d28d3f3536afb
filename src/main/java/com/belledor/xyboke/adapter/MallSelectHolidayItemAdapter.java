/*
 * Lists plain strings in the item_holiday_select row, writing each string unchanged into the name
 * text view.
 */
package com.belledor.xyboke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;

public class MallSelectHolidayItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MallSelectHolidayItemAdapter() {
        super(R.layout.item_holiday_select);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
