/*
 * A form screen for submitting a WeChat or QQ group for review, with the kind set by the "type"
 * extra. The form holds a group name, a district, an industry, a member count, an introduction, a
 * screenshot and a head image. onCreate reads the intent extras and builds two presenters.
 * setupViews then starts LoadDistrictTask, which parses the district asset off the main thread.
 * The task's onPostExecute then either fills the form from an existing record or starts a blank
 * one, and enables the district picker. Picked images are uploaded, and their URLs return through
 * showUploadResource. submitForm validates and submits; showBindMedia and onActivityResult then
 * decide whether to open follow-up dialogs or finish with RESULT_OK.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import app.presenter.ResourceMediaPresenter;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.MediaView;
import app.crowd.callback.UserInfoView;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;
import app.group.popup.UpgradeGroupPopup;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.BindResourceMediaData;
import com.belledor.xyboke.bean.CreateGroupBean;
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.IndustryTypeBean;
import com.belledor.xyboke.bean.MyResourceMediaBean;
import com.belledor.xyboke.bean.MyResourceMediaData;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.UpgradeDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Implements the top bar's back and right-button callbacks and EasyPermissions' result callbacks.
 * It also implements the UserInfoView and MediaView callbacks that its two presenters call with
 * their results.
 */
public class AdvancedCertificationQQActivity extends BaseActivity implements TopBarView.TopBarClickListener, EasyPermissions.PermissionCallbacks, UserInfoView, MediaView {


    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind and set back to
     * null by unbinder.unbind in onDestroy.
     */
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.QQ_Crowd_Name_Title)
    public TextView QQCrowdNameTitle;
    @BindView(R.id.QQ_Crowd_Name)
    public EditText QQCrowdName;
    @BindView(R.id.district_EditText)
    public EditText districtEditText;
    @BindView(R.id.industry_Values)
    public EditText industryValues;
    @BindView(R.id.people_number_EditText)
    public EditText peopleNumberEditText;
    @BindView(R.id.introduce_EditText)
    public EditText introduceEditText;
    @BindView(R.id.number_tip)
    public TextView numberTip;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.delete_imageView)
    public ImageView deleteImageView;
    @BindView(R.id.head_imageView)
    public ImageView head_imageView;
    @BindView(R.id.head_delete_imageView)
    public ImageView head_deleteImageView;
    @BindView(R.id.example_ImageView)
    public ImageView exampleImageView;
    @BindView(R.id.submit_check_Button)
    public Button submitCheckButton;

    /**
     * Created on the first showMenuWindow call and reused after that.
     */
    public UpgradeGroupPopup menuWindow;


    /**
     * These three lists run in parallel. options2Items.get(i) holds the cities of
     * options1Items.get(i), and options3Items.get(i).get(j) holds the districts of that city. The
     * picker indexes them the same way.
     */
    public ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<DistrictCityBean>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();
    public OptionsPickerView pvOptions;

    /**
     * Empty or null means no screenshot. A tap then opens the gallery, and submitForm rejects the
     * form. It is set from an upload's etag or from an existing record's shot.
     */
    public String imageUrl;
    /**
     * The head-image URL, with the same empty-means-missing rule as imageUrl.
     */
    public String headImageUrl;
    public int image_Type;// 0图 1头像
    /**
     * Sent as the trade on submit. It is also passed to the industry picker so that picker can
     * start from the current choice.
     */
    public int industryID;
    /**
     * Edit mode needs this flag and a passed-in record together.
     */
    public boolean isShowInformation;
    /**
     * Built on the background thread by matching the existing record's pid, cid and did. The
     * result looks like "Province/City/District", and it stays empty when no record was passed.
     */
    public String districtString = "";
    public Context mContext;
    /**
     * One dialog reference is shared by uploads and submissions. Each result callback cancels
     * whichever one is current.
     */
    public ProgressDialog pd;
    public int type;//2.微信 4.QQ
    public Unbinder unbinder;
    public UserInfoPresenter updateUserInformationImpl;
    public ResourceMediaPresenter resourceMediaManagerPresenter;
    /**
     * The initializer is replaced in onCreate by the intent extra, so later reads see the caller's
     * group flags.
     */
    public CreateGroupBean createGroupBean = new CreateGroupBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qq_crowd_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // These flags record which class and patriarch QQ and WeChat groups already exist. They
        // hide the upgrade button and decide whether to finish after a pass.
        createGroupBean = (CreateGroupBean) getIntent().getSerializableExtra("createGroupBean");
        topbar.setClickListener(this);
        updateUserInformationImpl = new UserInfoPresenter(mContext, this);
        resourceMediaManagerPresenter = new ResourceMediaPresenter(mContext, this);
        // Defaults to 0 when absent. Then neither title branch in setupViews runs, and the name
        // checks in submitForm do not apply.
        type = getIntent().getIntExtra("type", 0);
        isShowInformation = getIntent().getBooleanExtra("isShowInformation", false);
        // The existing record to edit, or null when creating a new one.
        newResourceMediaBean = (MyResourceMediaBean) getIntent().getSerializableExtra("resourceMediaBean");
        // Must run after type, isShowInformation and newResourceMediaBean are set, because
        // setupViews and the task it starts read them.
        setupViews();
    }

    /**
     * The record passed in. It stays unchanged and is read for its groupType, status and index.
     */
    public MyResourceMediaBean newResourceMediaBean;
    /**
     * The bean that is actually submitted. onPostExecute creates it either empty or as a copy of
     * newResourceMediaBean, and the picker and submitForm then write into it.
     */
    public MyResourceMediaBean resourceMediaBean;
    /**
     * Tells the full-screen example screen which sample to show: 2 for WeChat, 1 for QQ.
     */
    public int exampleType;

    public final void setupViews() {
        // For QQ, the name label keeps its layout text; only the WeChat case replaces it.
        switch (type) {
            case 2:
                topbar.setTitle(getString(R.string.add_weChat_crowd));
                QQCrowdNameTitle.setText(getString(R.string.weChat_crowd_name));
                exampleType = 2;
                exampleImageView.setImageResource(R.mipmap.example_wechat);
                break;
            case 4:
                topbar.setTitle(getString(R.string.add_QQ_Crowd));
                exampleType = 1;
                exampleImageView.setImageResource(R.mipmap.example_qq);
                break;
        }
        // Opens the industry picker on the first touch. Returning false lets the EditText handle
        // the touch normally. The picked value comes back under request code 100.
        industryValues.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(mContext, SelectIndustryForGroupActivity.class);
                    intent.putExtra("industryID", industryID);
                    startActivityForResult(intent, 100);
                }
                return false;
            }
        });

        // When focus leaves the member field, the count is raised to at least 20. An empty field
        // becomes "20" silently, and "15" becomes "20" with a toast.
        peopleNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String number = peopleNumberEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(number)) {
                        peopleNumberEditText.setText(String.valueOf(20));
                        return;
                    } else if (Integer.parseInt(number) < 20) {
                        peopleNumberEditText.setText(String.valueOf(20));
                        CommonUtils.showShortToast(mContext, getString(R.string.group_limit_number));
                    }
                }
            }
        });
        //异步加载district
        new LoadDistrictTask(mContext).execute();

        // Shows the introduction's length as it is typed.
        introduceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start + count is the end of the newly inserted text. For example, typing a sixth
                // character after five gives start 5 and count 1, so the tip shows 6.
                numberTip.setText(String.valueOf(start + count));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Copies an existing record into the widgets and into a fresh resourceMediaBean. The trade is
     * kept in industryID rather than the bean, and submitForm writes it into the bean.
     */
    public final void fillForm(MyResourceMediaBean resultData) {
        QQCrowdName.setText(resultData.getGroupName());
        // A null member count shows "0", which submitForm would then reject as below 20.
        peopleNumberEditText.setText(resultData.getMemberNum() != null ? String.valueOf(resultData.getMemberNum()) : String.valueOf(0));
        introduceEditText.setText(resultData.getExt());
        imageUrl = resultData.getShot();
        Glide.with(mContext).load(imageUrl).into(imageView);
        // Both images exist for a stored record, so both delete buttons are shown.
        deleteImageView.setVisibility(View.VISIBLE);

        head_deleteImageView.setVisibility(View.VISIBLE);
        headImageUrl = resultData.getIcon();
        LogUtil.logError("headImageUrl=" + headImageUrl);
        Glide.with(mContext).load(headImageUrl).into(head_imageView);

        industryValues.setText(resultData.getTradeName());
        industryID = resultData.getTrade();

        // districtString is complete here, because fillForm is only called from onPostExecute
        // after doInBackground has finished.
        districtEditText.setText(districtString);
        // Carries over the index and the pid/cid/did ids so a resubmission without touching the
        // picker keeps the stored district.
        resourceMediaBean = new MyResourceMediaBean();
        resourceMediaBean.setIndex(resultData.getIndex());
        resourceMediaBean.setIcon(resultData.getIcon());
        resourceMediaBean.setType(resultData.getType());
        resourceMediaBean.setPid(resultData.getPid());
        resourceMediaBean.setCid(resultData.getCid());
        resourceMediaBean.setDid(resultData.getDid());
        resourceMediaBean.setGroupName(resultData.getGroupName());
        resourceMediaBean.setMemberNum(resultData.getMemberNum());
        resourceMediaBean.setShot(resultData.getShot());
        resourceMediaBean.setExt(resultData.getExt());
    }

    //读取省份数据
    public class LoadDistrictTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Used only to read the asset file in doInBackground.
         */
        public Context context;

        public LoadDistrictTask(Context context) {
            this.context = context;
        }

        /**
         * Runs off the main thread. It reads the district asset, parses the provinces, then
         * rebuilds each city and its district list into options2Items and options3Items. The
         * return value is always null and is not used.
         */
        @Override
        public Integer doInBackground(Void... voids) {
            JsonUtils jsonUtils = new JsonUtils();
            //  读取第一步JSON数据内容
            String districtJson = jsonUtils.readAssetFile(context, "district.json");
            //解析省份数据
            ArrayList<DistrictProvinceBean> districtProvinceList = parseProvinceJson(districtJson);
            // Assigned before the loop, so that index i of options1Items matches the entry each
            // pass adds to options2Items and options3Items.
            options1Items = districtProvinceList;
            //  循环设置省份数据
            for (int i = 0; i < districtProvinceList.size(); i++) {
                // A pid match appends the province name. Later cid and did matches append "/city"
                // and "/district". For example, a record with pid 3, cid 31 and did 310 yields
                // "P/C/D" when those ids are found.
                if (newResourceMediaBean != null && newResourceMediaBean.getPid() == districtProvinceList.get(i).getPid()) {
                    districtString += districtProvinceList.get(i).getPname();
                }

                ArrayList<DistrictCityBean> item2List = new ArrayList<>();
                ArrayList<ArrayList<DistrictBean>> item3List = new ArrayList<>();

                for (int j = 0; j < districtProvinceList.get(i).getCityList().size(); j++) {
                    DistrictCityBean districtCityBean = new DistrictCityBean();
                    districtCityBean.setCname(districtProvinceList.get(i).getCityList().get(j).getCname());
                    districtCityBean.setCid(districtProvinceList.get(i).getCityList().get(j).getCid());
                    districtCityBean.setPid(districtProvinceList.get(i).getCityList().get(j).getPid());
                    if (newResourceMediaBean != null && newResourceMediaBean.getCid() == districtProvinceList.get(i).getCityList().get(j).getCid()) {
                        districtString += "/" + districtProvinceList.get(i).getCityList().get(j).getCname();
                    }
                    ArrayList<DistrictBean> districtList = new ArrayList<>();
                    if (districtProvinceList.get(i).getCityList().get(j).getDistrictList() != null && districtProvinceList.get(i).getCityList().get(j).getDistrictList().size() > 0) {

                        for (int k = 0; k < districtProvinceList.get(i).getCityList().get(j).getDistrictList().size(); k++) {
                            DistrictBean districtBean = new DistrictBean();
                            districtBean.setDname(districtProvinceList.get(i).getCityList().get(j).getDistrictList().get(k).getDname());
                            districtBean.setCid(districtProvinceList.get(i).getCityList().get(j).getDistrictList().get(k).getCid());
                            districtBean.setDid(districtProvinceList.get(i).getCityList().get(j).getDistrictList().get(k).getDid());
                            districtBean.setPid(districtProvinceList.get(i).getCityList().get(j).getDistrictList().get(k).getPid());
                            districtList.add(districtBean);
                            if (newResourceMediaBean != null && newResourceMediaBean.getDid() == districtProvinceList.get(i).getCityList().get(j).getDistrictList().get(k).getDid()) {
                                districtString += "/" + districtProvinceList.get(i).getCityList().get(j).getDistrictList().get(k).getDname();
                            }
                        }
                    }
                    // The same list object goes into options3Items and into the city copy.
                    item3List.add(districtList);
                    districtCityBean.setDistrictList(districtList);
                    item2List.add(districtCityBean);
                }


                options2Items.add(item2List);
                options3Items.add(item3List);
                LogUtil.logError("options1Items=" + options1Items.size());
                LogUtil.logError("options2Items=" + options2Items.size());
                LogUtil.logError("options3Items=" + options3Items.size());
            }
            return null;
        }

        /**
         * Runs on the main thread, so it can touch views.
         */
        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            LogUtil.logError("onPostExecute");
            // Edit mode requires both the flag and a passed-in record. Otherwise the form starts
            // blank with the right button hidden.
            if (isShowInformation && newResourceMediaBean != null) {
                // The right button is only set up when the status is 2; any other status hides it.
                if (newResourceMediaBean.getStatus() == 2) {
                    int groupType = newResourceMediaBean.getGroupType();
                    // A groupType of 0 offers an upgrade, and 1 or 2 offers a demotion. Any other
                    // value leaves the button as the layout has it.
                    switch (groupType) {
                        case 0:
                            LogUtil.logError("createGroupBean type=" + (createGroupBean.isHasClassQQGroup() && createGroupBean.isHasClassWeChatGroup()));
                            LogUtil.logError("createGroupBean type=" + (createGroupBean.isHasPatriarchQQGroup() && createGroupBean.isHasPatriarchWeChatGroup()));
                            LogUtil.logError("createGroupBean type=" + ((createGroupBean.isHasClassQQGroup() && createGroupBean.isHasClassWeChatGroup())
                                    || (createGroupBean.isHasPatriarchQQGroup() && createGroupBean.isHasPatriarchWeChatGroup())));
                            // The button is hidden when both class groups exist, or both patriarch
                            // groups exist. It is also hidden when this screen's platform already
                            // has either group kind. For example, with type 4 and a class QQ group
                            // present, the button is hidden.
                            if (((createGroupBean.isHasClassQQGroup() && createGroupBean.isHasClassWeChatGroup())
                                    || (createGroupBean.isHasPatriarchQQGroup() && createGroupBean.isHasPatriarchWeChatGroup()))
                                    || (type == 2 && (createGroupBean.isHasPatriarchWeChatGroup() || createGroupBean.isHasClassWeChatGroup()))
                                    || (type == 4 && (createGroupBean.isHasPatriarchQQGroup() || createGroupBean.isHasClassQQGroup()))) {
                                topbar.getRightView().setVisibility(View.GONE);
                            } else {
                                topbar.getRightView().setVisibility(View.VISIBLE);
                            }
                            break;
                        case 1:
                        case 2:
                            // Only the icon changes here; visibility stays as the layout sets it.
                            topbar.getRightView().setImageResource(R.mipmap.demotion);
                            break;
                    }
                } else {
                    topbar.getRightView().setVisibility(View.GONE);
                }
                // Called last, after districtString has been built and the right button set.
                fillForm(newResourceMediaBean);
            } else {
                // An empty bean gives the picker callback and submitForm an object to write into.
                resourceMediaBean = new MyResourceMediaBean();
                topbar.getRightView().setVisibility(View.GONE);
            }
            // Attached only after the lists are filled, so the picker cannot open with empty data.
            districtEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        showDistrictPicker();
                    }
                    return false;
                }
            });

            // Shows the switcher's second child once loading is done.
            mViewSwitcher.setDisplayedChild(1);
        }
    }

    /*
     * 解析省级JSON数据
     * */
    public final ArrayList<DistrictProvinceBean> parseProvinceJson(String result) {
        // Returns an empty list for empty input. If parsing fails partway, it keeps whatever
        // entries were added before the exception.
        ArrayList<DistrictProvinceBean> provinces = new ArrayList<>();
        try {

            // Any exception here, including one from malformed text, is caught below.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is turned back into a string and mapped by Gson onto the
                // bean's fields.
                DistrictProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), DistrictProvinceBean.class);
                provinces.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * One handler serves all six clickable views and branches on the view id.
     */
    @OnClick({R.id.imageView, R.id.delete_imageView, R.id.head_imageView, R.id.head_delete_imageView, R.id.example_ImageView, R.id.submit_check_Button})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.delete_imageView:
                // Clearing the URL makes the next tap on the image open the gallery and makes
                // submitForm reject the form.
                imageUrl = "";
                deleteImageView.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.upload_picture_bg);
                break;
            case R.id.example_ImageView:
                intent = new Intent(mContext, ActivityFullScreenActivity.class);
                intent.putExtra("type", exampleType);
                startActivity(intent);
                break;
            case R.id.head_delete_imageView:
                headImageUrl = "";
                head_deleteImageView.setVisibility(View.GONE);
                head_imageView.setImageResource(R.mipmap.upload_picture_bg);
                break;

            case R.id.head_imageView:
                // image_Type is set before the gallery opens, so the upload result is written to
                // the right slot. An existing head image does nothing on tap.
                image_Type = 1;
                if (TextUtils.isEmpty(headImageUrl)) {
                    uploadPhoto();
                }
                break;

            case R.id.imageView:
                // An empty screenshot starts a pick and returns. An existing one opens a
                // full-screen preview instead.
                image_Type = 0;
                if (TextUtils.isEmpty(imageUrl)) {
                    uploadPhoto();
                    return;
                }
                // Type 4 marks a preview of imageUrl, unlike the 1 or 2 sent for the example
                // images.
                intent = new Intent(mContext, ActivityFullScreenActivity.class);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;

            case R.id.submit_check_Button:
                // The button is disabled before validation to block repeated submits. Each failed
                // check, showError, and some showBindMedia results enable it again.
                submitCheckButton.setEnabled(false);
                submitForm();
                break;
        }
    }

    /**
     * Builds the three-level picker once and reuses it. On confirm, the chosen names are joined
     * into the field and the three ids are written into resourceMediaBean.
     */
    public final void showDistrictPicker() {
        // resourceMediaBean is never null in the callback, because the picker is only reachable
        // after onPostExecute has set it.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    String province = options1Items.get(options1).getPname();

                    LogUtil.logError("ProvinceID=" + options1Items.get(options1).getPid());

                    String city = options2Items.get(options1).get(options2).getCname();
                    LogUtil.logError("CityID=" + options2Items.get(options1).get(options2).getCid());

                    String district = options3Items.get(options1).get(options2).get(options3).getDname();
                    LogUtil.logError("DistrictID=" + options3Items.get(options1).get(options2).get(options3).getDid());

                    String textDistrict = province + "/" + city + "/" + district;
                    districtEditText.setText(textDistrict);
                    // Only the ids go into the bean. The displayed text, for example "P/C/D", is
                    // not sent.
                    resourceMediaBean.setPid(options1Items.get(options1).getPid());
                    resourceMediaBean.setCid(options2Items.get(options1).get(options2).getCid());
                    resourceMediaBean.setDid(options3Items.get(options1).get(options2).get(options3).getDid());
                }
            })

                    .setTitleText(getString(R.string.city_select))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
            // The picker receives the filled lists, which is why it is only built after loading.
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        pvOptions.show();
    }

    /**
     * Checks, in order: the name (for WeChat or QQ), the industry text, a member count of at least
     * 20, an introduction of at least 10 characters after trimming, the screenshot URL and the
     * head-image URL. The first failure shows a toast, enables the button again and returns.
     */
    public final void submitForm() {
        String qqName = QQCrowdName.getText().toString().trim();
        // The name check applies only to types 2 and 4, each with its own message.
        if (type == 2 && TextUtils.isEmpty(qqName)) {
            CommonUtils.showShortToast(mContext, getString(R.string.qq_name_not_null));
            submitCheckButton.setEnabled(true);
            return;
        } else if (type == 4 && TextUtils.isEmpty(qqName)) {
            CommonUtils.showShortToast(mContext, getString(R.string.weChat_crowd_name_not_null));
            submitCheckButton.setEnabled(true);
            return;
        }

        if (TextUtils.isEmpty(industryValues.getText().toString().trim())) {
            CommonUtils.showShortToast(mContext, getString(R.string.select_industry));
            submitCheckButton.setEnabled(true);
            return;
        }
        String numberString = peopleNumberEditText.getText().toString().trim();
        if (TextUtils.isEmpty(numberString)) {
            CommonUtils.showShortToast(mContext, getString(R.string.group_number_not_nul));
            submitCheckButton.setEnabled(true);
            return;
        } else if (Integer.parseInt(numberString) < 20) {
            CommonUtils.showShortToast(mContext, getString(R.string.group_limit_number));
            submitCheckButton.setEnabled(true);
            return;
        }
        String description = introduceEditText.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            CommonUtils.showShortToast(mContext, getString(R.string.introduce_not_null));
            submitCheckButton.setEnabled(true);
            return;
        } else if (description.length() < 10) {
            CommonUtils.showShortToast(mContext, getString(R.string.introduce_too_short));
            submitCheckButton.setEnabled(true);
            return;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            CommonUtils.showShortToast(mContext, getString(R.string.group_information_image_not_null));
            submitCheckButton.setEnabled(true);
            return;
        }
        if (TextUtils.isEmpty(headImageUrl)) {
            CommonUtils.showShortToast(mContext, getString(R.string.group_headImage_not_null));
            submitCheckButton.setEnabled(true);
            return;
        }
        // Combines the form values with the pid, cid, did and index already in the bean from
        // fillForm or the picker.
        resourceMediaBean.setType(type);
        resourceMediaBean.setGroupName(qqName);
        resourceMediaBean.setTrade(industryID);
        resourceMediaBean.setMemberNum(Integer.parseInt(numberString));
        resourceMediaBean.setExt(description);
        resourceMediaBean.setIcon(headImageUrl);
        resourceMediaBean.setShot(imageUrl);
        // The result arrives in showBindMedia, or in showError on failure.
        resourceMediaManagerPresenter.bindResourceMedia(uid, token, resourceMediaBean);
        // Cancelled by showBindMedia or showError.
        pd = ProgressDialog.show(mContext, null, "正在提交审核，请稍候...");
    }


    /**
     * Request code 1001 ties this method to EasyPermissions. After the user grants that request,
     * the library calls uploadPhoto again, and that call opens the gallery.
     */
    @AfterPermissionGranted(1001)
    public void uploadPhoto() {
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // 已经同意过的权限
        if (EasyPermissions.hasPermissions(mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // Only read access is checked and requested.
            LogUtil.logError("hasPermissions");
            openGallery();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.read_external_storage), 1001,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * Picks from the external image store. The result arrives under code 101.
     */
    public final void openGallery() {
        Intent openGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openGalleryIntent, 101);
    }


    /**
     * Request codes: 100 is the industry picker and 101 the gallery. 109 is the review or upgrade
     * dialog, which finishes with OK whatever its result. 115 is the upgrade screen and 120 the
     * demotion confirmation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;" + "resultCode=" + resultCode + " ;data=" + data);
        switch (requestCode) {
            // Passes success on to the caller only when the upgrade screen reports OK.
            case 115:
                if (resultCode != RESULT_OK) {
                    return;
                }
                setResult(RESULT_OK);
                finish();
                break;
            // A confirmed demotion sends the stored record's index to the presenter.
            case 120:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Reads newResourceMediaBean, which is present here because code 120 is only
                // started from onRightClick in edit mode.
                resourceMediaManagerPresenter.updateResourceIndex(uid, token, newResourceMediaBean.getIndex());
                break;
            case 100:
                // A null intent means nothing came back, so the current industry is kept.
                if (data == null) {
                    return;
                }
                IndustryTypeBean industryTypeBean = (IndustryTypeBean) data.getSerializableExtra("industry");
                industryID = industryTypeBean.getTradeid();
                industryValues.setText(industryTypeBean.getTradename());
                break;
            // Passes the picked image on for decoding and upload.
            case 101:
                if (data == null) {
                    return;
                }
                handlePickedImage(data);
                break;
            // Finishes with OK whatever the dialog returned.
            case 109:
                setResult(RESULT_OK, null);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the picked image, saves it under a fixed file name chosen by image_Type, and uploads
     * that file. Because the name is fixed, each new pick overwrites the previous file for that
     * slot.
     */
    public final void handlePickedImage(Intent data) {
        LogUtil.logError("setPicToView");
        Uri uri = data.getData();
        LogUtil.logError("uri=" + uri.toString());
        ContentResolver cr = getContentResolver();
        // If the stream cannot be opened, the FileNotFoundException is only logged. The progress
        // dialog is not shown, because it comes after the open.
        try {
            Bitmap bit = BitmapFactory.decodeStream(cr.openInputStream(uri));
            // Cancelled in showUploadResource or showError.
            pd = ProgressDialog.show(mContext, null, "正在上传图片，请稍候...");
            String imageName = "";
            // The image_Type values 0 and 1 select different file names, so the two slots never
            // share a file.
            switch (image_Type) {
                case 0:
                    imageName = "crowdHEADAdvanceCertificate.jpg";
                    break;
                case 1:
                    imageName = "crowdAdvanceCertificate.jpg";
                    break;
            }
            // The bitmap is written to the app's directory and read back as a File for the upload.
            FileUtils.saveBitmapToDir(mContext, imageName, bit);
            File file = FileUtils.getFileInDir(mContext, imageName);
            LogUtil.logError("file=" + file.length());
            LogUtil.logError("file=" + file.getAbsolutePath());
            // The upload result comes back through showUploadResource, which reads image_Type to
            // pick the target slot.
            updateUserInformationImpl.uploadResource(uid, token, "resShot", file);
        } catch (FileNotFoundException e) {
            LogUtil.logInfo("Exception=" + e.getMessage());
        }
    }


    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy clears the view fields and listeners. Calling it a
        // second time would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it call the callbacks below and rerun the
        // annotated uploadPhoto.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty, because the granted path is handled by the AfterPermissionGranted method.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Only reachable in edit mode, since the button is hidden otherwise. A groupType of 0 opens
     * the upgrade popup. 1 or 2 asks to confirm a demotion with request code 120, and other values
     * do nothing.
     */
    @Override
    public void onRightClick() {
        int groupType = newResourceMediaBean.getGroupType();
        switch (groupType) {
            case 0:
                showMenuWindow(type);
                break;
            case 1:
            case 2:
                Intent intent = new Intent(mContext, DeleteDialog.class);
                intent.putExtra("title", getString(R.string.demotion_tips));
                startActivityForResult(intent, 120);
                break;
        }
    }

    /**
     * The type parameter shadows the field. It only matters on the first call, when the popup is
     * created.
     */
    public final void showMenuWindow(int type) {
        // Created once with the current click listener and group flags, then reused.
        if (menuWindow == null) {
            //实例化PopupWindow
            menuWindow = new UpgradeGroupPopup(mContext, itemsOnClick, type, createGroupBean);
        }
        //显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.Bottom_RelativeLayout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout-xxx.xml显示的位置
    }

    //为弹出窗口实现监听类
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Dismisses the popup, then maps the tapped button to a groupType: patriarch is 1 and
        // class is 2. Any other id just closes the popup.
        public void onClick(View v) {
            menuWindow.dismiss();
            Intent intent = new Intent(mContext, UpgradePatriarchGroup.class);
            switch (v.getId()) {
                // The chosen groupType is sent with the record's index. A result code of 115 then
                // finishes this screen.
                case R.id.patriarch_group_Button:
                    intent.putExtra("groupType", 1);
                    break;
                case R.id.class_group_Button:
                    intent.putExtra("groupType", 2);
                    break;
                // Returning here skips starting the upgrade screen.
                default:
                    return;
            }
            // Uses the stored record's index, so this path needs newResourceMediaBean, which edit
            // mode guarantees.
            intent.putExtra("groupID", newResourceMediaBean.getIndex());
            startActivityForResult(intent, 115);
        }

    };

    /**
     * Shared failure path for both presenters. It closes any progress dialog and enables the
     * submit button again.
     */
    @Override
    public void showError(String errorMsg) {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
        // Also reached after a failed upload, when the button was never disabled.
        submitCheckButton.setEnabled(true);
    }

    @Override
    public void showUploadResource(UploadResourceData uploadResourceData) {
        // A null result leaves the dialog showing.
        if (uploadResourceData != null) {
            LogUtil.logError("uploadUserHeadPhotoData=" + uploadResourceData.getReturncode());
            pd.cancel();
            // Return code 0 means success and 1 shows a failure toast. Any other code only closes
            // the dialog.
            switch (uploadResourceData.getReturncode()) {
                case 0:
                    switch (image_Type) {
                        case 0:
                            deleteImageView.setVisibility(View.VISIBLE);
                            // The etag of the first body entry becomes the image URL. It is shown
                            // with Glide and later submitted as the shot or icon.
                            imageUrl = uploadResourceData.getBody().get(0).getEtag();
                            LogUtil.logError("imageUrl=" + imageUrl);
                            Glide.with(mContext).load(imageUrl).into(imageView);
                            break;
                        case 1:
                            head_deleteImageView.setVisibility(View.VISIBLE);
                            headImageUrl = uploadResourceData.getBody().get(0).getEtag();
                            LogUtil.logError("headImageUrl=" + headImageUrl);
                            Glide.with(mContext).load(headImageUrl).into(head_imageView);
                            break;
                    }
                    break;
                // On failure, the slot keeps its previous URL.
                case 1:
                    CommonUtils.showShortToast(mContext, getString(R.string.upload_fail));
                    break;
            }

        }
    }

    @Override
    public void showBindResult(BindData bindData) {

    }

    @Override
    public void showUpdateUserInfo(UpdateUserInformationData updateUserInformationData) {

    }

    /**
     * Return code 0 reads the review result from the body. Code 91 shows a notice and leaves the
     * button disabled. Any other code shows a failure toast and enables the button again.
     */
    @Override
    public void showBindMedia(BindResourceMediaData result) {
        // Cancels the progress dialog shown by submitForm.
        pd.cancel();
        if (result != null) {
            switch (result.getReturncode()) {
                case 0:
                    // A body of 2 means the review passed. Any other value opens the in-review
                    // dialog, which finishes the screen through code 109.
                    int checkResult = result.getBody();
                    switch (checkResult) {
                        // The order of the switch labels does not matter: every value other than 2
                        // lands here.
                        default:
                            Intent intent = new Intent(mContext, DeleteDialog.class);
                            intent.putExtra("title", getString(R.string.check_ing));
                            startActivityForResult(intent, 109);
                            break;
                        // After a pass, the button is enabled again and the next step is chosen
                        // from the group flags and the no-remind preference.
                        case 2:
                            submitCheckButton.setEnabled(true);
                            CommonUtils.showShortToast(mContext, getString(R.string.check_pass_));
                            boolean notRemind = PreferenceUtils.getBoolean(mContext, getString(R.string.no_remind), false);
                            LogUtil.logError("notRemind=" + notRemind);
                            LogUtil.logError("createGroupBean.isHasClassQQGroup()=" + createGroupBean.isHasClassQQGroup());
                            LogUtil.logError("createGroupBean.isHasClassWeChatGroup()=" + createGroupBean.isHasClassWeChatGroup());
                            LogUtil.logError("createGroupBean.isHasPatriarchQQGroup()=" + createGroupBean.isHasPatriarchQQGroup());
                            LogUtil.logError("createGroupBean.isHasPatriarchWeChatGroup()=" + createGroupBean.isHasPatriarchWeChatGroup());
                            // Finishes at once if both class groups or both patriarch groups
                            // exist, or if the user turned off the reminder.
                            if ((createGroupBean.isHasClassQQGroup() && createGroupBean.isHasClassWeChatGroup()) || (createGroupBean.isHasPatriarchQQGroup() && createGroupBean.isHasPatriarchWeChatGroup())
                                    || notRemind) {
                                LogUtil.logError("---------------");
                                setResult(RESULT_OK, null);
                                finish();
                                return;
                            }
                            LogUtil.logError("type=" + type);
                            // Otherwise the check uses this screen's platform. If both of its
                            // groups exist, the screen finishes; if not, an upgrade prompt is
                            // shown under code 109. For example, type 4 with only a class QQ group
                            // shows the prompt.
                            switch (type) {
                                case 2:
                                    if (createGroupBean.isHasClassWeChatGroup() && createGroupBean.isHasPatriarchWeChatGroup()) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                        return;
                                    }
                                    intent = new Intent(mContext, UpgradeDialog.class);
                                    startActivityForResult(intent, 109);
                                    break;
                                case 4:
                                    if (createGroupBean.isHasClassQQGroup() && createGroupBean.isHasPatriarchQQGroup()) {
                                        setResult(RESULT_OK, null);
                                        finish();
                                        return;
                                    }
                                    intent = new Intent(mContext, UpgradeDialog.class);
                                    startActivityForResult(intent, 109);
                                    break;
                                default:
                                    setResult(RESULT_OK, null);
                                    finish();
                                    return;
                            }
                            break;
                    }
                    break;
                // The notice is shown and the submit button stays disabled.
                case 91:
                    CommonUtils.showLongToast(mContext, getString(R.string.bind_media_resource_submit_success_tips));
                    break;
                // Any other code counts as a failure, and the user may submit again.
                default:
                    CommonUtils.showLongToast(mContext, getString(R.string.submit_fail));
                    submitCheckButton.setEnabled(true);
                    break;

            }
        }
    }

    @Override
    public void showMyMedia(MyResourceMediaData myResourceMediaData) {

    }

    /**
     * The result after a demotion request. A return code of 0 shows success and finishes with OK;
     * any other code shows a failure toast, and a null result is ignored.
     */
    @Override
    public void showMediaBind(BindData bindData) {

        if (bindData != null) {
            // Only code 0 closes the screen.
            if (bindData.getReturncode() == 0) {
                CommonUtils.showShortToast(mContext, getString(R.string.demotion_success));
                setResult(RESULT_OK);
                finish();
            } else {
                CommonUtils.showShortToast(mContext, getString(R.string.demotion_fail));
            }
        }
    }
}
