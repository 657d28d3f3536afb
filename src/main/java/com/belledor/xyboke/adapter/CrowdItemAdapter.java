/*
 * Shows task groups as RecyclerView rows. Each row has an icon, a name, a platform badge picked
 * from type codes 1 to 5, trade, description, member count, read percentage, and a province name
 * looked up by pid in optionsItems. updateItems replaces the list and records the all-select and
 * selectable flags. When both flags are true it marks every bean selected, then triggers a rebind.
 * When selection is enabled, each checkbox click writes its new state into the bean at that
 * position and reports it to ItemCheckClickListener. The holder expands or collapses the
 * description when its drop view is clicked.
 */
package com.belledor.xyboke.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.TaskGroupBean;
import com.belledor.xyboke.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 人群 Adapter
 */
public class CrowdItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until updateItems runs. updateItems assigns the caller's
     * list itself, not a copy, so checkbox clicks change the caller's beans.
     */
    public List<TaskGroupBean> itemArrayList = new ArrayList<>();

    public Context mContext;

    /**
     * Province list searched in order on every bind to turn an item's pid into the name shown in
     * districtTextView. Only the province level is used here.
     */
    public ArrayList<DistrictProvinceBean> optionsItems;

    /**
     * Applies to every row. When true, updateItems selects every item; when false, each item
     * keeps its own select flag.
     */
    public boolean isAllSelect;
    /**
     * When false, checkboxes are hidden on bind and applyAllSelect leaves every bean's flag as it
     * is.
     */
    public boolean isSelect = true;//是否能选择

    //选中状态点击接口
    public interface ItemCheckClickListener {
        void onItemCheckChanged(int position, boolean isCheck);
    }

    /**
     * Called from the checkbox click handler without a null check, so it must be set before a
     * selectable row can be clicked.
     */
    public ItemCheckClickListener mItemCheckClickListener;

    public void setItemCheckClickListener(ItemCheckClickListener listener) {
        this.mItemCheckClickListener = listener;
    }

    public CrowdItemAdapter(Context context, ArrayList<DistrictProvinceBean> optionsItems) {
        this.mContext = context;
        this.optionsItems = optionsItems;
    }

    /**
     * Stores the given list as is. A true isAllSelect is copied into the items here and shows once
     * rows are rebound, which notifyDataSetChanged triggers.
     */
    public void updateItems(List<TaskGroupBean> item, boolean isAllSelect) {
        this.itemArrayList = item;
        this.isAllSelect = isAllSelect;
        applyAllSelect();
        notifyDataSetChanged();
    }

    /**
     * Only ever sets flags to true. A false isAllSelect does not clear earlier selections, so the
     * caller must reset the beans to deselect them. Null entries are skipped.
     */
    private void applyAllSelect() {
        if (!isSelect || !isAllSelect) {
            return;
        }
        for (TaskGroupBean bean : itemArrayList) {
            if (bean != null) {
                bean.setSelect(true);
            }
        }
    }

    /**
     * Unlike the two-argument form, this also replaces isSelect before applyAllSelect runs. For
     * example, isAllSelect true with isSelect false leaves every flag untouched and hides the
     * checkboxes.
     */
    public void updateItems(List<TaskGroupBean> item, boolean isAllSelect, boolean isSelect) {
        this.itemArrayList = item;
        this.isAllSelect = isAllSelect;
        this.isSelect = isSelect;
        applyAllSelect();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.logError("onBindViewHolder");
        // The cast holds because onCreateViewHolder ignores viewType and always returns a
        // DefaultViewHolder.
        bindDefaultViewHolder((DefaultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logError("onCreateViewHolder" + viewType);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_crowd_informtion_layout, parent, false);
        return new DefaultViewHolder(view);
    }

    //根据不同type填充不同view
    public final void bindDefaultViewHolder(DefaultViewHolder viewHolder, final int position) {
        LogUtil.logError("bindViewHolderDefault position" + position);
        // For a null entry nothing is set, so a recycled holder keeps showing the row it last
        // displayed.
        final TaskGroupBean item = itemArrayList.get(position);

        if (item != null) {
            Glide.with(mContext).load(item.getIcon()).into(viewHolder.photoImageView);

            // For a type other than 1 to 5, neither the name nor the badge is set on this bind.
            switch (item.getType()) {
                case 1:
                    viewHolder.nameTextView.setText(item.getGroupName());
                    viewHolder.typeImageView.setImageResource(R.mipmap.wechat);
                    break;
                case 2:
                    viewHolder.nameTextView.setText(item.getGroupName());
                    viewHolder.typeImageView.setImageResource(R.mipmap.wechatmoments);
                    break;
                case 3:
                    viewHolder.nameTextView.setText(item.getGroupName());
                    viewHolder.typeImageView.setImageResource(R.mipmap.share_qqzone);
                    break;
                case 4:
                    viewHolder.nameTextView.setText(item.getGroupName());
                    viewHolder.typeImageView.setImageResource(R.mipmap.qq);
                    break;
                case 5:
                    viewHolder.nameTextView.setText(item.getGroupName());
                    viewHolder.typeImageView.setImageResource(R.mipmap.weibo_icon);
                    break;
            }

            viewHolder.industryTextView.setText(item.getTradeName());
            viewHolder.introduceTextView.setText(item.getExt());
            viewHolder.numberTextView.setText(String.valueOf(item.getMemberNum()));
            viewHolder.completedTextView.setText(CommonUtils.formatPercent(item.getReadCount(), item.getReadTotal()));

            // Stops at the first matching province. If the item's pid is null or nothing matches,
            // the district text is left as it was.
            for (int i = 0; i < optionsItems.size(); i++) {
                LogUtil.logError("optionsItems.get(i).getPid()=" + optionsItems.get(i).getPid());
                if (item.getPid() != null && item.getPid() == optionsItems.get(i).getPid()) {

                    viewHolder.districtTextView.setText(optionsItems.get(i).getPname());
                    break;
                }
            }

            // Returning early here skips the checkbox listener. Hidden checkboxes therefore never
            // report changes.
            if (isSelect) {
                viewHolder.selectCheckBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectCheckBox.setVisibility(View.GONE);
                return;
            }
            // The state is set before the listener is attached, and an OnClickListener is not
            // fired by setChecked, so rebinding does not report a change.
            viewHolder.selectCheckBox.setChecked(item.isSelect());
            viewHolder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By the time onClick runs, the CheckBox has already toggled, so isChecked is
                    // the new state.
                    boolean isCheck = ((CheckBox) view).isChecked();

                    if (isCheck) {
                        // Writes through the position captured at bind time. The value then
                        // reported is read from item, which is the same bean while the list still
                        // holds it at that position.
                        itemArrayList.get(position).setSelect(true);
                    } else {
                        itemArrayList.get(position).setSelect(false);
                    }
                    LogUtil.logError(position + "IsSelect=" + item.isSelect());
                    mItemCheckClickListener.onItemCheckChanged(position, item.isSelect());
                }
            });
        }
    }

    /**
     * Finds the row's views once per inflated layout and owns the expand/collapse toggle, which
     * does not depend on the bound item.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View lineView;

        public CheckBox selectCheckBox;
        public ImageView typeImageView;
        public TextView nameTextView;
        public TextView industryTextView;
        public TextView dropImageView;

        public CircleImageView photoImageView;
        public TextView districtTextView;

        public TextView introduceTextView;
        public TextView numberTextView;
        public TextView completedTextView;

        public DefaultViewHolder(View itemView) {
            super(itemView);

            lineView = itemView.findViewById(R.id.line);
            selectCheckBox = (CheckBox) itemView.findViewById(R.id.select_CheckBox);
            typeImageView = (ImageView) itemView.findViewById(R.id.crowd_Type_ImageView);
            nameTextView = (TextView) itemView.findViewById(R.id.crowd_name_Values);
            dropImageView = (TextView) itemView.findViewById(R.id.drop_ImageView);
            introduceTextView = (TextView) itemView.findViewById(R.id.introduce_TextView);
            photoImageView = (CircleImageView) itemView.findViewById(R.id.crowd_photo_imageView);
            districtTextView = (TextView) itemView.findViewById(R.id.district_value);
            industryTextView = (TextView) itemView.findViewById(R.id.industry_values);
            numberTextView = (TextView) itemView.findViewById(R.id.number_values_TextView);
            completedTextView = (TextView) itemView.findViewById(R.id.completed_values_TextView);

            dropImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Toggles on the current visibility. VISIBLE becomes GONE with the drop_down icon and
            // the divider shown. GONE becomes VISIBLE with undrop_down and the divider hidden.
            // INVISIBLE matches neither case and changes nothing. This state lives in the views,
            // so a recycled holder carries it to the next row it binds.
            switch (introduceTextView.getVisibility()) {
                case View.VISIBLE:
                    introduceTextView.setVisibility(View.GONE);
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.drop_down);
                    introduceTextView.setCompoundDrawables(null,drawable1, null, null);
                    lineView.setVisibility(View.VISIBLE);
                    break;
                case View.GONE:
                    introduceTextView.setVisibility(View.VISIBLE);
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.undrop_down);
                    introduceTextView.setCompoundDrawables(null,drawable2, null, null);
                    lineView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
