/*
 * start and limit pick the page; this call takes the user id but no token.
 */
package client.core.app.mvp;

/**
 * Pages through the user's article drafts.
 * Implemented by {@link app.presenter.ArticleDraftLoader}.
 */
public interface IArticleDraftLoader {
    void loadArticleDrafts(String uid, int start, int limit);
}
