/*
 * Binds merchant coupon rows whose text depends on two flags fixed at construction. A "GIFT" type
 * shows a fixed label as the face value, hides the type tag, and shows the worth as the price. Any
 * other type shows the worth as the face value, shows a tag, and shows the coupon's own price. A
 * "PUBLIC" status gives the edit button one label and a golden background, and any other status
 * gives the other label and a grey background.
 */
package com.belledor.xyboke.adapter;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CouponCashBean;

public class MallCashCouponManagerItemAdapter extends BaseQuickAdapter<CouponCashBean, BaseViewHolder> {

    public String couponStatus;
    public String couponType;

    public MallCashCouponManagerItemAdapter(String couponStatus, String couponType) {
        super(R.layout.item_mall_cash_coupon_manager_layout);
        // Both flags must be non-null, because every bind calls equals on them.
        this.couponStatus = couponStatus;
        this.couponType = couponType;
    }

    @Override
    public void convert(BaseViewHolder helper, CouponCashBean item) {
        // setGone receives false for gift coupons, so the type tag is removed from the layout for
        // them.
        helper.setText(R.id.faceValues, couponType.equals("GIFT") ? "礼品券" : (item.getWorth() + "元")).setGone(R.id.couponType, !couponType.equals("GIFT"))
                .setText(R.id.couponType, couponType.equals("GIFT") ? "" : "代金券")
                .setText(R.id.salesVolume, "总销量：" + item.getSale()).setText(R.id.addDate, CommonUtils.formatDotDate(item.getCreateTime()))
                .setText(R.id.editButton, couponStatus.equals("PUBLIC") ? "下架" : "上架");
        // A zero price is written as the fixed text with one decimal place instead of being
        // formatted from the value.
        helper.setText(R.id.priceText, couponType.equals("GIFT") ? item.getWorth() + "元" : (item.getPrice() == 0 ? "0.0元" : item.getPrice() + "元"))
                .addOnClickListener(R.id.editButton);
        helper.setBackgroundRes(R.id.leftLayout, couponStatus.equals("PUBLIC") ? R.drawable.bg_voucher_golden : R.drawable.bg_voucher_gary);
    }
}
