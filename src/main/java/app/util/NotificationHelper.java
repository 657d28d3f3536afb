/*
 * Builds and posts one custom-layout notification for incoming IM messages. The type string picks
 * which screen a tap opens, while the message picks the channel and the sender and content text.
 * No message means a chat notice, a SYSTEM message is parsed from its TextMessage extra JSON, and
 * a PAY message of type "2" gets its own voice-reminder channel. On Android O and later the chosen
 * channel is created before the builder uses its id.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.HomeActivity;
import com.belledor.xyboke.bean.NotificationMessageBean;
import com.belledor.xyboke.im.ConversationListActivity;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class NotificationHelper {

    public static void showNotification(Context context,String type, Message message) {

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel "ldkjxy" is deleted on every call on O and later; this method never
            // creates a channel with that id.
            manager.deleteNotificationChannel("ldkjxy");
        }

        Intent intent = new Intent();
        // "NORMAL" falls through to "PAYMENT"; any other type leaves the intent with no target
        // class.
        switch (type) {
            case "CHAT" :
                intent.setClass(context, ConversationListActivity.class);
                break;
            case "NORMAL" :
            case "PAYMENT" :
                intent.setClass(context, HomeActivity.class);

        }

        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_notification);
        // The default channel serves a null message and also non-SYSTEM messages, which skip both
        // branches below and keep the layout's own sender and content text.
        String channelId = "好友消息";

        if (message==null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("好友消息",
                        "好友消息", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
            remoteViews.setTextViewText(R.id.sender, "聊天");
            remoteViews.setTextViewText(R.id.contentText, "您收到一条新的消息");
        } else if (message.getConversationType()==Conversation.ConversationType.SYSTEM) {
            TextMessage tm = (TextMessage) message.getContent();
            // The extra is parsed with Gson; a null extra yields null and lands in the generic
            // system-message branch.
            NotificationMessageBean tmpMessage = JsonUtils.fromJson(tm.getExtra(), NotificationMessageBean.class);
            if (tmpMessage != null) {
                // Example: model "PAY" with type "2" goes to the "语音提醒" channel with the
                // payment-reminder sender, while model "PAY" with type "1" goes to "常规推送".
                if (tmpMessage.getModel().equals("PAY") && tmpMessage.getType().equals("2")) {
                    //语音推送
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("语音提醒",
                                "语音提醒", NotificationManager.IMPORTANCE_HIGH);
                        manager.createNotificationChannel(channel);
                    }
                    remoteViews.setTextViewText(R.id.sender, "收款提醒");
                    channelId = "语音提醒";
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("常规推送",
                                "常规推送", NotificationManager.IMPORTANCE_HIGH);
                        manager.createNotificationChannel(channel);
                    }
                    remoteViews.setTextViewText(R.id.sender, "系统消息");
                    channelId = "常规推送";
                }
                // Null or empty content falls back to the generic new-message text.
                if (!TextUtils.isEmpty(tmpMessage.getContent())) {
                    remoteViews.setTextViewText(R.id.contentText, tmpMessage.getContent());
                } else {
                    remoteViews.setTextViewText(R.id.contentText, "您收到一条新的消息");
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("常规推送",
                            "常规推送", NotificationManager.IMPORTANCE_HIGH);
                    manager.createNotificationChannel(channel);
                }
                remoteViews.setTextViewText(R.id.sender, "系统消息");
                remoteViews.setTextViewText(R.id.contentText, "您收到一条新的消息");
                channelId = "常规推送";
            }
        }


        remoteViews.setImageViewResource(R.id.logo, R.mipmap.ic_launcher);

        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a duplicate, so repeating it
            // here for the chosen id is harmless on O and later.
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    channelId, NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, channelId);
        } else{
            builder=new Notification.Builder(context);
        }

        builder.setContent(remoteViews);
        builder.setSmallIcon(R.drawable.icon_activity);
        builder.setAutoCancel(true);
        builder.setContentIntent(pi);
        // Priority matters only before O; from O on, the channel's importance decides instead.
        builder.setPriority(Notification.PRIORITY_HIGH);
        // The notification id is always 1, so each new notification replaces the previous one
        // instead of stacking.
        manager.notify(1, builder.build());

    }


}
