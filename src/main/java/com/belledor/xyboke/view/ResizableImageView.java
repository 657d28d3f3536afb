/*
 * An ImageView that takes the width offered by its parent and, while it has a drawable, sets its
 * height to keep that drawable's aspect ratio. Without a drawable, it measures like a plain
 * ImageView.
 */
package com.belledor.xyboke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
//抑制警告
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        // The height is the width scaled by the drawable's height-to-width ratio and rounded up.
        // For a width of 1080 and a 400 by 300 drawable, ceil(1080 × 300 / 400) gives 810.
        if (d != null) {
            //记录源宽度
            int width = MeasureSpec.getSize(widthMeasureSpec);
            //获取图片高度
            int height =(int) Math.ceil((float)width * (float)d.getIntrinsicHeight() / (float)d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
