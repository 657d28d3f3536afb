/*
 * Declares one void call keyed by uid and token, and a true isSubscribe narrows the load to
 * subscribed titles.
 */
package app.mobile.core.presenter;

/**
 * Loads the community titles, all or only the subscribed ones.
 * Implemented by {@link app.presenter.CommunityTitlePresenter}.
 */
public interface ICommunityTitlePresenter {
    void loadCommunityTitles(String uid, String token, boolean isSubscribe);
}
