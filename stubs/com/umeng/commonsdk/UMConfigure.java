/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk), an analytics service that cannot be had here:
 * the served jar fails bytecode verification under Robolectric. It keeps the two settings the app makes.
 */
package com.umeng.commonsdk;

public class UMConfigure {

    private static boolean logEnabled;
    private static boolean encryptEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }
}
