/* Stand-in for the Rong Cloud IM kit (io.rong.imkit), an IM service that cannot be had here:
 * emoji rendering. No emoji images are available, so text is returned unchanged. */
package io.rong.imkit.emoticon;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class AndroidEmoji {

    public static CharSequence ensure(String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    public static Spannable ensure(Spannable spannable) {
        return spannable;
    }
}
