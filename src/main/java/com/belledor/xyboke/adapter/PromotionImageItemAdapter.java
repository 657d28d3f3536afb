/*
 * Displays a list of image URLs, one ImageView row per string, loaded with Glide. The caller
 * assigns both fields directly and must call a notify method after changing them, since the
 * adapter has no setter.
 */
package com.belledor.xyboke.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;

import java.util.List;

/**
 * Shows one image per string in imageUrls. There is no constructor, so mContext and
 * imageUrls must be assigned before the list is attached. Otherwise getItemCount and
 * onCreateViewHolder fail on null.
 */
public class PromotionImageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used both to inflate rows and as the Glide context.
     */
    public Context mContext;

    /**
     * Its size is the item count, and each string is handed to Glide unchanged.
     */
    public List<String> imageUrls;

    @Override
    public int getItemCount() {
        LogUtil.logError("getItemCount");
        return imageUrls.size();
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
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.resource_item_default_view_layout, parent, false);
        return new PromotionImageItemAdapter.ResourceDefaultViewHolder(itemView);
    }


    /**
     *  绑定默认视图
     */
    public final void bindViewHolder(PromotionImageItemAdapter.ResourceDefaultViewHolder holder, int position) {
        // Logs the holder's adapter position, while the image itself uses the position argument.
        LogUtil.logError("bindViewHolderDefault " + holder.getAdapterPosition());
        Glide.with(mContext).load(imageUrls.get(position))
                .into(holder.addImage);
    }

    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder {

        public ImageView addImage;

        public ResourceDefaultViewHolder(View view) {
            super(view);
            addImage = (ImageView) view.findViewById(R.id.add_imageView);
        }


    }


}
