/*
 * Declares one void call: the coupon to claim is carried in the Data object, alongside userid and
 * token.
 */
package app.client.core.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Claims a mall cash coupon.
 * Implemented by {@link app.presenter.MallCashCouponPresenter}.
 */
public interface IMallCashCouponPresenter {
    void getMallCashCoupon(String userid, String token, Data data);
}
