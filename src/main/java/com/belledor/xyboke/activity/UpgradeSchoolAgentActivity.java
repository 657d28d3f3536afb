/*
 * Shows the signed-in user's certification details and lets the user request a role upgrade.
 * onCreate binds the views, installs the checkbox and radio listeners, builds three presenters and
 * asks for the personal certificate. When the certificate arrives with return code 0, the activity
 * stores it in personal, requests the school list for the user's province, city and school type,
 * and starts MajorLoadTask to resolve the major's name from an asset. The task's onPostExecute
 * then fills the page through showPersonal, while showSchool fills in the school name when its
 * list comes back. personal is shared state: the radio buttons rewrite its role and the upgrade
 * button sends it on, so both rely on the certificate having loaded.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.SchoolProvinceLoader;
import app.presenter.PersonalCertificatePresenter;
import app.presenter.UpgradeSchoolAgentPresenter;
import app.crowd.callback.SchoolListView;
import app.crowd.callback.BindDirectView;
import app.crowd.callback.PersonCertificateCallback;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.UpgradeResourceItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.PersonCertificateInformationData;
import com.belledor.xyboke.bean.ResourceInformationBean;
import com.belledor.xyboke.bean.SchoolData;
import com.belledor.xyboke.bean.StudyType;
import com.belledor.xyboke.bean.requestBean.Personal;
import com.belledor.xyboke.bean.requestBean.School;
import com.belledor.xyboke.view.SpaceItemDecoration;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 升级校签/系签页面
 */
public class UpgradeSchoolAgentActivity extends BaseActivity implements SchoolListView, BindDirectView, PersonCertificateCallback, TopBarView.TopBarClickListener {
    /**
     * Each annotated view field is filled by ButterKnife.bind in onCreate and set back to null by
     * unbinder.unbind in onDestroy. Reading a view outside that window gives null.
     */
    @BindView(R.id.name_values_TextView)
    public TextView nameValuesTextView;
    @BindView(R.id.id_values_TextView)
    public TextView idValuesTextView;
    @BindView(R.id.school_values_TextView)
    public TextView schoolValuesTextView;
    @BindView(R.id.department_values_TextView)
    public TextView departmentValuesTextView;
    @BindView(R.id.profession_values_TextView)
    public TextView professionValuesTextView;
    @BindView(R.id.enrollment_year_values_TextView)
    public TextView enrollmentYearValuesTextView;
    @BindView(R.id.grade_class_values_TextView)
    public TextView gradeClassValuesTextView;
    @BindView(R.id.grade_class_number_values_TextView)
    public TextView gradeClassNumberValuesTextView;
    @BindView(R.id.qq_resource_RecyclerView)
    public RecyclerView qqResourceRecyclerView;
    @BindView(R.id.weChat_resource_RecyclerView)
    public RecyclerView weChatResourceRecyclerView;
    @BindView(R.id.upgrade_Button)
    public Button upgradeButton;
    @BindView(R.id.identity_values_TextView)
    public TextView identityValuesTextView;
    @BindView(R.id.duty_values_TextView)
    public TextView dutyValuesTextView;
    @BindView(R.id.school_system_values_TextView)
    public TextView schoolSystemValuesTextView;
    @BindView(R.id.qq_layout)
    public RelativeLayout qqLayout;
    @BindView(R.id.weChat_layout)
    public RelativeLayout weChatLayout;
    @BindView(R.id.submit_layout)
    public RelativeLayout submitLayout;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.select_upgrade_CheckBox)
    public CheckBox selectUpgradeCheckBox;
    @BindView(R.id.select_upgrade_layout)
    public RelativeLayout selectUpgradeLayout;
    @BindView(R.id.upgrade_RadioGroup)
    public RadioGroup upgradeRadioGroup;
    @BindView(R.id.upgrade_school)
    public RadioButton upgradeSchool;
    @BindView(R.id.upgrade_department)
    public RadioButton upgradeDepartment;
    @BindView(R.id.upgrade_grade_class)
    public RadioButton upgradeGradeClass;
    @BindView(R.id.upgrade_grade_class_manager)
    public RadioButton upgradeGradeClassManager;
    /**
     * Loads the schools for a province and city; its results come back through showSchool.
     */
    public SchoolProvinceLoader schoolProvinceSelectPresenter;
    /**
     * Starts empty so it is a list before any school data arrives; showSchool replaces it with the
     * loaded body.
     */
    public List<School> schoolList = new ArrayList<>();
    public String schoolName;
    public Context mContext;
    public UpgradeResourceItemAdapter qqResourceItemAdapter;
    public UpgradeResourceItemAdapter weChatResourceItemAdapter;
    public Unbinder unbinder;
    public LinearLayoutManager mLayoutManager;
    public PersonalCertificatePresenter personCertificationPresenter;
    /**
     * Set only when the certificate loads with return code 0. The school match, the major lookup,
     * the radio listener and the upgrade request all read it.
     */
    public Personal personal;
    /**
     * Written by MajorLoadTask on its worker thread and read in onPostExecute on the main thread.
     * It stays null if no major id matches.
     */
    public String professionName;
    public UpgradeSchoolAgentPresenter upgradeSchoolAgentPresenter;
    /**
     * Both start as empty beans; showPersonal replaces them with the type 1 and type 2 entries of
     * the resource list.
     */
    public ResourceInformationBean mResourceInformationBean = new ResourceInformationBean();
    public ResourceInformationBean wResourceInformationBean = new ResourceInformationBean();
    /**
     * Kept so onDestroy can cancel a task that is still running.
     */
    private MajorLoadTask majorLoadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because bind looks up every required view in it
        // and throws if one is missing.
        setContentView(R.layout.activity_upgrade_school_agent_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        // The listeners go on before any data arrives; the radio listener expects personal to be
        // set by the time the user picks an option.
        initCheckBoxListener();
        // Each presenter gets this activity as its callback, so results return through the
        // interface methods below.
        personCertificationPresenter = new PersonalCertificatePresenter(mContext, this);
        schoolProvinceSelectPresenter = new SchoolProvinceLoader(mContext, this);
        upgradeSchoolAgentPresenter = new UpgradeSchoolAgentPresenter(mContext, this);
        // uid and token come from BaseActivity. The answer arrives in onPersonCertificateLoaded.
        personCertificationPresenter.fetchPersonalCertificate(uid, token);
    }

    @Override
    public void onDestroy() {
        if (majorLoadTask != null) {
            // cancel(false) lets doInBackground finish but makes AsyncTask skip onPostExecute.
            // Otherwise onPostExecute would write to views that the unbind below sets to null.
            majorLoadTask.cancel(false);
        }
        // This must come after the cancel; once it runs, every bound view field is null.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Builds a horizontal list for one resource bean; showPersonal calls it for each type 1 entry.
     */
    public final void initQqResources(ResourceInformationBean resourceInformationBean) {
        qqResourceItemAdapter = new UpgradeResourceItemAdapter(resourceInformationBean, mContext);
        // A LayoutManager can be attached to only one RecyclerView, so a new one is made here
        // rather than shared with the WeChat list. The field ends up holding whichever one was
        // made last.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qqResourceRecyclerView.setLayoutManager(mLayoutManager);
        // A fixed size lets RecyclerView skip remeasuring itself when the adapter's contents
        // change.
        qqResourceRecyclerView.setHasFixedSize(true);
        qqResourceRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        qqResourceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        qqResourceRecyclerView.setAdapter(qqResourceItemAdapter);

    }

    /**
     * Same setup as initQqResources, but for a type 2 entry, with its own adapter and layout
     * manager.
     */
    public final void initWeChatResources(ResourceInformationBean resourceInformationBean) {
        weChatResourceItemAdapter = new UpgradeResourceItemAdapter(resourceInformationBean, mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        weChatResourceRecyclerView.setLayoutManager(mLayoutManager);
        weChatResourceRecyclerView.setHasFixedSize(true);
        weChatResourceRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        weChatResourceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        weChatResourceRecyclerView.setAdapter(weChatResourceItemAdapter);
    }

    //根据当前身份显示可升级的选项
    public final void showUpgradeOptions(int role) {
        // This switch only reveals options and never hides them, so roles other than 2, 5, 6 and 7
        // keep the visibility set by the layout. For example, role 6 shows only the school option,
        // role 5 shows school, department and grade-class, and role 7 also shows grade-class
        // manager.
        switch (role) {
            case 2:
                submitLayout.setVisibility(View.VISIBLE);
                upgradeSchool.setVisibility(View.VISIBLE);
                upgradeDepartment.setVisibility(View.VISIBLE);

                break;
            case 5:
                submitLayout.setVisibility(View.VISIBLE);
                upgradeSchool.setVisibility(View.VISIBLE);
                upgradeDepartment.setVisibility(View.VISIBLE);
                upgradeGradeClass.setVisibility(View.VISIBLE);
                break;
            case 6:
                submitLayout.setVisibility(View.VISIBLE);
                upgradeSchool.setVisibility(View.VISIBLE);
                break;
            case 7:
                submitLayout.setVisibility(View.VISIBLE);
                upgradeSchool.setVisibility(View.VISIBLE);
                upgradeDepartment.setVisibility(View.VISIBLE);
                upgradeGradeClass.setVisibility(View.VISIBLE);
                upgradeGradeClassManager.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills every text field from personal and decides which sections are visible.
     * showUpgradeOptions runs first, then the role switch below sets submitLayout again, so for
     * roles 0 to 7 the switch decides its final state.
     */
    public final void showPersonal(Personal personal) {
        showUpgradeOptions(personal.getRole());

        departmentValuesTextView.setText(personal.getDname());
        nameValuesTextView.setText(personal.getName());
        idValuesTextView.setText(personal.getIdnum());
        // The default label stays in place for any role outside 0 to 7, because no case matches.
        String identityTextView = getString(R.string.identity_null);
        switch (personal.getRole()) {
            case 0:
                qqLayout.setVisibility(View.GONE);
                weChatLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);
                identityTextView = getString(R.string.identity_null);
                break;
            case 1:
                qqLayout.setVisibility(View.GONE);
                weChatLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.GONE);
                identityTextView = getString(R.string.identity_school);
                break;
            case 2:
                // Only role 2 shows the QQ and WeChat resource sections; every other listed role
                // hides them.
                qqLayout.setVisibility(View.VISIBLE);
                weChatLayout.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.VISIBLE);
                identityTextView = getString(R.string.identity_class);
                break;
            case 3:
                qqLayout.setVisibility(View.GONE);
                weChatLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                identityTextView = getString(R.string.identity_studentUnion);
                break;
            case 4:
                qqLayout.setVisibility(View.GONE);
                weChatLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                identityTextView = getString(R.string.identity_teacher);
                break;
            case 5:
                qqLayout.setVisibility(View.GONE);
                weChatLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                identityTextView = getString(R.string.identity_student_manager);
                break;
            case 6:
                qqLayout.setVisibility(View.GONE);
                weChatLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                identityTextView = getString(R.string.identity_department);
                break;
            case 7:
                qqLayout.setVisibility(View.GONE);
                weChatLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                identityTextView = getString(R.string.identity_student);
                break;
        }

        identityValuesTextView.setText(identityTextView);
        // Appends the year_setUp string to the number, for example a year of 4 becomes 4 followed
        // by that suffix.
        schoolSystemValuesTextView.setText(personal.getYear() + getString(R.string.year_setUp));
        enrollmentYearValuesTextView.setText(String.valueOf(personal.getGrade()));
        gradeClassValuesTextView.setText(personal.getClasname());
        // When respep is null, the field keeps its previous text.
        if (personal.getRespep() != null) {
            gradeClassNumberValuesTextView.setText(String.valueOf(personal.getRespep()));
        }
        dutyValuesTextView.setText(personal.getDuty());
        List<ResourceInformationBean> resourceInformationBeans = personal.getResInfo();
        // A null or empty list leaves both resource lists as they were.
        if (resourceInformationBeans != null && resourceInformationBeans.size() > 0) {
            for (int i = 0; i < resourceInformationBeans.size(); i++) {

                // Type 1 goes to the QQ list and type 2 to the WeChat list; other types are
                // skipped. A second entry of the same type rebuilds that list with the later bean.
                switch (resourceInformationBeans.get(i).getType()) {
                    case 1:
                        mResourceInformationBean = resourceInformationBeans.get(i);
                        initQqResources(mResourceInformationBean);
                        break;
                    case 2:
                        wResourceInformationBean = resourceInformationBeans.get(i);
                        initWeChatResources(wResourceInformationBean);
                        break;
                }
            }
        }
    }

    @OnClick(R.id.upgrade_Button)
    public void onViewClicked() {
        // Sends personal, including any role the radio group wrote into it, to the upgrade
        // presenter. The result comes back through showBindDirect.
        upgradeSchoolAgentPresenter.bindSchoolAgent(uid, token, personal);
    }

    /**
     * Left empty because this page only reads the certificate.
     */
    @Override
    public void onPersonCertificateSaved(PersonCertificateInformationData personCertificateInformationData) {

    }

    @Override
    public void onPersonCertificateLoaded(PersonCertificateInformationData personCertificateInformationData) {
        // A null result or a nonzero return code leaves personal null, and the page shows only
        // layout defaults.
        if (personCertificateInformationData != null) {
            LogUtil.logError("getPersonalInformation returnCode=" + personCertificateInformationData.getReturncode());
            if (personCertificateInformationData.getReturncode() == 0) {
                // personal must be set before either request below starts, because showSchool and
                // MajorLoadTask both read it.
                personal = personCertificateInformationData.getBody();
                // The school query carries the user's city, province and school type from the
                // certificate.
                School school = new School();
                school.setCid(personal.getCid());
                school.setPid(personal.getPid());
                school.setStype(personal.getSchooltype());
                schoolProvinceSelectPresenter.loadSchoolProvinces(school, uid, token);
                // A new task is made each time because an AsyncTask instance can run only once;
                // the field lets onDestroy cancel it.
                majorLoadTask = new MajorLoadTask();
                majorLoadTask.execute();
            }
        }

    }

    /**
     * These callbacks do nothing; this page shows no empty, error or loading state.
     */
    @Override
    public void onNoDataAvailable() {

    }


    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void onFinishRequested() {
        // Closes the page when a presenter asks it to.
        finish();
    }


    @Override
    public void showSchool(SchoolData schoolData) {
        if (schoolData != null) {
            LogUtil.logError("getSchoolInformation schoolData.getReturncode()=" + schoolData.getReturncode());
            // Only return code 0 is handled; any other code leaves the school name unset.
            switch (schoolData.getReturncode()) {
                case 0:
                    schoolList = schoolData.getBody();
                    LogUtil.logError("schoolData.getBodyList()=" + schoolData.getBody().size());
                    LogUtil.logError("schoolData.getBodyList()=" + schoolList.size());
                    LogUtil.logError("personal.getSchool()=" + personal.getSchool());
                    // Takes the first school whose sid matches personal's school. With no match,
                    // the school text keeps its layout value.
                    for (int i = 0; i < schoolList.size(); i++) {
                        LogUtil.logError("schoolList=" + schoolList.get(i).getSid());
                        if (schoolList.get(i).getSid() == personal.getSchool()) {
                            schoolName = schoolList.get(i).getSname();
                            schoolValuesTextView.setText(schoolName);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showBindDirect(BindData schoolAgentData) {
        if (schoolAgentData != null) {
            LogUtil.logError("schoolAgentData.getReturncode()=" + schoolAgentData.getReturncode());
            // Code 0 shows a success toast and code 1 a failure toast; any other code shows
            // nothing.
            switch (schoolAgentData.getReturncode()) {
                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.upgrade_success));
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.upgrade_fail));
                    break;
            }
        }
    }

    /**
     * 后台读取major.json，查找当前用户专业的名称，完成后刷新个人信息
     */
    public class MajorLoadTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Runs on a worker thread and touches no views. It reaches activity state only through the
         * static accessors below.
         */
        @Override
        public Integer doInBackground(Void... voids) {
            new JsonUtils();
            // Reads the whole major.json asset into one string before parsing.
            String studyTypesStr = JsonUtils.readAssetFile(getActivityContext(UpgradeSchoolAgentActivity.this), "major.json");
            ArrayList<StudyType> studyTypeList = parseStudyTypes(UpgradeSchoolAgentActivity.this, studyTypesStr);
            // Walks study types, then major types, then majors, comparing each major id with
            // personal's major.
            for (int i = 0; i < studyTypeList.size(); i++) {
                for (int j = 0; j < studyTypeList.get(i).getMajorType().size(); j++) {
                    for (int k = 0; k < studyTypeList.get(i).getMajorType().get(j).getMajor().size(); k++) {
                        LogUtil.logError("major=" + studyTypeList.get(i).getMajorType().get(j).getMajor().get(k).getMname());
                        if (studyTypeList.get(i).getMajorType().get(j).getMajor().get(k).getMid().equals(getPersonal(UpgradeSchoolAgentActivity.this).getMajor())) {
                            setProfessionName(UpgradeSchoolAgentActivity.this, studyTypeList.get(i).getMajorType().get(j).getMajor().get(k).getMname());
                            // break leaves only the innermost loop, so the scan continues through
                            // the remaining major types. A later entry with the same id would
                            // overwrite the stored name.
                            break;
                        }
                    }
                }
            }
            // Returns null; onPostExecute takes the name from professionName, not from this value.
            return null;
        }

        @Override
        public void onPostExecute(Integer result) {
            // Runs on the main thread after the search, so writing views here is allowed.
            // AsyncTask skips it once onDestroy has cancelled the task.
            super.onPostExecute(result);
            professionValuesTextView.setText(getProfessionName(UpgradeSchoolAgentActivity.this));
            // This is the only place showPersonal is called, so the rest of the page fills in only
            // after the asset search completes.
            updatePersonal(UpgradeSchoolAgentActivity.this, getPersonal(UpgradeSchoolAgentActivity.this));
        }
    }

    /**
     * These static accessors let MajorLoadTask read and write activity fields by passing the
     * activity explicitly.
     */
    public static Context getActivityContext(UpgradeSchoolAgentActivity upgradeSchoolAgentActivity) {
        return upgradeSchoolAgentActivity.mContext;
    }

    public static ArrayList<StudyType> parseStudyTypes(UpgradeSchoolAgentActivity upgradeSchoolAgentActivity, String studyTypesJson) {
        return upgradeSchoolAgentActivity.parseStudyTypesJson(studyTypesJson);
    }

    public static void updatePersonal(UpgradeSchoolAgentActivity upgradeSchoolAgentActivity, Personal personal) {
        upgradeSchoolAgentActivity.showPersonal(personal);
    }

    public static Personal getPersonal(UpgradeSchoolAgentActivity academicActivity) {
        return academicActivity.personal;
    }

    /**
     * Stores the name on the activity and returns the same value.
     */
    public static String setProfessionName(UpgradeSchoolAgentActivity academicActivity, String professionName) {
        academicActivity.professionName = professionName;
        return professionName;
    }

    public static String getProfessionName(UpgradeSchoolAgentActivity academicActivity) {
        return academicActivity.professionName;
    }

    /**
     * Parses a JSON array of study type objects with Gson, one element at a time.
     */
    public final ArrayList<StudyType> parseStudyTypesJson(String majorJson) {
        ArrayList<StudyType> studyTypes = new ArrayList<>();
        try {
            JSONArray studyTypesObject = new JSONArray(majorJson);
            Gson gson = new Gson();
            for (int i = 0; i < studyTypesObject.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // exception that follows ends the loop. For an array of an object, a string and
                // then an object, only the first study type is returned.
                StudyType maCourses = gson.fromJson(studyTypesObject.optJSONObject(i).toString(), StudyType.class);
                studyTypes.add(maCourses);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return studyTypes;
    }

    //升级checkBox监听事件，并初始化RadioGroup监听
    public final void initCheckBoxListener() {
        // Shows the upgrade choices while the box is checked and hides them when it is unchecked.
        // Before the first change, the layout's own visibility applies.
        selectUpgradeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectUpgradeLayout.setVisibility(View.VISIBLE);
                } else {
                    selectUpgradeLayout.setVisibility(View.GONE);
                }
            }
        });
        // Both listeners are installed together from onCreate, before any data loads.
        initRadioGroupListener();
    }

    public final void initRadioGroupListener() {
        // Each choice writes the target role into personal straight away, so the upgrade button
        // sends the last option picked.
        upgradeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The school option sets role 1, department sets 6, grade-class sets 2 and
                // grade-class manager sets 5. These match the role numbers that showPersonal
                // labels identity_school, identity_department, identity_class and
                // identity_student_manager.
                switch (checkedId) {
                    case R.id.upgrade_school:
                        getPersonal(UpgradeSchoolAgentActivity.this).setRole(1);
                        break;
                    case R.id.upgrade_department:
                        getPersonal(UpgradeSchoolAgentActivity.this).setRole(6);
                        break;
                    case R.id.upgrade_grade_class:
                        getPersonal(UpgradeSchoolAgentActivity.this).setRole(2);
                        break;
                    case R.id.upgrade_grade_class_manager:
                        getPersonal(UpgradeSchoolAgentActivity.this).setRole(5);
                        break;
                }
            }
        });
    }


}
