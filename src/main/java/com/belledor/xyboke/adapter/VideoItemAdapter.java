/*
 * Shows local videos in a pick list, each VideoInfo showing a Glide image from its file path and a
 * radio button reflecting its selected flag. The host supplies the list with setItemArrayList and
 * gets row taps through ItemClickListener with the tapped position. The adapter never changes
 * isSelect itself, so the host updates the flags and rebinds to move the check mark.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Starts empty so no rows show before setItemArrayList.
     */
    public List<VideoInfo> itemArrayList = new ArrayList<>();
    public VideoItemAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    /**
     * Stores the caller's list by reference and rebinds all rows, which is also how a changed
     * selection is shown.
     */
    public void setItemArrayList(List<VideoInfo> itemArrayList) {
        this.itemArrayList = itemArrayList;
        notifyDataSetChanged();
    }

    /**
     * 条目点击监听
     */
    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder builds only DefaultViewHolder.
        bindVideoViewHolder((DefaultViewHolder) viewHolder, position);

    }

    /**
     * 绑定 视频数据
     * @param viewHolder
     * @param position
     */
    public final void bindVideoViewHolder(final DefaultViewHolder viewHolder, final int position) {

        LogUtil.logError("bindViewHolderDefault position" + position);
        VideoInfo videoInfo = itemArrayList.get(position);
        // A null entry is skipped, leaving the recycled row's image and check state as they were.
        if (videoInfo != null) {
            // The path is wrapped in a file Uri, so it must name a file on the device, not a
            // remote URL.
            Glide.with(mContext).load(Uri.fromFile(new File(videoInfo.getFilePath()))).into(viewHolder.videoImageView);
            boolean selected = videoInfo.isSelect();
            // The check mark is set on every bind from the item's flag, so a recycled row shows
            // this item's state, not the previous one's.
            viewHolder.videoSelect.setChecked(selected);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_layout, viewGroup, false));
    }

    /**
     * 视频ViewHolder
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView videoImageView;
        public RadioButton videoSelect;

        public DefaultViewHolder(final View defaultItemView) {
            super(defaultItemView);
            videoImageView = defaultItemView.findViewById(R.id.video_imageView);
            videoSelect = defaultItemView.findViewById(R.id.video_select);
            // The whole row is the click target, so a tap anywhere on it, including the radio
            // button area unless the button takes the tap itself, reaches onClick.
            defaultItemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
           // Taps are ignored until a listener is set; the position is read at tap time from the
           // holder.
           if (mItemClickListener!=null) {
               mItemClickListener.onItemClick(v, getPosition());
           }
        }
    }
}
