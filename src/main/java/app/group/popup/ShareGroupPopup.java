/*
 * Builds a RecyclerView list inside the bottom sheet and forwards adapter clicks through a wrapper
 * to itemClickListener, which can be set or replaced after construction. The group list goes to
 * the adapter once, in the constructor, and a null list leaves it empty.
 */
package app.group.popup;

import android.content.Context;
import android.view.View;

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
public class ShareGroupPopup extends BottomMenuPopup {
    public ShareGroupItemAdapter adapter;
    /**
     * The wrapper reads this field on every click, so the most recently set listener wins.
     */
    public ShareGroupItemClickListener itemClickListener;

    public ShareGroupPopup(Context context, List<ShareCrowdBean> groups, View.OnClickListener itemsOnClick) {
        super(context, R.layout.view_share_group_layout);
        RecyclerView recyclerView = mMenuView.findViewById(R.id.group_RecyclerView);
        // The RecyclerView lays out no rows until it has a layout manager;
        // LinearLayoutManager(context) stacks them vertically.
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
        // Only cancel uses itemsOnClick; group rows never reach it.
        mMenuView.findViewById(R.id.cancel_Button).setOnClickListener(itemsOnClick);
    }

    public void setItemClickListener(ShareGroupItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ShareGroupItemClickListener {
        void onItemClick(View view, int position);
    }
}
