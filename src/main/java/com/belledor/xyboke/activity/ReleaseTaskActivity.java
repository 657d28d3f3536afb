/*
 * Hosts the screen for releasing a task. onCreate reads price and targeting values from the
 * launching Intent into static fields, then turns the selection list passed as
 * "OptionBodyArrayList" into request conditions, per-school summary rows and a total count. A
 * radio group switches among three share fragments inside one container. The order in onCreate
 * matters: bind the views, read the extras, build the conditions (Type chooses how the list is
 * read), attach the radio listener, then create the fragments and show the first one. The lists,
 * the count and the prices are static and are read through static getters, so they hold whatever
 * the most recent onCreate stored.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

public class ReleaseTaskActivity extends BaseActivity implements TopBarView.TopBarClickListener {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.share_RadioGroup)
    public RadioGroup shareRadioGroup;
    @BindView(R.id.content_FrameLayout)
    public FrameLayout contentFrameLayout;

    public Unbinder unbinder;
    /**
     * These are static, so every instance and every caller of the getters share them. onCreate
     * overwrites each one from the Intent and uses 0 when the extra is missing.
     */
    public static int target;
    public static int relayMin;
    public static int groupType;
    public static int groupPrice;
    public static int groupMin;
    public static int relayPrice;
    public static int releaseType;

    /**
     * Set from the "SelectType" extra. initConditionsData handles only 104, 106, 108 and 109; any
     * other value leaves both lists empty and tasknum at 0.
     */
    public int Type;

    /**
     * For Types 104, 108 and 109, the initial empty list is replaced by the deserialized Intent
     * extra.
     */
    public List<OptionBody> optionBodyList = new ArrayList<>();
    /**
     * Filled only for Type 106, where the extra holds class entries instead of OptionBody entries.
     * For every other Type it stays null.
     */
    public List<OptionclassBean> optionclassBeanList;

    /**
     * Index into fragmentArrayList of the visible fragment. It starts at 0, so onCreate shows the
     * first fragment.
     */
    public int currentIndex;
    /**
     * The fragment that the next showFragment call hides.
     */
    public Fragment mCurrentFrgment;
    /**
     * The order here fixes the indices that the radio cases in initView pass to showFragment.
     */
    public ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * One row per school, holding the summed respep of that school's entries.
     */
    public static ArrayList<AffirmReleaseItemBean> releaseItemBeanList = new ArrayList<>();
    public static List<RequestTaskConditions> requestTaskConditionsList;//转发任务所需要的参数
    /**
     * Sum of respep over the entries initConditionsData counts; reset to 0 at the start of each
     * rebuild.
     */
    public static int tasknum;

    /**
     * 根据下标，选择当前fragment
     *
     * @param currentIndex :当前的下标
     */
    public final void showFragment(int currentIndex) {

        this.currentIndex = currentIndex;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The previous fragment is hidden, not removed, so it keeps its state while the user
        // switches tabs. It is null only on the first call.
        if (mCurrentFrgment != null) {
            fragmentTransaction.hide(mCurrentFrgment);
        }

        // currentIndex must be 0 to 2 once the list is filled; any other value throws
        // IndexOutOfBoundsException here. Fragments are added under their class name as tag, so
        // the manager is asked first and any instance it already holds is reused instead of adding
        // a second copy.
        String tag = fragmentArrayList.get(this.currentIndex).getClass().getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            // 如果 fragment 为空，则使用列表中的fragment
            fragment = fragmentArrayList.get(currentIndex);
        }

        mCurrentFrgment = fragment;
        // The tag given when adding is the same class name the lookup above searches for, which is
        // how the next call for this index finds the fragment again.
        if (!fragment.isAdded()) {
            // 如果当前fragment未被添加，则即添加到Fragment管理器中
            fragmentTransaction.add(R.id.content_FrameLayout, fragment, fragment.getClass().getName());

        } else {
            fragmentTransaction.show(fragment);
        }
        // commit schedules the transaction, so the hide and show happen after this method returns,
        // not inside it.
        fragmentTransaction.commit();
    }

    /**
     * Each call appends three new fragments, so the list only matches indices 0 to 2 if this runs
     * once per instance.
     */
    public final void initFragmentsAndShow(int currentIndex) {

        //初始化Fragment列表
        ShareLinkFragment shareLinkFragment = new ShareLinkFragment();
        SharePicTextFragment sharePicTextFragment = new SharePicTextFragment();
        ShareVideoFragment shareVideoFragment = new ShareVideoFragment();

        // Index 0 is ShareLinkFragment, 1 is SharePicTextFragment and 2 is ShareVideoFragment.
        fragmentArrayList.add(shareLinkFragment);
        fragmentArrayList.add(sharePicTextFragment);
        fragmentArrayList.add(shareVideoFragment);

        showFragment(currentIndex);
    }

    @Override
    public void onBackClick() {
        // Closing the screen leaves the static values in place until the next onCreate overwrites
        // them.
        finish();
    }

    @Override
    public void onRightClick() {

    }

    public final void initView() {

        // Maps each radio button id to a fragment index. A checked id outside the three cases does
        // nothing. This listener shows no fragment at first; the first one comes from
        // initFragmentsAndShow.
        shareRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.share_link_Button:
                        showFragment(0);
                        break;
                    case R.id.share_pic_Button:
                        showFragment(1);
                        break;
                    case R.id.share_video_Button:
                        showFragment(2);
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds three shared outputs from the "OptionBodyArrayList" extra:
     * requestTaskConditionsList, releaseItemBeanList and tasknum. Type picks the nesting level
     * that is read: 104 school, 106 class, 108 major and 109 grade. groupType must already be set,
     * because it is copied into every condition as gtype.
     */
    public final void initConditionsData() {

        // These fields are static, so without this reset a new instance would keep the rows and
        // count left by a previous one.
        releaseItemBeanList.clear();
        tasknum = 0;
        requestTaskConditionsList = new ArrayList<RequestTaskConditions>();
        LogUtil.logError("initConditionsData Type=" + Type);
        switch (Type) {

            case 104://学校
                // The cast is unchecked. If the extra is absent, getSerializableExtra returns null
                // and the size call below throws NullPointerException; the other cases behave the
                // same way.
                optionBodyList = (List<OptionBody>) getIntent().getSerializableExtra("OptionBodyArrayList");
                LogUtil.logError("SCHOOL optionBodyList.size=" + optionBodyList.size());
                if (optionBodyList.size() > 0) {
                    // At school level, a condition is added for every entry, selected or not. A
                    // summary row is made only for entries whose isSelect is true.
                    for (int i = 0; i < optionBodyList.size(); i++) {

                        RequestTaskConditions requestTaskConditions = new RequestTaskConditions();
                        requestTaskConditions.setSid(optionBodyList.get(i).getSid());
                        requestTaskConditions.setPid(optionBodyList.get(i).getPid());
                        requestTaskConditions.setCid(optionBodyList.get(i).getCid());
                        requestTaskConditions.setStype(optionBodyList.get(i).getStype());
                        requestTaskConditions.setGtype(groupType);
                        requestTaskConditionsList.add(requestTaskConditions);

                        if (optionBodyList.get(i).isSelect()) {
                            AffirmReleaseItemBean affirmReleaseItemBean = new AffirmReleaseItemBean();
                            affirmReleaseItemBean.setSid(optionBodyList.get(i).getSid());
                            affirmReleaseItemBean.setSchoolName(optionBodyList.get(i).getSname());
                            int sid = optionBodyList.get(i).getSid();
                            int itemAmount = 0;
                            // tasknum adds the respep of every class under a selected school, but
                            // itemAmount adds only classes whose sid matches the school's. For
                            // example, classes with respep 30 (sid 5) and 20 (sid 7) under school
                            // sid 5 add 50 to tasknum and give an amount of 30.
                            for (int j = 0; j < optionBodyList.get(i).getOptionclass().size(); j++) {

                                tasknum += optionBodyList.get(i).getOptionclass().get(j).getRespep();
                                if (sid == optionBodyList.get(i).getOptionclass().get(j).getSid()) {
                                    itemAmount += optionBodyList.get(i).getOptionclass().get(j).getRespep();
                                }

                            }
                            affirmReleaseItemBean.setAmount(itemAmount);
                            releaseItemBeanList.add(affirmReleaseItemBean);
                        }
                    }
                }
                break;
            case 106://班级
                // Here the same extra key holds a flat list of classes, each carrying its own
                // school, major and grade fields.
                optionclassBeanList = (List<OptionclassBean>) getIntent().getSerializableExtra("OptionBodyArrayList");
                LogUtil.logError("CLASS optionclassBeanList.size=" + optionclassBeanList.size());
                if (optionclassBeanList.size() > 0) {
                    for (int i = 0; i < optionclassBeanList.size(); i++) {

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
                        requestTaskConditions.setGtype(groupType);
                        requestTaskConditionsList.add(requestTaskConditions);

                        // There is no isSelect check at class level: every class in the list adds
                        // a condition and adds its respep to tasknum.
                        tasknum += optionclassBeanList.get(i).getRespep();
                        int repeat = 0;
                        // Classes are merged into one row per sid. For example, two sid 5 classes
                        // with respep 10 and then 15 give one row with amount 25, because the
                        // second class finds the existing row and adds to it.
                        for (int j = 0; j < releaseItemBeanList.size(); j++) {

                            if (releaseItemBeanList.get(j).getSid() == optionclassBeanList.get(i).getSid()) {
                                int amount = releaseItemBeanList.get(j).getAmount();
                                int amountsum = amount + optionclassBeanList.get(i).getRespep();
                                releaseItemBeanList.get(j).setAmount(amountsum);
                                repeat = 1;
                            }
                        }

                        // repeat stays 0 only when no earlier row has this sid, so the class
                        // starts a new row.
                        if (repeat == 0) {
                            AffirmReleaseItemBean affirmReleaseItemBean = new AffirmReleaseItemBean();
                            affirmReleaseItemBean.setSid(optionclassBeanList.get(i).getSid());
                            affirmReleaseItemBean.setSchoolName(optionclassBeanList.get(i).getSname());
                            affirmReleaseItemBean.setAmount(optionclassBeanList.get(i).getRespep());
                            releaseItemBeanList.add(affirmReleaseItemBean);
                        }

                    }
                }
                break;
            case 108://专业
                // At major level, every school gets a summary row even when none of its majors is
                // selected, and its amount is then 0. Conditions are added only for selected
                // majors.
                optionBodyList = (List<OptionBody>) getIntent().getSerializableExtra("OptionBodyArrayList");
                LogUtil.logError("PROFESSION optionBodyList.size=" + optionBodyList.size());
                LogUtil.logError("tasknum=" + tasknum);
                if (optionBodyList.size() > 0) {
                    for (int i = 0; i < optionBodyList.size(); i++) {
                        AffirmReleaseItemBean affirmReleaseItemBean = new AffirmReleaseItemBean();
                        affirmReleaseItemBean.setSid(optionBodyList.get(i).getSid());
                        affirmReleaseItemBean.setSchoolName(optionBodyList.get(i).getSname());
                        int sid = optionBodyList.get(i).getSid();
                        int itemAmount = 0;

                        for (int j = 0; j < optionBodyList.get(i).getOptionmajor().size(); j++) {
                            if (optionBodyList.get(i).getOptionmajor().get(j).isSelect()) {

                                LogUtil.logError(j + "=j=tasknum=" + tasknum + "getMtname=" + optionBodyList.get(i).getOptionmajor().get(j).getMtname());
                                RequestTaskConditions requestTaskConditions = new RequestTaskConditions();
                                requestTaskConditions.setSid(optionBodyList.get(i).getSid());
                                requestTaskConditions.setPid(optionBodyList.get(i).getPid());
                                requestTaskConditions.setCid(optionBodyList.get(i).getCid());
                                requestTaskConditions.setStype(optionBodyList.get(i).getStype());
                                requestTaskConditions.setMtype(optionBodyList.get(i).getOptionmajor().get(j).getMtype());
                                requestTaskConditions.setMid(optionBodyList.get(i).getOptionmajor().get(j).getMid());
                                requestTaskConditions.setMstype(optionBodyList.get(i).getOptionmajor().get(j).getMstype());
                                requestTaskConditions.setGtype(groupType);
                                requestTaskConditionsList.add(requestTaskConditions);

                                tasknum += optionBodyList.get(i).getOptionmajor().get(j).getRespep();
                                // sid was read from this same school entry, so the test always
                                // holds and itemAmount equals the school's share of tasknum.
                                if (sid == optionBodyList.get(i).getSid()) {
                                    itemAmount += optionBodyList.get(i).getOptionmajor().get(j).getRespep();
                                }

                            }
                        }
                        affirmReleaseItemBean.setAmount(itemAmount);

                        releaseItemBeanList.add(affirmReleaseItemBean);
                    }
                }
                break;
            case 109://年级
                // Walks school, then major, then grade, and adds a condition for each selected
                // grade using the fields of its parent major. Only the grade's isSelect is
                // checked, not the major's.
                optionBodyList = (List<OptionBody>) getIntent().getSerializableExtra("OptionBodyArrayList");
                LogUtil.logError("GRADE optionBodyList.size=" + optionBodyList.size());
                if (optionBodyList.size() > 0) {
                    for (int i = 0; i < optionBodyList.size(); i++) {
                        AffirmReleaseItemBean affirmReleaseItemBean = new AffirmReleaseItemBean();
                        affirmReleaseItemBean.setSid(optionBodyList.get(i).getSid());
                        affirmReleaseItemBean.setSchoolName(optionBodyList.get(i).getSname());
                        int sid = optionBodyList.get(i).getSid();
                        int itemAmount = 0;

                        for (int j = 0; j < optionBodyList.get(i).getOptionmajor().size(); j++) {

                            for (int k = 0; k < optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().size(); k++) {

                                if (optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).isSelect()) {

                                    RequestTaskConditions requestTaskConditions = new RequestTaskConditions();
                                    requestTaskConditions.setSid(optionBodyList.get(i).getSid());
                                    requestTaskConditions.setPid(optionBodyList.get(i).getPid());
                                    requestTaskConditions.setCid(optionBodyList.get(i).getCid());
                                    requestTaskConditions.setStype(optionBodyList.get(i).getStype());
                                    requestTaskConditions.setMtype(optionBodyList.get(i).getOptionmajor().get(j).getMtype());
                                    requestTaskConditions.setMid(optionBodyList.get(i).getOptionmajor().get(j).getMid());
                                    requestTaskConditions.setMstype(optionBodyList.get(i).getOptionmajor().get(j).getMstype());
                                    requestTaskConditions.setGrade(optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).getGrade());
                                    requestTaskConditions.setGtype(groupType);
                                    requestTaskConditionsList.add(requestTaskConditions);

                                    // For example, selected grades with respep 12 and 8 in one
                                    // school add 20 to tasknum and give that school's row an
                                    // amount of 20. As at major level, the sid test always holds.
                                    tasknum += optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).getRespep();
                                    if (sid == optionBodyList.get(i).getSid()) {
                                        itemAmount += optionBodyList.get(i).getOptionmajor().get(j).getOptiongrade().get(k).getRespep();
                                    }
                                }

                            }

                        }
                        affirmReleaseItemBean.setAmount(itemAmount);

                        releaseItemBeanList.add(affirmReleaseItemBean);
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the three view
        // ids in it.
        setContentView(R.layout.fragment_release_task_layout);
        unbinder = ButterKnife.bind(this);

        // A missing extra gives 0, which matches no case in initConditionsData.
        Type = getIntent().getIntExtra("SelectType", 0);

        // These must be read before initConditionsData, which copies groupType into each
        // condition.
        target = getIntent().getIntExtra("target", 0);
        relayMin = getIntent().getIntExtra("relayMin", 0);
        groupType = getIntent().getIntExtra("groupType", 0);
        groupPrice = getIntent().getIntExtra("groupPrice", 0);
        groupMin = getIntent().getIntExtra("groupMin", 0);
        relayPrice = getIntent().getIntExtra("relayPrice", 0);
        releaseType = getIntent().getIntExtra("releaseType", 0);

        initConditionsData();
        LogUtil.logError("requestTaskConditionsList.size=" + requestTaskConditionsList.size());

        initView();
        // currentIndex still has its default of 0, so the link fragment is shown first.
        initFragmentsAndShow(currentIndex);//显示当前下标对应的Fragment

        topbar.setClickListener(this);


    }

    /**
     * The static getters return the shared objects themselves, so a caller that changes a list
     * changes what every later reader sees. requestTaskConditionsList is null until some instance
     * has run onCreate.
     */
    public static List<RequestTaskConditions> getRequestTaskConditionsList() {
        return requestTaskConditionsList;
    }

    public static ArrayList<AffirmReleaseItemBean> getReleaseItemBeanList() {
        return releaseItemBeanList;
    }

    public static int getGroupMin() {
        return groupMin;
    }

    public static int getGroupPrice() {
        return groupPrice;
    }

    public static int getRelayMin() {
        return relayMin;
    }

    public static int getRelayPrice() {
        return relayPrice;
    }

    public static int getReleaseType() {
        return releaseType;
    }

    public static int getTarget() {
        return target;
    }

    public static int getTasknum() {
        return tasknum;
    }

    @Override
    public void onDestroy() {
        // Unbinding before super clears the three view fields. Calling unbind a second time would
        // throw.
        unbinder.unbind();
        super.onDestroy();
    }
}
