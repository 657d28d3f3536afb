/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * connecting names this device's user, conversations are kept in memory (see RongIMClient), and
 * startConversation opens the app's own conversation screen if the app declares one. */
package io.rong.imkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import io.rong.common.RLog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** See RongIMClient.connect: succeeds at once for a non-empty token. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * isCacheUserInfo is ignored: nothing is cached, so RongContext asks the provider on every
     * lookup, while the kit keeps the answers when the flag is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().setUserInfoProvider(provider);
    }

    /** See RongIMClient.registerMessageType. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** The provider draws the message type its @ProviderTag names, in conversations and lists. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    /** See RongIMClient.setOnReceiveMessageListener. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Records the conversation in memory and opens
     * rong://{package}/conversation/{type}?targetId=..&title=.. in this app: through an activity
     * that handles that Uri, else through an activity of this app named ConversationActivity.
     * If there is neither, nothing is opened.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null || TextUtils.isEmpty(targetId)) {
            RLog.e(TAG, "startConversation: context, type and targetId are required");
            return;
        }
        RongIMClient.getInstance().openConversation(type, targetId, title);
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("rong://" + packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        PackageManager pm = context.getPackageManager();
        if (intent.resolveActivity(pm) == null) {
            String className = findActivity(pm, packageName, "ConversationActivity");
            if (className == null) {
                RLog.e(TAG, "startConversation: the app declares no conversation screen");
                return;
            }
            intent.setClassName(packageName, className);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            RLog.e(TAG, "startConversation: " + e);
        }
    }

    private static String findActivity(PackageManager pm, String packageName, String simpleName) {
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activity.name != null && activity.name.endsWith("." + simpleName)) {
                        return activity.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed as a package (e.g. a bare test context)
        }
        return null;
    }
}
