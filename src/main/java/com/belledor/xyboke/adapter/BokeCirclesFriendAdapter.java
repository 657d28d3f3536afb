/*
 * Shows impressions left by friends, one per row with an avatar, a nickname and the impression
 * text. It follows the same pattern as the ranked circles adapter. setItemArrayList swaps the list
 * and redraws. The inflated DefaultViewHolder handles taps on the whole row and forwards them,
 * with the row's position, to the ItemClickListener. bindDefaultViewHolder fills in the views.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.util.LogUtil;
import app.util.PhoneUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BokerInformationImpressionBean;
import com.belledor.xyboke.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BokeCirclesFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setItemArrayList supplies data; the caller's list
     * reference is kept, not copied.
     */
    public List<BokerInformationImpressionBean> itemArrayList = new ArrayList<>();
    public ItemClickListener mItemClickListener;

    /**
     * 绑定数据显示到View上
     */
    public final void bindDefaultViewHolder(final DefaultViewHolder holder, final int position) {
        // A null entry skips binding entirely, so the row keeps whatever the holder last showed.
        BokerInformationImpressionBean bean = itemArrayList.get(position);
        if (bean != null) {
            Glide.with(mContext).load(bean.getIcon()).into(holder.icon);
            // Nicknames that look like phone numbers are masked before display.
            if (PhoneUtils.isPhoneNumber(mContext, bean.getNick())) {
                holder.nameText.setText(PhoneUtils.maskPhoneNumber(bean.getNick()));
            } else {
                holder.nameText.setText(bean.getNick());
            }
            holder.impressionText.setText(bean.getContent());
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public CircleImageView icon;
        public TextView impressionText;

        public DefaultViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name_TextView);
            icon = view.findViewById(R.id.icon);
            impressionText = view.findViewById(R.id.impression_TextView);
            // The holder registers itself, so a tap anywhere on the row goes to onClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a check, so it must be set through
            // setItemClickListener before a row is tapped.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

    public BokeCirclesFriendAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setItemArrayList(List<BokerInformationImpressionBean> beanArrayList) {
        itemArrayList = beanArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        bindDefaultViewHolder((DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_boke_friends_layout, parent, false));
    }

    /**
     * Receives the tapped row view and its position in itemArrayList.
     */
    public interface ItemClickListener {
        /**
         * 可以是单击或长按事件，这个根据业务自己实现
         */
        void onItemClick(View view, int position);
    }
}
