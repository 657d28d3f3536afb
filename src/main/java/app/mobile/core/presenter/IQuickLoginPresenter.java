/*
 * Declares two void calls without uid or token: requestVerificationCode takes the phone number,
 * and quickLogin takes a phone number and the code.
 */
package app.mobile.core.presenter;

/**
 * Login with a verification code sent to the phone.
 * Implemented by {@link app.presenter.QuickLoginPresenter}.
 */
public interface IQuickLoginPresenter {
    void requestVerificationCode(String loginPhoneNumber);

    void quickLogin(String phoneNumber, String code);
}
