/*
 * Stand-in for Umeng analytics (com.umeng.analytics), a service that cannot be had here: it sends
 * nothing anywhere and only logs, when UMConfigure's log is on, the sessions the app reports.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static EScenarioType scenarioType = EScenarioType.E_UM_NORMAL;
    private static long sessionContinueMillis;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    public static void onResume(Context context) {
        log("resume", context);
    }

    public static void onPause(Context context) {
        log("pause", context);
    }

    private static void log(String event, Context context) {
        if (UMConfigure.isDebugLog()) {
            Log.d("MobclickAgent", event + " " + context.getClass().getName() + " " + scenarioType
                    + " continue=" + sessionContinueMillis);
        }
    }
}
