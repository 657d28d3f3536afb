/*
 * Sets up the circle once in initView: a centre-crop default when the layout gives no scaleType,
 * and an outline provider whose shape is enforced by clipping to the outline.
 */
package com.belledor.xyboke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * ImageView clipped to the largest circle that fits its bounds, centred. The clip is the view
 * outline, so it works for any drawable, including the ones Glide sets. Without a scaleType in
 * the layout the image is centre-cropped, so it fills the circle.
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        super(context);
        initView(null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        // Only the android-namespace attribute is checked. A scale type set in code after
        // construction still replaces this default.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                // Worked case: a 200 by 120 view gives diameter 120, left 40 and top 0, so the
                // circle is centred horizontally.
                int diameter = Math.min(width, height);
                int left = (width - diameter) / 2;
                int top = (height - diameter) / 2;
                // A rounded rectangle whose corner radius is half its side is a circle. Outline
                // clipping requires API level 21 or later.
                outline.setRoundRect(left, top, left + diameter, top + diameter, diameter / 2f);
            }
        });
        setClipToOutline(true);
    }
}
