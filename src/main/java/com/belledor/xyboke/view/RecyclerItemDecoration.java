/*
 * Adds fixed padding around every RecyclerView item.
 */
package com.belledor.xyboke.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same offsets, in pixels, on each side. In a grid the gap between two
 * neighbours is the right offset of one plus the left offset of the other.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public RecyclerItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every position gets the same rect, first and last included, so the list edges get these
        // offsets too. For example, left and right of 8 give 16 px between columns and 8 px at the
        // outer edges.
        outRect.set(left, top, right, bottom);
    }
}
