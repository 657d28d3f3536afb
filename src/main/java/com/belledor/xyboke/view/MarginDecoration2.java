/*
 * Spaces grid items with top and bottom margins on every item. Items at a position divisible by
 * number get their side margin on the right, and all other items get it on the left.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView网格布局间距问题
 */

public class MarginDecoration2 extends RecyclerView.ItemDecoration {
    public int margin = 10;
    public int number;

    public MarginDecoration2(Context context, int margin, int number) {
        this.number = number;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // With number 2 and margin 10, position 0 gets (0,10,10,10) and position 1 gets
        // (10,10,0,10). The two columns then meet with a 20 gap and have no outer side margin.
        // number must be nonzero.
        if (position % number == 0) {
            outRect.set(0, margin, margin, margin);
        } else {
            outRect.set(margin, margin, 0, margin);
        }
    }
}
