/*
 * Shows a two-level option picker. Outer groups come from mParents, which setParents can swap, and
 * every child row is built anew on each getChildView call as its own ExpandableListView, holding
 * one major and its grades through MajorListAdapter. Check events from that inner adapter rewrite
 * the selection flags on the major and grade beans shared with mParents. They then report through
 * the MajorClickListener given to setOnChildTreeViewClickListener, which has to be set before any
 * check event arrives. Each inner list is one row tall while collapsed and grows to the header
 * plus one row per grade when expanded.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.OptionBean.OptionBody;
import com.belledor.xyboke.bean.OptionBean.OptiongradeBeanX;
import com.belledor.xyboke.bean.OptionBean.OptionmajorBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;

import java.util.ArrayList;

/**
 * 描述:option adapter
 */
public class OptionExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list is held rather than copied, so selection changes land in its beans.
     * setParents replaces it.
     */
    private ArrayList<OptionBody> mParents;
    private Context mContext;
    /**
     * Stays null until setOnChildTreeViewClickListener is called.
     */
    private MajorClickListener mTreeViewClickListener;

    public OptionExpandableAdapter(Context context, ArrayList<OptionBody> parents) {
        mContext = context;
        mParents = parents;
    }

    /**
     * Builds an inner list one x80 row tall with no dividers or group indicator; the expand and
     * collapse listeners in getChildView resize it later.
     */
    public ExpandableListView createListView() {
        ExpandableListView eslv = new ExpandableListView(mContext);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) mContext.getResources().getDimension(R.dimen.x80)
        );
        eslv.setLayoutParams(params);
        eslv.setDividerHeight(0);
        eslv.setChildDivider(null);
        eslv.setGroupIndicator(null);
        return eslv;
    }

    private ArrayList<DistrictProvinceBean> provinceBeanArrayList = new ArrayList<>();

    /**
     * Swaps in a new list and notifies, so the outer list rebuilds its groups. A null list yields
     * zero groups.
     */
    public void setParents(ArrayList<OptionBody> parents) {
        mParents = parents;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return (mParents != null) ? mParents.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group with a null major list has no children; the other accessors assume the list
        // exists.
        return null != mParents.get(groupPosition).getOptionmajor() ? mParents.get(groupPosition).getOptionmajor().size() : 0;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public OptionmajorBean getChild(int groupPosition, int childPosition) {
        return mParents.get(groupPosition).getOptionmajor().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so they are not treated as
        // lasting across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OptionGroupViewHolder holder;
        // A recycled view is reused only if it still carries a holder tag; otherwise a fresh
        // layout is inflated and tagged.
        if (convertView == null) {
            LogUtil.logError("convertView==null");
            convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
            holder = new OptionGroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            LogUtil.logError("convertView!=null" + convertView);
            LogUtil.logError("convertView!=null" + convertView.getTag());
            holder = (OptionGroupViewHolder) convertView.getTag();
            LogUtil.logError("convertView!=null" + holder);
            if (holder == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
                holder = new OptionGroupViewHolder(convertView);
                convertView.setTag(holder);
            }
        }
        holder.bind(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and each call creates a new inner list and adapter. The inner
        // expand state is therefore not kept between calls, and selection lives only in the beans.
        final ExpandableListView expandableListView = createListView();
        final ArrayList<OptionmajorBean> list = new ArrayList<>();
        final OptionmajorBean major = getChild(groupPosition, childPosition);
        // The inner adapter gets a one-element list with just this major. The captured outer
        // groupPosition and childPosition locate the same bean in mParents.
        list.add(major);
        MajorListAdapter childAdapter = new MajorListAdapter(mContext, list);
        expandableListView.setAdapter(childAdapter);
        childAdapter.setCheckListener(new MajorListAdapter.MajorCheckListener() {

            //选中专业
            @Override
            public void onGroupChecked(int groPosition, boolean isSelect) {

                // On a group check, every grade takes the major's new state and the inner group is
                // expanded. The bean is stored back at its slot, and onMajorChecked receives the
                // inner group index as its third argument.
                LogUtil.logError("2131624222childAdapter clickToSetChcekListner isSelect=" + isSelect);
                for (int j = 0; j < major.getOptiongrade().size(); j++) {
                    major.getOptiongrade().get(j).setSelect(isSelect);
                }
                expandableListView.expandGroup(groPosition);
                mParents.get(groupPosition).getOptionmajor().set(childPosition, major);
                for (int i = 0; i < mParents.get(groupPosition).getOptionmajor().size(); i++) {
                    String s="==name==";
                    LogUtil.logError(i + s + mParents.get(groupPosition).getOptionmajor().get(i).isSelect());
                }

                mTreeViewClickListener.onMajorChecked(groupPosition, childPosition, groPosition, mParents.get(groupPosition).getOptionmajor().get(childPosition),
                        isSelect);

            }

            //选中年级
            @Override
            public void onChildChecked(int groPosition, int chiPosition, boolean isSelect) {

                //子item选中之后，判断当前专业有没有全部选中，如果是全部选中，更新group check状态，如果不是，则不是全选
                for (int j = 0; j < major.getOptiongrade().size(); j++) {
                    // Only the grade at chiPosition changes. An index outside the list matches
                    // nothing and leaves all flags unchanged.
                    if (j == chiPosition) {
                        LogUtil.logError(j + "update check=" + isSelect);
                        LogUtil.logError(j + "update check=" + major.getOptiongrade().get(j).getGrade());
                        major.getOptiongrade().get(j).setSelect(isSelect);
                        break;
                    }
                }

                // isSel is the major flag from before this change; it only chooses the branch
                // below.
                boolean isSel = major.isSelect();
                LogUtil.logError("isSelect=" + isSel);

                // Both branches leave allGradesSelected true exactly when every grade is selected,
                // and an empty grade list leaves it true. For example, grades [true, false, true]
                // give false.
                boolean allGradesSelected = true;
                LogUtil.logError("bl1=" + allGradesSelected);
                if (isSel) {
                    allGradesSelected = true;
                    for (int j = 0; j < major.getOptiongrade().size(); j++) {
                        if (major.getOptiongrade().get(j).isSelect() != isSel) {
                            allGradesSelected = false;
                        }
                    }
                } else {
                    allGradesSelected = true;
                    for (int j = 0; j < major.getOptiongrade().size(); j++) {
                        if (!major.getOptiongrade().get(j).isSelect()) {
                            allGradesSelected = false;
                        }
                    }
                }

                // The recomputed value replaces the old flag, so unchecking one grade clears a
                // fully checked major.
                major.setSelect(allGradesSelected);

                LogUtil.logError("bl2=" + allGradesSelected);
                LogUtil.logError("groupPosition==" + groupPosition + ";childPosition=" + childPosition + ";groPosition=" + groPosition +
                        ";chiPosition=" + chiPosition);

                String name = "";
                // Logs each grade flag of the bean held in mParents; name only holds the log text.
                for (int j = 0; j < mParents.get(groupPosition).getOptionmajor().get(childPosition).getOptiongrade().size(); j++) {
                    name = "cname=" + mParents.get(groupPosition).getOptionmajor().get(childPosition).getOptiongrade().get(j).isSelect();
                    LogUtil.logError(name);
                }

                // When all grades are selected, onMajorChecked gets true and the changed grade
                // index. Otherwise onMajorUnchecked gets that index and the grade's new flag, so
                // it also fires when a grade is checked while others stay unchecked. Example: with
                // grades [true, false, false], checking grade 1 gives onMajorUnchecked(..., 1,
                // major, true). Checking grade 2 next gives onMajorChecked(..., 2, major, true).
                if (major.isSelect()) {
                    mTreeViewClickListener.onMajorChecked(groupPosition,childPosition,chiPosition, mParents.get(groupPosition).getOptionmajor().get(childPosition),
                            true);
                } else {
                    mTreeViewClickListener.onMajorUnchecked(groupPosition,childPosition,chiPosition, mParents.get(groupPosition).getOptionmajor().get(childPosition),
                            mParents.get(groupPosition).getOptionmajor().get(childPosition).getOptiongrade().get(chiPosition).isSelect());
                }
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groPosition) {
                LogUtil.logError("setOnGroupExpandListener");
                // The expanded height is one header row plus one row per grade, so three grades
                // give 4 × x80. The inner adapter is then refreshed.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (major.getOptiongrade().size() + 1) * (int) mContext.getResources().getDimension(R.dimen.x80)
                );
                expandableListView.setLayoutParams(params);
                childAdapter.notifyDataSetChanged();
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groPosition) {
                // Collapsing returns the inner list to a single header row.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) mContext.getResources().getDimension(R.dimen.x80)
                );
                expandableListView.setLayoutParams(params);
            }
        });
        return expandableListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Outer child rows are not selectable; all interaction happens inside the inner list.
        return false;
    }

    /**
     * Caches the title and arrow views of a group row for reuse by recycled rows.
     */
    private class OptionGroupViewHolder {
        TextView parentGroupTV;
        ImageView imageView;//展开|闭合图标

        public OptionGroupViewHolder(View itemView) {
            parentGroupTV = (TextView) itemView.findViewById(R.id.parentGroup_TextView);
            imageView = (ImageView) itemView.findViewById(R.id.parent_drop_ImageView);
        }

        public void bind(int groupPosition, boolean isExpanded) {
            // Every group shows its getSname text in the same color.
            parentGroupTV.setText(mParents.get(groupPosition).getSname());
            parentGroupTV.setTextColor(mContext.getResources().getColor(R.color.color_personPhoto_bg));
            imageView.setImageResource(isExpanded ? R.mipmap.drop_down : R.mipmap.undrop_down);
        }
    }

    /**
     * Both callbacks receive the outer group, the major index and the bean. The third argument is
     * the inner group index after a group check and the changed grade index after a grade change.
     */
    public interface MajorClickListener {
        public void onMajorChecked(int groupPosition, int childPosition, int groPosition, OptionmajorBean major, boolean isSelect);

        public void onMajorUnchecked(int groupPosition, int childPosition, int groPosition, OptionmajorBean major, boolean isSelect);
    }

    /**
     * Replaces any earlier listener. Existing inner lists use it too, because the callbacks read
     * the field when they fire.
     */
    public void setOnChildTreeViewClickListener(MajorClickListener listener) {
        this.mTreeViewClickListener = listener;
    }
}
