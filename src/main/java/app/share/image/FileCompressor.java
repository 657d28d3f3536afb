/*
 * Works builder-style: a static factory makes one instance per file, and the level setters write
 * into its ImageCompressConfig. Nothing runs until the returned Observable is subscribed, and each
 * subscription runs compressNow once and writes a fresh cache file. compressNow reads only the
 * bounds, picks limits from the level, decodes with subsampling, scales and rotates with a Matrix,
 * then encodes in the configured format.
 */
package app.share.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Shrinks a picture before it is uploaded. The strength is a level from 1 (light) to 3 (strong);
 * setLevel, setQuality, quality and setMaxSize are the same setter under the names the callers
 * use, and all store it in the config's sampleSize (default 3). Unless the config sets maxWidth,
 * maxHeight or quality itself, the level picks them: level 1 keeps the longer side up to 1920 px
 * at quality 85, level 2 up to 1600 px at 75, level 3 up to 1280 px at 60.
 * <p>
 * asObservable, build and compress all return the same stream. It emits one new file in the
 * cache dir, turned upright by the EXIF orientation, and does the work on the io scheduler. A
 * file that cannot be decoded as an image is emitted unchanged.
 */
public class FileCompressor {

    /**
     * Indexed by level minus one, so level 1 uses index 0.
     */
    private static final int[] MAX_SIDES = {1920, 1600, 1280};
    /**
     * Shares its index with MAX_SIDES, so a level picks one side limit and one quality together.
     */
    private static final int[] QUALITIES = {85, 75, 60};

    private final Context mContext;
    private final ImageCompressConfig mConfig;

    private FileCompressor(Context context, File file) {
        // The application context is kept when there is one, so holding this builder does not keep
        // an Activity alive; it is used only for the cache dir.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mConfig = new ImageCompressConfig(file);
    }

    /**
     * with, compress and get are the same factory under three names.
     */
    public static FileCompressor with(Context context, File file) {
        return new FileCompressor(context, file);
    }

    public static FileCompressor compress(Context context, File file) {
        return new FileCompressor(context, file);
    }

    public static FileCompressor get(Context context, File file) {
        return new FileCompressor(context, file);
    }

    public FileCompressor setLevel(int level) {
        // No range check here; compressNow clamps the level into 1..3, so 0 acts as 1 and 7 acts
        // as 3.
        mConfig.sampleSize = level;
        return this;
    }

    public FileCompressor setQuality(int level) {
        return setLevel(level);
    }

    public FileCompressor quality(int level) {
        return setLevel(level);
    }

    public FileCompressor setMaxSize(int level) {
        return setLevel(level);
    }

    public Observable<File> asObservable() {
        // fromCallable defers compressNow until subscription, and an exception it throws reaches
        // the subscriber as onError.
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressNow();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<File> build() {
        return asObservable();
    }

    public Observable<File> compress() {
        return asObservable();
    }

    /**
     * Decodes at the largest power-of-two inSampleSize that still leaves the image at least as
     * big as the target, then scales and rotates the rest of the way and writes the result.
     */
    private File compressNow() throws IOException {
        File source = mConfig.file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        // When the file is not an image the sizes stay non-positive, so the source itself is
        // emitted.
        if (width <= 0 || height <= 0) {
            return source;
        }

        // Clamps to 1..3 and converts to an array index; a sampleSize of 5 gives index 2.
        int level = Math.max(1, Math.min(3, mConfig.sampleSize)) - 1;
        // A positive config value overrides the level's limit; zero or less falls back to the
        // table.
        int maxWidth = mConfig.maxWidth > 0 ? mConfig.maxWidth : MAX_SIDES[level];
        int maxHeight = mConfig.maxHeight > 0 ? mConfig.maxHeight : MAX_SIDES[level];
        int quality = mConfig.quality > 0 ? mConfig.quality : QUALITIES[level];
        int degrees = readRotation(source);
        if (degrees == 90 || degrees == 270) {
            // The limits apply to the picture as shown, which is the stored one turned sideways.
            int swap = maxWidth;
            maxWidth = maxHeight;
            maxHeight = swap;
        }

        int inSampleSize = 1;
        // Doubles while half the current scale would still meet either limit. For 4000 x 3000 at
        // level 3 (1280 on both sides): 4000/2 = 2000 is at least 1280, so it becomes 2. Then
        // 4000/4 = 1000 and 3000/4 = 750 are both below 1280, so it stops at 2 and decodes about
        // 2000 x 1500.
        while (width / (inSampleSize * 2) >= maxWidth || height / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }

        // Takes the smaller ratio, capped at 1, so the picture never grows. For 2000 x 1500 with
        // 1280 limits, min(0.64, 0.853) = 0.64, giving about 1280 x 960.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                (float) maxHeight / bitmap.getHeight()));
        // The extra copy is made only when there is something to scale or rotate.
        if (scale < 1f || degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degrees);
            // Passing true turns on filtering while resampling; the rotation is applied after the
            // scale.
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can hand back the same instance, so the original is recycled only when
            // a new bitmap came back.
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        // createTempFile adds a random part to the name, so each run gets its own file in the
        // cache dir; nothing here deletes it.
        File target = File.createTempFile("upload_", extension(mConfig.format), mContext.getCacheDir());
        OutputStream out = new FileOutputStream(target);
        // The finally block closes the stream and frees the pixels even when compress throws; the
        // exception then reaches the subscriber.
        try {
            bitmap.compress(mConfig.format, quality, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }

    private static int readRotation(File file) {
        try {
            // When the tag is absent the default ORIENTATION_NORMAL applies, so the picture is
            // left unrotated.
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped; every other orientation value gives 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file ExifInterface cannot read counts as upright instead of failing the
            // compression.
            return 0;
        }
    }

    private static String extension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) {
            return ".png";
        }
        // Matching by name sends every WEBP variant to .webp; anything else, JPEG included, gets
        // .jpg.
        if (format.name().startsWith("WEBP")) {
            return ".webp";
        }
        return ".jpg";
    }
}
