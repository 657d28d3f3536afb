/*
 * Shows one member's application (class, name, mobile, requested identity) and lets the viewer
 * pass, refuse or delete it. onCreate reads the "From" extra to decide whether the "memberBean"
 * extra is a MyGradeClassMember (1) or a MemberBean (2), then fills the text fields from it.
 * Button clicks go to onViewClicked, which asks BindDataLoader to submit a status or a removal.
 * The loader answers through the BindActionView callbacks, which show a toast with the result and
 * close the screen on success. The top bar's right button opens ProgressQueryActivity only when
 * status is 1.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.BindActionView;
import app.presenter.BindDataLoader;
import app.util.CommonUtils;
import app.util.Constants;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MemberBean;
import com.belledor.xyboke.bean.MyGradeClassMember;
import com.belledor.xyboke.view.TopBarView;

/**
 * 职权信息界面
 */
public class FunctionDutyActivity extends BaseActivity implements TopBarView.TopBarClickListener, BindActionView {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.grade_Class_Values)
    public TextView gradeClassValues;
    @BindView(R.id.apply_Name_Values)
    public TextView applyNameValues;
    @BindView(R.id.PhoneNumber_Values)
    public TextView PhoneNumberValues;
    @BindView(R.id.apply_Identity_Values)
    public TextView applyIdentityValues;
    @BindView(R.id.pass_Button)
    public Button passButton;
    @BindView(R.id.refuse_Button)
    public Button refuseButton;
    @BindView(R.id.delete_identity_Button)
    public Button deleteIdentityButton;
    @BindView(R.id.check_layout)
    public LinearLayout checkLayout;
    public Unbinder unbinder;

    //要申请班级或者实习生信息
    public MemberBean memberBean;
    public MyGradeClassMember myGradeClassMember;
    public Context mContext;
    //来源标识 1读取MyGradeClassMember 2读取MemberBean
    public int from = 0;
    /**
     * Created in onCreate with this activity as the callback target for results.
     */
    public BindDataLoader functionDutyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_duty_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Must exist before any click can reach onViewClicked.
        functionDutyPresenter = new BindDataLoader(mContext, this);
        topbar.setClickListener(this);
        // The default 0 matches no case, so a missing or unknown value leaves every field
        // unfilled.
        from = getIntent().getIntExtra("From", 0);
        switch (from) {
            case 1:
                myGradeClassMember = (MyGradeClassMember) getIntent().getSerializableExtra("memberBean");
                if (myGradeClassMember != null) {
                    showGradeClassMember(myGradeClassMember);
                }
                break;
            case 2:
                memberBean = (MemberBean) getIntent().getSerializableExtra("memberBean");
                if (memberBean != null) {
                    showMemberBean(memberBean);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {
        // status is set only by showMemberBean, so a screen opened with From 1 keeps status 0 and
        // shows the tips toast.
        if (status == 1) {
            startActivity(new Intent(mContext, ProgressQueryActivity.class));
        } else {
            CommonUtils.showLongToast(mContext, getString(R.string.unCheck_query_tips));
        }
    }

    //审批状态显示
    public int status;

    /**
     * 设置实习生信息
     *
     * @param memberBean
     */
    public final void showMemberBean(MemberBean memberBean) {
        gradeClassValues.setText(memberBean.getClasname());
        applyNameValues.setText(memberBean.getName());
        PhoneNumberValues.setText(memberBean.getMobile());
        // Role codes 1, 2, 5, 6 and 7 map to identity labels; any other code leaves the layout's
        // text unchanged.
        switch (memberBean.getRole()) {
            case 1:
                applyIdentityValues.setText(getString(R.string.identity_school));
                break;
            case 2:
                applyIdentityValues.setText(getString(R.string.identity_class));
                break;
            case 5:
                applyIdentityValues.setText(getString(R.string.identity_student_manager));
                break;
            case 6:
                applyIdentityValues.setText(getString(R.string.identity_department));
                break;
            case 7:
                applyIdentityValues.setText(getString(R.string.identity_student));
                break;
        }
        // For example, getStatus() 1 sets status to 1 and hides checkLayout, which also lets the
        // right button open the progress query; 0 shows the pass and refuse buttons.
        switch (memberBean.getStatus()) {
            case 0:
                status = 0;
                checkLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                status = 1;
                checkLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the same fields as showMemberBean from a MyGradeClassMember and toggles checkLayout
     * the same way, but leaves status untouched.
     */
    public final void showGradeClassMember(MyGradeClassMember myGradeClassMember) {
        gradeClassValues.setText(myGradeClassMember.getClasname());
        applyNameValues.setText(myGradeClassMember.getName());
        PhoneNumberValues.setText(myGradeClassMember.getMobile());
        switch (myGradeClassMember.getRole()) {
            case 1:
                applyIdentityValues.setText(getString(R.string.identity_school));
                break;
            case 2:
                applyIdentityValues.setText(getString(R.string.identity_class));
                break;
            case 5:
                applyIdentityValues.setText(getString(R.string.identity_student_manager));
                break;
            case 6:
                applyIdentityValues.setText(getString(R.string.identity_department));
                break;
            case 7:
                applyIdentityValues.setText(getString(R.string.identity_student));
                break;
        }
        switch (myGradeClassMember.getStatus()) {
            case 0:
                checkLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                checkLayout.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.pass_Button, R.id.refuse_Button, R.id.delete_identity_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass_Button:
                // Sends the uid and token inherited from BaseActivity along with the pass status
                // constant; refuse differs only in the constant.
                functionDutyPresenter.loadBindDataByStatus(uid, token, Constants.DUTY_PASS_STATUS);
                break;
            case R.id.refuse_Button:
                functionDutyPresenter.loadBindDataByStatus(uid, token, Constants.DUTY_REFUSE_STATUS);
                break;
            case R.id.delete_identity_Button:
                // Delete sends only uid and token, with no status.
                functionDutyPresenter.loadBindDataByUid(uid, token);
                break;
        }
    }

    @Override
    public void showFirstBind(BindData bindData) {
        // A null result is ignored with no feedback.
        if (bindData != null) {
            LogUtil.logError("checkMemberInformation.getReturncode()=" + bindData.getReturncode());
            // Return code 0 shows a success toast and closes the screen; 1 shows a failure toast
            // and keeps it open; other codes only reach the log.
            switch (bindData.getReturncode()) {
                case 0://请求成功
                    CommonUtils.showLongToast(mContext, getString(R.string.submit_success));
                    finish();
                    break;
                case 1: //请求失败
                    CommonUtils.showLongToast(mContext, getString(R.string.submit_fail));
                    break;
            }
        }
    }

    @Override
    public void showSecondBind(BindData bindData) {
        // Handles the second callback exactly like showFirstBind: code 0 closes the screen, code 1
        // shows the failure toast.
        if (bindData != null) {
            LogUtil.logError("removeMemberInformation.getReturncode()=" + bindData.getReturncode());
            switch (bindData.getReturncode()) {
                case 0://请求成功
                    CommonUtils.showLongToast(mContext, getString(R.string.submit_success));
                    finish();
                    break;
                case 1: //请求失败
                    CommonUtils.showLongToast(mContext, getString(R.string.submit_fail));
                    break;
            }
        }
    }

    /**
     * The error text is dropped, so the user sees nothing when a request fails here.
     */
    @Override
    public void showError(String errorString) {

    }
}
