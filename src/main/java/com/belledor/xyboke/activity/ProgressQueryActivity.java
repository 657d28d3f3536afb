/*
 * Shows a task's progress figures. onCreate binds the views and asks TaskSchedulePresenter to load
 * the schedule for uid and token; the presenter reports back through onTaskSchedule or showError.
 * A success with a body fills the text fields and switches mViewSwitcher to its second child. A
 * success without a body, or an error, puts mLoadView into its empty state, and the retry listener
 * asks the presenter again. onDestroy unbinds the views, so the callbacks check a view for null
 * before using it.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.crowd.callback.TaskScheduleCallback;
import app.presenter.TaskSchedulePresenter;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.TaskScheduleBean;
import com.belledor.xyboke.bean.TaskScheduleData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.text.DecimalFormat;

/**
 * 任务进度
 */
public class ProgressQueryActivity extends BaseActivity implements TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener, TaskScheduleCallback {
    public Context mContext;

    public Unbinder unbinder;

    @BindView(R.id.topbar)
    public TopBarView topbar;

    @BindView(R.id.system_promotion_amount_values)
    public TextView systemPromotionAmountValues;

    @BindView(R.id.promotion_amount_values)
    public TextView promotionAmountValues;

    @BindView(R.id.received_number_values)
    public TextView receivedNumberValues;

    @BindView(R.id.receive_amount_values)
    public TextView receiveAmountValues;

    @BindView(R.id.completed_amount_values)
    public TextView completedAmountValues;

    @BindView(R.id.get_amount_values)
    public TextView getAmountValues;

    @BindView(R.id.percentage_completion_values)
    public TextView percentageCompletionValues;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;

    /**
     * Created in onCreate with this activity as its callback; onRetry reuses the same instance.
     */
    public TaskSchedulePresenter queryTaskSchedulePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_query_layout);
        // Must run after setContentView so the views exist; the fields used on the next lines are
        // null until it has run.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        mLoadView.setOnRetryListener(this);
        queryTaskSchedulePresenter = new TaskSchedulePresenter(mContext, this);
        queryTaskSchedulePresenter.loadTaskSchedule(uid, token);
    }


    @Override
    public void onDestroy() {
        // Unbinding nulls every bound view, which is why the result callbacks test for null before
        // touching the screen.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onTaskSchedule(TaskScheduleData taskScheduleData) {
        // A null result is ignored and leaves the screen in whatever state it had.
        if (taskScheduleData != null) {
            LogUtil.logError("taskScheduleData returncode= " + taskScheduleData.getReturncode());
            // A non-zero return code, or a result arriving after unbinding, is only logged; the
            // loading view keeps its current state.
            if (taskScheduleData.getReturncode() == 0 && mViewSwitcher != null) {
                if (taskScheduleData.getBody() != null) {
                    showTaskSchedule(taskScheduleData.getBody());
                    // Switches to the second child only after showTaskSchedule has filled every
                    // field.
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    // Not null-checked here, since bind and unbind set mLoadView together with
                    // mViewSwitcher, which the outer test already found non-null.
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void showError(String message) {
        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.empty);
        }
    }

    @Override
    public void onRetry() {
        // Shows the loading state before the new request, replacing the empty state left by the
        // previous failure.
        mLoadView.updateState(LoadingView.State.ing);
        queryTaskSchedulePresenter.loadTaskSchedule(uid, token);
    }

    /**
     * Expects every count and amount in the bean to be non-null, since each one is unboxed or
     * dereferenced. Money values go through intValue, so a fraction is dropped before formatting:
     * 12.9 becomes 12 and is passed as 12.0.
     */
    public final void showTaskSchedule(TaskScheduleBean taskScheduleBean) {
        systemPromotionAmountValues.setText(String.valueOf(taskScheduleBean.getTotalNum()));
        promotionAmountValues.setText(CommonUtils.formatMoney((double) taskScheduleBean.getTotalMoney().intValue()));
        receivedNumberValues.setText(String.valueOf(taskScheduleBean.getShareNum()));
        receiveAmountValues.setText(CommonUtils.formatMoney((double) taskScheduleBean.getTotalMoney().intValue()));
        completedAmountValues.setText(String.valueOf(taskScheduleBean.getClickNum()));
        getAmountValues.setText(CommonUtils.formatMoney((double) taskScheduleBean.getClickMoney().intValue()));
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        //构造方法的字符格式可以指定保留的最小位数，少于这个位数会用0补齐
        LogUtil.logError("(float)taskScheduleBean.getClickNum()" + (float) taskScheduleBean.getClickNum().intValue());
        LogUtil.logError("(float)taskScheduleBean.getTotalNum()" + (float) taskScheduleBean.getTotalNum().intValue());
        // With a zero total, this float division gives NaN or Infinity, but that value only
        // reaches the log, not the screen.
        LogUtil.logError(decimalFormat.format(0L) + "(float)taskScheduleBean.getTotalNum()" + decimalFormat.format((float) taskScheduleBean.getClickNum().intValue() / taskScheduleBean.getTotalNum().intValue()));
        // Guarding both counts keeps the division off a zero total. 3 of 4 prints "75.00%".
        if (taskScheduleBean.getClickNum().intValue() != 0 && taskScheduleBean.getTotalNum().intValue() != 0) {
            // Multiplying by 100f first makes the division float; plain int division would give 0
            // for any click count below the total.
            percentageCompletionValues.setText(decimalFormat.format(100f * taskScheduleBean.getClickNum().intValue() / taskScheduleBean.getTotalNum().intValue()) + "%");
        } else {
            // A zero click count also lands here, which shows the same text the formula would
            // give, since 0 of any total is 0.00.
            percentageCompletionValues.setText("0.00%");
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    /**
     * The right-hand top-bar button does nothing on this screen.
     */
    @Override
    public void onRightClick() {

    }
}
