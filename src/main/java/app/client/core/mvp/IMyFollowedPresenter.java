/*
 * Declares one void paged call: uid and token identify the caller, while targetUid may name
 * another user.
 */
package app.client.core.mvp;

/**
 * Pages through the users that targetUid follows.
 * Implemented by {@link app.presenter.MyFollowedRequest}.
 */
public interface IMyFollowedPresenter {
    void fetchMyFollowedList(String uid, String token, int start, int limit, String targetUid);
}
