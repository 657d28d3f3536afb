/*
 * Declares one void call in which msgId names the message and uid and token identify the caller.
 */
package app.mobile.core.presenter;

/**
 * Marks a message as read.
 * Implemented by {@link app.presenter.ReadMessagePresenter}.
 */
public interface IReadMessagePresenter {
    void markMessageRead(String uid, String token, String msgId);
}
