/*
 * Shows the circle list with a marquee of barrage messages, and filters it by industry, by
 * province and city, and by a search keyword. On view creation the fragment binds its views, asks
 * the presenter for barrages, and starts a background task. The task reads two asset files of
 * province, city and district data, matches the located area code to a city, and then loads the
 * first page. The presenter answers through showBarrages, showCircles or showError. Paging state
 * (start, page, limit, isLoading) is shared by searchList, the scroll listener and showCircles.
 * Location is started only from onRetry when no area filter is set.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import app.presenter.BokeCirclePresenter;
import app.crowd.callback.BarrageView;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.BokerInformationActivity;
import com.belledor.xyboke.activity.HomeActivity;
import com.belledor.xyboke.activity.LoginActivity;
import com.belledor.xyboke.adapter.BokeCirclesAdapter;
import com.belledor.xyboke.bean.BarragesBean;
import com.belledor.xyboke.bean.BarragesData;
import com.belledor.xyboke.bean.BokeCircleBean;
import com.belledor.xyboke.bean.BokeCirlceData;
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.MarqueeText;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * desc:博客圈列表
 */

public class BokeCirclesFragment extends BaseFragment implements BarrageView, LoadingView.LoadingRetryListener {
    /**
     * The bound view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so they can be used only between those two calls.
     */
    @BindView(R.id.notification_TextView)
    MarqueeText notificationTextView;
    @BindView(R.id.district_Button)
    Button districtButton;
    @BindView(R.id.industry_Button)
    Button industryButton;
    @BindView(R.id.search_EditText)
    EditText searchEditText;
    @BindView(R.id.content_RecyclerView)
    RecyclerView contentRecyclerView;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    private Context mContext;
    private BokeCirclesAdapter bokeCirclesAdapter;
    private WrapContentLinearLayoutManager mLayoutManager;
    private BokeCirclePresenter bokeCirclesListPresenter;
    RecyclerView.OnScrollListener loadingMoreListener;

    /**
     * The three option lists are parallel by index: options2Items.get(i) holds the cities of
     * province i in options1Items, and options3Items.get(i) holds their districts.
     */
    private ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();//全部省份
    private ArrayList<ArrayList<DistrictCityBean>> options2Items = new ArrayList<>();//该省所有城市
    private ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();//该城市所有区县
    /**
     * Paging state: a request asks for limit rows from offset start, and page counts pages already
     * requested. For example, with limit 10 and page 1, the next scroll load uses start 10 and
     * then sets page to 2.
     */
    private int start = 0;
    private int limit = 10;
    private int page = 1;
    private List<BokeCircleBean> bokeCirlceBeanList = new ArrayList<>();
    /**
     * Stops the scroll listener from firing more requests. It is set true when a request goes out
     * and reset to false only when showCircles gets a non-empty page.
     */
    private Boolean isLoading = false;
    /**
     * A null value sends no industry filter; otherwise it holds the picker index chosen in
     * showIndustryPicker.
     */
    private Integer industryID;
    private OptionsPickerView industryOptions;
    /**
     * Set either by LoadCityDataTask from the located area code or by the district picker. When
     * all three area IDs are null, onRetry asks for a location first.
     */
    private Integer provinceID;
    private Integer cityID;
    /**
     * Filled from a successful location result; LoadCityDataTask matches it against city IDs by
     * prefix.
     */
    private String adCode;
    private String cityName;
    private Integer districtID;
    /**
     * Read from the search box only in searchList, so paging loads keep the keyword of the last
     * search.
     */
    private String keyString;
    private OptionsPickerView pvOptions;

    public BokeCirclesFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Order matters here: binding must come first because the next lines use the views, and the
     * presenter must exist before setupList installs a scroll listener that calls it. The first
     * list load is not made here but in LoadCityDataTask.onPostExecute.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boke_circles, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mLoadView.setOnRetryListener(this);
        bokeCirclesListPresenter = new BokeCirclePresenter(mContext, this);
        // The cast requires the fragment to be hosted by HomeActivity, which supplies the uid and
        // token for every request.
        bokeCirclesListPresenter.loadBarrages(((HomeActivity) getActivity()).getUid(), ((HomeActivity) getActivity()).getToken());
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Returning false leaves the
                // event unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    }
                    searchList();
                }
                return false;
            }
        });
        setupList();
        // adCode is still null at this point unless a location has arrived, so this first run
        // usually matches no city and loads the unfiltered list.
        new LoadCityDataTask(mContext).execute();
        return view;
    }


    /**
     * With no area filter, the reload goes through location: the location callback runs
     * LoadCityDataTask, whose onPostExecute loads the list. Otherwise it reloads with the current
     * filters.
     */
    @Override
    public void onRetry() {
        mLoadView.updateState(LoadingView.State.ing);
        if (provinceID == null && cityID == null && districtID == null)
            startLocation();
        else {
            searchList();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why showCircles and showError check them
        // before use.
        unbinder.unbind();
        releaseLocation();

    }

    /**
     * Only a return code of 0 with a non-empty body changes the marquee. Each message is followed
     * by the sign_title string, and all of them are joined into one scrolling line.
     */
    @Override
    public void showBarrages(BarragesData barragesData) {
        if (barragesData != null && barragesData.getReturncode() == 0) {
            List<BarragesBean> barragesBeansList = barragesData.getBody();
            if (barragesBeansList != null && barragesBeansList.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < barragesBeansList.size(); i++) {
                    stringBuffer.append(barragesBeansList.get(i).getContent() + getString(R.string.sign_title));
                }
                notificationTextView.setText(stringBuffer.toString());
            }

        }
    }

    /**
     * Stops the refresh spinner, then acts on the return code. Code 0 appends the page and shows
     * the list, or the empty state. Codes 1 and 2 send the user to login, but only when
     * private.txt is deleted. Other codes change nothing else.
     */
    @Override
    public void showCircles(BokeCirlceData bokeCirlceData) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (bokeCirlceData != null) {
            switch (bokeCirlceData.getReturncode()) {
                case 0:
                    List<BokeCircleBean> bokeCircleBeans = bokeCirlceData.getBody();
                    if (bokeCircleBeans != null && bokeCircleBeans.size() > 0) {
                        isLoading = false;
                        // Pages are appended; searchList clears the list before it asks for a
                        // first page.
                        bokeCirlceBeanList.addAll(bokeCircleBeans);
                    }
                    LogUtil.logError("bokeCirlceBeanList.size()=" + bokeCirlceBeanList.size());
                    // The view has been destroyed while the request was in flight, so nothing is
                    // shown.
                    if (mViewSwitcher == null) {
                        break;
                    }
                    if (bokeCirlceBeanList != null && bokeCirlceBeanList.size() > 0) {
                        // Child 1 of the switcher holds the list and child 0 holds the loading
                        // view used for the empty and error states.
                        bokeCirclesAdapter.setItemArrayList(bokeCirlceBeanList);
                        mViewSwitcher.setDisplayedChild(1);
                    } else {
                        mViewSwitcher.setDisplayedChild(0);
                        mLoadView.updateState(LoadingView.State.empty);
                    }
                    break;
                case 1:
                case 2:
                    if (CommonUtils.deleteInternalFile(mContext, "private.txt")) {
                        MyApplication.finishAllActivities();
                        startActivity(new Intent(mContext, LoginActivity.class));
                        getActivity().finish();
                    }
                    break;
            }
        }

    }

    /**
     * Switches to the loading view's error state, whose retry button leads to onRetry. The null
     * checks cover an error arriving after onDestroyView.
     */
    @Override
    public void showError(String error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
        }

        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.error);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * A click on the notification text matches no case and does nothing. The district picker opens
     * only after LoadCityDataTask has filled the province and city lists.
     */
    @OnClick({R.id.notification_TextView, R.id.district_Button, R.id.industry_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.industry_Button:
                showIndustryPicker();
                break;
            case R.id.district_Button:
                if (options1Items.size() > 0) {
                    if (options2Items.size() > 0)
                    showDistrictPicker();
                }
                break;

        }
    }

    /**
     * 显示行业选择器
     **/
    private void showIndustryPicker() {

        // The picker is built once and reused. The listener keeps this industries list, so its
        // order fixes which ID each entry sends.
        if (industryOptions == null) {
            final List<String> industries = buildIndustryList();
            //条件选择器
            industryOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx = industries.get(options1);
                    industryButton.setText(tx);
                    // Index 0 is the "select" entry and clears the filter; any other index is sent
                    // as the ID. For example, picking the fourth entry sends industryID 3.
                    if(options1 == 0){
                        industryID = null;
                    }else {
                        industryID = options1;
                    }

                    searchList();
                }
            })
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getString(R.string.ok))//确认按钮文字
                    .build();

            LogUtil.logError("initSeniorHigh" + industries.size());
            industryOptions.setPicker(industries);
        }
        industryOptions.show();

    }


    /**
     * 显示省份城市区域选择器
     **/
    private void showDistrictPicker() {

        // Built on first use with two levels: province and city. The null third list leaves
        // districts out.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String province = options1Items.get(options1).getPickerViewText();
                    LogUtil.logError("ProvinceID=" + options1Items.get(options1).getPid());
                    String city = options2Items.get(options1).get(options2).getCname();
                    LogUtil.logError("ProvinceID=" + options2Items.get(options1).get(options2).getCid());
                    districtButton.setText(city);
                    // Only province and city are set; districtID is left as it was.
                    provinceID = options1Items.get(options1).getPid();
                    cityID = options2Items.get(options1).get(options2).getCid();
                    searchList();
                }
            })

                    .setTitleText(getString(R.string.city_select))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getString(R.string.ok))//确认按钮文字
                    .build();

            pvOptions.setPicker(options1Items, options2Items, null);//二级选择器

        }
        pvOptions.show();
    }

    private void releaseLocation() {
        // Both references are nulled, so a second call does nothing and a later startLocation
        // makes a new client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 初始化所属行业
     **/
    private List<String> buildIndustryList() {
        // Returns 16 labels. Position 0 is the placeholder, and positions 1 to 15 become the
        // industry IDs chosen in the picker.
        List<String> industries = new ArrayList<>();
        industries.add(mContext.getString(R.string.industry_select_));
        industries.add(mContext.getString(R.string.industry_1));
        industries.add(mContext.getString(R.string.industry_2));
        industries.add(mContext.getString(R.string.industry_3));
        industries.add(mContext.getString(R.string.industry_4));
        industries.add(mContext.getString(R.string.industry_5));
        industries.add(mContext.getString(R.string.industry_6));
        industries.add(mContext.getString(R.string.industry_7));
        industries.add(mContext.getString(R.string.industry_8));
        industries.add(mContext.getString(R.string.industry_9));
        industries.add(mContext.getString(R.string.industry_10));
        industries.add(mContext.getString(R.string.industry_11));
        industries.add(mContext.getString(R.string.industry_12));
        industries.add(mContext.getString(R.string.industry_13));
        industries.add(mContext.getString(R.string.industry_14));
        industries.add(mContext.getString(R.string.industry_15));
        return industries;

    }


    /**
     * 初始化列表
     **/
    private void setupList() {

        // Loads the next page when the last item comes into view while scrolling down. For
        // example, with 10 items, the first visible at 4 and 6 visible, 4 + 6 >= 10 triggers a
        // load with start 10.
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pastVisiblesItems, visibleItemCount, totalItemCount;
                // Upward scrolls and layout passes with dy of 0 never trigger a load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    LogUtil.logError("visibleItemCount=" + visibleItemCount + "pastVisiblesItems=" + pastVisiblesItems + "totalItemCount=" + totalItemCount);
                    // Setting isLoading before the request keeps further scroll events from asking
                    // for the same page again while it is in flight.
                    if (!isLoading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = true;
                            start = limit * page;
                            page++;
                            bokeCirclesListPresenter.loadBokeCircles(((HomeActivity) getActivity()).getUid(), ((HomeActivity) getActivity()).getToken(),
                                    industryID, provinceID, cityID, districtID, keyString, start, limit);
                        }
                    }
                }
            }
        };

        bokeCirclesAdapter = new BokeCirclesAdapter(mContext);
        bokeCirclesAdapter.setItemClickListener(new BokeCirclesAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list passed to the adapter, so it matches the row
                // that was tapped.
                if (bokeCirlceBeanList.size() > 0) {
                    Intent intent = new Intent(mContext, BokerInformationActivity.class);
                    intent.putExtra("otherUID", bokeCirlceBeanList.get(position).getUid());
                    mContext.startActivity(intent);
                }
            }
        });
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // so it can skip a full relayout on each page.
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(bokeCirclesAdapter);
        contentRecyclerView.addOnScrollListener(loadingMoreListener);

        //设置手动下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from the first page with the current filters and the
                // current text of the search box.
                searchList();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
    }

    /**
     * Starts a fresh query. It clears the list, reads the trimmed keyword, and resets paging to
     * the first 10 rows. It sets isLoading so the scroll listener waits for this answer.
     */
    private void searchList() {
        bokeCirlceBeanList.clear();
        keyString = searchEditText.getText().toString().trim();
        start = 0;
        page = 1;
        limit = 10;
        isLoading = true;
        bokeCirclesListPresenter.loadBokeCircles(((HomeActivity) getActivity()).getUid(), ((HomeActivity) getActivity()).getToken(),
                industryID, provinceID, cityID, districtID, keyString, start, limit);
    }


    /**
     * 声明AMapLocationClient对象
     */

    private AMapLocationClient locationClient = null;

    /**
     * 声明定位回调监听器
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            LogUtil.logError("onLocationChanged" + location);
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    //解析定位结果
                    adCode = location.getAdCode();
                    LogUtil.logError("定位省=" + provinceID + "  ;市=" + cityID + " ;区域码=" + adCode);
                    if(!TextUtils.isEmpty(adCode) && !adCode.equals("110000")) {
                        stopLocation();
                        new LoadCityDataTask(mContext).execute();
                    }

                } else {
                    LogUtil.logError("location.getErrorCode()=" + location.getErrorCode());
                    stopLocation();
                    new LoadCityDataTask(mContext).execute();
                }
            } else {
                LogUtil.logError("location==null");
                stopLocation();
                new LoadCityDataTask(mContext).execute();
            }
        }
    };

    /**
     * 声明AMapLocationClientOption对象
     **/
    private AMapLocationClientOption locationOption = null;

    /**
     * 开始定位
     */
    private void startLocation() {
        // 启动定位
        if (null == locationOption) {
            // The client is made at the first start, and again after releaseLocation.
            locationClient = new AMapLocationClient(mContext);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        }
        // The client is reused while it exists, so repeated retries restart the same client.
        locationClient.startLocation();

    }


    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * Parses a JSON array with Gson, one bean per element. On any exception it prints the trace
     * and returns the beans parsed so far, which may be none.
     */
    private ArrayList<DistrictProvinceBean> parseDistrictProvinces(String response) {
        ArrayList<DistrictProvinceBean> districtProvinceBeans = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject dataJson = array.optJSONObject(i);
                districtProvinceBeans.add(gson.fromJson(dataJson.toString(), DistrictProvinceBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return districtProvinceBeans;
    }

    /**
     * Works the same as parseDistrictProvinces and is used for province.json, whose city entries
     * give the IDs matched against adCode.
     */
    private ArrayList<DistrictProvinceBean> parseProvinces(String response) {
        ArrayList<DistrictProvinceBean> proBeans = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject dataJson = array.optJSONObject(i);
                proBeans.add(gson.fromJson(dataJson.toString(), DistrictProvinceBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return proBeans;
    }

    /**
     * Reads the area data off the UI thread, then loads the list on the UI thread in
     * onPostExecute. It is run from onCreateView and again after each location result.
     */
    public class LoadCityDataTask extends AsyncTask<Void, Integer, Integer> {

        private Context context;

        /**
         * 加载省市区选择器数据
         **/
        public LoadCityDataTask(Context context) {
            this.context = context;
        }


        /**
         * The first pass finds the city whose ID is a prefix of adCode. For example, cid 3201
         * matches adCode "320105" and sets cityID, provinceID and cityName from that entry. The
         * break leaves only the city loop; the province loop goes on.
         */
        @Override
        protected Integer doInBackground(Void... params) {

            JsonUtils json = new JsonUtils(); // 使用自定义类
            String result = json.readAssetFile(context, "province.json"); // 传参
            ArrayList<DistrictProvinceBean> provinceBeen = parseProvinces(result);
            for (int i = 0; i < provinceBeen.size(); i++) {
                for (int j = 0; j < provinceBeen.get(i).getCityList().size(); j++) {
                    String cid = provinceBeen.get(i).getCityList().get(j).getCid() + "";
                    LogUtil.logError("adCode=" + adCode);
                    LogUtil.logError("cid=" + cid);
                    if(!TextUtils.isEmpty(adCode) && adCode.startsWith(cid)){
                        cityID = provinceBeen.get(i).getCityList().get(j).getCid();
                        provinceID = provinceBeen.get(i).getCityList().get(j).getPid();
                        cityName = provinceBeen.get(i).getCityList().get(j).getCname();
                        break;
                    }
                }

            }

            // The second pass builds the picker data. For each province it copies every city and
            // district into new beans and adds one city list and one district list.
            json = new JsonUtils(); // 使用自定义类
            result = json.readAssetFile(context, "district.json"); // 传参
            options1Items = parseDistrictProvinces(result);
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                //该省的城市列表
                ArrayList<DistrictCityBean> cityList = new ArrayList<>();
                ArrayList<ArrayList<DistrictBean>> districtList = new ArrayList<>();
                for (int cityIndex = 0; cityIndex < options1Items.get(i).getCityList().size(); cityIndex++) {//该省所有城市
                    DistrictCityBean districtCityBean = new DistrictCityBean();
                    districtCityBean.setCname(options1Items.get(i).getCityList().get(cityIndex).getCname());
                    districtCityBean.setCid(options1Items.get(i).getCityList().get(cityIndex).getCid());
                    districtCityBean.setPid(options1Items.get(i).getCityList().get(cityIndex).getPid());

                    ArrayList<DistrictBean> districtBeen = new ArrayList<>();
                    //该城市的所有地区列表

                    for (int districtIndex = 0; districtIndex < options1Items.get(i).getCityList().get(cityIndex).getDistrictList().size(); districtIndex++) {
                        DistrictBean districtBean = new DistrictBean();
                        districtBean.setDname(options1Items.get(i).getCityList().get(cityIndex).getDistrictList().get(districtIndex).getDname());
                        districtBean.setCid(options1Items.get(i).getCityList().get(cityIndex).getDistrictList().get(districtIndex).getCid());
                        districtBean.setDid(options1Items.get(i).getCityList().get(cityIndex).getDistrictList().get(districtIndex).getDid());
                        districtBean.setPid(options1Items.get(i).getCityList().get(cityIndex).getDistrictList().get(districtIndex).getPid());

                        districtBeen.add(districtBean);
                    }
                    districtList.add(districtBeen);
                    districtCityBean.setDistrictList(districtBeen);
                    cityList.add(districtCityBean);
                }

                options2Items.add(cityList);
                options3Items.add(districtList);
                LogUtil.logError("options1Items=" + options1Items.size());
                LogUtil.logError("options2Items=" + options2Items.size());
                LogUtil.logError("options3Items=" + options3Items.size());

            }
            // The Integer result carries nothing, and onPostExecute does not use it.
            return null;
        }


        /**
         * Shows the matched city on the district button when one was found, then requests a page
         * with the filters and paging values the fields hold now.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            LogUtil.logError("onPostExecute");
            if (!TextUtils.isEmpty(cityName)) {
                districtButton.setText(cityName);
            }
            bokeCirclesListPresenter.loadBokeCircles(((HomeActivity) getActivity()).getUid(), ((HomeActivity) getActivity()).getToken(),
                    industryID, provinceID, cityID, districtID, keyString, start, limit);
        }

    }
}
