/*
 * Single-call contract that takes the uid and a list of strings but no token, so several articles
 * go in one call.
 */
package app.rx;

import java.util.List;

/**
 * Deletes promotion articles.
 * Implemented by {@link app.presenter.DeleteArticlePresenter}.
 */
public interface IDeleteArticlePresenter {
    void deleteArticles(String uid, List<String> list);
}
