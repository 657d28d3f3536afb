/*
 * ImageView that loads images through the shared ImageLoader, shaping each result by its own
 * fields. The two-argument constructor reads the shape, corner radius, corner mask and default
 * drawable from XML attributes. When a default drawable is set, it also shows that drawable at
 * once through the chosen displayer. Each load method builds fresh DisplayImageOptions from the
 * current fields, so setCircle and setCornerRadius only affect loads started after the call. Local
 * files in setResource(Uri) bypass the loader and are decoded directly.
 */
package io.rong.mcenter.messages.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import io.rong.common.RLog;
import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.assist.ImageSize;
import io.rong.imageloader.core.assist.LoadedFrom;
import io.rong.imageloader.core.display.CircleBitmapDisplayer;
import io.rong.imageloader.core.display.RoundedBitmapDisplayer;
import io.rong.imageloader.core.display.SimpleBitmapDisplayer;
import io.rong.imageloader.core.imageaware.ImageViewAware;
import io.rong.imkit.utilities.RongUtils;
import io.rong.mcenter.R;

import java.io.File;

public class MCImageView extends ImageView {

    public static final String TAG = MCImageView.class.getSimpleName();
    /**
     * Target width and height passed to the loader by both setAvatar overloads.
     */
    public static final int AVATAR_SIZE = 80;

    /**
     * When true, the circle displayer wins over any corner settings.
     */
    public boolean isCircle;
    public int cornerRadius = 0;
    /**
     * A nonzero corner mask selects CornerRoundedBitmapDisplayer, which is given both cornerRadius
     * and this value.
     */
    public int corners = 0;
    public Drawable mDefaultDrawable;

    /**
     * No attributes are read here, so the view starts rectangular with no default drawable.
     */
    public MCImageView(Context context) {
        super(context);
    }

    public MCImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor, where styled attributes and image loading are not needed.
        if (isInEditMode())
            return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.mc_MCImageView);
        int resDefId = a.getResourceId(R.styleable.mc_MCImageView_mc_defDrawable, 0);
        // Only a shape value of 1 means circle; any other value keeps the view rectangular.
        isCircle = (a.getInt(R.styleable.mc_MCImageView_mc_shape, 0) == 1);
        cornerRadius = (int) a.getDimension(R.styleable.mc_MCImageView_mc_cornerRadius, 0);
        corners = a.getInt(R.styleable.mc_MCImageView_mc_corners, 0);
        if (resDefId != 0) {
            mDefaultDrawable = getResources().getDrawable(resDefId);
        }
        a.recycle();
        if (mDefaultDrawable != null) {
            DisplayImageOptions options = createDisplayImageOptions(resDefId, false);
            // The drawable registered for an empty URI is the default drawable, so the view gets
            // its shaped placeholder before any load runs.
            Bitmap bitmap = drawableToBitmap(options.getImageForEmptyUri(null));
            ImageViewAware imageAware = new ImageViewAware(this);
            options.getDisplayer().display(bitmap, imageAware, LoadedFrom.DISC_CACHE);
        }
    }

    private DisplayImageOptions createDisplayImageOptions(int defResId, boolean isNeedCache) {
        return createDisplayImageOptions(defResId, isNeedCache, null);
    }

    /**
     * A positive defResId replaces mDefaultDrawable for this load. If that resource is missing,
     * mDefaultDrawable is kept.
     */
    private DisplayImageOptions createDisplayImageOptions(int defResId, boolean isNeedCache, Object obj) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        Drawable defaultDrawable = mDefaultDrawable;
        if (defResId > 0) {
            try {
                defaultDrawable = getContext().getResources().getDrawable(defResId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        if (defaultDrawable != null) {
            // The same drawable stands for loading, empty URI and failure.
            builder.showImageOnLoading(defaultDrawable);
            builder.showImageForEmptyUri(defaultDrawable);
            builder.showImageOnFail(defaultDrawable);
        }
        if (obj != null)
            builder.extraForDownloader(obj);

        if (!isCircle) {
            // For example, radius 12 with mask 0 gives RoundedBitmapDisplayer(12), and radius 12
            // with mask 3 gives CornerRoundedBitmapDisplayer(12, 3). Radius 0 with mask 0 falls to
            // the plain displayer.
            if (cornerRadius > 0 && corners == 0) {
                builder.displayer(new RoundedBitmapDisplayer(cornerRadius));
            } else if (corners > 0) {
                builder.displayer(new CornerRoundedBitmapDisplayer(cornerRadius, corners));
            } else {
                builder.displayer(new SimpleBitmapDisplayer());
            }
        } else {
            builder.displayer(new CircleBitmapDisplayer());
        }

        // The old image stays visible while loading. Disk caching is always on and memory caching
        // follows isNeedCache. RGB_565 uses two bytes per pixel but has no alpha channel.
        return builder.resetViewBeforeLoading(false)
                .cacheInMemory(isNeedCache)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables with no intrinsic size report -1, so each side is kept at least 1 pixel for createBitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        // Non-opaque drawables get ARGB_8888 so their transparency survives the conversion.
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes the file at the URI's path at full size and returns null if decoding fails or
     * throws.
     */
    private Bitmap getBitmap(Uri uri){

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        options = new BitmapFactory.Options();
        Bitmap bitmap = null;

        try {
            bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
        } catch (Exception e) {
            RLog.e(TAG, "getBitmap Exception : " + uri);
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 设置头像图片
     */
    public void setAvatar(Uri uri) {
        // A null URI is ignored and leaves the current image in place. Only mDefaultDrawable can
        // serve as placeholder, since the resource id is 0.
        if(uri != null) {
            ImageViewAware imageViewAware = new ImageViewAware(this);
            ImageSize imageSize = new ImageSize(AVATAR_SIZE, AVATAR_SIZE);
            DisplayImageOptions displayImageOptions = createDisplayImageOptions(0, true);
            ImageLoader.getInstance().displayImage(uri.toString(), imageViewAware, displayImageOptions, imageSize, null, null);
        }
    }

    public void setAvatar(String uri, int defaultDrawable) {
        ImageViewAware imageViewAware = new ImageViewAware(this);
        ImageSize imageSize = new ImageSize(AVATAR_SIZE, AVATAR_SIZE);
        DisplayImageOptions displayImageOptions = createDisplayImageOptions(defaultDrawable, true);
        // A null or empty uri still goes to the loader, which then shows the empty-URI drawable.
        ImageLoader.getInstance().displayImage(uri, imageViewAware, displayImageOptions, imageSize, null, null);
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setResource(Uri uri) {
        // Width in dp given to the view when a local file exists but cannot be decoded; the height
        // becomes 80 dp.
        int filterSize = 110;
        DisplayImageOptions displayImageOptions = createDisplayImageOptions(0, true);
        if (uri != null) {
            // A path with no file behind it is treated as a remote address and handed to the
            // loader with no target size.
            if (!new File(uri.getPath()).exists()) {
                ImageViewAware imageViewAware = new ImageViewAware(this);
                ImageLoader.getInstance().displayImage(uri.toString(), imageViewAware, displayImageOptions, null, null);
            } else {
                Bitmap bitmap = getBitmap(uri);
                if (bitmap == null) {
                    setImageBitmap(null);
                    ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                    layoutParams.height = RongUtils.dip2px(80);
                    layoutParams.width = RongUtils.dip2px(filterSize);
                    this.setLayoutParams(layoutParams);
                } else {
                    setImageBitmap(bitmap);
                }
            }
        }
    }

    public void setResource(String url, int defaultDrawable) {
        // Returns only when there is neither a URL nor a default resource; a null URL with a
        // resource still shows that resource.
        if (url == null && defaultDrawable <= 0)
            return;

        DisplayImageOptions displayImageOptions = createDisplayImageOptions(defaultDrawable, true);
        ImageLoader.getInstance().displayImage(url, this, displayImageOptions);
    }

}
