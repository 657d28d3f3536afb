/*
 * Shows a keyword-searchable, paged list of entries that the user can tick, and returns the ids of
 * the ticked entries with a summary to the calling activity. onCreate reads a RequestTaskList and
 * a keyword from the intent, then parses province data from an asset on a background task. Only
 * after that task finishes are the adapter built and the first page requested through
 * TaskGroupPresenter. Results come back through showTaskGroups or showError. Scrolling to the end
 * requests the next page using start, limit and page. Every checkbox change rebuilds weChatNumber,
 * qqNumber, totalAmount and groupIDList, which the submit button puts into the result intent.
 */
package com.belledor.xyboke.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.TaskGroupPresenter;
import app.crowd.callback.TaskGroupView;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LogUtil;

import com.google.gson.Gson;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.CrowdItemAdapter;
import com.belledor.xyboke.bean.DistrictProvinceBean;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.TaskGroupBean;
import com.belledor.xyboke.bean.TaskGroupData;
import com.belledor.xyboke.bean.TaskTotalBean;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchCrowdResourceActivity extends BaseActivity implements TopBarView.TopBarClickListener, TaskGroupView {

    /**
     * Holds the result of ButterKnife.bind. It is released in onDestroy.
     */
    public Unbinder unbinder;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.search_EditText)
    public EditText searchEditText;
    @BindView(R.id.search_result_TextView)
    public TextView searchResultTextView;
    @BindView(R.id.crowd_amount_Values)
    public TextView crowdAmountValues;
    @BindView(R.id.cancel_search_Button)
    public Button cancelSearchButton;
    @BindView(R.id.submit_search_Button)
    public Button submitSearchButton;
    @BindView(R.id.search_RecyclerView)
    public RecyclerView searchRecyclerView;
    @BindView(R.id.select_all_CheckBox)
    public CheckBox selectAllCheckBox;

    public Context mContext;
    public TaskGroupPresenter searchCrowdManager;
    public RequestTaskList requestTaskList;
    public List<TaskGroupBean> crowdBeanList = new ArrayList<>();
    public List<TaskTotalBean> toatalBeanList = new ArrayList<>();      //关键词分类搜索时，服务器返回的各渠道社群的群数及群覆盖人数
    public CrowdItemAdapter crowdItemAdapter;
    /**
     * Paging state. When the end of the list is reached, start becomes limit * page and page then
     * increases: the first scroll sends start 10 with page becoming 2, and the second sends start
     * 20 with page becoming 3.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    /**
     * Set when a page request is sent and cleared when a non-empty page arrives or a request
     * fails, so after an empty page scrolling sends no further requests.
     */
    public boolean isLoading;
    public RecyclerView.OnScrollListener loadingMoreListener;
    public String keyword;
    public int weChatNumber;       //已选择微信号数量
    public int qqNumber;           //已选择qq群数量
    public int totalAmount;        //已选择社群的总人数
    public ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();      //用于用户分类的省的名称
    public ArrayList<Integer> groupIDList = new ArrayList<>();      //社群ID列表，用于将用户选择的社群ID传递回上一界面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_crowd_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);

        searchCrowdManager = new TaskGroupPresenter(mContext,this);
        // resetAndSearch dereferences requestTaskList, so the caller is expected to supply this
        // extra.
        requestTaskList = (RequestTaskList) getIntent().getSerializableExtra("requestTaskList");
        keyword = getIntent().getStringExtra("keyword");
        // The keyword is only displayed here. It is written into the request's keys only when the
        // search button is pressed, so the first request uses the RequestTaskList as it was
        // received.
        searchEditText.setText(keyword);

        setupSelectAllListener();


        // The adapter is built from options1Items, so list setup and the first request wait for
        // this task's onPostExecute.
        new ProvinceLoadTask().execute();

    }



    @Override
    public void onDestroy() {
        // Unbinding before super nulls the view fields and detaches the button listeners.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void showTaskGroups(TaskGroupData data) {
        if(data == null)
            return;
        // Only return code 0 changes the list. Other codes leave the list and isLoading as they
        // are.
        if(data.getReturncode() == 0) {              //获取到筛序后的社群列表
            if (data.getBody()!= null) {
                if (data.getBody().getList() != null && data.getBody().getList().size() > 0) {
                    // Clearing isLoading only after a non-empty page lets the scroll listener ask
                    // for the next one.
                    isLoading = false;
                    // Pages accumulate: each response is appended to crowdBeanList, which the
                    // adapter receives in full, together with the current select-all state.
                    crowdBeanList.addAll(data.getBody().getList());
                    // The totals are replaced rather than summed, so the summary text reflects the
                    // latest response.
                    toatalBeanList = data.getBody().getTotal();
                    crowdItemAdapter.updateItems(crowdBeanList, selectAllCheckBox.isChecked(), true);

                    searchResultTextView.setVisibility(View.VISIBLE);
                    searchResultTextView.setText(buildSearchResultText(toatalBeanList));
                } else {
                    CommonUtils.showShortToast(mContext, getString(R.string.no_data_tips));
                }
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        // On failure, a follow-up page is rolled back so the next scroll retries the same offset.
        // For example, page 2 (start 10) fails, page returns to 1, and the next end-of-list scroll
        // computes start 10 again.
        isLoading = false;
        if (start > 0)
            page--;
        CommonUtils.showShortToast(mContext, getString(R.string.net_error));
    }

    //异步任务，读取省份数据，用于社群筛选
    public class ProvinceLoadTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        public Integer doInBackground(Void... voids) {
            // Runs off the main thread and assigns the activity field. onPostExecute then reads it
            // on the main thread after this method returns.
            JsonUtils jsonUtils = new JsonUtils();
            String provinceString = jsonUtils.readAssetFile(mContext, "province.json");
            ArrayList<DistrictProvinceBean> options1Items = parseProvinceJson(provinceString);
            SearchCrowdResourceActivity.this.options1Items = options1Items;
            return null;
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            LogUtil.logError("onPostExecute");
            // setupRecyclerView needs options1Items, which is why it runs here rather than in
            // onCreate.
            setupRecyclerView();

            // First page: start is still 0 and limit is 10.
            searchCrowdManager.loadTaskGroups(uid, token, requestTaskList, start, limit);
        }
    }


    //解析省份json数据
    public final ArrayList<DistrictProvinceBean> parseProvinceJson(String jsonData) {
        // Each array element is converted to a bean through its JSON text. If the text is
        // malformed, or an element is not an object, the exception is caught and the entries
        // parsed so far are returned, possibly none.
        ArrayList<DistrictProvinceBean> provinceList = new ArrayList<>();
        try {
            JSONArray provincesArray = new JSONArray(jsonData);
            Gson gson = new Gson();
            for(int i = 0; i < provincesArray.length(); i++){
                JSONObject province = provincesArray.optJSONObject(i);
                DistrictProvinceBean bean = gson.fromJson(province.toString(), DistrictProvinceBean.class);
                provinceList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  provinceList;
    }


    public final void setupRecyclerView(){

        // A new adapter is made from the parsed provinces, so this must run after ProvinceLoadTask
        // has filled options1Items.
        crowdItemAdapter = new CrowdItemAdapter(mContext, options1Items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, 1, (int) mContext.getResources().getDimension(R.dimen.y28), mContext.getResources().getColor(R.color.navigation_person_color_bg)));
        searchRecyclerView.setItemAnimator(new DefaultItemAnimator());

        searchRecyclerView.setAdapter(crowdItemAdapter);

        // Totals are recomputed from the whole list on every change rather than adjusted one by
        // one, so they cannot drift from the entries' flags.
        crowdItemAdapter.setItemCheckClickListener(new CrowdItemAdapter.ItemCheckClickListener() {
            @Override
            public void onItemCheckChanged(int position, boolean isSelect) {
                LogUtil.logError("position="+position+";isSelect="+isSelect);
                // position indexes crowdBeanList directly, so the adapter's positions have to
                // match this list's order.
                crowdBeanList.get(position).setSelect(isSelect);
                weChatNumber = 0;
                qqNumber = 0;
                totalAmount = 0;
                groupIDList.clear();

                int seletUser = 0;
                boolean allTure = true;

                // Example: three entries, two of them ticked, of type 2 with 50 members and type 4
                // with 30 members. This gives seletUser 2, weChatNumber 1, qqNumber 1, totalAmount
                // 80 and allTure false. Ticked entries of other types count toward totalAmount and
                // groupIDList but toward neither type counter.
                for(int k = 0; k < crowdBeanList.size(); k++){                //判断是否已全选
                    LogUtil.logError("crowdBeanList.get"+k+"isSelect=="+crowdBeanList.get(k).isSelect());
                    if(!crowdBeanList.get(k).isSelect()){
                        allTure = false;
                    } else {
                        groupIDList.add(crowdBeanList.get(k).getIndex());
                        seletUser++;
                        totalAmount = totalAmount + crowdBeanList.get(k).getMemberNum();
                        LogUtil.logError("totalAmount==" + totalAmount);
                        switch (crowdBeanList.get(k).getType()){
                            case 2:
                                weChatNumber++;
                                break;
                            case 4:
                                qqNumber++;
                                break;
                        }
                    }
                }

                if(allTure)
                    selectAllCheckBox.setChecked(true);
                else
                    selectAllCheckBox.setChecked(false);

                // Shows how many entries are ticked, not their member total.
                crowdAmountValues.setText(String.valueOf(seletUser));
            }
        });

        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a page load.
                if(dy>0){
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItemCount = layoutManager.findFirstVisibleItemPosition();

                    if(!SearchCrowdResourceActivity.this.isLoading){
                        // The end is reached when the visible children plus the first visible
                        // position cover the item count. For example, 6 visible from position 4
                        // among 10 items gives 10 >= 10.
                        if((visibleItemCount + pastVisibleItemCount) >= totalItemCount){
                            // The flag is set before sending, so further scroll events during the
                            // request send no duplicate.
                            SearchCrowdResourceActivity.this.isLoading = true;
                            SearchCrowdResourceActivity.this.start = SearchCrowdResourceActivity.this.limit * SearchCrowdResourceActivity.this.page;
                            SearchCrowdResourceActivity.this.page++;
                            searchCrowdManager.loadTaskGroups(uid, token, requestTaskList, start, limit);
                        }
                    }
                }
            }
        };

        searchRecyclerView.addOnScrollListener(loadingMoreListener);

    }



    @OnClick({R.id.cancel_search_Button, R.id.submit_search_Button, R.id.search_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_search_Button:
                finish();
                break;
            case R.id.submit_search_Button:
                // With nothing selected, the activity finishes without calling setResult, so the
                // caller gets the default cancelled result.
                if(groupIDList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra("groupIDList", groupIDList);

                    // Example: 1 ticked entry of type 2 and none of type 4 gives has_select
                    // followed by "1" and has_select_wechat. The qq part is omitted.
                    StringBuffer tips = new StringBuffer();
                    tips.append(getString(R.string.has_select));
                    if(weChatNumber>0)
                        tips.append(weChatNumber + getString(R.string.has_select_wechat));
                    if(qqNumber>0)
                        tips.append(qqNumber + getString(R.string.has_select_qq));

                    LogUtil.logError("totalAmount==" + totalAmount);
                    intent.putExtra("tips", tips.toString());
                    intent.putExtra("totalAmount", totalAmount);

                    setResult(Activity.RESULT_OK, intent);

                }
                finish();
                break;

            case R.id.search_Button:
                // Both lists are cleared first so that the new search's pages replace the old
                // results instead of being appended to them.
                crowdBeanList.clear();
                toatalBeanList.clear();
                resetAndSearch();
                break;
        }
    }

    //重按搜索关键词后，重置分页并重新搜索社群
    public final void resetAndSearch(){
        // The text is split on commas into the request's keys: "a,b" becomes the list [a, b].
        keyword = searchEditText.getText().toString();
        requestTaskList.getGroupcondition().setKeys(Arrays.asList(keyword.split(",")));
        // Paging restarts, so the next end-of-list scroll sends start 10 again.
        start = 0;
        page = 1;
        searchCrowdManager.loadTaskGroups(uid, token, requestTaskList, start, limit);
    }

    //勾选/去掉勾选全选
    public final void setupSelectAllListener(){
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // state.
                if(((CheckBox)view).isChecked()){               //若此次点击变为勾选，置选择标识，否则变清除
                    if(crowdBeanList != null && crowdBeanList.size() > 0){
                        for(int i = 0; i < crowdBeanList.size(); i++){
                            crowdBeanList.get(i).setSelect(true);

                        }
                    }
                } else {
                    if(crowdBeanList != null && crowdBeanList.size() > 0){
                        for(int i = 0; i < crowdBeanList.size(); i++){
                            crowdBeanList.get(i).setSelect(false);
                        }
                    }
                }

                //将选择标志置入数据源并刷新界面
                crowdItemAdapter.updateItems(crowdBeanList, selectAllCheckBox.isChecked());

                // The same totals as in the item listener are rebuilt here, so that submit sends a
                // groupIDList matching the ticked flags.
                weChatNumber = 0;
                qqNumber = 0;
                totalAmount = 0;
                groupIDList.clear();

                for(int k = 0; k < crowdBeanList.size(); k++){
                    LogUtil.logError("crowdBeanList.get"+k+"isSelect=="+crowdBeanList.get(k).isSelect());
                    if(crowdBeanList.get(k).isSelect()) {
                        groupIDList.add(crowdBeanList.get(k).getIndex());
                        totalAmount = totalAmount + crowdBeanList.get(k).getMemberNum();
                        LogUtil.logError("totalAmount==" + totalAmount);
                        switch (crowdBeanList.get(k).getType()){
                            case 2:
                                weChatNumber++;
                                break;
                            case 4:
                                qqNumber++;
                                break;
                        }
                    }
                }
            }
        });
    }

    //利用各渠道的统计结果生成显示在searchResultTextView中的文字
    public final String buildSearchResultText(List<TaskTotalBean> list) {
        // Returns an empty string for a null or empty list. Each total of type 1 to 5 adds its
        // label, count and member number, and other types add nothing. For example, type 2 with
        // count 3 and member 120 appends searched_weChatCrowd, "3", searched_total, "120",
        // searched_ren.
        StringBuffer stringBuffer = new StringBuffer();
        if(list != null && list.size() > 0) {
            stringBuffer.append(getString(R.string.searched_));
            for (int i = 0; i < list.size(); i++) {
                switch (list.get(i).getType()) {
                    case 1:
                        stringBuffer.append(getString(R.string.searched_weChat) + String.valueOf(list.get(i).getCount()) + getString(R.string.searched_total) + String.valueOf(list.get(i).getMember()) + getString(R.string.searched_ren));
                        break;
                    case 2:
                        stringBuffer.append(getString(R.string.searched_weChatCrowd) + String.valueOf(list.get(i).getCount()) + getString(R.string.searched_total) + String.valueOf(list.get(i).getMember()) + getString(R.string.searched_ren));
                        break;
                    case 3:
                        stringBuffer.append(getString(R.string.searched_qqZone) + String.valueOf(list.get(i).getCount()) + getString(R.string.searched_total) + String.valueOf(list.get(i).getMember()) + getString(R.string.searched_ren));
                        break;
                    case 4:
                        stringBuffer.append(getString(R.string.searched_qqCrowd) + String.valueOf(list.get(i).getCount()) + getString(R.string.searched_total) + String.valueOf(list.get(i).getMember()) + getString(R.string.searched_ren));
                        break;
                    case 5:
                        stringBuffer.append(getString(R.string.searched_weibo) + String.valueOf(list.get(i).getCount()) + getString(R.string.searched_total) + String.valueOf(list.get(i).getMember()) + getString(R.string.searched_ren));
                        break;
                }

            }
        }
        return stringBuffer.toString();
    }
}
