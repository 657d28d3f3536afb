/*
 * Adds even spacing around list items: each item gets the space on its left, right and bottom, and
 * only the item at adapter position 0 also gets it on top.
 */
package com.belledor.xyboke.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int mSpace;
    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;
        // With space 10, item 0 gets 10 on all four sides and item 1 gets a top of 0, so the gap
        // between rows is 10 and not 20.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
