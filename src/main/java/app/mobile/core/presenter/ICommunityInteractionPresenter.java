/*
 * Declares two void calls that take uid and a target id but no token, unlike most presenters here.
 */
package app.mobile.core.presenter;

/**
 * Follows a user and likes a community item.
 * Implemented by {@link app.presenter.CommunityInteractionPresenter}.
 */
public interface ICommunityInteractionPresenter {
    void concernUser(String uid, String targetUid);

    void likeItem(String uid, String id);
}
