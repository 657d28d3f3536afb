/*
 * Lists the grade classes returned by GradeClassPresenter so the user can pick one, then hands the
 * picked class id and name back to the calling activity. onCreate binds the views, reads a
 * serialized GradeClassParameter from the intent and sets up the list. If that parameter is
 * present it requests the classes using the inherited uid and token. Results arrive in
 * onGradeClass, which fills the adapter, or in showError, which shows the LoadingView's error
 * state; the LoadingView's retry repeats the same request. Row taps toggle a single selection, and
 * the submit button returns it with RESULT_OK.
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

import app.presenter.GradeClassPresenter;
import app.crowd.callback.GradeClassCallback;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.GradeClassItemAdapter;
import com.belledor.xyboke.bean.AddGradeClassData;
import com.belledor.xyboke.bean.GradeClassBean;
import com.belledor.xyboke.bean.GradeClassData;
import com.belledor.xyboke.bean.requestBean.GradeClassParameter;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.util.List;

public class SelectGradeClassActivity extends BaseActivity implements TopBarView.TopBarClickListener,GradeClassCallback,LoadingView.LoadingRetryListener{
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.department_RecyclerView)
    public RecyclerView departmentRecyclerView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.submit_department_Button)
    public Button submitDepartmentButton;
    public Unbinder unbinder;
    public Context mContext;
    public GradeClassItemAdapter gradeClassItemAdapter;
    public LinearLayoutManager mLayoutManager;
    public GradeClassPresenter gradeClassManagerPresenter;
    public List<GradeClassBean> gradeClassBeanList;
    /**
     * gradeClassID 0 with gradeClassName null means nothing is selected; both stay so until a row
     * is picked and return to it when the picked row is tapped again.
     */
    public int type, gradeClassID;
    public GradeClassParameter gradeClassParameter;
    public String gradeClassName;
    @Override
    public void onAddGradeClass(AddGradeClassData data) {
        // Only logs the created class when returncode is 0; the list and the current selection are
        // not changed.
        if (data!=null) {
            LogUtil.logError("addDepartmentInformation returnCode=" + data.getReturncode());
            if (data.getReturncode()== 0) {
                GradeClassBean gradeClassBean=data.getBody();
                LogUtil.logError("addDepartment sid="+gradeClassBean.getSid());
                LogUtil.logError("addDepartment getClasname="+gradeClassBean.getClasname());

            }
        }
    }

    @Override
    public void onGradeClass(GradeClassData data) {
        // The callback can arrive after onDestroy has unbound the views, which nulls these fields,
        // so it returns rather than touching cleared views.
        if (mViewSwitcher == null || mLoadView == null) {
            return;
        }
        if (data != null) {
            LogUtil.logError("departmentData returnCode=" + data.getReturncode());
            // A non-zero return code, like null data, leaves the screen exactly as it was, with no
            // error or empty state shown.
            if (data.getReturncode() == 0) {
                gradeClassBeanList = data.getBody();
                if (gradeClassBeanList != null && gradeClassBeanList.size() > 0) {
                    LogUtil.logError("gradeClassData list=" + gradeClassBeanList.size());
                    gradeClassItemAdapter.setItemArrayList(gradeClassBeanList);
                    // Switches to child 1, the list; child 0 is the one showError switches back to
                    // before showing the LoadingView's error state.
                    mViewSwitcher.setDisplayedChild(1);

                } else {
                    // An empty or null body keeps the current child and puts the LoadingView in
                    // its empty state.
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        if(mViewSwitcher!=null){
            mViewSwitcher.setDisplayedChild(0);
            if(mLoadView!=null){
                mLoadView.updateState(LoadingView.State.error);
                CommonUtils.showShortToast(mContext, getString(R.string.login_fail));
            }
        }
    }

    @Override
    public void onRetry() {
        // The retry sends the same GradeClassParameter read in onCreate; uid and token are the
        // inherited values used there too.
        mLoadView.updateState(LoadingView.State.ing);
        if (gradeClassParameter!=null) {
            gradeClassManagerPresenter.getGradeClass(uid, token, gradeClassParameter);
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }

    /**
     * Uses bound views and mContext, so it must run after ButterKnife.bind and the mContext
     * assignment in onCreate. The adapter created here stays empty until onGradeClass supplies
     * data.
     */
    public final void initGradeClassList(){
        topbar.setVisibility(View.VISIBLE);
        submitDepartmentButton.setVisibility(View.VISIBLE);
        gradeClassItemAdapter=new GradeClassItemAdapter(mContext,true);
        mLayoutManager=new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(mLayoutManager.VERTICAL);
        departmentRecyclerView.setLayoutManager(mLayoutManager);
        departmentRecyclerView.setHasFixedSize(true);
        // Divider drawn between rows, with thickness from dimension y3 and colour from
        // color_order_buttom_values.
        departmentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y3), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        departmentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        departmentRecyclerView.setAdapter(gradeClassItemAdapter);

        gradeClassItemAdapter.setItemClickListener(new GradeClassItemAdapter.GradeClassItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps at most one row selected. Example with three rows, none selected, tapping
                // row 1: row 1 is selected and its id and name are stored, while rows 0 and 2 are
                // cleared. Tapping row 1 again takes the else branch: id goes to 0, name to null,
                // and row 1 is cleared.
                for (int i = 0; i < gradeClassBeanList.size(); i++) {
                    if (i==position&&!gradeClassBeanList.get(i).isSelect()) {
                        gradeClassBeanList.get(i).setSelect(true);
                        gradeClassID=gradeClassBeanList.get(i).getClasid();
                        gradeClassName=gradeClassBeanList.get(i).getClasname();
                    } else {
                        if (i==position) {
                            gradeClassID=0;
                            gradeClassName=null;
                        }
                        gradeClassBeanList.get(i).setSelect(false);
                    }
                }
                // The same list is passed back so the adapter redraws the changed selection marks.
                gradeClassItemAdapter.setItemArrayList(gradeClassBeanList);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_select_layout);
        unbinder = ButterKnife.bind(this);
        mContext=this;
        mLoadView.setOnRetryListener(this);
        gradeClassManagerPresenter =new GradeClassPresenter(mContext,this);
        topbar.setClickListener(this);
        // type falls back to 0 when the caller gives no "type" extra.
        type=getIntent().getIntExtra("type",0);
        gradeClassParameter=(GradeClassParameter)getIntent().getSerializableExtra("gradeClassParameter");
        initGradeClassList();
        topbar.setTitle(getString(R.string.add_grade_class));
        // Without a parameter no request is sent and the list stays empty.
        if (gradeClassParameter!=null) {
            gradeClassManagerPresenter.getGradeClass(uid, token, gradeClassParameter);
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound view fields; late presenter callbacks rely on the null checks
        // in onGradeClass and showError.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.submit_department_Button)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.submit_department_Button){
            Intent intent=new Intent();
            // When nothing is selected, the caller still gets RESULT_OK, with gradeClassID 0 and
            // gradeClassName null.
            intent.putExtra("gradeClassID",gradeClassID);
            intent.putExtra("gradeClassName",gradeClassName);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
