/*
 * A vertical list layout manager whose vertical scrolling can be turned off at runtime through a
 * public flag, with all other behaviour taken from LinearLayoutManager.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class SharePicLayoutManager extends LinearLayoutManager {

    /**
     * True by default; when set to false, canScrollVertically reports false, so vertical scrolling
     * of the list stops.
     */
    public boolean isScrollEnabled = true;

    public SharePicLayoutManager(Context context) {
        super(context);
    }

    public SharePicLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both the flag and the parent's own check must pass; the parent's check is false for a
     * horizontal orientation.
     */
    @Override
    public boolean canScrollVertically() {
        //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
        return isScrollEnabled && super.canScrollVertically();
    }
}
