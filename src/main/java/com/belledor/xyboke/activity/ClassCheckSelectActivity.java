/*
 * Lets the user pick classes from a school, grade and class tree and returns the picked classes to
 * the calling activity. onCreate reads the school options, the earlier picks and a mode from the
 * intent, builds filtrateOptionSchoolArrayList from them, restores earlier picks and hands that
 * list to FiltrateTreeAdapter. The adapter reports checkbox changes through the
 * TreeViewClickListener callbacks, which write the flag into the shared tree and recount the
 * picks. The top bar buttons and the back key recount once more and put the count text and the
 * picked class beans into the result before finishing.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.DesignateSchoolPresenter;
import app.ui.adapter.FiltrateTreeAdapter;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.OptionBean.FiltrateOptionGrade;
import com.belledor.xyboke.bean.OptionBean.FiltrateOptionSchool;
import com.belledor.xyboke.bean.OptionBean.OptionBody;
import com.belledor.xyboke.bean.OptionBean.OptionclassBean;
import com.belledor.xyboke.bean.requestBean.AreaListRequest;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class ClassCheckSelectActivity extends BaseActivity implements TopBarView.TopBarClickListener, FiltrateTreeAdapter.TreeViewClickListener {
    public Context mContext;
    public boolean loadBool;
    public boolean isRefreshFoot;
    public AreaListRequest areaListRequest = new AreaListRequest();
    public DesignateSchoolPresenter designatedSchoolPresenter;
    /**
     * Replaced in onCreate by the intent extra "gradeOptionBodyArrayList"; each entry is one
     * school with its majors, grades and class beans.
     */
    public ArrayList<OptionBody> optionBodyArrayList = new ArrayList();//传过来的带学校的班级过滤选项
    public ArrayList<OptionclassBean> selectClassOptionBodyArrayList = new ArrayList();//传过来的已选的班级过滤选项
    /**
     * addAll copies references, so this list holds the same OptionBody objects as
     * optionBodyArrayList and its indexes line up with that list in onCreate's major loop.
     */
    public ArrayList<OptionBody> newOptionList = new ArrayList();//传过来的过滤选项的副本
    /**
     * Rebuilt from scratch by collectSelectedClasses; afterwards its size equals classNumber, and
     * it is the list put into the result intent.
     */
    public ArrayList<OptionclassBean> newOptionClassBeanList = new ArrayList();//汇总出的已选班级
    /**
     * In modes 1 to 3 onCreate points this name at optionclassBeanArrayList, so both names then
     * refer to one flat list of every school's class beans.
     */
    public ArrayList<OptionclassBean> optionclassBeanArrayList1 = new ArrayList<>();
    public ArrayList<OptionclassBean> optionclassBeanArrayList = new ArrayList<>();
    /**
     * The tree shown by the adapter: schools holding grades holding class beans. The checkbox
     * callbacks, restoreSelection and collectSelectedClasses all read and write the select flags
     * in this one structure.
     */
    public ArrayList<FiltrateOptionSchool> filtrateOptionSchoolArrayList = new ArrayList<>();
    /**
     * Count of selected classes, recounted by collectSelectedClasses and put in front of the
     * class_check_tips text in the result.
     */
    public int classNumber;
    /**
     * Read from extra "type" with default 0; any value other than 1, 2 or 3 builds no tree, so the
     * empty state is shown.
     */
    public int type;//1、2：显示学校下全部年级  3：只显示已选的年级
    public FiltrateTreeAdapter classCheckBoxItemAdapter;
    public Unbinder unbinder;
    @BindView(R.id.eList)
    public ExpandableListView classListView;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    /**
     * The indexes are school, grade and class positions in filtrateOptionSchoolArrayList; the
     * recount updates classNumber and newOptionClassBeanList at once.
     */
    @Override
    public void onOptionClassChecked(int groupPosition, int areaItemPosition, int cityItemPosition, FiltrateOptionGrade filtrateOptionGrade, boolean isChecked) {
        filtrateOptionSchoolArrayList.get(groupPosition).getFiltrateOptionGradeList().get(areaItemPosition).getOptionclassBeanList().get(cityItemPosition).setSelect(isChecked);
        collectSelectedClasses();
    }

    /**
     * Sets only the grade's own flag; collectSelectedClasses counts class flags alone, so this
     * call changes the count only through class flags that were changed elsewhere.
     */
    @Override
    public void onGradeChecked(int groupPosition, int areaItemPosition, FiltrateOptionGrade filtrateOptionSchool, boolean isChecked) {
        filtrateOptionSchoolArrayList.get(groupPosition).getFiltrateOptionGradeList().get(areaItemPosition).setSelect(isChecked);
        collectSelectedClasses();
    }

    /**
     * Recounts, and when at least one class is picked returns RESULT_OK with "tips" (for 3 picks,
     * "3" followed by the class_check_tips text) and the beans under "newOptionClassBeanList",
     * then finishes. With zero picks nothing happens and the screen stays open.
     */
    @Override
    public void onLeftClick() {
        collectSelectedClasses();
        LogUtil.logError("newOptionClassBeanList.size()=" + newOptionClassBeanList.size());
        if (newOptionClassBeanList.size() > 0) {
            String tips = classNumber + getString(R.string.class_check_tips);
            LogUtil.logError("tips=" + tips);
            Intent data = new Intent();
            data.putExtra("tips", tips);
            Bundle bundle = new Bundle();
            bundle.putSerializable("newOptionClassBeanList", newOptionClassBeanList);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Same flow as onLeftClick, so both top bar buttons accept the selection.
     */
    @Override
    public void onRightClick() {
        collectSelectedClasses();
        LogUtil.logError("newOptionClassBeanList.size()=" + newOptionClassBeanList.size());
        if (newOptionClassBeanList.size() > 0) {
            String tips = classNumber + getString(R.string.class_check_tips);
            LogUtil.logError("tips=" + tips);
            Intent data = new Intent();
            data.putExtra("tips", tips);
            Bundle bundle = new Bundle();
            bundle.putSerializable("newOptionClassBeanList", newOptionClassBeanList);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 这里进行班级选择的汇总
     */
    public final void collectSelectedClasses() {
        // Walks every school, grade and class and collects beans whose flag is set; grade flags
        // are ignored. Clearing first keeps repeated calls from adding a bean twice. Example:
        // grades holding classes flagged true,false and true give classNumber 2 and those two
        // beans in tree order.
        classNumber = 0;
        newOptionClassBeanList.clear();
        for (int i = 0; i < filtrateOptionSchoolArrayList.size(); i++) {
            for (int a = 0; a < filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().size(); a++) {
                for (int b = 0; b < filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().size(); b++) {
                    if (filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().get(b).isSelect()) {
                        newOptionClassBeanList.add(filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().get(b));
                        classNumber++;
                    }
                }
            }
        }
    }

    public final void initAdapter() {
        // The adapter is given the tree list itself and reports checks back to this activity,
        // which writes them into that list by index.
        classCheckBoxItemAdapter = new FiltrateTreeAdapter(this, filtrateOptionSchoolArrayList);
        classListView.setAdapter(classCheckBoxItemAdapter);
        classCheckBoxItemAdapter.setOnChildTreeViewClickListener(this);
    }

    /**
     * 恢复班级的选中状态
     */
    public final void restoreSelection() {
        //如果已有班级课程选择了，那么遍历并显示回显
        if (selectClassOptionBodyArrayList != null && selectClassOptionBodyArrayList.size() > 0) {
            // First pass: a tree class is checked when some earlier pick is flagged selected and
            // has an equal clas string. School, major and grade are not compared, so equal clas
            // values in different grades all become checked.
            for (int i = 0; i < filtrateOptionSchoolArrayList.size(); i++) {//学校
                for (int a = 0; a < filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().size(); a++) {//年级
                    for (int b = 0; b < filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().size(); b++) {//班级
                        for (int c = 0; c < selectClassOptionBodyArrayList.size(); c++) {
                            LogUtil.logError("filtrate classId=" + filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().get(b).getClas());
                            LogUtil.logError("selectClassOptionBodyArrayList.get(i).getClas()=" + selectClassOptionBodyArrayList.get(c).getClas());
                            LogUtil.logError("selectClassOptionBodyArrayList.get(i).isSelect()=" + selectClassOptionBodyArrayList.get(c).isSelect());
                            if (selectClassOptionBodyArrayList.get(c).isSelect() && filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().get(b).getClas().equals(selectClassOptionBodyArrayList.get(c).getClas())) {
                                filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().get(b).setSelect(true);

                            }
                        }
                    }
                }
            }
        }

        // Second pass: a grade becomes checked when every class under it is checked, e.g.
        // true,true gives true and true,false leaves the grade unchanged. The flag is only set to
        // true here, and a grade with no classes also counts as fully checked because nothing
        // clears isAllClassOption.
        for (int i = 0; i < filtrateOptionSchoolArrayList.size(); i++) {
            for (int a = 0; a < filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().size(); a++) {
                boolean isAllClassOption = true;
                for (int b = 0; b < filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().size(); b++) {
                    //年级下有一个班级没被选中，年级就不算全选
                    if (!filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).getOptionclassBeanList().get(b).isSelect()) {
                        isAllClassOption = false;
                    }
                }
                if (isAllClassOption) {
                    filtrateOptionSchoolArrayList.get(i).getFiltrateOptionGradeList().get(a).setSelect(isAllClassOption);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the four bound fields resolve; switcher child 0
        // shows the loading view until the tree is built.
        setContentView(R.layout.activity_area_check_layout);
        unbinder = ButterKnife.bind(this);
        mViewSwitcher.setDisplayedChild(0);
        mLoadView.updateState(LoadingView.State.ing);
        // Caller extras: the school options, the earlier picks (restoreSelection allows these to
        // be null) and the mode.
        optionBodyArrayList = (ArrayList<OptionBody>) getIntent().getSerializableExtra("gradeOptionBodyArrayList");
        selectClassOptionBodyArrayList = (ArrayList<OptionclassBean>) getIntent().getSerializableExtra("classOptionBodyArrayList");
        type = getIntent().getIntExtra("type", 0);
        LogUtil.logError("optionBodyArrayList.size()=" + optionBodyArrayList.size());
        if (type != 1) {
            if (type == 3) {
                // Mode 3 removes grades whose flag is false as it walks each major. itemListtemp
                // refers to the same list as optionBodyArrayList, so reassigning it keeps the
                // pruned list; a null or empty list is replaced by a new empty one.
                ArrayList<OptionBody> itemListtemp = new ArrayList<>();
                if (optionBodyArrayList != null && optionBodyArrayList.size() > 0) {

                    itemListtemp = optionBodyArrayList;
                    for (int i = 0; i < optionBodyArrayList.size(); i++) {
                        for (int j = 0; j < optionBodyArrayList.get(i).getOptionmajor().size(); j++) {
                            for (int a = 0; a < optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().size(); a++) {
                                if (!optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().get(a).isSelect()) {
                                    optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().remove(a);
                                }
                            }
                        }
                    }
                }
                optionBodyArrayList = itemListtemp;
            }
        }
        // For modes 1 and 2, every grade under a major whose flag is false gets its flag cleared
        // through optionBodyArrayList, which holds the same objects as newOptionList; mode 3
        // leaves grade flags as they are.
        if (optionBodyArrayList.size() > 0) {
            newOptionList.addAll(optionBodyArrayList);
        }
        for (int i = 0; i < newOptionList.size(); i++) {
            for (int j = 0; j < newOptionList.get(i).getOptionmajor().size(); j++) {
                if (!newOptionList.get(i).getOptionmajor().get(j).isSelect()) {
                    //专业没选中
                    int gradeOptionSize = newOptionList.get(i).getOptionmajor().get(j).getOptiongrade().size();
                    for (int a = 0; a < gradeOptionSize; a++) {
                        if (type == 1 || type == 2) {
                            //年级选项
                            optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().get(a).setSelect(false);
                        }
                    }
                }
            }
        }
        // Flattens every school's class beans in school order; mode 3 matches grades against this
        // list.
        for (int i = 0; i < optionBodyArrayList.size(); i++) {
            optionclassBeanArrayList.addAll(optionBodyArrayList.get(i).getOptionclass());
        }
        LogUtil.logError("optionBodyArrayList size=" + optionBodyArrayList.size());
        LogUtil.logError("optionclassBeanArrayList size=" + optionclassBeanArrayList.size());
        // Builds one unchecked FiltrateOptionGrade per grade of every major. Its classes come from
        // the same school's class list, keeping beans whose grade, mid and sid all equal the
        // grade's values; matched beans are reset to unselected before restoreSelection runs.
        if (type == 1 || type == 2) {//type=1或2：显示学校下的全部年级
            optionclassBeanArrayList1 = optionclassBeanArrayList;
            for (int i = 0; i < optionBodyArrayList.size(); i++) {
                FiltrateOptionSchool filtrateOptionSchool = new FiltrateOptionSchool();//学校
                List<FiltrateOptionGrade> filtrateOptionGradeList = new ArrayList<FiltrateOptionGrade>();//年级
                filtrateOptionSchool.setSid(optionBodyArrayList.get(i).getSid());
                filtrateOptionSchool.setSname(optionBodyArrayList.get(i).getSname());
                for (int j = 0; j < optionBodyArrayList.get(i).getOptionmajor().size(); j++) {
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)=" + optionBodyArrayList.get(i).getOptionmajor().get(j).isSelect());
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)getMtname=" + optionBodyArrayList.get(i).getOptionmajor().get(j).getMname());
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)getMtname getOptiongrade.size=" + optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().size());
                    String majorMid = optionBodyArrayList.get(i).getOptionmajor().get(j).getMid();
                    String majorName = optionBodyArrayList.get(i).getOptionmajor().get(j).getMname();
                    for (int a = 0; a < optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().size(); a++) {
                        int gradeId = optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().get(a).getGrade();
                        int gradeSid = optionBodyArrayList.get(i).getSid();
                        String gradeMid = optionBodyArrayList.get(i).getOptionmajor().get(j).getMid();
                        FiltrateOptionGrade filtrateOptionGrade = new FiltrateOptionGrade();
                        filtrateOptionGrade.setSelect(false);
                        filtrateOptionGrade.setGrade(gradeId);
                        filtrateOptionGrade.setMid(majorMid);
                        filtrateOptionGrade.setMname(majorName);
                        LogUtil.logError("mParents.get(i).getOptionmajor().get(j).getOptiongrade() gradeID=" + gradeId);
                        LogUtil.logError("mParents.get(i).getOptionmajor().get(j).getOptiongrade() gradeSid=" + gradeSid);
                        LogUtil.logError("mParents.get(i).getOptionmajor().get(j).getOptiongrade() gradeMid=" + gradeMid);
                        List<OptionclassBean> optionclassBeanList = new ArrayList<>();//班级
                        for (int b = 0; b < optionBodyArrayList.get(i).getOptionclass().size(); b++) {//班级
                            int classGrade = optionBodyArrayList.get(i).getOptionclass().get(b).getGrade();
                            String classId = optionBodyArrayList.get(i).getOptionclass().get(b).getClas();
                            String classMid = optionBodyArrayList.get(i).getOptionclass().get(b).getMid();
                            int classSid = optionBodyArrayList.get(i).getOptionclass().get(b).getSid();
                            LogUtil.logError(b + "optionBodyArrayList.get(i).getOptionclass().get(b).grade=" + classGrade);
                            LogUtil.logError(b + "optionBodyArrayList.get(i).getOptionclass().get(b).clas=" + classId);
                            LogUtil.logError(b + "optionBodyArrayList.get(i).getOptionclass().get(b).classMid=" + classMid);
                            LogUtil.logError(b + "optionBodyArrayList.get(i).getOptionclass().get(b).classSID=" + classSid);
                            // Example: grade 2 of major mid "m1" in school sid 5 takes only
                            // classes with grade 2, mid "m1" and sid 5; a grade 2 class under
                            // another major stays out.
                            if (gradeId == classGrade && classMid.equals(gradeMid) && classSid == gradeSid) {
                                LogUtil.logError("=============");

                                OptionclassBean optionclassBean = optionBodyArrayList.get(i).getOptionclass().get(b);
                                optionclassBean.setSelect(false);
                                optionclassBeanList.add(optionclassBean);
                                LogUtil.logError("newOptionclassBeanArrayList add");

                            }
                            // The same list object is attached on every pass, so after the loop
                            // the grade holds all matches.
                            filtrateOptionGrade.setOptionclassBeanList(optionclassBeanList);
                        }
                        filtrateOptionGradeList.add(filtrateOptionGrade);
                    }
                }
                filtrateOptionSchool.setFiltrateOptionGradeList(filtrateOptionGradeList);
                filtrateOptionSchoolArrayList.add(filtrateOptionSchool);

            }
        } else if (type == 3) {//type=3代表已选，只显示选中的年级
            // Mode 3 builds grades only for grade options flagged true and searches the flat list
            // of all schools' classes; the sid comparison still limits classes to the current
            // school.
            optionclassBeanArrayList1 = optionclassBeanArrayList;
            for (int i = 0; i < optionBodyArrayList.size(); i++) {
                FiltrateOptionSchool filtrateOptionSchool = new FiltrateOptionSchool();//学校
                List<FiltrateOptionGrade> filtrateOptionGradeList = new ArrayList<FiltrateOptionGrade>();//年级
                filtrateOptionSchool.setSid(optionBodyArrayList.get(i).getSid());
                filtrateOptionSchool.setSname(optionBodyArrayList.get(i).getSname());
                for (int j = 0; j < optionBodyArrayList.get(i).getOptionmajor().size(); j++) {
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)=" + optionBodyArrayList.get(i).getOptionmajor().get(j).isSelect());
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)getMtname=" + optionBodyArrayList.get(i).getOptionmajor().get(j).getMname());
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)getMtname getOptiongrade.size=" + optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().size());
                    String majorMid = optionBodyArrayList.get(i).getOptionmajor().get(j).getMid();
                    String majorName = optionBodyArrayList.get(i).getOptionmajor().get(j).getMname();
                    for (int a = 0; a < optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().size(); a++) {
                        boolean isGradeSelect = optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().get(a).isSelect();
                        LogUtil.logError("mParents.get(i).getOptionmajor().get(j).getOptiongrade().get(a) isSelect=" + isGradeSelect);
                        if (isGradeSelect) {
                            int gradeId = optionBodyArrayList.get(i).getOptionmajor().get(j).getOptiongrade().get(a).getGrade();
                            int gradeSid = optionBodyArrayList.get(i).getSid();
                            String gradeMid = optionBodyArrayList.get(i).getOptionmajor().get(j).getMid();
                            FiltrateOptionGrade filtrateOptionGrade = new FiltrateOptionGrade();
                            filtrateOptionGrade.setSelect(false);
                            filtrateOptionGrade.setGrade(gradeId);
                            filtrateOptionGrade.setMid(majorMid);
                            filtrateOptionGrade.setMname(majorName);
                            LogUtil.logError("mParents.get(i).getOptionmajor().get(j).getOptiongrade() gradeID=" + gradeId);
                            LogUtil.logError("mParents.get(i).getOptionmajor().get(j).getOptiongrade() gradeSid=" + gradeSid);
                            LogUtil.logError("mParents.get(i).getOptionmajor().get(j).getOptiongrade() gradeMid=" + gradeMid);
                            List<OptionclassBean> optionclassBeanList = new ArrayList<>();//班级
                            for (int b = 0; b < optionclassBeanArrayList1.size(); b++) {//班级
                                int classGrade = optionclassBeanArrayList1.get(b).getGrade();
                                String classId = optionclassBeanArrayList1.get(b).getClas();
                                String classMid = optionclassBeanArrayList1.get(b).getMid();
                                int classSid = optionclassBeanArrayList1.get(b).getSid();
                                LogUtil.logError(b + "optionclassBeanArrayList1.get(b).grade=" + classGrade);
                                LogUtil.logError(b + "optionclassBeanArrayList1.get(b).clas=" + classId);
                                LogUtil.logError(b + "optionclassBeanArrayList1.get(b).classMid=" + classMid);
                                LogUtil.logError(b + "optionclassBeanArrayList1.get(b).classSID=" + classSid);
                                // On a match the flat list is scanned again for every bean with
                                // the same clas, mid, sid and grade, and each such bean is reset
                                // and added; when those four values identify one bean, that bean
                                // itself is added.
                                if (gradeId == classGrade && classMid.equals(gradeMid) && classSid == gradeSid) {
                                    LogUtil.logError("=============");
                                    for (int c = 0; c < optionclassBeanArrayList1.size(); c++) {
                                        LogUtil.logError(c + "c=====optionclassBeanArrayList1==getGrade======" + optionclassBeanArrayList1.get(c).getGrade());
                                        LogUtil.logError(c + "c=====optionclassBeanArrayList1==getClas======" + optionclassBeanArrayList1.get(c).getClas());
                                        LogUtil.logError(c + "c=====optionclassBeanArrayList1==getMid======" + optionclassBeanArrayList1.get(c).getMid());
                                        LogUtil.logError(c + "c=====optionclassBeanArrayList1==getSid======" + optionclassBeanArrayList1.get(c).getSid());
                                        if (optionclassBeanArrayList1.get(c).getClas().equals(classId) && optionclassBeanArrayList1.get(c).getMid().equals(gradeMid) && optionclassBeanArrayList1.get(c).getSid() == classSid && optionclassBeanArrayList1.get(c).getGrade() == classGrade) {
                                            optionclassBeanArrayList1.get(c).setSelect(false);
                                            optionclassBeanList.add(optionclassBeanArrayList1.get(c));
                                            LogUtil.logError("newOptionclassBeanArrayList add");
                                        }

                                    }
                                }
                            }
                            filtrateOptionGrade.setOptionclassBeanList(optionclassBeanList);
                            filtrateOptionGradeList.add(filtrateOptionGrade);
                        }
                    }
                }
                filtrateOptionSchool.setFiltrateOptionGradeList(filtrateOptionGradeList);
                filtrateOptionSchoolArrayList.add(filtrateOptionSchool);
            }
        }

        LogUtil.logError("optionclassBeanArrayList1 size=" + optionclassBeanArrayList1.size());

        LogUtil.logError("filtrateOptionSchoolArrayList size=" + filtrateOptionSchoolArrayList.size());
        mContext = this;
        // Earlier picks are restored before the adapter is created, so the first draw already
        // shows them, and the switcher moves to the list. With no schools the loading view shows
        // its empty state on child 0.
        if (filtrateOptionSchoolArrayList.size() > 0) {
            restoreSelection();
            mViewSwitcher.setDisplayedChild(1);
            initAdapter();
        } else {
            mLoadView.updateState(LoadingView.State.empty);
        }
        // Top bar clicks come back to onLeftClick and onRightClick.
        topbar.setClickListener(this);
        topbar.setTitle(getString(R.string.grade_class_select));
    }

    @Override
    public void onDestroy() {
        // Clears the four view fields; it must run only once, since the binder throws on a second
        // call.
        unbinder.unbind();
        super.onDestroy();
    }

    //点击返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes: RESULT_OK with the same extras as the top bar buttons when any
        // class is picked, otherwise RESULT_CANCELED. The super call's result is still returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            collectSelectedClasses();
            LogUtil.logError("newOptionClassBeanList.size()=" + newOptionClassBeanList.size());
            if (newOptionClassBeanList.size() > 0) {
                String tips = classNumber + getString(R.string.class_check_tips);
                LogUtil.logError("tips=" + tips);
                Intent data = new Intent();
                data.putExtra("tips", tips);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newOptionClassBeanList", newOptionClassBeanList);
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
