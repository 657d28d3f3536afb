/*
 * Draws the view's image clipped to a circle, rounded rectangle or oval, chosen by mType (0, 1 or
 * 2; 0 by default). On each draw, onDraw calls updateShader, which turns the drawable into a
 * bitmap, wraps it in a scaled BitmapShader and sets that shader on the shared mPaint; the shape
 * is then filled with this paint. onMeasure stores mWidth and mRadius for the circle, and
 * onSizeChanged stores mRect for the other two shapes, so both must run before a draw.
 */
package com.belledor.xyboke.view.car.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义ImageView，实现圆形、圆角矩形、椭圆效果。
 */
public class ZQRoundOvalImageView extends AppCompatImageView {
    /**
     * Values 0, 1 and 2 select circle, rounded rectangle and oval; with any other value onDraw
     * draws nothing.
     */
    public int mType;
    public Paint mPaint;//画笔
    public BitmapShader mBitmapShader;//BitmapShader
    public Matrix mMatrix;//位图变换矩阵
    public RectF mRect;//视图画布范围
    // 用于ROUND
    public int mRoundRadius;//圆角的弧度
    // 用于CIRCLE
    public int mRadius;//圆的半径（像素）
    /**
     * Set only by onMeasure when mType is 0, as the side of the square view.
     */
    public int mWidth;

    public int mHeight;

    public ZQRoundOvalImageView(Context context) {
        this(context, null);
    }

    public ZQRoundOvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZQRoundOvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     *   获取图片的bitmap文件
     * */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable gives its own bitmap straight back.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered at their intrinsic size, which must be positive or
        // createBitmap throws.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    //初始化画笔
    public final void initPaint() {
        mPaint = new Paint();//实例化画笔
        mPaint.setAntiAlias(true);//抗锯齿
        mMatrix = new Matrix();//得到一个新的变换矩阵
        mRoundRadius = 10;
    }

    /**
     * 设置此次绘制所使用的BitmapShader以及BitmapShader缩放
     */
    public final void updateShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = drawableToBitmap(drawable);
        // CLAMP repeats edge pixels wherever the scaled bitmap does not reach.
        mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);//设置位图着色器
        float scale = 1.0f;
        if (mType == 0) {
            // For example, a 400x300 bitmap with mWidth 150 gives size 300 and scale 0.5, so the
            // short side fills the circle and the extra width is cut off.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            //缩放系数：使图像宽高的最小值等于控件宽度
            scale = mWidth * 1.0f / size;
        } else if (mType == 1 || mType == 2) {
            // The scale makes the image cover the view: a 100x100 bitmap in a 200x100 view gives
            // max(2, 1) = 2, so 200x200 is drawn and its bottom half is clipped.
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }

        // There is only scaling and no translation, so the image stays anchored at the top-left
        // corner.
        mMatrix.setScale(scale, scale);//设置缩放
        mBitmapShader.setLocalMatrix(mMatrix);//设置变化矩阵
        mPaint.setShader(mBitmapShader);//设置BitmapShader
    }

    //获取圆角时的弧度
    public int getRoundRadius() {
        return mRoundRadius;
    }

    //获取自定义ImageView的类型，圆形，圆角，椭圆
    public int getType() {
        return mType;
    }
    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // The shader and its scale are rebuilt on every draw.
        updateShader();
        if (mType == 0) {
            canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
        } else if (mType == 1) {
            // The shader supplies the pixels, so this color's RGB does not show.
            mPaint.setColor(Color.RED);//画笔颜色
            canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
        } else if (mType == 2) {
            canvas.drawOval(mRect, mPaint);
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the circle forces a square; the other types keep the measured size.
        if (mType == 0) {
            //取宽高中的最小值为控件的宽度
            mWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
            //得到圆的半径
            mRadius = mWidth / 2;
            //设置该控件的宽高为最小值
            setMeasuredDimension(mWidth, mWidth);
        }
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect = new RectF(0, 0,  getWidth(), getHeight());
    }

    //设置圆角弧度
    public void setRoundRadius(int roundRadius) {
        //如果半径不相等则重绘
        if (this.mRoundRadius != roundRadius) {
            this.mRoundRadius = roundRadius;
            // Only a redraw is requested, so the view is not measured again.
            invalidate();
        }
    }

    //设置类型
    public void setType(int type) {
        //如果类型不同则重绘
        if (this.mType != type) {
            // mWidth and mRadius keep their values from the last measure pass.
            mType = type;
            invalidate();
        }
    }
}
