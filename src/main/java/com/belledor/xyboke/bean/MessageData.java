/*
 * Wraps the message-list reply: a status code plus a body holding the list.
 */
package com.belledor.xyboke.bean;

/**
 * Reply of boke/user/messageList: the user's system messages.
 */
public class MessageData {

    private int returncode;
    /**
     * Has no getter, so callers never read the message text.
     */
    private String message;
    private MessageListBean body;

    public int getReturncode() {
        return returncode;
    }

    public MessageListBean getBody() {
        return body;
    }
}
