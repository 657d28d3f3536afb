/*
 * Runs a product search screen that switches among three states: history and hot-keyword tags when
 * the box is empty, a suggestion list while typing, and a paged two-column result grid after a
 * search is committed. Text changes, tag taps, suggestion taps, the keyboard enter key and the
 * cancel label all feed the shared static searchKeyword and then call reloadSearch. reloadSearch
 * resets paging and asks SearchPresenter for page one. The presenter answers through the
 * SearchView callbacks such as showSearchResult, showSearchKey, showSearchRecord and showHotKeys,
 * which fill the adapters. Scrolling to the end calls loadNextPage with the same filter and sort,
 * and sort labels flip sortBean between asc and desc before reloading.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.view.flowlayout.TagAdapter;
import app.presenter.SearchPresenter;
import app.crowd.callback.SearchView;
import app.util.DensityUtils;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallProductBigViewAdapter;
import com.belledor.xyboke.adapter.MallSearchRecommendItemAdapter;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.RecordBean;
import com.belledor.xyboke.bean.SearchHotBean;
import com.belledor.xyboke.bean.SearchHotKey;
import com.belledor.xyboke.bean.SearchKey;
import com.belledor.xyboke.bean.SearchRecord;
import com.belledor.xyboke.bean.SearchResultData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.MarginDecoration;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MallSearchActivity extends BaseActivity implements SearchView {
    public Context mContext;
    @BindView(R.id.cancelText)
    public TextView cancelText;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.historyText)
    public TextView historyText;
    @BindView(R.id.historyLayout)
    public TagFlowLayout historyLayout;
    @BindView(R.id.hotSearchText)
    public TextView hotSearchText;
    @BindView(R.id.hotSearchLayout)
    public TagFlowLayout hotSearchLayout;
    @BindView(R.id.searchView)
    public EditText mSearchView;
    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;
    @BindView(R.id.iv_search_witch)
    public ImageView ivSearchWitch;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.container)
    public RecyclerView contentContainer;
    @BindView(R.id.recommendRecycler)
    public RecyclerView recommendRecycler;
    @BindView(R.id.historyLinearLayout)
    public LinearLayout historyLinearLayout;
    @BindView(R.id.hotLinearLayout)
    public LinearLayout hotLinearLayout;
    @BindView(R.id.productListLayout)
    public LinearLayout productListLayout;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.comprehensiveText)
    public TextView comprehensiveText;
    @BindView(R.id.saleAmountText)
    public TextView saleAmountText;

    @BindView(R.id.priceText)
    public TextView priceText;
    @BindView(R.id.id_loading_and_retry)
    public FrameLayout id_loading_and_retry;
    public SearchPresenter searchPresenter;
    /**
     * Filter used for result paging; reloadSearch and loadByType replace it, and loadNextPage
     * reuses it unchanged so later pages keep the same type and keywords.
     */
    public RequestFilter requestFilter = new RequestFilter();
    /**
     * start, limit and page drive paging: reloadSearch sets 0, 10 and 1, and loadNextPage derives
     * each next start from limit and page.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    public PageBean pageBean;
    public CharSequence edText = "";
    /**
     * Static, so its value outlives one activity instance; onCreate resets it to empty. It is
     * written by the text watcher, history tags, suggestion taps and the delete button, and
     * reloadSearch sends it as the only keyword.
     */
    public static String searchKeyword = "";
    public MallSearchRecommendItemAdapter recommendItemAdapter;
    public MallProductBigViewAdapter mallProductBigViewAdapter;
    /**
     * Shared sort state sent with every result request; initTabs sets field order and asc, and
     * each sort label tap toggles the order and sets its own field.
     */
    public SortBean sortBean = new SortBean();
    public List<RecordBean> historyList = new ArrayList<>();
    public TagAdapter<RecordBean> tagAdapter_history;

    /**
     * Gives the chosen label the passed colour and resets the other two to color0A; index 0 is
     * comprehensive, 1 sales and 2 price, and any other index leaves all three unchanged.
     */
    public final void updateSortTextColors(int color, int index) {
        switch (index) {
            case 0:
                comprehensiveText.setTextColor(color);
                saleAmountText.setTextColor(getResources().getColor(R.color.color0A));
                priceText.setTextColor(getResources().getColor(R.color.color0A));
                break;
            case 1:
                comprehensiveText.setTextColor(getResources().getColor(R.color.color0A));
                saleAmountText.setTextColor(color);
                priceText.setTextColor(getResources().getColor(R.color.color0A));
                break;
            case 2:
                comprehensiveText.setTextColor(getResources().getColor(R.color.color0A));
                saleAmountText.setTextColor(getResources().getColor(R.color.color0A));
                priceText.setTextColor(color);
                break;
        }
    }

    @Override
    public void onRefresh2() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showSearchResult(SearchResultData data) {
        // The loading overlay is hidden and the grid shown before the return code is checked, so a
        // non-zero code still clears the spinner but adds nothing.
        id_loading_and_retry.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        if (data.getReturncode() == 0) {
            SearchResultData.BodyBean bodyBean = data.getBody();
            // pageBean is kept for the load-more listener, which reads it on the next scroll to
            // the end; that listener needs one successful response before it can run.
            pageBean = bodyBean.getPage();
            List<MallGoodsBean> dataList = bodyBean.getList();
            // Results are appended, not replaced, because reloadSearch already cleared the
            // adapter; an empty page ends loading instead.
            if (dataList != null && dataList.size() > 0) {
                mallProductBigViewAdapter.loadMoreComplete();
                mallProductBigViewAdapter.addData(dataList);
            } else {
                mallProductBigViewAdapter.loadMoreEnd();
            }
            // A second end check based on the page bean: when its number is at most its no,
            // loading stops even if this page had items.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallProductBigViewAdapter.loadMoreEnd();
            }
            // The empty view appears only when nothing at all is loaded, so an empty later page
            // keeps the earlier items visible.
            if (mallProductBigViewAdapter.getItemCount() == 0) {
                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.base_empty, null);
                mallProductBigViewAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void showEmptyResult() {
        id_loading_and_retry.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        // Loading is marked ended before the empty view is set, so the adapter does not request
        // another page for a search with no results.
        mallProductBigViewAdapter.loadMoreEnd();
        mallProductBigViewAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.base_empty, null));
    }

    @Override
    public void showSearchRecord(SearchRecord record) {
        // Only return code 0 updates the history tags; any other code leaves whatever was shown
        // before.
        if (record.getReturncode() == 0) {
            renderHistory(record.getBody());
        }
    }

    @Override
    public void showSearchKey(SearchKey key) {
        if (key.getReturncode() == 0) {
            List<SearchHotBean> records = key.getBody().getList();
            // A null or empty suggestion list leaves the previous suggestions in place rather than
            // clearing them.
            if (records != null && records.size() > 0) {
                recommendItemAdapter.setNewData(records);
            }
        }
    }

    @Override
    public void showHotKeys(SearchHotKey key) {
        if (key.getReturncode() == 0) {
            renderHotSearch(key.getBody().getList());
        }
    }

    /**
     * A null or empty list hides the whole hot-search block; otherwise the block is shown and a
     * fresh adapter replaces the old tags.
     */
    public final void renderHotSearch(List<SearchHotBean> result) {
        if (result == null || result.size() <= 0) {
            hotLinearLayout.setVisibility(View.GONE);
            return;
        }
        hotLinearLayout.setVisibility(View.VISIBLE);
        TagAdapter<SearchHotBean> history = new TagAdapter<SearchHotBean>(result) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHotBean message) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.history_textview,
                        parent, false);
                // Hot tags have a fixed 24dp height converted with dp2px, while history tags use
                // wrap_content height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mContext, 24));
                // The first three tags get only a left margin and the rest also get a top margin;
                // for example tag 0 sits flush at the top, while tag 3 is pushed down by y22.
                if (position < 3) {
                    params.setMargins((int) mContext.getResources().getDimension(R.dimen.x22), 0, 0, 0);
                } else {
                    params.setMargins((int) mContext.getResources().getDimension(R.dimen.x22), (int) mContext.getResources().getDimension(R.dimen.y22), 0, 0);
                }
                tv.setLayoutParams(params);
                tv.setText(message.getKeyword());
                return tv;
            }

            @Override
            public boolean setSelected(int position, SearchHotBean message) {
                return false;
            }
        };
        hotSearchLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        hotSearchLayout.setAdapter(history);
    }

    /**
     * The history block follows the same show or hide rule as hot search, using the list inside
     * the record body.
     */
    public final void renderHistory(SearchRecord.Record records) {
        List<RecordBean> result = records.getList();
        if (result == null || result.size() <= 0) {
            historyLinearLayout.setVisibility(View.GONE);
            return;
        }
        historyLinearLayout.setVisibility(View.VISIBLE);
        TagAdapter<RecordBean> history = new TagAdapter<RecordBean>(result) {
            @Override
            public View getView(FlowLayout parent, int position, RecordBean message) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.history_textview,
                        parent, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (position < 3) {
                    params.setMargins((int) mContext.getResources().getDimension(R.dimen.x22), 0, 0, 0);
                } else {
                    params.setMargins((int) mContext.getResources().getDimension(R.dimen.x22), (int) mContext.getResources().getDimension(R.dimen.y22), 0, 0);
                }
                tv.setLayoutParams(params);
                tv.setText(message.getKeyword());
                return tv;
            }

            @Override
            public boolean setSelected(int position, RecordBean message) {
                return false;
            }
        };
        // A history tag tap commits that keyword as a search: the result area is shown, then the
        // keyword is stored and reloadSearch fetches page one.
        historyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                showSearchResults();
                // The keyword goes into the hint, not the text, so the text watcher does not fire
                // and the suggestion list does not replace the results.
                mSearchView.setHint(result.get(position).getKeyword());
                searchKeyword = result.get(position).getKeyword();
                reloadSearch();
                return true;
            }
        });
        historyLayout.setAdapter(history);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search_layout);
        mContext = this;
        // searchKeyword is static, so it is cleared here before any listener can read a value left
        // over from an earlier screen.
        searchKeyword = "";
        // The bound fields are null until this call, so every view access below must come after
        // it.
        ButterKnife.bind(this);
        id_loading_and_retry.setVisibility(View.GONE);
        initSearchView();
        productListLayout.setVisibility(View.GONE);
        // The presenter must exist before initTabs, because selecting the first tab there calls
        // loadByType, which uses searchPresenter.
        searchPresenter = new SearchPresenter(this, this);
        initTabs();
        initRecommendList();
        // initProductList runs last; reloadSearch guards against the product adapter being null in
        // case it runs before this point.
        initProductList();
    }


    @OnClick({R.id.cancelText, R.id.iv_delete, R.id.saleAmountText, R.id.priceText, R.id.comprehensiveText})
    public void onViewClicked(View view) {
        // Cases that end in break fall through to reloadSearch after the switch; the delete case
        // and unknown ids return without reloading.
        switch (view.getId()) {
            case R.id.cancelText:
                // Cancel only commits a search when a keyword exists; with an empty keyword the
                // tap does nothing.
                if (TextUtils.isEmpty(searchKeyword)) {
                    return;
                }
                showSearchResults();
                break;
            case R.id.iv_delete:
                searchKeyword = "";
                // Setting the text to empty fires the text watcher, which hides the delete icon
                // and brings back the tabs, history and hot tags.
                mSearchView.setText(searchKeyword);
                return;
            case R.id.comprehensiveText:
                updateSortTextColors(getResources().getColor(R.color.color429FF0), 0);
                // The order toggles on every tap, whichever label is tapped; for example from the
                // initial asc, tapping price gives desc by price, and then tapping sales gives asc
                // by sale.
                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }
                sortBean.setField("order");
                break;
            case R.id.saleAmountText:
                updateSortTextColors(getResources().getColor(R.color.color429FF0), 1);
                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }
                sortBean.setField("sale");
                break;
            case R.id.priceText:
                updateSortTextColors(getResources().getColor(R.color.color429FF0), 2);
                if (sortBean.getOrder().equals("asc")) {
                    sortBean.setOrder("desc");
                } else {
                    sortBean.setOrder("asc");
                }
                sortBean.setField("price");
                break;
            default:
                return;
        }
        reloadSearch();
    }

    public final void initSearchView() {
        // The spacer view is sized to the status bar height so the search row starts below it.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // edText keeps the text as it was before each change and is what afterTextChanged
                // tests to pick the cancel label.
                edText = s;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void afterTextChanged(Editable s) {
                if (edText.length() == 0) {
                    cancelText.setText("取消");
                } else {
                    cancelText.setText("搜索");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke updates searchKeyword; empty text returns to tabs with history
                // and hot tags, and any text shows the suggestion list and requests suggestions.
                searchKeyword = s.toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    showProductTabs();
                    showHistoryAndHot();
                } else {
                    showRecommend();
                    searchByKeyword(searchKeyword);
                }
                if (searchKeyword.equals("")) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {  //事件监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a non-null enter key event is handled; other editor actions return false so
                // the default handling applies.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:
                                break;
                            case KeyEvent.ACTION_UP:
                                // The search runs on key release, so it runs once per press; the
                                // keyboard is hidden even when the keyword is empty.
                                if (!TextUtils.isEmpty(searchKeyword)) {
                                    showSearchResults();
                                    reloadSearch();
                                }
                                CommonUtils.hideSoftInput(mContext, mSearchView);
                                break;
                            default:
                                break;
                        }
                        // Both the press and the release of enter are consumed so neither reaches
                        // default handling.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public final void searchByKeyword(String keyword) {
        // A local filter is used so suggestion requests leave the paging filter field untouched.
        RequestFilter requestFilter = new RequestFilter();
        requestFilter.setPosition("SEARCH".toUpperCase());
        requestFilter.setKeyword(keyword);
        // Tab 0 asks for GOODS suggestions and any other tab for COUPON.
        if (tabLayout.getSelectedTabPosition() == 0) {
            requestFilter.setType("GOODS");
        } else {
            requestFilter.setType("COUPON");
        }
        // The reply arrives in showSearchKey, which fills the suggestion list.
        searchPresenter.loadSearchKeys(BaseActivity.uid, BaseActivity.token, requestFilter);
    }

    public final void initRecommendList() {
        recommendItemAdapter = new MallSearchRecommendItemAdapter();
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recommendRecycler.setLayoutManager(manager);
        // The list keeps a fixed size and draws a y2-high divider between suggestion rows.
        recommendRecycler.setHasFixedSize(true);
        recommendRecycler.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y2),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        recommendRecycler.setAdapter(recommendItemAdapter);
        recommendItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A suggestion tap sets the keyword without touching the text box, then shows and
                // loads the results.
                searchKeyword = ((SearchHotBean) adapter.getItem(position)).getKeyword();
                showSearchResults();
                reloadSearch();
            }
        });
    }

    public final void loadByType(String query) {
        // The field filter is replaced with one carrying only the type, and both history and hot
        // keys are requested; replies arrive in showSearchRecord and showHotKeys.
        requestFilter = new RequestFilter();
        requestFilter.setType(query);
        searchPresenter.loadSearchRecords(BaseActivity.uid, BaseActivity.token, requestFilter);
        searchPresenter.loadHotKeys(BaseActivity.uid, BaseActivity.token, start, limit, requestFilter);
    }

    public final void initTabs() {
        // The listener is added before the tab is created, so selecting the first tab below
        // already runs onTabSelected.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String query = "GOODS";
                if (tab.getPosition() == 1) {
                    query = "COUPON";
                }
                // An empty box reloads history and hot keys for the tab's type, while an existing
                // keyword re-runs the search under the new type.
                if (TextUtils.isEmpty(mSearchView.getText().toString().trim())) {
                    contentContainer.setVisibility(View.GONE);
                    showHistoryAndHot();
                    loadByType(query);
                } else {
                    reloadSearch();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only one tab is added here, at index 0, and it maps to GOODS in every type choice.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(getString(R.string.product_entity));
        tabLayout.addTab(tab, 0);
        tabLayout.getTabAt(0).select();
        // Default sort is field order, ascending; a first tap on any sort label therefore switches
        // to desc.
        sortBean.setField("order");
        sortBean.setOrder("asc");
    }

    public final void initProductList() {
        mallProductBigViewAdapter = new MallProductBigViewAdapter(false);
        // The grid has two columns with a 10dp margin decoration; tapping a product opens
        // ProductDetailActivity with its id as goodID.
        contentContainer.setLayoutManager(new GridLayoutManager(this, 2));
        contentContainer.addItemDecoration(new MarginDecoration(mContext, DensityUtils.dp2px(mContext, 10), 2));
        contentContainer.setAdapter(mallProductBigViewAdapter);
        mallProductBigViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("goodID", mallProductBigViewAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        mallProductBigViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // More pages are requested only while total exceeds limit times no; for example
                // total 25 with limit 10 loads at no 2 (25 > 20) but stops at no 3 (25 > 30 is
                // false).
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    loadNextPage();
                }
            }
        }, contentContainer);
    }

    public final void loadNextPage() {
        // The next start is computed from the old page before incrementing; after a reload (page
        // 1, limit 10) this gives start 10 and page 2, then start 20 and page 3.
        start = limit * page;
        page++;
        searchPresenter.loadSearchResults(BaseActivity.uid, BaseActivity.token, start, limit, requestFilter, sortBean);
    }

    public final void hideHistoryAndHot() {
        historyLinearLayout.setVisibility(View.GONE);
        hotLinearLayout.setVisibility(View.GONE);
    }

    public final void showHistoryAndHot() {
        historyLinearLayout.setVisibility(View.VISIBLE);
        hotLinearLayout.setVisibility(View.VISIBLE);
    }

    public final void showProductTabs() {
        recommendRecycler.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        productListLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public final void showRecommend() {
        recommendRecycler.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    public final void showSearchResults() {
        contentLayout.setVisibility(View.VISIBLE);
        productListLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        recommendRecycler.setVisibility(View.GONE);
        hideHistoryAndHot();
    }

    public final void reloadSearch() {
        // The loading overlay shows until showSearchResult or showEmptyResult hides it.
        id_loading_and_retry.setVisibility(View.VISIBLE);
        if (mallProductBigViewAdapter != null) {
            // The adapter is cleared because showSearchResult appends pages, so old results would
            // otherwise stay above the new ones.
            mallProductBigViewAdapter.setNewData(new ArrayList<MallGoodsBean>());
        }
        requestFilter = new RequestFilter();
        String query = "GOODS";
        if (tabLayout.getSelectedTabPosition() == 0) {
            requestFilter.setType(query);
        } else {
            requestFilter.setType("COUPON");
        }
        query = searchKeyword;
        // The current static keyword is sent as a single-element array, even when it is empty.
        requestFilter.setKeywords(new String[]{query});
        start = 0;
        limit = 10;
        // a new search starts paging from the first page again
        page = 1;
        searchPresenter.loadSearchResults(BaseActivity.uid, BaseActivity.token, start, limit, requestFilter, sortBean);
    }

}
