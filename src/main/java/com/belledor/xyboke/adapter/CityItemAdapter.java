/*
 * Shows region names in a clickable list and reports taps back to a listener with the row
 * position. replaceRegions copies the given regions into the adapter's own list and redraws. Each
 * holder registers itself as its row's click listener, and onClick forwards to the listener passed
 * to setItemClickListener, so that setter has to run before the first tap.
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

public class CityItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    public CityItemClickListener mItemClickListener;

    public List<RegionBean> picItemArrayList = new ArrayList<>();

    public CityItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only the name is bound, and position indexes picItemArrayList directly.
     */
    public final void bindDefaultViewHolder(ResourceDefaultViewHolder holder,
                                       int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        holder.nameText.setText(picItemArrayList.get(position).getName());

    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter until it is passed in again.
     */
    public void replaceRegions(List<RegionBean> arrayList) {
        picItemArrayList.clear();
        picItemArrayList.addAll(arrayList);
        LogUtil.logError("notifyDataSetChanged picItemArrayList.size=" + picItemArrayList.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return picItemArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        switch (viewType) {
            default:
                return new ResourceDefaultViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_mall_select_district_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        switch (holder.getItemViewType()) {
            default:
                bindDefaultViewHolder((ResourceDefaultViewHolder) holder, position);
                break;
        }
    }

    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;


        public ResourceDefaultViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            // Without this registration, onClick would never run for the row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getPosition() is read at tap time, so the index reflects the row's current place in
            // the list.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

    public interface CityItemClickListener {
        void onItemClick(View v, int position);
    }
}
