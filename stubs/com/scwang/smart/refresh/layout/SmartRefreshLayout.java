/* Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout, SmartRefreshLayout 2.x): the served
 * refresh-layout-kernel 2.0.5/2.1.0 is built on the pre-AndroidX support library, which cannot link with
 * this app's androidx resources. A FrameLayout around one content child: a downward drag past a threshold
 * while the content cannot scroll up starts a refresh, and a ProgressBar (built in code) shows in the gap
 * until finishRefresh. There is no load-more (the app switches it off). */
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private final ProgressBar headerView;
    private final int indicatorHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private boolean refreshing;

    private float downY;
    private float dragStartY;
    /** 1 while pulling down, 0 when not dragging. */
    private int dragDirection;
    private float offset;
    private ValueAnimator offsetAnimator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 60 dp here; the library's default header height is 100 dp, settable with
        // srlHeaderHeight.
        indicatorHeight = Math.round(60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int size = Math.round(32 * density);
        int margin = (indicatorHeight - size) / 2;

        headerView = new ProgressBar(context);
        LayoutParams headerParams = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        headerParams.topMargin = margin;
        headerView.setVisibility(View.INVISIBLE);
        addView(headerView, headerParams);
    }

    /** There is no load-more here, so this changes nothing. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The offset starts returning at once here; the library keeps the header open until a
        // short minimum refresh time has passed.
        if (refreshing) {
            refreshing = false;
            if (dragDirection == 0) {
                animateOffset(0);
            }
        }
        return this;
    }

    private void startRefresh() {
        refreshing = true;
        animateOffset(indicatorHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            // Finishes at once when there is no listener; the library finishes such a refresh only
            // after a delay.
            finishRefresh();
        }
    }

    /** The single child the app put inside this layout. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private boolean canContentScroll(int direction) {
        View content = getContentView();
        return content != null && canScroll(content, direction);
    }

    /** True when the view, or a visible view inside it, can still scroll vertically that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 1 if a drag of dy pixels pulls this layout down, or 0 if it belongs to the content. */
    private int directionFor(float dy) {
        if (refreshing || !isEnabled()) {
            return 0;
        }
        if (dy > touchSlop && !canContentScroll(-1)) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionFor(event.getY() - downY);
                    dragStartY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragDirection = 0;
                return isEnabled() && !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionFor(event.getY() - downY);
                    dragStartY = event.getY();
                    return true;
                }
                if (offsetAnimator != null) {
                    offsetAnimator.cancel();
                }
                // Linear here; the library damps the pull past the header height so it nears the
                // maximum gradually.
                float value = (event.getY() - dragStartY) * DRAG_RATE;
                float max = indicatorHeight * 2.5f;
                applyOffset(Math.max(0, Math.min(value, max)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    dragDirection = 0;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (offset >= indicatorHeight) {
            startRefresh();
        } else {
            animateOffset(0);
        }
    }

    private void animateOffset(float target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofFloat(offset, target);
        offsetAnimator.setDuration(ANIMATION_DURATION);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        offsetAnimator.start();
    }

    /** Moves the content by value pixels (down when positive) and shows the indicator in the gap. */
    private void applyOffset(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        headerView.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
        headerView.setTranslationY(value - indicatorHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
