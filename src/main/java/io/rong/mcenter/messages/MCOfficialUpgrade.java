/*
 * Stands apart from MCInteractionMessage and has its own three string fields in UTF-8 JSON. The
 * byte[] constructor parses, encode writes, and CREATOR rebuilds the message from a parcel through
 * that constructor.
 */
package io.rong.mcenter.messages;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Official notice of an upgrade (e.g. a reward to collect): an icon, a text and the link the item
 * opens. Encoded as a JSON object with the keys content, imageUrl and contentUrl; absent keys
 * decode to null.
 */
@MessageTag(value = "MC:OfficialUpgrade", flag = MessageTag.ISCOUNTED)
public class MCOfficialUpgrade extends MessageContent {
    private static final String TAG = "MCOfficialUpgrade";

    /**
     * Each field may be null, both before the setters are called and after decoding a body that
     * lacks its key.
     */
    private String content;
    private String imageUrl;
    private String contentUrl;

    public static final Parcelable.Creator<MCOfficialUpgrade> CREATOR = new Parcelable.Creator<MCOfficialUpgrade>() {
        @Override
        public MCOfficialUpgrade createFromParcel(Parcel source) {
            // The parcel is read as one byte array holding the encoded JSON.
            return new MCOfficialUpgrade(source.createByteArray());
        }

        @Override
        public MCOfficialUpgrade[] newArray(int size) {
            return new MCOfficialUpgrade[size];
        }
    };

    /**
     * Empty notice, to be filled in through the setters.
     */
    public MCOfficialUpgrade() {
    }

    public MCOfficialUpgrade(byte[] data) {
        super(data);
        if (data == null) {
            return;
        }
        try {
            // Null data was handled above. Here the JSONObject constructor is the only call that
            // can throw, and a malformed body leaves all fields null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Missing keys fall back to null rather than to an empty string.
            content = json.optString("content", null);
            imageUrl = json.optString("imageUrl", null);
            contentUrl = json.optString("contentUrl", null);
        } catch (JSONException e) {
            RLog.e(TAG, "bad message body: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt omits null fields, so encoding an empty notice gives {}, and decoding that
            // restores all nulls.
            json.putOpt("content", content);
            json.putOpt("imageUrl", imageUrl);
            json.putOpt("contentUrl", contentUrl);
        } catch (JSONException e) {
            // putOpt only fails for non-finite numbers
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
