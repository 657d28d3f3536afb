/*
 * Single-call contract with the same parameters as ChangeMobileContract's bindMobile: uid, token,
 * mobile and idCode.
 */
package app.rx;

/**
 * Checks a verification code sent to a mobile number.
 * Implemented by {@link app.presenter.CheckVerificationCodePresenter}.
 */
public interface CheckVerificationCodeContract {
    void checkVerificationCode(String uid, String token, String mobile, String idCode);
}
