/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * shape of one endpoint.
 */
package backend;

import com.google.gson.JsonObject;

/**
 * Computes one endpoint's reply (built with Json.ok / Json.fail) from the call and the store.
 */
public interface Handler {

    JsonObject handle(Call call) throws Exception;

    /** What a route asks of the caller before its handler runs. */
    enum Auth {
        /** Anyone (login, SMS code, app init). */
        NONE,
        /** global.uid must name a known user; the token is not checked (the app sends none). */
        USER,
        /** global.uid and global.token must match the user's current login. */
        TOKEN
    }
}
