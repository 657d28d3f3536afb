/*
 * Shows message rows with a title, the send day and an icon that marks the message read or unread.
 * setItemArrayList replaces the list and redraws all rows. Binding casts to the single holder type
 * built in onCreateViewHolder and fills it from the MessageBean at that position. Row taps go to
 * the optional click listener with the holder's position.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MessageBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ClassName: MessageItemAdapter
 * Description: 消息列表
 */
public class MessageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MessageItemClickListener mItemClickListener;
    /**
     * setItemArrayList replaces this reference, and getItemCount calls size() on it, so it must
     * not be null.
     */
    public List<MessageBean> itemArrayList = new ArrayList<>();

    public Context mContext;


    public MessageItemAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(MessageItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemArrayList(List<MessageBean> itemArrayList) {
        this.itemArrayList = itemArrayList;
        notifyDataSetChanged();
    }

    /**
     * get data size
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder creates only this holder type.
        bindDefaultViewHolder((MessageItemAdapter.DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new MessageItemAdapter.DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_layout, parent, false));
    }

    public final void bindDefaultViewHolder(MessageItemAdapter.DefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        MessageBean item = itemArrayList.get(position);
        // A null entry skips the bind, leaving the holder showing what it had.
        if (item != null) {
            holder.title.setText(item.getTitle());
            // sendtime is passed to Date(long) as epoch milliseconds and reduced to a day string
            // by CommonUtils.formatDay.
            String date = CommonUtils.formatDay(new Date(item.getSendtime()));

            holder.date.setText(date);
            int status = item.getUserstatus();
            /**
             * 0：未读
             1：已读
             */
            int resId = R.mipmap.message;
            switch (status) {
                case 0:
                    resId = R.mipmap.message;
                    break;
                case 1:
                    resId = R.mipmap.message_read;
                    break;
            }

            // Set on every bind, so a reused holder always shows the icon for its current item.
            holder.icon.setImageResource(resId);
        }

    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView icon;
        public TextView title;
        public TextView date;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.message_item_icon_Image);
            title = itemView.findViewById(R.id.message_title_values);
            date = itemView.findViewById(R.id.message_date_values);
            itemView.setOnClickListener(this);
        }




        @Override
        public void onClick(View v) {
            // The listener is optional; taps are ignored until one is set.
            if (mItemClickListener!=null) {
                mItemClickListener.onItemClick(v, getPosition());
            }

        }
    }

    public interface MessageItemClickListener {
        void onItemClick(View parent, int position);
    }
}
