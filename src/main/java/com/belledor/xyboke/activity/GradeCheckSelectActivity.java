/*
 * Shows an expandable list of option bodies whose majors hold grades, and lets the user check
 * whole majors or single grades. onCreate reads up to three intent extras, chooses which incoming
 * list to show, and rebuilds it into optionBodyArrayList1. That list backs the adapter, and every
 * later step edits it. The adapter reports checks through onMajorChecked and onMajorUnchecked,
 * which set flags in that list and hand it back to the adapter. The left button, the right button
 * and the back key each run count() and, when the list is non-empty, return it with a summary
 * string as RESULT_OK and finish.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.adapter.OptionExpandableAdapter;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.OptionBean.OptionBody;
import com.belledor.xyboke.bean.OptionBean.OptiongradeBeanX;
import com.belledor.xyboke.bean.OptionBean.OptionmajorBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class GradeCheckSelectActivity extends BaseActivity implements TopBarView.TopBarClickListener,
        OptionExpandableAdapter.MajorClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.eList)
    public ExpandableListView gradeListView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    public Unbinder unbinder;
    public OptionExpandableAdapter gradeCheckBoxItemAdapter;
    public ArrayList<OptionBody> optionBodyArrayList = new ArrayList<>();//传过来值
    public ArrayList<OptionBody> optionBodyArrayList1 = new ArrayList<>();//统一的一个集合
    public ArrayList<OptionBody> returnBodyArrayList = new ArrayList<>();
    /**
     * Recomputed from zero by count(). A selected major adds all its grades, and an unselected one
     * adds only its selected grades.
     */
    public int gradeNumber;
    public Context mContext;
    /**
     * Taken from the intent extra of the same name, false if absent. When true, unselected majors
     * are kept rather than removed in onCreate.
     */
    public boolean NoProfession;
    /**
     * A grade selection passed in by the caller. When it is non-empty it replaces the list to
     * show, and its major flags are not reset.
     */
    public ArrayList<OptionBody> selectGradeOptionBodyArrayList = new ArrayList<>();

    /**
     * The positions index optionBodyArrayList1, the same list the adapter was built on. Only the
     * major's flag is set here; count() later marks every grade of a selected major.
     */
    @Override
    public void onMajorChecked(int groupPostion, int childPostion, int categorytype, OptionmajorBean
            optionmajorBean, boolean isChecked) {
        LogUtil.logError("refreshAddAllProvinceData");
        optionBodyArrayList1.get(groupPostion).getOptionmajor().get(childPostion).setSelect(isChecked);
        gradeCheckBoxItemAdapter.setParents(optionBodyArrayList1);
    }

    /**
     * Stores isChecked on the grade at index categorytype, so this path handles a single grade
     * being checked as well as unchecked.
     */
    @Override
    public void onMajorUnchecked(int groupPostion, int childPostion, int categorytype, OptionmajorBean
            optionmajorBean, boolean isChecked) {
        optionBodyArrayList1.get(groupPostion).getOptionmajor().get(childPostion).getOptiongrade().get(categorytype)
                .setSelect(isChecked);
        // Re-derives the changed major's flag from its grades. A major with 3 grades and 2
        // selected becomes unselected.
        int i = groupPostion;
        int j = childPostion;
        // Starting from true means a major with zero grades skips the loop and ends up selected.
        boolean isAllCheck = true;
        for (int a = 0; a < optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().size(); a++) {
            LogUtil.logError("optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().get(a)" +
                    ".isSelect()=" + optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().get
                    (a).isSelect());
            if (!optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().get(a).isSelect()) {
                isAllCheck = false;
            }
        }
        if (!isAllCheck) {
            optionBodyArrayList1.get(i).getOptionmajor().get(j).setSelect(false);
        } else {
            optionBodyArrayList1.get(i).getOptionmajor().get(j).setSelect(true);
        }
        gradeCheckBoxItemAdapter.setParents(optionBodyArrayList1);
    }

    /**
     * If optionBodyArrayList1 is empty, nothing is returned and the screen stays open. Example:
     * gradeNumber 5 gives "5" followed by the grade_class_tips text, and 0 gives the unlimited
     * text.
     */
    @Override
    public void onLeftClick() {
        count();
        LogUtil.logError("optionBodyArrayList1.size()=" + optionBodyArrayList1.size());
        if (optionBodyArrayList1.size() > 0) {
            String tips;
            if (gradeNumber > 0) {
                tips = gradeNumber + getString(R.string.grade_class_tips);
            } else {
                tips = getString(R.string.unlimited);
            }
            LogUtil.logError("tips=" + tips);

            Intent intent = new Intent();
            intent.putExtra("tips", tips);
            Bundle bundle = new Bundle();
            // Sends the whole working list, including the grade flags count() has just set, back
            // to the caller under OptionGradeList.
            bundle.putSerializable("OptionGradeList", optionBodyArrayList1);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Does the same as onLeftClick, so both top-bar buttons confirm the selection.
     */
    @Override
    public void onRightClick() {
        count();
        LogUtil.logError("optionBodyArrayList1.size()=" + optionBodyArrayList1.size());
        if (optionBodyArrayList1.size() > 0) {
            String tips;
            if (gradeNumber > 0) {
                tips = gradeNumber + getString(R.string.grade_class_tips);
            } else {
                tips = getString(R.string.unlimited);
            }
            LogUtil.logError("tips=" + tips);

            Intent intent = new Intent();
            intent.putExtra("tips", tips);
            Bundle bundle = new Bundle();
            bundle.putSerializable("OptionGradeList", optionBodyArrayList1);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Example: major A is selected with 3 grades, 1 of them checked, and major B is unselected
     * with 4 grades, 2 of them checked. The total is 3 + 2 = 5, and all three of A's grades become
     * checked. The flag changes stay in the list that is returned.
     */
    public final void count() {
        // Reset first so that repeated calls from the exit paths do not add to an earlier total.
        gradeNumber = 0;
        for (int i = 0; i < optionBodyArrayList1.size(); i++) {
            for (int j = 0; j < optionBodyArrayList1.get(i).getOptionmajor().size(); j++) {
                if (optionBodyArrayList1.get(i).getOptionmajor().get(j).isSelect()) {
                    gradeNumber += optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().size();
                    for (int a = 0; a < optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().size();
                         a++) {
                        optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().get(a).setSelect(true);
                    }
                } else {
                    for (int a = 0; a < optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().size();
                         a++) {
                        if (optionBodyArrayList1.get(i).getOptionmajor().get(j).getOptiongrade().get(a).isSelect()) {
                            gradeNumber++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs mContext and optionBodyArrayList1 set, which onCreate does before calling it.
     * Registering this activity routes the adapter's major and grade callbacks back here.
     */
    public final void setupListView() {
        gradeCheckBoxItemAdapter = new OptionExpandableAdapter(mContext, optionBodyArrayList1);
        gradeListView.setAdapter(gradeCheckBoxItemAdapter);
        gradeCheckBoxItemAdapter.setOnChildTreeViewClickListener(this);
        gradeListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int
                    groupPosition, long id) {
                // Returning false leaves the click unhandled, so the list keeps its default expand
                // and collapse on group clicks.
                return false;
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_check_layout);
        // Binding has to come before any use of the four view fields below.
        unbinder = ButterKnife.bind(this);
        // Child 0 shows the loading view in its busy state until the list is ready.
        mViewSwitcher.setDisplayedChild(0);
        mLoadView.updateState(LoadingView.State.ing);

        // Null when the extra is absent, which the check below allows for.
        ArrayList<OptionBody> selectOptionBodyArrayList = (ArrayList<OptionBody>) getIntent()
                .getSerializableExtra("optionmajorBeanArrayList");

        selectGradeOptionBodyArrayList = (ArrayList<OptionBody>) getIntent()
                .getSerializableExtra("selectGradeOptionBodyArrayList");
        NoProfession = getIntent().getBooleanExtra("NoProfession", false);

        // optionBodyArrayList is pointed at this same list object, so the removals below change
        // the list read from the intent. Example: majors [selected, unselected, unselected,
        // selected] end up as [selected, selected].
        if (selectOptionBodyArrayList != null && selectOptionBodyArrayList.size() > 0) {
            optionBodyArrayList = selectOptionBodyArrayList;
            for (int i = 0; i < selectOptionBodyArrayList.size(); i++) {
                for (int j = 0; j < selectOptionBodyArrayList.get(i).getOptionmajor().size(); j++) {
                    if (!selectOptionBodyArrayList.get(i).getOptionmajor().get(j).isSelect() && !NoProfession) {
                        optionBodyArrayList.get(i).getOptionmajor().remove(j);
                        // stay on this index, the next item has moved into it
                        j--;
                    }
                }
            }
        }

        LogUtil.logError("optionBodyArrayList.size()=" + optionBodyArrayList.size());
        LogUtil.logError("NoProfession=" + NoProfession);
        // A non-empty previous grade selection replaces the filtered list outright, so the
        // filtering above does not affect what is shown in that case.
        if (selectGradeOptionBodyArrayList != null && selectGradeOptionBodyArrayList.size() > 0) {
            optionBodyArrayList = selectGradeOptionBodyArrayList;
        }

        // Copies each option body field by field into a new body. Its new major list holds the
        // same major objects, so flags set later also change those objects.
        if (NoProfession) {
            for (int i = 0; i < optionBodyArrayList.size(); i++) {
                LogUtil.logError("optionBodyArrayList.get(i).getOptionmajor().size()=" +
                        optionBodyArrayList.get(i).getOptionmajor().size());
                OptionBody optionBody = new OptionBody();
                optionBody.setSelect(optionBodyArrayList.get(i).isSelect());
                optionBody.setcName(optionBodyArrayList.get(i).getcName());
                optionBody.setCid(optionBodyArrayList.get(i).getCid());
                optionBody.setOptionclass(optionBodyArrayList.get(i).getOptionclass());
                optionBody.setOptiongrade(optionBodyArrayList.get(i).getOptiongrade());
                optionBody.setPid(optionBodyArrayList.get(i).getPid());
                optionBody.setSid(optionBodyArrayList.get(i).getSid());
                optionBody.setSname(optionBodyArrayList.get(i).getSname());
                optionBody.setStype(optionBodyArrayList.get(i).getStype());
                List<OptionmajorBean> childs = new ArrayList<>();
                for (int j = 0; j < optionBodyArrayList.get(i).getOptionmajor().size(); j++) {
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)=" +
                            optionBodyArrayList.get(i).getOptionmajor().get(j).isSelect());
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)getMname=" +
                            optionBodyArrayList.get(i).getOptionmajor().get(j).getMname());
                    childs.add(optionBodyArrayList.get(i).getOptionmajor().get(j));
                }
                optionBody.setOptionmajor(childs);
                optionBodyArrayList1.add(optionBody);
            }
        } else {
            // Same copy as the branch above, except that the major flags may be cleared first.
            for (int i = 0; i < optionBodyArrayList.size(); i++) {
                LogUtil.logError("optionBodyArrayList.get(i).getOptionmajor().size()=" +
                        optionBodyArrayList.get(i).getOptionmajor().size());
                OptionBody optionBody = new OptionBody();
                optionBody.setSelect(optionBodyArrayList.get(i).isSelect());
                optionBody.setcName(optionBodyArrayList.get(i).getcName());
                optionBody.setCid(optionBodyArrayList.get(i).getCid());
                optionBody.setOptionclass(optionBodyArrayList.get(i).getOptionclass());
                optionBody.setOptiongrade(optionBodyArrayList.get(i).getOptiongrade());
                optionBody.setPid(optionBodyArrayList.get(i).getPid());
                optionBody.setSid(optionBodyArrayList.get(i).getSid());
                optionBody.setSname(optionBodyArrayList.get(i).getSname());
                optionBody.setStype(optionBodyArrayList.get(i).getStype());
                List<OptionmajorBean> childs = new ArrayList<>();
                for (int j = 0; j < optionBodyArrayList.get(i).getOptionmajor().size(); j++) {
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)=" +
                            optionBodyArrayList.get(i).getOptionmajor().get(j).isSelect());
                    LogUtil.logError(j + "mParents.get(i).getOptionmajor().get(j)getMname=" +
                            optionBodyArrayList.get(i).getOptionmajor().get(j).getMname());
                    // With no previous grade selection, every major starts unselected. With one,
                    // the saved major flags are kept.
                    if (selectGradeOptionBodyArrayList == null || selectGradeOptionBodyArrayList.size() <= 0) {
                        optionBodyArrayList.get(i).getOptionmajor().get(j).setSelect(false);
                    }
                    childs.add(optionBodyArrayList.get(i).getOptionmajor().get(j));
                }
                optionBody.setOptionmajor(childs);
                optionBodyArrayList1.add(optionBody);
            }
        }

        // Set before setupListView, which passes it to the adapter.
        mContext = this;
        // With no option bodies, no adapter is set and the switcher stays on child 0 with the
        // empty state.
        if (optionBodyArrayList1.size() > 0) {
            setupListView();
            mViewSwitcher.setDisplayedChild(1);
        } else {
            mLoadView.updateState(LoadingView.State.empty);
        }
        topbar.setClickListener(this);
        topbar.setTitle(getString(R.string.grade_grade_select));
    }

    @Override
    public void onDestroy() {
        // Clears the four bound view fields; calling it a second time would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key uses the same confirm path as the top-bar buttons, so leaving this way also
        // returns the selection.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            count();
            LogUtil.logError("optionBodyArrayList1.size()=" + optionBodyArrayList1.size());
            if (optionBodyArrayList1.size() > 0) {
                String tips;
                if (gradeNumber > 0) {
                    tips = gradeNumber + getString(R.string.grade_class_tips);
                } else {
                    tips = getString(R.string.unlimited);
                }
                LogUtil.logError("tips=" + tips);

                Intent intent = new Intent();
                intent.putExtra("tips", tips);
                Bundle bundle = new Bundle();
                bundle.putSerializable("OptionGradeList", optionBodyArrayList1);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
        // Every key, back included, still goes on to the default handling after the result is set.
        return super.onKeyDown(keyCode, event);
    }
}
