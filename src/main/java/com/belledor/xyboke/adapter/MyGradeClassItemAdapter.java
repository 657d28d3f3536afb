/*
 * Shows class member rows: photo, name, a role line with a medal background, and a status label
 * with request date. setItemArrayList replaces the list and redraws. onBindViewHolder casts to the
 * single holder type and fills it from the MyGradeClassMember at that position. Role picks the
 * medal behind the photo and the text in the phone view. Status picks the label colors and whether
 * the date is shown. Row taps reach the click listener with the holder's position.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MyGradeClassMember;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ClassName: MyGradeClassItemAdapter
 * Description: 班级成员列表
 */
public class MyGradeClassItemAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public GradeClassItemClickListener mItemClickListener;
    /**
     * setItemArrayList replaces this reference, and getItemCount reads its size, so it must not be
     * null.
     */
    public List<MyGradeClassMember> itemArrayList = new ArrayList<>();

    public Context mContext;

    public MyGradeClassItemAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(GradeClassItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemArrayList(List<MyGradeClassMember> itemArrayList) {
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
        // The cast holds because only this holder type is created in onCreateViewHolder.
        bindDefaultViewHolder((MyGradeClassItemAdapter.DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        return new MyGradeClassItemAdapter.DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_class_member_item_layout, parent, false));
    }

    public final void bindDefaultViewHolder(MyGradeClassItemAdapter.DefaultViewHolder holder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        MyGradeClassMember item = itemArrayList.get(position);
        // A null entry skips the bind and leaves the holder's views unchanged.
        if (item != null) {
            //1：校管理员；2：班管理员；5：关系组管理员；6：班组；7：普通成员

            switch (item.getRole()) {
                // Roles 1, 2, 5 and 6 each set a medal background on photoLayout and a text in the
                // phone view: the school name, class name, a fixed string or dname. Role 7 sets
                // only the text and leaves the background as it was. Other roles change neither
                // view.
                case 1:
                    holder.photoLayout.setBackgroundResource(R.mipmap.gold_medal);
                    holder.phone.setText(item.getSchoolname());
                    break;
                case 2:
                    holder.photoLayout.setBackgroundResource(R.mipmap.copper_medal);
                    holder.phone.setText(item.getClasname());
                    break;
                case 5:
                    holder.photoLayout.setBackgroundResource(R.mipmap.tiepai);
                    holder.phone.setText(mContext.getString(R.string.identity_student_manager));
                    break;
                case 6:
                    holder.photoLayout.setBackgroundResource(R.mipmap.silver_medal);
                    holder.phone.setText(item.getDname());
                    break;
                case 7:
                    holder.phone.setText(mContext.getString(R.string.identity_student));
                    break;
            }
            // Glide loads the icon into the photo view, which sits inside the medal-backed layout.
            Glide.with(mContext).load(item.getIcon()).into(holder.personPhoto);
            holder.name.setText(item.getName());
            // Status 0 is shown as checking and 1 as passed. Other values leave the date and label
            // as last bound.
            int status = item.getStatus();
            switch (status) {

                case 0:
                    // Only pending rows (status 0) show the date. reqtime is read as epoch
                    // milliseconds, the unit Date(long) takes.
                    holder.date.setText(CommonUtils.formatFullDateTime(new Date(item.getReqtime())));
                    holder.status.setText(mContext.getString(R.string.promotion_checking));
                    holder.status.setTextColor(mContext.getResources().getColor(R.color.color_read_tips));
                    holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                    break;
                case 1:
                    // Passed rows clear the date, so a reused holder does not keep a pending row's
                    // time. The label switches to white text on the status background color.
                    holder.date.setText("");
                    holder.status.setText(mContext.getString(R.string.promotion_Pass));
                    holder.status.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.color_status_bg));
                    break;
            }

        }

    }

    /**
     * Finds the row's views once, including the layout that carries the medal background, and
     * handles taps on the whole row.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView phone;
        public TextView name;
        public TextView status;
        public TextView date;
        public ImageView personPhoto;
        public RelativeLayout photoLayout;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            phone = itemView.findViewById(R.id.phone_values);
            name = itemView.findViewById(R.id.name_values);
            status = itemView.findViewById(R.id.status_values);
            date = itemView.findViewById(R.id.date_values);
            personPhoto = itemView.findViewById(R.id.person_photo_imageView);
            photoLayout = itemView.findViewById(R.id.photo_RelativeLayout);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getPosition gives the row index into itemArrayList that the listener receives.
            mItemClickListener.onItemClick(v, getPosition());
        }
    }

    public interface GradeClassItemClickListener {
        void onItemClick(View parent, int position);
    }
}
