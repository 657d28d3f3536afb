package app.client.core.rx;

/**
 * Pages through a news item's comments and sends a comment.
 * Implemented by {@link app.presenter.NewsCommentPresenter}.
 */
public interface INewsCommentPresenter {
    void getNewsComments(String token, String userid, long newsid, int start, int limit);

    void sendNewsComment(String token, String userid, long responeid, String responecontext);
}
