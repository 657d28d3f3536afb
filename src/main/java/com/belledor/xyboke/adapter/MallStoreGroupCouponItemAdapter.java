/*
 * Binds a group-buy coupon to the discount-coupon row: name, description, current price, market
 * price and a discount followed by "折". Only buyBtn forwards clicks to the host.
 */
package com.belledor.xyboke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CouponCashBean;

public class MallStoreGroupCouponItemAdapter extends BaseQuickAdapter<CouponCashBean, BaseViewHolder> {

    public MallStoreGroupCouponItemAdapter() {
        super(R.layout.item_discount_coupon_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponCashBean item) {
        // The prices and the discount are printed with String.valueOf and are not formatted
        // further, so the text follows the Java rendering of each getter's type.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.introduce, item.getDescription())
                .setText(R.id.priceText, String.valueOf(item.getPrice()))
                .setText(R.id.origin_Text, String.valueOf(item.getMarketPrice()))
                .setText(R.id.discountText, String.valueOf(item.getDiscount()) + "折")
                .addOnClickListener(R.id.buyBtn);
    }
}
