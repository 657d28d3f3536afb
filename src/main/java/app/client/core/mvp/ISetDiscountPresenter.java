/*
 * Declares one void call that takes only the two ids, with no uid or token.
 */
package app.client.core.mvp;

/**
 * Sends the coupon chosen as the discount of one information item.
 * Implemented by {@link app.presenter.SetDiscountRequest}.
 */
public interface ISetDiscountPresenter {
    void setDiscount(String infoUid, String couponId);
}
