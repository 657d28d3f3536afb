/*
 * Lists express companies by name only, reusing the item_holiday_select row layout that the
 * holiday and refund reason pickers also use.
 */
package com.belledor.xyboke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ExpressCompany;

public class MallSelectExpressCompayItemAdapter extends BaseQuickAdapter<ExpressCompany, BaseViewHolder> {

    public MallSelectExpressCompayItemAdapter() {
        super(R.layout.item_holiday_select);
    }

    @Override
    public void convert(BaseViewHolder helper, ExpressCompany item) {
        helper.setText(R.id.name, item.getName());
    }
}
