/*
 * Shows a read-only list of pictures, each PictureTextList loaded from its path with Glide into
 * item_share_detail_pic_layout. The host supplies the list with setItemArrayList and receives row
 * taps through ItemClickListener. The view holder registers itself as the click handler for the
 * whole row, so every tap on a row goes to the one listener with that row's position.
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
import com.belledor.xyboke.bean.PictureTextList;

import java.util.ArrayList;
import java.util.List;

public class SharePicImageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * Starts empty so the list shows no rows until setItemArrayList is called.
     */
    public List<PictureTextList> itemArrayList = new ArrayList<>();
    public SharePicImageItemAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * Called from every row tap without a null check, so it must be set before the rows can be
     * tapped.
     */
    public ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    /**
     * Keeps the given list by reference and rebinds all rows; a null list would make getItemCount
     * throw.
     */
    public void setItemArrayList(List<PictureTextList> itemArrayList) {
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
        // The cast holds because onCreateViewHolder only ever makes DefaultViewHolder.
        bindImageViewHolder((DefaultViewHolder) viewHolder, position);

    }

    /**
     * 绑定图片数据
     * @param viewHolder
     * @param position
     */
    public final void bindImageViewHolder(final DefaultViewHolder viewHolder, final int position) {

        LogUtil.logError("bindViewHolderDefault position" + position);
        PictureTextList pictureTextList = itemArrayList.get(position);
        // A null entry still counts as a row but loads nothing, leaving whatever image the
        // recycled holder showed.
        if (pictureTextList != null) {
            Glide.with(mContext).load(pictureTextList.getPicPath()).into(viewHolder.shareItemPic);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_detail_pic_layout, viewGroup, false));
    }

    /**
     * 图集ViewHolder
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       public ImageView shareItemPic;

        public DefaultViewHolder(final View defaultItemView) {
            super(defaultItemView);
            shareItemPic = defaultItemView.findViewById(R.id.share_item_pic);
            // The row view itself is the click target, so taps anywhere on the item, the picture
            // included, reach onClick.
            defaultItemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time from the holder, not captured at bind, so it
            // follows the row's current place in the adapter.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }
}
