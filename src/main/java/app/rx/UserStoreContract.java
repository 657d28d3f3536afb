/*
 * Single-call contract; the store information is narrowed by a RequestFilter sent with uid and
 * token.
 */
package app.rx;

import com.belledor.xyboke.bean.requestBean.RequestFilter;

/**
 * Loads the user's store information.
 * Implemented by {@link app.presenter.UserStorePresenter}.
 */
public interface UserStoreContract {
    void loadUserStoreInformation(String uid, String token, RequestFilter requestFilter);
}
