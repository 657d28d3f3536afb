/*
 * Screen for creating or editing an online store. A "storeBean" intent extra switches it to edit
 * mode and prefills the labels and the request Data from it. Each row opens an editor, a picker or
 * the image chooser. Results come back through onActivityResult, the category picker callback or
 * onRegionSelected, and each one is written both to a label and to the shared Data object.
 * onCreate also starts a one-shot location fix that stores coordinates on addressBean and in
 * Constants. submit checks the required values in a fixed order and sends Data through
 * CreateEntityPresenter only when all are present.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import app.presenter.CategoryPresenter;
import app.presenter.CreateEntityPresenter;
import app.presenter.StoreCategoryRequest;
import app.crowd.callback.BindTelCallback;
import app.crowd.callback.CategoryView;
import app.crowd.callback.StoreCategoryView;
import app.util.Constants;
import app.util.FileUtils;
import app.util.LogUtil;
import app.util.MediaPickLauncher;
import app.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.CategoryData;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.StoreCategoryData;
import com.belledor.xyboke.bean.request.Data;
import com.belledor.xyboke.view.SelectDistrictView;
import com.belledor.xyboke.view.TopBarView;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

public class CreateNetMallActivity extends BaseActivity implements TopBarView.TopBarClickListener, StoreCategoryView,CategoryView, BindTelCallback, SelectDistrictView.RegionSelectListener {
    /**
     * These codes tell the returns apart in onActivityResult; the image picker uses the literal
     * 256 instead.
     */
    public static final int REQUEST_NAME = 1001;
    public static final int REQUEST_DISCOUNT = 1002;
    public static final int REQUEST_PHONE = 1003;
    public static final int REQUEST_AUTH = 1004;
    public static final int REQUEST_NICKNAME = 1005;
    public static final int REQUEST_ADDRESS = 1006;

    public Context mContext;

    public OptionsPickerView pvOptions, categoryOptions;
    public SelectDistrictView selectDistrictView;
    public CreateEntityPresenter createEntityMallPresenter;
    public StoreCategoryRequest storeCategoryListPresenter;
    public CategoryPresenter productCategoryListManagerPresenter;
    /**
     * Replaced by whichever category response arrives last; the category picker indexes into it by
     * position.
     */
    public List<CategoryBean> categoryBeanList = new ArrayList<>();
    public String adCode;

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.logoLayout)
    public RelativeLayout logoLayout;
    @BindView(R.id.name)
    public TextView nameText;
    @BindView(R.id.nameLayout)
    public RelativeLayout nameLayout;
    @BindView(R.id.categoriesName)
    public TextView categoriesName;
    @BindView(R.id.categoriesLayout)
    public RelativeLayout categoriesLayout;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.addressLayout)
    public RelativeLayout addressLayout;
    @BindView(R.id.authenticationState)
    public TextView authenticationState;
    @BindView(R.id.logoText)
    public TextView logoText;
    @BindView(R.id.settingText)
    public TextView settingText;
    @BindView(R.id.authenticationLayout)
    public RelativeLayout authenticationLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    //网店类型
    public String type = "OFFLINE";
    public String parentId;
    /**
     * Request body built up by every editor and sent as a whole by submit.
     */
    public Data data = new Data();

    //定位
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Holds the selected region and the coordinates. In edit mode it is replaced by the store's
     * address object, so later location and region writes land on that object.
     */
    public Address addressBean = new Address();
    public MallStoreBean storeBean = new MallStoreBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_mall_information_layout);
        mContext = this;
        ButterKnife.bind(this);

        topbar.setClickListener(this);

        // Without the extra this becomes null, replacing the default bean; every later storeBean
        // != null check therefore means edit mode.
        storeBean = getIntent().getParcelableExtra("storeBean");
        if (storeBean != null) {
            topbar.setTitle(getString(R.string.edit_net_mall));
            // This runs after ButterKnife.bind, so the setClickable(false) in fillStoreData is not
            // undone by setOnClickListener, which makes a view clickable again.
            fillStoreData();
        }
        // Type and status are set in both create and edit mode, after any prefill.
        data.setType("ONLINE");
        data.setStatus("OPEN");
        // initLocation must come first: startLocation only starts the client once locationOption
        // has been set.
        initLocation();
        startLocation();

        loadProductCategories();
    }

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Every callback, success or failure, ends in stopLocation, so one start yields one
            // result; submit restarts the client when no latitude was stored.
            LogUtil.logError("onLocationChanged" + location);
            if (null != location) {
                // Error code 0 is success; any other code is only logged and leaves earlier
                // coordinates unchanged.
                if (location.getErrorCode() == 0) {
                    adCode = location.getAdCode();
                    // Coordinates go to the global Constants as doubles and to addressBean as
                    // strings.
                    Constants.latitude = location.getLatitude();
                    Constants.longitude = location.getLongitude();

                    addressBean.setLongitude(String.valueOf(location.getLongitude()));
                    addressBean.setLatitude(String.valueOf(location.getLatitude()));
                } else {
                    LogUtil.logError("location.getErrorCode()" + "=" + location.getErrorCode());
                }
            } else {
                LogUtil.logError("location==null");
            }
            stopLocation();
        }
    };

    private void loadProductCategories() {
        productCategoryListManagerPresenter = new CategoryPresenter(mContext, this);
        productCategoryListManagerPresenter.getProductCategoryList(parentId, "");
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption createDefaultLocationOption() {
        LogUtil.logError("getDefaultOption");
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Timeouts are in milliseconds. The 2000 ms interval only applies while the client runs,
        // and the listener stops it after the first callback.
        option.setHttpTimeOut(10000);// 设置网络请求超时时间
        option.setInterval(2000);// 设置定位间隔
        return option;
    }


    // 初始化定位
    private void initLocation() {
        LogUtil.logError("initLocation");
        locationClient = new AMapLocationClient(mContext);
        locationOption = createDefaultLocationOption();

        if (null != locationOption) {
            locationClient.setLocationOption(locationOption);
            // The client is left configured but stopped; startLocation is what starts it.
            locationClient.stopLocation();
        }
        locationClient.setLocationListener(locationListener);
    }

    private void fillStoreData() {
        data.setId(storeBean.getId());
        data.setDiscount(storeBean.getDiscount());
        // The raw discount is shown here, while a discount-editor result shows its separate
        // showValue text.
        settingText.setText(storeBean.getDiscount());
        // The label changes only for a non-empty URL, but Data always receives the value, so an
        // empty logo still fails submit's first check.
        if (!TextUtils.isEmpty(storeBean.getLogoUrl())) {
            logoText.setText("已上传");
        }
        data.setLogoUrl(storeBean.getLogoUrl());
        nameText.setText(storeBean.getName());
        data.setName(storeBean.getName());
        if (storeBean.getAddress() != null) {
            addressBean = storeBean.getAddress();
            data.setAddress(addressBean);
            // Parts are joined with "-": province P, city C and district D show as "P-C-D".
            address.setText(addressBean.getProvince() + "-" + addressBean.getCity() + "-" + addressBean.getDistrict());
        }
        phone.setText(storeBean.getPhone());
        data.setPhone(storeBean.getPhone());
        // PASSED and PROCESSING each set a label and then disable the certification row; any other
        // status returns early and leaves the row clickable so certification can be started.
        if (storeBean.getAuthStatus().equals("PASSED")) {
            authenticationState.setText("已认证");
        } else if (storeBean.getAuthStatus().equals("PROCESSING")) {
            authenticationState.setText("认证中");
        } else {
            return;
        }
        authenticationLayout.setClickable(false);
    }

    /**
     * 开始定位。
     */
    private void startLocation() {
        // After destroyLocationClient nulls the option, this guard keeps submit from reaching the
        // null client.
        if (null != locationOption) {
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void showCategories(CategoryData data) {

        // A non-zero return code leaves the current list and labels untouched.
        if (data.getReturncode() == 0) {
            // The list is replaced even when nothing matches, so the picker still offers these
            // entries.
            categoryBeanList = data.getBody().getList();

            if (categoryBeanList != null && categoryBeanList.size() > 0) {
                for (CategoryBean bean : categoryBeanList) {
                    // The label and the category id in data are both set from the matching entry.
                    if (storeBean != null && bean.getId().equals(storeBean.getCategoryId())) {
                        categoriesName.setText(bean.getName());
                        this.data.setCategoryId(bean.getId());
                        break;
                    }
                }

            }
        }

    }

    /**
     * Same matching as showCategories, applied to the store-category response.
     */
    @Override
    public void showStoreCategories(StoreCategoryData data) {
        if (data.getReturncode() == 0) {
            categoryBeanList = data.getBody().getList();

            if (categoryBeanList != null && categoryBeanList.size() > 0) {
                if (storeBean != null) {
                    for (int i = 0; i < categoryBeanList.size(); i++) {
                        if (categoryBeanList.get(i).getId().equals(storeBean.getCategoryId())) {
                            categoriesName.setText(categoryBeanList.get(i).getName());
                            this.data.setCategoryId(categoryBeanList.get(i).getId());
                            break;
                        }
                    }
                }

            }
        }
    }

    /**
     * Errors are ignored; the previous list and labels stay as they were.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onBindTel(BindData data) {
        // Return code 0 shows the success string; anything else shows the server's message.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(mContext, data.getMessage());
        } else {
            ToastUtils.showToast(mContext, getString(R.string.submit_success));
        }
    }

    @Override
    public void onRegionSelected(String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName) {
        // Ids and names are both stored on addressBean, which submit later checks by name.
        addressBean.setProvinceId(provinceId);
        addressBean.setProvince(provinceName);
        addressBean.setCity(cityName);
        addressBean.setCityId(cityId);
        addressBean.setDistrict(areaName);
        addressBean.setDistrictId(areaId);
        this.data.setAddress(addressBean);
        // With an empty area the label reads "P-C", but submit still rejects the address because
        // the district is empty.
        if (TextUtils.isEmpty(areaName)) {
            address.setText(provinceName + "-" + cityName);
        } else {
            address.setText(provinceName + "-" + cityName + "-" + areaName);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, including the image picker's.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NAME:
                    // The name and phone editors return under the same "inputValues" key; only the
                    // request code tells them apart.
                    String name = data.getStringExtra("inputValues");
                    nameText.setText(name);
                    this.data.setName(name);
                    break;
                case REQUEST_PHONE:
                    String phoneStr = data.getStringExtra("inputValues");
                    phone.setText(phoneStr);
                    this.data.setPhone(phoneStr);
                    break;
                case REQUEST_DISCOUNT:
                    String discount = data.getStringExtra("discountValue");
                    // The chosen value is sent as the scan commission, while the label shows the
                    // editor's display text.
                    this.data.setScanCommission(discount);
                    String showValue = data.getStringExtra("showValue");
                    settingText.setText(showValue);
                    break;
                case REQUEST_ADDRESS:
                    // Only the label changes here; addressBean is untouched, so this result does
                    // not satisfy submit's address check.
                    String addressStr = data.getStringExtra("inputValues");
                    address.setText(addressStr);
                    break;
            }
            // 256 matches the code passed to the image picker. Each returned image overwrites the
            // logo URL, so the last one wins, and the resolved local file path is what Data
            // stores.
            if (requestCode == 256 && resultCode == RESULT_OK) {
                ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
                for (ImageFile file : images) {
                    String path = FileUtils.getRealPath(file.getPath());
                    this.data.setLogoUrl(path);
                    logoText.setText("已上传");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocationClient();
    }

    /**
     * 销毁定位
     */
    private void destroyLocationClient() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Both are nulled so startLocation's guard skips the client after destruction.
            locationClient = null;
            locationOption = null;
        }
    }

    @OnClick({R.id.logoLayout, R.id.nameLayout, R.id.categoriesLayout, R.id.addressLayout, R.id.phoneLayout, R.id.authenticationLayout, R.id.submitBtn, R.id.discountSettingLayout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.logoLayout:
                // The request code 256 is matched later in onActivityResult.
                MediaPickLauncher.startSingleImagePicker(this, 256);
                break;
            case R.id.nameLayout:
                // The same editor serves the name and phone rows; only the title and the request
                // code differ.
                intent = new Intent(mContext, MallEditActivity.class);
                intent.putExtra("title", "店铺名称");
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.phoneLayout:
                intent = new Intent(mContext, MallEditActivity.class);
                intent.putExtra("title", "店长电话");
                startActivityForResult(intent, REQUEST_PHONE);
                break;
            case R.id.categoriesLayout:
                showCategoryPicker();
                break;
            case R.id.addressLayout:
                showDistrictPicker();
                break;
            case R.id.authenticationLayout:
                // Certification needs an existing store id, so in create mode only a prompt is
                // shown.
                if (storeBean == null) {
                    ToastUtils.showToast(mContext, "请先创建店铺信息");
                } else {
                    intent = new Intent(mContext, MallQualityCertificationActivity.class);
                    intent.putExtra("storeID", storeBean.getId());
                    startActivity(intent);
                }

                break;
            case R.id.discountSettingLayout:
                // The discount screen is started without asking for a result; in edit mode it
                // receives the current discount.
                intent = new Intent(mContext, DiscountSettingActivity.class);
                if (storeBean != null) {
                    intent.putExtra("discountValue", storeBean.getDiscount());
                }
                startActivity(intent);
                break;
            case R.id.submitBtn:
                submit();
                break;
        }
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    private void showCategoryPicker() {
        List<String> nameList;
        // The picker is rebuilt from the current list on each open. The callback indexes
        // categoryBeanList by position, so a later reload must keep the same order or the chosen
        // id will not match the shown name.
        if (categoryBeanList != null) {
            nameList = new ArrayList<>();
            for (int i = 0; i < categoryBeanList.size(); i++) {
                nameList.add(categoryBeanList.get(i).getName());
            }

            //选项选择器
            categoryOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is a position in categoryBeanList; options2 and options3 are unused
                    // because setPicker gets a single-level list.
                    String namesStr = categoryBeanList.get(options1).getName();
                    categoriesName.setText(namesStr);
                    data.setCategoryId(categoryBeanList.get(options1).getId());
                }
            })
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
            // Positions in nameList equal positions in categoryBeanList, which the callback above
            // relies on.
            categoryOptions.setPicker(nameList);
            categoryOptions.show();
        }
    }

    private void showDistrictPicker() {
        // A new dialog is created on each open with isFragment set to false; the choice is handled
        // in this activity's onRegionSelected.
        selectDistrictView = new SelectDistrictView();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFragment", false);
        selectDistrictView.setArguments(bundle);
        selectDistrictView.show(getSupportFragmentManager(), "SelectDistrictView");
    }

    private void submit() {
        // A missing latitude restarts location but does not wait for it, so this submit continues
        // with whatever addressBean holds now.
        if (TextUtils.isEmpty(addressBean.getLatitude())) {
            startLocation();
        }
        // Checks run in order: logo, name, category, address, phone. The first missing value shows
        // its prompt and stops the submit.
        if (TextUtils.isEmpty(data.getLogoUrl())) {
            ToastUtils.showToast(mContext, "请上传店铺LOGO");
            return;
        } else if (TextUtils.isEmpty(data.getName())) {
            ToastUtils.showToast(mContext, "请填写店铺名称");
            return;
        } else if (TextUtils.isEmpty(data.getCategoryId())) {
            ToastUtils.showToast(mContext, "请选择主营类目");
            return;
        } else if (TextUtils.isEmpty(addressBean.getProvince()) || TextUtils.isEmpty(addressBean.getCity()) || TextUtils.isEmpty(addressBean.getDistrict())) {
            ToastUtils.showToast(mContext, "请选择店铺地址");
            return;
        } else if (TextUtils.isEmpty(data.getPhone())) {
            ToastUtils.showToast(mContext, "请填写店长电话");
            return;
        } else {
            // A new presenter is created on each submit and sends Data with BaseActivity's static
            // uid and token.
            createEntityMallPresenter = new CreateEntityPresenter(mContext, this);
            createEntityMallPresenter.updateInfo(BaseActivity.uid, BaseActivity.token, data);
        }
    }

}
