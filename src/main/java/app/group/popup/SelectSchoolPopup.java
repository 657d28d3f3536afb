/*
 * Attaches one shared listener to the five school-level buttons and cancel in a loop. Nothing is
 * hidden or preselected.
 */
package app.group.popup;

import android.content.Context;
import android.view.View;

import com.belledor.xyboke.R;

/**
 * Bottom menu of school levels: kindergarten, primary, junior high, senior high and university,
 * plus cancel. Every button goes to the caller's listener, which tells them apart by id and
 * dismisses the popup. A tap outside also dismisses it.
 */
public class SelectSchoolPopup extends BottomMenuPopup {

    public SelectSchoolPopup(Context context, View.OnClickListener itemsOnClick) {
        super(context, R.layout.view_select_school_layout);
        int[] ids = {R.id.kindergarten_Button, R.id.school_primary_Button, R.id.school_junior_high_Button,
                R.id.school_senior_high_Button, R.id.school_university_Button, R.id.cancel_Button};
        // Each id must exist in the layout, since a null from findViewById would make
        // setOnClickListener throw during construction.
        for (int id : ids) {
            mMenuView.findViewById(id).setOnClickListener(itemsOnClick);
        }
    }
}
