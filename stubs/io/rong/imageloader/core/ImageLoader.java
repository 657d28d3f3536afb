/* Stand-in for the Rong Cloud image loader (io.rong.imageloader), part of an IM service that
 * cannot be had here: loads an image at once, on the calling thread, and hands it to the options'
 * displayer. Local sources only: file paths, file://, content://, android.resource://,
 * drawable://<id> and assets://<name>. Other uris (http, https, ...) are not fetched; the view
 * shows the options' empty-uri image, as for an empty uri. */
package io.rong.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.assist.ImageSize;
import io.rong.imageloader.core.assist.LoadedFrom;
import io.rong.imageloader.core.imageaware.ImageAware;
import io.rong.imageloader.core.imageaware.ImageViewAware;
import io.rong.imageloader.core.listener.ImageLoadingListener;
import io.rong.imageloader.core.listener.ImageLoadingProgressListener;

/**
 * Needs no init(configuration) call first, unlike the library, which throws IllegalStateException
 * when displayImage is used before init.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        displayImage(uri, new ImageViewAware(imageView), options, null, null, null);
    }

    public void displayImage(String uri, ImageAware imageAware, DisplayImageOptions options,
                             ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        displayImage(uri, imageAware, options, null, listener, progressListener);
    }

    public void displayImage(String uri, ImageAware imageAware, DisplayImageOptions options, ImageSize targetSize,
                             ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        if (imageAware == null) {
            throw new IllegalArgumentException("imageAware must not be null");
        }
        if (options == null) {
            options = DisplayImageOptions.createSimple();
        }
        View view = imageAware.getWrappedView();
        if (listener != null) {
            listener.onLoadingStarted(uri, view);
        }
        if (uri == null || uri.trim().isEmpty() || !isLocal(uri)) {
            imageAware.setImageDrawable(options.getImageForEmptyUri(null));
            if (listener != null) {
                listener.onLoadingComplete(uri, view, null);
            }
            return;
        }
        if (options.isResetViewBeforeLoading()) {
            imageAware.setImageDrawable(null);
        } else if (options.getImageOnLoading(null) != null) {
            imageAware.setImageDrawable(options.getImageOnLoading(null));
        }
        Context context = view == null ? null : view.getContext();
        int width = targetSize != null ? targetSize.getWidth() : imageAware.getWidth();
        int height = targetSize != null ? targetSize.getHeight() : imageAware.getHeight();
        Bitmap bitmap;
        FailReason failure = null;
        try {
            bitmap = decode(context, uri, width, height, options.getBitmapConfig());
            if (bitmap == null) {
                failure = new FailReason(FailReason.FailType.DECODING_ERROR, null);
            }
        } catch (IOException | RuntimeException e) {
            bitmap = null;
            failure = new FailReason(FailReason.FailType.IO_ERROR, e);
        } catch (OutOfMemoryError e) {
            bitmap = null;
            failure = new FailReason(FailReason.FailType.OUT_OF_MEMORY, e);
        }
        if (bitmap == null) {
            Drawable onFail = options.getImageOnFail(null);
            if (onFail != null) {
                imageAware.setImageDrawable(onFail);
            }
            if (listener != null) {
                listener.onLoadingFailed(uri, view, failure);
            }
            return;
        }
        // Progress comes once, as 1 of 1, after decoding is done; the library reports bytes as
        // they are read.
        if (progressListener != null) {
            progressListener.onProgressUpdate(uri, view, 1, 1);
        }
        // Always reports DISC_CACHE, since nothing is fetched or cached here; the library also
        // reports NETWORK or MEMORY_CACHE.
        options.getDisplayer().display(bitmap, imageAware, LoadedFrom.DISC_CACHE);
        if (listener != null) {
            listener.onLoadingComplete(uri, view, bitmap);
        }
    }

    private static boolean isLocal(String uri) {
        String scheme = Uri.parse(uri).getScheme();
        return scheme == null || scheme.equals("file") || scheme.equals("content")
                || scheme.equals("android.resource") || scheme.equals("drawable") || scheme.equals("assets");
    }

    private static Bitmap decode(Context context, String uri, int width, int height, Bitmap.Config config)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = config;
        opts.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height);
        try (InputStream in = open(context, uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    private static InputStream open(Context context, String uri) throws IOException {
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if (scheme == null) {
            return new java.io.FileInputStream(uri);
        }
        if (scheme.equals("file")) {
            return new java.io.FileInputStream(parsed.getPath());
        }
        if (context == null) {
            throw new IOException("no context to open " + uri);
        }
        switch (scheme) {
            case "drawable":
                return context.getResources().openRawResource(Integer.parseInt(uri.substring("drawable://".length())));
            case "assets":
                return context.getAssets().open(uri.substring("assets://".length()));
            default:
                InputStream in = context.getContentResolver().openInputStream(parsed);
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                return in;
        }
    }

    /** The largest power of two that keeps the image at least the target size. */
    private static int sampleSize(int srcWidth, int srcHeight, int width, int height) {
        int sample = 1;
        if (width <= 0 || height <= 0 || srcWidth <= 0 || srcHeight <= 0) {
            return sample;
        }
        while (srcWidth / (sample * 2) >= width && srcHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
