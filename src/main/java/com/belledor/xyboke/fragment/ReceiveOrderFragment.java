/*
 * Shows the orders a user can take, split into two tabs, and loads them by location. After the
 * views are bound, it asks for storage, phone-state and location permissions, then runs a version
 * check. Unless a forced upgrade is due, it starts AMap location, maps the area code to province,
 * city and district ids through a bundled JSON asset, and requests page one. Replies reach
 * onMissionObject, which appends them to orderArrayList. Tab taps, pull-to-refresh, retry and a
 * detail screen returning OK restart from page one, and scrolling to the end fetches the next
 * page.
 */
package com.belledor.xyboke.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.MissionObjectCallback;
import app.crowd.callback.VersionCallback;
import app.presenter.ReceiverOrderPresenter;
import app.presenter.VersionPresenter;
import app.util.CommonUtils;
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
import com.belledor.xyboke.activity.InvitationActivity;
import com.belledor.xyboke.activity.LoginActivity;
import com.belledor.xyboke.activity.MyOrderActivity;
import com.belledor.xyboke.activity.ShareActivity;
import com.belledor.xyboke.activity.ShareDetailActivity;
import com.belledor.xyboke.adapter.ReciverOrderItemsAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MissionObjectData;
import com.belledor.xyboke.bean.Order;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.VersionBean;
import com.belledor.xyboke.bean.VersionData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.VersionUpgradeDialogView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ReceiveOrderFragment extends BaseFragment
        implements MissionObjectCallback, VersionCallback, EasyPermissions.PermissionCallbacks, LoadingView.LoadingRetryListener, TopBarView.TopBarClickListener {
    @BindView(R.id.mLoadView)
    public LoadingView mLoadingView;
    @BindView(R.id.verification_Button)
    public Button verificationButton;
    @BindView(R.id.receive_tip_layout)
    public RelativeLayout receiveTipLayout;
    @BindView(R.id.normal_RadioButton)
    public RelativeLayout normalRadioButton;
    @BindView(R.id.exclusive_RadioButton)
    public RelativeLayout exclusiveRadioButton;
    @BindView(R.id.orderList_RecyclerView)
    public RecyclerView orderListRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.normal_View)
    public View normalView;
    @BindView(R.id.exclusive_View)
    public View exclusiveView;
    @BindView(R.id.normalText)
    public TextView normalText;
    @BindView(R.id.exclusiveText)
    public TextView exclusiveText;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    public Context mContext;
    public ReciverOrderItemsAdapter reciverOrderItemAdapter;
    public VersionPresenter versionInformationPresenter;
    public ReceiverOrderPresenter receiverOrderPresenterImpl;
    public WrapContentLinearLayoutManager mLayoutManager;
    /**
     * Paging state: start is the offset sent to the server, limit is the page size, and page
     * counts the pages requested. refreshOrders resets them to 0 and 1. Each scroll-triggered load
     * sets start = limit * page and then increments page, so with limit 10 the offsets run 0, 10,
     * 20.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    /**
     * 1 selects the normal tab and 3 the exclusive tab. The value is sent to the presenter as the
     * task filter and decides whether a placeholder row is prepended.
     */
    public int taskTarget = 1;
    public String province;
    public String city;
    /**
     * Region ids sent with every order request. These defaults stay in force until
     * LocationCityTask finds a matching city.
     */
    public int provinceID = 11;
    public int cityID = 1100;
    public int districtID = 110000;
    public RecyclerView.OnScrollListener loadingMoreListener;
    /**
     * Guards paging. It is set true when a refresh or next-page request is made and cleared only
     * by a reply carrying a non-empty list. So an empty page or an error leaves it true, and
     * scrolling starts no further loads until a later reply has items.
     */
    public boolean isLoading;
    public Unbinder unbinder;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Area code from the last successful fix. Its default equals the default districtID.
     */
    public String adCode = "110000";
    public int ident = 0;
    /**
     * Holds every order shown, across all pages. On the normal tab, index 0 is an empty Order
     * placeholder, so real orders start at index 1.
     */
    public ArrayList<Order> orderArrayList = new ArrayList();
    /**
     * Mirrors taskTarget == 1. It is passed to the adapter and checked by the click handler to
     * tell them the placeholder row is present.
     */
    public boolean isNormal = true;
    // 定位监听
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            LogUtil.logError("onLocationChanged" + location);
            // A null location is treated like a failed fix: locating stops and the region lookup
            // runs with the current adCode.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    adCode = location.getAdCode();
                    LogUtil.logError("定位省=" + province + "  ;市=" + city + " ;区域码=" + adCode);
                    // A fix that yields an empty code or the default "110000" is not accepted. The
                    // client keeps locating at the option's interval until a different code
                    // arrives.
                    if (!TextUtils.isEmpty(adCode) && !adCode.equals("110000")) {
                        stopLocating();
                        new LocationCityTask().execute();
                    }
                } else {
                    // 定位失败时按当前区域码继续加载
                    LogUtil.logError("location.getErrorCode()=" + location.getErrorCode());
                    stopLocating();
                    new LocationCityTask().execute();
                }
            } else {
                LogUtil.logError("location==null");
                stopLocating();
                new LocationCityTask().execute();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive_order, container, false);
        // The unbinder is kept so onDestroyView can clear the view fields. Callbacks that arrive
        // after that see null views, which is why onMissionObject and showError check for null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind must run only once per bind, because a second call throws. releaseLocation then
        // stops any further location callbacks.
        unbinder.unbind();
        releaseLocation();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // mContext is the host activity. It is used for the presenters, the adapter, the location
        // client and intents.
        mContext = getActivity();
        mLoadingView.setOnRetryListener(this);
        province = mContext.getString(R.string.beijing);
        city = mContext.getString(R.string.beijing);
        topbar.setClickListener(this);
        receiverOrderPresenterImpl = new ReceiverOrderPresenter(mContext, this);
        reciverOrderItemAdapter = new ReciverOrderItemsAdapter(mContext);
        // Pages only on downward scrolls and loads when the last item is on screen. For example, 4
        // visible children from first position 7 with 11 items gives 4 + 7 >= 11. isLoading is set
        // before the request so later scroll events do not repeat it.
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    LogUtil.logError("visibleItemCount=" + visibleItemCount + "pastVisiblesItems=" + pastVisiblesItems + "totalItemCount=" + totalItemCount);
                    if (!isLoading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = true;
                            start = limit * page;
                            page = page + 1;
                            loadOrders();
                        }
                    }
                }
            }
        };
        reciverOrderItemAdapter.setOnItemClickListener(new ReciverOrderItemsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // On the normal tab, position 0 is the placeholder and opens the invitation
                // screen. Every other row opens a detail screen chosen by the order's ttype: 2 or
                // 3 go to ShareDetailActivity with unclaim_status 0.
                if (position != 0 || !isNormal) {
                    Intent intent;
                    if (orderArrayList.get(position).getTtype() == 2 || orderArrayList.get(position).getTtype() == 3) {
                        intent = new Intent(mContext, ShareDetailActivity.class);
                        intent.putExtra("unclaim_status", 0);
                    } else {
                        intent = new Intent(mContext, ShareActivity.class);
                    }
                    LogUtil.logError("missionObjectBean=" + orderArrayList.get(position));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", (Serializable) orderArrayList.get(position));
                    intent.putExtras(bundle);
                    // Request code 100 is the one onActivityResult checks to reload the list.
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(mContext, InvitationActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        orderListRecyclerView.setLayoutManager(mLayoutManager);
        orderListRecyclerView.setHasFixedSize(true);
        orderListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        orderListRecyclerView.setAdapter(reciverOrderItemAdapter);
        orderListRecyclerView.addOnScrollListener(loadingMoreListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOrders();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);

        versionInformationPresenter = new VersionPresenter(mContext, this);
        // Starts the chain of permission check, version check, location, region lookup and first
        // page. Nothing here loads orders directly.
        initLocationPermission();
        LogUtil.logError("==data时Rv：" + orderArrayList.hashCode());
        LogUtil.logError("==contentRecyclerView时Rv：" + orderListRecyclerView.hashCode());
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * EasyPermissions calls this method again once every permission in request 1001 is granted, so
     * a grant from the system dialog resumes the same path. onPermissionsDenied is empty, so a
     * denial leads to no version check and no location.
     */
    @AfterPermissionGranted(1001)
    public void initLocationPermission() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            LogUtil.logError("hasPermissions");
            // As on HomeActivity, the version gate comes first: onVersion starts locating unless
            // a forced upgrade is due.
            versionInformationPresenter.checkVersion();
        } else {
            EasyPermissions.requestPermissions(
                    this, // 一个Activity或者Fragment对象
                    getString(R.string.read_external_storage), // 向用户解释为什么需要这个权限
                    1001, // 请求码
                    permissions); // 需要请求的申请，多个
            LogUtil.logError("requestPermissions");
        }
    }

    /**
     * Builds the client with its option and listener but leaves it stopped; startLocating begins
     * the fixes. This must run before stopLocating, which uses locationClient without a null
     * check. startLocating is guarded by locationOption instead.
     */
    public final void initLocation() {
        LogUtil.logError("initLocation");
        locationClient = new AMapLocationClient(mContext);
        locationOption = createLocationOption();
        if (null != locationOption) {
            locationClient.setLocationOption(locationOption);
            locationClient.stopLocation();
        }
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    public final AMapLocationClientOption createLocationOption() {
        LogUtil.logError("getDefaultOption");
        AMapLocationClientOption defaultOption = new AMapLocationClientOption();
        // Both values are in milliseconds: a 10 s network timeout and a fix every 2 s while
        // locating continues.
        defaultOption.setHttpTimeOut(10000);
        defaultOption.setInterval(2000);
        return defaultOption;
    }

    /**
     * 销毁定位
     */
    public final void releaseLocation() {
        // Nulling both fields makes a later startLocating skip, since it tests locationOption.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onMissionObject(MissionObjectData missionObjectData) {
        // After onDestroyView the bound fields are null, so a late reply is dropped here.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (missionObjectData != null) {
            LogUtil.logError("getTaskList=" + missionObjectData.getMessage());
            LogUtil.logError("getTaskList=" + missionObjectData.getReturncode());
            switch (missionObjectData.getReturncode()) {
                case 0:
                    LogUtil.logError("getTaskList=" + missionObjectData.getBody().getIdent());
                    ArrayList<Order> list = missionObjectData.getBody().getList();
                    ident = missionObjectData.getBody().getIdent();
                    saveBindIds(missionObjectData);
                    saveBindIds(missionObjectData);
                    // Only a non-empty page reopens paging. The whole accumulated list, not just
                    // the new page, is then passed to the adapter.
                    if (list != null && list.size() > 0){
                        //刷新上拉
                        isLoading = false;
                        LogUtil.logError("getTaskList list=" + list.size());
                        orderArrayList.addAll(list);
                    }
                    reciverOrderItemAdapter.addItems(orderArrayList, isNormal);
                    LogUtil.logError("==data时Rv：" + orderArrayList.hashCode());
                    LogUtil.logError("==contentRecyclerView时Rv：" + orderListRecyclerView.hashCode());
                    // Child 1 of the switcher is the list; child 0 is the loading view that
                    // showError switches to.
                    mViewSwitcher.setDisplayedChild(1);
                    break;
                // Return codes 1 and 2 end the session only if deleting the internal file
                // private.txt succeeds. Otherwise the reply is ignored.
                case 1:
                case 2:
                    if (CommonUtils.deleteInternalFile(mContext, "private.txt")) {
                        MyApplication.finishAllActivities();
                        startActivity(new Intent(mContext, LoginActivity.class));
                        getActivity().finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies three binding values from the reply body into preferences, under keys taken from
     * string resources.
     */
    public final void saveBindIds(MissionObjectData missionObjectData) {
        PreferenceUtils.saveString(mContext, getString(R.string.WeChatID), missionObjectData.getBody().getWechat());
        PreferenceUtils.saveString(mContext, getString(R.string.QQID), missionObjectData.getBody().getQq());
        PreferenceUtils.saveString(mContext, getString(R.string.weiboID), missionObjectData.getBody().getSina());
    }

    @Override
    public void onVersion(VersionData versionData) {
        if (versionData != null) {
            LogUtil.logError("versionData getreturncode=" + versionData.getReturncode());
            // A null reply or a non-zero return code takes neither branch, so location never
            // starts and this path loads no orders.
            if (versionData.getReturncode() == 0) {
                VersionBean versionBean = versionData.getBody();
                // An upgrade is forced only when update and vforce are both 1 and the server's
                // vnum exceeds the installed version code. For example, vnum 12 against an
                // installed 11 opens the dialog, and location is not started.
                if (versionBean != null && versionBean.getUpdate() == 1
                        && versionBean.getVersion().getVforce() == 1
                        && versionBean.getVersion().getVnum() > CommonUtils.getInstance(mContext).getVersionCode()) {
                    Intent intent = new Intent(mContext, VersionUpgradeDialogView.class);
                    intent.putExtra("url", versionBean.getVersion().getUrl());
                    // Launched through the host activity with code 115. This fragment's
                    // onActivityResult acts only on code 100.
                    getActivity().startActivityForResult(intent, 115);
                } else {
                    initLocation();
                    startLocating();
                }
            }
        }
    }

    public final void startLocating() {
        // locationOption is set only by initLocation and cleared by releaseLocation, so this does
        // nothing when the client is not set up.
        if (locationOption != null){
            locationClient.startLocation();
        }
    }

    @Override
    public void onVersionBind(BindData bindData) {
        if (bindData != null) {
            if (bindData.getReturncode() != 0) {
                LogUtil.logError("reportUserArea fail");
            } else {
                LogUtil.logError("reportUserArea success");
            }
        }
    }

    @Override
    public void showError(String errorString) {
        // Null checks cover errors that arrive after the views were unbound. The loading view then
        // shows its error state, and its retry leads to onRetry.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadingView != null) {
                mLoadingView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "; resultCode=" + resultCode + "；data=" + data);
        // Only the detail screens started from the list use code 100, and they trigger a reload
        // only when they finish with RESULT_OK.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshOrders();
        }
    }

    /**
     * Any failure stops the loop and returns the entries read so far, so text that is not a JSON
     * array yields an empty list. optJSONObject returns null for a non-object element, and calling
     * toString on it throws into the same catch.
     */
    public final ArrayList<DistrictProvinceBean> parseProvinceList(String provinceString) {
        ArrayList<DistrictProvinceBean> provinceList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(provinceString);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject provinceObject = jsonArray.optJSONObject(i);
                DistrictProvinceBean provinceBean = gson.fromJson(provinceObject.toString(), DistrictProvinceBean.class);
                provinceList.add(provinceBean);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return provinceList;
    }

    @Override
    public void onRetry() {
        // Puts the loading view back in its in-progress state before reloading page one.
        mLoadingView.updateState(LoadingView.State.ing);
        refreshOrders();
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(mContext, MyOrderActivity.class));
    }

    @OnClick({R.id.normal_RadioButton, R.id.exclusive_RadioButton, R.id.verification_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The verification button only logs.
            case R.id.verification_Button:
                LogUtil.logError("onViewClicked");

                break;
            // Each tab shows its own underline and highlight colour and greys out the other's. It
            // then sets taskTarget and isNormal and reloads from page one.
            case R.id.normal_RadioButton:
                normalView.setVisibility(View.VISIBLE);
                normalText.setTextColor(getResources().getColor(R.color.color429FFD));
                exclusiveView.setVisibility(View.GONE);
                exclusiveText.setTextColor(getResources().getColor(R.color.color6B6B6B));
                taskTarget = 1;
                isNormal = true;

                refreshOrders();
                break;
            case R.id.exclusive_RadioButton:
                taskTarget = 3;
                normalView.setVisibility(View.GONE);
                normalText.setTextColor(getResources().getColor(R.color.color6B6B6B));
                exclusiveView.setVisibility(View.VISIBLE);
                exclusiveText.setTextColor(getResources().getColor(R.color.color429FFD));
                isNormal = false;

                refreshOrders();
                break;
            default:
                break;
        }
    }

    public final void refreshOrders(){
        // A reply still pending belongs to the list cleared here (another tab or an older page),
        // so its request is dropped.
        if (receiverOrderPresenterImpl.mCompositeSubscription != null) {
            receiverOrderPresenterImpl.mCompositeSubscription.clear();
        }
        // Clearing the list before the request makes the reply's items the whole list. The normal
        // tab gets its placeholder first, so its real orders start at index 1.
        orderArrayList.clear();
        if (taskTarget == 1){
            orderArrayList.add(new Order());
        }
        // Stays true until a non-empty reply, so scrolling cannot request page two while page one
        // is still pending.
        isLoading = true;
        page = 1;
        start = 0;
        LogUtil.logError("provinceID=" + provinceID + ";  cityID=" + cityID);
        LogUtil.logError("taskTarget=" + taskTarget);
        LogUtil.logError("start=" + start);
        LogUtil.logError("limit=" + limit);
        LogUtil.logError("provinceID=" + provinceID);
        LogUtil.logError("cityID=" + cityID);
        receiverOrderPresenterImpl.getReceiverOrders(uid, token, taskTarget, start, limit, provinceID, cityID, districtID);
    }

    /**
     * Uses start and limit as the scroll listener left them. The reply is appended by
     * onMissionObject, and nothing is reset or cancelled here.
     */
    public final void loadOrders(){
        receiverOrderPresenterImpl.getReceiverOrders(uid, token, taskTarget, start, limit, provinceID, cityID, districtID);
    }

    public final void stopLocating() {
        // locationClient must be non-null here. This is reached only from the location listener,
        // which is attached only by initLocation.
        locationClient.stopLocation();
    }

    /**
     * Runs the region lookup off the main thread, then reloads orders on the main thread.
     */
    public class LocationCityTask extends AsyncTask<Void, Integer, Integer> {
        @Override
        public Integer doInBackground(Void... params) {
            JsonUtils jsonUtils = new JsonUtils();
            String provinceJSON = jsonUtils.readAssetFile(mContext, "province.json");
            ArrayList<DistrictProvinceBean> provinceBeans = parseProvinceList(provinceJSON);
            // Scans cities in file order and takes the first whose cid, written in decimal, is a
            // prefix of adCode. For example, adCode "110105" matches a cid of 1100, which gives
            // cityID 1100, that city's pid as provinceID, and districtID 110105. With no match,
            // all three ids keep their earlier values.
            for (int i = 0; i < provinceBeans.size(); i++) {
                for (int j = 0; j < provinceBeans.get(i).getCityList().size(); j++) {
                    String cid = provinceBeans.get(i).getCityList().get(j).getCid() + "";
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

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            LogUtil.logError("onPostExecute getTastList");
            LogUtil.logError("uid=" + uid);
            refreshOrders();
        }
    }
}
