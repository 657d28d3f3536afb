/*
 * Declares two void calls that both take userid, token and a text key, and sendReply adds the
 * reply content as a String.
 */
package app.client.core.rx;

/**
 * Loads the replies under a key and sends a reply.
 * Implemented by {@link app.presenter.ReplyListPresenter}.
 */
public interface IReplyListPresenter {
    void getReplyList(String userid, String token, String key);

    void sendReply(String userid, String token, String key, String content);
}
