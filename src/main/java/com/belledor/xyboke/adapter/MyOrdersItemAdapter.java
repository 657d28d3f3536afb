/*
 * Shows a list of order tasks in two row layouts chosen by status. Status 0 rows use the
 * in-progress layout with money, percentage and count figures, and every other status uses the
 * default layout with a status label. getItemViewType computes the type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder reads the holder's own type to pick the bind
 * method, so each cast matches the holder that was created. setItemArrayList replaces the list and
 * redraws all rows. Row taps in both layouts go to one optional click listener together with the
 * row position.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MyOrderTask;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyOrdersItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public List<MyOrderTask> itemArrayList = new ArrayList<>();
    public int viewType;
    public OnItemClickListener mItemClickListener;

    public MyOrdersItemAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemArrayList(List<MyOrderTask> items) {
        // Keeps the caller's list reference, so later changes to that list only appear after
        // another notify call.
        this.itemArrayList = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        LogUtil.logError("getItemViewType");
        // Status 0 gives type 0, anything else type 1; onCreateViewHolder picks the layout from
        // this value. The field keeps the last result.
        viewType = itemArrayList.get(position).getStatus() == 0 ? 0 : 1;
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // Uses the type stored in the holder rather than recomputing it, so the cast always
        // matches the class onCreateViewHolder made for that type.
        if (holder.getItemViewType() == 0) {
            bindIngViewHolder((IngViewHolder) holder, position);
        } else {
            bindDefaultViewHolder((DefaultViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LogUtil.logError("onCreateViewHolder" + viewType);
        // Type 0 comes only from status 0 in getItemViewType; every other value gets the default
        // layout.
        if (viewType == 0) {
            holder = new IngViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order_ing_layout, parent, false));
        } else {
            holder = new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order_layout, parent, false));
        }
        return holder;
    }


    /**
     * Receives the tapped row view and the holder's position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final void bindDefaultViewHolder(DefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);

        MyOrderTask bean = itemArrayList.get(position);
        // A null entry skips binding, so the row keeps whatever the recycled views last showed.
        if (bean != null) {
            // the task type selects the icon
            int resourceID = R.mipmap.people;
            switch (bean.getTip()) {
                case 3:
                    resourceID = R.mipmap.people;
                    break;
                case 1:
                    resourceID = R.mipmap.forward_circle;
                    break;
                case 2:
                    resourceID = R.mipmap.order_buy_icon;
                    break;
                case 8:
                    resourceID = R.mipmap.group_circle;
                    break;
                case 9:
                    resourceID = R.mipmap.school_circle;
                    break;
                default:
                    break;
            }
            Glide.with(mContext).load(resourceID).into(holder.itemIcon);
            holder.nameTitle.setText(bean.getTitle());
            // Start and end times are read by Date as epoch milliseconds.
            String startTime = CommonUtils.formatDay(new Date(bean.getStarttime()));
            String endTime = CommonUtils.formatDay(new Date(bean.getEndtime()));
            // The row reads start day, then the start_end string, then end day, all formatted by
            // CommonUtils.formatDay.
            holder.startEndTime.setText(startTime + mContext.getString(R.string.start_end) + endTime);
            String statusText = "";
            // Maps the status number to a localized label; any status without a case sets an empty
            // label.
            switch (bean.getStatus()) {
                case -1:
                    statusText = mContext.getString(R.string.unPay);
                    break;
                case 0:
                    statusText = mContext.getString(R.string.promotion_checking);
                    break;
                case 2:
                    statusText = mContext.getString(R.string.promotion_unPass);
                    break;
                case 3:
                    statusText = mContext.getString(R.string.promotion_over);
                    break;
                case 1:
                    statusText = mContext.getString(R.string.promotion_ing);
                    break;
                default:
                    break;
            }
            holder.statusText.setText(statusText);
        }
    }

    public final void bindIngViewHolder(IngViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        MyOrderTask bean = itemArrayList.get(position);
        if (bean != null) {
            // the task type selects the icon
            int resourceID = R.mipmap.people;
            switch (bean.getTip()) {
                case 3:
                    resourceID = R.mipmap.people;
                    break;
                case 1:
                    resourceID = R.mipmap.forward_circle;
                    break;
                case 2:
                    resourceID = R.mipmap.order_buy_icon;
                    break;
                case 8:
                    resourceID = R.mipmap.group_circle;
                    break;
                case 9:
                    resourceID = R.mipmap.school_circle;
                    break;
                default:
                    break;
            }
            Glide.with(mContext).load(resourceID).into(holder.itemIcon);
            holder.nameTitle.setText(bean.getTitle());
            String startTime = CommonUtils.formatDay(new Date(bean.getStarttime()));
            String endTime = CommonUtils.formatDay(new Date(bean.getEndtime()));
            holder.startEndTime.setText(startTime + mContext.getString(R.string.start_end) + endTime);
            // Tip 2 hides the count, money and percentage views and shows the literal 剩余 followed
            // by CommonUtils.formatTimeLeft of the end time. The else branch makes them visible
            // again, which is needed because a holder can be recycled from a tip 2 row.
            if(bean.getTip()==2){
                holder.readImage.setVisibility(View.GONE);
                holder.moneyImage.setVisibility(View.GONE);
                holder.moneyValues.setVisibility(View.GONE);
                holder.readNumber.setVisibility(View.GONE);
                holder.timeValues.setVisibility(View.GONE);
                holder.timeText.setText("剩余"+CommonUtils.formatTimeLeft(bean.getEndtime()));
            }else{
                holder.readImage.setVisibility(View.VISIBLE);
                holder.moneyImage.setVisibility(View.VISIBLE);
                holder.moneyValues.setVisibility(View.VISIBLE);
                holder.readNumber.setVisibility(View.VISIBLE);
                holder.timeValues.setVisibility(View.VISIBLE);
                holder.timeText.setText(mContext.getString(R.string.my_order_item_schedule));
            }
            // Shows the unfinished count times the price, scaled by 0.01. With tasknum 100,
            // taskcount 40 and price 50: (100-40)*50 = 3000, times 0.01 gives 30.0, which goes to
            // formatMoney.
            holder.moneyValues.setText(CommonUtils.formatMoney((bean.getTasknum()-bean.getTaskcount())*bean.getPrice()*0.01));
            DecimalFormat df = new DecimalFormat("0.00");
            // Casting both counts to float keeps the fraction, and the pattern prints two
            // decimals. For example, 40 of 100 gives 0.4*100 and prints 40.00%.
            holder.timeValues.setText(df.format(((float) bean.getTaskcount() / (float) (bean.getTasknum()))*100f) + "%");
            // The raw completed count is shown next to the read icon.
            holder.readNumber.setText(String.valueOf(bean.getTaskcount()));
        }
    }

    /**
     * Whole-row holder for every status other than 0. The holder itself is the row's click
     * handler, so a tap needs no per-bind listener.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView statusText, nameTitle, startEndTime;
        public ImageView itemIcon;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemIcon = (ImageView) itemView.findViewById(R.id.default_item_icon_Image);
            nameTitle = (TextView) itemView.findViewById(R.id.default_name_title_Values);
            statusText = (TextView) itemView.findViewById(R.id.default_status_values_TextView);
            startEndTime = (TextView) itemView.findViewById(R.id.default_start_end_time_values);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until setItemClickListener has been called.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * In-progress holder with the extra icons and values that bindIngViewHolder shows or hides
     * depending on the tip.
     */
    public class IngViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView timeText,timeValues, nameTitle, startEndTime, moneyValues, readNumber;
        public ImageView itemIcon,readImage,moneyImage;

        public IngViewHolder(View itemView) {
            super(itemView);
            itemIcon = (ImageView) itemView.findViewById(R.id.item_icon_Image);
            nameTitle = (TextView) itemView.findViewById(R.id.name_title_Values);
            startEndTime = (TextView) itemView.findViewById(R.id.start_end_time_values);
            timeValues = (TextView) itemView.findViewById(R.id.time_values);
            moneyValues = (TextView) itemView.findViewById(R.id.money_values);
            readNumber = (TextView) itemView.findViewById(R.id.read_number_values);
            readImage=(ImageView)itemView.findViewById(R.id.read_imageView);
            moneyImage=(ImageView)itemView.findViewById(R.id.money_imageView);
            timeText=(TextView)itemView.findViewById(R.id.time_values_TextView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
