/* Stand-in for the Rong Cloud push service (io.rong.push), a push service that cannot be had
 * here: the receiver the app extends. Nothing pushes here but io.rong.push.RongPushClient, whose
 * broadcast with one of the actions below (extras "pushType" = PushType name, "message" =
 * PushNotificationMessage, and for the state action "token" and "errorCode") is handed to the
 * matching method. No notification is shown by this stand-in, whatever
 * onNotificationMessageArrived returns. */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String token, long errorCode) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        PushType pushType = PushType.RONG;
        String typeName = intent.getStringExtra("pushType");
        if (typeName != null) {
            try {
                pushType = PushType.valueOf(typeName);
            } catch (IllegalArgumentException e) {
                // keep RONG
            }
        }
        PushNotificationMessage message = intent.getParcelableExtra("message");
        switch (intent.getAction()) {
            case ACTION_ARRIVED:
                if (message != null) {
                    onNotificationMessageArrived(context, pushType, message);
                }
                break;
            case ACTION_CLICKED:
                if (message != null) {
                    onNotificationMessageClicked(context, pushType, message);
                }
                break;
            case ACTION_STATE:
                onThirdPartyPushState(pushType, intent.getStringExtra("token"), intent.getLongExtra("errorCode", 0L));
                break;
            default:
                break;
        }
    }
}
