package app.client.core.rx;

/**
 * Loads the replies under a key and sends a reply.
 * Implemented by {@link app.presenter.ReplyListPresenter}.
 */
public interface IReplyListPresenter {
    void getReplyList(String token, String userid, String key);

    void sendReply(String token, String userid, String key, String content);
}
