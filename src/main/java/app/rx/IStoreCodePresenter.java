/*
 * Single-call contract whose only inputs are the user's uid and token.
 */
package app.rx;

/**
 * Loads the store code.
 * Implemented by {@link app.presenter.StoreCodePresenter}.
 */
public interface IStoreCodePresenter {
    void queryStoreCode(String uid, String token);
}
