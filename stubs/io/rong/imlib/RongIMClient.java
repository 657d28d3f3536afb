/* Stand-in for the Rong Cloud IM library (io.rong.imlib), an IM service that cannot be had here:
 * connecting only names this device's user (no server is reached), and conversations and
 * messages are kept in memory on this device. Inserted messages are also posted on EventBus, and
 * one from another user is handed to the receive listener, as a message that arrived. Only text
 * messages and the registered message types can be stored. */
package io.rong.imlib;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {
    private static final String TAG = "RongIMClient";

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    /** Told of each message that arrives from another user; left is how many more are coming. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Set<Class<? extends MessageContent>> messageTypes = new HashSet<>();
    private OnReceiveMessageListener receiveListener;

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private int nextMessageId = 1;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * A non-empty token makes this device that user at once: a token of the form "id@rest" names
     * the user "id", any other token is itself the id. An empty token is reported as incorrect.
     * The callback is called before this returns.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        int at = token.indexOf('@');
        String userId = at > 0 ? token.substring(0, at) : token;
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
        }
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
        }
    }

    /** Lets messages of this type be stored; text messages need no registration. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        // Any class is added without a check here, unlike the Rong SDK, whose registerMessageType
        // throws AnnotationNotFoundException for a class that has no @MessageTag.
        synchronized (INSTANCE) {
            INSTANCE.messageTypes.add(type);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        synchronized (INSTANCE) {
            INSTANCE.receiveListener = listener;
        }
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Leaves the in-memory conversations in place. */
    public synchronized void disconnect() {
        currentUserId = null;
    }

    /** Forgets the user and the in-memory conversations. */
    public synchronized void logout() {
        currentUserId = null;
        conversations.clear();
        messages.clear();
    }

    /** Newest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /**
     * Stand-in helper: returns the conversation, creating an empty one if there is none yet. A
     * non-empty title replaces the stored one.
     */
    public synchronized Conversation openConversation(Conversation.ConversationType type, String targetId, String title) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = Conversation.obtain(type, targetId, title);
            conversation.setSentTime(System.currentTimeMillis());
            conversations.put(key, conversation);
            messages.put(key, new ArrayList<>());
        } else if (!TextUtils.isEmpty(title)) {
            conversation.setConversationTitle(title);
        }
        return conversation;
    }

    public synchronized boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            return false;
        }
        conversation.setUnreadMessageCount(0);
        return true;
    }

    /** Up to count messages, oldest first, ending with the newest. */
    public synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        List<Message> list = messages.get(key(type, targetId));
        if (list == null) {
            return new ArrayList<>();
        }
        int from = Math.max(0, list.size() - Math.max(0, count));
        return new ArrayList<>(list.subList(from, list.size()));
    }

    /**
     * Stores a message in the conversation (created if needed). A sender other than the current
     * user counts as unread and is handed to the receive listener. The message is then posted on
     * EventBus. Content of a type that was not registered is not stored: null is returned.
     */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        boolean received;
        OnReceiveMessageListener listener;
        synchronized (this) {
            if (content == null || !(content instanceof TextMessage || messageTypes.contains(content.getClass()))) {
                RLog.e(TAG, "insertMessage: unregistered message type " + (content == null ? null : content.getClass().getName()));
                return null;
            }
            message.setMessageId(nextMessageId++);
            message.setSenderUserId(senderUserId);
            Conversation conversation = openConversation(type, targetId, null);
            messages.get(key(type, targetId)).add(message);
            conversation.setLatestMessage(content);
            conversation.setSentTime(message.getSentTime());
            received = senderUserId != null && !senderUserId.equals(currentUserId);
            if (received) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
            listener = receiveListener;
        }
        if (received && listener != null) {
            // Unlike the Rong SDK, where inserting a message only stores it on the device and
            // calls no receive listener, this stub hands an inserted message from another user to
            // the listener, with left always 0.
            listener.onReceived(message, 0);
        }
        EventBus.getDefault().post(message);
        return message;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + "/" + targetId;
    }
}
