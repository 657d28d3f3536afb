/*
 * Image-loader displayer that copies each loaded bitmap into a new one clipped to a path with
 * rounded corners, choosing per corner between the radius and a square edge.
 */
package io.rong.mcenter.messages.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import io.rong.imageloader.core.assist.LoadedFrom;
import io.rong.imageloader.core.display.BitmapDisplayer;
import io.rong.imageloader.core.imageaware.ImageAware;

/**
 * Shows the bitmap with only some corners rounded. corners is a mask of the CORNER_* flags (the
 * mc_corners attribute of MCImageView); the others stay square. The radius is in pixels.
 */
public class CornerRoundedBitmapDisplayer implements BitmapDisplayer {
    /**
     * Each flag is a distinct bit so corners can be OR'd together. For example, CORNER_TOP_LEFT |
     * CORNER_BOTTOM_LEFT is 5, which rounds the left side only.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    protected final int cornerRadius;
    protected final int corners;

    public CornerRoundedBitmapDisplayer(int cornerRadiusPixels, int corners) {
        // The radius is measured in the bitmap's own pixels, so a bitmap later scaled for display
        // shows a curve scaled with it.
        this.cornerRadius = cornerRadiusPixels;
        this.corners = corners;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (bitmap == null) {
            // A null bitmap clears the view's image rather than keeping the previous one.
            imageAware.setImageBitmap(null);
            return;
        }
        float tl = radiusFor(CORNER_TOP_LEFT);
        float tr = radiusFor(CORNER_TOP_RIGHT);
        float br = radiusFor(CORNER_BOTTOM_RIGHT);
        float bl = radiusFor(CORNER_BOTTOM_LEFT);
        // Path radii go clockwise from the top left, an x and a y value per corner.
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        // ARGB_8888 keeps the area outside the path transparent. A new bitmap is made on every
        // call, and the source is left as it is.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints source pixels wherever the path is filled. The path covers exactly the
        // bitmap, so CLAMP never has to extend its edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawPath(path, paint);
        imageAware.setImageBitmap(out);
    }

    private float radiusFor(int corner) {
        // With corners 5 and radius 10, the top left and bottom left corners get 10 and the other
        // two get 0.
        return (corners & corner) != 0 ? cornerRadius : 0;
    }
}
