/*
 * Lets the user pick one department of a unit and returns its id and name to the caller. onCreate
 * reads the "sid" extra. When it is non-zero, onCreate builds a DepartmentParameter and asks
 * DepartmentPresenter to query departments, and the presenter answers through showDepartment or
 * showError. A successful reply with items fills the list and switches to it, and an empty reply
 * shows the empty state. An error shows the failed state, whose retry repeats the same query. Taps
 * keep a single selection in departID and departName, and the submit button returns them with
 * RESULT_OK.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.DepartmentView;
import app.presenter.DepartmentPresenter;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.DepartmentItemAdapter;
import com.belledor.xyboke.bean.AddDepartData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DepartmentBean;
import com.belledor.xyboke.bean.DepartmentData;
import com.belledor.xyboke.bean.requestBean.DepartmentParameter;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.util.List;

/**
 * 单位类型搜索
 */
public class SelectDepartmentActivity extends BaseActivity implements TopBarView.TopBarClickListener
        , DepartmentView,LoadingView.LoadingRetryListener {
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.department_RecyclerView)
    RecyclerView departmentRecyclerView;
    @BindView(R.id.submit_department_Button)
    Button submitDepartmentButton;

    private int type;

    private Context mContext;
    private Unbinder unbinder;
    private LinearLayoutManager mLayoutManager;
    private DepartmentItemAdapter departmentItemAdapter;
    private DepartmentPresenter departmentInformationPresenter;
    /**
     * Replaced by each successful reply. Adapter positions match its indices, which the click
     * listener relies on.
     */
    private List<DepartmentBean> departmentBeanList;
    /**
     * Stays null when no non-zero sid was passed, and then no query is made either on start or on
     * retry.
     */
    private DepartmentParameter departmentParameter;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;

    private int role;

    private int departID;
    private String departName;

    @Override
    public void showDepartment(DepartmentData mDepartment) {
        // A null mViewSwitcher means the views were unbound in onDestroy, so a late reply is
        // ignored.
        if (mDepartment != null && mViewSwitcher != null) {
            LogUtil.logError("departmentData returnCode=" + mDepartment.getReturncode());
            // A non-zero return code leaves the screen in its current state.
            if (mDepartment.getReturncode() == 0) {
                departmentBeanList = mDepartment.getBody();
                if (departmentBeanList != null && departmentBeanList.size() > 0) {
                    LogUtil.logError("departmentData list=" + departmentBeanList.size());
                    departmentItemAdapter.updateItems(departmentBeanList);
                    mViewSwitcher.setDisplayedChild(1); // 显示内容
                } else {
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }

        }

    }

    @Override
    public void showError(String errorMsg) {
        if (mViewSwitcher != null) {
            // Child 0 holds the LoadingView. Switching back to it makes the error visible even if
            // the list was showing before.
            mViewSwitcher.setDisplayedChild(0); // 显示加载中
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);   // 显示加载失败
                CommonUtils.showShortToast(mContext, getString(R.string.login_fail));
            }
        }
    }

    @Override
    public void showBind(BindData bindData) {

    }

    @Override
    public void showAddDepart(AddDepartData addDepart) {
        // Only logs the returned department; the list shown is not changed here.
        if (addDepart != null) {
            LogUtil.logError("addDepartmentInformation returnCode=" + addDepart.getReturncode());
            if (addDepart.getReturncode() == 0) {
                DepartmentBean departmentBean = addDepart.getBody();
                LogUtil.logError("addDepartment sid=" + departmentBean.getSid());
                LogUtil.logError("addDepartment dname=" + departmentBean.getDname());
            }
        }

    }

    @Override
    public void onRetry() {
        // The loader goes back to its in-progress state before the query is repeated with the same
        // parameter.
        mLoadView.updateState(LoadingView.State.ing);

        if (departmentParameter != null)
            departmentInformationPresenter.queryDepartment(uid, token, departmentParameter);

    }


    @Override
    public void onLeftClick() {

        // No result is set here, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Must run after ButterKnife.bind and before any query reply, because showDepartment feeds the
     * departmentItemAdapter created here.
     */
    private void setupRecyclerView() {

        topbar.setVisibility(View.VISIBLE);
        submitDepartmentButton.setVisibility(View.VISIBLE);
        departmentItemAdapter = new DepartmentItemAdapter(mContext, true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        departmentRecyclerView.setLayoutManager(mLayoutManager);
        departmentRecyclerView.setHasFixedSize(true);
        departmentRecyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext,
                1,
                (int) mContext.getResources().getDimension(R.dimen.y3),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        departmentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        departmentRecyclerView.setAdapter(departmentItemAdapter);

        departmentItemAdapter.setItemClickListener(new DepartmentItemAdapter.ItemClickListener() {

            // Single selection: the tapped item flips and every other item is cleared. A newly
            // selected item records departID and departName; deselecting it clears them.
            // departmentBeanList is non-null here because items reach the adapter only from
            // showDepartment.
            @Override
            public void onItemClick(View view, int position) {
                //单选模式
                for (int i = 0; i < departmentBeanList.size(); i++) {
                    // Example: item 1 is selected and item 3 is tapped. At i=1 the first branch
                    // clears item 1. At i=3 the else branch selects item 3 and copies its did and
                    // dname. Tapping 3 again takes the first branch at i=3, which resets departID
                    // to 0 and departName to null.
                    if (i != position || departmentBeanList.get(i).isSelect()) {
                        if (i == position) {
                            departID = 0;
                            departName = null;
                        }
                        departmentBeanList.get(i).setSelect(false);
                    } else {
                        // The departmentBeanList.get(i).isSelect() is false
                        departmentBeanList.get(i).setSelect(true);
                        departID = departmentBeanList.get(i).getDid();
                        departName = departmentBeanList.get(i).getDname();
                    }
                }
                // Passing the list back makes the adapter redraw the changed selection marks.
                departmentItemAdapter.updateItems(departmentBeanList);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_select_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mLoadView.setOnRetryListener(this);
        type = getIntent().getIntExtra("type", 0);
        departmentInformationPresenter = new DepartmentPresenter(mContext, this);

        topbar.setClickListener(this);

        // A missing "sid" extra reads as 0, and 0 skips the query entirely, leaving
        // departmentParameter null.
        int sid = getIntent().getIntExtra("sid", 0);
        // The adapter is created before the query is sent, so it exists when the reply arrives.
        setupRecyclerView();

        if (sid != 0) {
            departmentParameter = new DepartmentParameter();
            departmentParameter.setSid(sid);
        }


        if (departmentParameter != null)
            departmentInformationPresenter.queryDepartment(uid, token, departmentParameter);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields that showDepartment and showError test, so replies
        // arriving after this point do nothing.
        unbinder.unbind();

        super.onDestroy();
    }


    /**
     * Returns the current selection. If nothing is selected, departID is 0 and departName is
     * null.
     */
    @OnClick({R.id.submit_department_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_department_Button:
                Intent intent =new Intent();
                // departID is sent as an int and departName as a String, which is null when
                // nothing is selected.
                intent.putExtra("departID",departID);
                intent.putExtra("departName",departName);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
