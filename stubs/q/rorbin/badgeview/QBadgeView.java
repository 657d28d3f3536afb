/* Stand-in for BadgeView (q.rorbin.badgeview), which no registry here serves: draws a rounded
 * count badge over a corner of a target view (through the target's ViewOverlay, so the target's
 * layout is left untouched), and can be dragged away to dismiss it when a drag listener is set. */
package q.rorbin.badgeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final BadgeDrawable drawable = new BadgeDrawable();

    private View target;
    private int badgeNumber;
    private int gravity = Gravity.END | Gravity.TOP;
    private boolean showShadow = true;
    private float gravityOffset;
    private float padding;
    private float dragOffsetX;
    private float dragOffsetY;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean outOfRange;
    private OnDragStateChangedListener dragListener;
    private ValueAnimator hideAnimator;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        gravityOffset = dp(1);
        padding = dp(4);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Unlike the library, which moves the target into a new badge container in its parent, this
     * stub only adds a drawable to the target's overlay. The QBadgeView itself is never laid out
     * or drawn, and rebinding moves the drawable and the touch listener.
     */
    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == target) {
            return this;
        }
        if (target != null) {
            target.getOverlay().remove(drawable);
            target.setOnTouchListener(null);
        }
        target = targetView;
        if (target != null) {
            target.getOverlay().add(drawable);
            updateTouch();
            refresh();
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        cancelHide();
        this.badgeNumber = badgeNumber;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        refresh();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        refresh();
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        this.dragListener = listener;
        updateTouch();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        cancelHide();
        if (!animate || target == null || badgeNumber == 0) {
            setBadgeNumber(0);
            return;
        }
        // Fades the badge out over 200 ms, where the library breaks it apart in an explosion
        // animation.
        hideAnimator = ValueAnimator.ofInt(255, 0);
        hideAnimator.setDuration(200);
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                drawable.setAlpha(alpha);
                if (alpha == 0) {
                    hideAnimator = null;
                    badgeNumber = 0;
                    drawable.setAlpha(255);
                    refresh();
                }
            }
        });
        hideAnimator.start();
    }

    private void cancelHide() {
        if (hideAnimator != null) {
            ValueAnimator animator = hideAnimator;
            hideAnimator = null;
            animator.cancel();
            drawable.setAlpha(255);
        }
    }

    private String badgeText() {
        if (badgeNumber < 0) {
            return "";
        }
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    private void refresh() {
        if (target == null) {
            return;
        }
        drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        drawable.invalidateSelf();
        target.invalidate();
    }

    /** Computes where the badge sits inside a target of the given size. */
    private void layoutBadge(int width, int height) {
        String text = badgeText();
        float textHeight = textPaint.descent() - textPaint.ascent();
        float badgeHeight;
        float badgeWidth;
        if (text.isEmpty()) {
            badgeHeight = textHeight / 2f;
            badgeWidth = badgeHeight;
        } else {
            badgeHeight = textHeight + padding / 2f;
            badgeWidth = Math.max(badgeHeight, textPaint.measureText(text) + padding * 2f);
        }
        int layoutDirection = target == null ? View.LAYOUT_DIRECTION_LTR : target.getLayoutDirection();
        int absolute = Gravity.getAbsoluteGravity(gravity, layoutDirection);
        float left;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = gravityOffset;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (width - badgeWidth) / 2f;
                break;
            default:
                left = width - badgeWidth - gravityOffset;
                break;
        }
        float top;
        switch (absolute & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = height - badgeHeight - gravityOffset;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (height - badgeHeight) / 2f;
                break;
            default:
                top = gravityOffset;
                break;
        }
        badgeRect.set(left + dragOffsetX, top + dragOffsetY,
                left + badgeWidth + dragOffsetX, top + badgeHeight + dragOffsetY);
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        if (badgeNumber == 0) {
            return;
        }
        layoutBadge(bounds.width(), bounds.height());
        if (showShadow) {
            backgroundPaint.setShadowLayer(dp(1), 0f, dp(1), 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        float radius = badgeRect.height() / 2f;
        canvas.drawRoundRect(badgeRect, radius, radius, backgroundPaint);
        String text = badgeText();
        if (!text.isEmpty()) {
            float baseline = badgeRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
        }
    }

    // ---- drag to dismiss ----

    private void updateTouch() {
        if (target == null) {
            return;
        }
        // Replaces any touch listener the target already had, and unbinding sets it to null. In
        // the library, the badge view handles touches itself.
        target.setOnTouchListener(dragListener == null ? null : new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTargetTouch(event);
            }
        });
    }

    private boolean onTargetTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (badgeNumber == 0) {
                    return false;
                }
                layoutBadge(target.getWidth(), target.getHeight());
                RectF hit = new RectF(badgeRect);
                hit.inset(-padding, -padding);
                if (!hit.contains(event.getX(), event.getY())) {
                    return false;
                }
                dragging = true;
                outOfRange = false;
                downX = event.getX();
                downY = event.getY();
                if (target.getParent() != null) {
                    target.getParent().requestDisallowInterceptTouchEvent(true);
                }
                notifyDrag(OnDragStateChangedListener.STATE_START);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                dragOffsetX = event.getX() - downX;
                dragOffsetY = event.getY() - downY;
                double distance = Math.hypot(dragOffsetX, dragOffsetY);
                outOfRange = distance > badgeRect.height() * 2f;
                notifyDrag(outOfRange ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING);
                refresh();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                dragOffsetX = 0f;
                dragOffsetY = 0f;
                if (outOfRange && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    badgeNumber = 0;
                    refresh();
                    notifyDrag(OnDragStateChangedListener.STATE_SUCCEED);
                } else {
                    refresh();
                    notifyDrag(OnDragStateChangedListener.STATE_CANCELED);
                }
                return true;
            default:
                return dragging;
        }
    }

    private void notifyDrag(int state) {
        if (dragListener != null) {
            dragListener.onDragStateChanged(state, this, target);
        }
    }

    /** Draws the badge into the target's overlay; its bounds follow the target's size. */
    private final class BadgeDrawable extends Drawable {

        private int alpha = 255;

        @Override
        public void draw(Canvas canvas) {
            if (target != null && (getBounds().width() != target.getWidth() || getBounds().height() != target.getHeight())) {
                setBounds(0, 0, target.getWidth(), target.getHeight());
            }
            if (alpha >= 255) {
                drawBadge(canvas, getBounds());
                return;
            }
            int saved = canvas.saveLayerAlpha(0, 0, getBounds().width(), getBounds().height(), alpha);
            drawBadge(canvas, getBounds());
            canvas.restoreToCount(saved);
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
