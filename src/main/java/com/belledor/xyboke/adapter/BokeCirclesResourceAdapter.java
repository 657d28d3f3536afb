/*
 * Binds a list of resource beans into rows that each show an icon, a name, a count with its label,
 * and a price. A caller hands the list to setItemArrayList, which triggers a full rebind.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, and the latter delegates to
 * bindDefaultViewHolder. There the bean's type picks the icon, the name text, and whether the
 * group count or the member count is shown. Every row uses one layout and one holder class.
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
import com.belledor.xyboke.bean.BokerResourceBean;
import com.belledor.xyboke.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BokeCirclesResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    public BokeCirclesResourceAdapter.BokeCirclesItemClickListener mItemClickListener;

    public List<BokerResourceBean> itemArrayList = new ArrayList<>();

    public BokeCirclesResourceAdapter(Context context) {
        mContext = context;
    }

    /**
     * Chooses what to show from bean.getType(): types 1 and 3 show getCount() under the
     * group-amount label, and type 2 shows getMember() under the fans label. Any other type sets
     * no text and leaves iconRes at 0. The cent price is scaled by 0.01, so 1999 becomes 19.99
     * before formatMoney.
     */
    public final void bindDefaultViewHolder(BokeCirclesResourceAdapter.DefaultViewHolder holder,
                                       int position) {
        BokerResourceBean bean = itemArrayList.get(position);
        int iconRes = 0;
        switch (bean.getType()) {
            case 1:
                iconRes = R.mipmap.qq;
                holder.nameText.setText(mContext.getText(R.string.class_qq_group));
                holder.fansLabelText.setText(mContext.getText(R.string.group_amount_));
                holder.fansCountText.setText(String.valueOf(bean.getCount()));
                break;
            case 2:
                iconRes = R.mipmap.wechatmoments;
                holder.nameText.setText(mContext.getText(R.string.navigation_personal_wechat));
                holder.fansLabelText.setText(mContext.getText(R.string.fans));
                holder.fansCountText.setText(String.valueOf(bean.getMember()));
                break;
            case 3:
                iconRes = R.mipmap.wechat;
                holder.nameText.setText(mContext.getText(R.string.class_wechat_group));
                holder.fansLabelText.setText(mContext.getText(R.string.group_amount_));
                holder.fansCountText.setText(String.valueOf(bean.getCount()));
                break;
        }
        // The resource id is boxed into an Integer so Glide loads it as a drawable resource rather
        // than as a URL.
        Glide.with(mContext).load(Integer.valueOf(iconRes)).into(holder.iconView);
        // price is stored in cents
        holder.priceText.setText(CommonUtils.formatMoney((double) bean.getPrice() * 0.01));

    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws every row.
     */
    public void setItemArrayList(List<BokerResourceBean> arrayList) {
        itemArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        // getItemViewType is not overridden here, so viewType is the default 0 and every row is
        // inflated from the same layout.
        switch (viewType) {
            default:
                return new BokeCirclesResourceAdapter.DefaultViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_boke_resource_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        switch (holder.getItemViewType()) {
            default:
                bindDefaultViewHolder((BokeCirclesResourceAdapter.DefaultViewHolder) holder, position);
                break;
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public CircleImageView iconView;
        public TextView fansCountText;
        public TextView fansLabelText;
        public TextView priceText;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_values);
            iconView = itemView.findViewById(R.id.icon);
            fansCountText = itemView.findViewById(R.id.fans_Values);
            fansLabelText = itemView.findViewById(R.id.fans_TextView);
            priceText = itemView.findViewById(R.id.price_Values);
        }

        /**
         * Forwards to mItemClickListener, which must be non-null when this runs.
         */
        @Override
        public void onClick(View v) {

            mItemClickListener.onItemClick(v, getPosition());
        }
    }

    /**
     * Receives the clicked view and the holder's adapter position.
     */
    public interface BokeCirclesItemClickListener {
        void onItemClick(View v, int position);
    }
}
