/*
 * Appends one InputFilter to the filters the view already has. The framework runs the filters on
 * every edit. EmojiFilter walks the inserted text by code point and keeps each code point that
 * isEmoji rejects. It returns the shortened text only when something was dropped.
 */
package com.belledor.xyboke.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that drops emoji from whatever is typed or pasted, so the text can be sent to servers
 * that store only the basic plane. Filters from the layout, such as maxLength, stay in place.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        initView();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Called after the super constructor, so the array already holds any layout filters. A
        // later setFilters call from outside replaces the whole array, including the emoji filter.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // Placed last in the array, so it receives text that earlier filters, such as maxLength,
        // have already cut.
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    /**
     * True for code points of the emoji blocks, and for the joiner, variation selector, keycap and
     * tag marks that build emoji sequences.
     */
    public static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F)
                || codePoint == 0x200D
                || codePoint == 0x20E3
                || codePoint == 0xFE0F;
    }

    /**
     * Returns null, which keeps the input as it is, when nothing had to be removed.
     */
    public static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder(end - start);
            boolean removed = false;
            int i = start;
            while (i < end) {
                // Reads whole code points, so a surrogate pair is tested as one character: an
                // emoji outside the basic plane takes two chars, and count is 2.
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    removed = true;
                } else {
                    // Math.min stops a lone high surrogate at the end of the range from copying
                    // past end.
                    kept.append(source, i, Math.min(i + count, end));
                }
                i += count;
            }
            // Returned as a plain String, so any spans on the filtered input are lost.
            return removed ? kept.toString() : null;
        }
    }
}
