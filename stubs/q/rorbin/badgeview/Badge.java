/* Stand-in for BadgeView (q.rorbin.badgeview), which no registry here serves: the chainable badge
 * API that QBadgeView implements. */
package q.rorbin.badgeview;

import android.view.View;

/**
 * Carries only part of the library's Badge API. Badge text, padding, gravity offset and the
 * getters are absent.
 */
public interface Badge {

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeTextColor(int color);

    /** isSpValue: size is in sp, otherwise in pixels. */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);

    /** A Gravity combination such as Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackgroundColor(int color);

    /** Setting a listener lets the user drag the badge away to dismiss it. */
    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    /** Draws the badge over a corner of the target view. */
    Badge bindTarget(View targetView);

    void hide(boolean animate);

    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
