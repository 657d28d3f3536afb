/*
 * Single-call contract; newpwd is sent along with uid and token.
 */
package app.rx;

/**
 * Resets the user's password.
 * Implemented by {@link app.presenter.ResetPasswordPresenter}.
 */
public interface IResetPasswordPresenter {
    void resetPassword(String uid, String token, String newpwd);
}
