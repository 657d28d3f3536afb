/*
 * Single-call contract; targetUid picks the user whose fans are listed and is separate from the
 * caller's userId.
 */
package app.presenter;

/**
 * Loads a user's fans one page at a time.
 * Implemented by {@link app.presenter.FansPresenter}.
 */
public interface IMyFansPresenter {
    void loadFans(String userId, String token, int start, int limit, String targetUid);
}
