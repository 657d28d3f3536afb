/*
 * Binds one coupon to a row of the shared discount-coupon layout, and the two flags set in the
 * constructor pick which of three row forms is shown. The gift form shows the coupon's worth, its
 * validity window and the store name. The purchase form shows the title, the usage rule built by
 * formatUsageRule and the current price. The user's-own form shows the title, the usage rule and
 * the store name, and labels the button as "use". In every form the market price is struck
 * through, and the status decides whether the button shows and which background the row gets.
 */
package com.belledor.xyboke.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.TimeLimit;

import java.util.List;

public class MallStoreCashCouponItemAdapter extends BaseQuickAdapter<CouponCashBean, BaseViewHolder> {
    /**
     * When true, and couponGift is false, the row lists a coupon the user already holds: the
     * button is labelled for use and the store name takes the price slot.
     */
    public boolean isUserCoupon;
    /**
     * When true, this takes precedence over isUserCoupon in the name, introduce and price fields,
     * though the button label still follows isUserCoupon.
     */
    public boolean couponGift;

    public MallStoreCashCouponItemAdapter() {
        super(R.layout.item_discount_coupon_layout);
    }

    public MallStoreCashCouponItemAdapter(boolean isUserCoupon, boolean couponGift) {
        super(R.layout.item_discount_coupon_layout);
        this.isUserCoupon = isUserCoupon;
        this.couponGift = couponGift;
    }

    @Override
    public void convert(final BaseViewHolder helper, CouponCashBean item) {
        // Gift rows show the worth and the begin-to-end validity in place of the title and usage
        // rule; only buyBtn forwards clicks, so the host tells rows apart through the item-child
        // click callback.
        helper.setText(R.id.name, couponGift ? "价值" + item.getWorth() + "元" : item.getTitle())
                .setText(R.id.introduce, couponGift ? "有效期：" + CommonUtils.formatTime(item.getBeginTime()) + "至" + CommonUtils.formatTime(item.getEndTime())
                        : formatUsageRule(item))
                .setText(R.id.origin_Text, String.valueOf(item.getMarketPrice()))
                .setText(R.id.buyBtn, isUserCoupon ? "使用" : mContext.getString(R.string.snapped_up))
                .addOnClickListener(R.id.buyBtn);


        TextView priceText = helper.getView(R.id.priceText);
        // Purchase rows are the only form that shows a current price; the other two reuse the same
        // TextView for the store name, and show an empty string when the coupon has no store.
        if (couponGift) {
            priceText.setText(item.getStore() != null ? item.getStore().getName() : "");
        } else if (!isUserCoupon) {    //抢购领券展示现价
            CommonUtils.setSmallText(priceText, "￥" + String.valueOf(item.getPrice()));
        } else {    //我的抢购券没有现价,显示店名
            priceText.setText(item.getStore() != null ? item.getStore().getName() : "");
        }


        //  设置价格中间的横线
        TextView originText = helper.getView(R.id.origin_Text);
        originText.getPaint().setAntiAlias(true);
        // setFlags replaces the whole flag set, so the anti-alias flag is ORed in again here;
        // without it the earlier setAntiAlias call would be cleared.
        originText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // In this library setGone's boolean is visibility, so only a "NORMAL" status shows buyBtn
        // and gets the coupon background; a null, empty or any other status hides the button and
        // uses the default background.
        if (!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("NORMAL")) {
            helper.setGone(R.id.buyBtn, true);
            helper.getView(R.id.discountLayout).setBackground(mContext.getResources().getDrawable(R.mipmap.discount_coupon_item_bg));
        } else {
            helper.setGone(R.id.buyBtn, false);
            helper.getView(R.id.discountLayout).setBackground(mContext.getResources().getDrawable(R.drawable.coupon_default_bg));
        }
    }

    /**
     * Builds one segment per time limit that has a non-null type, then the usage-count suffix. For
     * example, a MONDAY limit with times ["10:00-12:00"] and useLimit 0 gives
     * "周一\t(10:00-12:00)可用\t单次可用1张". With no limits only the suffix remains. Several time strings
     * are joined with no separator, and any unlisted type falls back to "任意日期".
     */
    public final String formatUsageRule(CouponCashBean bean) {
        List<TimeLimit> timeLimits = bean.getTimeLimits();
        StringBuffer usageRule = new StringBuffer();
        if (timeLimits != null && timeLimits.size() > 0) {
            for(TimeLimit timeLimit : timeLimits) {
                if(timeLimit.getType() != null) {
                    String dayText = "任意日期";
                    switch (timeLimit.getType()) {
                        case "MONDAY":
                            dayText = "周一";
                            break;
                        case "TUESDAY":
                            dayText = "周二";
                            break;
                        case "WEDNESDAY":
                            dayText = "周三";
                            break;
                        case "THURSDAY":
                            dayText = "周四";
                            break;
                        case "FRIDAY":
                            dayText = "周五";
                            break;
                        case "SATURDAY":
                            dayText = "周六";
                            break;
                        case "SUNDAY":
                            dayText = "周日";
                            break;
                        case "WEEKEND":
                            dayText = "周末";
                            break;
                        case "DAILY":
                            dayText = "工作日";
                            break;
                        case "HOLIDAY":
                            dayText = "节假日";
                            break;
                        default:
                            dayText = "任意日期";
                            break;
                    }
                    usageRule.append(dayText).append("\t");
                    if (timeLimit.getTimes() != null && timeLimit.getTimes().size() > 0) {
                        usageRule.append("(");
                        for (int i = 0; i < timeLimit.getTimes().size(); i++) {
                            String time = timeLimit.getTimes().get(i);
                            usageRule.append(time);
                        }
                        usageRule.append(")");
                    }
                }
            }
        }
        // A useLimit of 0 is shown as 1, so the text never says zero coupons per use.
        usageRule.append("可用").append("\t").append("单次可用").append(bean.getUseLimit() != 0 ? bean.getUseLimit() : 1).append("张");
        return usageRule.toString();
    }
}
