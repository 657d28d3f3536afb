/*
 * Shows the user's mall addresses and, when started with selectAddress true, acts as a chooser
 * that returns one address. onCreate binds views, sizes the status-bar spacer, sets up the list
 * and its adapter, and creates the presenter. onResume then loads the addresses, so the list is
 * refreshed each time the screen comes back, for example after the edit screen closes.
 * onMallAddress fills the adapter and switches between the loading view and the list, and onRetry
 * reloads after an error. Tapping a child view of a row opens the editor for that address, and
 * tapping a row in chooser mode returns it to the caller.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.MallAddressListPresenter;
import app.crowd.callback.MallAddressCallback;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallAddressItemAdapter;
import com.belledor.xyboke.bean.Address;
import com.belledor.xyboke.bean.MallAddressData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MallAddressManagerActivity extends BaseActivity implements MallAddressCallback, LoadingView.LoadingRetryListener {
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.addText)
    public TextView addText;
    public MallAddressListPresenter mallAddressListManagerPresenter;
    public List<Address> mallAddressBeanList = new ArrayList<>();
    public WrapContentLinearLayoutManager mLayoutManager;
    public MallAddressItemAdapter addressItemAdapter;
    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.content_container)
    public RecyclerView contentContainer;
    @BindView(R.id.view)
    public View view;
    public Context mContext;
    /**
     * Read from the intent in onCreate; when false, tapping a row does nothing.
     */
    public boolean selectAddress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_address_list_layout);
        ButterKnife.bind(this);
        selectAddress = getIntent().getBooleanExtra("selectAddress", false);
        // Must be set before initRecyclerView, which builds the layout manager, divider and click
        // handlers from mContext.
        mContext = this;
        initToolbar();
        initRecyclerView();
        // Errors from the loading view call onRetry on this activity.
        mLoadView.setOnRetryListener(this);
        // Created here so the first onResume, which always follows onCreate, has a presenter to
        // load with.
        mallAddressListManagerPresenter = new MallAddressListPresenter(this, this);
    }


    @Override
    public void onResume() {
        super.onResume();
        mallAddressListManagerPresenter.loadMallAddresses(uid, token);
    }


    @Override
    public void onMallAddress(MallAddressData data) {
        // On an error code a toast appears and the loading view offers a retry; the displayed
        // child stays unchanged.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(this, data.getMessage());
            mLoadView.updateState(LoadingView.State.error);
        } else {
            List<Address> addressList = data.getBody().getList();
            if (addressList != null && addressList.size() > 0) {
                addressItemAdapter.setNewData(addressList);
                // Child 1 of the switcher holds the list; an empty result shows the empty state
                // on child 0 instead.
                mViewSwitcher.setDisplayedChild(1);
            } else {
                mLoadView.updateState(LoadingView.State.empty);
                mViewSwitcher.setDisplayedChild(0);
            }
        }
    }

    @Override
    public void showError(String error) {
        // Only the loading view changes; the switcher keeps whichever child it was showing.
        mLoadView.updateState(LoadingView.State.error);
    }


    @Override
    public void onRetry() {
        // Shows the in-progress state before the new request so the user sees the retry began.
        mLoadView.updateState(LoadingView.State.ing);
        mallAddressListManagerPresenter.loadMallAddresses(uid, token);
    }

    public final void openEditAddress() {
        Intent intent = new Intent(this, MallEditAddressActivity.class);

        // No "mallAddress" extra is passed, unlike the row edit path, which sends the address to
        // edit.
        startActivity(intent);
    }

    public final void initRecyclerView() {
        addressItemAdapter = new MallAddressItemAdapter();
        mLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentContainer.setLayoutManager(mLayoutManager);
        contentContainer.setHasFixedSize(true);
        // The divider height comes from the y5 dimension and its color from the order-bottom color
        // resource.
        contentContainer.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y5),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        contentContainer.setAdapter(addressItemAdapter);
        addressItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, MallEditAddressActivity.class);
                Bundle bundle = new Bundle();
                // The tapped row's address is sent to the editor under "mallAddress".
                bundle.putParcelable("mallAddress", addressItemAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        addressItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectAddress) {
                    Intent intent = new Intent();
                    intent.putExtra("addressBean", addressItemAdapter.getItem(position));
                    // The caller gets both the whole address and its id, under "addressBean" and
                    // "addressID".
                    intent.putExtra("addressID", addressItemAdapter.getItem(position).getId());
                    setResult(RESULT_OK, intent);
                    // Closing right after setResult returns RESULT_OK with the chosen address to
                    // the caller.
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.addText, R.id.content_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addText:
                openEditAddress();
                break;
        }
    }

    public final void initToolbar() {

        // The spacer view's height is set to the status bar height so the toolbar below it is not
        // hidden under the status bar.
        int statusHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams vp = view.getLayoutParams();
        vp.height = statusHeight;
        view.setLayoutParams(vp);
        setSupportActionBar(topbar);
        // getSupportActionBar returns the toolbar set just above, so setSupportActionBar must run
        // first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        topbar.setNavigationIcon(R.mipmap.back);
        // The back arrow closes the screen without setting a result.
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
