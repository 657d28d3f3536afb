/*
 * Single-call contract; start and limit select the page, and uid and token go with it.
 */
package app.presenter;

/**
 * Loads the user's collected coupons one page at a time.
 * Implemented by {@link app.presenter.CollectCouponPresenter}.
 */
public interface ICollectCouponPresenter {
    void loadCollectCoupons(String uid, String token, int start, int limit);
}
