/*
 * Single-call contract; idCode is the verification code that goes with the new mobile number.
 */
package app.rx;

/**
 * Binds a new mobile number, checked by a verification code.
 * Implemented by {@link app.presenter.ChangeMobilePresenter}.
 */
public interface ChangeMobileContract {
    void bindMobile(String uid, String token, String mobile, String idCode);
}
