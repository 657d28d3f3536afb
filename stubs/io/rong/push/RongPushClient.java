/* Stand-in for the Rong Cloud push service (io.rong.push), a push service that cannot be had
 * here: no push reaches this device from a server, so a push is handed to the app here, as the
 * push service does, by a broadcast to the app's PushMessageReceiver (declared in its manifest). */
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushClient {

    /** A push arrives on this device. */
    public static void deliver(Context context, PushNotificationMessage message) {
        send(context, PushMessageReceiver.ACTION_ARRIVED, message);
    }

    /** The user taps the notification of a push. */
    public static void click(Context context, PushNotificationMessage message) {
        send(context, PushMessageReceiver.ACTION_CLICKED, message);
    }

    private static void send(Context context, String action, PushNotificationMessage message) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("pushType", PushType.RONG.name());
        intent.putExtra("message", message);
        context.sendBroadcast(intent);
    }
}
