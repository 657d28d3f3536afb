/*
 * Shows invoice history records in a RecyclerView, one row per record with title, apply date,
 * amount and status. setItemArrayList swaps in the data and refreshes every row.
 * onCreateViewHolder inflates a row, and DefaultViewHolder looks up its views once.
 * onBindViewHolder hands each holder to bindDefaultViewHolder, which fills it from the record at
 * that position. Row taps go from the holder to the listener given to setItemClickListener.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.InvoiceHistoryBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvoiceItemAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setItemArrayList stores the
     * caller's list object itself, not a copy.
     */
    public List<InvoiceHistoryBean>  itemArrayList = new ArrayList<>();

    public InvoiceItemAdapter(Context context) {
        mContext = context;
    }

    public interface InvoiceItemClickListener {
        void onItemClick(View view, int postion);
    }

    public InvoiceItemClickListener mItemClickListener;

    public void setItemClickListener(InvoiceItemClickListener listener){
        mItemClickListener = listener;
    }

    public void  setItemArrayList(List<InvoiceHistoryBean>  listData){
        this.itemArrayList = listData;
        // The whole list may differ from the previous one, so every visible row is rebound rather
        // than single positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText;
        public TextView amountText;
        public TextView dateText;
        public TextView statusText;

        public DefaultViewHolder(View view) {
            super(view);
            ImageView imageView = view.findViewById(R.id.invoice_item_icon_Image);
            titleText = (TextView) view.findViewById(R.id.invoice_title_values);
            amountText = (TextView) view.findViewById(R.id.invoice_amount_values);
            dateText = (TextView) view.findViewById(R.id.apply_date_values);
            statusText = (TextView) view.findViewById(R.id.invoice_status_values);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped row view and the holder's position to the registered listener.
            mItemClickListener.onItemClick(view, getPosition());
        }
    }

    public final void bindDefaultViewHolder(DefaultViewHolder viewHolder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        InvoiceHistoryBean item = itemArrayList.get(position);
        // A null entry skips all binding, so the row keeps whatever text its previous binding
        // left.
        if (item != null) {
            viewHolder.titleText.setText(item.getTitle());

            String applyDate = CommonUtils.formatDay(new Date(item.getApplytime()));
            viewHolder.dateText.setText(applyDate);
            // Money is held in hundredths, so 1250 becomes 12.5 and is shown followed by the
            // currency string resource.
            viewHolder.amountText.setText(String.valueOf(item.getMoney() / 100.0) + mContext.getString(R.string.yuan));
            // Only statuses 0 and 1 set a status text. Any other value clears the status
            // view.
            switch (item.getStatus()) {
                case 0:
                    viewHolder.statusText.setText(mContext.getString(R.string.apply_ing));
                    break;
                case 1:
                    viewHolder.statusText.setText(mContext.getString(R.string.apply_success));
                    break;
                default:
                    viewHolder.statusText.setText("");
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder builds only DefaultViewHolder, whatever the
        // view type.
        bindDefaultViewHolder((DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_layout, parent, false);
        return new DefaultViewHolder(view);
    }
}
