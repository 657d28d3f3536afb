/*
 * Shows school member rows with photo, name, a status label with request date, and a department
 * line chosen by role. setItemArrayList replaces the list and redraws. onCreateViewHolder inflates
 * one layout, and onBindViewHolder casts to the single holder type and fills it from the
 * MemberBean at that position. Row taps reach the click listener together with the holder's
 * position.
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
import com.belledor.xyboke.bean.MemberBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ClassName: MemberManagerItemAdapter
 * Description: 学校会员管理
 */
public class MemberManagerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MemberItemClickListener mItemClickListener;
    /**
     * setItemArrayList replaces this reference, and getItemCount reads its size, so it must not be
     * null.
     */
    public List<MemberBean> itemArrayList = new ArrayList<>();

    public Context mContext;

    public MemberManagerItemAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(MemberItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemArrayList(List<MemberBean> itemArrayList) {
        this.itemArrayList = itemArrayList;
        notifyDataSetChanged();
    }

    /**
     * get data size
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder only ever creates DefaultViewHolder.
        bindDefaultViewHolder((DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_member_manager_item_layout, parent, false));
    }

    public final void bindDefaultViewHolder(DefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        MemberBean item = itemArrayList.get(position);
        // A null entry skips the bind, leaving the holder's views unchanged.
        if (item != null) {
            Glide.with(mContext).load(item.getIcon()).into(holder.personPhoto);
            holder.name.setText(item.getName());
            // Status 0 (checking) shows the request time with a white-backed label. Status 1
            // (passed) clears the date and uses white text on the status background color. Other
            // values leave both views as last bound.
            int status = item.getStatus();
            switch (status) {
                case 0:
                    // reqtime is passed to Date(long), so it is read as epoch milliseconds before
                    // formatFullDateTime formats it.
                    holder.checkDate.setText(CommonUtils.formatFullDateTime(new Date(item.getReqtime())));
                    holder.status.setText(mContext.getString(R.string.promotion_checking));
                    holder.status.setTextColor(mContext.getResources().getColor(R.color.color_read_tips));
                    holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                    break;
                case 1:
                    holder.checkDate.setText("");
                    holder.status.setText(mContext.getString(R.string.promotion_Pass));
                    holder.status.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.color_status_bg));
                    break;
            }
            // Roles 1 and 2 show the item's school or class name, and role 6 its dname. Roles 5
            // and 7 show fixed strings. Any other role leaves the department text unchanged.
            switch (item.getRole()) {
                //1：校管理员；2：班管理员；5：关系组管理员；6：班组；7：普通成员
                case 1:
                    holder.department.setText(item.getSchoolname());
                    break;
                case 2:
                    holder.department.setText(item.getClasname());
                    break;
                case 5:
                    holder.department.setText(mContext.getString(R.string.identity_student_manager));
                    break;
                case 6:
                    holder.department.setText(item.getDname());
                    break;
                case 7:
                    holder.department.setText(mContext.getString(R.string.identity_student));
                    break;
                    }

                }

    }

    /**
     * Finds the row's views once and handles taps on the whole row.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        public TextView department;
        public TextView name;
        public TextView status;
        public TextView checkDate;
        public ImageView personPhoto;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            department = itemView.findViewById(R.id.department_values);
            name = itemView.findViewById(R.id.name_values);
            status = itemView.findViewById(R.id.status_values);
            checkDate = itemView.findViewById(R.id.check_date_values);
            personPhoto = itemView.findViewById(R.id.person_photo_imageView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getPosition supplies the row index into itemArrayList for the listener.
            mItemClickListener.onItemClick(v, getPosition());
        }

    }

    public interface MemberItemClickListener{
        void onItemClick(View parent, int position);
    }
    }
