/*
 * Lets the user pick provinces and cities from a two-group expandable list and returns the choice
 * to the caller. A background task reads province.json from assets and parses it with Gson, then
 * the list groups are built: index 0 holds the selected provinces and index 1 the full list. If
 * the caller passed a "parents" list, that list is reused instead. Each check or tap reported by
 * the adapter rewrites group 0, then recomputes the area list, the counts and the ID lists.
 * Leaving by either top-bar button or the back key packs those results into the result intent.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.adapter.DistrictExpandableAdapter;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictEntity;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.requestBean.ArealistBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;

import org.json.JSONArray;

public class ProvinceCheckSelectActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener, DistrictExpandableAdapter.CityClickListener, TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener {

    /**
     * 全部区域数据
     */
    public ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();
    /**
     * 已选择的选区数据
     */
    public ArrayList<DistrictProvinceBean> selectItems = new ArrayList<>();
    /**
     * Filled by the load task with one city list per parsed province, appended in the same order
     * as options1Items.
     */
    public ArrayList<ArrayList<DistrictCityBean>> options2Items = new ArrayList<>();

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.eList)
    public ExpandableListView eList;

    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;

    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    /**
     * One entry per selected province that has at least one city, rebuilt from scratch by
     * refreshArealistBeanData.
     */
    public ArrayList<ArealistBean> arealistBeanList = new ArrayList<>();
    public ArrayList<ArealistBean> oldArealistBeanList = new ArrayList<>();

    public Unbinder unbinder;

    /**
     * Both ID lists are rebuilt by getIDList from the flags in group 1 of parents.
     */
    public ArrayList<Integer> provinceIDList = new ArrayList<>();
    public ArrayList<Integer> cityIDList = new ArrayList<>();

    public DistrictExpandableAdapter adapter;

    public Context mContext;

    /**
     * When this is 2, the result also carries provinceIDList and cityIDList.
     */
    public int releaseType;

    /**
     * Counts of provinces and cities written into arealistBeanList; they are used to build the
     * "tips" result text.
     */
    public int cityNumber, provinceNumber;

    /**
     * Group 0 is the selected provinces and group 1 the full list. getIDList and the selection
     * callbacks index both, so the list must hold at least two entries once loading finishes.
     */
    public ArrayList<DistrictEntity> parents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Stays null when the caller sends no "parents" extra; the load task then builds a fresh
        // pair of groups.
        parents = (ArrayList<DistrictEntity>) getIntent().getSerializableExtra("parents");
        setContentView(R.layout.activity_area_check_layout);
        unbinder = ButterKnife.bind(this);
        // Child 0 holds the loading view and child 1 the list, so the screen shows the spinner
        // until the task finishes.
        mViewSwitcher.setDisplayedChild(0);
        mLoadView.setOnRetryListener(this);
        mLoadView.updateState(LoadingView.State.ing);
        new LoadProvinceTask().execute();
        topbar.setClickListener(this);
        // Read after the task starts, but onPostExecute runs on the main thread only after
        // onCreate returns, and the task never reads releaseType.
        releaseType = getIntent().getIntExtra("releaseType", 0);
    }

    /**
     * The heavy part, reading and parsing the asset, runs off the main thread. The list setup runs
     * back on the main thread. The Integer result is always null and is never used.
     */
    public class LoadProvinceTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        public Integer doInBackground(Void... params) {
            JsonUtils jsonUtils = new JsonUtils();
            String JsonData = jsonUtils.readAssetFile(contextOf(ProvinceCheckSelectActivity.this), "province.json");//获取json文件数据

            ArrayList<DistrictProvinceBean> jsonBean = getProvincesFromJson(ProvinceCheckSelectActivity.this, JsonData);//用Gson 转成实体
            // The parsed list becomes the full province list that initParents later places in
            // group 1.
            setOptions1Items(ProvinceCheckSelectActivity.this, jsonBean);

            /**
             * 添加城市数据
             */
            for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                // Copies only the name and the two ids of each city into new beans, so
                // options2Items does not share city objects with options1Items.
                ArrayList<DistrictCityBean> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
                for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    DistrictCityBean cityBean = new DistrictCityBean();
                    cityBean.setCname(jsonBean.get(i).getCityList().get(c).getCname());
                    cityBean.setCid(jsonBean.get(i).getCityList().get(c).getCid());
                    cityBean.setPid(jsonBean.get(i).getCityList().get(c).getPid());
                    city_AreaList.add(cityBean);//添加城市
                }
                getOptions2Items(ProvinceCheckSelectActivity.this).add(city_AreaList);
            }
            return null;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // onDestroy unbinds the views and sets them to null, so a task that finishes after the
            // screen is gone stops here and does not touch dead views.
            if (mViewSwitcher == null) {
                return;
            }
            LogUtil.logError("onPostExecute");
            if (getParents(ProvinceCheckSelectActivity.this) == null) {
                initParents(ProvinceCheckSelectActivity.this);
            } else {
                // A caller-supplied list keeps its own group 0, which becomes the working
                // selection.
                setSelectItems(ProvinceCheckSelectActivity.this, getParents(ProvinceCheckSelectActivity.this).get(0).getProvinceBeanArrayList());
            }
            setupExpandableList(ProvinceCheckSelectActivity.this);
            // A non-empty parents list shows the list child. Otherwise the loading view switches
            // to its empty state.
            if (getParents(ProvinceCheckSelectActivity.this) != null && getParents(ProvinceCheckSelectActivity.this).size() > 0) {
                mViewSwitcher.setDisplayedChild(1);
            } else {
                mLoadView.updateState(LoadingView.State.empty);
            }

        }

    }

    /**
     * These static helpers only forward to instance members; the inner load task uses them.
     */
    public static ArrayList<DistrictProvinceBean> getProvincesFromJson(ProvinceCheckSelectActivity provinceCheckSelectActivity, String jsonData) {
        return provinceCheckSelectActivity.parseProvinces(jsonData);
    }

    public static Context contextOf(ProvinceCheckSelectActivity provinceCheckSelectActivity) {
        return provinceCheckSelectActivity.mContext;
    }

    public static ArrayList<DistrictProvinceBean> setOptions1Items(ProvinceCheckSelectActivity provinceCheckSelectActivity, ArrayList<DistrictProvinceBean> jsonBean) {
        provinceCheckSelectActivity.options1Items = jsonBean;
        return jsonBean;
    }

    public static ArrayList<ArrayList<DistrictCityBean>> getOptions2Items(ProvinceCheckSelectActivity provinceCheckSelectActivity) {
        return provinceCheckSelectActivity.options2Items;
    }

    public static ArrayList<DistrictProvinceBean> setSelectItems(ProvinceCheckSelectActivity provinceCheckSelectActivity, ArrayList<DistrictProvinceBean> provinceBeanArrayList) {
        provinceCheckSelectActivity.selectItems = provinceBeanArrayList;
        return provinceBeanArrayList;
    }

    public static ArrayList<DistrictEntity> getParents(ProvinceCheckSelectActivity provinceCheckSelectActivity) {
        return provinceCheckSelectActivity.parents;
    }

    public static void initParents(ProvinceCheckSelectActivity provinceCheckSelectActivity) {
        provinceCheckSelectActivity.initParents();
    }

    public static void setupExpandableList(ProvinceCheckSelectActivity provinceCheckSelectActivity) {
        provinceCheckSelectActivity.setupExpandableList();
    }

    @Override
    public void onRetry() {
        mLoadView.updateState(LoadingView.State.ing);
        new LoadProvinceTask().execute();
    }

    @Override
    public void onLeftClick() {
        // When loading never produced groups, the screen closes without setting a result.
        if (parents == null) {
            finish();
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = null;
        // For type 2 the area list and counts are whatever the last selection callback computed.
        // For other types they are recomputed from group 0 here.
        if (releaseType == 2) {
            getIDList();
            intent.putIntegerArrayListExtra("provinceIDList", provinceIDList);
            intent.putIntegerArrayListExtra("cityIDList", cityIDList);
            bundle = new Bundle();
        } else {
            LogUtil.logError("arealistBeanList.size()=" + arealistBeanList.size());
            selectItems = parents.get(0).getProvinceBeanArrayList();
            refreshArealistBeanData(selectItems);
            bundle = new Bundle();
        }
        bundle.putSerializable("arealistBeanList", arealistBeanList);
        bundle.putSerializable("parents", parents);
        intent.putExtras(bundle);
        // For example, with 1 province and 2 cities this gives "1", then the province tip text,
        // then "2", then the city text.
        String tips = provinceNumber + getString(R.string.province_check_tips) + cityNumber + getString(R.string.city);
        intent.putExtra("tips", tips);
        LogUtil.logError("tips=" + tips);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRightClick() {
        // Same result packing as onLeftClick, so both buttons return the same data.
        if (parents == null) {
            finish();
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = null;
        if (releaseType == 2) {
            getIDList();
            intent.putIntegerArrayListExtra("provinceIDList", provinceIDList);
            intent.putIntegerArrayListExtra("cityIDList", cityIDList);
            bundle = new Bundle();
        } else {
            LogUtil.logError("arealistBeanList.size()=" + arealistBeanList.size());
            selectItems = parents.get(0).getProvinceBeanArrayList();
            refreshArealistBeanData(selectItems);
            bundle = new Bundle();
        }
        bundle.putSerializable("arealistBeanList", arealistBeanList);
        bundle.putSerializable("parents", parents);
        intent.putExtras(bundle);
        String tips = provinceNumber + getString(R.string.province_check_tips) + cityNumber + getString(R.string.city);
        intent.putExtra("tips", tips);
        LogUtil.logError("tips=" + tips);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Unbinding before super nulls the bound views; the load task checks for this.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group, so at most one of the groups is open at a time.
        for (int i = 0; i < parents.size(); i++) {
            if (i != groupPosition) {
                eList.collapseGroup(i);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with loaded groups returns a result like the top-bar buttons. For type 2 it also
        // refreshes the area list from group 0 before packing. The event still goes to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && parents != null) {
            Intent intent = new Intent();
            Bundle bundle = null;
            if (releaseType == 2) {
                getIDList();
                selectItems = parents.get(0).getProvinceBeanArrayList();
                refreshArealistBeanData(selectItems);
                intent.putIntegerArrayListExtra("provinceIDList", provinceIDList);
                intent.putIntegerArrayListExtra("cityIDList", cityIDList);
                bundle = new Bundle();
            } else {
                LogUtil.logError("arealistBeanList.size()=" + arealistBeanList.size());
                selectItems = parents.get(0).getProvinceBeanArrayList();
                refreshArealistBeanData(selectItems);
                bundle = new Bundle();
            }
            bundle.putSerializable("arealistBeanList", arealistBeanList);
            bundle.putSerializable("parents", parents);
            intent.putExtras(bundle);
            String tips = provinceNumber + getString(R.string.province_check_tips) + cityNumber + getString(R.string.city);
            intent.putExtra("tips", tips);
            LogUtil.logError("tips=" + tips);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onProvinceCheckChanged(DistrictProvinceBean province, boolean isChecked) {
        LogUtil.logError("refreshAddAllProvinceData");
        // Checking a province replaces any selected entry with the same pid, or appends it when
        // there is none, so each pid appears once.
        if (isChecked) {
            int isReapt = 0;
            for (int i = 0; i < selectItems.size(); i++) {
                if (selectItems.get(i).getPid() == province.getPid()) {
                    selectItems.set(i, province);
                    isReapt = 1;
                    break;
                }
            }
            if (isReapt == 0) {
                selectItems.add(province);
            }
        } else {
            // Unchecking builds a new list without that pid. selectItems then points to a new list
            // object, which is why group 0 is rebuilt below instead of edited in place.
            ArrayList<DistrictProvinceBean> cacheProvinceBeanList = new ArrayList<>();
            for (int i = 0; i < selectItems.size(); i++) {
                if (selectItems.get(i).getPid() != province.getPid()) {
                    cacheProvinceBeanList.add(selectItems.get(i));
                }
            }
            selectItems = cacheProvinceBeanList;
        }
        // Group 0 is replaced by a new entity that wraps the current selection. Then the area
        // list, the counts and the ID lists are all recomputed from it.
        DistrictEntity district_province = new DistrictEntity();
        district_province.setName(getString(R.string.province_selected));
        district_province.setProvinceBeanArrayList(selectItems);
        parents.set(0, district_province);
        refreshArealistBeanData(selectItems);
        getIDList();
    }

    /**
     * 刷新区域区域记录的List
     *
     * @param selectItems
     */
    public final void refreshArealistBeanData(ArrayList<DistrictProvinceBean> selectItems) {
        // Clears the list and both counts first, so each call reflects only the given selection.
        arealistBeanList.clear();
        cityNumber = 0;
        provinceNumber = 0;
        for (int i = 0; i < selectItems.size(); i++) {
            ArealistBean arealistBean = new ArealistBean();
            arealistBean.setPid(selectItems.get(i).getPid());
            ArrayList<Integer> clist = new ArrayList<>();
            for (int cityNum = 0; cityNum < selectItems.get(i).getCityList().size(); cityNum++) {
                clist.add(selectItems.get(i).getCityList().get(cityNum).getCid());
            }
            // Provinces with no cities are left out and not counted. For example, P1 with cities
            // 10 and 11 plus P2 with none gives one entry (P1, [10, 11]), provinceNumber 1 and
            // cityNumber 2.
            if (clist.size() > 0) {
                arealistBean.setClist(clist);
                arealistBeanList.add(arealistBean);
                cityNumber = cityNumber + selectItems.get(i).getCityList().size();
                provinceNumber += 1;
            }
        }
    }

    public final ArrayList<DistrictProvinceBean> parseProvinces(String provinceJson) {
        ArrayList<DistrictProvinceBean> provinceBeanArrayList = new ArrayList<DistrictProvinceBean>();
        // Each array element is turned back into a string and handed to Gson. Any exception, such
        // as bad JSON or a null string, is printed, and the provinces read so far are returned,
        // which is an empty list if the array itself fails to parse.
        try {
            JSONArray jsonArray = new JSONArray(provinceJson);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                provinceBeanArrayList.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), DistrictProvinceBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceBeanArrayList;
    }

    @Override
    public void onCityItemClick(int isEmpty, int Pid, int Cid) {

    }

    @Override
    public void onProvinceItemClick(DistrictProvinceBean province, int selectPosition) {
        // Builds a copy of the tapped province that holds only its cities flagged isSelect, so
        // group 0 lists just the chosen cities.
        DistrictProvinceBean provinceCacheBean = new DistrictProvinceBean();
        ArrayList<DistrictCityBean> selectCityCahce = new ArrayList<>();
        LogUtil.logError("=refreshAddPartProvinceData provinceBean.getCityList()=" + province.getCityList().size());
        LogUtil.logError("=refreshAddPartProvinceData provinceBean.getCityList()=" + province.getPname());
        for (int j = 0; j < province.getCityList().size(); j++) {
            if (province.getCityList().get(j).isSelect()) {
                LogUtil.logError("remove" + province.getCityList().get(j).getCname());
                selectCityCahce.add(province.getCityList().get(j));
            }
        }
        provinceCacheBean.setPid(province.getPid());
        provinceCacheBean.setPname(province.getPname());
        provinceCacheBean.setCityList(selectCityCahce);
        LogUtil.logError("=refreshAddPartProvinceData provinceBean.getCityList()=" + province.getCityList().size());
        // Upsert by pid: an existing entry for this province is replaced, otherwise the copy is
        // appended.
        int isReapt = 0;
        for (int i = 0; i < selectItems.size(); i++) {
            if (selectItems.get(i).getPid() == provinceCacheBean.getPid()) {
                selectItems.set(i, provinceCacheBean);
                isReapt = 1;
                break;
            }
        }
        if (isReapt == 0) {
            selectItems.add(provinceCacheBean);
        }
        // Then it walks the selection and removes the entry at the current index when it holds no
        // city ids, so a province whose cities were all cleared drops out of group 0.
        for (int pLength = 0; pLength < selectItems.size(); pLength++) {
            ArrayList<Integer> cidListCache = new ArrayList<Integer>();
            for (int cLength = 0; cLength < selectItems.get(pLength).getCityList().size(); cLength++) {
                cidListCache.add(selectItems.get(pLength).getCityList().get(cLength).getCid());
            }
            if (cidListCache.size() == 0) {
                this.selectItems.remove(pLength);
            }
        }
        DistrictEntity district_province = new DistrictEntity();
        district_province.setName(getString(R.string.province_selected));
        district_province.setProvinceBeanArrayList(selectItems);
        parents.set(0, district_province);
        refreshArealistBeanData(selectItems);
        getIDList();
    }

    /**
     * Reads group 1, the full list. A province flagged isSelect contributes only its pid, and its
     * cities are skipped. Otherwise each of its selected cities contributes a cid. For example,
     * selected province A plus unselected B with cities 5 and 7 selected gives provinceIDList [A]
     * and cityIDList [5, 7].
     */
    public final void getIDList() {
        provinceIDList.clear();
        cityIDList.clear();
        LogUtil.logError("getIDList start");
        for (int i = 0; i < parents.get(1).getProvinceBeanArrayList().size(); i++) {
            LogUtil.logError("getIDList getProvinceBeanArrayList" + parents.get(1).getProvinceBeanArrayList().get(i).isSelect());
            if (parents.get(1).getProvinceBeanArrayList().get(i).isSelect()) {
                provinceIDList.add(parents.get(1).getProvinceBeanArrayList().get(i).getPid());
            } else {
                for (int j = 0; j < parents.get(1).getProvinceBeanArrayList().get(i).getCityList().size(); j++) {
                    LogUtil.logError("getIDList getCityList" + parents.get(1).getProvinceBeanArrayList().get(i).getCityList().get(j).isSelect());
                    if (parents.get(1).getProvinceBeanArrayList().get(i).getCityList().get(j).isSelect()) {
                        cityIDList.add(parents.get(1).getProvinceBeanArrayList().get(i).getCityList().get(j).getCid());
                    }
                }
            }
        }
        LogUtil.logError("provinceIDList size=" + provinceIDList.size() + "; cityIDList size=" + cityIDList.size());

    }

    public final void setupExpandableList() {
        eList.setOnGroupExpandListener(this);
        // The adapter is built over parents and reports province checks and taps back to this
        // activity through the listener set next.
        adapter = new DistrictExpandableAdapter(mContext, parents);
        eList.setAdapter(adapter);
        adapter.setOnChildTreeViewClickListener(this);
        eList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition, long id) {
                // Returning false leaves the default expand and collapse in place, and each expand
                // reaches onGroupExpand.
                return false;
            }
        });
    }

    public final void initParents() {
        // Adds the selected group first and the full list second. That order is the 0/1 indexing
        // used everywhere else, and group 0 shares the selectItems list object.
        parents = new ArrayList<DistrictEntity>();
        DistrictEntity district_all = new DistrictEntity();
        district_all.setName(getString(R.string.nationwide));
        district_all.setProvinceBeanArrayList(options1Items);
        DistrictEntity district_province = new DistrictEntity();
        district_province.setName(getString(R.string.province_selected));
        district_province.setProvinceBeanArrayList(selectItems);
        parents.add(district_province);
        parents.add(district_all);
    }
}
