/*
 * Shows a paged, searchable list of task groups and a summary of the result totals. onCreate binds
 * the views, takes the request filter from the launching intent, sets up the list and asks the
 * presenter for the first page. The presenter answers through showTaskGroups, which appends rows
 * to crowdBeanList and rewrites the summary text. The search button and the industry picker both
 * edit the same requestTaskList filter, and only a search restarts paging from the first page,
 * while scrolling to the bottom asks for the next one. isLoading is set when a request goes out
 * and is cleared when a page with rows arrives, and while it is set scrolling starts no new
 * request.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import app.presenter.TaskGroupPresenter;
import app.crowd.callback.TaskGroupView;
import app.util.CommonUtils;
import app.util.LogUtil;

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
import java.util.List;

/**
 * 查找行业群 页面
 */
public class DistrictGroupShowActivity extends BaseActivity implements TopBarView.TopBarClickListener, TaskGroupView {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.search_result_TextView)
    public TextView searchResultTextView;
    @BindView(R.id.district_Button)
    public Button districtButton;
    @BindView(R.id.search_EditText)
    public EditText searchEditText;
    @BindView(R.id.search_Button)
    public Button searchButton;
    @BindView(R.id.search_RelativeLayout)
    public LinearLayout searchRelativeLayout;
    @BindView(R.id.search_RecyclerView)
    public RecyclerView searchRecyclerView;
    public Unbinder unbinder;
    public Context mContext;

    // 拿到任务响应信息 任务组缓存
    public List<TaskGroupBean> crowdBeanList = new ArrayList<>();
    /**
     * Replaced rather than appended by each response that has rows, so the summary shows the
     * totals from the latest response.
     */
    public List<TaskTotalBean> toatalBeanList = new ArrayList<>();

    public CrowdItemAdapter crowdItemAdapter;
    // recyclerView 滑动监听器
    public RecyclerView.OnScrollListener loadingMoreListener;

    /**
     * Offset of the next request, computed as limit * page before page is advanced, so with limit
     * 10 the scroll loads ask for offsets 10, 20, 30 and so on.
     */
    public int start = 0;
    public int limit = 10;
    /**
     * Number of pages already requested, starting at 1 for the first load; a search resets it to 1
     * together with start.
     */
    public int page = 1;
    /**
     * True while a page request is outstanding; the scroll listener requests only while it is
     * false, and showTaskGroups clears it only when the response has rows.
     */
    public boolean isLoading;
    // 请求任务组信息
    public TaskGroupPresenter searchCrowdManager;
    // 关键词
    public String keyword;
    public int weChatNumber;
    public int qqNumber;
    public int totalAmount;
    // 发送请求类
    public RequestTaskList requestTaskList = new RequestTaskList();
    // 下拉选择框已取到数据
    public ArrayList<DistrictProvinceBean> options1Items = new ArrayList<>();
    // 选择框
    public OptionsPickerView industryOptions;
    public ArrayList<Integer> groupIDList = new ArrayList<>();
    // 结果展示
    @BindView(R.id.tip_layout)
    public LinearLayout tip_layout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_districe_group_layout);
        // Views are bound right after setContentView and before any field below is used; the
        // returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = DistrictGroupShowActivity.this;
        topbar.setClickListener(this);
        // The presenter gets this activity as its view, so results come back through
        // showTaskGroups and failures through showError.
        searchCrowdManager = new TaskGroupPresenter(mContext, this);

        // Overwrites the default filter with the one carried by the launching intent; every later
        // load, search and picker choice reads or edits this same object.
        requestTaskList = (RequestTaskList) getIntent().getSerializableExtra("requestTaskList");

        // The adapter must exist before the first request, because showTaskGroups hands every
        // result to it.
        initRecyclerView();
        // First page: offset 0 with page size 10.
        searchCrowdManager.loadTaskGroups(uid, token, requestTaskList, start, limit);
    }

    @OnClick({R.id.district_Button, R.id.search_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.district_Button:
                // 显示行业列表选择
                showIndustryPicker();
                break;
            case R.id.search_Button:
                // Emptying the list first makes the new results replace the old rows instead of
                // being appended after them.
                crowdBeanList.clear();
                // Input is trimmed, so text made only of spaces counts as no keyword.
                keyword = searchEditText.getText().toString().trim();
                LogUtil.logError("keyword=" + keyword);

                // A keyword is sent as a one-element key list; no keyword sets keys to null, which
                // drops that filter but keeps any industry chosen in the picker.
                if (!TextUtils.isEmpty(keyword)) {
                    List<String> kewList = new ArrayList<>();
                    kewList.add(keyword);
                    requestTaskList.getGroupcondition().setKeys(kewList);
                } else {
                    requestTaskList.getGroupcondition().setKeys(null);
                }

                // Paging restarts at offset 0 and page 1, and isLoading is set so that scrolling
                // cannot ask for another page before this answer arrives.
                start = 0;
                page = 1;
                isLoading = true;
                searchCrowdManager.loadTaskGroups(uid, token, requestTaskList, start, limit);
                break;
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
    public void showError(String errorMsg) {

    }

    @Override
    public void showTaskGroups(TaskGroupData taskGroupData) {

        // A null result, a non-zero return code or a missing body returns at once, leaving the
        // list, the summary and isLoading as they were.
        if (taskGroupData == null || taskGroupData.getReturncode() != 0) {
            return;
        }

        if (taskGroupData.getBody() == null) {
            return;
        }

        if (taskGroupData.getBody().getList() != null && taskGroupData.getBody().getList().size() > 0) {

            tip_layout.setVisibility(View.VISIBLE);
            isLoading = false;
            // Rows are appended, so pages build up across scroll loads; only a search empties the
            // list before its request.
            crowdBeanList.addAll(taskGroupData.getBody().getList());
            toatalBeanList = taskGroupData.getBody().getTotal();

            // The adapter always receives the whole list built up so far, not just the new page.
            crowdItemAdapter.updateItems(crowdBeanList, false, false);

            searchResultTextView.setVisibility(View.VISIBLE);
            searchResultTextView.setText(buildSearchSummary(toatalBeanList));

        } else {
            // With no rows the tip layout is hidden and a toast is shown; the adapter is still
            // refreshed, so after a search that found nothing the cleared list empties the screen.
            tip_layout.setVisibility(View.GONE);
            crowdItemAdapter.updateItems(crowdBeanList, false, false);
            CommonUtils.showShortToast(mContext, getString(R.string.no_data_tips));
        }

    }

    /**
     * Builds one line per total entry: each of types 1 to 5 picks its own label string, followed
     * by the count, a total label, the member figure and a unit string. For two entries of types 1
     * and 4 the result is the type 1 line, a newline, then the type 4 line, with no trailing
     * newline. An entry of any other type adds no text but still gets a separator if it is not
     * last, and a null or empty list yields an empty string.
     */
    public final String buildSearchSummary(List<TaskTotalBean> toatalBeanList) {
        StringBuffer stringBuffer = new StringBuffer();
        if (toatalBeanList != null && toatalBeanList.size() > 0) {
            for (int i = 0; i < toatalBeanList.size(); i++) {
                switch (toatalBeanList.get(i).getType()) {
                    case 1:
                        stringBuffer.append(getString(R.string.searched_weChat)
                                + toatalBeanList.get(i).getCount() + getString(R.string.searched_total)
                                + toatalBeanList.get(i).getMember()
                                + getString(R.string.searched_ren));
                        break;
                    case 2:
                        stringBuffer.append(getString(R.string.searched_weChatCrowd)
                                + toatalBeanList.get(i).getCount() + getString(R.string.searched_total)
                                + toatalBeanList.get(i).getMember()
                                + getString(R.string.searched_ren));
                        break;
                    case 3:
                        stringBuffer.append(getString(R.string.searched_qqZone)
                                + toatalBeanList.get(i).getCount() + getString(R.string.searched_total)
                                + toatalBeanList.get(i).getMember()
                                + getString(R.string.searched_ren));
                        break;
                    case 4:
                        stringBuffer.append(getString(R.string.searched_qqCrowd)
                                + toatalBeanList.get(i).getCount() + getString(R.string.searched_total)
                                + toatalBeanList.get(i).getMember()
                                + getString(R.string.searched_ren));
                        break;
                    case 5:
                        stringBuffer.append(getString(R.string.searched_weibo)
                                + toatalBeanList.get(i).getCount() + getString(R.string.searched_total)
                                + toatalBeanList.get(i).getMember()
                                + getString(R.string.searched_ren));
                        break;
                }

                // Separators go only between entries, never after the last one.
                if (i != toatalBeanList.size() - 1) {
                    stringBuffer.append("\n");
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 展示行业选择器
     */
    public final void showIndustryPicker() {
        // The picker is built on first use and reused afterwards, so the industry list is read
        // only once.
        if (industryOptions == null) {
            // Positions in this list are what the selection callback turns into trade ids.
            final List<String> options1Items = getIndustryList();
            //条件选择器
            industryOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String industryName = options1Items.get(options1);
                    districtButton.setText(industryName);
                    List<Integer> list = new ArrayList<>();

                    // Position 0 leaves the trade list empty, and any other position is sent as
                    // the trade id itself, so picking the third entry sends [2].
                    if (options1 != 0) { // 非全选
                        list.add(options1); //普通只有一个id放进去
                    }
                    // Only the filter changes here; the list is reloaded when the search button is
                    // pressed.
                    requestTaskList.getGroupcondition().setTrades(list); // 行业id列表
                }
            })
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.ok))
                    .build();
            LogUtil.logError("initSeniorHigh" + options1Items.size());
            industryOptions.setPicker(options1Items);
        }
        industryOptions.show();
    }

    /**
     * 获取行业列表
     */
    public final List<String> getIndustryList() {
        // Sixteen entries: a leading entry at position 0, then industry_1 to industry_15, so each
        // industry entry's position equals the number in its resource name.
        List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.industry_select_));
        list.add(mContext.getString(R.string.industry_1));
        list.add(mContext.getString(R.string.industry_2));
        list.add(mContext.getString(R.string.industry_3));
        list.add(mContext.getString(R.string.industry_4));
        list.add(mContext.getString(R.string.industry_5));
        list.add(mContext.getString(R.string.industry_6));
        list.add(mContext.getString(R.string.industry_7));
        list.add(mContext.getString(R.string.industry_8));
        list.add(mContext.getString(R.string.industry_9));
        list.add(mContext.getString(R.string.industry_10));
        list.add(mContext.getString(R.string.industry_11));
        list.add(mContext.getString(R.string.industry_12));
        list.add(mContext.getString(R.string.industry_13));
        list.add(mContext.getString(R.string.industry_14));
        list.add(mContext.getString(R.string.industry_15));
        return list;
    }

    /**
     * 初始化列表框
     */
    public final void initRecyclerView() {
        crowdItemAdapter = new CrowdItemAdapter(mContext, options1Items);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchRecyclerView.setLayoutManager(linearLayoutManager);
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y28),
                mContext.getResources().getColor(R.color.navigation_person_color_bg)));
        searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        searchRecyclerView.setAdapter(crowdItemAdapter);

        // Loads the next page when the user scrolls down far enough that the last row comes into
        // view.
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so upward scrolls and scrolls with no
                // vertical movement never trigger a load.
                if (dy > 0) {
                    final int visibleItemCount = linearLayoutManager.getChildCount();
                    final int totalItemCount = linearLayoutManager.getItemCount();
                    final int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // The visible count plus the first visible position reaching the item count
                    // means the last row is on screen; for example, 4 rows visible from position 6
                    // out of 10 gives 10 and triggers a load.
                    if (!isLoading && ((visibleItemCount + pastVisiblesItems) >= totalItemCount)) {
                        isLoading = true;

                        // 加载更多数据
                        start = limit * page;
                        page++;
                        searchCrowdManager.loadTaskGroups(uid, token, requestTaskList, start, limit);
                    }

                }
            }
        };

        searchRecyclerView.addOnScrollListener(loadingMoreListener);
    }


    @Override
    public void onDestroy() {
        // Bindings are released before the base class tears down; the unbinder throws if it has
        // already been cleared.
        unbinder.unbind();
        super.onDestroy();
    }
}
