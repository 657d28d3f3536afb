/*
 * Runs the main screen: a content frame whose page is swapped among three fragments by a row of
 * radio buttons, while the mall button opens a separate screen. Each resume asks VersionPresenter
 * for version data; onVersion either opens a forced-upgrade dialog or restarts the location
 * client. Location callbacks store the region code and coordinates, then LocationLookupTask
 * matches that code against bundled province data and sends province, city and district ids
 * through bindRegion. The current tab index is saved under "TAG" and restored on recreation. Views
 * are bound in onCreate; bindings and the location client are released in onDestroy.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.VersionPresenter;
import app.crowd.callback.VersionCallback;
import app.util.CommonUtils;
import app.util.Constants;
import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.VersionBean;
import com.belledor.xyboke.bean.VersionData;
import com.belledor.xyboke.fragment.BokeCirclesFragment;
import com.belledor.xyboke.fragment.MallFragment;
import com.belledor.xyboke.fragment.NewsInformationFragment;
import com.belledor.xyboke.fragment.PersonalCenterFragment;
import com.belledor.xyboke.fragment.PromotionCenterFragment;
import com.belledor.xyboke.view.VersionUpgradeDialogView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @class describe 首页
 */

public class HomeActivity extends BaseActivity implements VersionCallback, EasyPermissions.PermissionCallbacks {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set to null again by
     * unbinder.unbind in onDestroy.
     */
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.orderButton)
    RadioButton orderButton;
    @BindView(R.id.mallButton)
    RadioButton mallButton;
    @BindView(R.id.circleButton)
    RadioButton circleButton;
    @BindView(R.id.mineButton)
    RadioButton mineButton;
    @BindView(R.id.promoteButton)
    RadioButton promoteButton;
    /**
     * Order defines the tab indexes used by switchFragment: 0 promotion center, 1 circles, 2
     * personal center.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * The fragment shown now; switchFragment hides it before showing the next one.
     */
    private Fragment mCurrentFrgment;

    /**
     * Last index passed to switchFragment; saved across recreation and used to reselect the tab
     * after returning from the mall.
     */
    private int currentIndex = 0;
    private Context mContext;
    /**
     * Time of the last back press that showed the exit toast, used by onKeyDown's 800 ms
     * double-press check.
     */
    private long firstTime = 0;
    private VersionPresenter versionInformationPresenter;
    private Unbinder unbinder;
    /**
     * Default region ids sent by bindRegion when no city matches adCode; overwritten by
     * LocationLookupTask on a match.
     */
    private int provinceID = 11;
    private int cityID = 1100;
    private int districtID = 110000;
    private String province;
    private String city;

    //高德定位客户端
    private AMapLocationClient locationClient = null;
    //定位参数
    private AMapLocationClientOption locationOption = null;
    /**
     * Starts at the same value as districtID; the location listener only starts a lookup on
     * success when adCode is non-empty and differs from this value.
     */
    private String adCode = "110000";

    /**
     * Appends three fragments in the tab order; called once from onCreate before the first
     * switchFragment.
     */
    private void initFragments(int currentIndex) {
        BokeCirclesFragment bokeCirclesFragment = new BokeCirclesFragment();
        MallFragment mallFragment = new MallFragment();
        PromotionCenterFragment promotionCenterFragment = new PromotionCenterFragment();
        PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
        NewsInformationFragment newsInformationFragment = new NewsInformationFragment();
        fragmentArrayList.add(promotionCenterFragment);
        fragmentArrayList.add(bokeCirclesFragment);
        fragmentArrayList.add(personalCenterFragment);
    }

    /**
     * Hides the current fragment, then shows the one at position, adding it to the content frame
     * on first use; position indexes fragmentArrayList, so it must be below its size.
     */
    private void switchFragment(int position) {
        currentIndex = position;
        LogUtil.logError("currentIndex=" + currentIndex);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mCurrentFrgment != null) {
            transaction.hide(mCurrentFrgment);
        }
        // Looks up by class-name tag first, so a fragment the FragmentManager restored after
        // recreation is reused rather than adding a second copy.
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentArrayList.get(position).getClass().getName());
        if (currentFragment == null) {
            currentFragment = fragmentArrayList.get(position);
        }
        mCurrentFrgment = currentFragment;
        // The tag given here is the same class name searched above, which is what lets later
        // switches find it.
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.content,
                    currentFragment, currentFragment.getClass().getName());
        } else {
            transaction.show(currentFragment);

        }
        // commit schedules the hide, add and show as one transaction.
        transaction.commit();
    }

    @Override
    public void showError(String error) {

    }

    /**
     * Returns the token field this class inherits.
     */
    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Only a response with return code 0 is acted on. Example: update 1, vforce 1, vnum 12 with
     * installed version code 11 opens the upgrade dialog; vnum 11 instead takes the else branch
     * and restarts location.
     */
    @Override
    public void onVersion(VersionData versionData) {
        if (versionData != null) {
            LogUtil.logError("versionData getreturncode=" + versionData.getReturncode());

            if (versionData.getReturncode() == 0) {
                VersionBean body = versionData.getBody();
                if (body != null && body.getUpdate() == 1 && body.getVersion().getVforce() == 1 && body.getVersion().getVnum() > CommonUtils.getInstance(mContext).getVersionCode()) {
                    Intent intent = new Intent(mContext, VersionUpgradeDialogView.class);
                    intent.putExtra("url", body.getVersion().getUrl());
                    // Request code 115 is matched in onActivityResult, which finishes this
                    // activity when the dialog returns RESULT_OK.
                    startActivityForResult(intent, 115);
                } else {
                    // The old client is destroyed before a new one is built, because onResume
                    // re-runs the version check and lands here on every return to the screen.
                    releaseLocationClient();
                    initLocation();
                    startLocation();
                }

            }
        }
    }

    @Override
    public void onVersionBind(BindData bindData) {

    }

    public interface HomeListener {
    }

    /**
     * Selection state is set by hand on every button. orderButton and promoteButton both show
     * index 0, but promoteButton leaves all buttons unselected; mallButton starts MallHomeActivity
     * without changing currentIndex.
     */
    @OnClick({R.id.orderButton, R.id.mallButton, R.id.circleButton, R.id.mineButton, R.id.promoteButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderButton:
                orderButton.setSelected(true);
                circleButton.setSelected(false);
                mallButton.setSelected(false);
                promoteButton.setSelected(false);
                mineButton.setSelected(false);
                switchFragment(0);
                break;
            case R.id.mallButton:
                orderButton.setSelected(false);
                circleButton.setSelected(false);
                mallButton.setSelected(true);
                promoteButton.setSelected(false);
                mineButton.setSelected(false);
                Intent mallHomeActivity = new Intent(this, MallHomeActivity.class);
                startActivityForResult(mallHomeActivity, 123);
                break;
            case R.id.circleButton:
                orderButton.setSelected(false);
                mallButton.setSelected(false);
                promoteButton.setSelected(false);
                mineButton.setSelected(false);
                circleButton.setSelected(true);
                switchFragment(1);
                break;
            case R.id.mineButton:
                orderButton.setSelected(false);
                circleButton.setSelected(false);
                mallButton.setSelected(false);
                promoteButton.setSelected(false);
                mineButton.setSelected(true);
                // Stores false under the "FirstPerson" preference each time the personal tab is
                // chosen.
                PreferenceUtils.putBoolean(mContext, "FirstPerson", false);
                // The token is masked in the log, showing only whether it is empty.
                LogUtil.logError("uid==" + uid + ";token==" + (TextUtils.isEmpty(token) ? "" : "***"));

                switchFragment(2);
                break;
            case R.id.promoteButton:
                orderButton.setSelected(false);
                circleButton.setSelected(false);
                mallButton.setSelected(false);
                promoteButton.setSelected(false);
                mineButton.setSelected(false);
                switchFragment(0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "; resultCode=" + resultCode + "；data=" + data);
        // Request 100 switches only when the returned "status" extra equals the result_status
        // string resource.
        if (requestCode == 100 && data != null && data.getStringExtra("status").equals(getResources().getString(R.string.result_status))) {

            switchFragment(4);

        }
        // 从商城页返回时，重新选中之前的页签
        if (requestCode == 123) {
            // callOnClick runs onViewClicked for the saved tab. Example: currentIndex 1 triggers
            // circleButton, which reselects it and calls switchFragment(1); any other index leaves
            // the mall button selected.
            switch (currentIndex) {
                case 0:
                    orderButton.callOnClick();
                    break;
                case 1:
                    circleButton.callOnClick();
                    break;
                case 2:
                    mineButton.callOnClick();
                    break;
                default:
                    break;
            }
        }
        // RESULT_OK from the upgrade dialog (request 115) closes this screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 115:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        // Binding must precede initFragments and switchFragment, which use the bound buttons and
        // the content frame.
        super.onCreate(mSavedInstanceState);
        setContentView(R.layout.activity_home_layout);

        unbinder = ButterKnife.bind(this);
        mContext = this;
        versionInformationPresenter = new VersionPresenter(mContext, this);

        initFragments(currentIndex);
        RadioButton currentSelected = orderButton;
        if (mSavedInstanceState != null) {
            // A saved index of 0, 1 or 2 selects its button; any other value selects the mall
            // button but is still passed to switchFragment.
            currentIndex = mSavedInstanceState.getInt("TAG");
            switch (currentIndex) {
                case 0:
                    currentSelected = orderButton;
                    break;
                case 1:
                    currentSelected = circleButton;
                    break;
                case 2:
                    currentSelected = mineButton;
                    break;
                default:
                    currentSelected = mallButton;
                    break;
            }
        }
        currentSelected.setSelected(true);
        switchFragment(currentIndex);
        LogUtil.logError("currentIndex="+currentIndex);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields; the location client is destroyed afterwards.
        unbinder.unbind();
        releaseLocationClient();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast and records its time. Example: presses at 5000 and
        // 5600 ms differ by 600, which is not above 800, so all activities finish and the process
        // exits; presses at 5000 and 6000 ms only show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 800) {
                CommonUtils.showShortToast(mContext, getString(R.string.press_exit));
                firstTime = secondTime;
                return true;
            } else {
                MyApplication.finishAllActivities();
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the version check and the location flow that follows it repeat
        // each time the screen returns.
        versionInformationPresenter.checkVersion();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 将当前页签的索引保存到Bundle中
        outState.putInt("TAG", currentIndex);
    }


    /**
     * 解析省市区的Json数据，按区域码匹配省市区ID后上报
     */
    private class LocationLookupTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Reads province.json from assets and scans every city of every province in order. The
         * first city whose cid, as decimal text, is a prefix of adCode sets the ids. Example:
         * adCode "110105" and cid 1101 give cityID 1101, that city's pid, and districtID 110105.
         * With no match the ids keep their previous values.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            JsonUtils provinceJson = new JsonUtils();
            String AddressDatas = provinceJson.readAssetFile(mContext, "province.json");
            ArrayList<DistrictProvinceBean> provinceBeans = parseProvinceJson(AddressDatas);

            for (int i = 0; i < provinceBeans.size(); i++) {
                for (int j = 0; j < provinceBeans.get(i).getCityList().size(); j++) {
                    String cid = "" + provinceBeans.get(i).getCityList().get(j).getCid();
                    LogUtil.logError("adCode=" + adCode);
                    LogUtil.logError("cid=" + cid);
                    if (adCode.startsWith(cid)) {
                        cityID = provinceBeans.get(i).getCityList().get(j).getCid();
                        provinceID = provinceBeans.get(i).getCityList().get(j).getPid();
                        districtID = Integer.parseInt(adCode);
                        return null;
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the main thread after the scan and sends uid, token and the three ids to
         * bindRegion, whether or not the scan found a match.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            LogUtil.logError("onPostExecute getTastList");
            LogUtil.logError("uid=" + uid);
            LogUtil.logError("token=" + (TextUtils.isEmpty(token) ? "" : "***"));
            versionInformationPresenter.bindRegion(uid, token, provinceID, cityID, districtID);
        }
    }

    /**
     * Each array element is turned back into JSON text and parsed by Gson. Any exception ends
     * parsing, and the list is returned holding only the elements parsed before it, which can be
     * empty.
     */
    private ArrayList<DistrictProvinceBean> parseProvinceJson(String AddressDatas) {
        ArrayList<DistrictProvinceBean> ProvinceBeanArrayList = new ArrayList<>();

        try {
            JSONArray provinceArray = new JSONArray(AddressDatas);

            Gson gson = new Gson();
            for (int i = 0; i < provinceArray.length(); i++) {
                DistrictProvinceBean proviceBean = gson.fromJson(provinceArray.optJSONObject(i).toString(), DistrictProvinceBean.class);
                ProvinceBeanArrayList.add(proviceBean);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ProvinceBeanArrayList;
    }

    /**
     * 高德定位
     */
    private void initLocation() {
        // A new client is built on every call; startLocation must be called afterwards to begin
        // requesting positions.
        LogUtil.logError("initLocation");
        //初始化定位
        locationClient = new AMapLocationClient(mContext);
        //获取默认定位参数
        locationOption = createDefaultOption();
        //为定位客户端配置参数
        if (null != locationOption) {
            locationClient.setLocationOption(locationOption);
            locationClient.stopLocation();

        }
        //为定位客户端指定回调接口
        locationClient.setLocationListener(locationListener);
    }

    //默认定位参数
    private AMapLocationClientOption createDefaultOption() {
        // Sets a 10000 ms network timeout and requests a new location every 2000 ms until
        // stopLocation is called.
        LogUtil.logError("getDefaultOption");
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        int scanSpanValue = 2000;
        int TimeOut = 10000;//10秒

        mOption.setHttpTimeOut(TimeOut);
        mOption.setInterval(scanSpanValue);

        return mOption;
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // Once releaseLocationClient has nulled the option, this starts nothing.
        if (null != locationOption) {
            locationClient.startLocation();
        }

    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void releaseLocationClient() {

        //销毁定位客户端,同时销毁本地定位服务。
        if (null != locationClient) {
            // Destroys the client and clears both fields, so a second call does nothing and
            // startLocation stays inert until initLocation runs again.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    //定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // On success with a usable adCode, or on failure, or on a null result, updates stop
            // and LocationLookupTask runs. On failure or null it uses the previously stored
            // adCode. A success whose adCode is empty or equals "110000" keeps updates arriving
            // every 2000 ms.
            LogUtil.logError("onLocationChanged" + amapLocation);
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    adCode = amapLocation.getAdCode();//区域码
                    LogUtil.logError("定位省=" + province + "  ;市=" + city + " ;区域码=" + adCode);
                    // Latitude and longitude are written to static fields on Constants on every
                    // successful fix, including ones that do not start a lookup.
                    Constants.latitude = amapLocation.getLatitude();//获取纬度
                    Constants.longitude = amapLocation.getLongitude();//获取经度

                    if (!TextUtils.isEmpty(adCode) && !adCode.equals("110000")) {
                        stopLocation();
                        LocationLookupTask locationLookupTask = new LocationLookupTask();
                        locationLookupTask.execute();
                    }
                } else {
                    //定位失败
                    LogUtil.logError("location.getErrorCode()=" + amapLocation.getErrorCode());
                    stopLocation();
                    LocationLookupTask locationLookupTask = new LocationLookupTask();
                    locationLookupTask.execute();
                }
            } else {
                LogUtil.logError("location==null");
                stopLocation();
                LocationLookupTask locationLookupTask = new LocationLookupTask();
                locationLookupTask.execute();
            }
        }
    };
}
