/*
 * Parses the platform text into a set of codes, checks whether any of them lies in 1..5, and then
 * shows or hides each of the five share buttons by its code. Every button keeps the same click
 * listener whether it is shown or hidden.
 */
package app.group.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belledor.xyboke.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Bottom share menu. platforms is a comma-separated list of platform codes, as in an order's
 * platform field: 1 WeChat Moments, 2 WeChat, 3 QQ Zone, 4 QQ, 5 Sina Weibo; only the listed
 * platforms show, for example "2,4" shows WeChat and QQ. A null or empty text, or one without any
 * known code, shows all five. Every button, cancel included, goes to the caller's listener, which
 * tells them apart by id and dismisses the popup.
 */
public class SharePopup extends BottomMenuPopup {

    public SharePopup(Context context, String platforms, View.OnClickListener itemsOnClick) {
        super(context, R.layout.view_share_layout);
        // Index i holds the button of platform code i + 1.
        int[] ids = {R.id.share_weChatMoments, R.id.share_weChat, R.id.share_QQZone, R.id.share_qq,
                R.id.share_Sina_Weibo};
        Set<Integer> codes = parseCodes(platforms);
        // Stays true unless some code falls in 1..5, so "0,9" or "a,b" hides nothing, while "2,9"
        // shows only share_weChat.
        boolean showAll = true;
        for (int code : codes) {
            if (code >= 1 && code <= ids.length) {
                showAll = false;
            }
        }
        for (int i = 0; i < ids.length; i++) {
            View item = mMenuView.findViewById(ids[i]);
            item.setOnClickListener(itemsOnClick);
            // Index i maps to code i + 1, so with codes {3} only share_QQZone (i = 2) stays
            // visible.
            item.setVisibility(showAll || codes.contains(i + 1) ? View.VISIBLE : View.GONE);
        }
        mMenuView.findViewById(R.id.cancel_Button).setOnClickListener(itemsOnClick);
    }

    /**
     * Entries that are not whole numbers are skipped; spaces around an entry are allowed.
     */
    public static Set<Integer> parseCodes(String platforms) {
        // Returned empty for null or empty input, which the constructor treats as show-all.
        Set<Integer> codes = new HashSet<>();
        if (TextUtils.isEmpty(platforms)) {
            return codes;
        }
        // split drops trailing empty strings, an empty middle entry as in "1,,2" fails parseInt
        // and is skipped, and duplicates collapse in the set.
        for (String part : platforms.split(",")) {
            try {
                codes.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // not a platform code
            }
        }
        return codes;
    }
}
