/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * the kit's registry of message types, message providers and the user info provider. */
package io.rong.imkit;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.common.RLog;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext {
    private static final String TAG = "RongContext";
    private static final RongContext INSTANCE = new RongContext();

    private final Map<String, Class<? extends MessageContent>> messageTypes = new LinkedHashMap<>();
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates =
            new LinkedHashMap<>();
    private Context context;
    private RongIM.UserInfoProvider userInfoProvider;

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public synchronized Context getApplicationContext() {
        return context;
    }

    synchronized void setApplicationContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Keyed by the type name of its @MessageTag, or its class name when it has none. */
    public synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        messageTypes.put(tag != null ? tag.value() : type.getName(), type);
    }

    public synchronized Class<? extends MessageContent> getMessageType(String objectName) {
        return messageTypes.get(objectName);
    }

    /** The provider's @ProviderTag names the message type it draws; one without a tag is ignored. */
    public synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            RLog.e(TAG, "no @ProviderTag on " + provider.getClass().getName() + "; not registered");
            return;
        }
        templates.put(tag.messageContent(), provider);
    }

    /** The provider registered for this type or its nearest registered superclass, else null. */
    @SuppressWarnings("unchecked")
    public synchronized IContainerItemProvider.MessageProvider<MessageContent> getMessageTemplate(
            Class<? extends MessageContent> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            IContainerItemProvider.MessageProvider<?> provider = templates.get(c);
            if (provider != null) {
                return (IContainerItemProvider.MessageProvider<MessageContent>) provider;
            }
        }
        return null;
    }

    public synchronized ProviderTag getMessageProviderTag(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider<?> provider = getMessageTemplate(type);
        return provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
    }

    synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        this.userInfoProvider = provider;
    }

    /** Asks the app's user info provider, if one is set. */
    public UserInfo getUserInfoFromCache(String userId) {
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            provider = userInfoProvider;
        }
        return provider == null || userId == null ? null : provider.getUserInfo(userId);
    }
}
