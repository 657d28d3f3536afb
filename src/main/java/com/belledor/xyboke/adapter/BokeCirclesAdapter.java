/*
 * Renders a ranked list of circles, where a row's place in the list is its rank. setItemArrayList
 * replaces the data and redraws. onCreateViewHolder inflates a DefaultViewHolder that also handles
 * clicks for its row, and onBindViewHolder passes that holder to bindDefaultViewHolder for the
 * content. Taps reach outside code only through the ItemClickListener given to
 * setItemClickListener, together with the row's position.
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
import app.util.PhoneUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BokeCircleBean;
import com.belledor.xyboke.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BokeCirclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Starts empty, so the count is 0 before setItemArrayList is first called.
     */
    public List<BokeCircleBean> itemArrayList = new ArrayList<>();
    public ItemClickListener mItemClickListener;

    /**
     * 绑定数据显示到View上
     */
    public final void bindDefaultViewHolder(final DefaultViewHolder holder, final int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        BokeCircleBean bean = itemArrayList.get(position);
        if (bean != null) {
            // The first three positions show a medal image and hide the number; from position 3
            // onward the image is hidden and the rank is printed as position + 1, so position 3
            // shows "4".
            switch (position) {
                case 0:
                    // Both views' visibility is set in every branch because a recycled holder may
                    // come from a row of the other kind.
                    holder.imageFlag.setVisibility(View.VISIBLE);
                    holder.indexText.setVisibility(View.GONE);
                    holder.imageFlag.setImageResource(R.mipmap.circle_first_icon);
                    break;
                case 1:
                    holder.imageFlag.setVisibility(View.VISIBLE);
                    holder.indexText.setVisibility(View.GONE);
                    holder.imageFlag.setImageResource(R.mipmap.circle_second_icon);
                    break;
                case 2:
                    holder.imageFlag.setVisibility(View.VISIBLE);
                    holder.indexText.setVisibility(View.GONE);
                    holder.imageFlag.setImageResource(R.mipmap.circle_third_icon);
                    break;
                default:
                    holder.imageFlag.setVisibility(View.GONE);
                    holder.indexText.setVisibility(View.VISIBLE);
                    holder.indexText.setText(String.valueOf(position + 1));
                    break;
            }

            Glide.with(mContext).load(bean.getIcon()).into(holder.icon);
            String name = bean.getNick();
            // A nickname that PhoneUtils recognises as a phone number is shown masked instead of
            // in full.
            if (PhoneUtils.isPhoneNumber(mContext, name)) {
                holder.name.setText(PhoneUtils.maskPhoneNumber(name));
            } else {
                holder.name.setText(bean.getNick());
            }
            holder.friendsNumber.setText(String.format(mContext.getString(R.string.friends_number_values), bean.getFriends()));
            // priceSum is in hundredths, so 98000 displays as 980 through formatMoney.
            holder.groupValues.setText(CommonUtils.formatMoney(bean.getPriceSum()*0.01));
            holder.groupAmount.setText(String.format(mContext.getString(R.string.group_amount_values), bean.getGroupCount()));
            holder.peopleAmount.setText(String.format(mContext.getString(R.string.group_member_values), bean.getMemberSum()));
            int ident=bean.getIdent();
            // Only ident 1 shows the badge; INVISIBLE rather than GONE keeps its space, so the row
            // layout does not shift.
            if(ident==1){
                holder.identificationIcon.setVisibility(View.VISIBLE);
            }else{
                holder.identificationIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageFlag;
        public TextView indexText;
        public CircleImageView icon;
        public TextView name;
        public TextView friendsNumber;
        public TextView groupValues;
        public TextView groupAmount;
        public TextView peopleAmount;
        public TextView identificationIcon;

        public DefaultViewHolder(View view) {
            super(view);
            imageFlag = view.findViewById(R.id.imageFlag);
            icon = view.findViewById(R.id.icon);
            indexText = view.findViewById(R.id.indexText);
            identificationIcon = view.findViewById(R.id.identification_icon);
            name = view.findViewById(R.id.name);
            friendsNumber = view.findViewById(R.id.friends_number_Values);
            groupValues = view.findViewById(R.id.group_values);
            groupAmount = view.findViewById(R.id.group_amount_values);
            peopleAmount = view.findViewById(R.id.people_amount_values);
            // The holder itself listens for taps on the whole row.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a check, so setItemClickListener has to be called
            // before rows can be tapped; getPosition supplies the tapped row's position.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }


    public BokeCirclesAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setItemArrayList(List<BokeCircleBean> beanArrayList) {
        itemArrayList = beanArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        bindDefaultViewHolder((DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_boke_circles_layout, parent, false));
    }

    /**
     * Callback for row taps, receiving the tapped view and its position in itemArrayList.
     */
    public interface ItemClickListener {
        /**
         * 可以是单击或长按事件，这个根据业务自己实现
         */
        void onItemClick(View view, int position);
    }
}
