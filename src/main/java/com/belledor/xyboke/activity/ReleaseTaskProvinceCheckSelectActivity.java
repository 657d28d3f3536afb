/*
 * Lets the user tick provinces, cities and districts in a three-level expandable list and returns
 * the choice to the caller. onCreate reads the previously chosen province, city and district ID
 * lists from the intent, shows the loading view and starts LoadDistrictTask. That task parses the
 * bundled district.json into options1Items and marks entries matching those IDs; onPostExecute
 * hands the tree to the adapter and switches to the list. Check callbacks from the adapter cascade
 * select flags down the tree and recompute province flags from their cities. Either top bar button
 * or the back key counts the selection, compresses it into ID lists and returns them with a
 * summary text.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.adapter.DistrictTreeAdapter;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.DistrictBean;
import com.belledor.xyboke.bean.DistrictCityBean;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Description: 选择地区省市区（三级）
 */
public class ReleaseTaskProvinceCheckSelectActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener, TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener {


    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.eList)
    public ExpandableListView eList;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    public Context mContext;
    public Unbinder unbinder;
    /**
     * Written by countSelected, which counts only cities holding at least one selected district.
     */
    public int cityNumber;//选中的市数量
    public int districtNumber;//选中的区数量
    public DistrictTreeAdapter adapter;
    /**
     * The tree given to the adapter; the select flags on these beans are what countSelected and
     * collectSelectedIds read.
     */
    public ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();
    /**
     * Per-province copies of the cities, index-aligned with options1Items, built in
     * doInBackground; no select flags are copied into them.
     */
    public ArrayList<ArrayList<DistrictCityBean>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();
    /**
     * Replaced in onCreate by the list from the intent, so it may become null when that extra is
     * absent; collectSelectedIds recreates or clears it before refilling.
     */
    public ArrayList<Integer> provinceIDList = new ArrayList<>();//选中的省id集合
    public ArrayList<Integer> cityIDList = new ArrayList<>();//选中的市id集合
    public ArrayList<Integer> districtIDList = new ArrayList<>();//选中的县/区id集合

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_area_check_layout);
        unbinder = ButterKnife.bind(this);
        // getIntegerArrayListExtra returns null when the caller passed no such list, which is why
        // later code null-checks these lists.
        districtIDList = getIntent().getIntegerArrayListExtra("districtIDList");//选中的地区ID
        cityIDList = getIntent().getIntegerArrayListExtra("cityIDList");//获取选中的地区ID
        provinceIDList = getIntent().getIntegerArrayListExtra("provinceIDList");//获取选中的地区ID
        // Child 0 holds the loading view; onPostExecute moves to child 1 once the data is loaded.
        mViewSwitcher.setDisplayedChild(0);
        mLoadView.setOnRetryListener(this);
        topbar.setClickListener(this);
        mLoadView.updateState(LoadingView.State.ing);
        // The adapter must exist before the task runs, because onPostExecute passes the parsed
        // tree to it.
        initAdapter();
        new LoadDistrictTask(mContext).execute();
    }

    @Override
    public void onDestroy() {
        // Clears the bound view fields; a task still running afterwards sees a null mViewSwitcher
        // and skips its UI work.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        // Retry starts a fresh task because an AsyncTask instance can be executed only once.
        mLoadView.updateState(LoadingView.State.ing);
        new LoadDistrictTask(mContext).execute();
    }

    @Override
    public void onLeftClick() {
        // With no loaded provinces nothing is counted and the activity finishes without setting a
        // result.
        if (options1Items.size() > 0) {
            countSelected(options1Items);
            // Combines the two counts with their labels, e.g. two cities holding three selected
            // districts give cityNumber 2 and districtNumber 3 in the text.
            String tips = cityNumber + getString(R.string.city) + districtNumber + getString(R.string.select_district);
            LogUtil.logError("tips=" + tips);
            // Rebuilds the ID lists from the current flags, so the caller gets the compressed
            // selection rather than the IDs it passed in.
            collectSelectedIds(options1Items);
            Intent intent = new Intent();
            intent.putExtra("tips", tips);
            intent.putIntegerArrayListExtra("provinceIDList", provinceIDList);
            intent.putIntegerArrayListExtra("cityIDList", cityIDList);
            intent.putIntegerArrayListExtra("districtIDList", districtIDList);
            this.setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onRightClick() {
        // Same result-building path as the left button.
        if (options1Items.size() > 0) {
            countSelected(options1Items);
            String tips = cityNumber + getString(R.string.city) + districtNumber + getString(R.string.select_district);
            LogUtil.logError("tips=" + tips);
            collectSelectedIds(options1Items);
            Intent intent = new Intent();
            intent.putExtra("tips", tips);
            intent.putIntegerArrayListExtra("provinceIDList", provinceIDList);
            intent.putIntegerArrayListExtra("cityIDList", cityIDList);
            intent.putIntegerArrayListExtra("districtIDList", districtIDList);
            this.setResult(RESULT_OK, intent);
        }
        finish();
    }

    public final void initAdapter() {
        // The expand listener is what keeps only one province open at a time, via onGroupExpand.
        eList.setOnGroupExpandListener(this);
        adapter = new DistrictTreeAdapter(mContext);
        eList.setAdapter(adapter);
        //父目录选中的回调
        adapter.setOnClickParentCheckListener(new DistrictTreeAdapter.OnClickParentCheckListener() {
            // A province toggle applies its new state to the province, each of its cities and each
            // of their districts; other provinces are left untouched.
            @Override
            public void onParentCheck(int parentPosition, boolean isSelect) {
                //更新数据
                for (int i = 0; i < options1Items.size(); i++) {
                    if (i == parentPosition) {
                        options1Items.get(parentPosition).setSelect(isSelect);
                        for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                            options1Items.get(i).getCityList().get(j).setSelect(isSelect);
                            // Cities without districts still get their own flag set; only the
                            // district loop is skipped.
                            if (options1Items.get(i).getCityList().get(j).getDistrictList() != null && options1Items.get(i).getCityList().get(j).getDistrictList().size() > 0) {
                                for (int a = 0; a < options1Items.get(i).getCityList().get(j).getDistrictList().size(); a++) {
                                    options1Items.get(i).getCityList().get(j).getDistrictList().get(a).setSelect(isSelect);
                                }
                            }
                        }
                    }
                }
                //刷新适配器
                adapter.setParents(options1Items);
            }
        });
        //子目录选中的回调
        adapter.setOnClickChildCheckListener(new DistrictTreeAdapter.OnClickChildCheckListener() {
            // A city toggle sets the city and all its districts. The province is then selected
            // only if every one of its cities is selected; e.g. unchecking one of three cities
            // clears the province flag.
            @Override
            public void onChildCheck(int parentPosition, int childPosition, boolean isSelectChild) {
                //更新数据
                LogUtil.logError("parentPosition=" + parentPosition + "childPosition=" + childPosition + "isSelectChild=" + isSelectChild);
                options1Items.get(parentPosition).getCityList().get(childPosition).setSelect(isSelectChild);
                if (options1Items.get(parentPosition).getCityList().get(childPosition).getDistrictList() != null && options1Items.get(parentPosition).getCityList().get(childPosition).getDistrictList().size() > 0) {
                    for (int a = 0; a < options1Items.get(parentPosition).getCityList().get(childPosition).getDistrictList().size(); a++) {
                        options1Items.get(parentPosition).getCityList().get(childPosition).getDistrictList().get(a).setSelect(isSelectChild);
                    }
                }
                // Both branches below give the same result: allCitiesSelected ends false if any
                // city is unselected, whatever the province's previous state.
                boolean isSelect = options1Items.get(parentPosition).isSelect();//选中的状态
                LogUtil.logError("isSelect=" + isSelect);
                boolean allCitiesSelected = true;
                LogUtil.logError("bl1=" + allCitiesSelected);
                // 省只有在所有市都选中时才是选中的
                if (isSelect) {
                    for (int j = 0; j < options1Items.get(parentPosition).getCityList().size(); j++) {
                        if (options1Items.get(parentPosition).getCityList().get(j).isSelect()) {
                            //搜索是否有选中
                        } else {
                            allCitiesSelected = false;
                        }
                    }
                } else {
                    for (int j = 0; j < options1Items.get(parentPosition).getCityList().size(); j++) {
                        if (!options1Items.get(parentPosition).getCityList().get(j).isSelect()) {
                            allCitiesSelected = false;
                        }
                    }
                }
                //刷新适配器
                options1Items.get(parentPosition).setSelect(allCitiesSelected);
                // Pushes the updated tree back so the list redraws with the new flags.
                adapter.setParents(options1Items);
            }
        });
        //孙目录选中的回调
        adapter.setOnClickGrandsonCheckListener(new DistrictTreeAdapter.OnClickGrandsonCheckListener() {
            // A district toggle stores the district flag and takes the city flag as computed by
            // the adapter in isSelectChild, then recomputes every province from its cities.
            @Override
            public void onGrandsonCheck(int parentPosition, int childPosition, int grandsonPosition, boolean isSelectChild, boolean isGrandsonSelect) {
                //更新数据
                options1Items.get(parentPosition).getCityList().get(childPosition).getDistrictList().get(grandsonPosition).setSelect(isGrandsonSelect);
                //更新市级的选中
                for (int i = 0; i < options1Items.get(parentPosition).getCityList().size(); i++) {
                    // Has the same effect as setting the city at childPosition directly; the loop
                    // stops at the first match.
                    if (i == childPosition) {
                        options1Items.get(parentPosition).getCityList().get(i).setSelect(isSelectChild);
                        break;
                    }
                }
                //次级
                for (int i = 0; i < options1Items.size(); i++) {
                    // Each province starts at true, so a province with no cities ends up selected.
                    boolean allCitiesSelected = true;
                    for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                        if (!options1Items.get(i).getCityList().get(j).isSelect()) {
                            allCitiesSelected = false;
                        }
                    }
                    options1Items.get(i).setSelect(allCitiesSelected);
                }
                //刷新适配器
                adapter.setParents(options1Items);
            }
        });
    }


    /**
     * Collapses every other group when one expands, so at most one province is open.
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        //只能一组属于展开状态
        for (int i = 0; i < options1Items.size(); i++) {
            if (i != groupPosition) {
                eList.collapseGroup(i);
            }
        }
    }

    //加载省市区
    public class LoadDistrictTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * Used only to read the asset file.
         */
        public Context context;

        public LoadDistrictTask(Context context) {
            this.context = context;
        }

        @Override
        public Integer doInBackground(Void... Void) {
            // 解析json文件
            new JsonUtils();
            // Reads the district.json asset into a string that parseProvinceJson turns into
            // province beans.
            String strJson = JsonUtils.readAssetFile(context, "district.json");
            // 获取所有省份
            ArrayList<DistrictProvinceBean> mCompanyBeanList = parseProvinceJson(strJson);
            // The parsed list replaces options1Items outright, so the tree from any earlier load
            // is dropped.
            options1Items = mCompanyBeanList;
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<DistrictCityBean> CityList = new ArrayList<>();
                ArrayList<ArrayList<DistrictBean>> Provice_AreaList = new ArrayList<>();
                // Stays 0 unless this province's ID is in provinceIDList; when it matches, the
                // cities and districts below whose pid equals it are marked too.
                int pID = 0;
                if (provinceIDList != null && provinceIDList.size() > 0) {//对选中的省设置为true
                    for (int e = 0; e < provinceIDList.size(); e++) {
                        //对照本地的ID,有就设置选中
                        if (provinceIDList.get(e) == options1Items.get(i).getPid()) {
                            pID = provinceIDList.get(e);
                            options1Items.get(i).setSelect(true);
                            break;
                        }
                    }

                }
                // For each city a plain copy is built for options2Items, while the select flags go
                // on the original bean in options1Items.
                for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    DistrictCityBean CityBean = new DistrictCityBean();
                    CityBean.setCname(options1Items.get(i).getCityList().get(c).getCname());
                    CityBean.setCid(options1Items.get(i).getCityList().get(c).getCid());
                    CityBean.setPid(options1Items.get(i).getCityList().get(c).getPid());
                    if (pID == options1Items.get(i).getCityList().get(c).getPid()) {
                        options1Items.get(i).getCityList().get(c).setSelect(true);
                    }
                    // Holds the matched city ID so the districts under that city get selected
                    // below.
                    int cID = 0;
                    if (cityIDList != null && cityIDList.size() > 0) {//匹配选中的市ID，并设置为选中
                        for (int f = 0; f < cityIDList.size(); f++) {
                            if (cityIDList.get(f) == CityBean.getCid()) {
                                cID = cityIDList.get(f);
                                options1Items.get(i).getCityList().get(c).setSelect(true);
                                break;
                            }
                        }
                    }
                    ArrayList<DistrictBean> District_AreaList = new ArrayList<>();//该城市的所有地区列表
                    if (options1Items.get(i).getCityList().get(c).getDistrictList() != null && options1Items.get(i).getCityList().get(c).getDistrictList().size() > 0) {
                        for (int d = 0; d < options1Items.get(i).getCityList().get(c).getDistrictList().size(); d++) {//遍历该城市的所有地区
                            //添加区基本数据
                            DistrictBean city_AreaBean = new DistrictBean();
                            city_AreaBean.setDname(options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDname());
                            city_AreaBean.setCid(options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getCid());
                            city_AreaBean.setDid(options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getDid());
                            city_AreaBean.setPid(options1Items.get(i).getCityList().get(c).getDistrictList().get(d).getPid());
                            // A district is marked when its province or its city was chosen, or
                            // when its own ID is in districtIDList, so a saved province or city
                            // comes back with all its districts ticked.
                            if (pID == city_AreaBean.getPid()) {//设置省选中
                                options1Items.get(i).getCityList().get(c).getDistrictList().get(d).setSelect(true);
                            }
                            if (cID == city_AreaBean.getCid()) {//设置市选中
                                options1Items.get(i).getCityList().get(c).getDistrictList().get(d).setSelect(true);
                            }
                            if (districtIDList != null && districtIDList.size() > 0) {
                                for (int g = 0; g < districtIDList.size(); g++) {//设置区选中
                                    if (districtIDList.get(g) == city_AreaBean.getDid()) {
                                        LogUtil.logInfo("----------hh------------");
                                        options1Items.get(i).getCityList().get(c).getDistrictList().get(d).setSelect(true);
                                        break;//有一个匹配就无需继续查找
                                    }
                                }
                            }
                            //添加区信息进市
                            District_AreaList.add(city_AreaBean);
                        }
                    }

                    //添加区列表数据，为了三级联动
                    Provice_AreaList.add(District_AreaList);
                    //市的区列表
                    CityBean.setDistrictList(District_AreaList);
                    //添加城市数据
                    CityList.add(CityBean);
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(Provice_AreaList);
                LogUtil.logError("options1Items=" + options1Items.size());
                LogUtil.logError("options2Items=" + options2Items.size());
                LogUtil.logError("options3Items=" + options3Items.size());
            }
            // The return value goes unused; onPostExecute reads only options1Items.
            return null;
        }

        @Override
        public void onPostExecute(Integer Integer) {
            super.onPostExecute(Integer);
            LogUtil.logError("onPostExecute");
            // Guards against the activity having been destroyed, since unbind nulls the view
            // fields.
            if (mViewSwitcher == null) return;
            adapter.setParents(options1Items);
            mViewSwitcher.setDisplayedChild(1); // 显示数据界面
        }
    }

    /**
     * 获取省份信息
     */
    public final ArrayList<DistrictProvinceBean> parseProvinceJson(String mProvinceJson) {
        // Returns whatever was parsed before any failure; invalid JSON gives an empty list, so the
        // buttons then finish without setting a result.
        ArrayList<DistrictProvinceBean> mProvinceBeanList = new ArrayList<DistrictProvinceBean>();
        try {
            JSONArray jArray = new JSONArray(mProvinceJson);
            Gson gson = new Gson();
            for (int i = 0; i < jArray.length(); i++) {
                // Each array element is turned back into a string and mapped by Gson onto
                // DistrictProvinceBean.
                DistrictProvinceBean mCompanyBean = gson.fromJson(jArray.optJSONObject(i).toString(), DistrictProvinceBean.class);
                mProvinceBeanList.add(mCompanyBean);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return mProvinceBeanList;
    }

    // 获取选中的省市区有多少个
    public final void countSelected(ArrayList<DistrictProvinceBean> provinceBeanArrayList) {
        // Counters are reset so repeated calls do not accumulate.
        cityNumber = 0;
        districtNumber = 0;
        for (int i = 0; i < provinceBeanArrayList.size(); i++) {
            for (int j = 0; j < provinceBeanArrayList.get(i).getCityList().size(); j++) {
                // Example: a city with two selected districts and another with one give
                // districtNumber 3 and cityNumber 2; a city flagged selected but with no selected
                // districts is not counted.
                boolean hasSelectedDistrict = false;
                for (int a = 0; a < provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().size(); a++) {
                    if (provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().get(a).isSelect()) {
                        LogUtil.logError("dID=" + provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().get(a).getDname()
                                + "a=" + a + ";provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().get(a).isSelect()="
                                + provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().get(a).isSelect());
                        districtNumber++;
                        hasSelectedDistrict = true;
                    }
                }

                if (hasSelectedDistrict) {
                    cityNumber++;
                }
            }
        }
    }

    //获取选中地区的ID
    public final void collectSelectedIds(ArrayList<DistrictProvinceBean> provinceBeanArrayList) {
        // The lists may be null when the intent lacked them, so they are created here instead of
        // cleared.
        if (provinceIDList == null) {
            provinceIDList = new ArrayList<>();
        } else {
            provinceIDList.clear();
        }
        if (cityIDList == null) {
            cityIDList = new ArrayList<>();
        } else {
            cityIDList.clear();
        }
        if (districtIDList == null) {
            districtIDList = new ArrayList<>();
        } else {
            districtIDList.clear();
        }
        LogUtil.logError("getSelectID start");
        // Selection is reported at the highest fully selected level. A selected province
        // contributes only its pid; otherwise each selected city contributes only its cid;
        // otherwise each selected district contributes its did. E.g. one whole province plus two
        // districts elsewhere gives one province ID, no city IDs and two district IDs.
        for (int i = 0; i < provinceBeanArrayList.size(); i++) {
            if (provinceBeanArrayList.get(i).isSelect()) {
                provinceIDList.add(provinceBeanArrayList.get(i).getPid());
            } else {
                for (int j = 0; j < provinceBeanArrayList.get(i).getCityList().size(); j++) {
                    if (provinceBeanArrayList.get(i).getCityList().get(j).isSelect()) {
                        cityIDList.add(provinceBeanArrayList.get(i).getCityList().get(j).getCid());
                    } else {
                        if (provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList() != null && provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().size() > 0) {
                            for (int a = 0; a < provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().size(); a++) {
                                if (provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().get(a).isSelect()) {
                                    districtIDList.add(provinceBeanArrayList.get(i).getCityList().get(j).getDistrictList().get(a).getDid());
                                }
                            }
                        }
                    }
                }
            }
        }
        LogUtil.logError("provinceIDList size=" + provinceIDList.size() + "; cityIDList size=" + cityIDList.size() + "; districtIDList size=" + (districtIDList == null ? 0 : districtIDList.size()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key builds the same result as the top bar buttons before finishing; other keys
        // go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (options1Items.size() > 0) {
                countSelected(options1Items);
                String tips = cityNumber + getString(R.string.city) + districtNumber + getString(R.string.select_district);
                LogUtil.logError("tips=" + tips);
                collectSelectedIds(options1Items);
                Intent intent = new Intent();
                intent.putExtra("tips", tips);
                intent.putIntegerArrayListExtra("provinceIDList", provinceIDList);
                intent.putIntegerArrayListExtra("cityIDList", cityIDList);
                intent.putIntegerArrayListExtra("districtIDList", districtIDList);
                this.setResult(RESULT_OK, intent);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
