/*
 * Single-call contract whose only inputs are the user's uid and token.
 */
package app.rx;

/**
 * Loads the user's invite code.
 * Implemented by {@link app.presenter.InviteCodePresenter}.
 */
public interface IInviteCodePresenter {
    void fetchInviteCode(String uid, String token);
}
