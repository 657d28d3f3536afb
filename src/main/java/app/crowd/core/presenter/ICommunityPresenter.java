/*
 * Declares two void paged calls, and loadCommunityList also takes an id naming the community and a
 * further String p.
 */
package app.crowd.core.presenter;

/**
 * Pages through the followed users and through a community's posts.
 * Implemented by {@link app.presenter.CommunityPresenter}.
 */
public interface ICommunityPresenter {
    void loadFollowedList(String userId, String token, int start, int limit);

    void loadCommunityList(String userId, String token, String id, int start, int limit, String p);
}
