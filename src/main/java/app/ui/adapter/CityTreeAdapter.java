/*
 * Backs an expandable list of cities: each group row shows an OptionCityBody's cName with an
 * expand/collapse arrow, and each child row shows an OptionBody's Sname with a checkbox.
 * setParents stores the data and asks the list to redraw. The list view then queries the group and
 * child counts and builds rows through getGroupView and getChildView. A checkbox tap writes the
 * new state into the child bean itself and then reports group index, child index and state to the
 * single listener registered through setOnChildTreeViewClickListener.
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
import com.belledor.xyboke.bean.OptionBean.OptionBody;
import com.belledor.xyboke.bean.OptionBean.OptionCityBody;

import java.util.ArrayList;

public class CityTreeAdapter extends BaseExpandableListAdapter {
    /**
     * Group data, held by reference; while it is null getGroupCount reports no groups. Each
     * element's getList() holds that group's children and may be null.
     */
    private ArrayList<OptionCityBody> mParents;
    private Context mContext;
    /**
     * Called on every child checkbox tap, so it has to be registered before any child row can be
     * tapped.
     */
    private OnChildClickListener mTreeViewClickListener;

    public CityTreeAdapter(Context context) {
        this.mContext = context;
    }

    public void setParents(ArrayList<OptionCityBody> list) {
        // The caller's list itself is kept, not a copy, so later edits to it show only after
        // another notifyDataSetChanged.
        mParents = list;
        notifyDataSetChanged();
    }

    @Override
    public OptionBody getChild(int groupPosition, int childPosition) {
        // Asked only for positions below getChildrenCount, so a group whose list is null is never
        // indexed here.
        return mParents.get(groupPosition).getList().get(childPosition);
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Plain positions serve as ids; with hasStableIds returning false they need not survive
        // data changes.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null list counts as empty, so it expands to no rows instead of failing.
        if (mParents.get(groupPosition).getList() == null) {
            return 0;
        } else {
            return mParents.get(groupPosition).getList().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mParents != null ? mParents.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            LogUtil.logError("convertView==null");
            convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            LogUtil.logError("convertView!=null" + convertView);
            LogUtil.logError("convertView!=null" + convertView.getTag());
            groupViewHolder = (GroupViewHolder) convertView.getTag();
            LogUtil.logError("convertView!=null" + groupViewHolder);
            // A recycled view without a holder tag can't be rebound, so it is replaced rather than
            // reused.
            if (groupViewHolder == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
                groupViewHolder = new GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            }
        }

        groupViewHolder.bind(groupPosition, isExpanded);
        return convertView;
    }

    /**
     * Caches the name text and arrow image of a group row so rebinding skips repeated findViewById
     * lookups.
     */
    class GroupViewHolder {
        TextView parentGroupTV;
        ImageView imageView;


        GroupViewHolder(View parent) {
            parentGroupTV = (TextView) parent.findViewById(R.id.parentGroup_TextView);
            imageView = (ImageView) parent.findViewById(R.id.parent_drop_ImageView);
        }


        /**
         * Reads the group from mParents by position, so the row always reflects the current list.
         * The arrow shows drop_down when expanded and undrop_down when collapsed.
         */
        void bind(int position, boolean IsExpan) {

            LogUtil.logError("cName="+mParents.get(position).getcName());
            parentGroupTV.setText(mParents.get(position).getcName());
            if (IsExpan) {
                imageView.setImageResource(R.mipmap.drop_down);
            } else {
                imageView.setImageResource(R.mipmap.undrop_down);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows themselves are not selectable; selection happens only through the checkbox
        // listener set in getChildView.
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.school_child_item, null);
            holder = new ChildViewHolder();
            holder.setChildTextView((TextView) convertView.findViewById(R.id.childChild_TextView));
            holder.setCheckBox((CheckBox) convertView.findViewById(R.id.childChild_checkBox));
            // Tagging the holder lets the else branch recover it when this row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        LogUtil.logError("child string=" + getChild(groupPosition, childPosition));
        LogUtil.logError("child size()=" + mParents.get(groupPosition).getList().size());
        LogUtil.logError("groupPosition=" + groupPosition + ";childPosition=" + childPosition);
        // Final so the click listener can capture this bean. The bean holds the selection, so a
        // recycled row still shows the right state.
        final OptionBody child = mParents.get(groupPosition).getList().get(childPosition);
        LogUtil.logError("childChildCheckBox=" + child.isSelect());
        holder.getChildTextView().setText(mParents.get(groupPosition).getList().get(childPosition).getSname());
        // Restored from the bean on every bind because a reused row still shows the check state of
        // its previous child.
        holder.getCheckBox().setChecked(child.isSelect());
        // A new listener replaces the previous one on each bind, so a tap always updates the bean
        // currently shown in this row.
        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs. For example, tapping an
                // unchecked box gives true, which is stored in the bean and passed on.
                boolean IsSelect = ((CheckBox) v).isChecked();
                if (IsSelect) {
                    child.setSelect(true);
                } else {
                    child.setSelect(false);
                }
                LogUtil.logError("childIsSelect=" + child.isSelect());
                LogUtil.logError("groupPosition=" + groupPosition + ";childPosition=" + childPosition);
                mTreeViewClickListener.onChildClick(groupPosition, childPosition, child.isSelect());
            }
        });

        return convertView;
    }

    /**
     * Holds the name text and checkbox of a child row between recycles.
     */
    class ChildViewHolder {
        private TextView childChildTV;
        private CheckBox childChildCheckBox;

        public TextView getChildTextView() {
            return childChildTV;
        }

        public TextView setChildTextView(TextView v) {
            this.childChildTV = v;
            return v;
        }

        public CheckBox setCheckBox(CheckBox c) {
            this.childChildCheckBox = c;
            return c;
        }

        public CheckBox getCheckBox() {
            return childChildCheckBox;
        }
    }

    /**
     * 定义子项某一选项被点击的接口
     */
    public interface OnChildClickListener {
        /**
         * parentPos and childPos index mParents and the group's list; isChecked is the state just
         * written to the child bean.
         */
        void onChildClick(int parentPos, int childPos, boolean isChecked);
    }

    public void setOnChildTreeViewClickListener(OnChildClickListener TreeViewClickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.mTreeViewClickListener = TreeViewClickListener;
    }
}
