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
 * Bottom menu of school levels: kindergarten, primary, junior high, senior high and university,
 * plus cancel. Every button goes to the caller's listener, which tells them apart by id and
 * dismisses the popup. A tap outside also dismisses it.
 */
public class SelectSchoolPopup extends PopupWindow {
    public View mMenuView;

    @SuppressLint("InflateParams")
    public SelectSchoolPopup(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.view_select_school_layout, null);
        int[] ids = {R.id.kindergarten_Button, R.id.school_primary_Button, R.id.school_junior_high_Button,
                R.id.school_senior_high_Button, R.id.school_university_Button, R.id.cancel_Button};
        for (int id : ids) {
            mMenuView.findViewById(id).setOnClickListener(itemsOnClick);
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
