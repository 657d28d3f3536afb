/* Stand-in for WeSwipe (cn.we.swipe), which no registry here serves: the entry point that turns on
 * left-swipe rows for a RecyclerView (see WeSwipeHelper). */
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

public class WeSwipe {

    private WeSwipe(RecyclerView recyclerView) {
        new WeSwipeHelper(recyclerView);
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }

    /** Whatever the type, the front view slides over the actions, which stay in place; so the
     * type is not kept. */
    public WeSwipe setType(int type) {
        return this;
    }
}
