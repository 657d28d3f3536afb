/*
 * Reads and writes one app-wide private preferences file under PREFERENCE_NAME, which every class
 * sharing it must use. Writes go through apply, which updates memory at once and saves to disk in
 * the background. getInt tolerates keys that were stored as strings by parsing them with
 * CommonUtils.parseIntSafe. The int overload of saveString stores a real int, so such a key must
 * be read back with getInt, not getString.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读写应用的 SharedPreferences (一个文件)
 */
public class PreferenceUtils {

    public static final String PREFERENCE_NAME = "xyboke_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored string, or "" when there is none.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String readString(Context context, String key) {
        return getString(context, key);
    }

    public static String getPreference(Context context, String key) {
        return getString(context, key);
    }

    public static String readPreference(Context context, String key) {
        return getString(context, key);
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public static void putString(Context context, String key, String value) {
        // apply makes the value visible to the next read at once, but the disk write finishes
        // later, so a crash right after may lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    /**
     * Stores an int, so that getInt reads it back (the bound QQ/WeChat/Weibo group ids).
     */
    public static void saveString(Context context, String key, int value) {
        // Stored with putInt, so reading this key through getString throws ClassCastException;
        // only getInt reads it back.
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Stores "" under key.
     */
    public static void saveString(Context context, String key) {
        putString(context, key, "");
    }

    /**
     * The stored int, or defValue when there is none. A value stored as a string of digits is
     * parsed; any other string gives defValue.
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences prefs = prefs(context);
        try {
            // getInt throws ClassCastException when the key holds a string. The catch then parses
            // it, so a stored "42" gives 42 and "abc" gives defValue.
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return CommonUtils.parseIntSafe(prefs.getString(key, null), defValue);
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Like getInt without the fallback, a key stored under another type makes this throw
        // ClassCastException.
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
