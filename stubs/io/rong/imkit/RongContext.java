/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * holds the app's user info provider and the providers that draw the app's own message types. */
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    private RongIM.UserInfoProvider userInfoProvider;
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();

    public static RongContext getInstance() {
        return INSTANCE;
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

    /** Keeps the provider for the message type named by its @ProviderTag; without one it is ignored. */
    synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) {
            templates.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for this message type, or null (text messages are drawn as text). */
    public synchronized IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }
}
