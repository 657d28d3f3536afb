/*
 * Lists RegionBean names in a RecyclerView, each row inflated from
 * item_mall_select_district_layout. setPicItemArrayList copies the given regions into the
 * adapter's own list and redraws. Each ResourceDefaultViewHolder sets itself as its row's click
 * listener, so a tap goes from the row view to onClick. onClick then reports the view and position
 * to the DistrictItemClickListener set through setItemClickListener.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class DistrictItemAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list: setPicItemArrayList clears and refills this same object and
     * never keeps the caller's list.
     */
    public List<RegionBean> picItemArrayList = new ArrayList<>();
    public Context mContext;
    

    public DistrictItemAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Only the region name is bound, and the position must lie inside the current list.
     */
    public final void bindViewHolder(final ResourceDefaultViewHolder displayViewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault position"+position);
        displayViewHolder.nameView.setText(picItemArrayList.get(position).getName());
    }

    public interface DistrictItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(DistrictItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    public DistrictItemClickListener mItemClickListener;

    public void setPicItemArrayList(List<RegionBean> regions) {
        // Clearing first means the new regions replace the old ones instead of being appended. The
        // caller's list is copied, so later changes to it show only after another call.
        picItemArrayList.clear();
        picItemArrayList.addAll(regions);
        LogUtil.logError("notifyDataSetChanged picItemArrayList.size="+picItemArrayList.size());
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return picItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LogUtil.logError("onBindViewHolder");
        bindViewHolder((ResourceDefaultViewHolder) viewHolder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LogUtil.logError("onCreateViewHolder"+i);
        // The view type i is not used. With attachToRoot false, the row gets layout params from
        // the parent while the RecyclerView attaches it itself.
        return new ResourceDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_select_district_layout,
                viewGroup,
                false));
    }


    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        public TextView nameView;
        

        public ResourceDefaultViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            // This registration, made once per holder, is what makes the whole row tappable.
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // setItemClickListener must be called before any row is tapped, because the listener
            // is invoked without a null check.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

}
