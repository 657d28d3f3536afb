/* Stand-in for the Rong Cloud image loader (io.rong.imageloader), part of an IM service that
 * cannot be had here: how one image is shown (placeholders, displayer, decoding). The caching
 * flags and the downloader extra are accepted and dropped: this stand-in keeps no caches. */
package io.rong.imageloader.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import io.rong.imageloader.core.display.BitmapDisplayer;
import io.rong.imageloader.core.display.SimpleBitmapDisplayer;

public final class DisplayImageOptions {
    private final Drawable imageOnLoading;
    private final Drawable imageForEmptyUri;
    private final Drawable imageOnFail;
    private final boolean resetViewBeforeLoading;
    private final Bitmap.Config bitmapConfig;
    private final BitmapDisplayer displayer;

    private DisplayImageOptions(Builder builder) {
        imageOnLoading = builder.imageOnLoading;
        imageForEmptyUri = builder.imageForEmptyUri;
        imageOnFail = builder.imageOnFail;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        bitmapConfig = builder.bitmapConfig;
        displayer = builder.displayer != null ? builder.displayer : new SimpleBitmapDisplayer();
    }

    public static DisplayImageOptions createSimple() {
        return new Builder().build();
    }

    /** The resources are not needed: drawables are given directly. */
    public Drawable getImageOnLoading(Resources res) {
        return imageOnLoading;
    }

    public Drawable getImageForEmptyUri(Resources res) {
        return imageForEmptyUri;
    }

    public Drawable getImageOnFail(Resources res) {
        return imageOnFail;
    }

    public boolean isResetViewBeforeLoading() {
        return resetViewBeforeLoading;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public BitmapDisplayer getDisplayer() {
        return displayer;
    }

    public static class Builder {
        private Drawable imageOnLoading;
        private Drawable imageForEmptyUri;
        private Drawable imageOnFail;
        private boolean resetViewBeforeLoading;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private BitmapDisplayer displayer;

        public Builder showImageOnLoading(Drawable drawable) {
            imageOnLoading = drawable;
            return this;
        }

        public Builder showImageForEmptyUri(Drawable drawable) {
            imageForEmptyUri = drawable;
            return this;
        }

        public Builder showImageOnFail(Drawable drawable) {
            imageOnFail = drawable;
            return this;
        }

        public Builder resetViewBeforeLoading(boolean reset) {
            resetViewBeforeLoading = reset;
            return this;
        }

        /**
         * The argument is ignored; in Universal Image Loader it decides whether loaded bitmaps are
         * kept in the memory cache.
         */
        public Builder cacheInMemory(boolean cache) {
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            // A null config keeps the previous one here, whereas Universal Image Loader's builder
            // throws IllegalArgumentException for null.
            if (config != null) {
                bitmapConfig = config;
            }
            return this;
        }

        public Builder extraForDownloader(Object extra) {
            return this;
        }

        public Builder displayer(BitmapDisplayer bitmapDisplayer) {
            displayer = bitmapDisplayer;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
