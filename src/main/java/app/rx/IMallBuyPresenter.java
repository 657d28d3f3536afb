/*
 * Single-call contract; the purchase travels in a Data object along with uid and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Buys a mall product immediately.
 * Implemented by {@link app.presenter.MallBuyPresenter}.
 */
public interface IMallBuyPresenter {
    void buyImmediately(String uid, String token, Data data);
}
