/*
 * Shows a read-only summary of a task passed in by intent, then releases it and moves on to
 * payment. A tap on the release button disables it and sends the task to TaskPresenter. On
 * success, onReleaseTask receives the new task id and asks the presenter for payment page data.
 * onPayPageInfo then opens OrderPayActivity with that data. The button is enabled again on a
 * presenter error, a refused release, or any payment page answer. onCreate must bind the views and
 * read the intent extras before fillTaskInfo runs, because that method writes into the bound views
 * from requestTaskList.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.TaskPresenter;
import app.crowd.callback.PayPageCallback;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.AffirmReleaseItemAdapter;
import com.belledor.xyboke.bean.AffirmReleaseItemBean;
import com.belledor.xyboke.bean.PayPageInformation;
import com.belledor.xyboke.bean.PayPageInformationData;
import com.belledor.xyboke.bean.ReleaseTaskData;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.TaskPriceData;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.Date;

public class AffirmReleaseTaskActivity extends BaseActivity implements PayPageCallback, TopBarView.TopBarClickListener {

    public Context mContext;
    @BindView(R.id.topbar)
    public TopBarView topbar;


    @BindView(R.id.share_title_values)
    public TextView shareTitleValues;

    @BindView(R.id.order_amount_values)
    public TextView orderAmountValues;

    @BindView(R.id.designated_task_values)
    public TextView designatedTaskValues;

    @BindView(R.id.task_standard_values)
    public TextView taskStandardValues;

    @BindView(R.id.task_time_values)
    public TextView taskTimeValues;

    @BindView(R.id.school_recyclerView)
    public RecyclerView schoolRecyclerView;

    @BindView(R.id.affirm_release_button)
    public Button affirmReleaseButton;

    public TaskPresenter releaseTaskPresenter;
    /**
     * This default instance is replaced in onCreate by the intent extra.
     */
    public RequestTaskList requestTaskList = new RequestTaskList();
    public Unbinder unbinder;

    public LinearLayoutManager mLayoutManager;
    public AffirmReleaseItemAdapter affirmReleaseItemAdapter;
    /**
     * Replaced in onCreate by the intent extra; if that extra is missing, this becomes null and
     * the list is never shown.
     */
    public ArrayList<AffirmReleaseItemBean> affirmReleaseItemBeanArrayList = new ArrayList<>();

    @Override
    public void onPayPageInfo(final PayPageInformationData data) {
        // Re-enabling before leaving means the button is usable again when the user comes back
        // from the payment screen, or after a refused answer.
        affirmReleaseButton.setEnabled(true);
        // Only a return code of 0 counts as success; any other answer re-enables the button and
        // stays on this screen.
        if (data != null && data.getReturncode() == 0) {

            PayPageInformation payPageInformation = data.getBody();

            Intent intentPay = new Intent(mContext, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            // OrderPayActivity receives the response body under the key "payPageInformation".
            bundle.putSerializable("payPageInformation", payPageInformation);
            intentPay.putExtras(bundle);
            startActivity(intentPay);
        }
    }

    @Override
    public void onReleaseTask(ReleaseTaskData data) {
        // On success the body is the new task id, which the payment page request needs.
        if (data != null && data.getReturncode() == 0) {
            String tid = data.getBody();
            LogUtil.logError("submit ok tid=" + tid);
            // This is the second request of the chain, and the button stays disabled until
            // onPayPageInfo or showError answers it.
            releaseTaskPresenter.getPayPageInformation(BaseActivity.uid, BaseActivity.token, tid);
        } else {
            affirmReleaseButton.setEnabled(true);
        }
    }

    @Override
    public void onTaskPrice(TaskPriceData data) {

    }

    @Override
    public void showError(String string) {
        // Any presenter error makes the button usable again so the user can retry; the message
        // itself is not shown.
        affirmReleaseButton.setEnabled(true);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    public final void initRecyclerView() {
        affirmReleaseItemAdapter = new AffirmReleaseItemAdapter(mContext);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        schoolRecyclerView.setVisibility(View.VISIBLE);
        schoolRecyclerView.setLayoutManager(mLayoutManager);
        schoolRecyclerView.setHasFixedSize(true);
        schoolRecyclerView.setItemAnimator(new DefaultItemAnimator());
        schoolRecyclerView.setAdapter(affirmReleaseItemAdapter);

        // The adapter receives the unit price along with the items, so every row is priced from
        // the same requestTaskList.
        affirmReleaseItemAdapter.setData(affirmReleaseItemBeanArrayList, requestTaskList.getPrice());
    }

    public final void fillTaskInfo() {
        shareTitleValues.setText(requestTaskList.getTitle());
        // The total is the task count times the unit price, scaled by 0.01 for display; for
        // example, tasknum 10 and price 150 give 1500, which is shown as the formatted value of
        // 15.0.
        double totalFee = requestTaskList.getTasknum() * requestTaskList.getPrice();
        orderAmountValues.setText(CommonUtils.formatMoney(totalFee * 0.01));
        // Type codes other than 1 to 3 leave the field with whatever text the layout gave it; the
        // same holds for the target switch below.
        switch (requestTaskList.getTtype()) {
            case 1:
                designatedTaskValues.setText(getString(R.string.share_link));
                break;
            case 2:
                designatedTaskValues.setText(getString(R.string.share_pic));
                break;
            case 3:
                designatedTaskValues.setText(getString(R.string.share_video));
                break;
        }

        switch (requestTaskList.getTarget()) {
            case 1:
                taskStandardValues.setText(getString(R.string.release_task_to_society));
                break;
            case 2:
                taskStandardValues.setText(getString(R.string.release_task_to_school));
                break;
            case 3:
                taskStandardValues.setText(getString(R.string.release_task_to_crowd));
                break;
        }

        // Both times are read as epoch milliseconds by Date and shown to the minute, joined by the
        // start_end string.
        String start = CommonUtils.formatDateMinute(new Date(requestTaskList.getStarttime()));
        String end = CommonUtils.formatDateMinute(new Date(requestTaskList.getEndtime()));
        taskTimeValues.setText(start + getString(R.string.start_end) + end);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_release_task_layout);
        // Binding has to come before fillTaskInfo and initRecyclerView, which both write into the
        // bound views.
        unbinder = ButterKnife.bind(this);
        mContext = this;

        // The caller must supply this extra, since the next log line and fillTaskInfo both
        // dereference it.
        requestTaskList = (RequestTaskList) (getIntent().getSerializableExtra("requestTaskList"));
        LogUtil.logError("requestTaskList getTasknum" + requestTaskList.getTasknum());

        affirmReleaseItemBeanArrayList = (ArrayList<AffirmReleaseItemBean>) (getIntent().getSerializableExtra("affirmReleaseItemBeanArrayList"));
        // The presenter gets this activity as its callback, which is how onReleaseTask,
        // onPayPageInfo and showError are reached.
        releaseTaskPresenter = new TaskPresenter(mContext, this);

        fillTaskInfo();

        // A missing or empty list leaves the recycler view without an adapter or layout manager.
        if (affirmReleaseItemBeanArrayList != null && affirmReleaseItemBeanArrayList.size() > 0) {
            LogUtil.logError("affirmReleaseItemBeanArrayList size" + affirmReleaseItemBeanArrayList.size());
            initRecyclerView();
        }

        topbar.setClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Views are released before the superclass teardown, and unbind throws if it is reached a
        // second time.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.affirm_release_button)
    public void onViewClicked() {
        // The button stays disabled until showError, a failed release or onPayPageInfo re-enables it,
        // so a second tap cannot submit the same task twice.
        affirmReleaseButton.setEnabled(false);
        // The session uid and token come from static fields on BaseActivity, so they must already
        // be set when the button is tapped.
        releaseTaskPresenter.releaseTask(BaseActivity.uid, BaseActivity.token, requestTaskList);
    }
}
