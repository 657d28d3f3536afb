/*
 * Inflates a layout into a PopupWindow set up as a full-width, content-height sheet. Subclasses
 * pass their layout id to the constructor and then attach listeners to mMenuView. Showing and
 * positioning the popup are left to callers.
 */
package app.group.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belledor.xyboke.R;

/**
 * A menu that slides in at the bottom of the screen: its layout fills the width, takes the focus,
 * and a tap outside dismisses it. Subclasses wire the views of mMenuView.
 */
public class BottomMenuPopup extends PopupWindow {
    public View mMenuView;

    @SuppressLint("InflateParams")
    public BottomMenuPopup(Context context, int layout) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(layout, null);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // A background drawable, even a fully transparent one, is what lets outside touches
        // dismiss a PopupWindow on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
