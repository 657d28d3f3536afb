/*
 * Single-call contract; start and limit page the orders, and the region codes are boxed Integers,
 * so each can be null.
 */
package app.rx;

/**
 * Loads the receivable orders one page at a time, filtered by region.
 * Implemented by {@link app.presenter.ReceiverOrderPresenter}.
 */
public interface IReceiverOrderPresenter {
    void getReceiverOrders(String uid, String token, int listType, int start, int limit, Integer code, Integer provinceCode, Integer cityCode);
}
