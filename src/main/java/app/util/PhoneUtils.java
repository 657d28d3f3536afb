/*
 * Validates and masks mainland-style mobile numbers. The context version prefers a regex that
 * LoginActivity stored in preferences and otherwise falls back to DEFAULT_PATTERN, which the
 * context-free version uses alone. The other validation names only delegate.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 手机号校验和显示
 */
public class PhoneUtils {

    // Preference where LoginActivity stores the mobile-number regex sent by the server.
    public static final String REGEX_KEY = "regularExpression";

    // Used when no server regex is stored: 11 digits starting with 1.
    private static final Pattern DEFAULT_PATTERN = Pattern.compile("^1\\d{10}$");

    /**
     * Checks phone against the regex stored in the "regularExpression" preference, or against the
     * plain 11-digit pattern when none is stored or it does not compile.
     */
    public static boolean isValidPhone(Context context, String phone) {
        if (phone == null) {
            return false;
        }
        // getString yields "" when nothing is stored, so the isEmpty check covers both a missing
        // and a cleared regex.
        String regex = PreferenceUtils.getString(context, REGEX_KEY);
        if (!TextUtils.isEmpty(regex)) {
            try {
                // Pattern.matches compiles the regex on each call and needs the whole number to
                // match. A regex that fails to compile falls through to the default pattern
                // instead of rejecting every number.
                return Pattern.matches(regex, phone);
            } catch (PatternSyntaxException e) {
                LogUtil.logError("regularExpression=" + e.getMessage());
            }
        }
        return isValidPhone(phone);
    }

    /**
     * Checks phone against the plain pattern only: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && DEFAULT_PATTERN.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(Context context, String phone) {
        return isValidPhone(context, phone);
    }

    public static boolean isValidPhoneNumber(Context context, String phone) {
        return isValidPhone(context, phone);
    }

    /**
     * Hides the middle four digits of an 11-digit number, e.g. "13812345678" gives "138****5678".
     * Any other text is returned unchanged.
     */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps indexes 0 to 2 and 7 to 10, and replaces the four digits at indexes 3 to 6.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
