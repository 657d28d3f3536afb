/*
 * Backs a two-level expandable list in which each group is a city bean and each child is one of
 * its district beans, with a checkbox on every row. Each row reads its checked state from its
 * bean's select flag. A click writes the new state back into that same bean and then reports it
 * through the CheckListener, so the list passed to the constructor is shared and edited in place.
 * This adapter does not pass a city's state down to its districts, or a district's state up to its
 * city.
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
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;

import java.util.ArrayList;

public class DistrictAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<DistrictCityBean> mChilds;
    /**
     * Holds the state of the most recent group checkbox click and is shared by all groups; it is
     * only written and passed on inside the group click handler.
     */
    private boolean isGroupSelect;
    private CheckListener checkListener;
    private boolean isSelectItem;
    public void setCheckListener(CheckListener checkListener){
        this.checkListener=checkListener;
    }
   /**
    * Callbacks fire after the row's bean has already been updated, carrying the row's positions
    * and its new checked state.
    */
   public interface CheckListener{
        void onGroupChecked(int groupPosition,boolean isSelect);
        void onChildChecked(int groupPosition, int childPosition, boolean isSelect);
    }
    public DistrictAdapter(Context mContext,ArrayList<DistrictCityBean>mChilds,boolean select){
        this.mContext=mContext;
        this.mChilds=mChilds;
        this.isSelectItem=select;
    }
    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the list view never asks for the children of a
        // null list.
        return mChilds!=null? mChilds.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A city whose district list is null shows no child rows instead of failing.
        return mChilds.get(groupPosition).getDistrictList()!=null ?
                mChilds.get(groupPosition).getDistrictList().size():0 ;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null for an empty list; a position past the end of a non-empty list still
        // throws.
        return mChilds != null && mChilds.size() > 0 ?
                mChilds.get(groupPosition):null;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Returns the district's display name rather than the bean, and null when the district
        // list is null or empty.
        return mChilds.get(groupPosition).getDistrictList()!=null &&
        mChilds.get(groupPosition).getDistrictList().size()>0 ?
                mChilds.get(groupPosition).getDistrictList().get(childPosition).getDname()
         :null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first district of every city has id 0), which fits
        // with hasStableIds reporting false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupHolder groupHolder=null;
        // A recycled row reuses the holder cached in its tag; a new row is inflated and its child
        // views are looked up once, then stored in the tag.
        if (view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.child_group_item,null);
            groupHolder=new GroupHolder();
            groupHolder.childGroupTV=(TextView) view.findViewById(R.id.childGroup_TextView);
            groupHolder.childGroupCheckBox=(CheckBox) view.findViewById(R.id.childGroup_checkBox);
            groupHolder.imageView=(ImageView) view.findViewById(R.id.child_group_drop_ImageView);
            view.setTag(groupHolder);
        }else{
            groupHolder= (GroupHolder) view.getTag();
        }
        groupHolder.childGroupTV.setText(mChilds.get(groupPosition).getCname());
        LogUtil.logError("childGroupCheckBox"+" groupPosition="+groupPosition);
        LogUtil.logError("childGroupCheckBox="+mChilds.get(groupPosition).isSelect());
        groupHolder.childGroupCheckBox.setVisibility(View.VISIBLE);
        // setChecked does not fire an OnClickListener, so restoring the state from the bean here
        // triggers no callback.
        groupHolder.childGroupCheckBox.setChecked(mChilds.get(groupPosition).isSelect());
        // The listener is replaced on every bind because recycled rows move between positions; the
        // closure captures the current groupPosition.
        groupHolder.childGroupCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs the checkbox has already toggled, so isChecked is the
                // new state.
                boolean isChecked=((CheckBox)view).isChecked();
                isGroupSelect = isChecked;
                mChilds.get(groupPosition).setSelect(isGroupSelect);
                // checkListener is used without a null check, so setCheckListener must be
                // called before any click.
                checkListener.onGroupChecked(groupPosition,isGroupSelect);
            }
        });
        // The arrow image follows the group's expansion state on each bind.
        groupHolder.imageView.setImageResource(isExpanded?R.mipmap.drop_down:R.mipmap.undrop_down);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildHolder childHolder=null;
        if (view==null){
            view=LayoutInflater.from(mContext).inflate(R.layout.child_child_item,null);
            childHolder=new ChildHolder();
            childHolder.childChildTV=(TextView) view.findViewById(R.id.childChild_TextView);
            childHolder.childChildCheckBox=(CheckBox) view.findViewById(R.id.childChild_checkBox);
            view.setTag(childHolder);
        }else{
            childHolder= (ChildHolder)view.getTag();
        }
        LogUtil.logError("child string="+getChild(groupPosition,childPosition));
        LogUtil.logError("child size()="+mChilds.get(groupPosition).getDistrictList().size());
        LogUtil.logError("groupPosition="+groupPosition+";childPosition="+childPosition);
        // The bean is fetched directly so the click handler can change it; this expects a non-null
        // district list for any position the list asks about.
        final DistrictBean district= mChilds.get(groupPosition).getDistrictList().get(childPosition);
        LogUtil.logError("childChildCheckBox="+district.isSelect());
        childHolder.childChildTV.setText(getChild(groupPosition,childPosition));
        childHolder.childChildCheckBox.setVisibility(View.VISIBLE);
        childHolder.childChildCheckBox.setChecked(district.isSelect());
        childHolder.childChildCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked=((CheckBox)view).isChecked();
                // The new state is stored in the district bean before notifying, so the listener
                // and later binds see the same value.
                district.setSelect(isChecked);
                LogUtil.logError("childIsSelect="+district.isSelect());
                LogUtil.logError("groupPosition="+groupPosition+";childPosition="+childPosition);
                checkListener.onChildChecked(groupPosition,childPosition,district.isSelect());
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView treat district rows as clickable items.
        return true;
    }

    /**
     * View holders kept in each row's tag so that findViewById runs only when a row is first
     * inflated.
     */
    class GroupHolder{
        private TextView childGroupTV;
        private CheckBox childGroupCheckBox;
        private ImageView imageView;
    }
    class ChildHolder{
        private TextView childChildTV;
        private CheckBox childChildCheckBox;
    }

}
