/*
 * Shows a list of promotion tasks using the same two row layouts as the order list. Status 1 rows
 * use the in-progress layout with remaining money, completion percentage and completed count, and
 * every other status uses the default layout with a status label. setItemsAndViewType replaces the
 * list and redraws all rows. The Integer it receives is stored in viewType, but each
 * getItemViewType call overwrites that field. Default rows report both taps and long presses to
 * their listeners, while in-progress rows only report taps.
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
import com.belledor.xyboke.bean.MyPromotionTask;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPromotionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public List<MyPromotionTask> itemArrayList = new ArrayList<>();
    /**
     * Boxed Integer shared by setItemsAndViewType and getItemViewType. Whichever runs last decides
     * its value, and RecyclerView only reads the returned type.
     */
    public Integer viewType;
    public OnItemClickListener mItemClickListener;
    public OnItemLongClickListener mItemLongClickListener;
    public MyPromotionItemAdapter(Context context){
        mContext=context;
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    /**
     * The list is taken by reference, and notifyDataSetChanged rebinds every visible row against
     * it.
     */
    public void setItemsAndViewType(List<MyPromotionTask> items, Integer type){
        viewType=type;
        itemArrayList=items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Status 1 gives type 0, anything else type 1. The result is also kept in the viewType
        // field.
        viewType=itemArrayList.get(position).getStatus()==1?0: 1;
        // The boxed field is unboxed to the int that RecyclerView stores in the holder.
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The holder's own view type picks the bind path.
        if(holder.getItemViewType()==0){
            bindIngViewHolder((IngViewHolder)holder,position);
        }else{
            bindDefaultViewHolder((DefaultViewHolder)holder,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        LogUtil.logError("onCreateViewHolder"+viewType);
        // Type 0 pairs with IngViewHolder and type 1 with DefaultViewHolder. onBindViewHolder
        // relies on this pairing when it casts.
        if(viewType==0){
            holder=new IngViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order_ing_layout,parent,false));
        }else{
            holder=new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order_layout,parent,false));
        }
        return holder;
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only DefaultViewHolder registers for long presses, so in-progress rows never reach this
     * listener.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }


    public final void bindDefaultViewHolder(DefaultViewHolder holder, int position){
        LogUtil.logError("bindViewHolderDefault position"+position);
        MyPromotionTask bean=itemArrayList.get(position);
        // A null entry skips binding and leaves the recycled row's previous content in place.
        if(bean!=null) {
            // the task type selects the icon
            int resourceID=R.mipmap.people;
            // Tip 2 has no case here, so it shows the people icon along with tip 3 and any other
            // unlisted tip.
            switch (bean.getTip()){
                case 3:resourceID=R.mipmap.people;break;
                case 1:resourceID=R.mipmap.forward_circle;break;
                case 8:resourceID=R.mipmap.group_circle;break;
                case 9:resourceID=R.mipmap.school_circle;break;
                    default:break;
            }
            Glide.with(mContext).load(resourceID).into(holder.itemIcon);
            holder.nameTitle.setText(bean.getTitle());
            String startTime = CommonUtils.formatDay(new Date(bean.getStarttime()));
            String endTime = CommonUtils.formatDay(new Date(bean.getEndtime()));
            holder.startEndTime.setText(startTime+mContext.getString(R.string.start_end)+endTime);
            String statusText="";
            // Status 1 never arrives here because getItemViewType sends it to the in-progress
            // layout. Statuses -1, 0, 2 and 3 get labels, and any other value sets empty text.
            switch(bean.getStatus()){
                case -1: statusText=mContext.getString(R.string.promotion_unPay);break;
                case 0: statusText=mContext.getString(R.string.promotion_checking);break;
                case 2: statusText=mContext.getString(R.string.promotion_unPass);break;
                case 3: statusText=mContext.getString(R.string.promotion_over);break;
            }
            holder.statusText.setText(statusText);
        }
    }

    public final void bindIngViewHolder(IngViewHolder holder, int position){
        LogUtil.logError("bindViewHolderDefault position"+position);
        MyPromotionTask bean=itemArrayList.get(position);
        if(bean!=null) {
            // the task type selects the icon
            int resourceID=R.mipmap.people;
            switch (bean.getTip()){
                case 3:resourceID=R.mipmap.people;break;
                case 1:resourceID=R.mipmap.forward_circle;break;
                case 8:resourceID=R.mipmap.group_circle;break;
                case 9:resourceID=R.mipmap.school_circle;break;
                default:break;
            }
            Glide.with(mContext).load(resourceID).into(holder.itemIcon);
            holder.nameTitle.setText(bean.getTitle());
            String startTime = CommonUtils.formatDay(new Date(bean.getStarttime()));
            String endTime = CommonUtils.formatDay(new Date(bean.getEndtime()));
            holder.startEndTime.setText(startTime+mContext.getString(R.string.start_end)+endTime);
            // Remaining value is the unfinished count times the price times 0.01. For example,
            // tasknum 20, taskcount 5 and price 200 give 15*200 = 3000, then 30.0 after scaling.
            holder.moneyValues.setText(CommonUtils.formatMoney((bean.getTasknum()-bean.getTaskcount())*bean.getPrice()*0.01));
            DecimalFormat df = new DecimalFormat("0.00");
            // The float casts make the division fractional before scaling to percent. For example,
            // 5 of 20 gives 0.25*100, formatted as 25.00%.
            holder.timeValues.setText(df.format(((float)bean.getTaskcount()/(float)(bean.getTasknum()))*100f)+"%");
            holder.readNumber.setText(String.valueOf(bean.getTaskcount()));
        }
    }


    /**
     * The holder is registered for both click and long-click on the whole row view, once at
     * creation.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        public TextView statusText,nameTitle,startEndTime;
        public ImageView itemIcon;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemIcon=(ImageView)itemView.findViewById(R.id.default_item_icon_Image);
            nameTitle=(TextView)itemView.findViewById(R.id.default_name_title_Values);
            statusText=(TextView)itemView.findViewById(R.id.default_status_values_TextView);
            startEndTime=(TextView)itemView.findViewById(R.id.default_start_end_time_values);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            mItemLongClickListener.onItemLongClick(view,getPosition());
            // Returning false leaves the long press unconsumed, so Android still delivers a click
            // to onClick when the finger lifts.
            return false;
        }

        @Override
        public void onClick(View view) {
            // Taps do nothing until setItemClickListener has been called.
            if(mItemClickListener!=null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * In-progress holder that registers only a click handler, so long presses on these rows reach
     * no listener in this adapter.
     */
    public class IngViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameTitle,startEndTime,timeValues,moneyValues,readNumber;
        public ImageView itemIcon;
        public IngViewHolder(View itemView) {
            super(itemView);
            itemIcon=(ImageView)itemView.findViewById(R.id.item_icon_Image);
            nameTitle=(TextView)itemView.findViewById(R.id.name_title_Values);
            startEndTime=(TextView)itemView.findViewById(R.id.start_end_time_values);
            timeValues=(TextView)itemView.findViewById(R.id.time_values);
            moneyValues=(TextView)itemView.findViewById(R.id.money_values);
            readNumber=(TextView)itemView.findViewById(R.id.read_number_values);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mItemClickListener!=null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
