/*
 * A RadioGroup that places its visible children in fixed-size cells, row by row, and wraps to a
 * new row when the next cell would pass the right edge. onMeasure and onLayout repeat the same
 * walk, so the measured height matches the positions used in layout. Cell size and gaps come from
 * dimension resources, not from the children's measured sizes.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.belledor.xyboke.R;

public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int maxRight = r - l;
        int childLeft = 0;
        int childTop = 0;
        int row = 0;
        int childWidth;
        int childHeight;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                // Every cell is x180 wide and y40 tall, with an x40 gap before each cell and a y30
                // gap between rows.
                childWidth = (int) getResources().getDimension(R.dimen.x180);
                childHeight = (int) getResources().getDimension(R.dimen.y40);
                // childLeft is the running right edge of the current cell, and childTop is its
                // bottom edge. For example, with x180=180, x40=40 and a width of 500, cells span
                // 40–220 and 260–440. A third cell would end at 660, which is more than 500, so it
                // wraps to 40–220 on row 1. With y40=40 and y30=30, row 0's bottom is 40 and row
                // 1's bottom is 110.
                childLeft += childWidth + (int) getResources().getDimension(R.dimen.x40);
                childTop = ((int) getResources().getDimension(R.dimen.y30) + childHeight) * row + childHeight;
                // Wrap to the next row when the child no longer fits
                if (childLeft > maxRight) {
                    childLeft = childWidth + (int) getResources().getDimension(R.dimen.x40);
                    row++;
                    childTop = ((int) getResources().getDimension(R.dimen.y30) + childHeight) * row + childHeight;
                }
                childView.layout(
                        childLeft - childWidth,
                        childTop - childHeight,
                        childLeft,
                        childTop
                );
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int childLeft = 0;
        int childTop = 0;
        int row = 0;
        int childWidth;
        int childHeight;
        int height = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                // Each child is measured with unspecified constraints, because spec 0 is
                // UNSPECIFIED with size 0.
                childView.measure(0, 0);
                childWidth = (int) getResources().getDimension(R.dimen.x180);
                childHeight = (int) getResources().getDimension(R.dimen.y40);
                childLeft += childWidth + (int) getResources().getDimension(R.dimen.x40);
                childTop = ((int) getResources().getDimension(R.dimen.y30) + childHeight) * row + childHeight;
                if (childLeft > maxWidth) {
                    childLeft = childWidth + (int) getResources().getDimension(R.dimen.x40);
                    row++;
                    childTop = ((int) getResources().getDimension(R.dimen.y30) + childHeight) * row + childHeight;
                }
                // The height ends as the bottom edge of the last visible cell, and it stays 0 when
                // no child is visible.
                height = childTop;
            }
        }
        // The width always takes the spec's size, whatever its mode.
        setMeasuredDimension(maxWidth, height);
    }
}
