/*
 * Renders text as a QR code bitmap with the launcher icon passed as its logo, and can save the
 * larger version to the gallery; it also renders a view into a bitmap at a fixed 375 by 514 dp.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.encoding.EncodingHandler;
import com.belledor.xyboke.R;

public class QrCodeUtils {
    /**
     * An empty text only shows a toast and returns null. isDown picks the larger x199 size and also
     * saves the image to the gallery.
     */
    public static Bitmap createQrCode(Context context, String text, boolean isDown) {
        LogUtil.logError("str=" + text);
        Bitmap mBitmap = null;
        if (!TextUtils.isEmpty(text)) {
            // The launcher icon is decoded again on every call and passed to EncodingHandler as
            // the logo argument.
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap
                    .ic_launcher);
            LogUtil.logError("logo=" + logo);
            if (!isDown) {
                // getDimension returns pixels as a float and the cast truncates, so the code is a
                // square with the x99 size in whole pixels.
                mBitmap = EncodingHandler.createQRCode(text, (int) context.getResources()
                        .getDimension(R.dimen.x99), (int) context.getResources()
                        .getDimension(R.dimen.x99), logo);
                LogUtil.logError("mBitmap=" + mBitmap);
                if (mBitmap != null) {
                    return mBitmap;
                }
            } else {
                mBitmap = EncodingHandler.createQRCode(text, (int) context.getResources()
                        .getDimension(R.dimen.x199), (int) context.getResources()
                        .getDimension(R.dimen.x199), logo);
                LogUtil.logError("mBitmap=" + mBitmap);
                if (mBitmap != null) {
                    // The file name is the current time in milliseconds, so each download adds a
                    // new gallery file; a null bitmap skips the save and falls through to return
                    // null.
                    ImageSaver.saveImageToGallery(context, mBitmap, "" + System.currentTimeMillis());
                    return mBitmap;
                }
            }
        } else {
            ToastUtils.showToast(context, "文本信息不能为空！");
        }
        return null;
    }

    public static Bitmap viewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        // The view is measured at exactly 375 by 514 dp converted to pixels, whatever its current
        // size, so the bitmap has those dimensions.
        int w = View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(view.getContext(), 375), View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(view.getContext(), 514), View.MeasureSpec.EXACTLY);
        view.measure(w, h);
        view.buildDrawingCache();
        //注意这里的宽高设置为view的宽高
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The result is built from the drawing cache before destroyDrawingCache runs, and
        // drawing-cache mode is switched off again afterwards.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
