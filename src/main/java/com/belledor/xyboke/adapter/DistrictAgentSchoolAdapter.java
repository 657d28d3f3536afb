/*
 * Shows DistrictSchoolBean entries in a RecyclerView, one item_detail_agent_layout row per entry.
 * A caller hands over data through setDistrictSchoolBeanArrayList, which stores the list and asks
 * for a full redraw. RecyclerView then calls onCreateViewHolder, which builds a DefaultViewHolder
 * that looks up the row's views once. It next calls onBindViewHolder, which passes to
 * bindViewHolder to fill those views from the entry at that position. Money fields are multiplied
 * by 0.01 before formatting.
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
import com.belledor.xyboke.bean.DistrictSchoolBean;
import com.belledor.xyboke.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DistrictAgentSchoolAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {
    /**
     * Backing list read by getItemCount and bindViewHolder. It starts empty, so the list shows
     * zero rows before data arrives. setDistrictSchoolBeanArrayList stores the caller's list
     * object itself, so later edits to that list show up on the next bind. It must not be null,
     * because getItemCount calls size() on it.
     */
    public List<DistrictSchoolBean> districtSchoolBeanArrayList = new ArrayList<>();
    public Context mContext;
    

    public DistrictAgentSchoolAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Glide loads the icon into the circular image. The class and task counts are inserted into
     * the class_amount and task_num format strings. Each money field is truncated with longValue()
     * and then multiplied by 0.01, so a total of 25000 becomes 250.0 before
     * CommonUtils.formatMoney formats it. The position must lie inside the current list, or get
     * throws.
     */
    public final void bindViewHolder(final DefaultViewHolder displayViewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault position"+position);
        DistrictSchoolBean item = districtSchoolBeanArrayList.get(position);
        Glide.with(mContext).load(item.getIcon()).into(displayViewHolder.iconView);
        displayViewHolder.nameView.setText(item.getSname());
        displayViewHolder.classValuesView.setText(String.format(mContext.getString(R.string.class_amount), item.getClasNum()));
        displayViewHolder.taskAmountView.setText(String.format(mContext.getString(R.string.task_num), item.getTaskNum()));
        displayViewHolder.amountView.setText(CommonUtils.formatMoney( item.getTotalMoney().longValue()*0.01));
        displayViewHolder.completedAmountView.setText(CommonUtils.formatMoney( item.getFinishMoney().longValue()*0.01));
        displayViewHolder.myEarnView.setText(CommonUtils.formatMoney( item.getMyProfitMoney().longValue()*0.01));
    }
    public void setDistrictSchoolBeanArrayList(List<DistrictSchoolBean> districtSchoolBeanArrayList) {
        this.districtSchoolBeanArrayList = districtSchoolBeanArrayList;
        notifyDataSetChanged();
    }

    /**
     * Callback contract for row taps, given the tapped view and its adapter position.
     */
    public interface DistrictAgentSchoolItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Public field with no setter, so callers assign it directly. DefaultViewHolder.onClick calls
     * it without a null check.
     */
    public DistrictAgentSchoolItemClickListener mOnItemClick;
    @Override
    public int getItemCount() {
        return districtSchoolBeanArrayList.size();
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
        // The view type i is not used, and every row uses the same layout. Inflating with the
        // parent and attachToRoot false gives the row layout params from the RecyclerView, while
        // leaving it to the RecyclerView to attach the row.
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detail_agent_layout,
                viewGroup,
                false));

    }


    /**
     * Holds the row's child views so that each bind reuses them instead of looking them up again.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        public CircleImageView iconView;
        public TextView nameView;
        public TextView completedAmountView;
        public TextView classValuesView;
        public TextView amountView;
        public TextView taskAmountView;
        public TextView myEarnView;

        public DefaultViewHolder(View view) {
            super(view);
            iconView = (CircleImageView) view.findViewById(R.id.icon);
            nameView = (TextView) view.findViewById(R.id.name);
            completedAmountView = (TextView) view.findViewById(R.id.completed_amount_values);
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
