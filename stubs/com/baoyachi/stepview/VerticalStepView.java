/* Stand-in for baoyachi's VerticalStepView (com.baoyachi.stepview), which no registry here serves:
   draws a vertical list of steps, each with an icon on a connecting line and its text beside it.
   Steps before the complecting position are done (complete icon; the last done one gets the attention icon),
   the others are pending (default icon). reverseDraw(true) draws the last step at the top. */
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VerticalStepView extends View {

    private final List<String> mTexts = new ArrayList<>();
    private final List<StaticLayout> mLayouts = new ArrayList<>();
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mComplectingPosition;
    private boolean mReverse;
    private float mLinePaddingProportion = 0.85f;
    private int mCompletedLineColor = Color.WHITE;
    private int mUnCompletedLineColor = Color.LTGRAY;
    private int mComplectedTextColor = Color.BLACK;
    private int mUnComplectedTextColor = Color.GRAY;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;
    private final float mIconSize;
    private final float mGap;

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mIconSize = 18 * density;
        mGap = 12 * density;
        mLinePaint.setStrokeWidth(2 * density);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /** Steps with an index below this are done. */
    public VerticalStepView setStepsViewIndicatorComplectingPosition(int complectingPosition) {
        mComplectingPosition = complectingPosition;
        requestLayout();
        invalidate();
        return this;
    }

    /** Text size in sp. */
    public VerticalStepView setTextSize(int textSize) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
        return this;
    }

    public VerticalStepView reverseDraw(boolean isReverSe) {
        mReverse = isReverSe;
        invalidate();
        return this;
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        mTexts.clear();
        if (texts != null) {
            mTexts.addAll(texts);
        }
        requestLayout();
        invalidate();
        return this;
    }

    /** How much of the space between two icons the connecting line covers (0..1). */
    public VerticalStepView setLinePaddingProportion(float linePaddingProportion) {
        mLinePaddingProportion = Math.max(0f, Math.min(1f, linePaddingProportion));
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        mComplectedTextColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        mUnComplectedTextColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int textWidth = Math.max(1, (int) (width - getPaddingLeft() - getPaddingRight() - mIconSize - mGap));
        mLayouts.clear();
        int height = getPaddingTop() + getPaddingBottom();
        for (String text : mTexts) {
            StaticLayout layout = StaticLayout.Builder
                    .obtain(text == null ? "" : text, 0, text == null ? 0 : text.length(), mTextPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .build();
            mLayouts.add(layout);
            height += rowHeight(layout);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float rowHeight(StaticLayout layout) {
        return Math.max(mIconSize, layout.getHeight()) + mGap * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(mTexts.size(), mLayouts.size());
        float iconLeft = getPaddingLeft();
        float iconCenterX = iconLeft + mIconSize / 2f;
        float textLeft = iconLeft + mIconSize + mGap;
        float[] iconTops = new float[count];
        float top = getPaddingTop();
        for (int row = 0; row < count; row++) {
            int index = mReverse ? count - 1 - row : row;
            iconTops[row] = top;
            StaticLayout layout = mLayouts.get(index);
            mTextPaint.setColor(index < mComplectingPosition ? mComplectedTextColor : mUnComplectedTextColor);
            canvas.save();
            canvas.translate(textLeft, top);
            layout.draw(canvas);
            canvas.restore();
            top += rowHeight(layout);
        }
        // Lines between neighbouring icons; a line is "completed" when both of its steps are done.
        for (int row = 0; row + 1 < count; row++) {
            int a = mReverse ? count - 1 - row : row;
            int b = mReverse ? a - 1 : a + 1;
            boolean done = a < mComplectingPosition && b < mComplectingPosition;
            mLinePaint.setColor(done ? mCompletedLineColor : mUnCompletedLineColor);
            float start = iconTops[row] + mIconSize;
            float end = iconTops[row + 1];
            float trim = (end - start) * (1f - mLinePaddingProportion) / 2f;
            canvas.drawLine(iconCenterX, start + trim, iconCenterX, end - trim, mLinePaint);
        }
        for (int row = 0; row < count; row++) {
            int index = mReverse ? count - 1 - row : row;
            Drawable icon;
            int fallbackColor;
            if (index == mComplectingPosition - 1) {
                icon = mAttentionIcon != null ? mAttentionIcon : mCompleteIcon;
                fallbackColor = mCompletedLineColor;
            } else if (index < mComplectingPosition) {
                icon = mCompleteIcon;
                fallbackColor = mCompletedLineColor;
            } else {
                icon = mDefaultIcon;
                fallbackColor = mUnCompletedLineColor;
            }
            float iconTop = iconTops[row];
            if (icon != null) {
                icon.setBounds((int) iconLeft, (int) iconTop, (int) (iconLeft + mIconSize), (int) (iconTop + mIconSize));
                icon.draw(canvas);
            } else {
                mLinePaint.setColor(fallbackColor);
                canvas.drawCircle(iconCenterX, iconTop + mIconSize / 2f, mIconSize / 2f, mLinePaint);
            }
        }
    }
}
