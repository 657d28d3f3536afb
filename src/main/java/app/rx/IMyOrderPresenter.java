/*
 * Order contract. Both list queries page by startRow and pageSize and take a boxed status, and
 * deletePromotion takes only the promotion's tid.
 */
package app.rx;

/**
 * Loads the user's orders and promotions, and deletes a promotion.
 * Implemented by {@link app.presenter.MyOrderPresenter}.
 */
public interface IMyOrderPresenter {
    void queryMyOrders(String uid, String token, int startRow, int pageSize, Integer status);

    void deletePromotion(String uid, String token, String tid);

    void queryMyPromotions(String uid, String token, int startRow, int pageSize, Integer status);
}
