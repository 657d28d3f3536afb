/*
 * Screen for releasing a task. On creation it reads a filter type and the selected schools,
 * classes, majors or grades from the launching intent, and turns them into request conditions, a
 * required task count and per-school amount items. It then shows one of three share fragments,
 * switched by a radio group. The conditions, count, target and item list are public static fields,
 * so they are shared by every instance and remain after the activity ends. showFragment keeps
 * mCurrentFrgment as the single visible fragment, hiding the previous one on each switch.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.AffirmReleaseItemBean;
import com.belledor.xyboke.bean.OptionBean.OptionBody;
import com.belledor.xyboke.bean.OptionBean.OptionclassBean;
import com.belledor.xyboke.bean.OptionBean.OptiongradeBeanX;
import com.belledor.xyboke.bean.OptionBean.OptionmajorBean;
import com.belledor.xyboke.bean.RequestTask.RequestTaskConditions;
import com.belledor.xyboke.fragment.ShareLinkFragment;
import com.belledor.xyboke.fragment.SharePicTextFragment;
import com.belledor.xyboke.fragment.ShareVideoFragment;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

//发布任务界面，按选中的筛选标签生成任务条件。
public class SocietyReleaseTaskActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.share_RadioGroup)
    public RadioGroup shareRadioGroup;
    @BindView(R.id.content_FrameLayout)
    public FrameLayout contentFrameLayout;
    /**
     * Replaced by the intent's list in the school, profession and grade branches; for types 0 and
     * 106 the initial empty list remains.
     */
    public List<OptionBody> optionBodyList = new ArrayList<>();
    /**
     * Assigned only in the class branch of buildTaskConditions and null in every other case.
     */
    public List<OptionclassBean> optionclassBeanList;
    /**
     * Reset to 0 at the start of each buildTaskConditions, then summed from each respep the chosen
     * branch reads.
     */
    public static int tasknum=0;//所需任务数量
    /**
     * Static copy of the intent's "target" extra, set in onCreate with 0 as the default.
     */
    public static int target = 0;
    public int Type;//筛选的标签的类型：104 SCHOOL，106 CLASS，108 PROFESSION，109 GRADE
    /**
     * A fresh list is assigned on each build, so a reference taken before a later build still
     * points to the older list.
     */
    public static List<RequestTaskConditions> requestTaskConditionsList;//由筛选标签生成的任务条件
    /**
     * Unlike the conditions list, this static list is never reassigned or cleared here, so items
     * from an earlier build remain and later builds append to them.
     */
    public static ArrayList<AffirmReleaseItemBean> releaseItemBeanList = new ArrayList<>();
    /**
     * Index into fragmentArrayList of the fragment last shown; starting at 0 makes the link
     * fragment the first one shown.
     */
    public int currentIndex = 0;

    /**
     * Holds the share fragments in link, picture-text, video order; the radio handler's indices 0
     * to 2 depend on that order.
     */
    public ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    /**
     * Null until the first showFragment, then the fragment that the next switch hides.
     */
    public Fragment mCurrentFrgment;
    public Unbinder unbinder;

    /**
     * Order matters here: views must be bound before initView and topbar are used, and
     * buildTaskConditions must run before the size log, which dereferences the list it assigns.
     * When the SelectType extra is absent, Type becomes 0 and no conditions are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_release_task_layout);
        unbinder = ButterKnife.bind(this);
        Type = getIntent().getIntExtra("SelectType", 0);
        target=getIntent().getIntExtra("target",0);
        buildTaskConditions();
        LogUtil.logError("requestTaskConditionsList.size="+requestTaskConditionsList.size());
        initView();
        initFragments(currentIndex);
        topbar.setClickListener(this);
    }

    /**
     * Appends three new fragment instances on each call and then shows the one at currentIndex;
     * onCreate calls it once, so indices 0 to 2 are valid afterwards.
     */
    public final void initFragments(int currentIndex) {
        //添加到fragmentlist集合
        ShareLinkFragment shareLinkFragment = new ShareLinkFragment();
        SharePicTextFragment sharePicTextFragment = new SharePicTextFragment();
        ShareVideoFragment shareVideoFragment = new ShareVideoFragment();
        fragmentArrayList.add(shareLinkFragment);
        fragmentArrayList.add(sharePicTextFragment);
        fragmentArrayList.add(shareVideoFragment);
        showFragment(currentIndex);
    }

    /**
     * Static route to showFragment, used by the radio listener; it only delegates.
     */
    public static void showFragmentOf(SocietyReleaseTaskActivity activity, int currentIndex) {
        activity.showFragment(currentIndex);
    }

    /**
     * Records the index, hides the current fragment and shows the chosen one in a single
     * transaction. A fragment the manager already holds under the class-name tag, such as one
     * restored by the system, is reused in place of the fresh list instance. A fragment not yet
     * added is added under its class name, and that tag is what the later lookup finds. Example:
     * choosing index 2 for the first time adds the video fragment; choosing it again only shows
     * it. An index outside the list throws from get.
     */
    public final void showFragment(int currentIndex) {
        this.currentIndex = currentIndex;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrentFrgment != null) {
            ft.hide(mCurrentFrgment);
        }
        // The three list entries have distinct classes, so the class-name tag identifies exactly
        // one fragment.
        Fragment from = getSupportFragmentManager().findFragmentByTag(fragmentArrayList.get(this.currentIndex).getClass().getName());
        if (from == null) {
            from = fragmentArrayList.get(currentIndex);
        }
        mCurrentFrgment = from;
        if (!from.isAdded()) {
            ft.add(R.id.content_FrameLayout, from, from.getClass().getName());
        } else {
            ft.show(from);
        }
        // commit schedules the transaction for the main thread rather than applying it
        // immediately.
        ft.commit();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Maps the three radio buttons to fragment indices 0, 1 and 2, matching the add order in
     * initFragments; any other checked id, including -1 when the check is cleared, matches no case
     * and is ignored.
     */
    public final void initView() {
        shareRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.share_link_Button:
                        showFragmentOf(SocietyReleaseTaskActivity.this,0);
                        break;
                    case R.id.share_pic_Button:
                        showFragmentOf(SocietyReleaseTaskActivity.this,1);
                        break;
                    case R.id.share_video_Button:
                        showFragmentOf(SocietyReleaseTaskActivity.this,2);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Rebuilds the static outputs according to Type from the intent's OptionBodyArrayList extra.
     * Each branch adds one RequestTaskConditions per selected unit (school, class, major or
     * grade), adds that unit's respep to tasknum and records per-school amounts in
     * releaseItemBeanList. Types 104 to 109 need the extra: getSerializableExtra returns null when
     * it is missing, and the following size log then throws. A Type that matches no case behaves
     * like 0 and leaves the conditions empty.
     */
    public final void buildTaskConditions() {
        tasknum=0;
        requestTaskConditionsList=new ArrayList<>();
        switch (Type) {
            case 0:
            {

                break;
            }
            // One condition per school. tasknum adds every class's respep, but itemAmount counts only
            // classes whose sid equals the school's. Example: school sid 5 with classes (sid 5,
            // respep 10) and (sid 7, respep 3) gives amount 10 and adds 13 to tasknum.
            case 104://SCHOOL
            {
                // Unchecked cast: if the extra holds objects of another type, a ClassCastException
                // appears only when an element is read as OptionBody.
                optionBodyList = (List<OptionBody>) this.getIntent().getSerializableExtra("OptionBodyArrayList");
                LogUtil.logError("SCHOOL optionBodyList.size=" + optionBodyList.size());
                if (optionBodyList.size() > 0) {
                    for (int i = 0; i < optionBodyList.size(); i++) {
                        RequestTaskConditions requestTaskConditions = new RequestTaskConditions();
                        // School-level conditions carry only sid, pid, cid and stype; the major,
                        // grade and class fields are left unset.
                        requestTaskConditions.setSid(optionBodyList.get(i).getSid());
                        requestTaskConditions.setPid(optionBodyList.get(i).getPid());
                        requestTaskConditions.setCid(optionBodyList.get(i).getCid());
                        requestTaskConditions.setStype(optionBodyList.get(i).getStype());
                        requestTaskConditionsList.add(requestTaskConditions);
                        AffirmReleaseItemBean releaseItemBean = new AffirmReleaseItemBean();
                        releaseItemBean.setSid(optionBodyList.get(i).getSid());
                        releaseItemBean.setSchoolName(optionBodyList.get(i).getSname());
                    int sid=optionBodyList.get(i).getSid(); int itemAmount=0;
                        for (int j = 0; j < optionBodyList.get(i).getOptionclass().size(); j++) {
                             tasknum=tasknum+optionBodyList.get(i).getOptionclass().get(j).getRespep();
                                  if(sid==optionBodyList.get(i).getOptionclass().get(j).getSid()){
                                      itemAmount=itemAmount+optionBodyList.get(i).getOptionclass().get(j).getRespep();
                                  }
                        }
                        releaseItemBean.setAmount(itemAmount);
                        releaseItemBeanList.add(releaseItemBean);
                    }
                }
                break;
            }
            case 106://CLASS
            {
                // In this branch the extra holds classes directly, and each class names its own
                // school through sid and sname.
                optionclassBeanList = (List<OptionclassBean>) this.getIntent().getSerializableExtra("OptionBodyArrayList");
                LogUtil.logError("CLASS optionclassBeanList.size=" + optionclassBeanList.size());
                if (optionclassBeanList.size() > 0) {
                    for (int i = 0; i < optionclassBeanList.size(); i++) {
                        // A class condition carries the full path: school, major, grade and class.
                        RequestTaskConditions requestTaskConditions = new RequestTaskConditions();
                        requestTaskConditions.setSid(optionclassBeanList.get(i).getSid());
                        requestTaskConditions.setPid(optionclassBeanList.get(i).getPid());
                        requestTaskConditions.setCid(optionclassBeanList.get(i).getCid());
                        requestTaskConditions.setStype(optionclassBeanList.get(i).getStype());
                        requestTaskConditions.setMtype(optionclassBeanList.get(i).getMtype());
                        requestTaskConditions.setMid(optionclassBeanList.get(i).getMid());
                        requestTaskConditions.setMstype(optionclassBeanList.get(i).getMstype());
                        requestTaskConditions.setGrade(optionclassBeanList.get(i).getGrade());
                        requestTaskConditions.setClas(optionclassBeanList.get(i).getClas());
                        requestTaskConditionsList.add(requestTaskConditions);
                        tasknum=tasknum+optionclassBeanList.get(i).getRespep();
                        // Merges by school: every existing item with the same sid gains this
                        // class's respep, and only when none matched is a new item added. Example:
                        // classes (sid 5, respep 10), (sid 5, respep 4) and (sid 7, respep 3) on
                        // an empty list give items sid 5 amount 14 and sid 7 amount 3, and add 17
                        // to tasknum.
                        boolean ifHave = false;
                        // The search also covers items left by earlier builds, because the list is
                        // static.
                        for (int j = 0; j < releaseItemBeanList.size(); j++) {
                            if (releaseItemBeanList.get(j).getSid() == optionclassBeanList.get(i).getSid()) {
                                int amount = releaseItemBeanList.get(j).getAmount();
                                releaseItemBeanList.get(j).setAmount(amount + optionclassBeanList.get(i).getRespep());
                                ifHave = true;
                            }
                        }
                        if (!ifHave) {
                            AffirmReleaseItemBean releaseItemBean = new AffirmReleaseItemBean();
                            releaseItemBean.setSid(optionclassBeanList.get(i).getSid());
                            releaseItemBean.setSchoolName(optionclassBeanList.get(i).getSname());
                            releaseItemBean.setAmount(optionclassBeanList.get(i).getRespep());
                            releaseItemBeanList.add(releaseItemBean);
                        }
                    }
                }

                break;
            }
            case 108://PROFESSION
            {
                // Adds one condition per major rather than per school; each carries the school
                // fields plus the major's mtype, mid and mstype, while amounts are still collected
                // per school. Example: a school with majors of respep 6 and 4 adds two conditions,
                // one item with amount 10, and 10 to tasknum.
                optionBodyList = (List<OptionBody>) this.getIntent().getSerializableExtra("OptionBodyArrayList");
                LogUtil.logError("PROFESSION optionBodyList.size=" + optionBodyList.size());
                LogUtil.logError("tasknum=" + tasknum);
                if (optionBodyList.size() > 0) {
                    for (int i = 0; i < optionBodyList.size(); i++) {
                        AffirmReleaseItemBean releaseItemBean = new AffirmReleaseItemBean();
                        releaseItemBean.setSid(optionBodyList.get(i).getSid());
                        releaseItemBean.setSchoolName(optionBodyList.get(i).getSname());
                        int sid=optionBodyList.get(i).getSid();
                        int itemAmount=0;
                        for (int j = 0; j < optionBodyList.get(i).getOptionmajor().size(); j++) {
                            LogUtil.logError(j+"=j=tasknum=" + tasknum+"getMtname="+optionBodyList.get(i).getOptionmajor().get(j).getMtname());
                             RequestTaskConditions requestTaskConditions = new RequestTaskConditions();
                                requestTaskConditions.setSid(optionBodyList.get(i).getSid());
                                requestTaskConditions.setPid(optionBodyList.get(i).getPid());
                                requestTaskConditions.setCid(optionBodyList.get(i).getCid());
                                requestTaskConditions.setStype(optionBodyList.get(i).getStype());
                                requestTaskConditions.setMtype(optionBodyList.get(i).getOptionmajor().get(j).getMtype());
                                requestTaskConditions.setMid(optionBodyList.get(i).getOptionmajor().get(j).getMid());
                                requestTaskConditions.setMstype(optionBodyList.get(i).getOptionmajor().get(j).getMstype());
                                requestTaskConditionsList.add(requestTaskConditions);
                            tasknum=tasknum+(optionBodyList.get(i).getOptionmajor().get(j).getRespep());
                                // sid holds this same school's sid, so this test always holds and itemAmount
                                // becomes the sum of all its majors' respep.
                                if(sid==optionBodyList.get(i).getSid()){
                                    itemAmount=itemAmount+optionBodyList.get(i).getOptionmajor().get(j).getRespep();
                                  }
                        }
                        releaseItemBean.setAmount(itemAmount);

                        releaseItemBeanList.add(releaseItemBean);
                    }
                }

                break;
            }
            case 109: {//GRADE
                // Goes one level deeper than the profession branch, with one condition per grade
                // under each major; the grade is set and the class is left unset. Example: one
                // school with one major whose grades have respep 2 and 5 yields two conditions,
                // one item of amount 7, and 7 added to tasknum.
                optionBodyList = (List<OptionBody>) this.getIntent().getSerializableExtra("OptionBodyArrayList");
                LogUtil.logError("GRADE optionBodyList.size=" + optionBodyList.size());
                if (optionBodyList.size() > 0) {
                    for (int i = 0; i < optionBodyList.size(); i++) {
                        AffirmReleaseItemBean releaseItemBean = new AffirmReleaseItemBean();
                        releaseItemBean.setSid(optionBodyList.get(i).getSid());
                        releaseItemBean.setSchoolName(optionBodyList.get(i).getSname());
                        int sid=optionBodyList.get(i).getSid();
                        int itemAmount=0;
                        for (int j = 0; j < optionBodyList.get(i).getOptionmajor().size(); j++) {
                            for(int k=0;k<optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().size();k++){
                            RequestTaskConditions requestTaskConditions = new RequestTaskConditions();
                            requestTaskConditions.setSid(optionBodyList.get(i).getSid());
                            requestTaskConditions.setPid(optionBodyList.get(i).getPid());
                            requestTaskConditions.setCid(optionBodyList.get(i).getCid());
                            requestTaskConditions.setStype(optionBodyList.get(i).getStype());
                            requestTaskConditions.setMtype(optionBodyList.get(i).getOptionmajor().get(j).getMtype());
                            requestTaskConditions.setMid(optionBodyList.get(i).getOptionmajor().get(j).getMid());
                            requestTaskConditions.setMstype(optionBodyList.get(i).getOptionmajor().get(j).getMstype());
                            requestTaskConditions.setGrade(optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).getGrade());
                            requestTaskConditionsList.add(requestTaskConditions);
                                tasknum=tasknum+(optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).getRespep());
                                // As in the profession branch, sid equals this school's sid, so
                                // every grade's respep is added to itemAmount.
                                if(sid==optionBodyList.get(i).getSid()){
                                    itemAmount=itemAmount+optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).getRespep();
                                }
                            }

                        }
                        releaseItemBean.setAmount(itemAmount);
                        releaseItemBeanList.add(releaseItemBean);
                    }
                }

                break;
            }
        }
    }
}
