/*
 * Single-call contract whose only inputs are the user's uid and token.
 */
package app.rx;

/**
 * Loads the industry type list.
 * Implemented by {@link app.presenter.IndustryTypePresenter}.
 */
public interface IIndustryTypePresenter {
    void fetchIndustryTypeList(String uid, String token);
}
