/*
 * Follow variant of the interaction message; all its fields and its encoding come from
 * MCInteractionMessage.
 */
package io.rong.mcenter.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Someone followed the user.
 */
@MessageTag(value = "MC:InteractionFollowed", flag = MessageTag.ISCOUNTED)
public class MCInteractionFollowed extends MCInteractionMessage {

    /**
     * The parcel is expected to carry the encoded JSON body as one byte array, which is passed
     * straight to the decoding constructor.
     */
    public static final Parcelable.Creator<MCInteractionFollowed> CREATOR = new Parcelable.Creator<MCInteractionFollowed>() {
        @Override
        public MCInteractionFollowed createFromParcel(Parcel source) {
            return new MCInteractionFollowed(source.createByteArray());
        }

        @Override
        public MCInteractionFollowed[] newArray(int size) {
            return new MCInteractionFollowed[size];
        }
    };

    /**
     * No-argument constructor for building the message in code.
     */
    public MCInteractionFollowed() {
    }

    public MCInteractionFollowed(byte[] data) {
        super(data);
    }
}
