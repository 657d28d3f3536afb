/*
 * One void call taking the user id and access token, so no result is returned.
 */
package client.core.app.mvp;

/**
 * Loads the user's account detail.
 * Implemented by {@link app.presenter.AccountDetailLoader}.
 */
public interface IAccountDetailLoader {
    void loadAccountDetail(String uid, String access_token);
}
