/*
 * Declares one void call in which the RequestFilter, not an id parameter, picks the coupon that is
 * loaded for the given uid and token.
 */
package app.client.core.mvp;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the detail of a coupon selected by the filter.
 * Implemented by {@link app.presenter.CouponDetailRequest}.
 */
public interface ICouponDetailPresenter {
    void fetchCouponDetail(String uid, String token, RequestFilter requestFilter);
}
