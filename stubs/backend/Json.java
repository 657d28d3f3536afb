/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: small
 * helpers to read request JSON and to build the {"returncode", "message", "body"} replies.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Reply and field helpers. Every reply is {"returncode": int, "message": String, "body": ...};
 * returncode 0 means success.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** Success reply with the given body (null leaves "body" out). */
    public static JsonObject ok(Object body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("returncode", 0);
        reply.addProperty("message", "success");
        JsonElement element = tree(body);
        if (!element.isJsonNull()) {
            reply.add("body", element);
        }
        return reply;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    /** Failure reply: a non-zero code and the message the app shows. */
    public static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("returncode", code);
        reply.addProperty("message", message);
        return reply;
    }

    /** Builds an object from key/value pairs: obj("id", "1", "name", "x"). Null values are left out. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonElement value = tree(pairs[i + 1]);
            if (!value.isJsonNull()) {
                o.add(String.valueOf(pairs[i]), value);
            }
        }
        return o;
    }

    public static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }

    /** The member as text (numbers and booleans too), or null when absent or JSON null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The member as text, or "" when absent. */
    public static String text(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? "" : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The member as an int, or def when absent or not a number. */
    public static int integer(JsonObject o, String key, int def) {
        String s = str(o, key);
        if (s == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double number(JsonObject o, String key, double def) {
        String s = str(o, key);
        if (s == null) {
            return def;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : "true".equalsIgnoreCase(p.getAsString()) || "1".equals(p.getAsString());
    }

    /** The member as an object, or null. */
    public static JsonObject object(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The member as an array, or an empty array. */
    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * One page of items as the app's list bodies expect it: list, isFirstPage, isLastPage and
     * page {total, limit, no, number} (no is 1-based; number is the count of pages).
     */
    public static JsonObject page(List<? extends JsonElement> all, int start, int limit) {
        int total = all.size();
        int from = Math.max(0, Math.min(start, total));
        int size = limit <= 0 ? 10 : limit;
        int to = Math.min(total, from + size);
        JsonObject body = new JsonObject();
        body.add("list", array(all.subList(from, to)));
        body.addProperty("isFirstPage", from == 0);
        body.addProperty("isLastPage", to >= total);
        body.add("page", obj("total", total, "limit", size, "no", from / size + 1,
                "number", (total + size - 1) / size));
        return body;
    }
}
