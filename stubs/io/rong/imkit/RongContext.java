/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * holds the app's user info provider. */
package io.rong.imkit;

import io.rong.imlib.model.UserInfo;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    private RongIM.UserInfoProvider userInfoProvider;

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
}
