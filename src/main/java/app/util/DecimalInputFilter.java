/*
 * Limits the digits typed after a decimal separator in an editable text field. Android calls
 * filter for each edit; returning null accepts the edit, and returning an empty string rejects it.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    /**
     * The maximum number of digits allowed after the separator.
     */
    public final int decimalDigits;

    /**
     * Constructor.
     */
    public DecimalInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Finds the first '.' or ',' in the current text; -1 means none is present and every edit
        // is accepted.
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            // A comma counts as a separator too, for locales that write decimals that way.
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        // Only text that already has a separator is restricted further.
        if (dotPos >= 0) {

            // protects against many dots
            if (source.equals(".") || source.equals(","))
            {
                return "";
            }
            // if the text is entered before the dot
            if (dend <= dotPos) {
                // Edits that end at or before the separator change the integer part and pass
                // through.
                return null;
            }
            // Counts the separator plus the digits after it. With decimalDigits 2, "3.1" gives
            // 3-1=2, which is not above 2, so a digit is accepted; "3.12" gives 4-1=3, so the next
            // digit is refused.
            if (len - dotPos > decimalDigits) {
                return "";
            }
        }

        // Reached when there is no separator yet, or when the fraction still has room.
        return null;
    }

}
