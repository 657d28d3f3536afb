/*
 * Shows a news item's pictures, one image per entry, inside the horizontal list that NewsAdapter
 * nests in multi-picture rows. The list is given once in the constructor and has no setter, so
 * NewsAdapter creates a new instance on each bind. Taps go to the listener NewsAdapter sets right
 * after construction, which maps them to the outer row.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.PictureTextList;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial list with ptList, so getItemCount depends on that list
     * being non-null.
     */
    public List<PictureTextList> itemArrayList = new ArrayList<>();
    public Context mContext;
    public OnItemClickListener mItemClickListener;

    public NewsChildAdapter(Context mContext, List<PictureTextList> ptList) {
        this.mContext = mContext;
        itemArrayList = ptList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LogUtil.logError("onCreateViewHolder" + viewType);

        // Only one layout exists, so every picture uses the same holder.
        return new DefaultViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_iamge_layout, parent, false));
    }

    public final void bindDefaultViewHolder(DefaultViewHolder defaultViewHolder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        // Null entries are skipped, and their image view is not loaded.
        final PictureTextList item = itemArrayList.get(position);
        if (item != null) {

            Glide.with(mContext).load(item.getPicPath()).into(defaultViewHolder.imageView);

        }
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LogUtil.logError("onBindViewHolder");

        DefaultViewHolder mDefaultViewHolder = (DefaultViewHolder) holder;
        bindDefaultViewHolder(mDefaultViewHolder, position);
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SelectableRoundedImageView imageView;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            imageView = (SelectableRoundedImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the picture's own position. NewsAdapter's listener ignores it and passes on
            // the outer row's position instead.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }
}
