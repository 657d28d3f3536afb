/*
 * Declares one void call keyed by uid and token, with no paging parameters.
 */
package app.mobile.core.presenter;

/**
 * Loads the user's mall stores.
 * Implemented by {@link app.presenter.MallStoreListPresenter}.
 */
public interface IMallStoreListPresenter {
    void loadMallStoreList(String uid, String token);
}
