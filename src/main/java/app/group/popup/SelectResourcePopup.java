/*
 * Wires the six buttons of the resource layout to one shared listener, then hides the entries of
 * platforms already in boundPlatforms. A null list hides nothing.
 */
package app.group.popup;

import android.content.Context;
import android.view.View;

import com.belledor.xyboke.R;

import java.util.List;

/**
 * Bottom menu of the media resources a user can bind: WeChat Moments, WeChat group, QQ Zone, QQ
 * group and Weibo, plus cancel. boundPlatforms holds the personal platforms already bound (1
 * WeChat, 3 QQ, 5 Weibo), and their entries are hidden, since each can be bound once; the group
 * entries always show. Every button goes to the caller's listener, which tells them apart by id.
 */
public class SelectResourcePopup extends BottomMenuPopup {

    public SelectResourcePopup(Context context, View.OnClickListener itemsOnClick, List<Integer> boundPlatforms) {
        super(context, R.layout.view_select_resource_layout);
        // Listeners are set on every button before any hiding, so a hidden entry keeps its
        // handler; only GONE keeps it from being tapped.
        int[] ids = {R.id.select_WeChat_Moments, R.id.select_WeChat_crowd, R.id.select_QQZone,
                R.id.select_QQ_crowd, R.id.select_Weibo, R.id.cancel_Button};
        for (int id : ids) {
            mMenuView.findViewById(id).setOnClickListener(itemsOnClick);
        }
        if (boundPlatforms != null) {
            // The int literal is autoboxed to an Integer and matched against the list elements by
            // equals. Codes other than 1, 3 and 5 have no effect here.
            if (boundPlatforms.contains(1)) {
                mMenuView.findViewById(R.id.select_WeChat_Moments).setVisibility(View.GONE);
            }
            if (boundPlatforms.contains(3)) {
                mMenuView.findViewById(R.id.select_QQZone).setVisibility(View.GONE);
            }
            if (boundPlatforms.contains(5)) {
                mMenuView.findViewById(R.id.select_Weibo).setVisibility(View.GONE);
            }
        }
    }
}
