/*
 * Five void calls, each taking the user id, token and article id first. The comment list adds
 * start and limit, complaints add a complaint id, and sendComment adds the text.
 */
package client.core.app.rx;

/**
 * An article's detail page: the article, its comments, complaints, binding and new comments.
 * Implemented by {@link app.presenter.ArticleDetailPresenter}.
 */
public interface IArticleDetailPresenter {
    void getArticleDetail(String userid, String token, String id);

    void getCommentList(String userid, String token, String id, int start, int limit);

    void complainArticle(String userid, String token, String id, String complaintId);

    void bindArticle(String userid, String token, String id);

    void sendComment(String userid, String token, String id, String content);
}
