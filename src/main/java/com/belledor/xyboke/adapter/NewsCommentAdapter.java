/*
 * Lists the comments on a news item, with each row showing the commenter's avatar, nickname,
 * comment text and time. Data arrives through setData, which replaces the list and redraws every
 * row. onBindViewHolder casts every holder to the single DefaultViewHolder type and fills it from
 * the bean at the same position.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.NewsCommentBean;
import com.belledor.xyboke.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * setData swaps this reference for the caller's list rather than copying it.
     */
    public List<NewsCommentBean> itemArrayList = new ArrayList<>();
    public Context mContext;
    public OnItemClickListener mItemClickListener;

    public NewsCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LogUtil.logError("onCreateViewHolder" + viewType);

        // Only one layout exists, so viewType is ignored.
        return new DefaultViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_comment_layout, parent, false));
    }

    public final void bindDefaultViewHolder(DefaultViewHolder defaultViewHolder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        final NewsCommentBean item = itemArrayList.get(position);
        if (item != null) {
            // Glide loads the commenter's icon into the round avatar view.
            Glide.with(mContext).load(item.getIcon()).into(defaultViewHolder.icon);
            defaultViewHolder.nameTextView.setText(item.getNick());

            defaultViewHolder.commentContent.setText(item.getCommentcontent());

            // The pattern puts year-month-day first, then four spaces, then hour:minute in 24-hour
            // form.
            defaultViewHolder.dateText.setText(CommonUtils.formatTimestamp("yyyy-MM-dd    HH:mm",item.getCommenttime()));


        }
    }


    public void setData(List<NewsCommentBean> itemArrayList) {
        this.itemArrayList = itemArrayList;
        // Every row is redrawn, because the whole list may have changed.
        this.notifyDataSetChanged();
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

        public CircleImageView icon;
        public TextView nameTextView, dateText, commentContent;


        /**
         * Looks up the avatar and the three text views once per inflated row.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.icon);
            nameTextView = (TextView) itemView.findViewById(R.id.name_TextView);
            commentContent = (TextView) itemView.findViewById(R.id.comment_Content);
            dateText = itemView.findViewById(R.id.date_Text);



        }

        @Override
        public void onClick(View v) {
            mItemClickListener.onItemClick(v, getPosition());
        }
    }
}
