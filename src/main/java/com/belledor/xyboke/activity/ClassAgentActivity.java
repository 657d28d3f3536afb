/*
 * Shows an identity-certification form for the role given by the integer Flag extra and submits
 * the filled-in Personal object through PersonalCertificatePresenter. onCreate reads Flag and the
 * Personal extra, builds two presenters and starts MajorLoadTask, which parses the major and
 * school-system assets off the main thread. The task's onPostExecute then requests the school
 * list, and showSchool fills the form from personal once it finds the matching school id. Row
 * clicks open pickers or child screens whose results (request codes 100, 114, 119) write ids into
 * personal and gradeClassParameter. Changing an earlier choice clears the later ones through the
 * clear* cascade. validateAndSubmit checks the fields each flag requires before it sends or moves
 * on.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import app.presenter.PersonalCertificatePresenter;
import app.presenter.SchoolProvinceLoader;
import app.crowd.callback.PersonCertificateCallback;
import app.crowd.callback.SchoolListView;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.EductionalSystme;
import com.belledor.xyboke.bean.Major;
import com.belledor.xyboke.bean.MajorTypeBean;
import com.belledor.xyboke.bean.PersonCertificateInformationData;
import com.belledor.xyboke.bean.SchoolData;
import com.belledor.xyboke.bean.StudyType;
import com.belledor.xyboke.bean.requestBean.GradeClassParameter;
import com.belledor.xyboke.bean.requestBean.GroupSchool;
import com.belledor.xyboke.bean.requestBean.Personal;
import com.belledor.xyboke.bean.requestBean.School;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Both presenters receive this activity in onCreate, and the certificate and school-list callbacks
 * below are where their answers are handled.
 */
public class ClassAgentActivity extends BaseActivity implements TopBarView.TopBarClickListener ,PersonCertificateCallback, SchoolListView {
    /**
     * The bound view fields are written by the generated ClassAgentActivity$$ViewBinder during
     * ButterKnife.bind in onCreate and set back to null by unbind in onDestroy.
     */
    @BindView(R.id.school_relativeLayout)
    public RelativeLayout schoolRelativeLayout;
    @BindView(R.id.profession_relativeLayout)
    public RelativeLayout professionRelativeLayout;
    @BindView(R.id.grade_relativeLayout)
    public RelativeLayout gradeRelativeLayout;
    @BindView(R.id.school_submit_Button)
    public Button schoolSubmitButton;
    @BindView(R.id.grade_class_EditText)
    public TextView gradeClassEditText;
    @BindView(R.id.school_system_relativeLayout)
    public RelativeLayout schoolSystemRelativeLayout;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.people_number_EditText)
    public EditText peopleNumberEditText;
    @BindView(R.id.grade_class_relativeLayout)
    public RelativeLayout gradeClassRelativeLayout;
    @BindView(R.id.people_number_relativeLayout)
    public RelativeLayout peopleNumberRelativeLayout;
    @BindView(R.id.cadre_name_EditText)
    public EditText cadreNameEditText;
    @BindView(R.id.cadre_name_relativeLayout)
    public RelativeLayout cadreNameRelativeLayout;
    @BindView(R.id.person_school_TextView)
    public TextView personSchoolTextView;
    @BindView(R.id.person_profession_TextView)
    public TextView personProfessionTextView;
    @BindView(R.id.person_profession_type_TextView)
    public TextView personProfessionTypeTextView;
    @BindView(R.id.school_system_TextView)
    public TextView schoolSystemTextView;
    @BindView(R.id.enrollment_year_TextView)
    public TextView enrollmentYearTextView;
    @BindView(R.id.department_relativeLayout)
    public RelativeLayout departmentRelativeLayout;
    @BindView(R.id.person_department_TextView)
    public TextView personDepartmentTextView;
    /**
     * Set to this in onCreate before the presenters are created, and used for toasts, intents and
     * asset reads.
     */
    public Context mContext;

    public Unbinder unbinder;
    /**
     * Role code from the intent, with 110 used when the extra is absent. It selects the title and
     * visible rows in setTitleForFlag and the required fields in validateAndSubmit.
     */
    public int Flag;

    /**
     * First of three index-aligned levels for the major picker: options2Items.get(i) holds the
     * major types of options1Items.get(i), and options3Items.get(i).get(u) holds the majors of
     * type u. The picker's (i, u, h) triple is looked up at the same positions in each level.
     */
    public ArrayList<StudyType> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<MajorTypeBean>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<Major>>> options3Items = new ArrayList<>();


    public PersonalCertificatePresenter personalCertificationPresenter;
    /**
     * Trimmed text of the form rows, re-read from the views during validation. school is also set
     * by showSchool, and professionType and profession by showPersonal.
     */
    public String school,profession,professionType,gradeClass,cadreName,peopleNumber,schoolSystem,enrollmentYear,department;
    public OptionsPickerView educationOptions;
    public OptionsPickerView educationYearOptions;
    public TimePickerView pvTime;
    /**
     * Replaced on MajorLoadTask's worker thread by loadGradeJson and read on the main thread by
     * the school-system picker. Because it is volatile, the new reference is visible across those
     * threads.
     */
    public volatile ArrayList<EductionalSystme> eductionalSystmeList = new ArrayList<>();
    public ArrayList<ArrayList<String>> eductionalSystmeList2 = new ArrayList<>();
    /**
     * This object is the request body sent on submit. It is replaced by the intent extra in
     * onCreate and by a successful onPersonCertificateLoaded; the school selection result
     * (request 100) sets its school.
     */
    public Personal personal = new Personal();

    /**
     * School id, taken from the Personal extra in onCreate and from the school-selection result;
     * it is passed on to SelectDepartmentActivity.
     */
    public Integer sid;
    /**
     * Replaced by the body of a successful school response in showSchool.
     */
    public List<School> schoolList = new ArrayList<>();
    public SchoolProvinceLoader schoolProvinceSelectPresenter;
    /**
     * Filter handed to SelectGradeClassActivity. Its sid, grade and depart are kept in step with
     * personal by the pickers, the results, showPersonal and the clear* methods. The class row
     * refuses to open while sid is null.
     */
    public GradeClassParameter gradeClassParameter = new GradeClassParameter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_agent);
        // Binding has to happen before anything below, because setTitleForFlag and the top-bar
        // listener use the bound views.
        unbinder = ButterKnife.bind(this);
        topbar.setClickListener(this);


        // Example: an intent without a Flag extra yields 110, so the title becomes identity_school
        // and no extra rows are made visible.
        Flag = getIntent().getIntExtra("Flag",110);
        setTitleForFlag(Flag);

        // Replaces the default Personal with the one the caller passed. sid and the log output are
        // taken from it only when it is present.
        personal = (Personal) getIntent().getSerializableExtra("personal");

        if(personal!=null) {
            sid = personal.getSchool();

            LogUtil.logError("personal getName=" + personal.getName());
            LogUtil.logError("personal getIdnum=" + personal.getIdnum());
            LogUtil.logError("personal getIdnum=" + personal.getCid());
            LogUtil.logError("personal getIdnum=" + personal.getPid());
            LogUtil.logError("personal getIdnum=" + personal.getSchooltype());
            LogUtil.logError("personal getIdnum=" + personal.getClas());
        }


        // mContext has to be set before the presenters are built, because both receive it.
        mContext = this;
        personalCertificationPresenter = new PersonalCertificatePresenter(mContext,this);
        schoolProvinceSelectPresenter = new SchoolProvinceLoader(mContext,this);
        // The school request is chained from this task's onPostExecute. As a result, showPersonal
        // runs only after the major lists it searches have been parsed.
        new MajorLoadTask().execute();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound fields and listeners. The unbinder throws if it is asked to do this a
        // second time.
        unbinder.unbind();
    }

    @OnClick({R.id.school_relativeLayout, R.id.grade_class_relativeLayout, R.id.profession_relativeLayout, R.id.grade_relativeLayout, R.id.school_submit_Button,R.id.school_system_relativeLayout,R.id.department_relativeLayout})
    public void onViewClicked(View view) {
        Intent intent ;
        Bundle bundle ;
        switch (view.getId()) {
            case R.id.school_relativeLayout:
                intent = new Intent(this,SchoolProvenceSelectActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("personal", personal);
                b.putSerializable("groupSchool", new GroupSchool());
                intent.putExtras(b);
                // Handled under request code 100 in onActivityResult. The selection screen fills
                // in the groupSchool sent along and returns it.
                startActivityForResult(intent,100);
                break;
            case R.id.profession_type_relativeLayout:
            case R.id.profession_relativeLayout://专业类型选择
                showMajorPicker();
                break;
            case R.id.grade_class_relativeLayout://班级选择
                // A school must already be known, from the school result or showPersonal, because
                // the class list is filtered by gradeClassParameter's sid.
                if(gradeClassParameter.getSid()==null){
                    CommonUtils.showShortToast(mContext,getString(R.string.add_school_tips));
                    return;
                }
                // An enrollment year is also required. Its text comes from the year picker or from
                // showPersonal.
                enrollmentYear = enrollmentYearTextView.getText().toString().trim();
                if (CommonUtils.isNullOrEmpty(enrollmentYear)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_year_tips));
                    return;
                }
                // The previous class is cleared before the list opens, so cancelling the class
                // screen leaves the class empty.
                clearClass();
                intent = new Intent(ClassAgentActivity.this, SelectGradeClassActivity.class);
                intent.putExtra("type",1);
                bundle = new Bundle();
                bundle.putSerializable("gradeClassParameter",gradeClassParameter);
                intent.putExtras(bundle);

                // The chosen class comes back under request code 119 in onActivityResult.
                startActivityForResult(intent,119);
                break;
            case R.id.grade_relativeLayout://学年选择
                // The year picker needs a school system first. Opening it clears the year and the
                // class beneath it, so a cancel leaves both empty.
                schoolSystem = schoolSystemTextView.getText().toString().trim();
                if (CommonUtils.isNullOrEmpty(schoolSystem)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_system_tips));
                    return;
                }
                clearGrade();
                showGradePicker();
                break;
            case R.id.school_submit_Button://提交按钮
                validateAndSubmit(Flag);
                break;
            case R.id.school_system_relativeLayout://学制选择
                // clearSchoolSystem cascades to grade and class before the picker opens, so a
                // cancel leaves all three empty.
                clearSchoolSystem();
                showSchoolSystemPicker();

                break;
            case R.id.department_relativeLayout://院系选择
                // Choosing a department clears everything that depends on it: school system,
                // grade, class, people count and duty. The pick comes back under request code 114.
                resetDepartment();
                intent = new Intent(this,SelectDepartmentActivity.class);
                intent.putExtra("sid",sid);
                intent.putExtra("type",0);
                startActivityForResult(intent,114);

                break;

        }
    }


    /**
     * Built once, on the first click, and reused afterwards. Every show hands over the list
     * eductionalSystmeList holds at that moment.
     */
    public final void showSchoolSystemPicker() {
        if (educationYearOptions == null) {
            educationYearOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    // option1 indexes eductionalSystmeList as it was when the picker was shown.
                    // The label is displayed, and the item's pid becomes personal's year.
                    String schoolSystemName = eductionalSystmeList.get(option1).getPickerViewText();
                    schoolSystemTextView.setText(schoolSystemName);
                    personal.setYear(eductionalSystmeList.get(option1).getPid());
                }

            })
                    .setTitleText(getString(R.string.schoolSystem_select))//标题
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
        }
        LogUtil.logError("eductionalSystmeList的长度" + eductionalSystmeList.size());

        educationYearOptions.setPicker(eductionalSystmeList);
        educationYearOptions.show();
    }

    /**
     * Builds the three-level major picker once and hands it the three option lists at that point;
     * later clicks only show it again. A selection writes the chosen major's id and type into
     * personal and displays the type name and the major name.
     */
    public final void showMajorPicker() {
        if (educationOptions == null) {
            educationOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String majorTypeName = options2Items.get(options1)
                            .get(option2).getMtname();

                    String majorString = options3Items.get(options1).get(option2).get(options3).getMname();
                    LogUtil.logError("getStype=" + options1Items.get(options1).getStype());
                    personal.setMajor(options3Items.get(options1).get(option2).get(options3).getMid());
                    personal.setMajortype(options3Items.get(options1).get(option2).get(options3).getMtype());
                    personProfessionTypeTextView.setText(majorTypeName);
                    personProfessionTextView.setText(majorString);
                }

            })
                    .setTitleText(getString(R.string.major_select))//标题
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();

            //三级联动效果
            educationOptions.setPicker(options1Items, options2Items, options3Items);
        }
        educationOptions.show();
    }

    /*
     年级选择
    */
    public final void showGradePicker() {
        if (pvTime == null) {

            pvTime = new TimePickerView.Builder(ClassAgentActivity.this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    enrollmentYearTextView.setText(CommonUtils.formatYear(date));
                    personal.setGrade(CommonUtils.parseIntSafe(CommonUtils.formatYear(date),1900));
                    gradeClassParameter.setGrade(CommonUtils.parseIntSafe(CommonUtils.formatYear(date),1900));
                }
            })
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .setLabel("年","","","","","")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setBackgroundId(0x00FFFFFF)
                    .setDecorView((ViewGroup) null)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
        }

        pvTime.show();
    }

    /**
     * Part of a cascade running department → school system → grade → class. Each clear* method
     * resets its own fields in personal and its views, then calls the next one down, so clearing
     * an upper choice also clears every choice below it.
     */
    public final void clearSchoolSystem() {
        personal.setYear(null);
        schoolSystemTextView.setText(null);
        clearGrade();
    }

    /**
     * Entry point used by the department row; its effect is exactly that of clearDepartment.
     */
    public final void resetDepartment(){
        clearDepartment();
    }

    /**
     * Top of the cascade, also run after a new school is chosen. Besides the department, it clears
     * school system, grade, class, people count and duty.
     */
    public final void clearDepartment(){
        personal.setDid(null);
        personal.setDname(null);
        personDepartmentTextView.setText(null);
        gradeClassParameter.setDepart(null);

        clearSchoolSystem();
        clearPeopleNumber();
        clearDuty();

    }

    public final void clearDuty() {
        personal.setDuty(null);
        cadreNameEditText.setText(null);
    }

    public final void clearPeopleNumber() {
        personal.setRespep(null);
        peopleNumberEditText.setText(null);
    }

    /**
     * Grade is cleared in both personal and gradeClassParameter, so a later class search cannot
     * reuse the old year.
     */
    public final void clearGrade() {
        personal.setGrade(null);
        enrollmentYearTextView.setText(null);
        gradeClassParameter.setGrade(null);
        clearClass();
    }

    public final void clearClass() {
        personal.setClas(null);
        personal.setClasname(null);
        gradeClassEditText.setText(null);

    }

    /**
     * For the given flag, reads the required rows and stops at the first empty one with a toast
     * naming it; otherwise it copies role inputs in via applyFlagLayout. Flag 111 opens
     * BindResourceForCertificationActivity with personal and returns without submitting. Flags
     * 110, 112, 114, 117 and 118 continue to the shared cleanup and the update call, and any other
     * flag does nothing.
     */
    public final void validateAndSubmit(int flag) {
        switch (flag){
            case 111://班长学生身份验证
                school = personSchoolTextView.getText().toString().trim();
                profession = personProfessionTextView.getText().toString().trim();
                schoolSystem = schoolSystemTextView.getText().toString().trim();
                enrollmentYear = enrollmentYearTextView.getText().toString().trim();
                gradeClass = gradeClassEditText.getText().toString().trim();
                peopleNumber = peopleNumberEditText.getText().toString().trim();

                if (CommonUtils.isNullOrEmpty(school)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(profession)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_profession_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(schoolSystem)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_system_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(enrollmentYear)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_year_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(gradeClass)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_grade_class_tips));
                    return;
                }else if(CommonUtils.isNullOrEmpty(peopleNumber)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_people_number_tips));
                    return;
                }else if(CommonUtils.parseIntSafe(peopleNumber,0)==0) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_people_number_tips_zero));
                    return;
                }


                // Copies the people count into personal before personal is handed to the next
                // screen.
                applyFlagLayout(Flag);


                // For 111, submission is left to the next screen. The return below skips the
                // shared cleanup and update call.
                Intent intent = new Intent(mContext, BindResourceForCertificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("personal", personal);
                intent.putExtras(bundle);
                startActivity(intent);
                return;
            case 112://学生代表身份验证
                school = personSchoolTextView.getText().toString().trim();
                schoolSystem = schoolSystemTextView.getText().toString().trim();
                enrollmentYear = enrollmentYearTextView.getText().toString().trim();
                gradeClass = gradeClassEditText.getText().toString().trim();
                cadreName = cadreNameEditText.getText().toString().trim();
                if (CommonUtils.isNullOrEmpty(school)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(schoolSystem)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_system_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(enrollmentYear)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_year_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(gradeClass)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_grade_class_tips));
                    return;
                }else if(CommonUtils.isNullOrEmpty(cadreName)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_duty_tips));
                    return;
                }
               // Stores the duty text in personal ahead of the shared submit below.
               applyFlagLayout(Flag);
                break;

            case 110://学校老师身份验证
                school = personSchoolTextView.getText().toString().trim();
                profession = personProfessionTextView.getText().toString().trim();
                professionType = personProfessionTypeTextView.getText().toString().trim();
                schoolSystem = schoolSystemTextView.getText().toString().trim();
                enrollmentYear = enrollmentYearTextView.getText().toString().trim();

                if (CommonUtils.isNullOrEmpty(school)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(professionType)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_profession_type_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(profession)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_profession_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(schoolSystem)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_system_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(enrollmentYear)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_year_tips));
                    return;
                }

                applyFlagLayout(Flag);
                // Neither 110 nor 114 shows a class row, so any class id left in personal is
                // dropped before sending.
                personal.setClas(null);

                break;
            // 117 and 118 share the same required rows, and both need a department and a class.
            case 117://学生身份验证
            case 118://班主任身份验证
                school = personSchoolTextView.getText().toString().trim();
                department = personDepartmentTextView.getText().toString().trim();
                profession = personProfessionTextView.getText().toString().trim();
                professionType = personProfessionTypeTextView.getText().toString().trim();
                schoolSystem = schoolSystemTextView.getText().toString().trim();
                enrollmentYear = enrollmentYearTextView.getText().toString().trim();
                gradeClass = gradeClassEditText.getText().toString().trim();

                if (CommonUtils.isNullOrEmpty(school)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(department)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_department_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(professionType)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_profession_type_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(profession)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_profession_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(schoolSystem)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_system_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(enrollmentYear)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_year_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(gradeClass)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_grade_class_tips));
                    return;
                }

                // applyFlagLayout has no case for 117 or 118, so personal is sent exactly as the
                // pickers and results left it.
                applyFlagLayout(Flag);

                break;
            case 114://辅导员身份验证
                school = personSchoolTextView.getText().toString().trim();
                department = personDepartmentTextView.getText().toString().trim();
                profession = personProfessionTextView.getText().toString().trim();
                professionType = personProfessionTypeTextView.getText().toString().trim();
                schoolSystem = schoolSystemTextView.getText().toString().trim();
                enrollmentYear = enrollmentYearTextView.getText().toString().trim();

                if (CommonUtils.isNullOrEmpty(school)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(department)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_department_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(professionType)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_profession_type_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(profession)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_profession_tips));
                    return;
                } else if (CommonUtils.isNullOrEmpty(schoolSystem)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_system_tips));
                    return;
                }else if (CommonUtils.isNullOrEmpty(enrollmentYear)) {
                    CommonUtils.showShortToast(mContext, getString(R.string.input_school_year_tips));
                    return;
                }



                applyFlagLayout(Flag);
                personal.setClas(null);

                break;

            default:
                return;
        }
        // Department, class and school names, together with resInfo and apply, are nulled on the
        // same personal object and then sent in full. uid and token are not declared in this class
        // and are inherited from BaseActivity.
        personal.setDname(null);
        personal.setClasname(null);
        personal.setSchoolname(null);
        personal.setResInfo(null);
        personal.setApply(null);
        personalCertificationPresenter.updatePersonalCertificate(uid,token,personal);

    }

    /**
     * Runs on MajorLoadTask's worker thread. It swaps in a new list with a single assignment
     * instead of filling the existing one.
     */
    public final void loadGradeJson(){
        JsonUtils jsonUtils = new JsonUtils();
        String json = jsonUtils.readAssetFile(mContext,"grade.json");

        eductionalSystmeList = parseEductionalSystems(json);
    }

    /**
     * Parses a JSON array by turning each element back into text and mapping it with Gson. Any
     * exception is printed and the items parsed so far are returned. Example: input with one
     * object followed by the number 5 yields one item, because optJSONObject gives null for 5 and
     * the resulting exception ends the loop.
     */
    public final ArrayList<EductionalSystme> parseEductionalSystems(String jsonData){
        ArrayList<EductionalSystme> typeList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            Gson gson = new Gson();
            EductionalSystme type;
            for (int i = 0; i < jsonArray.length(); i++) {
                type = gson.fromJson(jsonArray.optJSONObject(i).toString(), EductionalSystme.class);
                typeList.add(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeList;
    }

    /**
     * Same pattern as parseEductionalSystems, applied to the major asset. The nested major types
     * and majors come from Gson's mapping of StudyType.
     */
    public final ArrayList<StudyType> parseStudyTypes(String jsonData){
        ArrayList<StudyType> typeList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            Gson gson = new Gson();
            StudyType type;
            for (int i = 0; i < jsonArray.length(); i++) {
                type = gson.fromJson(jsonArray.optJSONObject(i).toString(), StudyType.class);
                typeList.add(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeList;
    }

    /**
     * Return code 0 shows a success toast, opens MallHomeActivity with index 4 and finishes this
     * screen. Code 1 shows the failure toast, and other codes or a null result are ignored.
     */
    @Override
    public void onPersonCertificateSaved(PersonCertificateInformationData personCertificateInformationData) {
        if(personCertificateInformationData!=null){
            LogUtil.logError("updatePersonalInformation code="+personCertificateInformationData.getReturncode());
            switch (personCertificateInformationData.getReturncode()) {
                case 0:
                    CommonUtils.showShortToast(mContext,getString(R.string.submit_success));
                    Intent intent = new Intent(mContext, MallHomeActivity.class);
                    intent.putExtra("index", 4);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.submit_fail));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Copies role-specific inputs into personal. For 111 the people count is parsed with fallback
     * 0, and for 112 the duty text is taken from the cadre field. The other flags leave personal
     * unchanged.
     */
    public final void applyFlagLayout(int flag){
        switch (flag){
            case 111:
                // Repeats the 111 layout that setTitleForFlag already applied: the Next label and
                // the visible people row.
                schoolSubmitButton.setText(getString(R.string.next));
                peopleNumberRelativeLayout.setVisibility(View.VISIBLE);
                String peopleNumber= peopleNumberEditText.getText().toString().trim();
                personal.setRespep(CommonUtils.parseIntSafe( peopleNumber,0));
                break;
            case 112:
                cadreNameRelativeLayout.setVisibility(View.VISIBLE);
                personal.setDuty(cadreNameEditText.getText().toString().trim());
                break;
        }
    }

    /**
     * Only return code 0 replaces personal with the server body; any other outcome keeps the
     * current object.
     */
    @Override
    public void onPersonCertificateLoaded(PersonCertificateInformationData personCertificateInformationData) {
        if (personCertificateInformationData != null) {
            LogUtil.logError("getPersonalInformation returnCode="+personCertificateInformationData.getReturncode());
            if (personCertificateInformationData.getReturncode() == 0) {
                personal = personCertificateInformationData.getBody();
            }
        }
    }

    @Override
    public void showSchool(SchoolData schoolData) {
        if(schoolData!=null) {
            LogUtil.logError("getSchoolInformation schoolData.getReturncode()=" + schoolData.getReturncode());
            if (schoolData.getReturncode() == 0) {
                schoolList = schoolData.getBody();
                LogUtil.logError("schoolData.getBodyList()="+schoolData.getBody().size());
                LogUtil.logError("schoolData.getBodyList()="+schoolList.size());
                LogUtil.logError("personal.getSchool()="+personal.getSchool());

                // The loop stops at the first matching sid, so at most one school is applied.
                for (int i = 0; i < schoolList.size(); i++) {
                    LogUtil.logError("schoolList="+schoolList.get(i).getSid());
                    if (schoolList.get(i).getSid().equals(personal.getSchool())) {
                        school = schoolList.get(i).getSname();
                        personSchoolTextView.setText(school);
                        showPersonal(personal);
                        break;
                    }
                }

            }
        }
    }

    /**
     * Sets the title and makes the role's extra rows visible; rows not listed here keep their
     * layout visibility. Example: 114 shows only the department row, while 111 shows the class,
     * people-count and department rows and relabels the button Next. Unknown flags leave the title
     * unchanged.
     */
    public final void setTitleForFlag(int flag) {
        switch (flag) {
            case 110://学校老师
                topbar.setTitle(getString(R.string.identity_school));
                break;
            case 117://学生身份验证
                topbar.setTitle(getString(R.string.identity_student));
                departmentRelativeLayout.setVisibility(View.VISIBLE);
                gradeClassRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case 118://班主任身份验证
                topbar.setTitle(getString(R.string.identity_student_manager));
                departmentRelativeLayout.setVisibility(View.VISIBLE);
                gradeClassRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case 114://辅导员身份验证
                topbar.setTitle(getString(R.string.identity_department));
                departmentRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case 112://学生代表身份验证
                topbar.setTitle(getString(R.string.identity_studentUnion));
                cadreNameRelativeLayout.setVisibility(View.VISIBLE);
                gradeClassRelativeLayout.setVisibility(View.VISIBLE);
                departmentRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case 111://班长学生身份验证
                topbar.setTitle(getString(R.string.identity_class));
                schoolSubmitButton.setText(getString(R.string.next));
                gradeClassRelativeLayout.setVisibility(View.VISIBLE);
                peopleNumberRelativeLayout.setVisibility(View.VISIBLE);
                departmentRelativeLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onLeftClick() {
        // The left top-bar button closes the screen without saving.
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Fills the form from p. The major is found by walking study types, then major types, then
     * majors, comparing each mid with p.getMajor(); on a match the type and major names are
     * displayed. The remaining rows are then set directly from p.
     */
    public final void showPersonal(Personal p){
        LogUtil.logError("personal.getMajor()="+p.getMajor());
        for(int i = 0; i<options1Items.size();i++){
            for(int u=0;u<options1Items.get(i).getMajorType().size();u++){
                professionType = options1Items.get(i).getMajorType().get(u).getMtname();
                for(int h =0;h<options1Items.get(i).getMajorType().get(u).getMajor().size();h++) {

                    LogUtil.logError("options1Items="+options1Items.get(i).getMajorType().get(u).getMajor().get(h).getMid());
                    if(options1Items.get(i).getMajorType().get(u).getMajor().get(h).getMid().equals(p.getMajor())){
                        profession = options1Items.get(i).getMajorType().get(u).getMajor().get(h).getMname();
                        LogUtil.logError("professionType="+professionType);
                        LogUtil.logError("profession="+profession);
                        personProfessionTypeTextView.setText(professionType);
                        personProfessionTextView.setText(profession);
                        break;
                    }
                }
            }
        }
        LogUtil.logError("profession="+p.getYear());
        LogUtil.logError("profession="+p.getGrade());
        LogUtil.logError("profession="+p.getClas());
        LogUtil.logError("profession="+p.getRespep());
        LogUtil.logError("profession="+p.getDuty());

        // Synced from p so that the class row can open without re-picking the school, grade or
        // department.
        gradeClassParameter.setSid(p.getSchool());gradeClassParameter.setGrade(p.getGrade());gradeClassParameter.setDepart(p.getDid());

        personDepartmentTextView.setText(p.getDname());
        // A null year or grade leaves the view empty rather than showing "null". A year value is
        // followed by the year_setUp string.
        schoolSystemTextView.setText(p.getYear()==null ? null : p.getYear()+getString(R.string.year_setUp));
        enrollmentYearTextView.setText(p.getGrade()==null ? null : String.valueOf(p.getGrade()));
        gradeClassEditText.setText(p.getClasname());
        peopleNumberEditText.setText(p.getRespep()==null ? null : String.valueOf(p.getRespep()));
        cadreNameEditText.setText(p.getDuty());
    }

    /**
     * doInBackground parses major.json into options1Items, derives the two nested picker levels
     * from it and loads grade.json. onPostExecute runs on the main thread and requests the school
     * list for personal's cid, pid and school type.
     */
    public class MajorLoadTask extends AsyncTask<Void,Integer,Integer>{

        @Override
        public Integer doInBackground(Void... voids) {
            //选项1
            JsonUtils jsonUtils = new JsonUtils();
            String json = jsonUtils.readAssetFile(mContext,"major.json");
            options1Items = parseStudyTypes(json);


            //选项2
            //选项3
            for (int i=0;i<options1Items.size();i++) {
                //遍历options1Items的长度
                //该集合存放可选的专业类型
                ArrayList<MajorTypeBean> majorTypes = new ArrayList<>();
                //该集合存放所有专业的集合。集合里面又有集合
                ArrayList<ArrayList<Major>> majorsByType = new ArrayList<>();

                // Example: a study type with two major types holding 3 and 1 majors adds a list of
                // two MajorTypeBean entries to options2Items and the lists [3 majors] and [1
                // major] to options3Items.
                for (int u=0;u<options1Items.get(i).getMajorType().size();u++){
                    //遍历专业类型
                    ArrayList<Major> majorKinds = new ArrayList<>();
                    // Each major type and major is copied field by field into a new bean for the
                    // picker lists.
                    MajorTypeBean typeMajors= new MajorTypeBean();
                    typeMajors.setMajor(options1Items.get(i).getMajorType().get(u).getMajor());
                    typeMajors.setMtid(options1Items.get(i).getMajorType().get(u).getMtid());
                    typeMajors.setMtname(options1Items.get(i).getMajorType().get(u).getMtname());
                    typeMajors.setStype(options1Items.get(i).getMajorType().get(u).getStype());
                    majorTypes.add(typeMajors);
                    for (int h=0;h<options1Items.get(i).getMajorType().get(u).getMajor().size();h++){
                        //遍历该类型下的专业
                        Major majorKind ;
                        majorKind = new Major();
                        majorKind.setMid(options1Items.get(i).getMajorType().get(u).getMajor().get(h).getMid());
                        majorKind.setMname(options1Items.get(i).getMajorType().get(u).getMajor().get(h).getMname());
                        majorKind.setMtype(options1Items.get(i).getMajorType().get(u).getMajor().get(h).getMtype());

                        //该专业所在的集合
                        majorKinds.add(majorKind);
                    }
                    //该专业类型所在的集合
                    majorsByType.add(majorKinds);
                }

                // Each study type adds exactly one entry to both lists, which keeps index i
                // aligned across all three levels.
                options2Items.add(majorTypes);
                options3Items.add(majorsByType);
                LogUtil.logError("options1Items="+options1Items.size());
                LogUtil.logError("options2Items="+options2Items.size());
                LogUtil.logError("options2Items="+options3Items.size());
            }

            // The school-system list is loaded on this same worker thread, before onPostExecute
            // can run.
            loadGradeJson();


            return null;
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            LogUtil.logError("onPostExecute");
            // personal has to be non-null here, since its cid, pid and school type select which
            // schools are requested.
            LogUtil.logError("school="+personal.getCid());
            LogUtil.logError("school="+personal.getPid());
            LogUtil.logError("school="+personal.getSchooltype());
            School school = new School();
            school.setCid(personal.getCid());
            school.setPid(personal.getPid());
            school.setStype(personal.getSchooltype());
            // The school list comes back through showSchool.
            schoolProvinceSelectPresenter.loadSchoolProvinces(school, uid, token);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logError("requestCode=="+requestCode+";resultCode=="+resultCode);
        String name;

        switch (requestCode) {
            case 100:
                if(resultCode != RESULT_OK) {
                    return;
                }
                // The school screen returns the pick in groupSchool. personal, sid and
                // gradeClassParameter follow its school.
                GroupSchool groupSchool = (GroupSchool) data.getSerializableExtra("groupSchool");
                sid = groupSchool.getSid();
                personal.setSchool(sid);
                personal.setSchooltype(groupSchool.getStype());
                gradeClassParameter.setSid(sid);
                // A different school invalidates the department, school system, grade, class,
                // people count and duty, so all of them are cleared.
                clearDepartment();

                name = data.getStringExtra("schoolName");
                LogUtil.logError("schoolName="+name);
                personSchoolTextView.setText(name);
                break;
            case 114://院系选择
                if(resultCode != RESULT_OK) {
                    return;
                }
                name = data.getStringExtra("departName");
                // departID is 0 when the extra is missing, and that 0 is stored in personal and
                // gradeClassParameter like any other id.
                int departID = data.getIntExtra("departID",0);
                LogUtil.logError("departName="+name);
                LogUtil.logError("departID="+departID);
                personal.setDid(departID);
                gradeClassParameter.setDepart(departID);

                personDepartmentTextView.setText(name);
                break;
            case 119://班级选择
                if(resultCode != RESULT_OK) {
                    return;
                }
                name = data.getStringExtra("gradeClassName");
                int gradeClassID = data.getIntExtra("gradeClassID",0);
                LogUtil.logError("gradeClassName="+name);
                LogUtil.logError("gradeClassID="+gradeClassID);
                // Only the class id goes into personal. The displayed name is not copied, and the
                // submit path nulls personal's class name before sending.
                personal.setClas(gradeClassID);

                gradeClassEditText.setText(name);
                break;
        }
    }
}
