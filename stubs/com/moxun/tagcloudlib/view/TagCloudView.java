/* Stand-in for moxun's TagCloudView (com.moxun.tagcloudlib.view), which no registry here serves:
   spreads the adapter's tags over a sphere that turns slowly and can be spun by dragging. Nearer tags are drawn
   larger, more opaque and on top; each tag's colour mixes a light and a dark colour by popularity and depth. */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Comparator;

public class TagCloudView extends ViewGroup {

    /**
     * Fixed here; the library takes its light and dark colours from the lightColor and darkColor
     * attributes or their setters.
     */
    private static final int LIGHT_COLOR = 0xFFB0C4DE;
    private static final int DARK_COLOR = 0xFF1E4E8C;
    private static final long FRAME_MS = 16;
    /** Radians turned per frame while nobody drags. */
    private static final float AUTO_SPEED = 0.006f;

    private final int mTouchSlop;
    private TagsAdapter mAdapter;
    private float[][] mPoints = new float[0][];
    private float[] mDepth = new float[0];
    private Integer[] mDrawOrder = new Integer[0];
    private int mMaxPopularity = 1;
    private int mMinPopularity;
    // Rotation axis direction on screen, as a drag direction (x, y).
    private float mSpinX = 1f;
    private float mSpinY = 0.5f;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;
    private boolean mRunning;
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            nextFrame();
        }
    };

    public TagCloudView(Context context, AttributeSet attrs) {
        // attrs only reach ViewGroup here, so none of the library's tag-cloud attributes are read.
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(TagsAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        mPoints = new float[count][];
        mDepth = new float[count];
        mDrawOrder = new Integer[count];
        mMaxPopularity = Integer.MIN_VALUE;
        mMinPopularity = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            // Even spread over the unit sphere (golden-angle spiral).
            float y = count == 1 ? 0f : 1f - 2f * i / (count - 1);
            float r = (float) Math.sqrt(Math.max(0f, 1f - y * y));
            double angle = i * Math.PI * (3 - Math.sqrt(5));
            mPoints[i] = new float[]{(float) Math.cos(angle) * r, y, (float) Math.sin(angle) * r};
            mDrawOrder[i] = i;
            int popularity = adapter.getPopularity(i);
            mMaxPopularity = Math.max(mMaxPopularity, popularity);
            mMinPopularity = Math.min(mMinPopularity, popularity);
            addView(adapter.getView(getContext(), i, this));
        }
        project();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int size = Math.round(300 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
        project();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRunning = true;
        postDelayed(mFrame, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }

    /** One animation frame of the automatic turn. */
    private void nextFrame() {
        if (!mRunning) {
            return;
        }
        if (!mDragging && mPoints.length > 0) {
            float length = (float) Math.hypot(mSpinX, mSpinY);
            if (length > 0f) {
                rotate(mSpinX / length * AUTO_SPEED, mSpinY / length * AUTO_SPEED);
            }
        }
        postDelayed(mFrame, FRAME_MS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Dragging always spins here; the library can turn it off with manualScroll and reports
        // taps through OnTagClickListener, which this stub lacks.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = ev.getX();
            mDownY = mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                mDragging = true;
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mLastX;
                float dy = ev.getY() - mLastY;
                mLastX = ev.getX();
                mLastY = ev.getY();
                mDragging = true;
                float radius = Math.max(1f, Math.min(getWidth(), getHeight()) / 2f);
                rotate(dx / radius, dy / radius);
                if (dx != 0f || dy != 0f) {
                    // Keep turning the way the user spun it.
                    mSpinX = dx;
                    mSpinY = dy;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /** Turns the sphere as if its front were dragged by (dx, dy) radians. */
    private void rotate(float angleX, float angleY) {
        float sinA = (float) Math.sin(angleX);
        float cosA = (float) Math.cos(angleX);
        float sinB = (float) Math.sin(angleY);
        float cosB = (float) Math.cos(angleY);
        for (float[] p : mPoints) {
            // Around the vertical axis (horizontal drag), then around the horizontal axis (vertical drag).
            float x = p[0] * cosA + p[2] * sinA;
            float z = -p[0] * sinA + p[2] * cosA;
            float y = p[1] * cosB + z * sinB;
            z = -p[1] * sinB + z * cosB;
            p[0] = x;
            p[1] = y;
            p[2] = z;
        }
        project();
    }

    /** Moves, scales, fades and recolours every tag for the current rotation. */
    private void project() {
        if (mAdapter == null || getChildCount() != mPoints.length) {
            return;
        }
        // Half the smaller side here; the library scales the radius by its radiusPercent
        // attribute.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float maxChild = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            maxChild = Math.max(maxChild, getChildAt(i).getMeasuredWidth() / 2f);
        }
        radius = Math.max(0f, radius - maxChild / 2f);
        float popularityRange = Math.max(1, mMaxPopularity - mMinPopularity);
        for (int i = 0; i < mPoints.length; i++) {
            View child = getChildAt(i);
            float[] p = mPoints[i];
            float near = (p[2] + 1f) / 2f; // 0 at the back, 1 at the front
            float scale = 0.5f + 0.5f * near;
            child.setTranslationX(p[0] * radius);
            child.setTranslationY(p[1] * radius);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * near);
            mDepth[i] = p[2];
            float weight = (mAdapter.getPopularity(i) - mMinPopularity) / popularityRange;
            mAdapter.onThemeColorChanged(child, mixColor(LIGHT_COLOR, DARK_COLOR, weight * (0.4f + 0.6f * near)));
        }
        Arrays.sort(mDrawOrder, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(mDepth[a], mDepth[b]);
            }
        });
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (drawingPosition < mDrawOrder.length && childCount == mDrawOrder.length) {
            return mDrawOrder[drawingPosition];
        }
        return drawingPosition;
    }

    private static int mixColor(int from, int to, float fraction) {
        fraction = Math.max(0f, Math.min(1f, fraction));
        int a = Math.round(((from >>> 24) & 0xff) + fraction * (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)));
        int r = Math.round(((from >> 16) & 0xff) + fraction * (((to >> 16) & 0xff) - ((from >> 16) & 0xff)));
        int g = Math.round(((from >> 8) & 0xff) + fraction * (((to >> 8) & 0xff) - ((from >> 8) & 0xff)));
        int b = Math.round((from & 0xff) + fraction * ((to & 0xff) - (from & 0xff)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
