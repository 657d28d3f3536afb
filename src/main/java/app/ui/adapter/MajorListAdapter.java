/*
 * Adapter for an ExpandableListView over a caller-owned list of majors. It reads the beans
 * directly and keeps no copy, so selection changes made by the listener show after
 * notifyDataSetChanged. View holders cache each recycled row's widgets, and every bind resets
 * text, check state and click handler from the current bean, so a reused row shows its new bean's
 * state. Rows are identified by position, not stable ids.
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

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.OptionBean.OptiongradeBeanX;
import com.belledor.xyboke.bean.OptionBean.OptionmajorBean;

import java.util.ArrayList;

/**
 * Nested list of majors, each with a check box, whose children are the major's grades, each with
 * a check box. A tap on a box stores the new state in the bean first and then tells the
 * MajorCheckListener; the listener decides what a major's box means for its grades and the
 * reverse, and calls notifyDataSetChanged to show it.
 */
public class MajorListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied. getGroupCount treats null as empty, so with null the list
     * asks for no group positions.
     */
    private ArrayList<OptionmajorBean> mMajors;
    /**
     * Optional; when it is null, taps still update the beans but nothing else reacts.
     */
    private MajorCheckListener mCheckListener;

    public MajorListAdapter(Context context, ArrayList<OptionmajorBean> majors) {
        mContext = context;
        mMajors = majors;
    }

    public void setCheckListener(MajorCheckListener listener) {
        // May be set or replaced at any time; click handlers read the field at tap time, so rows
        // already bound use the new listener.
        mCheckListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mMajors != null ? mMajors.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null grade list counts as no grades.
        return mMajors.get(groupPosition).getOptiongrade() != null ? mMajors.get(groupPosition).getOptiongrade().size() : 0;
    }

    @Override
    public OptionmajorBean getGroup(int groupPosition) {
        return mMajors.get(groupPosition);
    }

    @Override
    public OptiongradeBeanX getChild(int groupPosition, int childPosition) {
        // Assumes the major has a grade list; getChildrenCount returns 0 for null, so the list
        // asks for no children then.
        return mMajors.get(groupPosition).getOptiongrade().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (every first grade is 0), in line with hasStableIds
        // returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupHolder holder;
        if (view == null) {
            // Inflated without a parent, so the layout params on the XML root are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.child_group_item, null);
            holder = new GroupHolder();
            holder.majorText = (TextView) view.findViewById(R.id.childGroup_TextView);
            holder.majorCheckBox = (CheckBox) view.findViewById(R.id.childGroup_checkBox);
            holder.dropImage = (ImageView) view.findViewById(R.id.child_group_drop_ImageView);
            // The holder rides on the view's tag, so a recycled view skips the findViewById calls.
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        // final so the click handler built below captures this row's bean.
        final OptionmajorBean major = getGroup(groupPosition);
        holder.majorText.setText(major.getMname());
        // Visibility is set on every bind, so a recycled row always shows its box.
        holder.majorCheckBox.setVisibility(View.VISIBLE);
        // The state comes from the bean on every bind, and a click listener (not a check-change
        // one) is used, so binding reports nothing.
        holder.majorCheckBox.setChecked(major.isSelect());
        // A new handler replaces the previous one on each bind, so a recycled row's box acts on
        // the bean and position it now shows.
        holder.majorCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled, so isChecked is the new state.
                boolean isChecked = ((CheckBox) v).isChecked();
                // The bean is updated before the listener runs, so the listener reads the new
                // state from it too.
                major.setSelect(isChecked);
                if (mCheckListener != null) {
                    mCheckListener.onGroupChecked(groupPosition, isChecked);
                }
            }
        });
        // The arrow image follows the expanded state on each bind.
        holder.dropImage.setImageResource(isExpanded ? R.mipmap.drop_down : R.mipmap.undrop_down);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.child_child_item, null);
            holder = new ChildHolder();
            holder.gradeText = (TextView) view.findViewById(R.id.childChild_TextView);
            holder.gradeCheckBox = (CheckBox) view.findViewById(R.id.childChild_checkBox);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        // final for the same capture reason as the major in getGroupView.
        final OptiongradeBeanX grade = getChild(groupPosition, childPosition);
        // For example grade 2017 shows as "2017级".
        holder.gradeText.setText(grade.getGrade() + mContext.getString(R.string.grade_class_));
        holder.gradeCheckBox.setVisibility(View.VISIBLE);
        holder.gradeCheckBox.setChecked(grade.isSelect());
        holder.gradeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                // Same order as the group box: the bean first, then the listener with both
                // positions.
                grade.setSelect(isChecked);
                if (mCheckListener != null) {
                    mCheckListener.onChildChecked(groupPosition, childPosition, isChecked);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets grade rows take item clicks as well as box taps.
        return true;
    }

    class GroupHolder {
        /**
         * Widget cache for a major row, filled once at inflation.
         */
        TextView majorText;
        CheckBox majorCheckBox;
        ImageView dropImage;
    }

    class ChildHolder {
        /**
         * Widget cache for a grade row, filled once at inflation.
         */
        TextView gradeText;
        CheckBox gradeCheckBox;
    }

    /**
     * isSelect is the box's new state. groupPosition is the major's position in this adapter's
     * list, childPosition the grade's position under it.
     */
    public interface MajorCheckListener {
        /**
         * Called after the major's bean already holds isSelect; the adapter leaves its grades
         * unchanged.
         */
        void onGroupChecked(int groupPosition, boolean isSelect);

        /**
         * Called after the grade's bean already holds isSelect; the adapter leaves the major's
         * state unchanged.
         */
        void onChildChecked(int groupPosition, int childPosition, boolean isSelect);
    }
}
