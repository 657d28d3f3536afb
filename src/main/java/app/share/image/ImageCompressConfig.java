/*
 * Image compression settings: source file, format (JPEG by default), maximum width and height,
 * quality, and sample size (default 3).
 */
package app.share.image;

import android.graphics.Bitmap;

import java.io.File;

public class ImageCompressConfig {

    public File file;

    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public int maxWidth;

    public int maxHeight;

    public int quality;

    public int sampleSize = 3;

    public ImageCompressConfig(File source) {
        this.file = source;
    }

}
