/*
 * start and limit pick the page of messages; the user id and token come first.
 */
package client.core.app.mvp;

/**
 * Pages through the user's messages.
 * Implemented by {@link app.presenter.MessageListLoader}.
 */
public interface IMessageListLoader {
    void loadMessages(String uid, String access_token, int start, int limit);
}
