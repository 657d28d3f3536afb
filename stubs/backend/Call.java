/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: one
 * incoming request as the handlers see it.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * A parsed request. JSON calls carry MRequestBody: {"global": {"st": {...}, "uid", "ssid",
 * "token"}, "query": {...QueryCodeBean fields...}}.
 */
public class Call {

    public final BackendServer server;
    public final Store store;
    public final String method;
    /** Path without the leading slash, e.g. "boke/user/land". */
    public final String path;
    /** Values of the {name} segments of the route's pattern. */
    public final Map<String, String> params;
    /** The whole JSON body ({} when there is none). */
    public final JsonObject body;
    public final JsonObject global;
    public final JsonObject query;
    /** The raw body bytes and their content type (used by the multipart upload). */
    public final byte[] raw;
    public final String contentType;
    /** The caller's user record once the route's Auth has accepted it, else null. */
    public JsonObject user;

    public Call(BackendServer server, String method, String path, Map<String, String> params,
                JsonObject body, byte[] raw, String contentType) {
        this.server = server;
        this.store = server.getStore();
        this.method = method;
        this.path = path;
        this.params = params;
        this.body = body;
        this.raw = raw;
        this.contentType = contentType;
        JsonObject g = Json.object(body, "global");
        JsonObject q = Json.object(body, "query");
        this.global = g == null ? new JsonObject() : g;
        this.query = q == null ? new JsonObject() : q;
    }

    public String uid() {
        return Json.text(global, "uid");
    }

    public String token() {
        return Json.text(global, "token");
    }

    /** The device descriptor StBean (global.st), never null. */
    public JsonObject st() {
        JsonObject st = Json.object(global, "st");
        return st == null ? new JsonObject() : st;
    }

    /** A query field as text, or null. */
    public String q(String key) {
        return Json.str(query, key);
    }

    public int qInt(String key, int def) {
        return Json.integer(query, key, def);
    }

    /** query.data as an object (QueryCodeBean&lt;T&gt;.data), never null. */
    public JsonObject data() {
        JsonObject d = Json.object(query, "data");
        return d == null ? new JsonObject() : d;
    }

    /** query.filter (RequestFilter), never null. */
    public JsonObject filter() {
        JsonObject f = Json.object(query, "filter");
        return f == null ? new JsonObject() : f;
    }

    /** Paging offset: query.start, else (page-1)*limit from query.data.page/no, else 0. */
    public int start() {
        if (query.has("start")) {
            return Math.max(0, qInt("start", 0));
        }
        int page = Json.integer(data(), "page", Json.integer(data(), "no", 1));
        return Math.max(0, (page - 1) * limit());
    }

    /** Page size: query.limit, else 10; at most 100. */
    public int limit() {
        int limit = qInt("limit", Json.integer(data(), "limit", 10));
        return limit <= 0 ? 10 : Math.min(limit, 100);
    }

    /** An absolute address on this server for a seed-relative one ("img/a.png"). */
    public String url(String relative) {
        return server.url(relative);
    }
}
