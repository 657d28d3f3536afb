/*
 * Homepage contract; both loads take targetUid for the user shown, and the community list is paged
 * by start and limit.
 */
package app.rx;

/**
 * Loads a user's homepage: the user's info and community list.
 * Implemented by {@link app.presenter.HomepagePresenter}.
 */
public interface HomepageContract {
    void loadTygUserInfo(String uid, String token, String targetUid);

    void loadCommunityList(String uid, String token, String targetUid, int start, int limit);
}
