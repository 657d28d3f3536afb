package app.group.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belledor.xyboke.R;

import java.util.List;

/**
 * Bottom menu of the media resources a user can bind: WeChat Moments, WeChat group, QQ Zone, QQ
 * group and Weibo, plus cancel. boundPlatforms holds the personal platforms already bound (1
 * WeChat, 3 QQ, 5 Weibo), and their entries are hidden, since each can be bound once; the group
 * entries always show. Every button goes to the caller's listener, which tells them apart by id.
 */
public class SelectResourcePopup extends PopupWindow {
    public View mMenuView;

    @SuppressLint("InflateParams")
    public SelectResourcePopup(Context context, View.OnClickListener itemsOnClick, List<Integer> boundPlatforms) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.view_select_resource_layout, null);
        int[] ids = {R.id.select_WeChat_Moments, R.id.select_WeChat_crowd, R.id.select_QQZone,
                R.id.select_QQ_crowd, R.id.select_Weibo, R.id.cancel_Button};
        for (int id : ids) {
            mMenuView.findViewById(id).setOnClickListener(itemsOnClick);
        }
        if (boundPlatforms != null) {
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

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
