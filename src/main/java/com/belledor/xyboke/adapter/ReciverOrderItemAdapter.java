/*
 * Shows a list of Order objects in a RecyclerView, choosing one of four item layouts from each
 * order's tip and filling in unit price, remaining count, total money, progress and two texts.
 * getItemViewType maps a position to a view type, and onCreateViewHolder inflates the matching
 * layout into a holder whose constructor binds its views. onBindViewHolder then dispatches to a
 * per-type bind method that reads the order at the holder's adapter position. missionList is the
 * shared state: addItems appends to it, clearItems empties it, and both trigger a full refresh.
 * Tapping an item's content area opens ShareActivity with that order in the intent extras.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.HomeActivity;
import com.belledor.xyboke.activity.ShareActivity;
import com.belledor.xyboke.bean.Order;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReciverOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HomeActivity.HomeListener {
    /**
     * Backing list for the rows. Row positions map one-to-one to its indices, because getItemCount
     * returns its size.
     */
    public ArrayList<Order> missionList = new ArrayList<>();
    /**
     * Used both to inflate item layouts and to start ShareActivity from click listeners.
     */
    public Context mContext;
    /**
     * Decides whether the loading row's progress bar is visible and whether getLoadingPosition
     * reports a position.
     */
    public boolean loadingMore;
    /**
     * View type ids. getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * switch on them, so all three must stay in agreement.
     */
    public static final int TYPE_PERSON = 1;
    public static final int TYPE_READ = 2;
    public static final int TYPE_YAO = 3;
    public static final int TYPE_SHOPPING = 4;
    public static final int TYPE_LOAD = 5;
    public static final int TYPE_GROUP = 6;
    public static final int TYPE_OVER = 7;
    public int ident;

    public ReciverOrderItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Static accessor that the anonymous click listeners use to reach this adapter's context
     * through ReciverOrderItemAdapter.this.
     */
    public static Context getContext(ReciverOrderItemAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * notifyDataSetChanged is needed because no per-item removals are reported to the
     * RecyclerView.
     */
    public void clearItems() {
        missionList.clear();
        notifyDataSetChanged();
    }


    public void setIdent(int ident) {
        this.ident = ident;
    }

    /**
     * Holder for tip 1 and for any tip without its own case. The constructor binds the annotated
     * fields, so item_order_layout must contain all nine ids.
     */
    public class MissionViewHolderPerson extends RecyclerView.ViewHolder {
        @BindView(R.id.account_TextView)
        public TextView accountTextView;
        @BindView(R.id.share_ImageView)
        public ImageView shareImageView;
        @BindView(R.id.top_values_TextView)
        public TextView topValuesTextView;
        @BindView(R.id.buttom_values_TextView)
        public TextView buttomValuesTextView;
        @BindView(R.id.money_values_TextView)
        public TextView moneyValuesTextView;
        @BindView(R.id.number_values_TextView)
        public TextView numberValuesTextView;
        @BindView(R.id.schedule_values_TextView)
        public TextView scheduleValuesTextView;
        @BindView(R.id.type_ImageView)
        public ImageView typeImageView;
        @BindView(R.id.content_Layout)
        public LinearLayout contentLayout;

        public MissionViewHolderPerson(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for tip 2, inflated from item_order_read_layout. It has the same nine fields, bound
     * in the constructor.
     */
    public class MissionViewHolderRead extends RecyclerView.ViewHolder {
        @BindView(R.id.account_TextView)
        public TextView accountTextView;
        @BindView(R.id.share_ImageView)
        public ImageView shareImageView;
        @BindView(R.id.top_values_TextView)
        public TextView topValuesTextView;
        @BindView(R.id.buttom_values_TextView)
        public TextView buttomValuesTextView;
        @BindView(R.id.money_values_TextView)
        public TextView moneyValuesTextView;
        @BindView(R.id.number_values_TextView)
        public TextView numberValuesTextView;
        @BindView(R.id.schedule_values_TextView)
        public TextView scheduleValuesTextView;
        @BindView(R.id.type_ImageView)
        public ImageView typeImageView;
        @BindView(R.id.content_Layout)
        public LinearLayout contentLayout;

        public MissionViewHolderRead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for tip 3, inflated from item_order_yao_layout. It has the same nine fields as the
     * other order holders.
     */
    public class MissionViewHolderYao extends RecyclerView.ViewHolder {
        @BindView(R.id.account_TextView)
        public TextView accountTextView;
        @BindView(R.id.share_ImageView)
        public ImageView shareImageView;
        @BindView(R.id.top_values_TextView)
        public TextView topValuesTextView;
        @BindView(R.id.buttom_values_TextView)
        public TextView buttomValuesTextView;
        @BindView(R.id.money_values_TextView)
        public TextView moneyValuesTextView;
        @BindView(R.id.number_values_TextView)
        public TextView numberValuesTextView;
        @BindView(R.id.schedule_values_TextView)
        public TextView scheduleValuesTextView;
        @BindView(R.id.type_ImageView)
        public ImageView typeImageView;
        @BindView(R.id.content_Layout)
        public LinearLayout contentLayout;

        public MissionViewHolderYao(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for both tip 4 and tip 8. Both types inflate item_order_shopping_layout.
     */
    public class MissionViewHolderShopping extends RecyclerView.ViewHolder {
        @BindView(R.id.account_TextView)
        public TextView accountTextView;
        @BindView(R.id.share_ImageView)
        public ImageView shareImageView;
        @BindView(R.id.top_values_TextView)
        public TextView topValuesTextView;
        @BindView(R.id.buttom_values_TextView)
        public TextView buttomValuesTextView;
        @BindView(R.id.money_values_TextView)
        public TextView moneyValuesTextView;
        @BindView(R.id.number_values_TextView)
        public TextView numberValuesTextView;
        @BindView(R.id.schedule_values_TextView)
        public TextView scheduleValuesTextView;
        @BindView(R.id.type_ImageView)
        public ImageView typeImageView;
        @BindView(R.id.content_Layout)
        public LinearLayout contentLayout;

        public MissionViewHolderShopping(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The inflated root view itself is cast to ProgressBar, so infinite_loading must have a
     * ProgressBar as its root or construction throws ClassCastException.
     */
    public static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingMoreHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView;
        }
    }


    /**
     * Visibility follows loadingMore at bind time. INVISIBLE keeps the row's space, whereas GONE
     * would not.
     */
    public final void bindLoadingMore(LoadingMoreHolder holder, final int position) {
        holder.progressBar.setVisibility(loadingMore ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Reads the order at the holder's current adapter position rather than the position argument,
     * then fills every text field.
     */
    public final void bindPersonHolder(MissionViewHolderPerson holder, final int position) {
        LogUtil.logError("bindViewHolderNormal " + holder.getAdapterPosition());
        Order order = missionList.get(holder.getAdapterPosition());
        LogUtil.logError("bindViewHolderNormal=" + order.getTaskprice());
        LogUtil.logError("bindViewHolderNormal=" + order.getTaskcount());
        LogUtil.logError("bindViewHolderNormal=" + order.getTasknum());
        LogUtil.logError("bindViewHolderNormal=" + order.getTitle());
        LogUtil.logError("bindViewHolderNormal=" + order.getSubtitle());
        LogUtil.logError("bindViewHolderNormal=" + order.getTtype());

        // The listener captures the order from this bind, and a recycled holder gets a new
        // listener for its new order on each bind. The Order travels as a Serializable under the
        // key "order".
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(ReciverOrderItemAdapter.this), ShareActivity.class);
                LogUtil.logError("missionObjectBean=" + order);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                getContext(ReciverOrderItemAdapter.this).startActivity(intent);
            }
        });
        // Worked example: taskprice 250, tasknum 10 and taskcount 4 give surplusCount 6 and
        // missionAccount 2.5, since the price is scaled by 0.01. The money is 2.5 × 6 = 15.0, and
        // the progress is 4 / 10 × 100 = 40, shown as "40.00%".
        int surplusCount = order.getTasknum() - order.getTaskcount();
        double missionAccount = (double) order.getTaskprice() * 0.01;
        holder.accountTextView.setText(CommonUtils.formatMoney(missionAccount));
        holder.moneyValuesTextView.setText(CommonUtils.formatMoney(missionAccount * surplusCount));
        holder.numberValuesTextView.setText(surplusCount + "");
        DecimalFormat df = new DecimalFormat("0.00");
        // The cast to float makes this a float division, so a tasknum of 0 does not throw. The
        // ratio is scaled to a percentage with two decimals.
        String progressText = df.format(((float) order.getTaskcount() / order.getTasknum()) * 100) + "%";
        holder.scheduleValuesTextView.setText(progressText);

        holder.topValuesTextView.setText(order.getTitle());
        holder.buttomValuesTextView.setText(order.getSubtitle());

    }

    /**
     * Uses the same steps and figures as bindPersonHolder, applied to the read holder.
     */
    public final void bindReadHolder(MissionViewHolderRead holder, final int position) {
        LogUtil.logError("bindViewHolderNormal " + holder.getAdapterPosition());
        Order order = missionList.get(holder.getAdapterPosition());
        LogUtil.logError("bindViewHolderNormal=" + order.getTaskprice());
        LogUtil.logError("bindViewHolderNormal=" + order.getTaskcount());
        LogUtil.logError("bindViewHolderNormal=" + order.getTasknum());
        LogUtil.logError("bindViewHolderNormal=" + order.getSender());
        LogUtil.logError("bindViewHolderNormal=" + order.getSubtitle());
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(ReciverOrderItemAdapter.this), ShareActivity.class);
                Bundle bundle = new Bundle();
                LogUtil.logError("missionObjectBean=" + order);

                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                getContext(ReciverOrderItemAdapter.this).startActivity(intent);
            }
        });

        int surplusCount = order.getTasknum() - order.getTaskcount();
        double missionAccount = (double) order.getTaskprice() * 0.01;
        holder.accountTextView.setText(CommonUtils.formatMoney(missionAccount));
        holder.moneyValuesTextView.setText(CommonUtils.formatMoney(missionAccount * surplusCount));
        holder.numberValuesTextView.setText(surplusCount + "");
        DecimalFormat df = new DecimalFormat("0.00");
        String progressText = df.format(((float) order.getTaskcount() / order.getTasknum()) * 100) + "%";
        holder.scheduleValuesTextView.setText(progressText);

        holder.topValuesTextView.setText(order.getTitle());
        holder.buttomValuesTextView.setText(order.getSubtitle());

    }

    /**
     * Computes the same figures as bindPersonHolder. Orders with tip 8 also get the group tag
     * image.
     */
    public final void bindShoppingHolder(MissionViewHolderShopping holder, final int position) {
        LogUtil.logError("bindViewHolderNormal " + holder.getAdapterPosition());
        Order order = missionList.get(holder.getAdapterPosition());
        LogUtil.logError("bindViewHolderNormal=" + order.getTaskprice());
        LogUtil.logError("bindViewHolderNormal=" + order.getTaskcount());
        LogUtil.logError("bindViewHolderNormal=" + order.getTasknum());
        LogUtil.logError("bindViewHolderNormal=" + order.getSender());
        LogUtil.logError("bindViewHolderNormal=" + order.getSubtitle());
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(ReciverOrderItemAdapter.this), ShareActivity.class);
                Bundle bundle = new Bundle();
                LogUtil.logError("missionObjectBean=" + order);

                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                getContext(ReciverOrderItemAdapter.this).startActivity(intent);
            }
        });
        // Only tip 8 sets an image here. For other tips, typeImageView keeps whatever the holder
        // already shows.
        if (order.getTip()==8) {
            holder.typeImageView.setImageResource(R.mipmap.group_tag);
        }

        int surplusCount = order.getTasknum() - order.getTaskcount();
        double missionAccount = (double) order.getTaskprice() * 0.01;
        holder.accountTextView.setText(CommonUtils.formatMoney(missionAccount));
        holder.moneyValuesTextView.setText(CommonUtils.formatMoney(missionAccount * surplusCount));
        holder.numberValuesTextView.setText(surplusCount + "");
        DecimalFormat df = new DecimalFormat("0.00");
        String progressText = df.format(((float) order.getTaskcount() / order.getTasknum()) * 100) + "%";
        holder.scheduleValuesTextView.setText(progressText);

        holder.topValuesTextView.setText(order.getTitle());
        holder.buttomValuesTextView.setText(order.getSubtitle());

    }

    /**
     * Uses the same steps and figures as bindPersonHolder, applied to the yao holder.
     */
    public final void bindYaoHolder(MissionViewHolderYao holder, final int position) {
        LogUtil.logError("bindViewHolderNormal " + holder.getAdapterPosition());
        Order order = missionList.get(holder.getAdapterPosition());
        LogUtil.logError("bindViewHolderNormal=" + order.getTaskprice());
        LogUtil.logError("bindViewHolderNormal=" + order.getTaskcount());
        LogUtil.logError("bindViewHolderNormal=" + order.getTasknum());
        LogUtil.logError("bindViewHolderNormal=" + order.getSender());
        LogUtil.logError("bindViewHolderNormal=" + order.getSubtitle());
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(ReciverOrderItemAdapter.this), ShareActivity.class);
                Bundle bundle = new Bundle();
                LogUtil.logError("missionObjectBean=" + order);
                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                getContext(ReciverOrderItemAdapter.this).startActivity(intent);
            }
        });


        int surplusCount = order.getTasknum() - order.getTaskcount();
        double missionAccount = (double) order.getTaskprice() * 0.01;
        holder.accountTextView.setText(CommonUtils.formatMoney(missionAccount));
        holder.moneyValuesTextView.setText(CommonUtils.formatMoney(missionAccount * surplusCount));
        holder.numberValuesTextView.setText(surplusCount + "");
        DecimalFormat df = new DecimalFormat("0.00");
        String progressText = df.format(((float) order.getTaskcount() / order.getTasknum()) * 100) + "%";
        holder.scheduleValuesTextView.setText(progressText);

        holder.topValuesTextView.setText(order.getTitle());
        holder.buttomValuesTextView.setText(order.getSubtitle());

    }

    /**
     * Appends after the existing orders, so repeated calls accumulate, then redraws every row. A
     * null list makes ArrayList.addAll throw NullPointerException.
     */
    public void addItems(ArrayList<Order> list) {
        missionList.addAll(list);
        LogUtil.logError("addItems missionList=" + missionList.size());
        notifyDataSetChanged();
    }

    /**
     * Counts orders only. getItemViewType compares positions against this count to tell order rows
     * from other rows.
     */
    public final int getMissionCount() {
        return missionList.size();
    }

    /**
     * While loadingMore is true, returns the item count, which is the index just past the last
     * order; otherwise it returns -1. Example: 5 orders with loadingMore true give 5.
     */
    public final int getLoadingPosition() {
        LogUtil.logError("loadingMore=" + loadingMore);
        return loadingMore ? getItemCount() : -1;
    }

    /**
     * The early return keeps notifyItemRemoved from firing when no loading row is shown. The
     * position is read before the flag is cleared, because getLoadingPosition returns -1 once
     * loadingMore is false.
     */
    public void removeLoadingMore() {
        if (!loadingMore)
            return;
        int loadingPosition = getLoadingPosition();
        loadingMore = false;
        notifyItemRemoved(loadingPosition);
    }

    /**
     * Counts orders only. No extra row is added for the loading state.
     */
    @Override
    public int getItemCount() {
        LogUtil.logError("getItemCount=" + missionList.size());
        return missionList.size();
    }

    // Orders map their tip to a view type whenever the position holds an order;
    // otherwise position 1 is the "over" type and every other position the loading type.
    @Override
    public int getItemViewType(int position) {
        LogUtil.logError("getItemViewType position=" + position);
        // Example: with 3 orders, position 2 reads order 2's tip. Tip 8 gives TYPE_GROUP, and tip
        // 5 falls to the default TYPE_PERSON.
        if (position < getMissionCount()) {
            switch (missionList.get(position).getTip()) {
                case 1:
                    return TYPE_PERSON;
                case 2:
                    return TYPE_READ;
                case 3:
                    return TYPE_YAO;
                case 4:
                    return TYPE_SHOPPING;
                case 8:
                    return TYPE_GROUP;
                default:
                    return TYPE_PERSON;
            }

        } else if (position == 1) {
                return TYPE_OVER;
        }

        else
            return TYPE_LOAD;
    }

    /**
     * Recomputes the view type from the position and casts the holder to match, relying on
     * onCreateViewHolder having built that holder class for the same type. TYPE_OVER has no case,
     * so such a row is not bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LogUtil.logError(position + "onBindViewHolder getItemViewType(position)=" + getItemViewType(position));

        switch (getItemViewType(position)) {
            case TYPE_PERSON:
                bindPersonHolder((MissionViewHolderPerson) holder, position);
                break;
            case TYPE_READ:
                bindReadHolder((MissionViewHolderRead) holder, position);
                break;
            case TYPE_YAO:
                bindYaoHolder((MissionViewHolderYao) holder, position);
                break;
            case TYPE_SHOPPING:
                bindShoppingHolder((MissionViewHolderShopping) holder, position);
                break;
            // Group rows share the shopping binding, which adds the group tag for tip 8.
            case TYPE_GROUP:
                bindShoppingHolder((MissionViewHolderShopping) holder, position);
                break;
            case TYPE_LOAD:
                bindLoadingMore((LoadingMoreHolder) holder, position);
                break;
        }
    }

    /**
     * Inflates with attachToRoot false so that the RecyclerView attaches the view itself, while
     * the parent still supplies layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder viewType=" + viewType);

        switch (viewType) {
            case TYPE_PERSON:
                return new MissionViewHolderPerson(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_order_layout, parent, false));
            case TYPE_READ:
                return new MissionViewHolderRead(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_order_read_layout, parent, false));
            case TYPE_YAO:
                return new MissionViewHolderYao(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_order_yao_layout, parent, false));
            case TYPE_SHOPPING:
                return new MissionViewHolderShopping(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_order_shopping_layout, parent, false));
            case TYPE_GROUP:
                return new MissionViewHolderShopping(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_order_shopping_layout, parent, false));
            case TYPE_LOAD:
                return new LoadingMoreHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.infinite_loading, parent, false));
        }

        // Any viewType without a case, TYPE_OVER included, reaches this null return.
        return null;
    }


}
