/*
 * Shows the district agent screen. onCreate binds the top bar and view switcher, keeps the
 * unbinder, lets the top bar's left button close the screen and shows the switcher's first child.
 * The DistrictView data callbacks, the retry callback and the right button do nothing, so the
 * screen stays on that first child. onDestroy unbinds before calling super, matching the bind in
 * onCreate.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.crowd.callback.DistrictView;
import app.presenter.DistrictPresenter;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.DistrictAgentAdapter;
import com.belledor.xyboke.bean.DistrictAgentListBean;
import com.belledor.xyboke.bean.DistrictSchoolData;
import com.belledor.xyboke.bean.DistrictSocietyData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.List;

/**
 * Description :区县代理
 */
public class DistrictAgentActivity extends BaseActivity implements DistrictView, TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener {

    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    public Context mContext;


    public Unbinder unbinder;

    public List<DistrictAgentListBean> districtAgentListBeanList;

    public DistrictPresenter districtAgentPresenter;

    public DistrictAgentAdapter districtAgentAdapter;

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showDistrictSchools(DistrictSchoolData districtSchoolData) {

    }

    @Override
    public void showDistrictSocieties(DistrictSocietyData districtSocietyData) {

    }

    @Override
    public void showError(String errormsg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_layout);
        // The unbinder is kept so onDestroy can release the bound views. Binding must come before
        // topbar and mViewSwitcher are used.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        // Selects the switcher's first child explicitly; no other code in this class changes the
        // displayed child.
        mViewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onDestroy() {
        // unbind throws if it runs twice, so this relies on one onDestroy for each bind done in
        // onCreate.
        unbinder.unbind();
        super.onDestroy();
    }
}
