/*
 * Single-call contract; the purchase is described by a Data object sent with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Buys a coupon.
 * Implemented by {@link app.presenter.BuyCouponPresenter}.
 */
public interface IBuyCouponPresenter {
    void buyCoupon(String uid, String token, Data data);
}
