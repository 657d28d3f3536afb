/*
 * Spaces grid items by giving every item a top and a right margin. The first item of each group of
 * number positions also gets a left margin, and bottoms stay at zero.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView网格布局间距问题
 */

public class MarginDecoration extends RecyclerView.ItemDecoration {
    public int margin = 10;
    public int number;

    public MarginDecoration(Context context, int margin, int number) {
        this.number = number;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // With number 2 and margin 10, position 0 gets (10,10,10,0) and position 1 gets
        // (0,10,10,0). number must be nonzero, or the modulo throws ArithmeticException.
        if (position % number == 0) {
            outRect.set(margin, margin, margin, 0);
        } else {
            outRect.set(0, margin, margin, 0);
        }
    }
}
