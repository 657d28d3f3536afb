/*
 * Drives the app's chat screens and push handling under Robolectric, logged in as user 10001
 * against a BackendServer. Every test starts in setUp, which logs the IM client out, logs in
 * through AppDriver, builds the mall home and then waits until the client reports 10001 as its
 * current user, so messages inserted later reach the app's listeners. The chat test seeds a
 * private conversation with 10002 and walks from the mall home through the resource manager into
 * the conversation, then sends a reply. The push test delivers and clicks PushNotificationMessage
 * objects, then checks the spoken text, the activities started and the notifications posted.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.tapRow;
import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.await;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.im.ConversationActivity;
import com.belledor.xyboke.im.ConversationListActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.mcenter.messages.MCInteractionComment;
import io.rong.mcenter.messages.MCInteractionFollowed;
import io.rong.mcenter.messages.MCInteractionLiked;
import io.rong.mcenter.messages.MCInteractionMessage;
import io.rong.mcenter.messages.MCOfficialUpgrade;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Chat and push notifications as the seeded user 小明 (10001), with 小红 (10002) on the other side:
 * the IM and push stand-ins keep messages on this device and hand pushes to the app's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private BackendServer backend;
    private MallHomeActivity home;
    /**
     * The IM client singleton the app also uses, so messages inserted through it reach the app's
     * listeners.
     */
    private final RongIMClient im = RongIMClient.getInstance();

    @Before
    public void setUp() throws Exception {
        // Logging out first means the wait below can pass only once this test's own login has
        // connected the client as 10001, not on a user left over from an earlier test.
        im.logout();
        backend = AppDriver.loggedIn("10001");
        home = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        // Tests insert messages right away, so they must not start until the connection is up.
        AppDriver.waitFor("the IM connection", () -> "10001".equals(im.getCurrentUserId()));
    }

    /**
     * Depth-first search that checks a view before its children, in child index order, and returns
     * the first view of the requested type. It returns null when none matches. The chat test uses
     * it to reach the message box and the send button inside the conversation's container.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the operator name so the interaction message renders with a sender, and returns the
     * same instance so it can be passed inline to insertMessage.
     */
    private static <T extends MCInteractionMessage> T byXiaohong(T message) {
        message.setOpreatorName("小红");
        return message;
    }

    @Test
    public void chatsOpenFromTheResourcesChatTabAndShowTheAppsMessageTypes() {
        // 小红 writes, follows, likes and comments; an upgrade notice comes in the same chat.
        im.openConversation(Conversation.ConversationType.PRIVATE, "10002", "小红");
        // All five messages are inserted with 10002 as the sender. The list therefore shows the
        // count 5 in "小红 (5)", with the last one inserted, the upgrade notice, as its summary.
        im.insertMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", TextMessage.obtain("在吗"));
        im.insertMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", byXiaohong(new MCInteractionFollowed()));
        im.insertMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", byXiaohong(new MCInteractionLiked()));
        im.insertMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", byXiaohong(new MCInteractionComment()));
        MCOfficialUpgrade upgrade = new MCOfficialUpgrade();
        upgrade.setContent("升级礼包已到账");
        im.insertMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", upgrade);

        // The path to the chats is the mine tab, the 我的资源 row, and then the imLayout tab of
        // ResourceManagerActivity.
        click(home.mallMineButton);
        await(home, "我的资源");
        tapRow(home, "我的资源");
        ResourceManagerActivity resources = AppDriver.next(home, ResourceManagerActivity.class);
        click(resources.findViewById(R.id.imLayout));
        // The list summarises the latest message through its provider.
        assertTrue(await(resources, "小红 (5)").contains("小红 (5) | 升级礼包已到账"));
        tapRow(resources, "小红 (5)");
        ConversationActivity chat = AppDriver.next(resources, ConversationActivity.class);
        String shown = await(chat, "升级礼包已到账");
        // The transcript follows insertion order: the text message carries its sender id, each
        // interaction type renders as a fixed phrase after the operator name, and the upgrade
        // notice adds a 点击领取 text. Only the start is compared, because the input box and button
        // texts follow.
        assertTrue(shown, shown.startsWith("小红 | 10002: 在吗 | 小红 | 关注了你 | 小红 | 赞了你 | 小红 | 评论了你 | "
                + "升级礼包已到账 | 点击领取"));

        ((EditText) first(chat.container, EditText.class)).setText("在的");
        // The first Button in the container is the send button. The reply is expected to be
        // attributed to 10001 and appended after the upgrade notice.
        click(first(chat.container, Button.class));
        assertTrue(await(chat, "10001: 在的").endsWith("点击领取 | 10001: 在的 | Send |"));
        // Back in the list: read, with the sent text as the latest message.
        assertTrue(await(resources, "在的").startsWith("小红 | 在的 |"));
    }

    /**
     * Builds a push of the given conversation type. A private push comes from 10002 and any other
     * type uses the target "system". extra carries the JSON payload the app reads, and the click
     * tests pass null because only the type and source matter there.
     */
    private static PushNotificationMessage push(Conversation.ConversationType type, String extra,
                                                PushNotificationMessage.PushSourceType source) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.setConversationType(type);
        message.setTargetId(type == Conversation.ConversationType.PRIVATE ? "10002" : "system");
        message.setExtra(extra);
        message.setSourceType(source);
        return message;
    }

    /** The notification last shown, as its views show it. */
    private static String notificationText(Notification notification) {
        Context app = RuntimeEnvironment.getApplication();
        // Inflates the notification's RemoteViews into a throwaway FrameLayout parent and joins
        // their texts. The assertion therefore compares what the notification displays rather than
        // the builder's fields.
        return AppDriver.texts(notification.contentView.apply(app, new FrameLayout(app)));
    }

    @Test
    public void pushesSpeakPaymentsAndNotificationsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // Only a paid order (PAY of type 2) is read aloud; a PAY push of type 1 is not.
        RongPushClient.deliver(app, push(Conversation.ConversationType.SYSTEM,
                "{\"model\":\"PAY\",\"type\":\"1\",\"orderMoney\":\"8.00\"}", PushNotificationMessage.PushSourceType.FROM_ADMIN));
        RongPushClient.deliver(app, push(Conversation.ConversationType.SYSTEM,
                "{\"model\":\"PAY\",\"type\":\"2\",\"orderMoney\":\"12.50\"}", PushNotificationMessage.PushSourceType.FROM_ADMIN));
        // The speech engine may be created after deliver returns, so the test polls until
        // Robolectric has recorded an instance.
        AppDriver.waitFor("the speech engine", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine has started
        // The list holds only "12.50元", which shows that the type 1 push for 8.00 produced no
        // speech and that the amount is spoken with 元 appended.
        assertEquals("[12.50元]", shadowOf(tts).getSpokenTextList().toString());

        // Tapping a chat push opens the conversation list, an admin push the mall home.
        shadowOf(app).clearNextStartedActivities();
        // clearNextStartedActivities drops the activities started so far, so the next
        // getNextStartedActivity returns the one this click starts.
        RongPushClient.click(app, push(Conversation.ConversationType.PRIVATE, null, PushNotificationMessage.PushSourceType.LOCAL_MESSAGE));
        AppDriver.settle();
        assertEquals(ConversationListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        RongPushClient.click(app, push(Conversation.ConversationType.SYSTEM, null, PushNotificationMessage.PushSourceType.FROM_ADMIN));
        AppDriver.settle();
        assertEquals(MallHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A system message that arrives is a notice opening the old home screen.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TextMessage notice = TextMessage.obtain("认证通过");
        notice.setExtra("{\"model\":\"CERT\",\"type\":\"1\",\"content\":\"你的认证已通过\"}");
        im.insertMessage(Conversation.ConversationType.SYSTEM, "system", "system", notice);
        // The notification is read by id 1. The chat message below posts under the same id, so the
        // second read sees the replacement.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("系统消息 | 你的认证已通过 |", notificationText(shown));
        // getSavedIntent unwraps the PendingIntent so the target activity can be compared by class
        // name.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());

        // A chat message is a chat notice opening the conversation list, where it shows.
        im.openConversation(Conversation.ConversationType.PRIVATE, "10002", "小红");
        im.insertMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", TextMessage.obtain("在吗"));
        shown = shadowOf(manager).getNotification(1);
        assertEquals("聊天 | 您收到一条新的消息 |", notificationText(shown));
        opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ConversationListActivity.class.getName(), opens.getComponent().getClassName());
        // The list is built from the notification's own intent, as a tap would start it, and it
        // must show the conversation with its single message.
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class, opens).setup().get();
        assertTrue(await(list, "小红 (1)").contains("小红 (1) | 在吗"));
    }
}
