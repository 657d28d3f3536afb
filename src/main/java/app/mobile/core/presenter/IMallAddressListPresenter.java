/*
 * Declares one void call keyed by uid and token, with no paging parameters.
 */
package app.mobile.core.presenter;

/**
 * Loads the user's delivery addresses.
 * Implemented by {@link app.presenter.MallAddressListPresenter}.
 */
public interface IMallAddressListPresenter {
    void loadMallAddresses(String uid, String token);
}
