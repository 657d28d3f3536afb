/*
 * Declares two void calls keyed by userid and token: newsid and responeid are long ids, and start
 * and limit page the comments.
 */
package app.client.core.rx;

/**
 * Pages through a news item's comments and sends a comment.
 * Implemented by {@link app.presenter.NewsCommentPresenter}.
 */
public interface INewsCommentPresenter {
    void getNewsComments(String userid, String token, long newsid, int start, int limit);

    void sendNewsComment(String userid, String token, long responeid, String responecontext);
}
