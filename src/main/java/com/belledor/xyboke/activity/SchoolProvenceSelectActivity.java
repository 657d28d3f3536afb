/*
 * Lets the user choose a school type and a province, city and district, then pick an existing
 * school from a server list or submit a new one, returning the result as a "groupSchool" extra
 * plus a "schoolName" string. onCreate reads the incoming GroupSchool, wires listeners and starts
 * DistrictLoadTask, which parses district.json off the main thread and publishes three
 * index-aligned lists for the picker. A confirmed pick fills two School objects: school is the
 * query sent to SchoolProvinceLoader, answered in showSchool, and newSchool is the payload sent to
 * AddSchoolLoader, answered in showNewSchool. The radio group, list clicks and add replies all
 * write into the shared groupSchool that the result carries.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import app.ui.adapter.SchoolAdapter;
import app.presenter.SchoolProvinceLoader;
import app.presenter.AddSchoolLoader;
import app.crowd.callback.NewSchoolView;
import app.crowd.callback.SchoolListView;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.NewSchoolData;
import com.belledor.xyboke.bean.SchoolData;
import com.belledor.xyboke.bean.requestBean.GroupSchool;
import com.belledor.xyboke.bean.requestBean.School;
import com.belledor.xyboke.view.AddSchoolDialog;
import com.belledor.xyboke.view.ContainsEmojiEditText;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the callback for both loaders and the top bar, so server replies and bar clicks land
 * on the methods below.
 */
public class SchoolProvenceSelectActivity extends BaseActivity implements TopBarView.TopBarClickListener, SchoolListView, NewSchoolView{

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.university_radioButton)
    public RadioButton universityRadioButton;
    @BindView(R.id.senior_high_radioButton)
    public RadioButton seniorHighRadioButton;
    @BindView(R.id.junior_high_radioButton)
    public RadioButton juniorHighRadioButton;
    @BindView(R.id.school_province_layout)
    public RelativeLayout schoolProvinceLayout;
    @BindView(R.id.university_RadioGroup)
    public RadioGroup universityRadioGroup;
    @BindView(R.id.school_province_values_textView)
    public TextView schoolProvinceValuesTextView;
    @BindView(R.id.school_EditText)
    public ContainsEmojiEditText schoolEditText;
    @BindView(R.id.school_ListView)
    public ListView schoolListView;
    @BindView(R.id.school_ok_Button)
    public Button schoolOkButton;
    @BindView(R.id.add_Button)
    public Button addButton;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Built on first use and reused, keeping the lists it was given at that time.
     */
    public OptionsPickerView pvOptions;
    /**
     * Empty until DistrictLoadTask finishes; showCityPicker does nothing while this is empty.
     */
    public ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();//省
    /**
     * Indexed as [province][city], in the same order as options1Items.
     */
    public ArrayList<ArrayList<DistrictCityBean>> options2Items = new ArrayList<>();//市
    public ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();//区
    public ArrayList<String> listString = new ArrayList<>();
    public Context mContext;
    public SchoolAdapter schoolItemAdapter;
    public SchoolProvinceLoader schoolProvinceSelectPresenter;

    /**
     * Replaced by each successful showSchool reply and shared with the adapter, so list click
     * positions index straight into it.
     */
    public List<School> schoolList = new ArrayList<>();
    public int provinceID, cityID, SchoolID;
    public AddSchoolLoader addSchoolPresenter;
    public GroupSchool groupSchool;
    /**
     * Payload for adding a school: stype comes from the radio group, pid, cid and did from the
     * picker, and sname from the text field.
     */
    public School newSchool = new School();
    /**
     * Query for listing schools, holding the same type and location fields as newSchool but no
     * name.
     */
    public School school=new School();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Both loaders take this activity as their view, so results return through showSchool and
        // showNewSchool.
        schoolProvinceSelectPresenter = new SchoolProvinceLoader(mContext, this);
        addSchoolPresenter = new AddSchoolLoader(mContext, this);
        // Must be read before initListeners, because checking the default radio button there at
        // once writes stype into groupSchool.
        groupSchool = (GroupSchool) getIntent().getSerializableExtra("groupSchool");
        LogUtil.logError("groupSchool==" + groupSchool);
        initListeners();
        // Runs in the background; until onPostExecute publishes the lists, taps on the province
        // row are ignored.
        new DistrictLoadTask(this).execute();
        topbar.setClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logInfo("requestCode=" + requestCode + ";resultCode=" + resultCode + ";data=" + data);
        // requestCode is not checked, so any OK result, such as the one from AddSchoolDialog
        // launched with request 100, submits the current name.
        if (resultCode == Activity.RESULT_OK) {
            // The name is taken from the text field as it is when the result arrives.
            String schoolName = schoolEditText.getText().toString().trim();
            if (newSchool == null) {
                CommonUtils.showShortToast(mContext, getString(R.string.select_city_tips));
                return;
            }

            if (!TextUtils.isEmpty(schoolName)) {
                newSchool.setSname(schoolName);
                // The server's answer arrives in showNewSchool.
                addSchoolPresenter.addSchool(BaseActivity.uid, BaseActivity.token, newSchool);
            } else {
                CommonUtils.showShortToast(mContext, getString(R.string.school_name_not_null));
            }
        }
    }

    @Override
    public void showSchool(SchoolData schoolData) {
        if (schoolData != null) {
            // Only return code 0 updates the list; null data or any other code leaves the screen
            // as it was.
            if (schoolData.getReturncode() == 0) {
                // The field now points at the reply's list, which the adapter also receives, so
                // rows and item clicks stay in step.
                schoolList = schoolData.getBody();
                LogUtil.logError("schoolData.getBodyList()=" + schoolData.getBody().size());
                LogUtil.logError("schoolData.getBodyList()=" + schoolList.size());
                schoolListView.setVisibility(View.VISIBLE);
                // The OK button stays hidden until a row is picked from the new list.
                schoolOkButton.setVisibility(View.GONE);
                schoolItemAdapter.setSchoolList(schoolList);
                // An empty result keeps the empty list shown and prompts the user to add the
                // school instead.
                if (schoolList.size() <= 0) {
                    CommonUtils.showLongToast(mContext, getString(R.string.add_school_tip));
                }
            }
        }
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showNewSchool(NewSchoolData newSchoolData) {
        if (newSchoolData != null) {
            // Example: code 11 shows the already-exists toast and stops; code 0 with body 57 sets
            // sid 57 and finishes; code 0 with a null body, or any other code, falls through to
            // the failure toast.
            switch (newSchoolData.getReturncode()) {
                case 11:
                    CommonUtils.showShortToast(mContext, getString(R.string.school_exist_tip));
                    return;
                case 0:
                    Integer schoolID = newSchoolData.getBody();
                    LogUtil.logError("schoolID==" + schoolID);
                    if (schoolID != null) {
                        Intent mIntent = new Intent();
                        Bundle mBundle = new Bundle();
                        // The name returned is the one still in the text field, matching what was
                        // submitted.
                        mIntent.putExtra("schoolName", schoolEditText.getText().toString().trim());
                        // The new id goes into the groupSchool the caller passed in, which already
                        // holds the stype chosen here.
                        groupSchool.setSid(schoolID);
                        mBundle.putSerializable("groupSchool", groupSchool);
                        mIntent.putExtras(mBundle);
                        setResult(RESULT_OK, mIntent);
                        finish();
                        return;
                    }
                    break;
            }
            CommonUtils.showShortToast(mContext, getString(R.string.add_school_fail));
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * 加载json数据
     */
    public class DistrictLoadTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Used only to open the asset file; onCreate passes the activity itself.
         */
        public Context context;
        /**
         * Filled on the background thread and handed over only in onPostExecute, so the activity's
         * lists never show a half-built state.
         */
        private ArrayList<DistrictProvinceBean> provinces = new ArrayList<>();
        private ArrayList<ArrayList<DistrictCityBean>> cities = new ArrayList<>();
        private ArrayList<ArrayList<ArrayList<DistrictBean>>> districts = new ArrayList<>();

        public DistrictLoadTask(Context context) {
            this.context = context;
        }

        @Override
        public Integer doInBackground(Void... params) {
            // 解析省市区数据
            JsonUtils jsonUtils = new JsonUtils();
            // If the json cannot be parsed, parseDistrictJson returns no provinces, the loops
            // below do nothing and the picker stays disabled.
            String json = jsonUtils.readAssetFile(context, "district.json");
            ArrayList<DistrictProvinceBean> province_default_list = parseDistrictJson(json);
            provinces = province_default_list;
            // 循环省份数据
            for (int provinceIndex = 0; provinceIndex < province_default_list.size(); provinceIndex++) {
                // Each pass adds one entry to cities and one to districts, so cities[p] and
                // districts[p] both belong to province p, matching the picker's three-level
                // indexing.
                ArrayList<DistrictCityBean> cityList = new ArrayList<>();//该省所有地级市数据
                ArrayList<ArrayList<DistrictBean>> district = new ArrayList<>();//该省所有区数据
                // 循环地级市数据
                for (int cityIndex = 0; cityIndex < province_default_list.get(provinceIndex).getCityList().size(); cityIndex++) {
                    DistrictCityBean cityName = new DistrictCityBean();
                    cityName.setCname(province_default_list.get(provinceIndex).getCityList().get(cityIndex).getCname());
                    cityName.setCid(province_default_list.get(provinceIndex).getCityList().get(cityIndex).getCid());
                    cityName.setPid(province_default_list.get(provinceIndex).getCityList().get(cityIndex).getPid());
                    ArrayList<DistrictBean> districtList = new ArrayList<>();//该地级市所有县数据
                    // Only a non-empty district list is copied onto the city bean; otherwise the
                    // copy's own list is left unset.
                    if (province_default_list.get(provinceIndex).getCityList().get(cityIndex).getDistrictList() != null
                            && province_default_list.get(provinceIndex).getCityList().get(cityIndex).getDistrictList().size() > 0) {
                        for (int districtIndex = 0; districtIndex < province_default_list.get(provinceIndex).getCityList().get(cityIndex).getDistrictList().size(); districtIndex++) {
                            DistrictBean districtBean = new DistrictBean();
                            districtBean.setDname(province_default_list.get(provinceIndex).getCityList().get(cityIndex).getDistrictList().get(districtIndex).getDname());
                            districtBean.setCid(province_default_list.get(provinceIndex).getCityList().get(cityIndex).getDistrictList().get(districtIndex).getCid());
                            districtBean.setDid(province_default_list.get(provinceIndex).getCityList().get(cityIndex).getDistrictList().get(districtIndex).getDid());
                            districtBean.setPid(province_default_list.get(provinceIndex).getCityList().get(cityIndex).getDistrictList().get(districtIndex).getPid());
                            districtList.add(districtBean);
                        }
                        cityName.setDistrictList(districtList);
                    }
                    // one entry per city, so district lists stay aligned with the city index
                    district.add(districtList);
                    // Copies only name and ids, so the city beans handed to the picker are built
                    // here rather than taken from the parsed data.
                    cityList.add(cityName);
                }
                /**
                 * 添加城市数据
                 */
                cities.add(cityList);
                /**
                 * 添加城市所有县数据
                 */
                districts.add(district);
            }
            // The result value is unused; onPostExecute reads the task's fields instead.
            return null;
        }
        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Runs on the main thread, so swapping the three references here is what turns the
            // picker on.
            options1Items = provinces;
            options2Items = cities;
            options3Items = districts;
            LogUtil.logError("onPostExecute");
        }
    }

    /**
     * 解析城市json数据
     */
    public final ArrayList<DistrictProvinceBean> parseDistrictJson(String json) {
        // Any exception is caught: a bad array gives an empty list, and a bad element keeps the
        // provinces parsed before it.
        ArrayList<DistrictProvinceBean> province = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                DistrictProvinceBean verHrBean = gson.fromJson(array.optJSONObject(i).toString(), DistrictProvinceBean.class);
                province.add(verHrBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return province;
    }



    /**
     * 选择城市
     */
    public final void showCityPicker() {
        // Returns silently before the district data has loaded or when it failed to parse.
        if (options1Items.isEmpty()) {
            return;
        }
        // Built only once the lists are filled, so setPicker below always receives the loaded
        // data.
        if (pvOptions == null) {
            //条件选择器
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String provincesName = options1Items.get(options1).getPickerViewText();
                    LogUtil.logError("ProvinceID=" + options1Items.get(options1).getPid());
                    // options2Items and options3Items are indexed with options1 because
                    // DistrictLoadTask keeps them aligned with options1Items.
                    String cityName = options2Items.get(options1).get(option2).getCname();
                    LogUtil.logError("CID=" + options2Items.get(options1).get(option2).getCid());
                    String dName;
                    school.setCid(options2Items.get(options1).get(option2).getCid());
                    school.setPid(options1Items.get(options1).getPid());
                    // Example: a city whose district list is empty takes the else branch, so did
                    // becomes null on both objects and the label shows only province and city.
                    if (options3Items.get(options1).get(option2) != null && options3Items.get(options1).get(option2).size() > 0) {
                        dName = options3Items.get(options1).get(option2).get(options3).getDname();
                        school.setDid(options3Items.get(options1).get(option2).get(options3).getDid());
                        newSchool.setDid(options3Items.get(options1).get(option2).get(options3).getDid());
                        LogUtil.logError("dID=" + options3Items.get(options1).get(option2).get(options3).getDid());
                        schoolProvinceValuesTextView.setText(provincesName + getString(R.string.location_province) + "  " + cityName + getString(R.string.location_city) + " " + dName);
                    } else {
                        // With did null, the add button stops at its location check, which
                        // requires pid, cid, did and stype.
                        school.setDid(null);
                        newSchool.setDid(null);
                        schoolProvinceValuesTextView.setText(provincesName + getString(R.string.location_province) + "  " + cityName + getString(R.string.location_city));
                    }
                    newSchool.setCid(options2Items.get(options1).get(option2).getCid());
                    newSchool.setPid(options1Items.get(options1).getPid());
                    // Sent on every confirmed pick; the reply arrives in showSchool.
                    schoolProvinceSelectPresenter.loadSchoolProvinces(school, BaseActivity.uid, BaseActivity.token);
                }
            })
                    .setTitleText(getString(R.string.city_select))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();

            //三级联动效果
            pvOptions.setPicker(options1Items, options2Items, options3Items);

        }

        pvOptions.show();
    }

    public final void initListeners() {

        // Registered before the default check below, so that check, when it changes the selection,
        // runs this handler and sets stype on all three objects.
        universityRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Type codes are kindergarten 5, primary 4, junior high 3, senior high 2 and
                // university 1. Mstype is stype plus one for every type except university, whose
                // Mstype is cleared for the major picker to set.
                switch (i) {
                    case R.id.kindergarten_radioButton:
                        groupSchool.setStype(5);
                        groupSchool.setMstype(6);
                        newSchool.setStype(5);
                        school.setStype(5);
                        break;
                    case R.id.primary_school_radioButton:
                        groupSchool.setStype(4);
                        groupSchool.setMstype(5);
                        newSchool.setStype(4);
                        school.setStype(4);
                        break;
                    case R.id.junior_high_radioButton:
                        groupSchool.setStype(3);
                        groupSchool.setMstype(4);
                        newSchool.setStype(3);
                        school.setStype(3);
                        break;
                    case R.id.senior_high_radioButton:
                        groupSchool.setStype(2);
                        groupSchool.setMstype(3);
                        newSchool.setStype(2);
                        school.setStype(2);
                        break;
                    case R.id.university_radioButton:
                        LogUtil.logError("university_radioButton");
                        groupSchool.setStype(1);
                        groupSchool.setMstype(null);
                        newSchool.setStype(1);
                        school.setStype(1);
                        break;
                    // An unknown id returns before clearing, leaving the previous selection in
                    // place.
                    default:
                        return;
                }
                // A type change makes the chosen location and school stale, so the list, label,
                // name and sid are reset.
                clearSchoolSelection();
            }
        });
        // Makes university the default type, so school, newSchool and groupSchool hold stype 1
        // before any query.
        universityRadioButton.setChecked(true);

        schoolEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Submits straight away on Done, without the dialog or the location and length
                // checks the add button applies.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String schoolName = schoolEditText.getText().toString().trim();
                    if (newSchool == null) {
                        CommonUtils.showShortToast(mContext, getString(R.string.select_city_tips));
                        return true;
                    }
                    if (!TextUtils.isEmpty(schoolName)) {
                        newSchool.setSname(schoolName);
                        addSchoolPresenter.addSchool(BaseActivity.uid, BaseActivity.token, newSchool);
                    } else {
                        CommonUtils.showShortToast(mContext, getString(R.string.school_name_not_null));
                    }
                }

                // Returns true for every action, so the editor consumes all of them, not only
                // Done.
                return true;
            }
        });

        // The adapter starts with the same empty list instance; showSchool later replaces it on
        // both.
        schoolItemAdapter = new SchoolAdapter(mContext, schoolList);
        schoolListView.setAdapter(schoolItemAdapter);
        schoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Puts the chosen row's name in the field, swaps the list for the OK button, and
                // records that row's sid for the result.
                schoolEditText.setText("");
                schoolEditText.setText(schoolList.get(i).getSname());
                schoolListView.setVisibility(View.GONE);
                schoolOkButton.setVisibility(View.VISIBLE);
                groupSchool.setSid(schoolList.get(i).getSid());
            }
        });
    }

    /**
     * Resets what depends on a location choice; sid goes back to null so an earlier pick is not
     * returned.
     */
    public final void clearSchoolSelection() {
        // Clears in place the list object the adapter received from the last showSchool.
        schoolList.clear();
        schoolProvinceValuesTextView.setText(getString(R.string.select_area_please));
        schoolOkButton.setVisibility(View.GONE);
        schoolListView.setVisibility(View.GONE);
        schoolEditText.setText("");
        groupSchool.setSid(null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings; unbind throws if called a second time.
        unbinder.unbind();
    }

    /**
     * The bindings route clicks from these three ids to this method.
     */
    @OnClick({R.id.school_ok_Button, R.id.add_Button,R.id.school_province_layout})
    public void onViewClicked(View view) {
        // These locals shadow the field of the same name; the add branch sets both before the
        // shared toast below.
        Context mContext;
        int mID;
        switch (view.getId()) {
            case R.id.school_province_layout:
                showCityPicker();
                return;
            // Returns groupSchool as it stands, including the sid of the row picked from the list,
            // with the name shown in the field.
            case R.id.school_ok_Button:
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mIntent.putExtra("schoolName", schoolEditText.getText().toString().trim());
                mBundle.putSerializable("groupSchool", groupSchool);
                mIntent.putExtras(mBundle);
                setResult(RESULT_OK, mIntent);
                finish();
                return;
            case R.id.add_Button:
                // All four type and location fields must be set; a city without districts leaves
                // did null and stops here.
                if (newSchool.getCid()==null||newSchool.getPid()==null||newSchool.getDid()==null||newSchool.getStype()==null){
                    CommonUtils.showShortToast(this.mContext, getString(R.string.select_city_tips));
                    return;
                }
                String schoolName = schoolEditText.getText().toString().trim();
                if (TextUtils.isEmpty(schoolName)) {
                    mID = R.string.school_name_not_null;
                    mContext=this.mContext;
                }else if (schoolName.length()>40){
                    mID = R.string.school_name_too_long;
                    mContext=this.mContext;
                }else {
                    Intent intent = new Intent(this.mContext, AddSchoolDialog.class);
                    intent.putExtra("schoolName", schoolName);
                    // Request code 100; the dialog's OK result returns to onActivityResult, which
                    // submits the school.
                    startActivityForResult(intent, 100);
                    return;
                }
                CommonUtils.showShortToast(mContext, getString(mID));
                return;
            default:
                return;
        }
    }
}
