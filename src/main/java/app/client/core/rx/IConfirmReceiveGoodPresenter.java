/*
 * Declares one void call: the order to confirm travels inside the Data object dataReal, alongside
 * userid and token.
 */
package app.client.core.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Confirms that the goods of an order have arrived.
 * Implemented by {@link app.presenter.ConfirmReceiveGoodPresenter}.
 */
public interface IConfirmReceiveGoodPresenter {
    void confirmReceiveGood(String userid, String token, Data dataReal);
}
