/*
 * Declares three void calls keyed by userid and token: getCouponInfo and verifyCoupon take the
 * coupon code, while getCouponDetail picks its coupon through a RequestFilter.
 */
package app.client.core.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Looks up a coupon by its code, verifies (consumes) it, and loads a coupon's detail.
 * Implemented by {@link app.presenter.CouponConsumePresenter}.
 */
public interface ICouponConsumePresenter {
    void getCouponInfo(String userid, String token, String code);

    /**
     * The interface enforces no order between getCouponInfo and verifyCoupon.
     */
    void verifyCoupon(String userid, String token, String code);

    void getCouponDetail(String userid, String token, RequestFilter requestFilter);
}
