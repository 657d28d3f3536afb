/*
 * Shows a list of Order tasks in RecyclerView rows that all use one layout and one holder type.
 * addItems swaps in a new list and refreshes everything. bindViewHolderPerson fills each row with
 * title, price, remaining balance and time left, then picks text, icon and colors from the order's
 * tip value. When isNormal is set, the first row becomes a fixed invitation card instead. Row
 * clicks go to an OnItemClickListener set through setOnItemClickListener.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.Order;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReciverOrderItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    /**
     * 是否是普通数据
     */
    public  boolean isNormal;
    /**
     * Starts empty, so getItemCount returns 0 until addItems is called; addItems replaces this
     * reference rather than copying into it.
     */
    public ArrayList<Order> missionList = new ArrayList<Order>();
    /** 个人*/
    public static final int TYPE_PERSON = 0x01;
    /** 阅读 */
    public static final int TYPE_READ = 0x02;
    /**摇一摇 */
    public static final int TYPE_YAO = 0x03;
    /** 购物 */
    public static final int TYPE_SHOPPING  = 0x04;
    public static final int TYPE_LOAD = 0x05;
    /** 邀请组队 */
    public static final int TYPE_GROUP = 0x06;
    /** 结束 */
    public static final int TYPE_OVER = 0x07;
    public int ident;
    public ReciverOrderItemsAdapter(Context context){
        mContext = context;
    }
    /**
     * isNormal is read again on every bind, so changing it here also changes how row 0 draws after
     * the refresh below.
     */
    public void addItems(ArrayList<Order> list, boolean isNormalItem){
        isNormal = isNormalItem;
        missionList = list;
        LogUtil.logError("addItems missionList="+missionList.size());
        // A full refresh is needed because both the list reference and the meaning of row 0 may
        // have changed.
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LogUtil.logError("onCreateViewHolder viewType="+viewType);
        // viewType is not used: getItemViewType is not overridden, so RecyclerView's default
        // reports 0 for every row and all rows share this layout.
        return  new MissionViewHolderPerson(LayoutInflater.from(mContext).inflate(R.layout.item_order_mission, viewGroup,false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LogUtil.logError(i+"onBindViewHolder getItemViewType(position)="+getItemViewType(i));
        // The cast holds because onCreateViewHolder only ever creates MissionViewHolderPerson.
        bindViewHolderPerson((MissionViewHolderPerson)viewHolder,i);
    }
    @Override
    public int getItemCount() {
        LogUtil.logError("getItemCount="+missionList.size());
        return missionList.size();
    }
    /**
     * Binds one row. The invitation check uses the position argument, while the Order is read at
     * getAdapterPosition.
     */
    public final void bindViewHolderPerson(MissionViewHolderPerson viewHolder, int position) {
        LogUtil.logError("bindViewHolderNormal "+viewHolder.getAdapterPosition());
        // The list must hold an entry at the adapter position, or get throws
        // IndexOutOfBoundsException.
        Order mission = missionList.get(viewHolder.getAdapterPosition());
        LogUtil.logError("bindViewHolderNormal="+mission.getTaskprice());
        LogUtil.logError( "bindViewHolderNormal="+mission.getTaskcount());
        LogUtil.logError( "bindViewHolderNormal="+mission.getTasknum());
        LogUtil.logError( "bindViewHolderNormal="+mission.getTitle());
        LogUtil.logError( "bindViewHolderNormal="+mission.getSubtitle());
        LogUtil.logError( "bindViewHolderNormal="+mission.getTtype());
        // With isNormal set, row 0 becomes a fixed invitation card with a hard-coded 35% label;
        // the Order at index 0 is fetched but none of its fields are shown.
        if(position == 0 && isNormal){
            // Holders are recycled, so the visibility hidden here is set back to VISIBLE for every
            // other row below.
            viewHolder.bottom_Layout.setVisibility(View.GONE);
            viewHolder.priceText.setText("35%");
            viewHolder.titleText.setText(mContext.getString(R.string.invation_));
            viewHolder.content.setText(mContext.getString(R.string.invation_frend));
            viewHolder.statusFlag.setImageResource(R.mipmap.order_invite_icon);
            setNormalColors(viewHolder);
            return;
        }
        viewHolder.bottom_Layout.setVisibility(View.VISIBLE);
        // Always two decimals, so 380 hundredths formats as "3.80" and 5 as "0.05".
        DecimalFormat df   = new DecimalFormat("0.00");
        int total = mission.getTasknum();
        // Counts are kept in hundredths: tasknum 500 and taskcount 120 give remain 380, and the
        // balance line below shows "3.80" of "5.00".
        int remain = total - mission.getTaskcount();
        int price = mission.getTaskprice();
        viewHolder.titleText.setText(mission.getTitle());
        // taskprice is in hundredths too: 250 becomes 2.5 before formatMoney; the TYPE_YAO case
        // overwrites this text with showprice.
        viewHolder.priceText.setText(CommonUtils.formatMoney(price*0.01));
        viewHolder.balance.setText(String.format(mContext.getString(R.string.balance_string),df.format(remain*0.01),df.format(total*0.01)));
        viewHolder.timeRemain.setText(String.format(mContext.getString(R.string.remain_time_string), CommonUtils.formatTimeLeft(mission.getEndtime())));
        // The branch follows getTip, not getTtype. Tips 8 and 9 have no named constant, and a tip
        // outside 1 to 9 leaves content, icon and colors as the recycled holder last had them.
        switch (mission.getTip()){
            case TYPE_READ:
                viewHolder.content.setText(mission.getSubtitle());
                // A task counts as unavailable when its status is 3 or when taskcount has reached
                // tasknum; each case below uses this same test.
                if(mission.getStatus() == 3||mission.getTaskcount()>=mission.getTasknum()) {
                    //设置禁用颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_shop_default);
                    setDisabledColors(viewHolder);
                }else{
                    //设置正常颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_shop_icon);
                    setNormalColors(viewHolder);
                }
                break;
            case TYPE_YAO:
                    // getPrice is formatted as it is, with no division by 100, unlike the balance
                    // figures.
                    viewHolder.content.setText(String.format(mContext.getString(R.string.read_string),df.format(mission.getPrice())));
                    viewHolder.priceText.setText(CommonUtils.formatMoney(mission.getShowprice()*0.01));
                if(mission.getStatus() == 3||mission.getTaskcount()>=mission.getTasknum()) {
                    //设置禁用颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_read_default);
                    setDisabledColors(viewHolder);
                }else{
                    //设置正常颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_read_icon);
                    setNormalColors(viewHolder);
                }
                break;
            case TYPE_SHOPPING:
            case TYPE_LOAD:
                viewHolder.content.setText(mission.getSubtitle());
                if(mission.getStatus() == 3||mission.getTaskcount()>=mission.getTasknum()) {
                    //设置禁用颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_shop_default);
                    setDisabledColors(viewHolder);
                }else{
                    //设置正常颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_shop_icon);
                    setNormalColors(viewHolder);
                }
                break;
            case TYPE_OVER:
                viewHolder.content.setText(mission.getSubtitle());
                if(mission.getStatus() == 3||mission.getTaskcount()>=mission.getTasknum()) {
                    //设置禁用颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_invite_default);
                    setDisabledColors(viewHolder);
                }else{
                    //设置正常颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_invite_icon);
                    setNormalColors(viewHolder);
                }
                break;
            case TYPE_GROUP:
                viewHolder.content.setText(mission.getSubtitle());
                if(mission.getStatus() == 3||mission.getTaskcount()>=mission.getTasknum()) {
                    //设置禁用颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_invite_icon);
                    setDisabledColors(viewHolder);
                }else{
                    //设置正常颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_invite_icon);
                    setNormalColors(viewHolder);
                }
                break;
            case TYPE_PERSON:
                // Like TYPE_YAO, the content line shows getPrice through a format string and not
                // the subtitle.
                viewHolder.content.setText(String.format(mContext.getString(R.string.zhuan_string),df.format(mission.getPrice())));
                if(mission.getStatus() == 3||mission.getTaskcount()>=mission.getTasknum()) {
                    //设置禁用颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_forward_default);
                    setDisabledColors(viewHolder);
                }else{
                    //设置正常颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_forward_icon);
                    setNormalColors(viewHolder);
                }
                break;
            case 8:
                viewHolder.content.setText(mission.getSubtitle());
                if(mission.getStatus() == 3||mission.getTaskcount()>=mission.getTasknum()) {
                    //设置禁用颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_group_default);
                    setDisabledColors(viewHolder);
                }else{
                    //设置正常颜色
                    setNormalColors(viewHolder);
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_group_icon);
                }
                break;
            case 9:
                viewHolder.content.setText(mission.getSubtitle());
                if(mission.getStatus() == 3||mission.getTaskcount()>=mission.getTasknum()) {
                    //设置禁用颜色
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_school_default);
                    setDisabledColors(viewHolder);
                }else{
                    //设置正常颜色
                    setNormalColors(viewHolder);
                    viewHolder.statusFlag.setImageResource(R.mipmap.order_school_icon);
                }
                break;
        }
    }

    /**
     * 设置禁用的颜色
     * @param viewHolder
     */
    public final void setDisabledColors(MissionViewHolderPerson viewHolder){
        viewHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.colorCC));
        viewHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.colorCC));
        viewHolder.balance.setTextColor(mContext.getResources().getColor(R.color.colorCC));
        viewHolder.timeRemain.setTextColor(mContext.getResources().getColor(R.color.colorCC));
        viewHolder.content.setTextColor(mContext.getResources().getColor(R.color.colorCC));
        viewHolder.contentLayout.setEnabled(false);
    }
    /**
     * 设置正常的颜色
     * @param viewHolder
     */
    public final void setNormalColors(MissionViewHolderPerson viewHolder){
        viewHolder.priceText.setTextColor(mContext.getResources().getColor(R.color.colorF92F57));
        viewHolder.titleText.setTextColor(mContext.getResources().getColor(R.color.color0A));
        viewHolder.balance.setTextColor(mContext.getResources().getColor(R.color.color95));
        viewHolder.timeRemain.setTextColor(mContext.getResources().getColor(R.color.color6B6B6B));
        viewHolder.content.setTextColor(mContext.getResources().getColor(R.color.color6B6B6B));
        viewHolder.contentLayout.setEnabled(true);
    }
    /**
     * Holds the row views. ButterKnife fills the annotated fields in the constructor, and the
     * whole row acts as the click target.
     */
    public class MissionViewHolderPerson extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.bottom_Layout)
        public LinearLayout bottom_Layout;
        @BindView(R.id.priceText)
        public TextView priceText;
        @BindView(R.id.titleText)
        public TextView titleText;
        @BindView(R.id.balance)
        public TextView balance;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.timeRemain)
        public TextView timeRemain;
        @BindView(R.id.statusFlag)
        public ImageView statusFlag;
        @BindView(R.id.content_Layout)
        public LinearLayout contentLayout;
        public MissionViewHolderPerson(View itemView) {
            super(itemView);
            // Runs the matching ViewBinder, which throws if any annotated id is missing from
            // item_order_mission.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must be called before any row is tapped, because there is no
            // null check here. getPosition gives the holder's current position.
            onItemClickListener.onItemClick(v,getPosition());
        }
    }
    public OnItemClickListener onItemClickListener;

    /**
     * 通过接口回调来实现RecyclerView的点击
     */

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
