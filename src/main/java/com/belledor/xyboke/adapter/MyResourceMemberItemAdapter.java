/*
 * Fills a RecyclerView with one row per member, using a list and an int mode that are both passed
 * in through setData. onBindViewHolder casts every holder to DefaultViewHolder.
 * bindDefaultViewHolder then sets the shared fields (avatar, amount, date, nickname) and branches
 * on resourceType to one of three helpers. Each helper reuses bindLevel, and some also call
 * bindName. Tapping the avatar opens a private RongIM chat with that member. Tapping the rest of
 * the row goes to the listener from setItemClickListener, which has to be set before any row is
 * tapped.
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
import app.util.PreferenceUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MyResourceMemberBean;
import com.belledor.xyboke.view.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyResourceMemberItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setData replaces this reference rather than copying it, so the adapter reads whatever list
     * the caller last passed in.
     */
    public List<MyResourceMemberBean> itemArrayList = new ArrayList<>();
    public Context mContext;
    public OnItemClickListener mItemClickListener;
    /**
     * Picks the branch in bindDefaultViewHolder: 3, 2 or 1. Any other value binds only the shared
     * fields.
     */
    public int resourceType;

    public MyResourceMemberItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LogUtil.logError("onCreateViewHolder" + viewType);

        // Only one layout exists, so viewType is ignored and every row gets the same holder class.
        return new DefaultViewHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_resource_layout, parent, false));
    }

    public final void bindDefaultViewHolder(DefaultViewHolder defaultViewHolder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        final MyResourceMemberBean item = itemArrayList.get(position);
        if (item != null) {
            Glide.with(mContext).load(item.getIcon()).into(defaultViewHolder.resourcePhoto);
            // The amount is multiplied by 0.01 before formatting, so a getMoney() of 1234 is
            // passed to formatMoney as 12.34.
            defaultViewHolder.earnProfitValues.setText(CommonUtils.formatMoney(item.getMoney() * 0.01));
            // getRegtime is handed to java.util.Date, which reads it as milliseconds since the
            // epoch.
            defaultViewHolder.dateValues.setText(CommonUtils.formatDay(new Date(item.getRegtime())));
            defaultViewHolder.nickName.setText(item.getNick());
            // Case 3 shows receive counts, case 2 shows issue counts and cost, and case 1 shows
            // both counts. There is no default branch, so other values bind nothing further.
            switch (resourceType) {

                case 3:
                    //接单
                    bindReceiveTaskInfo(defaultViewHolder, item);
                    break;
                case 2:
                    //发单
                    bindIssueInfo(defaultViewHolder, item);
                    break;
                case 1:
                    bindTaskCounts(defaultViewHolder, item);
                    break;
            }


            defaultViewHolder.resourcePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceUtils.saveString(mContext, "mobile");
                    // The chat is keyed by the member's uid and titled with getName, not the
                    // nickname shown in the row.
                    RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, item.getUid(), item.getName());

                }
            });
        }
    }


    /**
     * Relabels the receive label/value pair so that it shows the issued-task count. It then makes
     * the second pair visible for the issue cost, which is scaled by 0.01 like the money field.
     */
    public final void bindIssueInfo(DefaultViewHolder defaultViewHolder, MyResourceMemberBean item) {
        bindName(defaultViewHolder, item);
        defaultViewHolder.receiveOrderNumber.setText(mContext.getString(R.string.send_order_number));
        defaultViewHolder.receiveOrderNumberValues.setText(String.valueOf(item.getIssueTask()));
        defaultViewHolder.huo.setVisibility(View.VISIBLE);
        defaultViewHolder.sendOrderNumber.setVisibility(View.VISIBLE);
        defaultViewHolder.sendOrderNumber.setText(mContext.getString(R.string.ad_amount_));
        defaultViewHolder.sendOrderNumberValues.setText(CommonUtils.formatMoney(item.getIssueTaskCost() * 0.01));
        bindLevel(defaultViewHolder, item);

    }

    /**
     * Sets only the receive count value, plus name and level. The label next to it keeps its
     * layout text.
     */
    public final void bindReceiveTaskInfo(DefaultViewHolder defaultViewHolder, MyResourceMemberBean item) {
        defaultViewHolder.receiveOrderNumberValues.setText(String.valueOf(item.getReceiveTask()));
        bindName(defaultViewHolder, item);
        bindLevel(defaultViewHolder, item);
    }

    /**
     * Fills both count values without calling bindName. Neither label text is changed here.
     */
    public final void bindTaskCounts(DefaultViewHolder defaultViewHolder, MyResourceMemberBean item) {

        defaultViewHolder.receiveOrderNumberValues.setText(String.valueOf(item.getReceiveTask()));
        defaultViewHolder.huo.setVisibility(View.VISIBLE);
        defaultViewHolder.sendOrderNumber.setVisibility(View.VISIBLE);
        defaultViewHolder.sendOrderNumberValues.setText(String.valueOf(item.getIssueTask()));
        bindLevel(defaultViewHolder, item);
    }

    public final void bindLevel(DefaultViewHolder defaultViewHolder, MyResourceMemberBean item) {
        defaultViewHolder.grade.setVisibility(View.VISIBLE);
        // Appends the ji string resource to the level number, so level 3 shows "3" followed by
        // that suffix.
        defaultViewHolder.grade.setText(String.valueOf(item.getLevel()) + mContext.getString(R.string.ji));
    }

    public final void bindName(DefaultViewHolder defaultViewHolder, MyResourceMemberBean item) {
        defaultViewHolder.nameValues.setVisibility(View.VISIBLE);
        defaultViewHolder.nameValues.setText(item.getName());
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


    /**
     * Replaces the list and the mode together and redraws every row, because a mode change alters
     * how all rows are bound.
     */
    public void setData(List<MyResourceMemberBean> itemArrayList, int resourceType) {
        this.itemArrayList = itemArrayList;
        this.resourceType = resourceType;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks up all row views once per inflated row. The whole row is clickable and reports its
     * adapter position.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameValues, dateValues, sendOrderNumber, receiveOrderNumber,
                sendOrderNumberValues, receiveOrderNumberValues, earnProfitValues, huo, nickName, grade;
        public CircleImageView resourcePhoto;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            nickName = (TextView) itemView.findViewById(R.id.nickName_values);
            grade = (TextView) itemView.findViewById(R.id.grade_values);
            nameValues = (TextView) itemView.findViewById(R.id.name_Values_TextView);
            sendOrderNumber = (TextView) itemView.findViewById(R.id.send_order_number);
            receiveOrderNumber = (TextView) itemView.findViewById(R.id.receive_order_number);
            receiveOrderNumberValues = (TextView) itemView.findViewById(R.id.receive_order_number_values);
            huo = (TextView) itemView.findViewById(R.id.huo);
            sendOrderNumberValues = (TextView) itemView.findViewById(R.id.send_order_number_values);
            dateValues = (TextView) itemView.findViewById(R.id.date_Values_TextView);
            earnProfitValues = (TextView) itemView.findViewById(R.id.earn_profit_Values);
            resourcePhoto = (CircleImageView) itemView.findViewById(R.id.resource_photo_imageView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // mItemClickListener is called without a null check, so setItemClickListener must run
            // before any tap.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }
}
