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
 * Bottom menu for picking a picture: take a photo, choose from the album, or cancel. All three
 * buttons go to the caller's listener, which tells them apart by id (open_camera_Button,
 * open_album_Button, cancel_Button) and dismisses the popup. A tap outside also dismisses it.
 */
public class SelectPicPopup extends PopupWindow {
    public View mMenuView;

    @SuppressLint("InflateParams")
    public SelectPicPopup(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.view_select_pic_layout, null);
        mMenuView.findViewById(R.id.open_camera_Button).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.open_album_Button).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.cancel_Button).setOnClickListener(itemsOnClick);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
