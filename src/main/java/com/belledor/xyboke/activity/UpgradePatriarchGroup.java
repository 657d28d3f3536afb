/*
 * Screen for upgrading a parent group or a class group by choosing a school, a major, a school
 * system and a year, then submitting them through UpgradeGroupPresenter. On creation it labels the
 * form by the groupType extra and starts a background task that reads major.json and grade.json
 * from assets into picker lists. Each click on the form clears the dependent choices further down,
 * in the chain school → major → school system → year, and then opens a picker, a popup or the
 * school search screen. Every selection is written both to a TextView and to the shared
 * groupSchool object. submitUpgrade validates only the TextViews, and the presenter reports its
 * result back through showUpgradeGroup or showError.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import app.presenter.UpgradeGroupPresenter;
import app.crowd.callback.UpgradeView;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LogUtil;
import app.group.popup.UpgradeGroupPopup;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.EductionalSystme;
import com.belledor.xyboke.bean.Major;
import com.belledor.xyboke.bean.MajorTypeBean;
import com.belledor.xyboke.bean.StudyType;
import com.belledor.xyboke.bean.UpgradeGroupData;
import com.belledor.xyboke.bean.requestBean.GroupSchool;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 * Acts as the UpgradeView callback for its presenter and as the top bar's click listener; the
 * public view fields are filled by ButterKnife.bind in onCreate.
 */
public class UpgradePatriarchGroup extends BaseActivity implements UpgradeView,
        TopBarView.TopBarClickListener{

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.child_school_values_TextView)
    public TextView childSchoolValuesTextView;
    @BindView(R.id.child_profession_values_TextView)
    public TextView childProfessionValuesTextView;
    @BindView(R.id.child_school_system_values_TextView)
    public TextView childSchoolSystemValuesTextView;
    @BindView(R.id.school_year_values_TextView)
    public TextView schoolYearValuesTextView;
    @BindView(R.id.child_school_name_TextView)
    public TextView childSchoolNameTextView;
    @BindView(R.id.child_profession_TextView)
    public TextView childProfessionTextView;
    @BindView(R.id.school_system_TextView)
    public TextView schoolSystemTextView;
    @BindView(R.id.child_school_year)
    public TextView childSchoolYear;
    @BindView(R.id.child_profession_Layout)
    public RelativeLayout childProfessionLayout;
    @BindView(R.id.bottom_RelativeLayout)
    public RelativeLayout bottomRelativeLayout;


    // 跳转到学校选择界面的requestCode
    private static final int SCHOOL = 100;
    // 时间选择弹窗
    public TimePickerView pvTime;
    // 专业选择弹窗
    public OptionsPickerView educationOptions;
    //  文理类型
    public ArrayList<StudyType> options1Items = new ArrayList<>();
    // 自定义弹窗
    public UpgradeGroupPopup menuWindow;
    // 专业方向
    public ArrayList<ArrayList<MajorTypeBean>> options2Items = new ArrayList<>();
    // 专业名称
    public ArrayList<ArrayList<ArrayList<Major>>> options3Items = new ArrayList<>();
    // 学制选择弹窗
    public OptionsPickerView educationYearOptions;
    // 选择的是否是家长群
    public int groupType;
    // 班群的ID
    public int groupID;
    // 班群升级需要提交的实体类
    public GroupSchool groupSchool = new GroupSchool();
    // 本地缓存的学制列表实体类
    public volatile ArrayList<EductionalSystme> eductionalSystmeList = new ArrayList<>();
    // 中学列表选择器
    public OptionsPickerView SeniorHighOptions;
    // 本地缓存的中学学制列表名称
    public ArrayList<ArrayList<String>> eductionalSystmeList2 = new ArrayList<>();
    // 绑定黄油刀的对象
    public Unbinder unbinder;
    // 班群升级的Presenter
    public UpgradeGroupPresenter upgradeGroupPresenter;
    // 该Activity的Context对象
    public Context mContext;

    /**
     * Reads groupType and groupID from the starting intent; both default to 0 when absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks its views up by
        // id.
        setContentView(R.layout.activity_patriarch_layout);
        // Keeps the Unbinder so onDestroy can release the bound views.
        unbinder= ButterKnife.bind(this);
        mContext =this;
        groupType =getIntent().getIntExtra("groupType",0);
        groupID =getIntent().getIntExtra("groupID",0);
        // groupID becomes the group index carried in the submitted groupSchool, and it is also
        // passed to the school search screen.
        groupSchool.setGindex(groupID);
        topbar.setClickListener(this);
        upgradeGroupPresenter =new UpgradeGroupPresenter(mContext,this);
        // Only 1 and 2 change the title and labels; any other groupType, including the default 0,
        // keeps the layout's own texts.
        switch (groupType){
            // 家长群升级
            case 1:
                topbar.setTitle(getString(R.string.patriarch_group_information));
                childSchoolNameTextView.setText(getString(R.string.child_school));
                childProfessionTextView.setText(getString(R.string.child_profession));
                schoolSystemTextView.setText(getString(R.string.child_school_system));
                childSchoolYear.setText(getString(R.string.child_school_year));
                break;
            // 班群升级
            case 2:
                topbar.setTitle(getString(R.string.class_group_information));
                childSchoolNameTextView.setText(getString(R.string.school));
                childProfessionTextView.setText(getString(R.string.profession));
                schoolSystemTextView.setText(getString(R.string.school_system));
                childSchoolYear.setText(getString(R.string.enrollment_year));
                break;
        }
        //异步读取专业列表文件
        new LoadMajorDataTask().execute();
    }

    /**
     * 异步加载专业列表文件
     */
    public class LoadMajorDataTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Runs off the UI thread and fills options1Items, options2Items and options3Items so that
         * index i at level one, j at level two and k at level three match each other. For example,
         * if the first study type has 3 major types, then options2Items.get(0) and
         * options3Items.get(0) both have 3 entries. It then loads the school-system list and
         * returns null.
         */
        @Override
        public Integer doInBackground(Void... params) {
            // 解析专业数据
            JsonUtils jsonUtils=new JsonUtils();
            // If the asset cannot be parsed, parseStudyTypes returns an empty list, the loop below
            // does nothing and the major picker has no entries.
            String JsonData = jsonUtils.readAssetFile(mContext, "major.json");//获取assets目录下的json文件数据
            ArrayList<StudyType> mStudyTypeList =parseStudyTypes(JsonData);
            // The first picker level is the parsed list itself; the other two levels are copies
            // built below.
            options1Items =mStudyTypeList;
            //--------------↓↓↓↓↓解析课程数据---------------
            /*
            获得json文件里的数据
             */
            for (int i = 0; i< mStudyTypeList.size(); i++){//遍历文理集合

                // These two lists are built in step, so entry j of the major types and entry j of
                // the course lists describe the same major type.
                ArrayList<MajorTypeBean> mMajorTypeBeanList = new ArrayList<>();//该文理集合下的所有专业方向课程集合
                ArrayList<ArrayList<Major>> CourseList_AO =new ArrayList<>();//专业方向集合的所有课程集合

                for (int j=0;j<mStudyTypeList.get(i).getMajorType().size();j++){//遍历该文理集合下的所有专业方向课程集合

                    ArrayList<Major> mCourseNameList=new ArrayList<>();//该专业方向下的所有课程名称集合

                    // Copies the four fields into a fresh bean instead of reusing the parsed
                    // object.
                    MajorTypeBean tempMajor = new MajorTypeBean();
                    tempMajor.setMajor(mStudyTypeList.get(i).getMajorType().get(j).getMajor());
                    tempMajor.setMtid(mStudyTypeList.get(i).getMajorType().get(j).getMtid());
                    tempMajor.setMtname(mStudyTypeList.get(i).getMajorType().get(j).getMtname());
                    tempMajor.setStype(mStudyTypeList.get(i).getMajorType().get(j).getStype());
                    mMajorTypeBeanList.add(tempMajor);

                    for (int k=0;k<mStudyTypeList.get(i).getMajorType().get(j).getMajor().size();k++){//遍历该专业方向下的所有课程名称集合
                        Major tempCourseName=new Major();
                        tempCourseName.setMid(mStudyTypeList.get(i).getMajorType().get(j).getMajor().get(k).getMid());
                        tempCourseName.setMname(mStudyTypeList.get(i).getMajorType().get(j).getMajor().get(k).getMname());
                        tempCourseName.setMtype(mStudyTypeList.get(i).getMajorType().get(j).getMajor().get(k).getMtype());
                        mCourseNameList.add(tempCourseName);//将该课程名称添加到该专业方向下的所有课程名称集合中
                    }
                    CourseList_AO.add(mCourseNameList);//将该专业方向下的所有课程名称集合添加到该文理集合的专业方向集合的所有课程名称集合里面
                }
                // Appended inside the outer loop, so options2Items and options3Items end up the
                // same length as options1Items.
                options2Items.add(mMajorTypeBeanList);//将该文理集合下的专业方向课程集合添加到最外面的集合里面
                options3Items.add(CourseList_AO);//将储存好的课程名称集合添加到到最外面的集合里面
                // Diagnostic logging runs on each iteration of the outer loop.
                LogUtil.logError("options1Items="+options1Items.size());
                LogUtil.logError("options2Items="+options2Items.size());

                LogUtil.logError("options2Items="+options3Items.size());
            }

            //------------↑↑↑↑↑课程数据部分解析↑↑↑↑↑↑-----------

            loadGradeList();//读取学制列表文件

            // The Integer result is unused; onPostExecute only logs.
            return null;
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            LogUtil.logError("onPostExecute");
        }
    }

    /**
     * One handler for all five clickable views; it branches on the view id.
     */
    @OnClick({R.id.child_profession_Layout, R.id.child_school_RelativeLayout,
            R.id.upgrade_submit_Button, R.id.child_school_Layout,
            R.id.child_school_year_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 孩子就读的学校学制选择
             */
            case R.id.child_school_Layout:
                // Choosing the school system again first wipes the earlier system and grade.
                clearYear();
                showEducationYearPicker();
                break;
            /**
             * 孩子就读的学校搜索页面
             */
            case R.id.child_school_RelativeLayout:
                // Picking a new school wipes the school and, through clearMajorSelection, the
                // major, the school system and the grade.
                clearSchool();
                Intent intent=new Intent(this,SchoolProvenceSelectActivity.class);
                Bundle bundle =new Bundle();
                // The current groupSchool is sent serialized, and onActivityResult replaces it
                // with the object the search screen returns.
                bundle.putSerializable("groupSchool",groupSchool);
                intent.putExtras(bundle);
                startActivityForResult(intent,SCHOOL);
                break;
            /**
             * 专业名称选择
             */
            case R.id.child_profession_Layout:
                // A major can be chosen only after a school result has set stype. Otherwise a
                // toast asks for a school first.
                if(groupSchool.getStype()!=null){
                    clearMajorSelection();
                    // stype 1 opens the three-level major picker and stype 2 opens the popup. Any
                    // other stype only clears the earlier choices.
                    switch (groupSchool.getStype()){
                    case 1:
                        showMajorPicker();
                        break;
                    case 2:
                        showMenuWindow(5);
                        break;
                }
            }else{
                    CommonUtils.showShortToast(mContext,getString(R.string.select_school_tip));
                }
                break;
            /**
             * 孩子入学年份选择
             */
            case R.id.child_school_year_Layout:
                clearGrade();//清空年级选择
                // The year picker needs a chosen school system, checked through its TextView
                // rather than through groupSchool.
                if(CommonUtils.isNullOrEmpty(childSchoolSystemValuesTextView.getText().toString().trim())){
                    CommonUtils.showShortToast(mContext,getString(R.string.input_school_system_tips));
                }else{
                    showGradePicker();
                }

                break;
            /**
             * 提交
             */
            case R.id.upgrade_submit_Button:
                // Validation and the network call both happen in submitUpgrade.
                submitUpgrade();
                break;
        }
    }

    /**
     * 清除学校选择
     */
    public final void clearSchool() {
        // Clears the school text and sid, then cascades through clearMajorSelection to the school
        // system and grade.
        childSchoolValuesTextView.setText("");
        groupSchool.setSid(null);
        clearMajorSelection();
    }

    /**
     * 清除学制选择
     */
    public final void clearYear() {
        // Clears the school-system text and year, then the grade that depends on it.
        childSchoolSystemValuesTextView.setText("");
        groupSchool.setYear(null);
        clearGrade();
    }

    /**
     * 清除年级选择
     */
    public final void clearGrade() {
        // Last step of the clearing chain; it resets the displayed year and the stored grade.
        schoolYearValuesTextView.setText("");
        groupSchool.setGrade(null);
    }

    /**
     * 展示学制选择列表
     */
    public final void showEducationYearPicker() {
        // Built once and given the current list on every show; the listener reads eductionalSystmeList by the chosen index.
        if(educationYearOptions==null){
            // The selection index options1 addresses the list held at the time of selection, which
            // is the same list handed to setPicker below.
            educationYearOptions =new OptionsPickerView.Builder(UpgradePatriarchGroup.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The display text and the stored pid come from the same entry, so the label
                    // and the submitted value stay in step.
                    String tx = eductionalSystmeList.get(options1).getPickerViewText();
                    childSchoolSystemValuesTextView.setText(tx);
                    groupSchool.setYear(eductionalSystmeList.get(options1).getPid());
                }
            }).setTitleText(getString(R.string.schoolSystem_select)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.ok)).build();
        }
        LogUtil.logError("eductionalSystmeList的长度"+eductionalSystmeList.size());
        // The list is set again on every show, so the picker reflects eductionalSystmeList even if
        // the background load replaced it after the picker was built.
        educationYearOptions.setPicker(eductionalSystmeList);
        educationYearOptions.show();
    }

    /**
     * 展示年级选择列表
     */
    public final void showGradePicker() {
        // Built on first use and reused afterwards.
        if (pvTime==null){
            // The boolean array enables only the year column, so a selection carries just a year.
            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    // 设置年级的显示
                    schoolYearValuesTextView.setText(CommonUtils.formatYear(date)+getString(R.string.year));
                    // The same formatted year string is shown with a year suffix and parsed into
                    // the integer grade, with 1900 passed as the second argument.
                    groupSchool.setGrade(CommonUtils.parseIntSafe(CommonUtils.formatYear(date),1900));
                }
            }).setType(new boolean[]{true, false, false, false, false,false}).setLabel("年", "", "", "", "", "")
                    .isCenterLabel(false).setDividerColor(Color.DKGRAY).setContentSize(21)
                    .setBgColor(0x00FFFFFF)
                    .setDecorView((ViewGroup)null)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();//时间选择器
        }
        pvTime.show();
    }

    /**
     * 读取assets中的学制列表
     */
    public final void loadGradeList(){

        // 拿到assets中存储的文件
        JsonUtils jsonUtils=new JsonUtils();
        // Called from doInBackground, so this asset read runs off the UI thread.
        String JsonData = jsonUtils.readAssetFile(mContext, "grade.json");//获取assets目录下的学制列表文件
        // The field is replaced with a new list instead of being filled in place; being volatile,
        // the new reference is visible to the UI thread that later shows the picker.
        eductionalSystmeList= parseEductionalSystems(JsonData);

    }

    /**
     * 学校选择结果返回和结果设置
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for SCHOOL with RESULT_OK change state; any other request code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                break;
            /**
             * 返回选择的学校信息
             */
            case SCHOOL:
                if (resultCode == RESULT_OK) {
                    String schoolName = data.getStringExtra("schoolName");
                    LogUtil.logError("schoolName=="+schoolName);
                    // The returned object replaces the whole groupSchool, so the choices it holds
                    // take the place of the ones this screen had.
                    groupSchool=(GroupSchool)data.getSerializableExtra("groupSchool");
                    LogUtil.logError("groupSchool=="+groupSchool);
                    childSchoolValuesTextView.setText(schoolName);
                    // A returned school with no stype is treated as no school and the form is
                    // cleared.
                    if (groupSchool!=null){
                        // For stype 1 and 2 the major must still be chosen, so the major row stays
                        // clickable. For stype 3 to 5 fixed mid and mtype codes are stored, and
                        // the row is locked with a placeholder text.
                        if (groupSchool.getStype()!=null){
                            // 根据学校周期区分对应的数据
                            switch (groupSchool.getStype()){
                            case 1:
                                // The major row is unlocked again, because a previous school of
                                // stype 3 to 5 may have disabled it.
                                childProfessionLayout.setClickable(true);
                                childProfessionValuesTextView.setText("");
                                break;
                            case 2:
                                childProfessionLayout.setClickable(true);
                                childProfessionValuesTextView.setText("");
                                // Sets mtype now, and the popup later supplies mid. For stype 1
                                // the major picker sets both.
                                groupSchool.setMtype("GZ");
                                break;
                            case 3:
                                // These fixed codes survive later clearing, because
                                // clearMajorSelection resets mid and mtype only when stype is 1.
                                childProfessionLayout.setClickable(false);
                                childProfessionValuesTextView.setText(getString(R.string.identity_null));
                                groupSchool.setMid("CHZH");
                                groupSchool.setMtype("CZ");
                                break;
                            case 4:
                                childProfessionLayout.setClickable(false);
                                childProfessionValuesTextView.setText(getString(R.string.identity_null));
                                groupSchool.setMid("XOXE");
                                groupSchool.setMtype("XX");
                                break;
                            case 5:
                                childProfessionLayout.setClickable(false);
                                childProfessionValuesTextView.setText(getString(R.string.identity_null));
                                groupSchool.setMid("YOER");
                                groupSchool.setMtype("YE");
                                break;
                        }
                        }else{
                            // Clears the school name just shown and everything that depends on it.
                            clearSchool();
                        }
                    }


                }
                break;
        }
    }

    /**
     * 显示自定义弹出窗
     * @param type 弹出类型
     */
    public final void showMenuWindow(int type) {

        // The popup is created once with the type of the first call; later calls reuse it whatever
        // type they pass.
        if (menuWindow == null) {

            // 实例化标签弹出菜单
            menuWindow = new UpgradeGroupPopup(mContext,itemsOnClick,type,null);
        }
        // 显示标签弹窗
        menuWindow.showAtLocation(bottomRelativeLayout,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

    }
    // 为弹出窗口实现监听类
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // Every popup button dismisses the window first, whatever the outcome.
            menuWindow.dismiss();
            // For an id not in the switch, mtype stays null and the major text is set from null,
            // while mid keeps its previous value.
            String mtype=null;
            switch (v.getId()) {
                case R.id.class_group_Button:
                    mtype=getString(R.string.arts);
                    groupSchool.setMid("GZWK");
                    break;
                case R.id.patriarch_group_Button:
                    mtype=getString(R.string.science);
                    groupSchool.setMid("GZLK");
                    break;
                case R.id.art_Button: // 艺术类别
                    mtype=getString(R.string.art);
                    groupSchool.setMid("GZYS");
                    break;
                case R.id.cancel_Button: // 不分科
                    mtype=getString(R.string.not_fen);
                    groupSchool.setMid("GZGY");
                    break;
            }
            // Each listed button stores a fixed mid code and shows its matching label; mtype
            // already holds the code set in onActivityResult.
            childProfessionValuesTextView.setText(mtype);

        }
    };

    /**
     * 配置专业的选择器
     */
    public final void showMajorPicker() {

        // Built once; the three lists are handed over only when the picker is first built, unlike
        // the school-system picker, which gets its list on every show.
        if(educationOptions==null){
            educationOptions = new OptionsPickerView.Builder(UpgradePatriarchGroup.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The three indexes walk the parallel lists. For example, a choice of (0, 1,
                    // 2) shows the name of options2Items[0][1], then a separator string, then the
                    // name of options3Items[0][1][2].
                    String tx = options2Items.get(options1).get(option2).getMtname();
                    String major =options3Items.get(options1).get(option2).get(options3).getMname();
                    LogUtil.logError("getStype="+options1Items.get(options1).getStype());
                    LogUtil.logError("getMtid="+options2Items.get(options1).get(option2).getMtid());
                    LogUtil.logError("getMid="+options3Items.get(options1).get(option2).get(options3).getMid());
                    // Stores the codes of all three levels, so stype, mtype and mid match the
                    // labels shown.
                    groupSchool.setMstype(options1Items.get(options1).getStype());
                    groupSchool.setMtype(options2Items.get(options1).get(option2).getMtid());
                    groupSchool.setMid(options3Items.get(options1).get(option2).get(options3).getMid());
                    LogUtil.logError("groupSchool.getMtype="+groupSchool.getMtype());
                    childProfessionValuesTextView.setText(tx+getString(R.string.show_backslash)+major);
                }
            }).setTitleText(getString(R.string.major_select)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.ok)).build();

            // Three parallel levels: study type, then major type, then major.
            educationOptions.setPicker(options1Items,options2Items,options3Items);//三级选择器
        }
        educationOptions.show();

    }

    /**
     * 清除之前所有专业选择步骤
     */

    public final void clearMajorSelection() {
        // Clears the displayed major; the stored codes are reset only for stype 1, because other
        // stypes take fixed codes from the school result or the popup.
        childProfessionValuesTextView.setText("");
        // The null check comes first, because comparing the stype object with 1 would fail on
        // null.
        if(groupSchool.getStype()!=null&&groupSchool.getStype()==1){
            groupSchool.setMstype(null);
            groupSchool.setMtype(null);
            groupSchool.setMid(null);
        }
        // Changing the major also invalidates the school system and grade below it.
        clearYear();
    }

    /**
     * 将Json数据解析成文理类型列表
     */
    public final ArrayList<StudyType> parseStudyTypes(String schoolDataStr){

        // Each array element is turned back into a string and mapped to a StudyType by Gson.
        ArrayList<StudyType> tempArray=new ArrayList<>();

        try{
            // Any exception, such as malformed JSON or a non-object element, ends parsing early.
            JSONArray schoolDataArray=new JSONArray(schoolDataStr);
            Gson gson=new Gson();
            for(int i=0;i<schoolDataArray.length();i++){

                StudyType bean =gson.fromJson(schoolDataArray.optJSONObject(i)
                        .toString(),StudyType.class);
                tempArray.add(bean);
            }
        }catch (Exception e){
            // The error is only printed, and the items parsed before it are still returned, which
            // may be an empty list.
            e.printStackTrace();
        }
        return tempArray;
    }

    /**
     * 将Json数据解析成学制列表
     */
    public final ArrayList<EductionalSystme> parseEductionalSystems(String schoolDataStr){

        // Same parsing as parseStudyTypes, mapped to EductionalSystme. On failure it returns
        // whatever was parsed before the error.
        ArrayList<EductionalSystme> tempArray=new ArrayList<>();

        try{
            JSONArray schoolDataArray=new JSONArray(schoolDataStr);
            Gson gson=new Gson();
            for(int i=0;i<schoolDataArray.length();i++){

                EductionalSystme bean =gson.fromJson(schoolDataArray.optJSONObject(i)
                        .toString(),EductionalSystme.class);
                tempArray.add(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Never returns null, so callers can use size() and get() without a null check.
        return tempArray;
    }

    /**
     * 提交信息去升级群
     */
    public final void submitUpgrade() {
        // 不为空
        if(!TextUtils.isEmpty(childSchoolValuesTextView.getText().toString().toString())){
            // Checks the four displayed values in form order, and the first empty one shows its
            // own toast. The values actually submitted are in groupSchool, not in these texts.
            if(!TextUtils.isEmpty(childProfessionValuesTextView.getText().toString().toString())){
                if(!TextUtils.isEmpty(childSchoolSystemValuesTextView.getText().toString().toString())){
                    if(!TextUtils.isEmpty(schoolYearValuesTextView.getText().toString().toString())){
                        LogUtil.logError("groupSchool.getMtype="+groupSchool.getMtype());
                        // uid and token are not declared in this class, so they come from
                        // BaseActivity. The outcome arrives later through showUpgradeGroup or
                        // showError.
                        upgradeGroupPresenter.upgradeGroup(uid,token,groupSchool,groupType);
                    }else{
                        CommonUtils.showShortToast(mContext,getString(R.string.input_school_year_tips));
                    }
                }else{
                    CommonUtils.showShortToast(mContext,getString(R.string.input_school_system_tips));
                }
            }else{
                CommonUtils.showShortToast(mContext,getString(R.string.input_profession_tips));
            }

        }else{
            CommonUtils.showShortToast(mContext,getString(R.string.input_school_tips));
        }
    }

    /**
     * The left top-bar button closes the screen without setting a result.
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * 获取申请升级群的结果
     */
    @Override
    public void showUpgradeGroup(UpgradeGroupData upgradeGroupData) {

        // A null result is ignored without any message.
        if(upgradeGroupData!=null){
            // Only return code 0 counts as success; 92, 94, 95 and 96 have their own messages, and
            // every other code shows the general failure toast.
            switch (upgradeGroupData.getReturncode()) {
                case 0:
                    CommonUtils.showShortToast(mContext,getString(R.string.submit_success));
                    // RESULT_OK lets the screen that started this one know the upgrade went
                    // through before it closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
                //用户不存在
                case 92:
                    CommonUtils.showShortToast(mContext, getString(R.string.user_not_exist));
                    break;
                //用户已升级过
                case 94:
                    CommonUtils.showShortToast(mContext, getString(R.string.user_has_upgrade));
                    break;
                //升级的群与原群相同
                case 95:
                    CommonUtils.showShortToast(mContext, getString(R.string.user_has_same));
                    break;
                //已是最高阶段
                case 96:
                    CommonUtils.showShortToast(mContext, getString(R.string.user_has_top));
                    break;
                default:
                    CommonUtils.showShortToast(mContext, getString(R.string.upgrade_fail));
                    break;
            }
        }

    }

    @Override
    public void showError(String error) {
        // The error text is ignored; the user always sees the general upgrade failure message.
        CommonUtils.showShortToast(mContext, getString(R.string.upgrade_fail));
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down; a second unbind
        // would throw.
        unbinder.unbind();
        super.onDestroy();
    }
}
