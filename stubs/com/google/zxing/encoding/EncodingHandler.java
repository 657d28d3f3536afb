/* Stand-in for the zxing Android helper EncodingHandler (com.google.zxing.encoding), which is not
   part of zxing core: renders QR codes and CODE_128 barcodes with com.google.zxing:core into
   Bitmaps. Returns null for empty text or when zxing cannot encode it. */
package com.google.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class EncodingHandler {
    /** The logo covers at most this fraction of the code's width and height. */
    private static final float LOGO_FRACTION = 0.2f;

    private EncodingHandler() {
    }

    /**
     * A black-on-white QR code of widthPix x heightPix (larger if the code needs more pixels),
     * with the optional logo scaled into the centre. High error correction keeps it readable
     * under the logo.
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logo) {
        if (content == null || content.isEmpty() || widthPix <= 0 || heightPix <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        Bitmap bitmap = encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        if (bitmap != null && logo != null) {
            addLogo(bitmap, logo);
        }
        return bitmap;
    }

    /** A black-on-white CODE_128 barcode of desiredWidth x desiredHeight (wider if needed). */
    public static Bitmap createBarcode(String contents, int desiredWidth, int desiredHeight) {
        if (contents == null || contents.isEmpty() || desiredWidth <= 0 || desiredHeight <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        return encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, hints);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height,
                                 Map<EncodeHintType, Object> hints) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void addLogo(Bitmap code, Bitmap logo) {
        int logoW = logo.getWidth();
        int logoH = logo.getHeight();
        if (logoW <= 0 || logoH <= 0) {
            return;
        }
        float scale = Math.min(code.getWidth() * LOGO_FRACTION / logoW,
                code.getHeight() * LOGO_FRACTION / logoH);
        int drawW = Math.max(1, Math.round(logoW * scale));
        int drawH = Math.max(1, Math.round(logoH * scale));
        int left = (code.getWidth() - drawW) / 2;
        int top = (code.getHeight() - drawH) / 2;
        Canvas canvas = new Canvas(code);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + drawW, top + drawH), null);
    }
}
