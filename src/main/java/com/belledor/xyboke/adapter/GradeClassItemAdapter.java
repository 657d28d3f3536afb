/*
 * Shows grade and class entries as item_department_check_layout rows in one of two modes, chosen
 * by isShow at construction. In selection mode, each row has a visible checkbox that mirrors the
 * bean's isSelect flag. In display mode, the checkbox is hidden and selected entries show a delete
 * icon instead. Row taps and delete-icon taps go to separate listeners, and each listener is
 * null-checked. A long press shows the row's delete icon on the view only; the bean is not
 * changed, so the next bind of that row applies isSelect and the mode again.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.GradeClassBean;

import java.util.ArrayList;
import java.util.List;

public class GradeClassItemAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {
    /**
     * Backing list read by getItemCount and bindViewHolder. setItemArrayList stores the caller's
     * list object itself, so bean flags changed by the caller show up on the next bind. It must
     * not be null.
     */
    public List<GradeClassBean> itemArrayList = new ArrayList<>();
    public Context mContext;
    /**
     * Read on every bind. Changing it later needs a redraw before visible rows switch mode.
     */
    public boolean isShow;

    /**
     * The text is the grade, then the grade_class_ string, then "/" and the class name; grade 3
     * and class name 2 give 3, that string, and /2. A null entry skips every update, so its row
     * keeps whatever a previous bind left in it.
     */
    public final void bindViewHolder(final DefaultViewHolder displayViewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        GradeClassBean item = itemArrayList.get(position);
        if (item != null) {
            displayViewHolder.departmentText.setText(item.getGrade() + mContext.getString(R.string.grade_class_) + "/" + item.getClasname());
            // Selection mode: the checkbox is shown, the delete icon is hidden, and the tick
            // mirrors isSelect.
            if (isShow) {
                displayViewHolder.checkBox.setVisibility(View.VISIBLE);
                displayViewHolder.deleteIcon.setVisibility(View.GONE);
                // Both branches set the checked state, so a recycled row never keeps the previous
                // item's tick.
                if (item.isSelect()) {
                    displayViewHolder.checkBox.setChecked(true);
                } else {
                    displayViewHolder.checkBox.setChecked(false);
                }
            } else {
                // Display mode: only selected entries show the delete icon. The checkbox is
                // INVISIBLE rather than GONE, so it still takes up its space in the row.
                if (item.isSelect()) {
                    displayViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    displayViewHolder.deleteIcon.setVisibility(View.GONE);
                }
                displayViewHolder.checkBox.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface GradeClassItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(GradeClassItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public GradeClassItemClickListener mItemClickListener;

    public interface GradeClassItemLongClickListener {

    }

    public void setItemLongClickListener(GradeClassItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    public GradeClassItemLongClickListener mItemLongClickListener;

    public interface GradeClassItemDeleteClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemDeleteClickListener(GradeClassItemDeleteClickListener mItemDeleteClickListener) {
        this.mItemDeleteClickListener = mItemDeleteClickListener;
    }

    public GradeClassItemDeleteClickListener mItemDeleteClickListener;

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws.
     */
    public GradeClassItemAdapter(Context context,Boolean isShow) {
        super();
        this.mContext = context;
        this.isShow = isShow;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setItemArrayList(List<GradeClassBean> itemArrayList) {
        this.itemArrayList = itemArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LogUtil.logError("onBindViewHolder");
        bindViewHolder((DefaultViewHolder) viewHolder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LogUtil.logError("onCreateViewHolder" + i);
        // The view type i is not used. With attachToRoot false, the row gets layout params from
        // the parent while the RecyclerView attaches it itself.
        return new DefaultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_department_check_layout,
                viewGroup,
                false));
    }


    public class DefaultViewHolder extends RecyclerView.ViewHolder
            implements View.OnLongClickListener, View.OnClickListener {
        public TextView departmentText;
        public CheckBox checkBox;
        public ImageView deleteIcon;

        public DefaultViewHolder(View view) {
            super(view);
            departmentText = view.findViewById(R.id.department_TextView);
            checkBox = (CheckBox) view.findViewById(R.id.department_checkBox);
            deleteIcon = view.findViewById(R.id.delete_department_ImageView);
            // Delete-icon taps report this holder's position to mItemDeleteClickListener, apart
            // from row taps. Nothing happens if no listener is set.
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemDeleteClickListener != null){
                        mItemDeleteClickListener.onItemClick(v,getPosition());
                    }
                }
            });
            // The row view takes both the long-press and the tap handler, and both are implemented
            // by this holder.
            view.setOnLongClickListener(this);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }

        /**
         * Returning true consumes the long press, so the row's tap handler does not also fire for
         * it. The visible icon is not recorded on the bean.
         */
        @Override
        public boolean onLongClick(View v) {
            deleteIcon.setVisibility(View.VISIBLE);
            return true;
        }
    }

}
