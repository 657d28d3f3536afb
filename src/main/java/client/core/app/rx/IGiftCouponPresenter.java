/*
 * One void call taking an id, a token and a Data payload.
 */
package client.core.app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Binds (claims) a gift coupon.
 * Implemented by {@link app.presenter.GiftCouponPresenter}.
 */
public interface IGiftCouponPresenter {
    void bindGiftCoupon(String id, String token, Data data);
}
