/* Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator), which no registry here
   serves: supplies the tab count, one title view per tab and an optional indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Lacks the library's data-set observers, notifyDataSetChanged and title weights. The navigator
 * reads the count only when it rebuilds.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null when no indicator is wanted. */
    public abstract IPagerIndicator getIndicator(Context context);
}
