/*
 * Loads drawables, files and URL strings into ImageViews through Glide. Each method builds its own
 * RequestOptions: the loading placeholder shows while the request runs, an error image replaces a
 * failed load, and a fallback image stands in for a null model. displayUrl adds center cropping,
 * displayRoundedUrl adds rounded corners, and displayStoreImage swaps the default image for the
 * store icon. Glide.with(context) ties each request to the lifecycle of the given context.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belledor.xyboke.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageLoader2 {
    /**
     * A null drawable shows the fallback image instead of failing the request.
     */
    public static void displayDrawable(Context context, Drawable drawable, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.information_loading1)
                .fallback(R.mipmap.default_image);
        Glide.with(context).load(drawable).apply(options).into(imageView);
    }

    /**
     * Same options as displayDrawable with a File as the model; a missing or unreadable file ends
     * in the error image.
     */
    public static void displayFile(Context context, File file, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.information_loading1)
                .fallback(R.mipmap.default_image);
        Glide.with(context).load(file).apply(options).into(imageView);
    }

    public static void displayUrl(Context context, String path, ImageView imageView) {
        // Unlike displayUrlWithDefault, this adds a CenterCrop transform before the resource
        // calls.
        RequestOptions options = new RequestOptions().transform(new CenterCrop())
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.information_loading1)
                .fallback(R.mipmap.default_image);
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    public static void displayRoundedUrl(Context context, String path, ImageView imageView, int
            roundPixels) {
        // roundPixels goes straight into the RoundedCorners constructor, with no range check here.
        RoundedCorners roundedCorners = new RoundedCorners(roundPixels);
        RequestOptions options = new RequestOptions().transform(roundedCorners)
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.information_loading1)
                .fallback(R.mipmap.default_image);
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    /**
     * No transform is set, so how the image fits is left to the ImageView's own scale type.
     */
    public static void displayUrlWithDefault(Context context, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.information_loading1)
                .fallback(R.mipmap.default_image);
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    /**
     * Same as {@link #displayUrlWithDefault}.
     */
    public static void loadImage(Context context, String path, ImageView imageView) {
        displayUrlWithDefault(context, path, imageView);
    }

    /**
     * Both the error and the fallback use the store icon, so a store with no image path and a
     * failed download look the same.
     */
    public static void displayStoreImage(Context context, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.store_default_icon)
                .placeholder(R.mipmap.information_loading1)
                .fallback(R.mipmap.store_default_icon);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
