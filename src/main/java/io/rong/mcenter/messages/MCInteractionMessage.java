/*
 * Holds the three string fields shared by the interaction messages and converts them to and from
 * UTF-8 JSON. The byte[] constructor parses and encode writes, while the subclasses only add a tag
 * and a Parcelable creator.
 */
package io.rong.mcenter.messages;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

/**
 * Common body of the interaction messages (comment, follow, like): who acted, their portrait, and
 * the link the item opens. Encoded as a JSON object with the keys opreatorName,
 * opreatorPortraitUrl and contentUrl; absent keys decode to null.
 */
public abstract class MCInteractionMessage extends MessageContent {
    private static final String TAG = "MCInteractionMessage";

    private String opreatorName;
    private String opreatorPortraitUrl;
    private String contentUrl;

    public MCInteractionMessage() {
    }

    public MCInteractionMessage(byte[] data) {
        super(data);
        // No data gives an empty message with all fields null.
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString with a null fallback returns null for a missing key, so a body without
            // contentUrl still fills the other two fields.
            opreatorName = json.optString("opreatorName", null);
            opreatorPortraitUrl = json.optString("opreatorPortraitUrl", null);
            contentUrl = json.optString("contentUrl", null);
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so a malformed body leaves all three
            // fields null and is logged rather than thrown.
            RLog.e(TAG, "bad message body: " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset fields are left out. For example, with only
            // opreatorName set to A the body is {"opreatorName":"A"}, which decodes back with the
            // other two fields null.
            json.putOpt("opreatorName", opreatorName);
            json.putOpt("opreatorPortraitUrl", opreatorPortraitUrl);
            json.putOpt("contentUrl", contentUrl);
        } catch (JSONException e) {
            // putOpt only fails for non-finite numbers
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getOpreatorName() {
        return opreatorName;
    }

    public void setOpreatorName(String opreatorName) {
        this.opreatorName = opreatorName;
    }

    public String getOpreatorPortraitUrl() {
        return opreatorPortraitUrl;
    }

    public void setOpreatorPortraitUrl(String opreatorPortraitUrl) {
        this.opreatorPortraitUrl = opreatorPortraitUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
