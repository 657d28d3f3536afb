/*
 * Lets the user pick schools from a paged server list grouped by city and returns the picks to the
 * caller as the activity result. Startup reads the province and city table from an asset on a
 * background task, and only then sends the first query, so replies can be given city names.
 * showOptionClass merges each reply into the city groups, ticks schools picked earlier (passed in
 * the intent) and rebuilds the picked list and count. Scrolling to the bottom asks for the next
 * page. The back key and both top-bar buttons return the picks, but only when at least one is
 * ticked.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.adapter.CityTreeAdapter;
import app.crowd.callback.OptionClassView;
import app.presenter.DesignateSchoolPresenter;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.OptionBean.OptionBody;
import com.belledor.xyboke.bean.OptionBean.OptionCityBody;
import com.belledor.xyboke.bean.OptionClassData;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.requestBean.AreaListRequest;
import com.belledor.xyboke.bean.requestBean.ArealistBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolCheckSelectActivity extends BaseActivity implements TopBarView.TopBarClickListener, OptionClassView, LoadingView.LoadingRetryListener {

    /**
     * ButterKnife.bind in onCreate assigns the four views below, and unbind in onDestroy sets them
     * back to null.
     */
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.eList)
    ExpandableListView schoolListView;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;

    private Unbinder unbinder;
    private ArrayList<ArealistBean> arealistBeanList = new ArrayList<>();
    private AreaListRequest areaListRequest = new AreaListRequest();
    private int start = 0;//分页开始
    private int limit = 10;//分页数量;
    /**
     * Next page number to request. loadNextPage sets start to page times limit and then increments
     * page, so with limit 10 the pages start at 0, 10, 20 and so on.
     */
    private int page = 1;
    /**
     * Read from the intent in onCreate and sent unchanged in every query.
     */
    private int groupType;
    private int sType;
    private DesignateSchoolPresenter designatedSchoolPresenter;
    private Context mContext;
    // 城市数据及初始化
    private ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();
    private CityTreeAdapter schoolCheckBoxItemAdapter;//学校适配器
    /**
     * Schools picked earlier, taken from the intent. It may be null; its sids are used to tick
     * matching entries in each reply.
     */
    private ArrayList<OptionBody> selectSchoolList = new ArrayList<>();
    private int schoolNumber;//选中的学校数量
    /**
     * Set in onScroll while the last row is visible; a scroll that stops while it is true loads
     * the next page.
     */
    private boolean isRefreshFoot;
    /**
     * Set when a request is sent and cleared in showOptionClass or showError, so at most one query
     * is outstanding.
     */
    private boolean isLoading;

    private ArrayList<OptionCityBody> optionCityBodyArrayList = new ArrayList<>();//原始城市学校列表

    private ArrayList<OptionCityBody> newOptionCityBodyArrayList = new ArrayList<>();//新的修改后的学校、城市数据

    private ArrayList<OptionBody> newSchoolList = new ArrayList<>();//最终选中的学校列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_check_layout);
        unbinder = ButterKnife.bind(this);
        mLoadView.setOnRetryListener(this);
        // Child 0, with the loading state, stays shown until a reply with schools switches to
        // child 1.
        mViewSwitcher.setDisplayedChild(0);
        mLoadView.updateState(LoadingView.State.ing);
        int groupType = getIntent().getIntExtra("groupType", 0);
        int sType = getIntent().getIntExtra("sType", 0);
        this.groupType = groupType;
        this.sType = sType;
        LogUtil.logError("groupType==" + groupType);
        // Both lists come from the starting intent. arealistBeanList must be present because its
        // size is read at once, while selectSchoolList may be null and is checked before use.
        arealistBeanList = (ArrayList<ArealistBean>) getIntent()
                .getSerializableExtra("arealistBeanList");
        selectSchoolList = (ArrayList<OptionBody>) getIntent().getSerializableExtra("schoolOptionBodyArrayList");
        LogUtil.logError("arealistBeanList size=" + arealistBeanList.size());
        for (int i = 0; i < arealistBeanList.size(); i++) {
            LogUtil.logError(i + "==arealistBeanList==" + arealistBeanList.get(i).getPid() +
                    "=cList==" + arealistBeanList.get(i).getClist().size());
        }
        mContext = this;
        designatedSchoolPresenter = new DesignateSchoolPresenter(mContext, this);
        topbar.setTitle(getString(R.string.school_select));
        initSchoolListView();

        // The first query is sent from this task's onPostExecute, after the province table is
        // loaded, because showOptionClass looks up city names in it.
        new LoadProvinceTask().execute();

        topbar.setClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // The views are nulled here, which is why the reply handlers check mViewSwitcher and
        // mLoadView for null before using them.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.logError("newSchoolList.size()=" + newSchoolList.size());
            // With no school picked, nothing is returned and only the default back handling runs.
            // With picks, the result is set and the activity finishes before that same default
            // call.
            if (newSchoolList.size() > 0) {
                // The count is placed before a resource text; with 3 picks, tips is "3" followed
                // by that text.
                String tips = schoolNumber + getString(R.string.school_check_tips);
                LogUtil.logError("tips=" + tips);
                Intent intent = new Intent();
                intent.putExtra("tips", tips);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newSchoolList", newSchoolList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showOptionClass(OptionClassData optionClassData) {
        // Cleared first, so scrolling or retry can send again even when this reply is unusable.
        isLoading = false;
        if (optionClassData != null) {
            LogUtil.logError("optionClassData =" + optionClassData.getReturncode());
            // Only return code 0 is handled. A null data object or any other code leaves the
            // screen as it is.
            if (optionClassData.getReturncode() == 0) {
                ArrayList<OptionBody> list = optionClassData.getBody();
                LogUtil.logError("list.size=" + list.size());
                //已经传过来的学校格式整理
                for (int i = 0; i < list.size(); i++) {
                    // First pass: fills in each school's city name by matching its pid to a
                    // province and its cid to one of that province's cities. A school with no
                    // match keeps the name it had.
                    int pId = list.get(i).getPid();
                    int cId = list.get(i).getCid();
                    for (int j = 0; j < options1Items.size(); j++) {
                        LogUtil.logError("options1Items j=" + j);
                        if (pId == options1Items.get(j).getPid()) {
                            for (int a = 0; a < options1Items.get(j).getCityList().size(); a++) {
                                LogUtil.logError("options1Items a=" + a);
                                if (cId == options1Items.get(j).getCityList().get(a).getCid()) {
                                    list.get(i).setcName(options1Items.get(j).getCityList().get(a).getCname());
                                    break;
                                }
                            }
                        }
                    }
                }

                //处理学校城市展示格式的列表
                for (int i = 0; i < list.size(); i++) {
                    // Second pass: adds each school to the group with its cid, skipping it if that
                    // group already holds the same sid. When no group has that cid, it starts a
                    // new group marked selected, named after the school's city.
                    int cId = list.get(i).getCid();//传过来的城市id
                    int pId = list.get(i).getPid();//传过来的省id
                    int sId = list.get(i).getSid();//传过来的学校id
                    String cName = list.get(i).getcName();
                    LogUtil.logError("optionList=" + i + "==cid====" + cId + "==pid==" + pId + "==sid==" + sId + "==cName==" + cName);
                    boolean cidExist = false;
                    LogUtil.logError("optionCityBodyArrayList size=" + optionCityBodyArrayList.size());
                    for (int j = 0; j < optionCityBodyArrayList.size(); j++) {
                        if (cId == optionCityBodyArrayList.get(j).getcID()) {
                            cidExist = true;
                            boolean sidExist = false;
                            for (int a = 0; a < optionCityBodyArrayList.get(j).getList().size(); a++) {
                                if (sId == optionCityBodyArrayList.get(j).getList().get(a).getSid()) {
                                    sidExist = true;
                                }
                            }
                            LogUtil.logError("sidExist=" + sidExist + "===cidExist====" + cidExist);
                            if (!sidExist) {
                                //处理学校展示
                                ArrayList<OptionBody> optionBodyArrayList = optionCityBodyArrayList.get(j).getList();
                                LogUtil.logError("optionCityBodyArrayList.get(j).getList() size=" +
                                        optionCityBodyArrayList.get(j).getList().size());
                                LogUtil.logError("optionCityBodyArrayList.get(j).getcName=" +
                                        optionCityBodyArrayList.get(j).getcName());
                                optionBodyArrayList.add(list.get(i));
                                LogUtil.logError("optionBodies size=" + optionBodyArrayList.size());
                                // Once the two fields share one list (see below), index j names
                                // the same group in both, so this stores back the list that was
                                // just appended to.
                                newOptionCityBodyArrayList.get(j).setList(optionBodyArrayList);
                            }
                        }
                    }
                    LogUtil.logError("cidExist=" + cidExist);
                    if (!cidExist) {
                        //设置城市
                        OptionCityBody optionCityBody = new OptionCityBody();
                        optionCityBody.setcID(cId);
                        optionCityBody.setSelect(true);
                        optionCityBody.setcName(cName);
                        //学校展示
                        ArrayList<OptionBody> optionBodies = new ArrayList<>();
                        optionBodies.add(list.get(i));
                        optionCityBody.setList(optionBodies);
                        newOptionCityBodyArrayList.add(optionCityBody);
                    }
                    // From here both fields point to one list, so groups from earlier pages are
                    // kept. On the first reply the scanned list starts as the initial empty one,
                    // so the first school always opens a new group.
                    optionCityBodyArrayList = newOptionCityBodyArrayList;
                }
                LogUtil.logError("final optionCityBodyArrayList.size=" + optionCityBodyArrayList.size());

                // Rebuilt from the ticked entries on every page, so schoolNumber equals the entries
                // added. A school from the earlier selection is only marked once its page has arrived.
                if (selectSchoolList != null && selectSchoolList.size() > 0) {
                    //处理已经选过的学校
                    for (int i = 0; i < selectSchoolList.size(); i++) {
                        // Matches by sid against this reply only. The flag is set on the same
                        // objects that were placed in the groups, so the ticks show in the groups.
                        int sId = selectSchoolList.get(i).getSid();
                        for (int a = 0; a < list.size(); a++) {
                            if (sId == list.get(a).getSid()) {
                                list.get(a).setSelect(true);
                            }
                        }
                    }
                }
                // Recounts over every group. For example, two groups with 1 and 2 ticked entries
                // give a newSchoolList of 3 entries and a schoolNumber of 3.
                newSchoolList.clear();
                schoolNumber = 0;
                for (int j = 0; j < optionCityBodyArrayList.size(); j++) {
                    for (int a = 0; a < optionCityBodyArrayList.get(j).getList().size(); a++) {
                        if (optionCityBodyArrayList.get(j).getList().get(a).isSelect()) {
                            newSchoolList.add(optionCityBodyArrayList.get(j).getList().get(a));
                            schoolNumber++;
                        }
                    }
                }
                // The adapter gets the whole group list on every page. The null check comes after
                // this, so a reply that arrives after onDestroy does not touch the cleared views.
                schoolCheckBoxItemAdapter.setParents(optionCityBodyArrayList);
                if (mViewSwitcher == null || mLoadView == null) {
                    return;
                }
                if (optionCityBodyArrayList.size() > 0) {
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    // A successful reply that leaves no groups shows the empty state in the
                    // loading view.
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Clears isLoading so that a retry or a scroll can send again, then shows the error state,
        // whose retry calls onRetry.
        isLoading = false;
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    /**
     * Reads province.json from assets off the main thread and stores the parsed table in
     * options1Items. onPostExecute runs on the main thread and starts the first query. The Integer
     * result is always null and is unused.
     */
    private class LoadProvinceTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            JsonUtils jsonUtils = new JsonUtils();
            String provinceJson = jsonUtils.readAssetFile(mContext, "province.json");//获取assets目录下的json文件数据
            ArrayList<DistrictProvinceBean> provinceList = parseProvinces(provinceJson);
            options1Items = provinceList;
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            LogUtil.logError("onPostExecute");
            loadAreaList();

        }
    }

    /**
     * 城市省数据
     */
    private ArrayList<DistrictProvinceBean> parseProvinces(String cityJson){
        // Gson maps each array element, turned back into JSON text, to a DistrictProvinceBean. Any
        // exception, such as text that cannot be parsed or an element that is not an object, is
        // printed and stops parsing, so the provinces read so far are returned, possibly none.
        ArrayList<DistrictProvinceBean> provinceList = new ArrayList<>();
        try {
            JSONArray rootArray = new JSONArray(cityJson);
            Gson gson = new Gson();
            for (int i = 0; i < rootArray.length(); i++) {// 遍历省的数组
                JSONObject item = rootArray.optJSONObject(i);
                String itemObjectJson = item.toString();
                DistrictProvinceBean provinceBean = gson.fromJson(itemObjectJson,DistrictProvinceBean.class);
                provinceList.add(provinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceList;
    }



    @Override
    public void onRetry() {
        // Sends the query with start as it stands, so after a failed later page the same page is
        // asked for again. If a request is still pending, only the loading state changes.
        mLoadView.updateState(LoadingView.State.ing);
        loadAreaList();
    }

    @Override
    public void onLeftClick() {
        LogUtil.logError("newSchoolList.size()=" + newSchoolList.size());

        // Returns the same result as the back key. With nothing picked, the press is ignored and
        // the activity stays open.
        if (newSchoolList.size() > 0) {
            String tips = schoolNumber + getString(R.string.school_check_tips);
            LogUtil.logError("tips=" + tips);
            Intent intent = new Intent();
            intent.putExtra("tips", tips);
            Bundle bundle = new Bundle();
            bundle.putSerializable("newSchoolList", newSchoolList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onRightClick() {
        LogUtil.logError("newSchoolList.size()=" + newSchoolList.size());
        // Behaves exactly like onLeftClick.
        if (newSchoolList.size() > 0) {
            String tips = schoolNumber + getString(R.string.school_check_tips);
            LogUtil.logError("tips=" + tips);
            Intent intent = new Intent();
            intent.putExtra("tips", tips);
            Bundle bundle = new Bundle();
            bundle.putSerializable("newSchoolList", newSchoolList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initSchoolListView() {
        schoolCheckBoxItemAdapter = new CityTreeAdapter(mContext);
        schoolListView.setAdapter(schoolCheckBoxItemAdapter);
        schoolCheckBoxItemAdapter.setOnChildTreeViewClickListener(new CityTreeAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int parent, int child, boolean isChecked) {
                // Recounts from the isSelect flags of all groups rather than using parent, child
                // or isChecked. The count therefore reflects whatever flags the shown entries hold
                // when the adapter calls back.
                newSchoolList.clear();
                schoolNumber = 0;
                for (int i = 0; i < optionCityBodyArrayList.size(); i++) {
                    for (int j = 0; j < optionCityBodyArrayList.get(i).getList().size(); j++) {
                        if (optionCityBodyArrayList.get(i).getList().get(j).isSelect()) {
                            OptionBody optionBody = optionCityBodyArrayList.get(i).getList().get(j);
                            newSchoolList.add(optionBody);
                            schoolNumber++;
                        }
                    }
                }
            }
        });

        schoolListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a scroll that comes to rest at the bottom loads more; loadNextPage ignores
                // the call while a request is pending.
                if (scrollState == SCROLL_STATE_IDLE && isRefreshFoot) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last row is on screen; for example, first row 5 plus 5 visible
                // rows equals a total of 10. Child rows of expanded groups count toward the total.
                isRefreshFoot = (firstVisibleItem + visibleItemCount) == totalItemCount;//加载到了最底部
            }
        });
    }

    private void loadAreaList() {
        // A call while a request is pending is dropped, not queued.
        if (!isLoading) {
            isLoading = true;
            // The one request object is reused. Every field is set again, with start left as it is
            // (0 until loadNextPage changes it) and plist emptied.
            areaListRequest.setArealist(arealistBeanList);
            areaListRequest.setLimit(limit);
            areaListRequest.setStart(start);
            areaListRequest.setGroupType(groupType);
            areaListRequest.setStype(sType);
            areaListRequest.setPlist(new ArrayList<>());
            designatedSchoolPresenter.queryDesignateSchool(BaseActivity.uid, BaseActivity.token, areaListRequest);
        }
    }

    private void loadNextPage() {
        if (!isLoading) {
            isLoading = true;
            // With limit 10 and page 1, start becomes 10 and page becomes 2; the next call gives
            // start 20 and page 3. page advances before any reply arrives and is not rolled back
            // on error.
            start = page * limit;
            page++;
            areaListRequest.setArealist(arealistBeanList);
            areaListRequest.setLimit(limit);
            areaListRequest.setStart(start);
            areaListRequest.setGroupType(groupType);
            areaListRequest.setStype(sType);
            areaListRequest.setPlist(new ArrayList<>());
            designatedSchoolPresenter.queryDesignateSchool(BaseActivity.uid, BaseActivity.token, areaListRequest);
        }
    }
}
