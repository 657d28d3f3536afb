package app.group.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.ShareGroupItemAdapter;
import com.belledor.xyboke.bean.ShareCrowdBean;

import java.util.List;

/**
 * Bottom list of the groups an order can be shared to, one button per group name, plus cancel.
 * A tap on a group goes to the ShareGroupItemClickListener with the group's position in the list
 * given here; cancel goes to itemsOnClick. Neither dismisses the popup by itself.
 */
public class ShareGroupPopup extends PopupWindow {
    public View mMenuView;
    public ShareGroupItemAdapter adapter;
    public ShareGroupItemClickListener itemClickListener;

    @SuppressLint("InflateParams")
    public ShareGroupPopup(Context context, List<ShareCrowdBean> groups, View.OnClickListener itemsOnClick) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.view_share_group_layout, null);
        RecyclerView recyclerView = mMenuView.findViewById(R.id.group_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ShareGroupItemAdapter(context);
        // Clicks before setItemClickListener are ignored.
        adapter.setItemClickListener(new ShareGroupItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        if (groups != null) {
            adapter.setItems(groups);
        }
        mMenuView.findViewById(R.id.cancel_Button).setOnClickListener(itemsOnClick);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setItemClickListener(ShareGroupItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ShareGroupItemClickListener {
        void onItemClick(View view, int position);
    }
}
