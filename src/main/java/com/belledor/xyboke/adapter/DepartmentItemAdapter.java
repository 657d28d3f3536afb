/*
 * Lists department names in a RecyclerView in one of two modes fixed by the constructor. With
 * isShow true, each row shows a checkbox that mirrors the bean's select flag. With isShow false,
 * the checkbox is hidden and a delete icon appears for selected beans. Clicks on the row and on
 * the delete icon go to their listeners with the holder's position, and each is skipped when its
 * listener is unset. A long press reveals the delete icon on that row without touching the bean.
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
import com.belledor.xyboke.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 部门 Adapter
 */
public class DepartmentItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty until updateItems, which stores the caller's list reference rather than a copy.
     */
    public List<DepartmentBean> itemArrayList = new ArrayList<>();

    public Context mContext;

    /**
     * Chooses checkbox mode (true) or delete-icon mode (false) for every row, and only the
     * constructor sets it.
     */
    public boolean isShow;

    //点击接口
    public interface ItemClickListener {
        void onItemClick(View view, int postion);
    }

    public ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    //点击删除接口
    public interface ItemDeleteClickListener {
        void onItemDelete(View view, int postion);
    }

    public ItemDeleteClickListener mItemDeleteClickListener;

    public void setItemDeleteClickListener(ItemDeleteClickListener itemDeleteClickListener) {
        this.mItemDeleteClickListener = itemDeleteClickListener;
    }

    //长按接口
    public interface ItemLongClickListener {

    }

    /**
     * The interface declares no methods. Long presses are handled by DefaultViewHolder.onLongClick
     * whether or not this is set.
     */
    public ItemLongClickListener mItemLongClickListener;

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public DepartmentItemAdapter(Context context, boolean isShow) {
        mContext = context;
        this.isShow = isShow;
    }

    public void updateItems(List<DepartmentBean> item) {
        this.itemArrayList = item;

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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_department_check_layout, parent, false);
        return new DefaultViewHolder(view);
    }

    /**
     * Reads each bean's select flag but never writes it. The checkbox has no listener here, so
     * ticking it does not change the bean.
     */
    public final void bindDefaultViewHolder(DefaultViewHolder viewHolder, int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        DepartmentBean item = itemArrayList.get(position);

        if (item != null) {

            viewHolder.nameTextView.setText(item.getDname());

            if (isShow) {
                // In this mode the delete icon is hidden on each bind; a long press may show it
                // again.
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                // Hidden on every bind in this mode, so a delete icon revealed by a long press
                // disappears once the row is rebound.
                viewHolder.deleteImageView.setVisibility(View.GONE);

                if (item.isSelect()) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }
            } else {
                // INVISIBLE keeps the checkbox's space in the layout, unlike GONE.
                viewHolder.checkBox.setVisibility(View.INVISIBLE);

                if (item.isSelect()) {
                    viewHolder.deleteImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.deleteImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        public TextView nameTextView;
        public CheckBox checkBox;
        public ImageView deleteImageView;

        public DefaultViewHolder(View itemView) {
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.department_TextView);
            checkBox = (CheckBox) itemView.findViewById(R.id.department_checkBox);
            deleteImageView = (ImageView) itemView.findViewById(R.id.delete_department_ImageView);
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mItemDeleteClickListener != null) {
                        LogUtil.logError("deleteImageView click");

                        // The position is read when the click happens, not captured at bind time.
                        mItemDeleteClickListener.onItemDelete(view, getPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // Only this row's view changes; the bean does not. Returning true consumes the long
            // press, so the row's click listener is not also fired.
            deleteImageView.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onClick(View view) {

            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
