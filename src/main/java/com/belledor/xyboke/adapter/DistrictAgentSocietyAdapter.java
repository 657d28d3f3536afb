/*
 * Shows Order entries in a RecyclerView, reusing the same item_detail_agent_layout rows as the
 * school list but filling them with different values. setDistrictSocietyBeanArrayList stores the
 * list and redraws everything. onCreateViewHolder builds a DefaultViewHolder that also keeps the
 * completed-amount label, and onBindViewHolder passes each row to bindViewHolder. There, the label
 * is renamed to a read count and the money fields are scaled by 0.01.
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
import com.belledor.xyboke.bean.Order;
import com.belledor.xyboke.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DistrictAgentSocietyAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {
    /**
     * Backing list read by getItemCount and bindViewHolder. It starts empty, and the setter stores
     * the caller's list object itself, not a copy. It must not be null, because getItemCount calls
     * size() on it.
     */
    public List<Order> districtSocietyBeanArrayList = new ArrayList<>();
    public Context mContext;
    

    public DistrictAgentSocietyAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * The row shows the sender's icon and nickname. The class slot shows the completion
     * percentage: CommonUtils.formatPercent of taskcount over tasknum, inserted into
     * ad_show_percent. The task slot shows tasknum, and the last slot shows the agent money scaled
     * by 0.01.
     */
    public final void bindViewHolder(final DefaultViewHolder displayViewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault position"+position);
        Order item = districtSocietyBeanArrayList.get(position);
        Glide.with(mContext).load(item.getSenderIcon()).into(displayViewHolder.iconView);
        displayViewHolder.nameView.setText(item.getSenderNick());
        displayViewHolder.classValuesView.setText(String.format(mContext.getString(R.string.ad_show_percent), CommonUtils.formatPercent(item.getTaskcount(), item.getTasknum())));
        displayViewHolder.taskAmountView.setText(String.format(mContext.getString(R.string.task_num), item.getTasknum()));
        // The total is unit price times task count, scaled by 0.01. For example, price 150 with
        // tasknum 20 gives 1.5 × 20 = 30.0 before formatting.
        displayViewHolder.amountView.setText(CommonUtils.formatMoney( (item.getPrice()*0.01*item.getTasknum())));
        // This layout labels the slot as a completed amount. Here the label is set to the read_num
        // text on every bind, so each row shows a read count in that slot.
        displayViewHolder.completedAmountLabelView.setText(mContext.getString(R.string.read_num));
        // String.valueOf makes setText show the number itself. If the count is an int, passing it
        // directly would pick setText(int), which looks up a string resource.
        displayViewHolder.completedAmountValuesView.setText(String.valueOf(item.getResInfo().getReadCount()));

        displayViewHolder.myEarnView.setText(CommonUtils.formatMoney( item.getAgentMoney().longValue()*0.01));
    }
    public void setDistrictSocietyBeanArrayList(List<Order> districtSocietyBeanArrayList) {
        this.districtSocietyBeanArrayList = districtSocietyBeanArrayList;
        notifyDataSetChanged();
    }

    /**
     * Callback contract for row taps, given the tapped view and its adapter position.
     */
    public interface DistrictAgentSocietyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Public field with no setter, so callers assign it directly. DefaultViewHolder.onClick calls
     * it without a null check.
     */
    public DistrictAgentSocietyItemClickListener mOnItemClick;
    @Override
    public int getItemCount() {
        return districtSocietyBeanArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LogUtil.logError("onBindViewHolder");
        // Every holder here comes from onCreateViewHolder as a DefaultViewHolder, so the cast
        // holds for every row this adapter creates.
        bindViewHolder((DefaultViewHolder) viewHolder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LogUtil.logError("onCreateViewHolder"+i);
        // The view type i is not used. With attachToRoot false, the row gets layout params from
        // the parent while the RecyclerView attaches it itself.
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detail_agent_layout,
                viewGroup,
                false));
    }


    /**
     * Holds the row's child views, including the completed-amount label, which bindViewHolder
     * renames on each bind.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        public CircleImageView iconView;
        public TextView nameView;
        public TextView completedAmountValuesView;
        public TextView completedAmountLabelView;
        public TextView classValuesView;
        public TextView amountView;
        public TextView taskAmountView;
        public TextView myEarnView;

        public DefaultViewHolder(View view) {
            super(view);
            iconView = (CircleImageView) view.findViewById(R.id.icon);
            nameView = (TextView) view.findViewById(R.id.name);
            completedAmountValuesView = (TextView) view.findViewById(R.id.completed_amount_values);
            completedAmountLabelView = (TextView) view.findViewById(R.id.completed_amount);
            classValuesView = (TextView) view.findViewById(R.id.class_values);
            amountView = view.findViewById(R.id.amount_values);
            taskAmountView = view.findViewById(R.id.task_amount_values);
            myEarnView = view.findViewById(R.id.my_earn_Values);
        }


        @Override
        public void onClick(View v) {
            mOnItemClick.onItemClick(v, getPosition());
        }
    }

}
