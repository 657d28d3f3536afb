/*
 * Screen for creating or editing a physical store: it collects name, phone, open or closed status,
 * logo, category, region, street address and map position into the data request object and sends
 * it through the create-entity presenter. onCreate binds views, sets up the map and location
 * client, then either fills the form from a store saved in preferences (edit) or starts a location
 * request (create). Region picks, the address editor, geocoding and location results write into
 * addressBean, which validateAndSubmit attaches to data, and place the store marker on the map.
 * Category lists come back through presenter callbacks that either resolve the stored category or
 * open the picker, and onBindTel closes the screen after a successful submit.
 */
package com.belledor.xyboke.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import app.presenter.CategoryPresenter;
import app.presenter.CreateEntityPresenter;
import app.presenter.StoreCategoryRequest;
import app.crowd.callback.CategoryView;
import app.crowd.callback.StoreCategoryView;
import app.crowd.callback.BindTelCallback;
import app.util.MediaPickLauncher;
import app.util.FileUtils;
import app.util.ImageLoader2;
import app.util.Constants;
import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;
import app.util.ToastUtils;
import app.util.CommonUtils;
import app.group.popup.SelectPicPopup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the top bar, submit, category and region callbacks, so every result comes back to
 * this activity and is written onto its shared fields.
 */
public class CreateEntityMallActivity extends BaseActivity implements TopBarView.TopBarClickListener, BindTelCallback,StoreCategoryView, SelectDistrictView.RegionSelectListener, CategoryView {
    /**
     * Request body built up field by field from the form and the callbacks; submitMall sends it as
     * it stands at that moment.
     */
    public Data        data=new Data();
    public Context     mContext;
    public ProgressDialog pd;

    public AMap aMap;
    /**
     * Current store position; showLocationMarker reads it, so it must be set before each call.
     */
    public LatLng     latlng;
    public MarkerOptions markerOption;
    public CreateEntityPresenter createEntityMallPresenter;
    public String parentId;
    public String type="OFFLINE";

    /**
     * Categories from the last presenter response; the picker rows are built in this list's order,
     * so a picked index maps straight back into it.
     */
    public List<CategoryBean> categoryBeanList=new ArrayList<>();

    /**
     * Request code checked in onActivityResult for the discount result.
     */
    public static final int REQUEST_DISCOUNT=1002;

    public CategoryPresenter productCategoryListManagerPresenter;

    public StoreCategoryRequest storeCategoryListPresenter;

    /**
     * Built on first use and then reused, so its rows reflect the category list present when it
     * was built.
     */
    public OptionsPickerView categoryOptions;
    public OptionsPickerView pvOptions;
    /**
     * District code from the last successful location result.
     */
    public String              adCode;



    @BindView(R.id.map)
    public MapView mapView;

    @BindView(R.id.topbar)
    public TopBarView          topbar;
    @BindView(R.id.tip)
    public TextView tip;
    @BindView(R.id.createMallLayout)
    public RelativeLayout createMallLayout;
    @BindView(R.id.tip2)
    public TextView    tip2;
    @BindView(R.id.mall_name)
    public EditText    mallName;
    @BindView(R.id.mallNameLayout)
    public RelativeLayout mallNameLayout;
    @BindView(R.id.phonetip)
    public TextView phonetip;
    @BindView(R.id.group)
    public RadioGroup group;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.phoneLayout)
    public RelativeLayout phoneLayout;
    @BindView(R.id.addressTip)
    public TextView addressTip;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.addressLayout)
    public RelativeLayout addressLayout;
    @BindView(R.id.cityName)
    public TextView cityNameTextView;
    @BindView(R.id.opening)
    public RadioButton opening;
    @BindView(R.id.close)
    public RadioButton close;
    @BindView(R.id.addImage)
    public ImageView addImage;
    @BindView(R.id.addImageLayout)
    public LinearLayout addImageLayout;
    @BindView(R.id.typeTip)
    public TextView typeTip;
    @BindView(R.id.typeName)
    public TextView typeName;
    @BindView(R.id.addText)
    public TextView addText;
    @BindView(R.id.deleteImage)
    public TextView deleteImage;


    @BindView(R.id.settingText)
    public TextView settingText;
    @BindView(R.id.typeLayout)
    public RelativeLayout typeLayout;

    @BindView(R.id.submitBtn)
    public Button submitBtn;
    /**
     * Local path of the picked logo; set to empty when the logo is deleted.
     */
    public String imageloaclPath;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    public SelectPicPopup menuWindow;
    /**
     * Non-null only in edit mode, parsed from the entityStoreString preference; several callbacks
     * branch on it.
     */
    public MallStoreBean storeBean;

    public SelectDistrictView selectDistrictView;
    /**
     * Province, city and district names run together from the last region pick; geocodeAddress
     * receives this plus the typed street.
     */
    public String             addressString = "";

    //声明mlocationClient对象
    public AMapLocationClient locationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * Address parts and coordinates gathered from location, region pick, address editor and
     * geocoding; fillStoreInfo may replace it with the stored store's address object.
     */
    public Address addressBean = new Address();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_entity_mall_layout);
        mContext=this;
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        topbar.setClickListener(this);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);

        // Created before any submit can happen, since submitMall calls it without a null check.
        createEntityMallPresenter=new CreateEntityPresenter(mContext,this);


        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two status buttons change data; any other id is ignored. Checking
                // opening sets status OPEN, checking close sets CLOSED.
                if (checkedId == R.id.close || checkedId == R.id.opening) {
                    //选择营业状态
                    if (checkedId == R.id.opening) {
                        data.setStatus("OPEN");
                    } else {
                        data.setStatus("CLOSED");
                    }
                }
            }
        });
        // The store type sent for this screen is fixed.
        data.setType("OFFLINE");//门店：OFFLINE

        //定位
        initLocation();

        // A non-empty saved store JSON that parses to a store means edit mode.
        String storeJson =PreferenceUtils.getString(mContext,"entityStoreString");
        if (!TextUtils.isEmpty(storeJson)) {
            storeBean = JsonUtils.fromJson(storeJson,MallStoreBean.class);
            if (storeBean != null) {
                // Edit mode returns here, so startLocation never runs and the form keeps the
                // stored address instead of the device position.
                fillStoreInfo();
                return;
            }
        }
        //开始定位
        startLocation();

    }

    @OnClick({R.id.deleteImage,R.id.addImage,R.id.typeLayout,R.id.submitBtn,
            R.id.addressLayout,R.id.discountSettingLayout,R.id.createMallLayout})
    public void onViewClicked(View view) {
        // Every click bound to this handler lands here and is told apart by view id.
        switch (view.getId()) {
            case R.id.deleteImage://删除选择图片
                // The picked or loaded logo is always inserted at index 0, so removing the first
                // child removes it; the add controls are then shown again and the logo URL
                // cleared.
                addImageLayout.removeViewAt(0);
                addImage.setVisibility(View.VISIBLE);
                addText.setVisibility(View.VISIBLE);
                deleteImage.setVisibility(View.GONE);
                imageloaclPath="";
                data.setLogoUrl(imageloaclPath);
                break;
            case R.id.addImage:
                // 256 is the request code onActivityResult checks for picked images.
                MediaPickLauncher.startSingleImagePicker(this, 256);
                break;
            case R.id.typeLayout://分类列表
                showCategoryPicker();
                break;
            case R.id.discountSettingLayout:
                // The stored discount is passed along only when editing.
                Intent intent =new Intent(mContext,DiscountSettingActivity.class);
                if(storeBean != null) {
                intent.putExtra("discountValue",storeBean.getDiscount());
                }
                startActivity(intent);
                break;
            case R.id.submitBtn:
                validateAndSubmit();
                break;
            case R.id.createMallLayout:
                showDistrictSelector();
                break;
            case R.id.addressLayout:
                Intent intentAddress =new Intent(mContext,MallEditActivity.class);
                intentAddress.putExtra("title","门店地址") ;
                // The result arrives in onActivityResult under request code 1000 as the
                // inputValues extra.
                startActivityForResult(intentAddress,1000);
                break;
            default:
                break;
        }
    }

    //在地图上标出门店位置
    public final void showLocationMarker() {
        // Centres the camera on latlng at zoom 18 with tilt 30 and bearing 30 before the marker is
        // placed.
        moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 18, 30, 30)));
        // The marker title is the store name as typed at this moment, trimmed; the marker uses the
        // default icon tinted to hue 210.
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory
                .defaultMarker(210.0F))
                .position(latlng)
                .title(mallName.getText().toString().trim())
                .draggable(false);
        // Adds without clearing the map, so callers that want a single marker clear it first.
        aMap.addMarker(markerOption);
    }

    public final void moveCamera(CameraUpdate position) {
        LogUtil.logError("moveCamera");
        aMap.moveCamera(position);
    }

    public final void showDistrictSelector() {
        selectDistrictView = new SelectDistrictView();
        Bundle bundle = new Bundle();
        // The selection made in this dialog comes back through onRegionSelected, which also
        // dismisses it.
        bundle.putBoolean("isFragment", false);
        selectDistrictView.setArguments(bundle);
        selectDistrictView.show(getSupportFragmentManager(), "SelectDistrictView");
    }

    @Override
    public void onRegionSelected(String provinceId,String province,
                                 String cityId,String city,
                                 String districtId,String district) {
        // Region ids and names replace any taken from the location result or the stored store.
        addressBean.setProvinceId(provinceId);
        addressBean.setCityId(cityId);
        addressBean.setDistrictId(districtId);
        addressBean.setProvince(province);
        addressBean.setCity(city);
        addressBean.setDistrict(district);
        data.setAddress(addressBean);

        // Without a district only province and city are shown, separated by a tab; otherwise all
        // three are shown tab-separated.
        if(TextUtils.isEmpty(district)) {
            cityNameTextView.setText(province + "\t" + city);
        }else {
            cityNameTextView.setText(province + "\t" + city + "\t" + district);
        }
        selectDistrictView.dismiss();
        // Within this class only this method sets Constants.districtId, and geocodeAddress queries
        // only when it is non-empty, so unless it was set elsewhere an address entered before any
        // region pick is not geocoded.
        Constants.districtId=districtId;

        // Changing region clears the street, since it was entered for the old region. Example:
        // province A, city B and district C make addressString ABC.
        address.setText("");
        addressString="";
        addressString =province+city+district;

    }


    @Override
    public void showError(String errorMsg) {
        // Only closes the progress dialog; the error text is not shown.
        if(pd!=null&&pd.isShowing()){
            pd.cancel();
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
        // Any cancelled or failed result is dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 256) {
            if (resultCode== RESULT_OK) {
                List<ImageFile> list =data. getParcelableArrayListExtra("ResultPickImage");
                // Each picked file becomes a new ImageView at index 0, and the logo path and URL
                // end up holding the last file in the list.
                for (ImageFile file:list
                     ) {
                    imageloaclPath = FileUtils.getRealPath(file.getPath());
                  this.data.setLogoUrl(imageloaclPath);
                  deleteImage.setVisibility(View.VISIBLE);
                  addImage.setVisibility(View.GONE);
                  addText.setVisibility(View.GONE);
                  //选中的图片
                    ImageView imageview = new ImageView(mContext);
                    imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Glide loads the local file into the new view asynchronously.
                    Glide.with(mContext).load(new File(imageloaclPath)).into(imageview);
                LogUtil.logError("addImageLayout="+addImageLayout.getChildCount());
                    addImageLayout.addView(imageview,0);
              }
            }
        }else if(requestCode == 1000){//地址
            // This local variable shadows the address TextView field, which is why the field is
            // reached as this.address.
            String address=data.getStringExtra("inputValues");
            this.address.setText(address);
            addressBean.setAddress(address);
            // addressString holds the picked region, so the street is appended for this query only.
            geocodeAddress(addressString+address,mContext);
        }else if(requestCode == REQUEST_DISCOUNT){
            //返佣比例
            String discountValue =data.getStringExtra("discountValue");
            String showValue =data.getStringExtra("showValue");
            // The raw value goes into data as scanCommission while the label shows the separate
            // display string.
            this.data.setScanCommission(discountValue);
            settingText.setText(showValue);
        }
    }

    public void geocodeAddress(String address,Context context) {
        //地址解析
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
                // Non-success codes are ignored without a message; only a success with no matches
                // shows the toast.
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {//地址解析成功
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used.
                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = geocodeAddress.getLatLonPoint().getLatitude();//纬度
                        double longititude = geocodeAddress.getLatLonPoint().getLongitude();//经度
                        // Coordinates are stored as strings in addressBean, which is the form
                        // fillStoreInfo parses back.
                        addressBean.setLongitude(String.valueOf(longititude));
                        addressBean.setLatitude(String.valueOf(latitude));
                        String areaCode = geocodeAddress.getAdcode();

                        LogUtil.logInfo("geo地理编码" + areaCode);
                        LogUtil.logInfo("geo纬度latitude" + latitude);
                        LogUtil.logInfo("geo经度longititude" + longititude);
                        LogUtil.logError("geodddwww====" + longititude);

                        // Clearing first keeps a single store marker on the map after each
                        // successful lookup. The map is fetched here when no location fix has
                        // fetched it.
                        if (aMap == null) {
                            aMap = mapView.getMap();
                        }
                        aMap.clear();
                        latlng = new LatLng(latitude, longititude);
                        showLocationMarker();
                    }else{
                       ToastUtils.showToast(context,"地名出错");
                    }

                }
            }

            //逆地理编码
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }
        });
        //缓存的地区编码不为空才查询
        if (!TextUtils.isEmpty(Constants.districtId)) {
            // The district id limits the search to that area; the address is trimmed first.
            GeocodeQuery query = new GeocodeQuery(address.trim(), Constants.districtId);// 第一个参数表示要查询的地址
           geocoderSearch.getFromLocationNameAsyn(query);// 异步请求，结果在geocoderSearch的回调中监听
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位
        destroyLocationClient();
        // The location client is released before the map view.
        mapView.onDestroy();
    }
    //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
    //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
  }
    //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    //分类列表
    public final void showCategoryPicker() {
        // With categories loaded the picker is shown; otherwise a fetch starts, and showCategories
        // opens the picker once a non-empty list arrives in create mode.
        if (categoryBeanList != null && categoryBeanList.size() > 0) {
        if(categoryOptions==null) {
            List<String> parentNamesList=new ArrayList<>();
            for (int i = 0; i < categoryBeanList.size(); i++) {
                parentNamesList.add(categoryBeanList.get(i).getName());
            }
            // Row index options1 indexes categoryBeanList directly because the names were added in
            // list order.
            categoryOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String categoryName = categoryBeanList.get(options1).getName();
                    typeName.setText(categoryName);
                    data.setCategoryId(categoryBeanList.get(options1).getId());
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.ok)).build();
          categoryOptions.setPicker(parentNamesList);
            }
            categoryOptions.show();
        }else{
            loadProductCategories();
        }

    }
    public final void loadProductCategories() {
        // A new presenter is created on each load, given parentId and an empty second argument,
        // with this activity passed as its category callback.
        productCategoryListManagerPresenter = new CategoryPresenter(mContext, this);
        productCategoryListManagerPresenter.getProductCategoryList(parentId, "");
    }

    //分类回调结果处理
    @Override
    public void showCategories(CategoryData productCategoryListData) {
        // A return code of 0 means success. When editing, this shows the stored category's name
        // and sets data's category id, as showStoreCategories does; when creating (no storeBean),
        // it opens the picker the tap asked for.
        if(productCategoryListData.getReturncode()==0){
            categoryBeanList=productCategoryListData.getBody().getList();

            if(categoryBeanList!=null&&categoryBeanList.size()>0){
                if(storeBean==null){
                    showCategoryPicker();
                    return;
                }
                for (CategoryBean category:categoryBeanList
                     ) {
                    if(category.getId().equals(storeBean.getCategoryId())){
                        typeName.setText(category.getName());
                        data.setCategoryId(category.getId());
                        break;
                    }
                }
            }
        }

    }
    @Override
    public void showStoreCategories(StoreCategoryData productCategoryListData) {
        if(productCategoryListData.getReturncode()==0){
            // Same handling as showCategories: edit mode resolves the stored category, create mode
            // opens the picker.
            categoryBeanList=productCategoryListData.getBody().getList();

            if(categoryBeanList!=null&&categoryBeanList.size()>0){
                    //这里是编辑
                if(storeBean!=null) {
                    for (int i = 0; i < categoryBeanList.size(); i++) {
                        // The first id match sets both the label and data's category id; with no
                        // match neither changes.
                        if (categoryBeanList.get(i).getId().equals(storeBean.getCategoryId())) {
                            typeName.setText(categoryBeanList.get(i).getName());
                            data.setCategoryId(categoryBeanList.get(i).getId());
                            break;
                        }
                    }
                }else{
                //这里是创建
                    showCategoryPicker();
                }

            }
        }

    }

    public final void destroyLocationClient() {
        // The null check makes a repeat call do nothing, and clearing locationOption makes a later
        // startLocation skip the start.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    public final AMapLocationClientOption createLocationOption() {
        LogUtil. logError("getDefaultOption");
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Both values are in milliseconds: a 10 second network timeout and a 2 second interval
        // between location results.
        option.setHttpTimeOut(10000);//可选，设置网络请求超时时间
        option.setInterval(2000);//可选，设置定位间隔
        return option;
    }

    /**
     * 初始化定位
     */
    public final void initLocation() {
        LogUtil.logError("initLocation");
        //初始化client
        locationClient = new AMapLocationClient(mContext);
        locationOption =  createLocationOption();
        //设置定位参数
        if(locationOption!=null) {
            locationClient.setLocationOption(locationOption);
            // The client is left stopped here; only startLocation begins requesting positions.
            locationClient.stopLocation();
        }


        //设置定位回调监听
        locationClient.setLocationListener(locationListener);

  }

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {

            LogUtil.logError("onLocationChanged"+location);
            if (null != location) {

                // Error code 0 is success; every outcome, including a null location, ends with
                // stopLocation, so the client stops after the first callback.
                if (location.getErrorCode() == 0) {
                    adCode=location.getAdCode();
                    Constants.latitude = location.getLatitude();
                    Constants.longitude = location.getLongitude();

                    // Ids are prefixes of the district code: for code 123456 the province id is
                    // 12, the city id 1234 and the district id the full 123456.
                    addressBean.setProvinceId(location.getAdCode().substring(0,2));
                    LogUtil.logError(addressBean.getProvinceId());
                    addressBean.setCityId(location.getAdCode().substring(0,4));
                    addressBean.setDistrictId(location.getAdCode());
                    addressBean.setProvince(location.getProvince());
                    addressBean.setCity(location.getCity());
                    addressBean.setDistrict(location.getDistrict());

                    addressBean.setLongitude(String.valueOf(location.getLongitude()));
                    addressBean.setLatitude(String.valueOf(location.getLatitude()));
                    // Street, number and area name are concatenated without separators, the same
                    // way for addressBean and the address field.
                    addressBean.setAddress(location.getStreet()+location.getStreetNum()+location.getAoiName());
                    cityNameTextView.setText(location.getProvince()+"\t"+location.getCity()+"\t"+location.getDistrict());
                    address.setText(location.getStreet()+location.getStreetNum()+location.getAoiName());
                    LogUtil.logError("onLocationChanged"+location
                    );
                    //拿到定位了之后就关闭了定位监听
                    stopLocation();
                    // The map is fetched on first need here, in geocodeAddress or in
                    // fillStoreInfo, whichever runs first.
                    if (aMap == null) {
                        aMap = mapView.getMap();
                    }
                    latlng = new LatLng(location.getLatitude(), location.getLongitude());
                      showLocationMarker();
                } else {
                    LogUtil.logError("location.getErrorCode()=" + location.getErrorCode());
                    stopLocation();
                }
            } else {
                LogUtil.logError("location==null");
                stopLocation();
            }

        }
    };


    public final void startLocation(){
        // 启动定位
        if(locationOption!=null) {
            // Guarded by the option set in initLocation; after destroyLocationClient clears it
            // this does nothing.
            locationClient.startLocation();
        }
    }


    public final void stopLocation(){
        locationClient.stopLocation();
    }


    public final void submitMall() {
        // uid and token are the static session values held on BaseActivity.
        createEntityMallPresenter.updateInfo( BaseActivity.uid, BaseActivity.token, data);
    }

  public final void fillStoreInfo() {
      // Copies the stored store into data so an edit submits the same id, discount, logo, name,
      // address, phone, review status and status unless the form changes them.
      data.setId(storeBean.getId());
      data.setDiscount(storeBean.getDiscount());
      settingText.setText(storeBean.getDiscount());
      // Without a stored logo the add controls stay visible.
      if(!TextUtils.isEmpty(storeBean.getLogoUrl())) {
          deleteImage.setVisibility(View.VISIBLE);
          addImage.setVisibility(View.GONE);
          addText.setVisibility(View.GONE);
          LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                  LinearLayout.LayoutParams.MATCH_PARENT);
          //选中的图片
          ImageView imageview = new ImageView(mContext);
          imageview.setScaleType(ImageView.ScaleType.FIT_XY);
          imageview.setLayoutParams(param);
          ImageLoader2.displayUrlWithDefault(mContext, storeBean.getLogoUrl(), imageview);
          addImageLayout.addView(imageview,0);
          this.data.setLogoUrl(storeBean.getLogoUrl());
      }
      //门店名称需要传过去
      mallName.setText(storeBean.getName());
      data.setName(storeBean.getName());

      if(storeBean.getAddress()!=null){
          addressBean=storeBean.getAddress();
          data.setAddress(addressBean);
          // Edit mode joins province, city and district with dashes, unlike the tabs used by the
          // location and region callbacks.
          cityNameTextView.setText(addressBean.getProvince()+"-"+addressBean.getCity()+"-"+addressBean.getDistrict());
          address.setText(addressBean.getAddress());
      }
      phone.setText(storeBean.getPhone());
      data.setPhone(storeBean.getPhone());
      data.setReviewStatus(storeBean.getReviewStatus());
      View choide_btn=null;
      // Any status other than OPEN selects the second radio child, so the layout must keep opening
      // first and close second.
      if(storeBean.getStatus().equals("OPEN")){
           choide_btn = group.getChildAt(0);
      }else{
           choide_btn = group.getChildAt(1);
      }
      // setSelected changes only the view's selected state, not its checked state, so the
      // RadioGroup listener does not run; data's status is copied from the store instead.
      choide_btn.setSelected(true);
      data.setStatus(storeBean.getStatus());

      if(aMap==null){
          aMap= mapView.getMap();
      }
      // The marker is shown only when both stored coordinates are non-empty; they are parsed as
      // doubles.
      if(!TextUtils.isEmpty(addressBean.getLatitude())&&!TextUtils.isEmpty(addressBean.getLongitude())) {
          latlng = new LatLng(Double.parseDouble(addressBean.getLatitude()), Double.parseDouble(addressBean.getLongitude()));
          showLocationMarker();
      }

      // Loads categories so showCategories can put the stored category's name on screen.
      loadProductCategories();
  }
    @Override
    public void onBindTel(BindData bindData) {
        if(pd!=null&&pd.isShowing()){
            pd.cancel();
        }
        // A non-zero return code shows the server message and keeps the form open for another
        // attempt.
        if(bindData.getReturncode()!=0){
            CommonUtils.showLongToast(this,bindData.getMessage());
        }else{
            CommonUtils.showLongToast(this,getString(R.string.create_success));
            finish();
        }
    }

    public final void validateAndSubmit() {
        // The dialog is shown before validation, so each failed check must dismiss it; on the
        // submit path it stays up until onBindTel or showError cancels it.
        pd= ProgressDialog.show(mContext,null,"正在上传图片，请稍候...");
        //门店名称
        String    mall_name           = mallName.getText().toString().trim();
        if (TextUtils.isEmpty(mall_name)){
            pd.dismiss();
            ToastUtils.showToast(mContext,getString(R.string.store_name_not_null));
            return;
        }
        // Name and phone are re-read from the fields at submit, overriding the values copied by
        // fillStoreInfo.
        data.setName(mall_name);
        //电话号码
        String    phoneNum           = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)){
            pd.dismiss();
            ToastUtils.showToast(mContext,getString(R.string.contact_Number_not_null));
            return;
        }
        data.setPhone(phoneNum);

        //地址
        data.setAddress(addressBean);
        submitMall();
    }
}
