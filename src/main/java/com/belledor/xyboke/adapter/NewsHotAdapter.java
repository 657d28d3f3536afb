/*
 * Shows a list of NewInformationBean entries in a RecyclerView, one inflated row per entry with a
 * cover image, a title, a comment-count line and a publish-time line. setItemList swaps in a new
 * list and triggers a full rebind. onCreateViewHolder inflates a row and onBindViewHolder hands it
 * to bindViewHolder, which fills the views from the entry at that position. Row taps go from each
 * DefaultViewHolder to the listener given to setOnItemClickListener, which has to be set before
 * the first tap.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.NewInformationBean;
import com.belledor.xyboke.bean.PictureTextList;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context mContext;

    public OnItemClickListener mItemClickListener;

    /**
     * Starts empty, so getItemCount is 0 until setItemList runs; setItemList keeps the caller's
     * list by reference, and a null list makes getItemCount throw.
     */
    public List<NewInformationBean> itemArrayList = new ArrayList<>();

    public NewsHotAdapter(Context context) {
        mContext = context;
    }

    // 项点击的回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setItemList(List<NewInformationBean> itemBeans) {
        // The caller's list is used as is, so later edits to it show only after another notify.
        itemArrayList = itemBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder returns only DefaultViewHolder and there is
        // one view type.
        bindViewHolder((DefaultViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_information_base_layout, parent, false);
        return new DefaultViewHolder(itemView);
    }


    /**
     *  绑定默认视图
     */
    public final void bindViewHolder(DefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        NewInformationBean itemListBean = itemArrayList.get(position);
        if (itemListBean != null) {
            // Only the first picture of getPtList is used as the cover; an empty picture list
            // throws here.
            Glide.with(mContext).load(itemListBean.getPtList().get(0).getPicPath())
                    .into(holder.image);// 封面图
            holder.name.setText(itemListBean.getTitle());
            //评论数
            String commentText = CommonUtils.formatCount(String.valueOf(itemListBean.getCommentcount()), true);
            commentText = String.format(mContext.getString(R.string.comment), String.valueOf(commentText));
            // The colour is set on every bind, so a recycled row always ends up with color66.
            holder.topTips.setTextColor(mContext.getResources().getColor(R.color.color66));

            holder.topTips.setText(commentText);

            // A null send time shows "刚刚" instead of a formatted time; either value then goes into
            // the R.string.public_ template.
            String publicTime = itemListBean.getSendtime() == null ? "刚刚" : CommonUtils.formatTime(itemListBean.getSendtime());
            publicTime = String.format(mContext.getString(R.string.public_), String.valueOf(publicTime));
            holder.time.setText(publicTime);

        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SelectableRoundedImageView image;
        public TextView name;
        public TextView topTips;
        public TextView time;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            image = (SelectableRoundedImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name_TextView);
            topTips = (TextView) itemView.findViewById(R.id.top_tips);
            time = (TextView) itemView.findViewById(R.id.time);
            // One listener per holder, set at creation, so it stays valid when the row is recycled
            // for another item.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the row's current place; a tap
            // before setOnItemClickListener throws here.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }
}
