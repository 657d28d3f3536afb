/*
 * Declares one void call keyed by uid and token, with no paging or filter.
 */
package app.client.core.rx;

/**
 * Loads the user's Alipay account list.
 * Implemented by {@link app.presenter.AccountListPresenter}.
 */
public interface IAccountListPresenter {
    void queryAccountList(String uid, String token);
}
