/*
 * Shows the lower-level list for one invitation id: the id and the screen title arrive as intent
 * extras, the presenter loads the data, and results come back through onMyResourceMedia or
 * showError. onCreate binds the views, builds the RecyclerView with its adapter and
 * pull-to-refresh, then calls requestData. The swipe gesture and the loading view's retry both
 * call requestData again with the same stored id.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.presenter.LowerLevelPresenter;
import app.crowd.callback.MyResourceMediaCallback;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MediaMemberManagerItemAdapter;
import com.belledor.xyboke.bean.MyResourceMediaBean;
import com.belledor.xyboke.bean.MyResourceMediaData;
import com.belledor.xyboke.bean.MyResourceMediaObject;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.util.List;

//下级列表
public class LowerLevelShowActivity extends BaseActivity implements TopBarView.TopBarClickListener, MyResourceMediaCallback, LoadingView.LoadingRetryListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.first_name)
    public TextView firstName;
    @BindView(R.id.first_values)
    public TextView firstValues;
    @BindView(R.id.top_RelativeLayout)
    public RelativeLayout topLayout;

    @BindView(R.id.content_RecyclerView)
    public RecyclerView contentRecyclerView;
    public MediaMemberManagerItemAdapter mediaMemberManagerItemAdapter;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    public LowerLevelPresenter lowerLevelPresenter;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    public String invationID, title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lower_level_show);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and it must come before topbar or any other bound field is used.
        ButterKnife.bind(this);
        topbar.setClickListener(this);

        Intent intent = getIntent();

        String invationID = intent.getStringExtra("invationID");
        String title = intent.getStringExtra("title");
        // requestData reads this field, not the local, so the id has to be stored here; a missing
        // extra leaves it null, and that null is what gets sent.
        this.invationID = invationID;
        this.title = title;
        topbar.setTitle(title);

        // The presenter has to exist before requestData runs on the next lines, since requestData
        // calls it directly.
        lowerLevelPresenter = new LowerLevelPresenter(context, this);

        initRecyclerView();
        requestData();
    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes do not make it re-measure itself.
        contentRecyclerView.setHasFixedSize(true);
        // The divider thickness is the y28 dimension in pixels, truncated to an int by the cast.
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, (int) context.getResources().getDimension(R.dimen.y28), context.getResources().getColor(R.color.navigation_person_color_bg)));

        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the same invationID. The spinner is cleared in
                // onMyResourceMedia or showError.
                LowerLevelShowActivity.refresh(LowerLevelShowActivity.this);
            }
        });
        // Both spinner colours are the same value, so the refresh indicator stays one colour.
        swipeRefreshLayout.setColorSchemeColors(0xFF888888, 0xFF888888);
        mediaMemberManagerItemAdapter = new MediaMemberManagerItemAdapter(context);
        contentRecyclerView.setAdapter(mediaMemberManagerItemAdapter);

    }

    public final void requestData() {
        lowerLevelPresenter.loadLowerLevel(uid, token, invationID);
    }

    public static void refresh(LowerLevelShowActivity lowerLevelShowActivity) {
        lowerLevelShowActivity.requestData();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onMyResourceMedia(MyResourceMediaData myResourceData) {
        // The spinner is stopped first so that every reply ends it, including a null reply or a
        // non-zero return code, neither of which changes anything else on screen.
        swipeRefreshLayout.setRefreshing(false);
        if (myResourceData != null) {
            if (myResourceData.getReturncode() == 0) {
                LogUtil.logError("myResourceData.get" + myResourceData.getBody());
                MyResourceMediaObject myResourceObject = myResourceData.getBody();
                // The count label is the list size followed by the R.string.ge text; for example,
                // a size of 3 gives "3" followed by that text.
                String countText = String.valueOf(myResourceObject.getSize()) + getString(R.string.ge);

                firstValues.setText(countText);


                topLayout.setVisibility(View.VISIBLE);
                List<MyResourceMediaBean> soleMeidas = myResourceObject.getList();
                // When the list is null or empty, the ViewSwitcher stays on its current child and
                // the loading view switches to its empty state.
                if (soleMeidas != null && soleMeidas.size() > 0) {
                    showList(soleMeidas);
                } else {
                    mLoadView.updateState(LoadingView.State.empty);
                }

            }
        }
    }

    /**
     * 加载数据
     */
    public final void showList(List<MyResourceMediaBean> soleMeidas) {
        // The adapter gets the list, with the flag true, before child 1 of the ViewSwitcher is
        // shown, so the list is already filled when it appears.
        if (soleMeidas != null && soleMeidas.size() >= 0)
            mediaMemberManagerItemAdapter.setItemArrayListWithInvitation(soleMeidas, true);

        mViewSwitcher.setDisplayedChild(1);

    }

    @Override
    public void showError(String message) {
        // Each view is null-checked before use, so either step is skipped when its field is unset.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.error);
        }
    }

    @Override
    public void onRetry2() {
        // The loading view goes back to its in-progress state before the new request, so the error
        // view is replaced while the request runs.
        mLoadView.updateState(LoadingView.State.ing);
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
