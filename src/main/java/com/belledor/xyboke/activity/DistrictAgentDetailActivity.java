/*
 * Shows either school agents or community agents for one province, city and district, chosen by
 * two radio buttons, and loads each list in pages through `DistrictPresenter`. `onCreate` binds
 * the views, reads the three ids from the intent, sets up the list and wires the tab listener,
 * which starts the first school query. Results come back through `showDistrictSchools` and
 * `showDistrictSocieties`. These append the page to that tab's list, hand the whole list to the
 * adapter, and switch the `ViewSwitcher` from the loading view (child 0) to the list (child 1).
 * The fields `start`, `page`, `showType` and `isLoading` are shared by the tab listener, the
 * scroll listener, `onRetry` and the callbacks. `isLoading` holds back further page requests until
 * a callback clears it.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.crowd.callback.DistrictView;
import app.presenter.DistrictPresenter;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.DistrictAgentSchoolAdapter;
import com.belledor.xyboke.adapter.DistrictAgentSocietyAdapter;
import com.belledor.xyboke.bean.DistrictSchoolBean;
import com.belledor.xyboke.bean.DistrictSchoolData;
import com.belledor.xyboke.bean.DistrictSocietyData;
import com.belledor.xyboke.bean.Order;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class DistrictAgentDetailActivity extends BaseActivity implements TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener, DistrictView {

    public Context mContext;
    public Unbinder unbinder;

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.income_detail_RadioButton)
    public RadioButton incomeDetailRadioButton;
    @BindView(R.id.exchange_detail_RadioButton)
    public RadioButton exchangeDetailRadioButton;
    @BindView(R.id.account_RadioGroup)
    public RadioGroup accountRadioGroup;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.content_RecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    /**
     * Set true when a page request goes out. It is cleared by a callback that received items, by
     * `onQueryFailed` and by a tab switch; while it is true the scroll listener requests nothing.
     */
    public boolean isLoading;
    public RecyclerView.OnScrollListener loadingMoreListener;
    public LinearLayoutManager mLayoutManager;

    /**
     * `start` is the offset sent to the presenter and `page` counts the pages requested so far.
     * With `limit` 10 and `page` 1, the next scroll request uses `start` 10 and sets `page` to 2.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    /**
     * 0 selects the school query and 1 the community query; `onRetry` repeats the query this value
     * picks.
     */
    public int showType = 0;

    public DistrictAgentSchoolAdapter districtAgentSchoolAdapter;
    public DistrictAgentSocietyAdapter districtAgentSocietyAdapter;

    /**
     * Each list accumulates every page received for its tab, and is cleared when that tab is
     * selected.
     */
    public List<DistrictSchoolBean> districtSchoolDataList = new ArrayList<>();
    public List<Order> districtSocietyDataArrayList = new ArrayList<>();

    public DistrictPresenter districtAgentPresenter;
    /**
     * Boxed ids from the intent extras, each 0 when the extra is absent.
     */
    public Integer provinceID;
    public Integer cityID;
    public Integer districtId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_agent_detail_layout);

        // Every `@BindView` field stays null until this call, so it must come before any use of
        // the views below.
        unbinder = ButterKnife.bind(this);

        mContext = this;

        topbar.setClickListener(this);
        mLoadView.setOnRetryListener(this);

        topbar.setTitle(getString(R.string.agent_detail));
        districtAgentPresenter = new DistrictPresenter(mContext, this);
        provinceID = getIntent().getIntExtra("provinceID", 0);
        cityID = getIntent().getIntExtra("cityID", 0);
        districtId = getIntent().getIntExtra("districtId", 0);

        // The list is configured before `initRadioGroup`, because checking the first button there
        // immediately sets an adapter and starts the first query.
        initRecyclerView();
        initRadioGroup();
    }

    @Override
    public void onDestroy() {
        // After this the bound view fields are null.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showDistrictSchools(DistrictSchoolData data) {
        // Null data or a non-zero return code unlocks paging, and shows the retry state when
        // nothing is held yet.
        if (data != null) {
            int returnCode = data.getReturncode();
            if (returnCode == 0) {
                // success
                List<DistrictSchoolBean> beanList = data.getBody();
                // An empty or null page leaves `isLoading` true, so later scrolling sends no
                // further request for this tab.
                if (beanList != null && beanList.size() > 0) {
                    districtSchoolDataList.addAll(beanList);
                    isLoading = false;
                    LogUtil.logError("districtSchoolDataList size=" + districtSchoolDataList.size());
                }
                LogUtil.logError("districtSchoolDataList.size()=" + districtSchoolDataList.size());
                // The list is shown whenever any item is held, even if this page was empty; the
                // empty state appears only when the tab has nothing at all.
                if (districtSchoolDataList.size() > 0) {
                    districtAgentSchoolAdapter.setDistrictSchoolBeanArrayList(districtSchoolDataList);
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    //暂无数据
                    mLoadView.updateState(LoadingView.State.empty);
                }
            } else {
                onQueryFailed(districtSchoolDataList.size() > 0);
            }
        } else {
            onQueryFailed(districtSchoolDataList.size() > 0);
        }
    }

    @Override
    public void showDistrictSocieties(DistrictSocietyData data) {
        if (data != null) {
            int returnCode = data.getReturncode();
            if (returnCode == 0) {
                // success
                List<Order> beanList = data.getBody();
                // Same rule as for schools: an empty page keeps `isLoading` set, which stops
                // further paging.
                if (beanList != null && beanList.size() > 0) {
                    districtSocietyDataArrayList.addAll(beanList);
                    isLoading = false;
                    LogUtil.logError("districtSocietyDataArrayList size=" + districtSocietyDataArrayList.size());
                }
                // The adapter always receives the full accumulated list, not just the new page.
                if (districtSocietyDataArrayList.size() > 0) {
                    districtAgentSocietyAdapter.setDistrictSocietyBeanArrayList(districtSocietyDataArrayList);
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    //暂无数据
                    mLoadView.updateState(LoadingView.State.empty);
                }
            } else {
                onQueryFailed(districtSocietyDataArrayList.size() > 0);
            }
        } else {
            onQueryFailed(districtSocietyDataArrayList.size() > 0);
        }
    }

    /**
     * Rolls `page` back so the next scroll request asks for the same offset again. For example, if
     * the request sent with `start` 10 and `page` 2 fails, `page` drops to 1 and the next scroll
     * again sends `start` 10. The error view appears only when nothing is held, so rows already
     * shown stay visible.
     */
    private void onQueryFailed(boolean hasItems) {
        if (page > 1) {
            page--;
        }
        isLoading = false;
        if (!hasItems) {
            mLoadView.updateState(LoadingView.State.error);
        }
    }

    @Override
    public void showError(String info) {

    }

    @Override
    public void onRetry() {
        // Restarts the current tab from its first page, with the loading view shown and paging
        // blocked until the callback answers.
        mLoadView.updateState(LoadingView.State.ing);
        isLoading = true;
        start = 0;
        page = 1;
        limit = 10;
        switch (showType) {
            case 0:
                districtAgentPresenter.querySchools(uid, token, start, limit, provinceID, cityID, districtId);
                break;
            case 1:
                districtAgentPresenter.querySocieties(uid, token, start, limit, provinceID, cityID, districtId);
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

    public final void initRadioGroup() {
        exchangeDetailRadioButton.setVisibility(View.VISIBLE);
        incomeDetailRadioButton.setText(getString(R.string.agent_school_));
        exchangeDetailRadioButton.setText(getString(R.string.agent_society_));
        // Each switch clears that tab's list, installs a fresh adapter, restyles both buttons,
        // shows the loading view and resets paging to the first page before querying.
        accountRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.income_detail_RadioButton:
                        //切换学校
                        districtSchoolDataList.clear();
                        districtAgentSchoolAdapter = new DistrictAgentSchoolAdapter(mContext);
                        contentRecyclerView.setAdapter(districtAgentSchoolAdapter);

                        exchangeDetailRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        // The selected button gets the blue underline drawable and highlight
                        // colour, and the other button loses both.
                        incomeDetailRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.blueline));
                        incomeDetailRadioButton.setTextColor(getResources().getColor(R.color.color1882d6));
                        exchangeDetailRadioButton.setTextColor(getResources().getColor(R.color.color_person_information_select));

                        showType = 0;
                        isLoading = false;
                        mViewSwitcher.setDisplayedChild(0);
                        mLoadView.updateState(LoadingView.State.ing);
                        contentRecyclerView.setAdapter(districtAgentSchoolAdapter);
                        start = 0;
                        page = 1;
                        //学校代理
                        districtAgentPresenter.querySchools(uid, token, start, limit, provinceID, cityID, districtId);
                        break;
                    case R.id.exchange_detail_RadioButton:
                        //切换社区
                        districtSocietyDataArrayList.clear();
                        districtAgentSocietyAdapter = new DistrictAgentSocietyAdapter(mContext);
                        contentRecyclerView.setAdapter(districtAgentSocietyAdapter);

                        incomeDetailRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        exchangeDetailRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mContext.getResources().getDrawable(R.mipmap.blueline));
                        exchangeDetailRadioButton.setTextColor(getResources().getColor(R.color.color1882d6));
                        incomeDetailRadioButton.setTextColor(getResources().getColor(R.color.color_person_information_select));

                        showType = 1;
                        isLoading = false;
                        mViewSwitcher.setDisplayedChild(0);
                        mLoadView.updateState(LoadingView.State.ing);
                        contentRecyclerView.setAdapter(districtAgentSocietyAdapter);
                        start = 0;
                        page = 1;
                        //社区代理
                        districtAgentPresenter.querySocieties(uid, token, start, limit, provinceID, cityID, districtId);
                        break;
                }

            }
        });
        // Checking this button fires the listener above, which loads the first school page.
        // `onCreate` issues no other initial query.
        incomeDetailRadioButton.setChecked(true);
    }

    public final void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        // Declares that item changes do not change the list's own size, so the `RecyclerView` can
        // skip relayout of itself when the adapter changes.
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y30),
                mContext.getResources().getColor(R.color.color_order_buttom_values)
        ));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger the next page.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    // True once the last item is visible. For example, with 10 items, 6 on screen
                    // and the first visible at position 4, 6 + 4 = 10 ≥ 10, so a request is sent.
                    if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        isLoading = true;
                        // The offset is computed from `page` before it is incremented: page 1
                        // gives `start` 10, then `page` becomes 2; page 2 gives 20 and page 3.
                        start = limit * page;
                        page++;

                        // The query type follows the checked button, and `showType` is set to
                        // match so that `onRetry` repeats the same kind of query.
                        switch (accountRadioGroup.getCheckedRadioButtonId()) {
                            case R.id.income_detail_RadioButton:
                                showType = 0;
                                districtAgentPresenter.querySchools(uid, token, start, limit, provinceID, cityID, districtId);
                                break;
                            case R.id.exchange_detail_RadioButton:
                                showType = 1;
                                districtAgentPresenter.querySocieties(uid, token, start, limit, provinceID, cityID, districtId);
                                break;
                        }
                    }
                }
            }
        };
        contentRecyclerView.addOnScrollListener(loadingMoreListener);
    }

}
