/*
 * Lists PromotionCheckBean entries for review. Each row shows an avatar, a verification
 * screenshot, a nickname, a group name and a status line, plus pass and reject buttons.
 * bindViewHolder picks the status text, colour and button visibility from getStatus and
 * isPromoting. It then wires each clickable view to the PromotionActionListener with the bound
 * position. The listener has to be set before any click, and every holder is a DefaultViewHolder
 * because there is one row type.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.bumptech.glide.Glide;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.PromotionCheckBean;
import com.belledor.xyboke.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PromotionCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context mContext;

    /**
     * Only rows with status 1 consult this. When it is true their pass and reject buttons show,
     * and every other status hides them regardless.
     */
    public boolean isPromoting;

    public PromotionActionListener mItemClickListener;

    /**
     * Starts empty; setItemList replaces it with the caller's list by reference.
     */
    public List<PromotionCheckBean> itemArrayList = new ArrayList<>();

    public PromotionCheckAdapter(Context context, boolean isPromoting) {
        mContext = context;
        this.isPromoting = isPromoting;
    }

    // 项点击的回调接口
    public interface PromotionActionListener {
        void onImageClick(int position, String imageUrl);

        void onCheckResult(int position, boolean isPass);
    }

    public void setOnItemClickListener(PromotionActionListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setItemList(List<PromotionCheckBean> itemBeans) {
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
        // The cast holds because onCreateViewHolder returns only DefaultViewHolder.
        bindViewHolder((DefaultViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_promotion_check_layout, parent, false);
        return new DefaultViewHolder(itemView);
    }


    /**
     *  绑定默认视图
     */
    public final void bindViewHolder(DefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        PromotionCheckBean bean = itemArrayList.get(position);
        if (bean != null) {
            Glide.with(mContext).load(bean.getIcon())
                    .into(holder.icon);// 头像
            Glide.with(mContext).load(bean.getShot())
                    .into(holder.checkImage);// 验证截图
            // These listeners are replaced on each bind and capture position at bind time. If rows
            // move without a rebind, a click reports the old index.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped image's URL is passed along, so the receiver can open that exact
                    // image; the screenshot click below does the same with getShot.
                    mItemClickListener.onImageClick(position, bean.getIcon());
                }
            });
            holder.checkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onImageClick(position, bean.getShot());
                }
            });
            holder.name.setText(bean.getNick());
            holder.groupName.setText(bean.getGroupName());
            // For a status outside 0–3, statusText stays empty, and the colour and button
            // visibility stay as the recycled row last had them.
            String statusText = "";
            switch (bean.getStatus()) {
                case 0:// 未验证
                    statusText = mContext.getResources().getString(R.string.unUpload);
                    holder.statusText.setTextColor(mContext.getResources().getColor(R.color.color_person_information_select));
                    setButtonsVisibility(holder, View.GONE);
                    break;
                case 1:// 待验证
                    statusText = mContext.getResources().getString(R.string.waitting_check);
                    holder.statusText.setTextColor(mContext.getResources().getColor(R.color.color_read_tips));
                    // For example, status 1 with isPromoting false shows the waiting text but no
                    // buttons.
                    if (isPromoting) {
                        setButtonsVisibility(holder, View.VISIBLE);
                    } else {
                        setButtonsVisibility(holder, View.GONE);
                    }
                    break;
                case 2:// 通过
                    statusText = mContext.getResources().getString(R.string.promotion_Pass);
                    setButtonsVisibility(holder, View.GONE);
                    holder.statusText.setTextColor(mContext.getResources().getColor(R.color.color_person_information_select));
                    break;
                case 3:// 未通过
                    statusText = mContext.getResources().getString(R.string.promotion_unPass);
                    holder.statusText.setTextColor(mContext.getResources().getColor(R.color.color_person_information_select));
                    setButtonsVisibility(holder, View.GONE);
                    break;
                default:
                    break;
            }
            // The chosen text is inserted into the R.string.status_ template.
            holder.statusText.setText(String.format(mContext.getString(R.string.status_), String.valueOf(statusText)));

            // 验证点击事件
            holder.passButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // true reports a pass and false (below) a reject, both with the bound
                    // position.
                    mItemClickListener.onCheckResult(position, true);
                }
            });

            holder.unPassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onCheckResult(position, false);
                }
            });
        }
    }

    /**
     * Both buttons always share one visibility.
     */
    public final void setButtonsVisibility(DefaultViewHolder holder, int visibility) {
        holder.unPassButton.setVisibility(visibility);
        holder.passButton.setVisibility(visibility);
    }

    /**
     * Does not implement a click listener; clicks are wired per view in bindViewHolder.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView icon;
        public ImageView checkImage;
        public TextView name;
        public TextView statusText;
        public TextView groupName;
        public Button unPassButton;
        public Button passButton;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.icon);
            checkImage = (ImageView) itemView.findViewById(R.id.check_Image);
            name = (TextView) itemView.findViewById(R.id.name);
            statusText = (TextView) itemView.findViewById(R.id.statusText);
            groupName = (TextView) itemView.findViewById(R.id.groupName);
            unPassButton = (Button) itemView.findViewById(R.id.unPassButton);
            passButton = (Button) itemView.findViewById(R.id.passButton);
        }
    }


}
