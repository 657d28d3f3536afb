/*
 * Single-call contract; bindAvatar takes the manager's details as a Data object, along with uid
 * and token.
 */
package app.rx;

import com.belledor.xyboke.bean.request.Data;

/**
 * Binds the store manager's details and avatar.
 * Implemented by {@link app.presenter.StoreManagerPresenter}.
 */
public interface IStoreManagerPresenter {
    void bindAvatar(String uid, String token, Data data);
}
