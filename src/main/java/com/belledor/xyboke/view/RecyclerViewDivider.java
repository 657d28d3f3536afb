/*
 * Reserves a gap after each child of a RecyclerView and paints a divider into it. The orientation
 * given to the constructor decides both steps. A vertical list gets a gap below each item and a
 * bar across the list width; a horizontal list gets a gap to the right and a bar down the list
 * height. The bar uses the theme's listDivider drawable. When the four-argument constructor
 * supplies a color, a rectangle in that color is also filled over the same bounds.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用分割线
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Read from the theme's android:listDivider; null if the theme defines none, and then only the
     * paint is drawn.
     */
    public Drawable mDivider;
    /**
     * Set only by the four-argument constructor; when it is null, only the drawable is drawn.
     */
    public Paint mPaint;
    /**
     * Thickness of both the reserved gap and the drawn bar, in pixels; 2 unless the four-argument
     * constructor sets it.
     */
    public int mDividerHeight =2;
    public int mOrientation;

    /**
     * A single attribute, so the drawable is read at index 0.
     */
    public static final int[] ATTRS=new int[]{android.R.attr.listDivider};
    //分割线的构造函数
    public RecyclerViewDivider(Context context,int orientation){
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws before any state is set.
        if (orientation!=LinearLayoutManager.VERTICAL&&orientation!=LinearLayoutManager.HORIZONTAL){
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.mOrientation=orientation;
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.mDivider=typedArray.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read.
        typedArray.recycle();

    }
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }
    //重写ItemDecoration的一些方法
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 由于Divider也有长宽高，每一个Item需要向下或者向右偏移
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Each item, including the last, gets extra space below it; with a thickness of 2,
            // every item's bottom inset is 2 px.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The names are swapped relative to the list: a vertical list needs horizontal bars,
            // so it calls drawHorizontal.
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    // 以下两个方法的区别是计算的边界

    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        // Each bar spans the parent's height inside its top and bottom padding.
        final int start = parent.getPaddingTop();
        final int end = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts past the child's right margin, where the inset from getItemOffsets
            // begins, and is exactly as wide as that inset.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            // When both a drawable and a paint exist, both are drawn over the same bounds, with
            // the paint on top.
            if (mDivider != null) {
                mDivider.setBounds(left, start, right, end);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, start, right, end, mPaint);
            }
        }
    }

    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int start = parent.getPaddingLeft();
        final int end = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For a child whose bottom is 100 with a margin of 0 and a thickness of 2, the bar
            // covers y from 100 to 102 across the padded width.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(start, top, end, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(start, top, end, bottom, mPaint);
            }
        }
    }
}
