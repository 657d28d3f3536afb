/*
 * Opens and closes the soft keyboard through InputMethodManager. Showing needs the target view to
 * take focus first, while hiding works through the window token of any attached view in that
 * window; the soft-input names only delegate.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示和隐藏
 */
public class KeyboardUtils {

    /**
     * Focuses view and opens the soft keyboard for it.
     */
    public static void showKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput acts only on the view that holds
            // input focus. SHOW_IMPLICIT makes this a request that the system may decline.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the soft keyboard of the window that view is in.
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view that is not attached has a null window token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as {@link #showKeyboard}.
     */
    public static void showSoftInput(View view, Context context) {
        showKeyboard(view, context);
    }

    /**
     * Same as {@link #hideKeyboard}.
     */
    public static void hideSoftInput(View view, Context context) {
        hideKeyboard(view, context);
    }
}
