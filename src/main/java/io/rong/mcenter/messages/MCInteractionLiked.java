/*
 * Like variant of the interaction message, which differs from the other two only in its MessageTag
 * type name.
 */
package io.rong.mcenter.messages;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Someone liked (praised) the user's content; drawn by MCInteractionPraiseProvider.
 */
@MessageTag(value = "MC:InteractionLiked", flag = MessageTag.ISCOUNTED)
public class MCInteractionLiked extends MCInteractionMessage {

    /**
     * A parcel is restored through the byte[] constructor, so the body's JSON is parsed again on
     * arrival.
     */
    public static final Parcelable.Creator<MCInteractionLiked> CREATOR = new Parcelable.Creator<MCInteractionLiked>() {
        @Override
        public MCInteractionLiked createFromParcel(Parcel source) {
            return new MCInteractionLiked(source.createByteArray());
        }

        @Override
        public MCInteractionLiked[] newArray(int size) {
            return new MCInteractionLiked[size];
        }
    };

    public MCInteractionLiked() {
    }

    /**
     * Null or malformed data leaves every field null.
     */
    public MCInteractionLiked(byte[] data) {
        super(data);
    }
}
