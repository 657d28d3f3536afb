/*
 * Spaces RecyclerView items horizontally by giving each item half of a dp-sized gap on its inner
 * sides. Neighbours therefore end up a full gap apart, while the outer edge of the first item and
 * of the last item get none.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public HorizontalItemDecoration(int space, Context context) {
        this.space = dpToPx(space, context);
    }

    public int dpToPx(float dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // When there is a single item, the first branch wins, so it still gets space/2 on its
        // right. An odd space truncates: 27 gives 13 on each side, so items end up 26 apart.
        int pos = parent.getChildAdapterPosition(view);
        int n = parent.getAdapter().getItemCount();
        if (pos == 0) { // first item: no left offset
            outRect.left = 0;
            outRect.right = space / 2;
        } else if (pos == n - 1) {// last item: no right offset
            outRect.left = space / 2;
            outRect.right = 0;
        } else {// middle items: half the space on each side
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
