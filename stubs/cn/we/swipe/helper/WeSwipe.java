/* Stand-in for WeSwipe (cn.we.swipe), which no registry here serves: the entry point that turns on
 * left-swipe rows for a RecyclerView (see WeSwipeHelper). */
package cn.we.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

public class WeSwipe {

    private final WeSwipeHelper helper;

    private WeSwipe(RecyclerView recyclerView) {
        this.helper = new WeSwipeHelper(recyclerView);
    }

    public static WeSwipe attach(RecyclerView recyclerView) {
        return new WeSwipe(recyclerView);
    }

    /** One of WeSwipeHelper.SWIPE_ITEM_TYPE_*. */
    public WeSwipe setType(int type) {
        helper.setType(type);
        return this;
    }
}
