/*
 * Writes a bitmap as a JPEG into the Camera folder under DCIM and asks the media scanner to index
 * it, and reads image dimensions without decoding pixels.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    public static File mPhotoFile;

    /**
     * 保存照片到相册目录
     *
     * @param context 上下文
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String bitName) {
        // 首先保存图片
        String appDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // The target folder is not created here, so the write needs DCIM/Camera to exist already;
        // exceptions are caught, and the broadcast and toast below run whether or not the write
        // succeeded.
        String path = null;
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(appDir, bitName + ".jpg");
            path = file.toString();
            fos = new FileOutputStream(path);
            // Quality 90 JPEG is streamed straight into the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request names the saved file so the gallery can list it.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        CommonUtils.showLongToast(context, "图片已保存到相册");
    }

    public static BitmapFactory.Options getBitmapOptions(String imgPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth,
        // outHeight and outMimeType in opts, so large images can be measured without allocating
        // their pixels.
        opts.inJustDecodeBounds = true;// 只请求图片边框
        BitmapFactory.decodeFile(imgPath, opts);
        return opts;
    }
}
