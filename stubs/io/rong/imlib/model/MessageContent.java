/* Stand-in for the Rong Cloud IM library (io.rong.imlib), an IM service that cannot be had here:
 * the base of every message body. Subclasses encode themselves to bytes and may be rebuilt from
 * them; by default they are parcelled as those bytes. */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    /** Subclasses decode the bytes themselves; this base keeps nothing. */
    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
