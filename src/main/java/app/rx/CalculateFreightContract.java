/*
 * Single-call contract; the order to price is described by a Data object, sent with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Calculates the freight of an order.
 * Implemented by {@link app.presenter.CalculateFreightPresenter}.
 */
public interface CalculateFreightContract {
    void calculateFreight(String uid, String token, Data data);
}
