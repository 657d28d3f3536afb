/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * an ImageView that loads its picture through the image loader. */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.assist.ImageSize;
import io.rong.imageloader.core.imageaware.ImageViewAware;

public class AsyncImageView extends ImageView {
    private static final int AVATAR_SIZE = 80;

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the default drawable (if any) while loading, for an empty uri and on failure. */
    public void setAvatar(String uri, int defaultResId) {
        display(uri, defaultResId, new ImageSize(AVATAR_SIZE, AVATAR_SIZE));
    }

    /** Loads uri at the view's own size, with defaultResId shown until then and on failure. */
    public void setResource(String uri, int defaultResId) {
        display(uri, defaultResId, null);
    }

    private void display(String uri, int defaultResId, ImageSize size) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (defaultResId != 0) {
            try {
                Drawable drawable = getContext().getResources().getDrawable(defaultResId, getContext().getTheme());
                builder.showImageOnLoading(drawable).showImageForEmptyUri(drawable).showImageOnFail(drawable);
            } catch (RuntimeException e) {
                // no such drawable: load without a placeholder
            }
        }
        ImageLoader.getInstance().displayImage(uri, new ImageViewAware(this), builder.build(), size, null, null);
    }
}
