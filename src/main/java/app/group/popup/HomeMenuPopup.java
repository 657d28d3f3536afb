/*
 * Inflates the home menu layout, routes all three entries to the one onClick, and maps the clicked
 * view's id back to its index in itemIds before calling the listener. Hiding the QR code entry
 * only changes its visibility: its click handler stays attached, so the position numbers never
 * shift.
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
 * Drop-down menu of the mall home page. Positions: 0 messages, 1 scan, 2 my store's QR code; the
 * QR code entry shows only when the user has a store. A tap reports its position to the
 * OnItemClickListener, which also decides when to dismiss. A tap outside dismisses the menu.
 */
public class HomeMenuPopup extends PopupWindow implements View.OnClickListener {
    public View mMenuView;
    /**
     * May be null, in which case clicks do nothing and the menu stays open.
     */
    public OnItemClickListener itemClickListener;
    /** Index i holds the entry reported as position i. */
    public int[] itemIds = {R.id.home_menu_message, R.id.home_menu_scan, R.id.home_menu_qr_code};

    @SuppressLint("InflateParams")
    public HomeMenuPopup(Context context, boolean userIsStore) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.view_home_menu_layout, null);
        for (int id : itemIds) {
            mMenuView.findViewById(id).setOnClickListener(this);
        }
        mMenuView.findViewById(R.id.home_menu_qr_code).setVisibility(userIsStore ? View.VISIBLE : View.GONE);

        setContentView(mMenuView);
        // Wrap-content width, unlike BottomMenuPopup, so the menu is only as wide as its entries.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click is dropped, and so is any dismiss, since dismissing is the
        // listener's job.
        if (itemClickListener == null) {
            return;
        }
        // A linear scan over the three ids; a view whose id is not in itemIds reports nothing.
        for (int i = 0; i < itemIds.length; i++) {
            if (v.getId() == itemIds[i]) {
                itemClickListener.onItemClick(i);
                return;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
