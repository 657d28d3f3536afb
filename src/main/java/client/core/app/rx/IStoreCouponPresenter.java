/*
 * The two list queries share one signature: user id, token, start, limit and a RequestFilter.
 * bindCoupon takes a Data payload instead of paging arguments.
 */
package client.core.app.rx;

import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Pages through coupons and a store's coupons, and binds (claims) a coupon.
 * Implemented by {@link app.presenter.StoreCouponPresenter}.
 */
public interface IStoreCouponPresenter {
    void queryCouponList(String userid, String token, int start, int limit, RequestFilter filter);

    void bindCoupon(String id, String token, Data data);

    void queryStoreCouponList(String userid, String token, int start, int limit, RequestFilter filter);
}
