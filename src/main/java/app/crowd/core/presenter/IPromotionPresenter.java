/*
 * Declares one void call keyed only by userId and token, with no paging or filter.
 */
package app.crowd.core.presenter;

/**
 * Loads the user's promotion page. A different contract from {@code app.rx.IPromotionPresenter}.
 * Implemented by {@link app.presenter.PromotionPresenter2}.
 */
public interface IPromotionPresenter {
    void loadPromotion(String userId, String token);
}
