/* Stand-in for the Rong Cloud image loader (io.rong.imageloader), part of an IM service that
 * cannot be had here: an ImageView, held weakly, as the target of a load. */
package io.rong.imageloader.core.imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImageViewAware implements ImageAware {
    private final WeakReference<ImageView> viewRef;

    public ImageViewAware(ImageView imageView) {
        this.viewRef = new WeakReference<>(imageView);
    }

    /**
     * Only the laid-out width, so 0 before layout; the library also falls back to layout params
     * and the view's max width.
     */
    @Override
    public int getWidth() {
        ImageView view = viewRef.get();
        return view == null ? 0 : view.getWidth();
    }

    @Override
    public int getHeight() {
        ImageView view = viewRef.get();
        return view == null ? 0 : view.getHeight();
    }

    @Override
    public View getWrappedView() {
        return viewRef.get();
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        ImageView view = viewRef.get();
        if (view == null) {
            return false;
        }
        view.setImageDrawable(drawable);
        return true;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        ImageView view = viewRef.get();
        if (view == null) {
            return false;
        }
        view.setImageBitmap(bitmap);
        return true;
    }
}
