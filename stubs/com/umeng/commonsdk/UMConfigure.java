/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk), an analytics service that cannot be had here:
 * the served jar fails bytecode verification under Robolectric. It keeps the log setting, which
 * MobclickAgent reads; the encrypt setting is accepted and dropped, as nothing is sent.
 */
package com.umeng.commonsdk;

public class UMConfigure {

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }
}
