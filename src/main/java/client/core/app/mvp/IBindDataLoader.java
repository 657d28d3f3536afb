/*
 * Two void calls with the same credentials; the second narrows the result by an integer status.
 */
package client.core.app.mvp;

/**
 * Loads the user's bind data, all of it or only that with one status.
 * Implemented by {@link app.presenter.BindDataLoader}.
 */
public interface IBindDataLoader {
    void loadBindDataByUid(String uid, String access_token);

    void loadBindDataByStatus(String uid, String access_token, int status);
}
