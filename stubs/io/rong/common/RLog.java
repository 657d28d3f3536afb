/* Stand-in for the Rong Cloud common helpers (io.rong.common), an IM service that cannot be had
 * here: the SDK's logger, writing to the Android log. */
package io.rong.common;

import android.util.Log;

public class RLog {

    public static int e(String tag, String msg) {
        return Log.e(tag, msg == null ? "null" : msg);
    }
}
