/*
 * Lists refund reasons by title in the same item_holiday_select row used by the express company
 * and string pickers, with no selection state.
 */
package com.belledor.xyboke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.RefundReasonBean;

public class MallSelectReasonItemAdapter extends BaseQuickAdapter<RefundReasonBean, BaseViewHolder> {

    public MallSelectReasonItemAdapter() {
        super(R.layout.item_holiday_select);
    }

    @Override
    public void convert(BaseViewHolder helper, RefundReasonBean item) {
        helper.setText(R.id.name, item.getTitle());
    }
}
