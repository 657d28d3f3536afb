/*
 * Feeds an ExpandableListView with provinces as groups and their cities as children, labelled with
 * the province and city names. A flag given to the constructor sets the mode: when true, every
 * checkbox is hidden and rows only show names; when false, each row shows a checkbox bound to its
 * bean's select flag. In checkbox mode a click first writes the new state to the
 * DistrictProvinceBean or DistrictCityBean, then reports the positions to OnCheckListener, so
 * setCheckListener must be called before the user can click. A province click leaves its cities'
 * flags untouched.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;

import java.util.ArrayList;

/** 省 市 二级列表 */
public class ProvinceCityAdapter extends BaseExpandableListAdapter {

    /**
     * Two-level list of provinces and their cities, one checkbox per row. Check state lives in the
     * DistrictProvinceBean and DistrictCityBean objects, not in the views.
     */
    public Context mContext;
    /** 数据源 */
    public ArrayList<DistrictProvinceBean> mChilds;

    /** 是否选择用，如果是则隐藏选择框 */
    public boolean isSelectItem;
    /** 是否选中 全部 */
    public boolean isGroupSelect;

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Receives the positions and the new state after the bean has been written; only reached in
     * checkbox mode, because the click handlers are attached only there.
     */
    public OnCheckListener checkListener;

    /** 选中变化监听 */
    public interface OnCheckListener{
        /** 全部选择监听 */
        void onGroupChecked(int groupPos , boolean isChecked);

        /** 子项勾选监听 */
        void onChildChecked(int group, int child , boolean isChecked);
    }

    /**
     * isSelect becomes isSelectItem and decides the mode for both group and child rows; the list
     * is kept by reference, not copied.
     */
    public ProvinceCityAdapter(Context context , ArrayList<DistrictProvinceBean> childs , boolean isSelect){
        this.mContext = context;
        this.mChilds = childs;
        this.isSelectItem = isSelect;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Gives the city name at childPosition, or null when the province has no city list or an
        // empty one.
        if (mChilds.get(groupPosition).getCityList() != null && mChilds.get(groupPosition).getCityList().size() > 0) {
            return mChilds.get(groupPosition).getCityList().get(childPosition).getCname();
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, not bean ids; hasStableIds returns false to match.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder mChild;
        // Inflates only when no row can be recycled; a recycled row brings its holder in the tag,
        // saving the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.child_child_item, null);
            mChild = new ChildViewHolder();
            mChild.childChildTV = (TextView) convertView.findViewById(R.id.childChild_TextView);
            mChild.childChildCheckBox = (CheckBox) convertView.findViewById(R.id.childChild_checkBox);
            convertView.setTag(mChild);
        } else {
            mChild = (ChildViewHolder) convertView.getTag();
        }

        LogUtil.logDebug("child string=" + getChild(groupPosition, childPosition));
        // getCityList is non-null here because getChildrenCount reports zero for a null list, so
        // no child view is requested for that province.
        LogUtil.logDebug("child size()=" + mChilds.get(groupPosition).getCityList().size());
        LogUtil.logDebug("groupPosition=" + groupPosition + ";childPosition=" + childPosition);

        // Final so the click handler below updates this row's city; the handler is set again on
        // each checkbox-mode bind, replacing one left by an earlier row.
        final DistrictCityBean city = mChilds.get(groupPosition).getCityList().get(childPosition);
        LogUtil.logDebug("childChildCheckBox=" + city.isSelect());

        mChild.childChildTV.setText(getChild(groupPosition, childPosition));
        // INVISIBLE rather than GONE keeps the checkbox's space, so rows line up the same in both
        // modes.
        if (isSelectItem){//筛选项不显示切图框
            mChild.childChildCheckBox.setVisibility(View.INVISIBLE);
        }else{
            mChild.childChildCheckBox.setVisibility(View.VISIBLE);
            // Set on each bind because a recycled box still shows its previous row; setChecked
            // does not call the OnClickListener, so no callback fires here.
            mChild.childChildCheckBox.setChecked(city.isSelect());

            // 最底层的item选中监听
            mChild.childChildCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled when onClick runs: tapping a checked city reads
                    // false here, and that false is stored and reported.
                    boolean ischecked = ((CheckBox) v).isChecked();
                    city.setSelect(ischecked);

                    LogUtil.logDebug("childIsSelect=" + city.isSelect());
                    LogUtil.logDebug("groupPosition=" + groupPosition + ";childPosition=" + childPosition);
                    checkListener.onChildChecked(groupPosition,childPosition,city.isSelect());
                }
            });
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A province with a null city list reports zero children and so shows nothing when
        // expanded.
        return mChilds.get(groupPosition).getCityList() != null ? mChilds.get(groupPosition).getCityList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Null for a null or empty list; otherwise the province bean at that position.
        return (mChilds != null && mChilds.size() > 0) ? mChilds.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no provinces.
        return mChilds != null ? mChilds.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder mGroup;
        if (convertView == null) {
            // Group rows recycle the same way as child rows, with the holder kept in the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.child_group_item, null);
            mGroup = new GroupViewHolder();
            mGroup.childGroupTV = (TextView) convertView.findViewById(R.id.childGroup_TextView);
            mGroup.childGroupCheckBox = (CheckBox) convertView.findViewById(R.id.childGroup_checkBox);
            mGroup.imageView = (ImageView) convertView.findViewById(R.id.child_group_drop_ImageView);

            convertView.setTag(mGroup);
        } else {
            mGroup = (GroupViewHolder) convertView.getTag();
        }

        // Only the province name is shown in the group label.
        mGroup.childGroupTV.setText(mChilds.get(groupPosition).getPname());

        LogUtil.logDebug("childGroupCheckBox groupPosition=" + groupPosition);
        LogUtil.logDebug("childGroupCheckBox=" + mChilds.get(groupPosition).isSelect());

        // Uses the same flag as the child rows, so province and city checkboxes are hidden or
        // shown by one switch.
        if (isSelectItem){//筛选项不显示切图框
            mGroup.childGroupCheckBox.setVisibility(View.INVISIBLE);
        }else{
            mGroup.childGroupCheckBox.setVisibility(View.VISIBLE);
            mGroup.childGroupCheckBox.setChecked(mChilds.get(groupPosition).isSelect());

            mGroup.childGroupCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean ischecked = ((CheckBox) v).isChecked();
                    // isGroupSelect records only the most recent province click across all groups
                    // and is what the listener receives.
                    isGroupSelect = ischecked;
                    // Only the province bean changes; its cities keep their flags unless the
                    // listener updates them.
                    mChilds.get(groupPosition).setSelect(ischecked);

                    checkListener.onGroupChecked(groupPosition , isGroupSelect);
                }
            });
        }

        // The arrow follows the expanded state passed in by the list, so it is set on every bind.
        mGroup.imageView.setImageResource(isExpanded ? R.mipmap.drop_down : R.mipmap.undrop_down);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list report clicks on city rows.
        return true;
    }

    /**
     * Cached in a city row's tag to skip view lookups on rebind.
     */
    public class ChildViewHolder {
        public TextView childChildTV;
        public CheckBox childChildCheckBox;
    }

    /**
     * Holds the province row's label, checkbox and expand arrow, stored in the row's tag.
     */
    public class GroupViewHolder {
        public TextView childGroupTV;
        public CheckBox childGroupCheckBox;
        public ImageView imageView;
    }
}
