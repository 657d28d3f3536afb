/*
 * Receives coupon detail data, and errors as text through the inherited ErrorView.showError.
 */
package app.crowd.callback;

import com.belledor.xyboke.bean.CouponDetailData;

public interface CouponDetailView extends ErrorView {
    void showCouponDetail(CouponDetailData data);
}
