/*
 * Shows RegionBean names, one TextView row each, and reports row taps with the view and position
 * to a DistrictItemClickListener. setItemList copies the given entries into the adapter's own
 * list, so later changes by the caller do not show until setItemList is called again.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context mContext;

    public DistrictItemClickListener mItemClickListener;

    /**
     * Owned by the adapter: never reassigned, only cleared and refilled by setItemList.
     */
    public List<RegionBean> picItemArrayList = new ArrayList<>();


    public ProvinceItemAdapter(Context context) {
        mContext = context;

    }

    // 项点击的回调接口
    public interface DistrictItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(DistrictItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setItemList(List<RegionBean> itemBeans) {
        // Clearing first makes repeated calls replace the rows rather than append; a null argument
        // throws at addAll after the list is already empty.
        picItemArrayList.clear();
        picItemArrayList.addAll(itemBeans);
        LogUtil.logError("notifyDataSetChanged picItemArrayList.size=" + picItemArrayList.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return picItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder returns only ResourceDefaultViewHolder.
        bindViewHolder((ResourceDefaultViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_select_district_layout, parent, false);
        return new ProvinceItemAdapter.ResourceDefaultViewHolder(itemView);
    }


    /**
     *  绑定默认视图
     */
    public final void bindViewHolder(ProvinceItemAdapter.ResourceDefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        // Only each region's name is displayed.
        holder.name.setText(picItemArrayList.get(position).getName());
    }

    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;

        public ResourceDefaultViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);

            // Set once per holder at creation, so it survives recycling.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getPosition is read when tapped, so it reflects the row's current place; a tap
            // before setOnItemClickListener throws here.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }



}
