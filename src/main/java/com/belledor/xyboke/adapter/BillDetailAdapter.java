/*
 * Lists bill entries through the EasyRecyclerView RecyclerArrayAdapter, which calls
 * OnCreateViewHolder for new rows and then setData on the holder for each item. BillViewHolder
 * inflates the bill row layout itself. It fills in the type name, the formatted time, the amount
 * with a currency suffix and optional extra text.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.DateFormatUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BillDetailListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BillDetailAdapter extends RecyclerArrayAdapter<BillDetailListBean.BodyBean.ListBean> {

    public Context context;

    public BillDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(parent);
    }

    public class BillViewHolder extends BaseViewHolder<BillDetailListBean.BodyBean.ListBean> {

        public TextView tvTypeName;
        public TextView tvTime;
        public TextView tvValue;
        public TextView extText;
        public BillDetailListBean.BodyBean.ListBean dataBean;

        public BillViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bill_detail_layout);
            tvTypeName = (TextView) itemView.findViewById(R.id.tv_type_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvValue = (TextView) itemView.findViewById(R.id.tv_values);
            extText = (TextView) itemView.findViewById(R.id.extText);

        }

        @Override
        public void setData(BillDetailListBean.BodyBean.ListBean data) {
            super.setData(data);
            dataBean = data;
            tvTypeName.setText(dataBean.getTypeName());
            tvTime.setText(DateFormatUtil.formatTime(dataBean.getTime()));
            // Money is appended to the yuan string as it is, with no scaling, unlike the adapters
            // here that multiply by 0.01.
            tvValue.setText(dataBean.getMoney() + context.getString(R.string.yuan));
            // TextUtils.isEmpty is true for both null and "", so a missing ext clears the field
            // instead of leaving text from a reused row.
            extText.setText(TextUtils.isEmpty(dataBean.getExt()) ? "" : dataBean.getExt());
        }
    }
}
