/*
 * Payment contract; the query takes a TaskBill, and the confirmation takes only the bill id, bid.
 */
package app.rx;

import com.belledor.xyboke.bean.TaskBill;

/**
 * Loads a bill to pay and confirms its payment.
 * Implemented by {@link app.presenter.PayOrderPresenter}.
 */
public interface IPayOrderPresenter {
    void queryPayBill(String uid, String token, TaskBill rbean);

    void affirmPayBill(String uid, String token, String bid);
}
