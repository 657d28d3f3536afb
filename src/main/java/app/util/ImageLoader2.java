package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belledor.xyboke.R;

import java.io.File;

public class ImageLoader2 {
    /**
     * Every method builds a new options object from the same three mipmap calls. They differ only
     * in the source passed and any extra first call.
     */
    public static void displayDrawable(Context context, Drawable drawable, ImageView imageView) {
        c.i.a.p.h_2 options = new c.i.a.p.h_2()
                .a(R.mipmap.default_image)
                .d(R.mipmap.information_loading1)
                .b(R.mipmap.default_image);
        c.i.a.c_2.e(context).d(drawable).a(options).a(imageView);
    }

    public static void displayFile(Context context, File file, ImageView imageView) {
        c.i.a.p.h_2 options = new c.i.a.p.h_2()
                .a(R.mipmap.default_image)
                .d(R.mipmap.information_loading1)
                .b(R.mipmap.default_image);
        c.i.a.c_2.e(context).a(file).a(options).a(imageView);
    }

    public static void displayUrl(Context context, String path, ImageView imageView) {
        // Unlike displayUrlWithDefault, this adds a b() call with a new i_2 before the resource
        // calls.
        c.i.a.p.h_2 options = new c.i.a.p.h_2().b(new c.i.a.l.l.c.i_2())
                .a(R.mipmap.default_image)
                .d(R.mipmap.information_loading1)
                .b(R.mipmap.default_image);
        c.i.a.c_2.e(context).a(path).a(options).a(imageView);
    }

    public static void displayRoundedUrl(Context context, String path, ImageView imageView, int
            roundPixels) {
        // roundPixels goes straight into the t constructor, with no range check here.
        c.i.a.l.l.c.t roundedCorners = new c.i.a.l.l.c.t(roundPixels);
        c.i.a.p.h_2 options = new c.i.a.p.h_2().b(roundedCorners)
                .a(R.mipmap.default_image)
                .d(R.mipmap.information_loading1)
                .b(R.mipmap.default_image);
        c.i.a.c_2.e(context).a(path).a(options).a(imageView);
    }

    public static void displayUrlWithDefault(Context context, String path, ImageView imageView) {
        c.i.a.p.h_2 options = new c.i.a.p.h_2()
                .a(R.mipmap.default_image)
                .d(R.mipmap.information_loading1)
                .b(R.mipmap.default_image);
        c.i.a.c_2.e(context).a(path).a(options).a(imageView);
    }

    public static void displayStoreImage(Context context, String path, ImageView imageView) {
        // Same chain as the others, but with store_default_icon in the first and last calls.
        c.i.a.p.h_2 options = new c.i.a.p.h_2()
                .a(R.mipmap.store_default_icon)
                .d(R.mipmap.information_loading1)
                .b(R.mipmap.store_default_icon);
        c.i.a.c_2.e(context).a(path).a(options).a(imageView);
    }
}
