/*
 * Lists the schools chosen for a task release, each with its share of the cost worked out from a
 * unit price. setData swaps in a new list and price together and redraws everything.
 * onBindViewHolder passes each row to bindDefaultViewHolder, which fills in the text.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.AffirmReleaseItemBean;

import java.util.ArrayList;

public class AffirmReleaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    public ArrayList<AffirmReleaseItemBean> itemArrayList = new ArrayList<>();
    public double price;
    public AffirmReleaseItemAdapter mUploadImageListener;

    /**
     * 绑定数据显示到View上
     */
    public final void bindDefaultViewHolder(final ResourceDefaultViewHolder holder, final int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        holder.schoolName.setText(itemArrayList.get(position).getSchoolName());
        // The amount times the price is divided by 100.0, so an amount of 3 at a price of 500
        // shows "15.0"; String.valueOf prints the raw double with no rounding or currency
        // formatting.
        holder.amount.setText(String.valueOf((itemArrayList.get(position).getAmount() * price / 100.0)));
    }

    public AffirmReleaseItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list show
     * up on the next bind.
     */
    public void setData(ArrayList<AffirmReleaseItemBean> beanArrayList, double price) {
        itemArrayList = beanArrayList;
        this.price = price;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        bindDefaultViewHolder((ResourceDefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new ResourceDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_affirm_release_task_layout, parent, false));
    }


    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder {
        public TextView schoolName;
        public TextView amount;

        public ResourceDefaultViewHolder(View view) {
            super(view);
            schoolName = view.findViewById(R.id.school_name_values);
            amount = view.findViewById(R.id.amount_values);
        }
    }


}
