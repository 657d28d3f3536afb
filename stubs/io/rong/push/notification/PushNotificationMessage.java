/* Stand-in for the Rong Cloud push service (io.rong.push), a push service that cannot be had
 * here: the content of one push notification. */
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;

/**
 * Unlike the Rong Cloud class, this stub has getters and setters only for conversation type,
 * target id, extra and source type. Push id, sender, title and content can be filled only by
 * createFromParcel.
 */
public class PushNotificationMessage implements Parcelable {

    public enum PushSourceType {
        LOCAL_MESSAGE,
        FROM_OFFLINE_MESSAGE,
        FROM_ADMIN,
        UNKNOWN
    }

    private String pushId;
    private Conversation.ConversationType conversationType;
    private String objectName;
    private String senderId;
    private String senderName;
    private String targetId;
    private String targetUserName;
    private String pushTitle;
    private String pushContent;
    private String extra;
    private PushSourceType sourceType = PushSourceType.UNKNOWN;

    public static final Parcelable.Creator<PushNotificationMessage> CREATOR =
            new Parcelable.Creator<PushNotificationMessage>() {
                @Override
                public PushNotificationMessage createFromParcel(Parcel in) {
                    PushNotificationMessage m = new PushNotificationMessage();
                    m.pushId = in.readString();
                    String type = in.readString();
                    m.conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
                    m.objectName = in.readString();
                    m.senderId = in.readString();
                    m.senderName = in.readString();
                    m.targetId = in.readString();
                    m.targetUserName = in.readString();
                    m.pushTitle = in.readString();
                    m.pushContent = in.readString();
                    m.extra = in.readString();
                    String source = in.readString();
                    m.sourceType = source == null ? PushSourceType.UNKNOWN : PushSourceType.valueOf(source);
                    return m;
                }

                @Override
                public PushNotificationMessage[] newArray(int size) {
                    return new PushNotificationMessage[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushId);
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(objectName);
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(targetId);
        dest.writeString(targetUserName);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
        dest.writeString(extra);
        dest.writeString(sourceType == null ? null : sourceType.name());
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getExtra() {
        return extra;
    }

    public PushSourceType getSourceType() {
        return sourceType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSourceType(PushSourceType sourceType) {
        this.sourceType = sourceType;
    }
}
