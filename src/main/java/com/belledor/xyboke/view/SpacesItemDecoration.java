/*
 * Puts a gap between the first two children: child 0 gets the space on its right, child 1 on its
 * left, and other children get no offsets from this code.
 */
package com.belledor.xyboke.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * No constructor sets this, so it stays 0 and adds no gap unless it is assigned before layout.
     */
    public int space;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With space 8, children 0 and 1 end up 16 apart.
        if(parent.getChildPosition(view) == 0){
            outRect.left = 0;
            outRect.right = space;
        }else if(parent.getChildPosition(view) == 1){
            outRect.left = space;
            outRect.right = 0;
        }
    }

}
