/*
 * One void call with the user id and login token; no result is returned.
 */
package client.core.app.rx;

/**
 * Fetches the token for the instant messaging connection.
 * Implemented by {@link app.presenter.IMTokenPresenter}.
 */
public interface IGetIMTokenPresenter {
    void getIMToken(String userId, String token);
}
