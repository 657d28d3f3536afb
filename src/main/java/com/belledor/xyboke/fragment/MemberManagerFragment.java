/*
 * Shows either a list of departments or a list of grade classes, depending on the role read from
 * the hosting DutyManagerActivity, and lets the user add entries through a name dialog.
 * onCreateView binds the views and fetches personPageBean. onViewCreated then creates both
 * presenters, sets role, builds the matching adapter and issues the first query. The presenters
 * answer through the DepartmentView and GradeClassCallback methods, which fill the adapter and
 * flip mViewSwitcher between the loading view (child 0) and the list (child 1). A successful add
 * or bind triggers a fresh query.
 */
package com.belledor.xyboke.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import app.presenter.GradeClassPresenter;
import app.presenter.DepartmentPresenter;
import app.crowd.callback.DepartmentView;
import app.crowd.callback.GradeClassCallback;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.DutyManagerActivity;
import com.belledor.xyboke.adapter.DepartmentItemAdapter;
import com.belledor.xyboke.adapter.GradeClassItemAdapter;
import com.belledor.xyboke.bean.AddDepartData;
import com.belledor.xyboke.bean.AddGradeClassData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DepartmentBean;
import com.belledor.xyboke.bean.DepartmentData;
import com.belledor.xyboke.bean.GradeClassBean;
import com.belledor.xyboke.bean.GradeClassData;
import com.belledor.xyboke.bean.PersonPageBean;
import com.belledor.xyboke.bean.requestBean.DepartmentParameter;
import com.belledor.xyboke.bean.requestBean.GradeClassParameter;
import com.belledor.xyboke.view.AddDepartmentDialogView;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 部门管理类
 */
public class MemberManagerFragment extends BaseFragment implements DepartmentView, GradeClassCallback, LoadingView.LoadingRetryListener {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, where it also removes the
     * two button click listeners.
     */
    public Unbinder unbinder;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.department_RecyclerView)
    public RecyclerView departmentRecyclerView;
    @BindView(R.id.empty_TextView)
    public TextView emptyTextView;
    @BindView(R.id.add_department_Button)
    public Button addDepartmentButton;
    @BindView(R.id.submit_department_Button)
    public Button submitDepartmentButton;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.topbar)
    public TopBarView topbar;

    public Context mContext;
    public LinearLayoutManager mLayoutManager;
    /**
     * Copied from personPageBean in onViewCreated. 1 selects the department list and 6 the grade
     * class list, and onRetry and onViewClicked branch on it again.
     */
    public int role;
    public int type;
    public int departID;
    public String departName;
    /**
     * Created in onViewCreated only for role 1 with a nonzero sid. The same instance carries that
     * sid into every later department query and add.
     */
    public DepartmentParameter departmentParameter;
    /**
     * Replaced by each successful department query; the item listeners index into it by adapter
     * position.
     */
    public List<DepartmentBean> departmentBeanList;
    public DepartmentPresenter departmentInformationPresenter;
    public DepartmentItemAdapter departmentItemAdapter;

    //年级班级
    public PersonPageBean personPageBean;
    /**
     * Built in onViewCreated for role 6 with sid and depart. showDatePicker and onActivityResult
     * add grade and name to it, and onAddGradeClass clears them again.
     */
    public GradeClassParameter gradeClassParameter;
    public GradeClassPresenter gradeClassManagerPresenter;
    public GradeClassItemAdapter gradeClassItemAdapter;
    public List<GradeClassBean> gradeClassBeanList;
    /**
     * Created on the first showDatePicker call and reused afterwards, so its select listener is
     * built only once.
     */
    public TimePickerView pvTime;


    public MemberManagerFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化recyclerview
     */
    public final void initRecyclerView(int role) {
        //第一步：展示添加年级或添加部门
        addDepartmentButton.setVisibility(View.VISIBLE);
        // Needs mContext, which onCreateView sets, and the bound views, so this must run after
        // binding.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        departmentRecyclerView.setLayoutManager(mLayoutManager);
        departmentRecyclerView.setHasFixedSize(true);
        //设置分割线
        departmentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y3),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        //recyclerview item 动画
        departmentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //recyclerview item 设置
        switch (role) {
            case 1://部门
                departmentItemAdapter = new DepartmentItemAdapter(mContext, false);
                departmentItemAdapter
                        .setItemDeleteClickListener(new DepartmentItemAdapter.ItemDeleteClickListener() {
                            @Override
                            public void onItemDelete(View view, int position) {
                                //删除部门
                                LogUtil.logError("deleteImageView click");
                                // A fresh parameter holds only the clicked item's did; showBind
                                // then requeries with departmentParameter.
                                DepartmentParameter departmentParameter = new DepartmentParameter();
                                departmentParameter.setDid(departmentBeanList.get(position).getDid());
                                departmentInformationPresenter.bindDepartment(uid, token, departmentParameter);

                            }
                        });

                departmentItemAdapter
                        .setItemClickListener(new DepartmentItemAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Every item's select flag is cleared and the whole list is pushed
                                // back, so the adapter redraws with nothing marked.
                                for (int i = 0; i < departmentBeanList.size(); i++) {
                                    departmentBeanList.get(i).setSelect(false);
                                }
                                departmentItemAdapter.updateItems(departmentBeanList);

                            }
                        });

                departmentItemAdapter
                        .setItemLongClickListener(new DepartmentItemAdapter.ItemLongClickListener() {
                        });

                departmentRecyclerView.setAdapter(departmentItemAdapter);
                break;

            // Role 6 mirrors role 1 with the grade class adapter; any other role leaves the
            // RecyclerView without an adapter.
            case 6://年级班级
                gradeClassItemAdapter = new GradeClassItemAdapter(mContext, false);
                gradeClassItemAdapter.setItemDeleteClickListener(new GradeClassItemAdapter.GradeClassItemDeleteClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The request carries only the clicked item's clasid, and its result comes
                        // back through onAddGradeClass.
                        GradeClassParameter gradeClassParameter = new GradeClassParameter();
                        gradeClassParameter.setClasid(gradeClassBeanList.get(position).getClasid());
                        gradeClassManagerPresenter.addGradeClass(uid, token, gradeClassParameter);
                    }
                });
                gradeClassItemAdapter.setItemClickListener(new GradeClassItemAdapter.GradeClassItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same reset as in the department list: every select flag is cleared and
                        // the list is handed back to the adapter.
                        for (int i = 0; i < gradeClassBeanList.size(); i++) {
                            gradeClassBeanList.get(i).setSelect(false);
                        }
                        gradeClassItemAdapter.setItemArrayList(gradeClassBeanList);
                    }
                });
                gradeClassItemAdapter.setItemLongClickListener(new GradeClassItemAdapter.GradeClassItemLongClickListener() {
                });
                departmentRecyclerView.setAdapter(gradeClassItemAdapter);
                break;
        }

    }

    @Override
    public void showDepartment(DepartmentData departmentData) {
        // Views are nulled by the unbinder after onDestroyView, so a late response is ignored.
        if (null == mViewSwitcher) {
            return;
        }
        if (null != departmentData) {
            LogUtil.logError("departmentData returnCode=" + departmentData.getReturncode());
            // A nonzero returncode leaves the current page and list unchanged.
            if (departmentData.getReturncode() == 0) {
                departmentBeanList = departmentData.getBody();
                if (null == departmentBeanList) {
                    departmentBeanList = new ArrayList<>();
                }
                // An empty or null body clears the adapter's previous items, and the list page is
                // still shown below.
                if (departmentBeanList.size() > 0) {
                    LogUtil.logError("departmentData list=" + departmentBeanList.size());
                }
                // The adapter is the one initRecyclerView created for role 1.
                departmentItemAdapter.updateItems(departmentBeanList);
                // Child 1 holds the list and child 0 the loading view, as showError and
                // onGradeClass also assume.
                mViewSwitcher.setDisplayedChild(1);
            }
        }
    }

    @Override
    public void showAddDepart(AddDepartData addDepartData) {
        if (null != addDepartData) {
            LogUtil.logError("addDepartmentInformation returnCode=" + addDepartData.getReturncode());
            if (addDepartData.getReturncode() == 0) {
                DepartmentBean departmentBean = addDepartData.getBody();
                // A success reply must carry a body, since its fields are read directly.
                LogUtil.logError("addDepartment sid=" + departmentBean.getSid());
                LogUtil.logError("addDepartment dname=" + departmentBean.getDname());
                // Instead of inserting the new entry locally, the full list is requeried with the
                // same departmentParameter and redrawn in showDepartment.
                departmentInformationPresenter.queryDepartment(uid, token, departmentParameter);
            }
        }

    }

    @Override
    public void showError(String errorInfo) {
        // Both checks skip the update once the unbinder has nulled the views.
        if (mViewSwitcher != null) {
            // Switching to child 0 first makes the error state of mLoadView visible.
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void onRetry() {
        // Retry re-runs the query that matches the role.
        mLoadView.updateState(LoadingView.State.ing);
        if (role == 6) {
            gradeClassManagerPresenter.getGradeClass(uid, token, gradeClassParameter);
        } else {
            departmentInformationPresenter.queryDepartment(uid, token, departmentParameter);
        }
    }

    @Override
    public void showBind(BindData bindData) {
        if (null != bindData) {
            LogUtil.logError("deleteDepartmentInformation returnCode=" + bindData.getReturncode());
            if (bindData.getReturncode() == 0) {
                // A successful bind request, as sent from a delete click, is followed by a full
                // department requery.
                departmentInformationPresenter.queryDepartment(uid, token, departmentParameter);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // The request codes match the two startActivityForResult calls: 114 from onViewClicked for
        // role 1 and 119 from the year picker for role 6. The dialog returns the entered name as
        // the partName extra.
        switch (requestCode) {
            case 114:
                if (resultCode == Activity.RESULT_OK) {
                    String departName = data.getStringExtra("partName");
                    departmentParameter.setDname(departName);
                    // The outcome arrives in showAddDepart, which requeries on success.
                    departmentInformationPresenter.addDepartment(uid, token, departmentParameter);
                }
                break;
            case 119:
                if (resultCode == Activity.RESULT_OK) {
                    String gradeClassName = data.getStringExtra("partName");
                    gradeClassParameter.setClasname(gradeClassName);
                    // gradeClassParameter already holds the year chosen in showDatePicker, so the
                    // add carries grade and name together.
                    gradeClassManagerPresenter.addGradeClass(uid, token,gradeClassParameter);
                }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_department_select_layout, container, false);
        // Binding must come before any use of the annotated fields below, including mLoadView.
        unbinder = ButterKnife.bind(this, view);
        // mContext is the host activity, and the presenters, adapters and dialog intents all use
        // it.
        mContext = getActivity();
        mLoadView.setOnRetryListener(this);
        topbar.setVisibility(View.GONE);
        // The cast requires the host activity to be DutyManagerActivity. A null result means
        // onViewCreated does nothing beyond creating the presenters.
        personPageBean = ((DutyManagerActivity) mContext).getPersonPageBean();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls the view fields, and the null checks in the presenter
        // callbacks rely on that.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.add_department_Button, R.id.submit_department_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_department_Button://添加部门或添加年级班级
                Intent intent = new Intent(mContext, AddDepartmentDialogView.class);
                intent.putExtra("role", role);
                // Role 1 opens the name dialog directly. Role 6 first asks for a year, and the
                // picker then opens the same dialog with request code 119. Other roles do nothing.
                switch (role) {
                    case 1:
                        startActivityForResult(intent, 114);
                        break;

                    case 6:
                        showDatePicker();
                        break;
                }
                break;
        }


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters are created whatever the role, and each is given this fragment as its
        // callback.
        departmentInformationPresenter = new DepartmentPresenter(mContext, this);
        gradeClassManagerPresenter=new GradeClassPresenter(mContext,this);
        if (null != personPageBean) {
            role = personPageBean.getRole();
            //第一步：加载部门或年级班级
            initRecyclerView(role);
            if (personPageBean.getRole() == 1) {
                // With a zero sid no parameter is built and no query runs, so the loading view
                // stays as it is.
                if (personPageBean.getSid() != 0) {
                    departmentParameter = new DepartmentParameter();
                    departmentParameter.setSid(personPageBean.getSid());
                }
                if (null != departmentParameter) {
                    departmentInformationPresenter.queryDepartment(uid, token, departmentParameter);
                }
            }
            if (personPageBean.getRole() == 6) {
                if (personPageBean.getSid() != 0) {
                    gradeClassParameter = new GradeClassParameter();
                    gradeClassParameter.setSid(personPageBean.getSid());
                    gradeClassParameter.setDepart(personPageBean.getDid());
                }
                if (null!=gradeClassParameter){
                    gradeClassManagerPresenter.getGradeClass(uid,token,gradeClassParameter);
                }

            }
        }

    }

    public final void showDatePicker() {
        if (pvTime == null) {
            pvTime = new TimePickerView.Builder(mContext,
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picked date's year, formatted and parsed to an int, becomes the
                            // grade before the name dialog opens.
                            gradeClassParameter.setGrade(CommonUtils.parseIntSafe(CommonUtils.formatYear(date), 1900));
                            Intent intent = new Intent(mContext, AddDepartmentDialogView.class);
                            intent.putExtra("role", role);
                            startActivityForResult(intent, 119);
                        }
                    }).setType(new boolean[]{true, false, false, false, false, false}) // 只显示年
                    .setLabel(
                            "年", "", "", "", "",
                            "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY).setContentSize(21)
                    .setBackgroundId(0xFFFFFF).setDecorView((ViewGroup) null)
                    .setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.ok))
                    .build();
        }

        // show runs on every call, whether the picker was just built or reused.
        pvTime.show();


    }

    @Override
    public void onAddGradeClass(AddGradeClassData addGradeClassData) {
        if (null != addGradeClassData) {
            LogUtil.logError("addGradeClassInformation returnCode=" + addGradeClassData.getReturncode());
            // Returncode 0 reloads the list, 16 shows the grade_class_exist toast, and any other
            // code is only logged.
            switch (addGradeClassData.getReturncode()){
                case 0:
                    GradeClassBean gradeClassBean = addGradeClassData.getBody();
                    LogUtil.logError("addDepartment sid=" + gradeClassBean.getSid());
                    LogUtil.logError("addDepartment getClasname=" + gradeClassBean.getClasname());
                    // Grade and name are cleared so that the following query and the next add
                    // start from the sid and depart set in onViewCreated.
                    gradeClassParameter.setGrade(null);
                    gradeClassParameter.setClasname(null);
                    gradeClassManagerPresenter.getGradeClass(uid,token,gradeClassParameter);
                    break;

                case 16:
                    CommonUtils.showShortToast(mContext, getString(R.string.grade_class_exist));
                    break;
            }
        }
    }
    @Override
    public void onGradeClass(GradeClassData gradeClassData) {
        // A response that arrives after onDestroyView is dropped, as in showDepartment.
        if (null == mViewSwitcher) {
            return;
        }
        if (null != gradeClassData) {
            LogUtil.logError("getGradeClassInformation returnCode=" + gradeClassData.getReturncode());
            // A nonzero returncode leaves both the list and the switcher as they were.
            if (gradeClassData.getReturncode() == 0) {
                gradeClassBeanList = gradeClassData.getBody();
                // An empty result switches the loading view to its empty state and flips the
                // ViewSwitcher back to it.
                if (null != gradeClassBeanList && gradeClassBeanList.size() > 0) {
                    LogUtil.logError("gradeClassBeanList list=" + gradeClassBeanList.size());
                    gradeClassItemAdapter.setItemArrayList(gradeClassBeanList);
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    mViewSwitcher.setDisplayedChild(0);
                    mLoadView.updateState(LoadingView.State.empty);
                }

            }
        }

    }
}
