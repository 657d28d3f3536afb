/*
 * Lists share groups as buttons showing each ShareCrowdBean's group name, using one holder type
 * for every row. setItems replaces the backing list and refreshes it, and a tap on a button goes
 * to an ItemClickListener with the row position.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.ShareCrowdBean;

import java.util.ArrayList;
import java.util.List;

public class ShareGroupItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;

    public ItemClickListener mItemClickListener;
    /**
     * Starts empty so getItemCount is 0 before setItems; setItems stores the caller's list
     * reference rather than copying it.
     */
    public List<ShareCrowdBean> picItemArrayList =new ArrayList<>();

    public ShareGroupItemAdapter(Context context) {
        mContext = context;
    }
    public void setItems(List<ShareCrowdBean> items){
        picItemArrayList=items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return picItemArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LogUtil.logError("onCreateViewHolder"+viewType);
                // Every row uses the same layout, so viewType is only logged.
                return  new ResourceDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_group_layout, viewGroup,false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LogUtil.logError("onBindViewHolder");
                bindViewHolderDefault((ResourceDefaultViewHolder)viewHolder,position);
    }
    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        public Button itemButton;
        public ResourceDefaultViewHolder(View itemView) {
            super(itemView);
            itemButton = (Button)itemView.findViewById(R.id.item_Button);
            // Only the button is clickable, not the whole row.
            itemButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            LogUtil.logError("onclick");
            // setItemClickListener must be called first, because there is no null check.
            // getPosition gives the holder's current position.
            mItemClickListener.onItemClick(view,getPosition());
        }
    }
    public final void bindViewHolderDefault(ResourceDefaultViewHolder viewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault position"+position);
        // The list must hold an entry at this position with a group name set.
        viewHolder.itemButton.setText(picItemArrayList.get(position).getGroupName());
    }
    public  void setItemClickListener(ItemClickListener itemClickListener){
        mItemClickListener =itemClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(View view,int position);
    }

}
