/*
 * Receives collect-coupon data through showCollectCoupon, plus whatever RefreshCallback adds.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.CollectCouponData;

public interface CollectCouponView extends RefreshCallback {
    void showCollectCoupon(CollectCouponData data);
}
