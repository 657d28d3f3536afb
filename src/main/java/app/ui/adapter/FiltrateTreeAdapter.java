/*
 * Drives a two-level expandable list whose groups are school beans and whose child rows each hold
 * a separate nested ExpandableListView for one grade and its classes. The outer adapter only draws
 * the school headers and builds the nested lists. Check handling lives in the FilterOptionAdapter
 * callbacks attached in getChildView. These update the grade and class select flags in the shared
 * beans and then report through TreeViewClickListener. On expand and collapse, each nested list
 * sets its own height so the outer list leaves room for its class rows. The tree listener is
 * called without a null check, so it must be set before any check happens.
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
import android.widget.TextView;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.OptionBean.FiltrateOptionGrade;
import com.belledor.xyboke.bean.OptionBean.FiltrateOptionSchool;

import java.util.ArrayList;

public class FiltrateTreeAdapter extends BaseExpandableListAdapter {
    private  Context mContext;
    /**
     * Shared with the caller; the check callbacks change the select flags of the grade and class
     * beans inside it in place.
     */
    private   ArrayList<FiltrateOptionSchool> mParents;

    /**
     * Receives either a whole-grade change or a single class change, always after the beans have
     * been updated.
     */
    public interface TreeViewClickListener{
        /**
         *
         * @param groupPosition
         * @param childPosition :所属的哪个年级
         * @param grade   :哪个年级的班级被选中
         * @param checktTag :true项(判断是否整个年级被选中)
         */
        void onGradeChecked(int groupPosition,int childPosition,FiltrateOptionGrade grade,boolean checktTag);
        /**
         *
         * @param groupPosition  :所属的哪个父区域
         * @param childPosition   :所属的哪个年级
         * @param groPosition     :被点击的班级位置
         * @param grade           :所属的那个年级
         * @param checktTag     :该班级是否被选中
         */
        void onOptionClassChecked(int groupPosition, int childPosition, int groPosition,
                FiltrateOptionGrade grade, boolean checktTag);
    }
    private TreeViewClickListener mTreeViewClickListener;
    public void setOnChildTreeViewClickListener(TreeViewClickListener listener){
        this.mTreeViewClickListener=listener;
    }

    public FiltrateTreeAdapter(Context mContext,ArrayList<FiltrateOptionSchool> mParents){
        this.mContext=mContext;
        this.mParents=mParents;
    }

    @Override
    public int getGroupCount() {
        return mParents!=null? mParents.size():0;
    }

    @Override
    public int getChildrenCount(int i) {
        // A school with a null grade list shows no child rows.
        return mParents.get(i).getFiltrateOptionGradeList()!=null?
                mParents.get(i).getFiltrateOptionGradeList().size(): 0;
    }

    @Override
    public Object getGroup(int i) {
        return mParents.get(i);
    }

    @Override
    public FiltrateOptionGrade getChild(int i, int i1) {
        // Unlike getChildrenCount this has no null guard; it is reached only for positions the
        // count allowed.
        return mParents.get(i).getFiltrateOptionGradeList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ParentHolder holder=null;
        // A passed-in view whose tag holds no ParentHolder is not bound; a fresh row is inflated
        // in its place.
        if (view==null){
            LogUtil.logError("convertView==null");
            view= LayoutInflater.from(mContext).inflate(R.layout.parent_group_item,null);
            holder=new ParentHolder(view);
            view.setTag(holder);
        }else{
            LogUtil.logError("convertView!="+view);
            LogUtil.logError("convertView!="+view.getTag());
            holder= (ParentHolder) view.getTag();
            LogUtil.logError("convertView!="+holder);
            if (holder==null){
                view=LayoutInflater.from(mContext).inflate(R.layout.parent_group_item,null);
                holder=new ParentHolder(view);
                view.setTag(holder);
            }
        }
        holder.bind(i,b);
        return view;
    }

    /**
     * Looks up the header views once per inflated row; bind refreshes the name, text color and
     * arrow for whichever school the row now shows.
     */
    class ParentHolder{
        private TextView parentGroupTV;
        private ImageView imageView;
        public ParentHolder(View view){
            this.parentGroupTV= (TextView) view.findViewById(R.id.parentGroup_TextView);
            this.imageView= (ImageView) view.findViewById(R.id.parent_drop_ImageView);
        }
        public void bind(int i,boolean isExpanded){
            parentGroupTV.setText(mParents.get(i).getSname());
            parentGroupTV.setTextColor(mContext
                    .getResources().getColor(R.color.color_personPhoto_bg));
            imageView.setImageResource(isExpanded?
                    R.mipmap.drop_down:R.mipmap.undrop_down);
        }
    }

    /**
     * 每个子项是一个嵌套的带checkBox的ExpandableListView,展开时按班级数量调整高度
     * @param groupPosition
     * @param childPosition
     * @param b
     * @param view
     * @param viewGroup
     * @return
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean b, View view, ViewGroup viewGroup) {
        // The passed-in view is ignored: each bind builds a new nested list and a new nested
        // adapter, so nothing is reused from an earlier bind.
        final ExpandableListView listView= createExpandableListView();

        // The grade is wrapped in a one-element list for the nested adapter. The grade object is
        // the same one stored in mParents, so a change made through either reference changes both.
        final ArrayList<FiltrateOptionGrade>gradeArrayList =new ArrayList<>();
        final FiltrateOptionGrade filtrateOptionGrade=getChild(groupPosition,childPosition);
        gradeArrayList.add(filtrateOptionGrade);
        final FilterOptionAdapter filterOptionAdapter =new FilterOptionAdapter
                (mContext, gradeArrayList);
        listView.setAdapter(filterOptionAdapter);
        filterOptionAdapter.setCheckListener(new FilterOptionAdapter.OnCheckListener() {
            @Override
            public void onGroupChecked(int groPosition, boolean isSelect) {
                LogUtil.logError("2131624222childAdapter clickToSetChcekListner isSelect="+isSelect);
                // Checking the whole grade copies the new state onto every class in it.
                for (int i=0;i<filtrateOptionGrade.getOptionclassBeanList().size();i++){
                    filtrateOptionGrade.getOptionclassBeanList().get(i).setSelect(isSelect);
                }
                // Expands the nested group so its class rows stay visible after the change.
                listView.expandGroup(groPosition);
                // getChild returned this same object from that slot, so the slot keeps pointing at
                // the edited grade.
                mParents.get(groupPosition).getFiltrateOptionGradeList().set(childPosition,filtrateOptionGrade);
                for (int i=0;i<mParents.get(groupPosition).getFiltrateOptionGradeList().size();i++){
                    LogUtil.logError(i+"=="+"name=="+mParents.get(groupPosition).getFiltrateOptionGradeList().get(i).isSelect());
                }
                // Reports the whole-grade change with the grade object and its new state.
                mTreeViewClickListener.onGradeChecked(groupPosition,childPosition,filtrateOptionGrade,isSelect);
            }

            @Override
            public void onChildChecked(int groPosition, int chiPosition, boolean isSelect) {
                // Only the class at chiPosition is updated; an index outside the list leaves every
                // class unchanged.
                for (int i=0;i<filtrateOptionGrade.getOptionclassBeanList().size();i++){
                    if (i==chiPosition){
                            LogUtil.logError(i+"update check="+isSelect);
                        LogUtil.logError(i+"update check="+filtrateOptionGrade.getOptionclassBeanList().get(i).getClas());
                            filtrateOptionGrade.getOptionclassBeanList().get(i).setSelect(isSelect);
                        break;
                    }
                }
                // The grade's whole-grade flag is recomputed after the class change. Both branches
                // end with the same rule: the grade is selected only if every class is now
                // selected. An empty class list leaves allClassesSelected true.
                boolean gradeSelected= filtrateOptionGrade.isSelect();
                LogUtil.logError("isSelect="+gradeSelected);
                boolean allClassesSelected=true;
                LogUtil.logError("bl1="+allClassesSelected);
                // Example: with three classes all selected and the grade selected, unchecking
                // class 1 makes allClassesSelected false, so the grade is cleared.
                if (gradeSelected) {//为真,点击一个选项取消按钮
                    for(int i=0;i<filtrateOptionGrade.getOptionclassBeanList().size();i++){
                        if (filtrateOptionGrade.getOptionclassBeanList().get(i).isSelect()!=gradeSelected)
                        allClassesSelected=false;
                    }
                    filtrateOptionGrade.setSelect(allClassesSelected);
                }
                else{
                    //当全选按钮的值为false的情况下,遍历所有数据,当存在一个选项未选的时候,boolean就为false
                    for(int i=0;i<filtrateOptionGrade.getOptionclassBeanList().size();i++){
                        if (!filtrateOptionGrade.getOptionclassBeanList().get(i).isSelect())
                            allClassesSelected=false;
                    }
                    filtrateOptionGrade.setSelect(allClassesSelected);
                }
                LogUtil.logError("bl2="+allClassesSelected);
                listView.expandGroup(groPosition);
                LogUtil.logError("groupPosition=="+groupPosition
                        +";childPosition="+childPosition
                        +";groPosition="+groPosition
                        +";chiPosition="+chiPosition);
                for (int i=0;i<mParents.get(groupPosition).getFiltrateOptionGradeList().get
                        (childPosition).getOptionclassBeanList().size();i++){
                    LogUtil.logError("cname="+mParents.get(groupPosition).getFiltrateOptionGradeList().get
                                    (childPosition).getOptionclassBeanList().get(i).isSelect());
                }
                // The recomputed flag chooses the callback. A fully selected grade is reported as
                // a whole-grade check with true. Any other result reports the single class change
                // with its position and new state.
                if (filtrateOptionGrade.isSelect()){
                    mTreeViewClickListener.onGradeChecked(
                            groupPosition, childPosition,
                            mParents.get(groupPosition).getFiltrateOptionGradeList().get(childPosition),
                            true);
                }
                else {
                    mTreeViewClickListener.onOptionClassChecked(
                            groupPosition, childPosition,
                            chiPosition,
                            mParents.get(groupPosition).getFiltrateOptionGradeList().get(childPosition),
                            isSelect);
                }
            }

        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                LogUtil.logError("setOnGroupExpandListener");
                // The height is one row for the grade plus one row per class. With 4 classes and a
                // row dimension of 40 px, that is (4 + 1) × 40 = 200 px. getDimension returns a
                // float, and the cast truncates it.
                AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT,(filtrateOptionGrade
                                .getOptionclassBeanList().size()+1)*
                                (int)mContext.getResources()
                                        .getDimension(R.dimen.x80));
                listView.setLayoutParams(layoutParams);
                // Refreshes the nested rows so they show the current select flags after the
                // resize.
                filterOptionAdapter.notifyDataSetChanged();
            }
        });
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                // Collapsing shrinks the list back to a single row, the grade header alone.
                AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT,
                                (int)mContext.getResources().getDimension(R.dimen.x80));
                listView.setLayoutParams(layoutParams);
            }
        });
        return listView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are not selectable in the outer list; all interaction goes through the nested
        // list's checkboxes.
        return false;
    }
    /**
     * Each nested list starts one row tall, with its dividers and the default group indicator
     * removed; the school headers draw their own arrow image instead.
     */
    public ExpandableListView createExpandableListView(){
        ExpandableListView listView=new ExpandableListView(mContext);
        AbsListView.LayoutParams layoutParams=new AbsListView.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        (int)mContext.getResources().getDimension(R.dimen.x80));
        listView.setLayoutParams(layoutParams);
        listView.setDividerHeight(0);
        listView.setChildDivider(null);
        listView.setGroupIndicator(null);
        return listView;
    }
}
