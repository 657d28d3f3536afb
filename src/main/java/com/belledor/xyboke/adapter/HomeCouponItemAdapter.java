/*
 * Binds coupon entries into item_home_coupon_layout in one of two styles, chosen by couponType.
 * For "GIFT", the row shows the worth as the name, a validity range, a struck-through face price,
 * a free-quantity line and a receive button. For any other type, it shows the title, description,
 * a buy button and the price, and hides the face price. Every row also shows the straight-line
 * distance from the position held in Constants to the store's address, computed by
 * calculateDistance with AMapUtils.
 */
package com.belledor.xyboke.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util.Constants;
import app.util.ImageLoader2;
import app.util.LogUtil;

import com.amap.api.maps2d.AMapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.MallStoreBean;

public class HomeCouponItemAdapter extends BaseQuickAdapter<CouponCashBean, BaseViewHolder> {

    /**
     * Compared with "GIFT" by equals on every bind, so it must not be null.
     */
    public String couponType;

    public HomeCouponItemAdapter(String couponType) {
        super(R.layout.item_home_coupon_layout);
        this.couponType = couponType;
    }

    @Override
    public void convert(BaseViewHolder helper, CouponCashBean item) {
        // The logo is loaded only when a store exists. Without a store, a recycled row's logo view
        // keeps what it last showed.
        if (item.getStore() != null) {
            ImageLoader2.displayUrlWithDefault(mContext, item.getStore().getLogoUrl(), helper.getView(R.id.storeLogo));
        }

        // A missing store gives an empty store name, and calculateDistance returns 0 for it.
        helper.setText(R.id.storeName, item.getStore() == null ? "" : item.getStore().getName())
                .setText(R.id.couponName, couponType.equals("GIFT") ? "价值" + item.getWorth() + "元" : item.getTitle())
                .setText(R.id.descriptionText, couponType.equals("GIFT") ? "有效期：" + CommonUtils.formatTimeLeft(item.getBeginTime()) + "至" + CommonUtils.formatTimeLeft(item.getEndTime()) : item.getDescription())
                .setText(R.id.facePrice, "￥" + item.getWorth())
                .setGone(R.id.facePrice, !couponType.equals("GIFT"))
                .setText(R.id.distanceText, CommonUtils.formatDistance(calculateDistance(item.getStore())))
                .addOnClickListener(R.id.buyBtn);

        TextView currentPriceTv = helper.getView(R.id.currentPrice);
        // GIFT coupons show "免费" plus the quantity and the receive button. Other types show the
        // price in small text with the buy button.
        if (couponType.equals("GIFT")) {  //免费券 分类
            currentPriceTv.setText("免费" + item.getQuantity() + "张");
            helper.setBackgroundRes(R.id.buyBtn, R.drawable.icon_receive);
        } else {
            helper.setBackgroundRes(R.id.buyBtn, R.drawable.icon_panic_buying);
            CommonUtils.setSmallText(currentPriceTv, "￥" + item.getPrice());
        }
        TextView textView = helper.getView(R.id.facePrice);
        textView.getPaint().setAntiAlias(true);//抗锯齿
        // The strike-through is applied even when the face price is hidden. setFlags replaces
        // every paint flag, which is why ANTI_ALIAS_FLAG is passed again together with
        // STRIKE_THRU_TEXT_FLAG.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Returns the AMap straight-line distance from the start position in Constants to the store's
     * address, and 0 when there is no store or no address. The store's latitude and longitude are
     * strings parsed with Double.parseDouble, so a null or non-numeric value throws.
     */
    public final float calculateDistance(MallStoreBean store) {
        // 没有门店或地址时距离为0
        if (store == null || store.getAddress() == null) {
            return 0;
        }
        //获取起点，终点经纬度
        com.amap.api.maps2d.model.LatLng startLatlng = new com.amap.api.maps2d.model.LatLng(Constants.latitude, Constants.longitude);
        LogUtil.logError("startLatlng=" + startLatlng.latitude + "====" + startLatlng.longitude);

        com.amap.api.maps2d.model.LatLng endLatlng = new com.amap.api.maps2d.model.LatLng(Double.parseDouble(store.getAddress().getLatitude()), Double.parseDouble(store.getAddress().getLongitude()));
        LogUtil.logError("endLatlng=" + endLatlng.latitude + "====" + endLatlng.longitude);

        //测量起点到终点的直线距离
        float distance = AMapUtils.calculateLineDistance(startLatlng, endLatlng);
        LogUtil.logError("distance=" + distance);
        return distance;
    }
}
