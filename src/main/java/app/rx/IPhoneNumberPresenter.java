/*
 * Single-call contract whose only inputs are the user's uid and token.
 */
package app.rx;

/**
 * Loads the user's phone number.
 * Implemented by {@link app.presenter.PhoneNumberPresenter}.
 */
public interface IPhoneNumberPresenter {
    void queryPhoneNumber(String uid, String token);
}
