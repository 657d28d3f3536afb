/*
 * Comment variant of the interaction message, registered under its own tag and decoded entirely by
 * MCInteractionMessage.
 */
package io.rong.mcenter.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Someone commented on the user's content.
 */
@MessageTag(value = "MC:InteractionComment", flag = MessageTag.ISCOUNTED)
public class MCInteractionComment extends MCInteractionMessage {

    /**
     * Rebuilds the message from the byte array read off the parcel, which the byte[] constructor
     * decodes as JSON.
     */
    public static final Parcelable.Creator<MCInteractionComment> CREATOR = new Parcelable.Creator<MCInteractionComment>() {
        @Override
        public MCInteractionComment createFromParcel(Parcel source) {
            return new MCInteractionComment(source.createByteArray());
        }

        @Override
        public MCInteractionComment[] newArray(int size) {
            return new MCInteractionComment[size];
        }
    };

    /**
     * Empty message, to be filled in through the setters.
     */
    public MCInteractionComment() {
    }

    public MCInteractionComment(byte[] data) {
        super(data);
    }
}
