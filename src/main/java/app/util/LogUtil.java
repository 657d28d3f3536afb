/*
 * Sends info, debug and error messages to the Android log under one tag; with DEBUG fixed at false
 * every method prints nothing, though callers still build the message strings.
 */
package app.util;

import android.util.Log;

/**
 * Log打印的工具类
 */

public class LogUtil {

    // 是否打印日志
    public static final boolean DEBUG = false;

    // Tag
    public static final String TAG = "LogUtil";

    public static void logInfo(String msg) {
        if(DEBUG)Log.i(TAG, msg);
    }

    public static void logDebug(String msg) {
        if(DEBUG) Log.d(TAG, msg);
    }

    public static void logError(String msg) {
        if(DEBUG) Log.e(TAG, msg);
    }
}
