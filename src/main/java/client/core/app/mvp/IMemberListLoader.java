/*
 * start and limit pick the page; every call also carries the user id and token.
 */
package client.core.app.mvp;

/**
 * Pages through the members.
 * Implemented by {@link app.presenter.MemberListLoader}.
 */
public interface IMemberListLoader {
    void loadMemberList(String uid, String access_token, int start, int limit);
}
