/*
 * Feeds an ExpandableListView with grade rows as groups and their class options as children, each
 * row showing a label and a checkbox. Selection state lives on the beans, FiltrateOptionGrade and
 * OptionclassBean, and every bind copies the bean's flag into a recycled checkbox found through a
 * holder cached in the view tag. A checkbox click writes the new state to its bean first and then
 * reports the positions to OnCheckListener, so setCheckListener must be called before rows can be
 * clicked. A group click changes only the group bean, leaving its children's flags to whoever
 * handles onGroupChecked.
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
import com.belledor.xyboke.bean.OptionBean.FiltrateOptionGrade;
import com.belledor.xyboke.bean.OptionBean.OptionclassBean;

import java.util.ArrayList;

/** 筛选 科目年级 */
public class FilterOptionAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate the row layouts and to read the string resources that make up the group
     * label.
     */
    public Context mContext;
    /** 数据源 */
    public ArrayList<FiltrateOptionGrade> mChilds;

    public boolean isSelectItem;
    /** 是否选中 全部 */
    public boolean isGroupSelect;

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Called only after the bean has been written, so a handler that reads the beans already sees
     * the new state.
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
     * Keeps the caller's list itself rather than a copy, so edits the caller makes to it appear
     * after notifyDataSetChanged.
     */
    public FilterOptionAdapter(Context context , ArrayList<FiltrateOptionGrade> childs){
        this.mContext = context;
        this.mChilds = childs;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Both a null and an empty option list give null; otherwise the class name at
        // childPosition is returned as text.
        if (mChilds.get(groupPosition).getOptionclassBeanList() != null && mChilds.get(groupPosition).getOptionclassBeanList().size() > 0) {
            return String.valueOf(mChilds.get(groupPosition).getOptionclassBeanList().get(childPosition).getClasname());
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; since hasStableIds returns false, the list does not treat them
        // as tied to a bean across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder mChild;
        // A new row is inflated only when there is nothing to recycle; otherwise the holder in the
        // tag gives the text and checkbox without repeated findViewById.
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
        // The option list is non-null here because getChildrenCount reports zero children for a
        // null list, so the list never asks for a child view of such a grade.
        LogUtil.logDebug("child size()=" + mChilds.get(groupPosition).getOptionclassBeanList().size());
        LogUtil.logDebug("groupPosition=" + groupPosition + ";childPosition=" + childPosition);

        // Final so the click handler writes to the bean this row shows now; the handler is
        // replaced on every bind, so a recycled view never updates the bean of its earlier row.
        final OptionclassBean optionclassBean = mChilds.get(groupPosition).getOptionclassBeanList().get(childPosition);
        LogUtil.logDebug("childChildCheckBox=" + optionclassBean.isSelect());

        mChild.childChildTV.setText(getChild(groupPosition, childPosition));
        optionclassBean.setSelect(optionclassBean.isSelect());

        // Must run on every bind, since a recycled checkbox still shows the last row's state;
        // clicks go through an OnClickListener, not a checked-change listener, so this setChecked
        // fires no callback.
        mChild.childChildCheckBox.setChecked(optionclassBean.isSelect());

        // 最底层的item选中监听
        mChild.childChildCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before onClick runs, so isChecked already gives the
                // new state: an unchecked box that is tapped reads true here.
                boolean ischecked = ((CheckBox) v).isChecked();
                optionclassBean.setSelect(ischecked);

                LogUtil.logDebug("childIsSelect=" + optionclassBean.isSelect());
                LogUtil.logDebug("groupPosition=" + groupPosition + ";childPosition=" + childPosition);
                checkListener.onChildChecked(groupPosition,childPosition,optionclassBean.isSelect());
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null option list counts as zero children, so the grade shows no rows beneath it.
        return mChilds.get(groupPosition).getOptionclassBeanList() != null ? mChilds.get(groupPosition).getOptionclassBeanList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Null for a null or empty list; otherwise the grade bean at that position.
        return (mChilds != null && mChilds.size() > 0) ? mChilds.get(groupPosition) : null;
    }

    @Override
    public int getGroupCount() {
        // A null list is treated as having no groups, so the list stays empty.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.child_group_item, null);
            mGroup = new GroupViewHolder();
            mGroup.childGroupTV = (TextView) convertView.findViewById(R.id.childGroup_TextView);
            mGroup.childGroupCheckBox = (CheckBox) convertView.findViewById(R.id.childGroup_checkBox);
            mGroup.imageView = (ImageView) convertView.findViewById(R.id.child_group_drop_ImageView);

            convertView.setTag(mGroup);
        } else {
            mGroup = (GroupViewHolder) convertView.getTag();
        }

        // The label joins mname, the show_backslash string, the grade number and the grade_class_
        // string, in that order; a grade of 3 puts the text 3 between the separator and the
        // suffix.
        mGroup.childGroupTV.setText(mChilds.get(groupPosition).getMname() + mContext.getString(R.string.show_backslash) +
                String.valueOf(mChilds.get(groupPosition).getGrade()) + mContext.getString(R.string.grade_class_));

        LogUtil.logDebug("childGroupCheckBox groupPosition=" + groupPosition);
        LogUtil.logDebug("childGroupCheckBox=" + mChilds.get(groupPosition).isSelect());

        // Refreshed on each bind for the same recycling reason as the child checkbox.
        mGroup.childGroupCheckBox.setChecked(mChilds.get(groupPosition).isSelect());

        mGroup.childGroupCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean ischecked = ((CheckBox) v).isChecked();
                // isGroupSelect holds only the latest group click, shared by all groups, and is
                // the value passed to onGroupChecked.
                isGroupSelect = ischecked;
                // Only the grade bean changes here; its OptionclassBean flags stay as they were.
                mChilds.get(groupPosition).setSelect(ischecked);

                checkListener.onGroupChecked(groupPosition, isGroupSelect);
            }
        });

        // The arrow follows the expanded state the list passes in, so it is set on every bind
        // rather than cached.
        mGroup.imageView.setImageResource(isExpanded ? R.mipmap.drop_down : R.mipmap.undrop_down);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child click events as well as checkbox clicks.
        return true;
    }

    /**
     * Cached in a child row's tag so rebinding a recycled view skips the view lookups.
     */
    public class ChildViewHolder {
        public TextView childChildTV;
        public CheckBox childChildCheckBox;
    }

    /**
     * Holds the group row's label, checkbox and expand arrow, stored in the row's tag.
     */
    public class GroupViewHolder {
        public TextView childGroupTV;
        public CheckBox childGroupCheckBox;
        public ImageView imageView;
    }
}
