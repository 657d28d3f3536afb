/*
 * Single-key wrapper, so the reply body maps to an object that holds the message list.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Body of boke/user/messageList. messagelist is null when the key is absent.
 */
public class MessageListBean {

    private List<MessageBean> messagelist;

    public List<MessageBean> getMessagelist() {
        return messagelist;
    }
}
