/*
 * Shows a grid of picture slots for a task, where each SharePicItem is either a placeholder
 * (isDefault true) that asks to upload or a filled slot with its picture and a delete button. The
 * host sets the list through setPicItemArrayList and handles uploads and deletes through the two
 * listeners, which receive the bound position and item. Unlike the captioned variant, a slot has
 * no text, so only the picture in the item's request data is used.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.SharePicItem;

import java.util.ArrayList;

public class TranspondTaskPicTextItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before a list is given.
     */
    public ArrayList<SharePicItem> picItemArrayList = new ArrayList<>();
    public TranspondTaskPicTextItemAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * Both listeners are called without null checks and must be set before a slot can be tapped.
     */
    public DeleteImageListener mDeleteImageListener;
    public UploadImageListener mUploadImageListener;

    public void setDeleteImageListener(DeleteImageListener mDeleteImageListener) {
        this.mDeleteImageListener = mDeleteImageListener;
    }

    public void setUploadImageListener(UploadImageListener mUploadImageListener) {
        this.mUploadImageListener = mUploadImageListener;
    }

    /**
     * Stores the caller's list object and rebinds every slot, so the host changes items in that
     * same list and calls this or a notify method to refresh.
     */
    public void setPicItemArrayList(ArrayList<SharePicItem> picItemArrayList) {
        this.picItemArrayList = picItemArrayList;
        notifyDataSetChanged();
    }

    /**
     * 上传图片监听
     */
    public interface UploadImageListener {
        void onUpload(int position, SharePicItem picItem);
    }

    /**
     * 删除图片监听
     */
    public interface DeleteImageListener {
        void onDelete(int position, SharePicItem picItem);
    }


    @Override
    public int getItemCount() {
        return picItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder builds only DefaultViewHolder.
        bindPicTextViewHolder((DefaultViewHolder) viewHolder, position);

    }

    /**
     * 绑定图文数据
     * @param viewHolder
     * @param position
     */
    public final void bindPicTextViewHolder(final DefaultViewHolder viewHolder, final int position) {

        LogUtil.logError("bindViewHolderDefault position" + position);
        LogUtil.logError("bindViewHolderDefault position isDefault" + picItemArrayList.get(position).isDefault());
        // A filled slot loads the stored picture path; a default slot shows the upload background
        // and waits for a tap to upload.
        if (!picItemArrayList.get(position).isDefault()) {
            Glide.with(mContext).load(picItemArrayList.get(position).getRequestTaskPicText().getPicPath()).into(viewHolder.imageView);
            viewHolder.deleteImageView.setVisibility(View.VISIBLE);
            // Removes an upload listener a recycled holder may still carry from a default bind, so
            // a filled picture is not treated as an empty slot.
            viewHolder.imageView.setOnClickListener(null);
            viewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The slot is made to look empty at once, placeholder shown and delete hidden,
                    // before the host removes or resets the item; the position is the one from the
                    // last bind.
                    viewHolder.imageView.setImageResource(R.mipmap.upload_picture_bg);
                    viewHolder.deleteImageView.setVisibility(View.GONE);
                    mDeleteImageListener.onDelete(position, picItemArrayList.get(position));
                }
            });
        } else {
            // Hiding the delete icon keeps its old listener from a filled bind out of reach.
            viewHolder.deleteImageView.setVisibility(View.GONE);
            viewHolder.imageView.setImageResource(R.mipmap.upload_picture_bg);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUploadImageListener.onUpload(position, picItemArrayList.get(position));
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.upload_imageview_layout, viewGroup, false));
    }

    /**
     * 图文ViewHolder
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteImageView;

        public DefaultViewHolder(final View defaultItemView) {
            super(defaultItemView);
            imageView = (ImageView) defaultItemView.findViewById(R.id.imageView);
            deleteImageView = defaultItemView.findViewById(R.id.delete_imageView);
        }
    }
}
