/* Stand-in for the Rong Cloud push service (io.rong.push), a push service that cannot be had
 * here: the channel a push came through. */
package io.rong.push;

public enum PushType {
    RONG,
    HUAWEI,
    XIAOMI,
    MEIZU,
    OPPO,
    VIVO,
    GOOGLE_FCM
}
