/*
 * Single-call contract; a cart add goes through the method named bindAccount, with the item
 * described by a Data object.
 */
package app.presenter;

import com.belledor.xyboke.bean.request.Data;

/**
 * Adds a product to the mall cart through one bind request.
 * Implemented by {@link app.presenter.MallCartPresenter}.
 */
public interface IMallAddToCarPresenter {
    void bindAccount(String userId, String token, Data data);
}
