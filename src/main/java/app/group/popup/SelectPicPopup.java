/*
 * Reuses BottomMenuPopup with the picture layout and hands one shared listener to all three
 * buttons. The popup itself neither acts on a tap nor dismisses.
 */
package app.group.popup;

import android.content.Context;
import android.view.View;

import com.belledor.xyboke.R;

/**
 * Bottom menu for picking a picture: take a photo, choose from the album, or cancel. All three
 * buttons go to the caller's listener, which tells them apart by id (open_camera_Button,
 * open_album_Button, cancel_Button) and dismisses the popup. A tap outside also dismisses it.
 */
public class SelectPicPopup extends BottomMenuPopup {

    public SelectPicPopup(Context context, View.OnClickListener itemsOnClick) {
        super(context, R.layout.view_select_pic_layout);
        // The same listener instance receives every button, so its onClick must switch on the view
        // id.
        mMenuView.findViewById(R.id.open_camera_Button).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.open_album_Button).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.cancel_Button).setOnClickListener(itemsOnClick);
    }
}
