/*
 * Shows a two-level district picker. Outer groups come from mParents, and every child row is built
 * anew on each getChildView call as its own ExpandableListView, holding one province and its
 * cities through ProvinceCityAdapter. Check events from that inner adapter rewrite the selection
 * flags on the province and city beans shared with mParents. They then report through the
 * CityClickListener given to setOnChildTreeViewClickListener, which has to be set before any check
 * event arrives. Each inner list is one row tall while collapsed and grows to the header plus one
 * row per city when expanded.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictEntity;
import com.belledor.xyboke.bean.DistrictProvinceBean;

import java.util.ArrayList;

/**
 * Each DistrictEntity is a group and each of its DistrictProvinceBean entries is a child row. That row is
 * a nested list with the province as its only group and its cities as children. Group 0 gets a
 * black title and isSpecial set in the nested adapter.
 */
public class DistrictExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list is held rather than copied, so selection changes written into its beans
     * are visible to the caller. Only getGroupCount tolerates null.
     */
    private ArrayList<DistrictEntity> mParents;
    private Context mContext;
    /**
     * Stays null until setOnChildTreeViewClickListener is called.
     */
    private CityClickListener mTreeViewClickListener;

    public DistrictExpandableAdapter(Context context, ArrayList<DistrictEntity> parents) {
        mContext = context;
        mParents = parents;
    }

    /**
     * Builds an inner list one x80 row tall with no dividers or group indicator. getChildView
     * enlarges it when its group expands and shrinks it back on collapse.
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

    @Override
    public int getGroupCount() {
        // A null list yields zero groups instead of throwing.
        return (mParents != null) ? mParents.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group whose province list is null has no children; the other accessors assume the list
        // exists.
        return null != mParents.get(groupPosition).getProvinceBeanArrayList() ? mParents.get(groupPosition).getProvinceBeanArrayList().size() : 0;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    @Override
    public DistrictProvinceBean getChild(int groupPosition, int childPosition) {
        return mParents.get(groupPosition).getProvinceBeanArrayList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list does not treat
        // them as lasting across data changes.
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
        DistrictGroupViewHolder holder;
        // A recycled view is reused only if it still carries a holder tag. Otherwise a fresh
        // layout is inflated and tagged, so later recycling finds the holder.
        if (convertView == null) {
            LogUtil.logError("convertView==null");
            convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
            holder = new DistrictGroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            LogUtil.logError("convertView!=null" + convertView);
            LogUtil.logError("convertView!=null" + convertView.getTag());
            holder = (DistrictGroupViewHolder) convertView.getTag();
            LogUtil.logError("convertView!=null" + holder);
            if (holder == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
                holder = new DistrictGroupViewHolder(convertView);
                convertView.setTag(holder);
            }
        }
        // Binding runs on every call, since a recycled row may now show a different group.
        holder.bind(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and each call creates a new inner list and adapter. The inner
        // expand state is therefore not kept between calls, and selection lives only in the beans.
        final ExpandableListView expandableListView = createListView();
        expandableListView.setVerticalScrollBarEnabled(false);
        // The inner adapter gets a one-element list holding just this province. The outer
        // groupPosition and childPosition captured by the callbacks below locate the same bean in
        // mParents.
        final ArrayList<DistrictProvinceBean> list = new ArrayList<>();
        final DistrictProvinceBean province = getChild(groupPosition, childPosition);
        list.add(province);
        // Only the first outer group passes true.
        boolean isSpecial = groupPosition == 0 ? true : false;
        ProvinceCityAdapter childAdapter = new ProvinceCityAdapter(mContext, list, isSpecial);
        expandableListView.setAdapter(childAdapter);
        childAdapter.setCheckListener(new ProvinceCityAdapter.OnCheckListener() {

            //选中省
            @Override
            public void onGroupChecked(int groPosition, boolean isSelected) {
                LogUtil.logError("2131624222childAdapter clickToSetChcekListner isSelect=" + isSelected);
                // On a group check, every city takes the province's new state and the inner group
                // is expanded so the cities show. The bean is stored back at the slot getChild
                // read it from, and the listener then gets onProvinceCheckChanged with that bean.
                for (int j = 0; j < province.getCityList().size(); j++) {
                    province.getCityList().get(j).setSelect(isSelected);
                }
                expandableListView.expandGroup(groPosition);
                mParents.get(groupPosition).getProvinceBeanArrayList().set(childPosition, province);
                for (int i = 0; i < mParents.get(groupPosition).getProvinceBeanArrayList().size(); i++) {
                    LogUtil.logError(i + "==name==" + mParents.get(groupPosition).getProvinceBeanArrayList().get(i).isSelect());
                }

                mTreeViewClickListener.onProvinceCheckChanged(mParents.get(groupPosition).getProvinceBeanArrayList().get(childPosition),
                        isSelected);

            }

            @Override
            public void onChildChecked(int groPosition, int chiPosition, boolean isSelected) {

                //子item选中之后，判断当前省有没有全部选中，如果是全部选中，更新group check状态，如果不是，则不是全选
                for (int j = 0; j < province.getCityList().size(); j++) {
                    // Only the city at chiPosition changes. An index outside the list matches
                    // nothing and leaves all flags as they were.
                    if (j == chiPosition) {
                        LogUtil.logError(j + "update check=" + isSelected);
                        LogUtil.logError(j + "update check=" + province.getCityList().get(j).getCname());
                        province.getCityList().get(j).setSelect(isSelected);
                        break;
                    }
                }

                // isSel is the province flag from before this change; it only chooses the branch
                // below.
                boolean isSel = province.isSelect();
                LogUtil.logError("isSelect=" + isSel);

                // Both branches leave allCitiesSelected true only when every city is selected, and
                // an empty city list leaves it true. For example, cities [true, true, false] give
                // false.
                boolean allCitiesSelected = true;
                LogUtil.logError("bl1=" + allCitiesSelected);
                if (isSel) {
                    allCitiesSelected = true;
                    for (int j = 0; j < province.getCityList().size(); j++) {
                        if (province.getCityList().get(j).isSelect() != isSel) {
                            allCitiesSelected = false;
                        }
                    }
                    // The province flag now takes the recomputed value, so unchecking one city
                    // clears a fully checked province.
                    province.setSelect(allCitiesSelected);
                } else {
                    allCitiesSelected = true;
                    for (int j = 0; j < province.getCityList().size(); j++) {
                        if (!province.getCityList().get(j).isSelect()) {
                            allCitiesSelected = false;
                        }
                    }
                    province.setSelect(allCitiesSelected);
                }

                LogUtil.logError("bl2=" + allCitiesSelected);
                // Keeps the inner group open after a city change.
                expandableListView.expandGroup(groPosition);
                LogUtil.logError("groupPosition==" + groupPosition + ";childPosition=" + childPosition + ";groPosition=" + groPosition +
                        ";chiPosition=" + chiPosition);

                String name = "";
                // Logs each city flag of the bean held in mParents; name only holds the log text.
                for (int j = 0; j < mParents.get(groupPosition).getProvinceBeanArrayList().get(childPosition).getCityList().size(); j++) {
                    name = "cname=" + mParents.get(groupPosition).getProvinceBeanArrayList().get(childPosition).getCityList().get(j).isSelect();
                    LogUtil.logError(name);
                }

                // A change that leaves every city selected is reported as a whole-province check
                // with true; otherwise the changed city index goes to onProvinceItemClick.
                // Example: with three cities and two selected, checking the third gives
                // onProvinceCheckChanged(province, true). Unchecking any one afterwards gives
                // onProvinceItemClick(province, its index).
                if (province.isSelect()) {
                    mTreeViewClickListener.onProvinceCheckChanged(mParents.get(groupPosition).getProvinceBeanArrayList().get(childPosition), true);
                } else {
                    mTreeViewClickListener.onProvinceItemClick(mParents.get(groupPosition).getProvinceBeanArrayList().get(childPosition),
                            chiPosition);
                }
            }
        });

        // A tap on an inner city forwards the outer group, the province index and the city index.
        // Returning false reports the click as not consumed.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groPosition, int chiPosition, long id) {
                if (mTreeViewClickListener != null)
                    mTreeViewClickListener.onCityItemClick(groupPosition, childPosition, chiPosition);
                return false;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                LogUtil.logError("setOnGroupExpandListener");
                // The expanded height is one row for the province header plus one per city, so
                // four cities give 5 × x80. The inner adapter is then told to refresh.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (province.getCityList().size() + 1) * (int) mContext.getResources().getDimension(R.dimen.x80)
                );
                expandableListView.setLayoutParams(params);
                childAdapter.notifyDataSetChanged();
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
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
     * Caches the title and arrow views of a group row, so recycled rows skip the lookups.
     */
    private class DistrictGroupViewHolder {
        TextView parentGroupTV;
        ImageView imageView;//展开|闭合图标

        public DistrictGroupViewHolder(View itemView) {
            parentGroupTV = (TextView) itemView.findViewById(R.id.parentGroup_TextView);
            imageView = (ImageView) itemView.findViewById(R.id.parent_drop_ImageView);
        }

        public void bind(int groupPosition, boolean isExpanded) {
            if (groupPosition == 0) {
                parentGroupTV.setTextColor(Color.BLACK);
            } else {
                parentGroupTV.setTextColor(mContext.getResources().getColor(R.color.color_personPhoto_bg));
            }
            parentGroupTV.setText(mParents.get(groupPosition).getName());
            // The arrow icon follows the expanded state on each bind.
            imageView.setImageResource(isExpanded ? R.mipmap.drop_down : R.mipmap.undrop_down);
        }
    }

    /**
     * onProvinceCheckChanged reports whole-province state, and onProvinceItemClick reports a city
     * change that leaves the province not fully selected. onCityItemClick reports a tap on an
     * inner city row.
     */
    public interface CityClickListener {
        public void onProvinceItemClick(DistrictProvinceBean province, int position);

        public void onCityItemClick(int groupPosition, int childPosition, int position);

        public void onProvinceCheckChanged(DistrictProvinceBean province, boolean check);
    }

    /**
     * Replaces any earlier listener. Inner lists created before the call use the new one too,
     * because the callbacks read the field when they fire.
     */
    public void setOnChildTreeViewClickListener(CityClickListener listener) {
        this.mTreeViewClickListener = listener;
    }
}
