/*
 * Adapts a three-level province, city and district tree to an ExpandableListView. Provinces are
 * the outer groups, and each city row is itself a new ExpandableListView driven by
 * DistrictAdapter, which shows that city's districts beneath it. setParents supplies the data
 * before rows are drawn. Selection is kept on the beans: the province checkbox writes the
 * province's flag, and the nested callbacks rewrite district and city flags. Each change is then
 * reported outward through the registered listeners, while the nested list heights are set by hand
 * as the list expands and collapses.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;

import java.util.ArrayList;

public class DistrictTreeAdapter extends BaseExpandableListAdapter {
    public Context mContext;
    /**
     * Last state chosen on any province checkbox; every group row's click handler writes it, so it
     * only reflects the most recent click.
     */
    public boolean isGroupSelect;
    /**
     * 数据源，每个省份包含其城市列表
     */
    public ArrayList<DistrictProvinceBean> mParents;
    public ArrayList<DistrictCityBean> provinceBeanArrayList = new ArrayList<>();

    /**
     * 构造器
     *
     * @param mContext
     */
    public DistrictTreeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 创建二级标签使用的ExpandableListView
     */
    public ExpandableListView createExpandableListView() {
        ExpandableListView expandableListView = new ExpandableListView(mContext);
        // Starts one x80 row tall, enough for the city header alone; the expand and collapse
        // listeners set up in getChildView resize it afterwards.
        expandableListView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.x80)));
        expandableListView.setDividerHeight(0);
        expandableListView.setChildDivider(null);
        expandableListView.setGroupIndicator(null);//解除自带箭头
        return expandableListView;
    }

    /**
     * 数据源
     *
     * @param pProvincesList
     */
    public void setParents(ArrayList<DistrictProvinceBean> pProvincesList) {
        // The caller's list is kept by reference, so bean flags changed by the row handlers are
        // visible in that same list.
        this.mParents = pProvincesList;
        notifyDataSetChanged();
    }

    /**
     * 获取一级标签内容
     *
     * @param groupPosition
     * @return
     */
    @Override
    public Object getGroup(int groupPosition) {
        return mParents.get(groupPosition);
    }

    /**
     * 获取一级标签的size
     *
     * @return
     */
    @Override
    public int getGroupCount() {
        // Null data yields zero groups, so the list can be drawn before setParents is called.
        return mParents != null ? mParents.size() : 0;
    }

    /**
     * 取得用于一级标签的ID
     *
     * @param groupPosition
     * @return
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    /**
     * 对一级标签进行设置
     *
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentGroupHolder holder;
        // A recycled row is reused through the holder in its tag; a recycled view whose tag is
        // null is discarded and a fresh row inflated in its place.
        if (convertView == null) {
            LogUtil.logError("convertView==null");
            convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
            holder = new ParentGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            LogUtil.logError("convertView!=null" + convertView);
            LogUtil.logError("convertView!=null" + convertView.getTag());
            holder = (ParentGroupHolder) convertView.getTag();
            LogUtil.logError("convertView!=null" + holder);
            if (holder == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.parent_group_item, null);
                holder = new ParentGroupHolder(convertView);
                convertView.setTag(holder);
            }
        }

        holder.bind(groupPosition, isExpanded);
        return convertView;
    }

    /**
     * 一级标签的holder
     */
    public class ParentGroupHolder {
        public TextView parentGroupTV;
        public ImageView imageView;
        public CheckBox parentGroupCheckBox;

        public ParentGroupHolder(View view) {
            parentGroupTV = (TextView) view.findViewById(R.id.parentGroup_TextView);
            imageView = (ImageView) view.findViewById(R.id.parent_drop_ImageView);
            parentGroupCheckBox = (CheckBox) view.findViewById(R.id.parentGroup_checkBox);
        }

        /**
         * Runs on every bind because rows are recycled: the checkbox state is reloaded from the
         * province bean, and the click listener is replaced so it captures this row's
         * groupPosition.
         */
        public void bind(final int groupPosition, boolean isExpanded) {
            parentGroupCheckBox.setVisibility(View.VISIBLE);
            parentGroupTV.setTextColor(mContext.getResources().getColor(R.color.color_personPhoto_bg));
            parentGroupTV.setText(mParents.get(groupPosition).getPname());

            imageView.setImageResource(isExpanded ? R.mipmap.drop_down : R.mipmap.undrop_down);
            if (mParents.get(groupPosition).isSelect()) {
                parentGroupCheckBox.setChecked(true);
            } else {
                parentGroupCheckBox.setChecked(false);
            }

            // A click stores the new state in the shared isGroupSelect and in the province bean,
            // then reports position and state to onClickParentCheckListener; the cities and
            // districts of that province are not touched here.
            parentGroupCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    if (cb.isChecked()) {
                        isGroupSelect = true;
                    } else {
                        isGroupSelect = false;
                    }
                    //获取item对象并且设置isSelect
                    DistrictProvinceBean groupItem = mParents.get(groupPosition);
                    groupItem.setSelect(isGroupSelect);

                    //拿父类的Position做了一个状态修改的监听,拿到修改后的父类groupPosition、状态isON
                    onClickParentCheckListener.onParentCheck(groupPosition, isGroupSelect);

                }
            });
        }


    }

    /**
     * 获取二级标签的内容
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public DistrictCityBean getChild(int groupPosition, int childPosition) {

        // Indexed province first, then city; both positions must be within the current data.
        return mParents.get(groupPosition).getCityList().get(childPosition);
    }

    /**
     * 取得用于一级标签的ID，并且标签的子ID
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 获取二级标签的SIZE
     *
     * @param groupPosition
     * @return
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A province whose city list is null has no children.
        return mParents.get(groupPosition).getCityList() != null ? mParents.get(groupPosition).getCityList().size() : 0;
    }

    /**
     * 对二级标签进行设置
     *
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // convertView is ignored: each call builds a new nested list and adapter, so what is shown
        // comes only from the current bean flags.
        final ExpandableListView expandableListView = createExpandableListView();
        // The nested adapter's data holds just this one city.
        final ArrayList<DistrictCityBean> list = new ArrayList<>();
        final DistrictCityBean city = getChild(groupPosition, childPosition);
        list.add(city);//获取二级标签的所有子对象也就是三级标签

        //父类的当前状态
        boolean isSelect = mParents.get(groupPosition).isSelect();

        /** 用三级的对象view抽出去做了个三级的adpater适配*/
        final DistrictAdapter childAdapter = new DistrictAdapter(mContext, list, isSelect);

        expandableListView.setAdapter(childAdapter);

        // The nested adapter reports city-checkbox and district-checkbox clicks here; both
        // handlers update the beans first, re-expand the nested group to redraw it, then notify
        // outward.
        childAdapter.setCheckListener(new DistrictAdapter.CheckListener() {
            //拿到点击时,父类的groupPosition状态
            @Override
            public void onGroupChecked(final int grPosition, final boolean groupIsSelect) {
                LogUtil.logError(groupPosition + "childAdapter clickToSetChcekListner isSelect=" + groupIsSelect);
                LogUtil.logError(groupPosition + "childAdapter grPosition =" + grPosition);
                LogUtil.logError(groupPosition + "childAdapter groupIsSelect =" + groupIsSelect);

                //拿到三级的全部对象，做二级对状态的控制
                for (int i = 0; i < city.getDistrictList().size(); i++) {
                    DistrictBean grandsonItem = city.getDistrictList().get(i);
                    grandsonItem.setSelect(groupIsSelect);
                }
                expandableListView.expandGroup(grPosition);
                //将改变后的值赋值给父类的子item列表，返回上一层
                mParents.get(groupPosition).getCityList().set(childPosition, city);
                onClickChildCheckListener.onChildCheck(groupPosition, childPosition, groupIsSelect);
            }

            @Override
            public void onChildChecked(final int grPosition, final int chPosition, final boolean isSelect) {
                //处理三级对象的改变状态
                for (int i = 0; i < city.getDistrictList().size(); i++) {
                    if (i == chPosition) {
                        LogUtil.logError(i + "update check=" + isSelect);
                        LogUtil.logError(i + "update check=" + city.getDistrictList().get(i).getDname());
                        DistrictBean grandsonItem = city.getDistrictList().get(i);
                        grandsonItem.setSelect(isSelect);
                        break;
                    }
                }

                boolean citySelected = city.isSelect(); //  当前二级对象的状态
                LogUtil.logError("isSelect=" + citySelected);
                // In either branch below, the city ends up selected only when every district is
                // selected. For example, with three districts of which two are selected the result
                // is false, and checking the third makes it true. An empty district list leaves it
                // true.
                boolean allDistrictsSelected = true;
                LogUtil.logError("bl1=" + allDistrictsSelected);
                if (citySelected) {
                    for (int i = 0; i < city.getDistrictList().size(); i++) {
                        boolean isSelected = city.getDistrictList().get(i).isSelect();
                        if (isSelected != citySelected) {
                            allDistrictsSelected = false;
                        }
                    }
                } else {
                    for (int i = 0; i < city.getDistrictList().size(); i++) {
                        boolean isSelected = city.getDistrictList().get(i).isSelect();
                        if (!isSelected) {
                            allDistrictsSelected = false;
                        }
                    }
                }
                city.setSelect(allDistrictsSelected);
                LogUtil.logError("bl2=" + allDistrictsSelected);
                expandableListView.expandGroup(grPosition);//刷新数据
                LogUtil.logError("groupPosition==" + groupPosition + ";childPosition=" + childPosition + ";groPosition=" + grPosition + ";chiPosition=" + chPosition);
                // Passes the outer province and city positions, the district position, the
                // recomputed city state and the clicked district's own state.
                onClickGrandsonCheckListener.onGrandsonCheck(groupPosition, childPosition, chPosition, city.isSelect(), isSelect);

            }
        });
        //监听二级标签的监听
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int grPosition, int chPosition, long id) {
                //对二级标签做出处理
                if (mTreeViewClickListener != null) {
                    mTreeViewClickListener.onChildTreeViewClick(groupPosition, childPosition, chPosition);

                }
                return false;
            }
        });


        //重写二级列表展开的时候就要再重新扩展二级列表的size

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                LogUtil.logError("setOnGroupExpandListener");
                // One x80 row per district plus one for the city header, so four districts give a
                // height of five rows. The groupPosition parameter here belongs to the nested list
                // and shadows the outer one.
                final AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (city.getDistrictList().size() + 1) * (int) mContext.getResources().getDimension(R.dimen.x80));
                expandableListView.setLayoutParams(layoutParams);
                childAdapter.notifyDataSetChanged();
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing shrinks the nested list back to the single header row.
                final AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.x80));
                expandableListView.setLayoutParams(layoutParams);
            }
        });

        return expandableListView;
    }


    @Override
    public boolean hasStableIds() {
        // Ids are positions and shift when the data changes.
        return false;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Outer child rows are not selectable; interaction happens inside each nested list.
        return false;
    }

    /**
     * Reported after a city checkbox click has set all of that city's districts to the same state.
     */
    public interface OnClickChildCheckListener {
        void onChildCheck(int grPosition, int chPostion, boolean isOn);
    }

    /**
     * Reported after a province checkbox click has updated the province bean.
     */
    public interface OnClickParentCheckListener {
        void onParentCheck(int grPosition, boolean isOn);
    }

    /**
     * 孙子点击监听
     */
    public interface OnClickGrandsonCheckListener {
        /**
         * isGroupSelect receives the city's recomputed state and isSelect the clicked district's
         * state.
         */
        void onGrandsonCheck(int grPosition, int chPostion, int grandsonPosition, boolean isGroupSelect, boolean isSelect);
    }

    public void setOnClickChildCheckListener(OnClickChildCheckListener onClickChildCheckListener) {
        this.onClickChildCheckListener = onClickChildCheckListener;
    }

    public void setOnClickParentCheckListener(OnClickParentCheckListener onClickParentCheckListener) {
        this.onClickParentCheckListener = onClickParentCheckListener;
    }


    /**
     * Invoked when check changes happen; the adapter calls the three check listeners without a
     * null check, so they are set before the user can click.
     */
    public OnClickParentCheckListener onClickParentCheckListener;
    public OnClickChildCheckListener onClickChildCheckListener;
    public OnClickGrandsonCheckListener onClickGrandsonCheckListener;

    public void setOnClickGrandsonCheckListener(OnClickGrandsonCheckListener onClickGrandsonCheckListener) {
        this.onClickGrandsonCheckListener = onClickGrandsonCheckListener;
    }

    /**
     * Row clicks inside nested lists are forwarded only when this is set.
     */
    public OnChildTreeViewClickListener mTreeViewClickListener;

    public interface OnChildTreeViewClickListener {
        void onChildTreeViewClick(int groupPosition, int childPosition, int grandsonPosition);
    }

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener treeViewClickListener) {
        this.mTreeViewClickListener = treeViewClickListener;
    }
}
