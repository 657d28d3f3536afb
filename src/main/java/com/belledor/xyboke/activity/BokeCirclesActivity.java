/*
 * Shows a paged list of entries filtered by industry, province and city, and a search keyword,
 * along with a marquee of barrage texts; the presenter answers through showBarrages, showCircles
 * and showError. onCreate requests the barrages and the first page, then starts location. The
 * location listener runs LoadRegionTask, which parses bundled region JSON, matches the location's
 * adCode to a city to set provinceID, cityID and cityName, and reloads from page one. Scrolling to
 * the end asks for the next page using start, page and isLoading. Pull-to-refresh, picker choices,
 * retry and the region task reset paging through requestList. Results accumulate in
 * bokeCirlceBeanList, which the adapter shows and item clicks index into.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.belledor.xyboke.adapter.BokeCirclesAdapter;
import com.belledor.xyboke.bean.BarragesBean;
import com.belledor.xyboke.bean.BarragesData;
import com.belledor.xyboke.bean.BokeCircleBean;
import com.belledor.xyboke.bean.BokeCirlceData;
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;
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
 * 博客圈列表界面
 */
public class BokeCirclesActivity extends BaseActivity implements BarrageView,LoadingView.LoadingRetryListener {

    @BindView(R.id.notification_TextView)
    public MarqueeText notificationTextView;
    @BindView(R.id.district_Button)
    public Button districtButton;
    @BindView(R.id.industry_Button)
    public Button industryButton;
    @BindView(R.id.search_EditText)
    public EditText searchEditText;
    @BindView(R.id.content_RecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    //省、市、区
    public OptionsPickerView pvOptions;
    /**
     * Filled by LoadRegionTask. The district picker and the click guard in onViewClicked read
     * options1Items and options2Items by matching province index.
     */
    public ArrayList<DistrictProvinceBean> options1Items = new ArrayList<DistrictProvinceBean>();
    public ArrayList<ArrayList<DistrictCityBean>> options2Items = new ArrayList<ArrayList<DistrictCityBean>>();
    public ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<ArrayList<ArrayList<DistrictBean>>>();
    //行业
    public OptionsPickerView industryOptions;

    //加载弹幕
    public BokeCirclePresenter bokeCirclesListPresenter;
    public BokeCirclesAdapter bokeCirclesAdapter;
    /**
     * start is derived from page. page is the 1-based number of the last page requested, and start
     * is the offset of that page.
     */
    public int start = 0;//int	All	表示从多少条开始，默认为0
    public int limit = 10;//int	All	一页显示的数量，默认为10
    public int page = 1;//int	All	表示第多少页，默认为1
    /**
     * Rows from every loaded page, appended in order. Item clicks read uids from it by adapter
     * position, and requestList empties it.
     */
    public List<BokeCircleBean> bokeCirlceBeanList = new ArrayList<>();
    /**
     * Blocks the scroll listener from sending another request while one is pending. It is set
     * before each paging or refresh request and cleared when showCircles receives a non-empty
     * page or when a request fails.
     */
    public Boolean isLoading = false;//recyclerview是否正在加载
    public String keyString;//关键字
    /**
     * Left null when the placeholder entry is picked; otherwise holds the picker index.
     */
    public Integer industryID;//行业
    /**
     * provinceID and cityID are set both by LoadRegionTask from the location and by the district
     * picker. districtID is never assigned in this class, so it is sent as null.
     */
    public Integer provinceID;//省ID
    public Integer cityID;//市ID
    public Integer districtID;//区域
    public String cityName;//用与定位选择城市显示到区域按钮文本上
    public RecyclerView.OnScrollListener loadingMoreListener;
    public WrapContentLinearLayoutManager mLayoutManager;

    /**
     * Set on each successful location fix. LoadRegionTask matches it by prefix against city ids.
     */
    public String adCode;//区域码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boke_cricles);
        // Binding has to come before any view is used, such as mLoadView on the next line.
        ButterKnife.bind(this);
        mLoadView.setOnRetryListener(this);
        // Created before both load calls; it receives this activity as the view it calls back.
        bokeCirclesListPresenter=new BokeCirclePresenter(this,BokeCirclesActivity.this);
        bokeCirclesListPresenter.loadBarrages(BaseActivity.uid,token);
        // Builds the adapter and the listeners before the first page request, because showCircles
        // writes into bokeCirclesAdapter.
        initRecyclerView();
        // First page with no filters yet: start 0, limit 10, keyword null.
        bokeCirclesListPresenter.loadBokeCircles(BaseActivity.uid,token,industryID,provinceID,cityID,districtID,keyString,start,limit);
        // Location leads to LoadRegionTask, whose onPostExecute reloads the list with the resolved
        // province and city.
        startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client that startLocation created.
        releaseLocationClient();
    }

    @OnClick({R.id.notification_TextView, R.id.district_Button, R.id.industry_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the marquee text are accepted but do nothing.
            case R.id.notification_TextView:
                break;
            case R.id.district_Button:
                // The region lists are filled only after LoadRegionTask runs, so the picker stays
                // closed until then.
                if (options1Items.size()>0 && options2Items.size()>0){
                    showDistrictPicker();
                }
                break;
            case R.id.industry_Button:
                showIndustryPicker();
                break;
        }
    }

    public final void initRecyclerView() {
        /**
         * recyclerview加载更多
         */
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end of the list, so upward and zero scrolls
                // are ignored.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    LogUtil.logError("visibleItemCount=" + visibleItemCount + "pastVisiblesItems=" + pastVisiblesItems + "totalItemCount=" + totalItemCount);
                    // Fires when the last item is on screen. For example, 4 visible rows starting
                    // at position 6 of 10 gives 4 + 6 >= 10. isLoading keeps further scroll events
                    // from sending a second request while this one is pending.
                    if (!isLoading && visibleItemCount + pastVisiblesItems >= totalItemCount ) {
                        isLoading = true;

						// start is computed from the old page before page is incremented. With
						// limit 10 and page 1, the request asks for start 10 and page becomes 2;
						// the next trigger asks for start 20 and page becomes 3.
						start=limit*page;
						page++;
						bokeCirclesListPresenter.loadBokeCircles(BaseActivity.uid,token,industryID,provinceID,cityID,districtID,keyString,start,limit);

                    }
                }
            }
        };

        bokeCirclesAdapter = new BokeCirclesAdapter(context);
        bokeCirclesAdapter.setItemClickListener(new BokeCirclesAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                // position indexes bokeCirlceBeanList, which is assumed to hold the same rows as
                // the adapter.
                if (bokeCirlceBeanList.size()>0){
                    Intent intent=new Intent(context, BokerInformationActivity.class);
                    intent.putExtra("otherUID",bokeCirlceBeanList.get(position).getUid());
                    context.startActivity(intent);
                }
            }
        });

        // Kept in a field because the scroll listener reads the child count, item count and first
        // visible position from it.
        mLayoutManager = new WrapContentLinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contentRecyclerView.setAdapter(bokeCirclesAdapter);
        contentRecyclerView.addOnScrollListener(loadingMoreListener);

        //设置下拉监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page, using the current search text.
                requestList();
            }
        });
        //设置下拉圆圈上的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
    }

    //下拉刷新，列表请求重置参数
    public final void requestList(){
        // The list is cleared first so that the response replaces the old rows instead of being
        // appended to them.
        bokeCirlceBeanList.clear();
        // The search text is read only here, so typing alone sends no request.
        keyString=searchEditText.getText().toString().trim();
        start=0;
        page=1;
        limit=10;
        // Set so that scroll paging cannot fire while this reload is pending.
        isLoading=true;
        bokeCirclesListPresenter.loadBokeCircles(BaseActivity.uid,token,industryID,provinceID,cityID,districtID,keyString,start,limit);
    }

    @Override
    public void showBarrages(BarragesData barragesData) {
        // Only return code 0 with a non-empty body changes the text; any other response keeps the
        // current text.
        if (barragesData!=null&&barragesData.getReturncode()==0){
            List<BarragesBean> barragesBeansList=barragesData.getBody();
            if (barragesBeansList!=null &&barragesBeansList.size()>0){
                StringBuffer allTalkString=new StringBuffer();
                for (int i = 0; i <barragesBeansList.size() ; i++) {
                    // Each barrage content is followed by the sign_title string, so all of them
                    // scroll as one string.
                    allTalkString.append(barragesBeansList.get(i).getContent()+getString(R.string.sign_title));
                }
                notificationTextView.setText(allTalkString.toString());
            }
        }
    }

    @Override
    public void showCircles(BokeCirlceData circlesData) {
        // The refresh spinner is stopped for every response, including the session return codes.
        swipeRefreshLayout.setRefreshing(false);
        if (circlesData!=null){
            // Return codes other than 0, 1 and 2 change nothing except the spinner.
            switch (circlesData.getReturncode()){
                case 0://成功
                    List<BokeCircleBean> circleBeansList=circlesData.getBody();
                    // An empty page leaves isLoading set. No more scroll requests are sent until a
                    // later non-empty response or showError clears it.
                    if (circleBeansList!=null &&circleBeansList.size()>0){
                        isLoading=false;
                        bokeCirlceBeanList.addAll(circleBeansList);
                    }

                    LogUtil.logError("bokeCirlceBeanList.size()="+bokeCirlceBeanList.size());
                    // Child 1 shows the list. Child 0 is shown with the loading view set to empty
                    // only when no rows have been loaded at all.
                    if (bokeCirlceBeanList!=null &&bokeCirlceBeanList.size()>0){
                       bokeCirclesAdapter.setItemArrayList(bokeCirlceBeanList);
                       mViewSwitcher.setDisplayedChild(1);
                   }else {
                       mViewSwitcher.setDisplayedChild(0);
                       mLoadView.updateState(LoadingView.State.empty);
                   }
                    break;
                case 1://会话过期(删除本地保存用户信息，跳转到登录界面)
                case 2://账号在其他设备登录(删除本地保存用户信息，跳转到登录界面)
                    // The session is ended only if deleting the local file succeeds; otherwise the
                    // screen stays as it is.
                    if (CommonUtils.deleteInternalFile(this, "private.txt")){
                        MyApplication.finishAllActivities();
                        startActivity(new Intent(BokeCirclesActivity.this, LoginActivity.class));
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void showError(String error) {
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
        isLoading = false;
        // A failed next page keeps the list shown and is requested again on the next scroll.
        if (page > 1) {
            // For example, a failed request for page 3 (start 20) sets page back to 2. The next
            // scroll then computes start 10*2 = 20 and asks for the same page again.
            page--;
            return;
        }
        // Only a failed first page or refresh swaps the list for the error state.
        if (mViewSwitcher != null)
            mViewSwitcher.setDisplayedChild(0);
        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.error);
        }
    }

    @Override
    public void onRetry() {
        mLoadView.updateState(LoadingView.State.ing);
        // With no region id resolved yet, location is run again, and its LoadRegionTask reloads
        // the list. Otherwise the list is reloaded directly.
        if (provinceID==null &&cityID==null&&districtID==null){
            startLocation();
        }else {
            requestList();
        }
    }

    //行业选择
    public final void showIndustryPicker(){
        // The picker is built once and reused; industryList is captured by the listener for the
        // index lookup.
        if (industryOptions==null) {
            final List<String> industryList = buildIndustryList();
            industryOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String industryName = industryList.get(options1);
                    industryButton.setText(industryName);
                    // Index 0 is the placeholder entry and clears the industry filter. Any other
                    // entry sends its list index, for example 2 for the third entry.
                    if (options1 == 0) {
                        industryID = null;
                    } else {
                        industryID = options1;
                    }
                    requestList();
                }
            }).setDividerColor(Color.BLACK ).setTextColorCenter(Color.BLACK).setContentTextSize(20).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.ok)).build();
            LogUtil.logError("initSeniorHigh"+industryList.size());
            industryOptions.setPicker(industryList);
        }
        industryOptions.show();
    }

    //省、市、区选择
    public final void showDistrictPicker(){
        // Built once. options1Items and options2Items must already be filled before the first
        // call, which onViewClicked checks.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerView.Builder(BokeCirclesActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String provincePickerViewText = options1Items.get(options1).getPickerViewText();
                    LogUtil.logError("ProvinceID="+options1Items.get(options1).getPid());
                    String cityPickerViewText = options2Items.get(options1).get(options2).getCname();
                    LogUtil.logError("ProvinceID="+options2Items.get(options1).get(options2).getCid());

                    // The button shows the city name, matching what onPostExecute shows for a
                    // located city.
                    districtButton.setText(cityPickerViewText);
                    provinceID=options1Items.get(options1).getPid();
                    cityID=options2Items.get(options1).get(options2).getCid();
                    requestList();
                }
            }).setTitleText(getString(R.string.city_select)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.ok)).build();
            // The third level is passed as null, so only a province and a city are picked and
            // districtID is left as it is.
            pvOptions.setPicker(options1Items,options2Items,null);
        }
        pvOptions.show();
    }

    /**
     * doInBackground runs off the main thread. It resolves the located city and fills the picker
     * lists. onPostExecute then runs on the main thread, which is why it can touch districtButton
     * and start the reload.
     */
    public class LoadRegionTask extends AsyncTask<Void, Integer, Integer> {

        public Context context;

        public LoadRegionTask(Context context) {
            this.context = context;
        }

        @Override
        public Integer doInBackground(Void... voids) {
            //读取省市数据
            JsonUtils jsonUtils=new JsonUtils();
            // province.json is used only to map adCode to province and city ids.
            String provinceData=jsonUtils.readAssetFile(context, "province.json");
            ArrayList<DistrictProvinceBean> ProvincesList=parseProvinces(provinceData);
            for (int i = 0; i < ProvincesList.size(); i++) {
                for (int j = 0; j < ProvincesList.get(i).getCityList().size(); j++) {
                    String cid=""+ProvincesList.get(i).getCityList().get(j).getCid();
                    LogUtil.logError("provinceID="+provinceID);
                    LogUtil.logError("cid="+cid);
                    // A city matches when adCode begins with its id; for example, cid 45 matches
                    // adCode "450102". With an empty adCode nothing matches and the ids keep their
                    // earlier values.
                    if (!TextUtils.isEmpty(adCode) && adCode.startsWith(cid)){
                        cityID=ProvincesList.get(i).getCityList().get(j).getCid();
                        provinceID=ProvincesList.get(i).getCityList().get(j).getPid();
                        cityName=ProvincesList.get(i).getCityList().get(j).getCname();
                        // break ends only this province's city loop. Later provinces are still
                        // scanned, and a later match would overwrite these fields.
                        break;
                    }
                }
            }

            //读取省市区三级联动数据
            jsonUtils=new JsonUtils();
            String districtData=jsonUtils.readAssetFile(context, "district.json");
            // options1Items is replaced on each run, while options2Items and options3Items are
            // appended to.
            options1Items = parseDistrictProvinces(districtData);
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<DistrictCityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<DistrictBean>> district_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    // Each city and each district is copied field by field into a new bean rather
                    // than reusing the parsed object.
                    DistrictCityBean city=new DistrictCityBean();
                    city.setCname(options1Items.get(i).getCityList().get(c).getCname());
                    city.setCid(options1Items.get(i).getCityList().get(c).getCid());
                    city.setPid(options1Items.get(i).getCityList().get(c).getPid());
                    ArrayList<DistrictBean> districtList = new ArrayList<>();//该城市的所有地区列表
                    // A city with no districts gets an empty districtList and adds no entry to
                    // district_AreaList.
                    if (options1Items.get(i).getCityList().get(c).getDistrictList()!=null &&options1Items.get(i).getCityList().get(c).getDistrictList().size()>0) {
                        for (int d = 0; d < options1Items.get(i).getCityList().get(c).getDistrictList().size(); d++) {//遍历该城市的所有地区
                            DistrictBean district = new DistrictBean();
                            district.setDname(options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDname());
                            district.setCid(options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getCid());
                            district.setDid(options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDid());
                            district.setPid(options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getPid());

                            districtList.add(district);
                        }
                        district_AreaList.add(districtList);
                    }

                    city.setDistrictList(districtList);
                    cityList.add(city);
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(district_AreaList);

                LogUtil.logError("options1Items="+options1Items.size());
                LogUtil.logError("options2Items="+options2Items.size());
                LogUtil.logError("options3Items="+options3Items.size());
            }
            return null;
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            LogUtil.logError("onPostExecute");
            // cityName stays null when no city matched, so the button keeps its current text.
            if (!TextUtils.isEmpty(cityName)) {
                districtButton.setText(cityName);
            }
            // Reloads from the first page with the ids resolved above.
            requestList();
        }
    }

    /**
     * Order matters. The placeholder at index 0 maps to a null industryID, and every later index
     * is sent as the id.
     */
    public final List<String> buildIndustryList() {
        List<String> industryStringArray = new ArrayList<>();
        industryStringArray.add(context.getString(R.string.industry_select_));
        industryStringArray.add(context.getString(R.string.industry_1));
        industryStringArray.add(context.getString(R.string.industry_2));
        industryStringArray.add(context.getString(R.string.industry_3));
        industryStringArray.add(context.getString(R.string.industry_4));
        industryStringArray.add(context.getString(R.string.industry_5));
        industryStringArray.add(context.getString(R.string.industry_6));
        industryStringArray.add(context.getString(R.string.industry_7));
        industryStringArray.add(context.getString(R.string.industry_8));
        industryStringArray.add(context.getString(R.string.industry_9));
        industryStringArray.add(context.getString(R.string.industry_10));
        industryStringArray.add(context.getString(R.string.industry_11));
        industryStringArray.add(context.getString(R.string.industry_12));
        industryStringArray.add(context.getString(R.string.industry_13));
        industryStringArray.add(context.getString(R.string.industry_14));
        industryStringArray.add(context.getString(R.string.industry_15));
        return industryStringArray;
    }

    /**
     * Parses a JSON array of province objects, using Gson for each element. Any failure is printed
     * and the entries read before it are returned, so malformed or missing input yields a short or
     * empty list.
     */
    public final ArrayList<DistrictProvinceBean> parseDistrictProvinces(String district) {
        ArrayList<DistrictProvinceBean> ProvincesList = new ArrayList<>();

        // 获取result数组
        try {
            JSONArray resultArray = new JSONArray(district);
            Gson gson=new Gson();
            for (int i = 0; i < resultArray.length(); i++) {
                // 获取对象
                JSONObject cityObject = resultArray.optJSONObject(i);
                DistrictProvinceBean ProvinceData=gson.fromJson(cityObject.toString(),DistrictProvinceBean.class);
                ProvincesList.add(ProvinceData);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ProvincesList;
    }

    /**
     * Same parsing as parseDistrictProvinces, applied here to province.json.
     */
    public final ArrayList<DistrictProvinceBean> parseProvinces(String district) {
        ArrayList<DistrictProvinceBean> ProvincesList = new ArrayList<>();

        // 获取result数组
        try {
            JSONArray resultArray = new JSONArray(district);
            Gson gson=new Gson();
            for (int i = 0; i < resultArray.length(); i++) {
                // 获取对象
                JSONObject cityObject = resultArray.optJSONObject(i);
                DistrictProvinceBean ProvinceData=gson.fromJson(cityObject.toString(),DistrictProvinceBean.class);
                ProvincesList.add(ProvinceData);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ProvincesList;
    }

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    private AMapLocationListener locationListener;
    /**
     * Creates the client only on the first call and reuses it on later calls, such as from
     * onRetry.
     */
    public final void startLocation(){
        if (locationClient == null){
            try {
                locationClient = new AMapLocationClient(getApplicationContext());
                locationOption = new AMapLocationClientOption();
                locationClient.setLocationOption(locationOption);
                locationClient.setLocationListener(locationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // locationOption is assigned only after the client is constructed. If construction throws,
        // it stays null and no start is attempted.
        if (locationOption != null){
            //启动定位
            locationClient.startLocation();
        }
    }

    /**
     * Expects locationClient to be non-null; the location listener calls this after a fix or a
     * failure.
     */
    public final void stopLocation(){
        //停止定位
        locationClient.stopLocation();
    }

    public final void releaseLocationClient(){
        // Both fields are cleared so that a later startLocation builds a new client.
        if (locationClient != null){
            //销毁定位客户端，同时销毁本地定位服务。
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;

        }
    }

    /**
     * The listener is created here, before onCreate, so startLocation already has it to register.
     */
    public BokeCirclesActivity() {
        //创建AMapLocationListener并保存实例
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtil.logError("onLocationChanged"+aMapLocation);
                if (aMapLocation != null) {
                    // Error code 0 is a successful fix.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        adCode=aMapLocation.getAdCode();
                        LogUtil.logError("定位省="+provinceID+"  ;市="+cityID+" ;区域码="+adCode);
                        // A fix whose adCode is empty or equals the listed value keeps location
                        // running and waits for another fix.
                        if (!TextUtils.isEmpty(adCode) && !adCode.equals("110000")){
                            stopLocation();
                            //读取省市区数据
                            new BokeCirclesActivity.LoadRegionTask(context).execute();
                        }
                    } else {
                        // On a location error, or on a null result below, the region data is still
                        // loaded even without a new adCode. The picker gets its lists and the list
                        // reloads.
                        LogUtil.logError("location.getErrorCode()="+aMapLocation.getErrorCode());
                        stopLocation();
                        new BokeCirclesActivity.LoadRegionTask(context).execute();
                    }
                }else {
                    LogUtil.logError("location==null");
                    stopLocation();
                    new BokeCirclesActivity.LoadRegionTask(context).execute();
                }
            }
        };
    }
}
