/*
 * Single-call contract whose only inputs are the user's uid and token.
 */
package app.presenter;

/**
 * Loads the user's fund information.
 * Implemented by {@link app.presenter.FundPresenter}.
 */
public interface IFundPresenter {
    void loadFundInfo(String uid, String token);
}
