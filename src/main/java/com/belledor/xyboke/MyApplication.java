/*
 * Runs once at process start to set up the WeChat API, Bugly and the RongIM message types and
 * receive listener. After that it serves the rest of the app as a static holder. onCreate stores
 * the instance that every static method here uses, so none of them work before it runs.
 * addActivity and removeActivity maintain a list that finishAllActivities and exitApp walk.
 * getStBean builds a fresh device descriptor on each call from display, package, settings and
 * network data. The static location and message fields are shared, mutable state for other
 * screens.
 */
package com.belledor.xyboke;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import app.util.AppManager;
import app.util.JsonUtils;
import app.util.NotificationHelper;

import com.belledor.xyboke.bean.NotificationMessageBean;
import com.belledor.xyboke.bean.request.StBean;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.mcenter.messages.MCInteractionComment;
import io.rong.mcenter.messages.MCInteractionFollowed;
import io.rong.mcenter.messages.MCInteractionLiked;
import io.rong.mcenter.messages.MCOfficialUpgrade;
import io.rong.mcenter.messages.provider.MCInteractionCommentProvider;
import io.rong.mcenter.messages.provider.MCInteractionFollowedProvider;
import io.rong.mcenter.messages.provider.MCInteractionPraiseProvider;
import io.rong.mcenter.messages.provider.MCOfficialUpgradeProvider;
import io.rong.message.TextMessage;

/**
 * The application: keeps the open activities, and describes this device for every request.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate. Until then the static accessors return null and the other static methods
     * throw.
     */
    private static MyApplication instance;

    /** The location last chosen; read by the product screens. */
    public static String province;
    public static String city;
    public static String district;
    public static String fullAddress;

    /** Unread messages, read by the resource manager screen. */
    public static int messageNumber;

    /** The app id registered with WeChat (the same placeholder AccountExchangeActivity uses). */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /** The app id registered with Bugly, whose upgrade check the settings screen asks. */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Holds activities in the order they were added. Adding one twice keeps two entries, and
     * remove drops only the first match.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK setup, so every static helper is usable from this point on.
        instance = this;
        // The WeChat API that the auth, share and pay screens take from AppManager.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxapi.registerApp(WECHAT_APP_ID);
        AppManager.getInstance().setIwxapi(wxapi);
        Bugly.init(getApplicationContext(), BUGLY_APP_ID, false);
        initRongIM();
    }

    /** The app's own IM message types, the views that draw them, and a notification per message received. */
    private void initRongIM() {
        RongIM.registerMessageType(MCInteractionComment.class);
        RongIM.registerMessageType(MCInteractionFollowed.class);
        RongIM.registerMessageType(MCInteractionLiked.class);
        RongIM.registerMessageType(MCOfficialUpgrade.class);
        RongIM.registerMessageTemplate(new MCInteractionCommentProvider());
        RongIM.registerMessageTemplate(new MCInteractionFollowedProvider());
        RongIM.registerMessageTemplate(new MCInteractionPraiseProvider());
        RongIM.registerMessageTemplate(new MCOfficialUpgradeProvider());
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // A system text carries a NotificationMessageBean in its extra: a paid order
                // (model PAY) is a payment notice, anything else a normal one. Others are chats.
                if (message.getConversationType() == Conversation.ConversationType.SYSTEM
                        && message.getContent() instanceof TextMessage) {
                    // The extra is parsed as JSON. A null bean is allowed for here and is treated
                    // as a NORMAL notice.
                    NotificationMessageBean bean = JsonUtils.fromJson(((TextMessage) message.getContent()).getExtra(),
                            NotificationMessageBean.class);
                    // For example, a bean with model "PAY" gives a PAYMENT notification, while
                    // model "ORDER" or a null bean gives NORMAL.
                    boolean pay = bean != null && "PAY".equals(bean.getModel());
                    // Only system messages pass the message itself to the helper.
                    NotificationHelper.showNotification(MyApplication.this, pay ? "PAYMENT" : "NORMAL", message);
                } else {
                    // Every non-system message lands here, and so does a system message whose
                    // content is not a TextMessage. Both get a CHAT notification with no message
                    // attached.
                    NotificationHelper.showNotification(MyApplication.this, "CHAT", null);
                }
                return false;
            }
        });
    }

    /**
     * Both accessors return the same instance.
     */
    public static Context getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivities() {
        // Loops over a copy so the loop is not disturbed if removeActivity runs while it is
        // iterating. Activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list even of entries that were never removed by removeActivity.
        instance.activities.clear();
    }

    public static void exitApp() {
        finishAllActivities();
        // finish() only requests teardown, and the process is killed straight after. Later
        // lifecycle callbacks of those activities may therefore not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** The device descriptor that every request carries in its GlobalBean. */
    public static StBean getStBean() {
        DisplayMetrics metrics = instance.getResources().getDisplayMetrics();
        // These defaults are kept if the package lookup fails: an empty name and code 0.
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The same ANDROID_ID value fills two different slots of StBean below.
        String deviceId = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The arguments are positional and must match StBean's constructor order. For example, a
        // 1080 by 2340 screen gives "1080x2340".
        return new StBean(metrics.densityDpi, getNetworkType(), "", versionCode,
                metrics.widthPixels + "x" + metrics.heightPixels, "", deviceId,
                Build.VERSION.RELEASE, versionName, deviceId,
                System.getProperty("http.agent"), Build.MODEL, "");
    }

    /**
     * Same as getStBean, so it also builds a new descriptor on each call.
     */
    public static StBean getSign() {
        return getStBean();
    }

    private static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network both count as "none".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A connected network reports its type name, such as WIFI or MOBILE.
        return info == null || !info.isConnected() ? "none" : info.getTypeName();
    }
}
