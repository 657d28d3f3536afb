/*
 * Narrows the kit's conversation list by overriding acceptConversation. A conversation is listed
 * only when its type is PRIVATE or CUSTOMER_SERVICE, and every other type is rejected.
 */
package com.belledor.xyboke.im;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * The resource manager's chat tab: only conversations with people (private chats and customer
 * service), without system or group conversations.
 */
public class CustomerConversationListFragment extends ConversationListFragment {

    @Override
    protected boolean acceptConversation(Conversation conversation) {
        Conversation.ConversationType type = conversation.getConversationType();
        return type == Conversation.ConversationType.PRIVATE
                || type == Conversation.ConversationType.CUSTOMER_SERVICE;
    }
}
