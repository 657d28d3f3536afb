/*
 * Shows one account history row per AccountIncomeAndBalance in a RecyclerView, with an icon, a
 * label for the kind of entry, a time and an amount. There is no constructor, so the caller
 * assigns mContext, picItemArrayList and mType directly. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder casts the holder and hands it to bindDefaultViewHolder, which does
 * all the mapping. mType picks which label table applies to each entry's btype, and it holds for
 * the whole list.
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
import com.belledor.xyboke.bean.AccountIncomeAndBalance;

import java.util.ArrayList;
import java.util.Date;

public class AccountDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Used both to inflate rows and to load icons and strings, so it has to be set before the list
     * is attached.
     */
    public Context mContext;
    /**
     * Row source; getItemCount reads its size directly, so it must be assigned before the
     * RecyclerView asks for a count.
     */
    public ArrayList<AccountIncomeAndBalance> picItemArrayList;
    /**
     * 区分是收入还是支出 0、收入 1、支出
     */
    public int mType;

    /**
     * 绑定数据显示到View上
     */
    public final void bindDefaultViewHolder(final ResourceDefaultViewHolder holder, final int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        AccountIncomeAndBalance bean = picItemArrayList.get(position);
        if (bean != null) {
            // The income icon is the default, and only mType 1 swaps it for the spending icon.
            int resourceId = R.mipmap.profit_icon;
            String typeValues = "";
            switch (mType) {
                case 1:
                    resourceId = R.mipmap.consume_icon;
                    // Spending entries map btype 1 to 4 to their labels; any other btype leaves
                    // typeValues empty, so the label is cleared.
                    switch (bean.getBtype()) {
                        case 1:
                            typeValues = mContext.getString(R.string.exchange);
                            break;
                        case 2:
                            typeValues = mContext.getString(R.string.mission_release);
                            break;
                        case 3:
                            typeValues = mContext.getString(R.string.mission_back);
                            break;
                        case 4:
                            typeValues = mContext.getString(R.string.refund);
                            break;
                    }
                    holder.type.setText(typeValues);
                    break;
                case 0:
                    // Income entries map btype 1 to 3; other values again give an empty label.
                    switch (bean.getBtype()) {
                        //1悬赏 2提现
                        case 1:
                            typeValues = mContext.getString(R.string.mission_reward);
                            break;
                        case 2:
                            typeValues = mContext.getString(R.string.operate_withdraw);
                            break;
                        //提成
                        case 3:
                            typeValues = mContext.getString(R.string.mission_ticheng);
                            break;
                    }
                    holder.type.setText(typeValues);
                    break;

            }
            Glide.with(mContext).load(resourceId).into(holder.icon);
            // The end time goes through new Date, which reads the number as milliseconds since the
            // epoch, and is then formatted down to the minute.
            holder.time.setText(CommonUtils.formatDateMinute(new Date(bean.getEndtime())));
            // Money is held in hundredths, so 1250 becomes 12.5 before formatMoney renders it.
            holder.values.setText(CommonUtils.formatMoney(bean.getMoney() * 0.01));
        }
    }


    @Override
    public int getItemCount() {
        return picItemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        bindDefaultViewHolder((ResourceDefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new ResourceDefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_account_detail_layout, parent, false));

    }


    /**
     * Caches the four child views once per inflated row, so rebinding avoids repeated findViewById
     * lookups.
     */
    public class ResourceDefaultViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView type;
        public TextView time;
        public TextView values;

        public ResourceDefaultViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon_Image);
            type = view.findViewById(R.id.type);
            time = view.findViewById(R.id.time_values);
            values = view.findViewById(R.id.values);
        }
    }


}
