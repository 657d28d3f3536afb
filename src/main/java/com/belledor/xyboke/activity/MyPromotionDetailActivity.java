/*
 * Shows one promotion task passed in the launching intent and lets the owner pay for it, delete it
 * and review user submissions made against it. onCreate binds the views, creates three presenters,
 * then fills the header from the task. For status 1 or 3 it also starts paging submission checks
 * into a RecyclerView that sits inside a NestedScrollView. Presenter results come back through the
 * show/on callbacks, which switch mViewSwitcher between child 0, where mLoadView shows errors, and
 * child 1, the content. questType records the kind of the last request so onRetry can repeat it
 * after showError.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PromotionPresenter;
import app.presenter.MyOrderPresenter;
import app.presenter.TaskPresenter;
import app.crowd.callback.PromotionCheckView;
import app.crowd.callback.PromotionListView;
import app.crowd.callback.PayPageCallback;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.PromotionCheckAdapter;
import com.belledor.xyboke.adapter.PromotionImageItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.DeletePromotionData;
import com.belledor.xyboke.bean.MyOrderData;
import com.belledor.xyboke.bean.MyPromotionData;
import com.belledor.xyboke.bean.MyPromotionTask;
import com.belledor.xyboke.bean.PayPageInformation;
import com.belledor.xyboke.bean.PayPageInformationData;
import com.belledor.xyboke.bean.PromotionCheckBean;
import com.belledor.xyboke.bean.PromotionCheckData;
import com.belledor.xyboke.bean.ReleaseTaskData;
import com.belledor.xyboke.bean.TaskPriceData;
import com.belledor.xyboke.bean.requestBean.UserTask;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPromotionDetailActivity extends BaseActivity implements TopBarView.TopBarClickListener, PayPageCallback, PromotionListView, PromotionCheckView, LoadingView.LoadingRetryListener {


    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.orderValues_TextView)
    public TextView orderValuesTextView;
    @BindView(R.id.title_name_values)
    public TextView titleNameValues;
    @BindView(R.id.order_status_Values)
    public TextView orderStatusValues;
    @BindView(R.id.order_amount_Values)
    public TextView orderAmountValues;
    @BindView(R.id.order_information_Values)
    public TextView orderInformationValues;
    @BindView(R.id.start_time_Values)
    public TextView startTimeValues;
    @BindView(R.id.end_time_Values)
    public TextView endTimeValues;
    @BindView(R.id.read_number_Values)
    public TextView readNumberValues;
    @BindView(R.id.read_number_Text)
    public TextView readNumberText;
    @BindView(R.id.task_progress_Values)
    public TextView taskProgressValues;
    @BindView(R.id.order_item_money_Values)
    public TextView orderItemMoneyValues;
    @BindView(R.id.completed_button)
    public Button completedButton;
    @BindView(R.id.go_pay_LinearLayout)
    public LinearLayout goPayLinearLayout;
    @BindView(R.id.promotion_RecyclerView)
    public RecyclerView promotionRecyclerView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    public TaskPresenter releaseTaskPresenter;
    public PromotionPresenter promotionManagerPresenter;
    public Context mContext;
    public MyPromotionTask promotionTask;
    public PromotionCheckAdapter promotionCheckAdapter;
    public PromotionImageItemAdapter resourceItemAdapter;
    /**
     * Copied from the task in bindTaskDetails. Every list, pay and delete request sends it.
     */
    public String tid;

    /**
     * Blocks the scroll listener from sending another page request while one is pending. It is set
     * when a request goes out and cleared only by showPromotionCheck.
     */
    public boolean isLoading;
    /**
     * Paging state: start is the offset of the next request, limit the page size and page the
     * count of pages requested so far.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    public WrapContentLinearLayoutManager linearLayoutManager;
    public GridLayoutManager mGridLayoutManager;
    public RecyclerView.OnScrollListener loadingMoreListener;
    /**
     * The same list instance is handed to the adapter, so adapter positions index into it directly
     * (see onCheckResult).
     */
    public List<PromotionCheckBean> promotionCheckBeans = new ArrayList<>();
    /**
     * Kind of the last request: 0 list load, 1 delete, 2 pay page, 3 review submission. onRetry
     * switches on it.
     */
    public int questType = 0;
    public MyOrderPresenter myOrderPresenter;


    @Override
    public void showPromotionCheck(PromotionCheckData data) {
        // Results are dropped if the views are already unbound or the return code is non-zero.
        if (mViewSwitcher != null && data != null && data.getReturncode() == 0) {
            List<PromotionCheckBean> checkBeans = new ArrayList<>();
            if (data.getBody() != null && data.getBody().size() > 0) {
                // isLoading is reset only for a non-empty page. An empty page leaves it true, so
                // scrolling to the bottom sends no more requests.
                isLoading = false;
                //过滤掉未审核任务数据
                for (int i = 0; i < data.getBody().size(); i++) {
                    // Entries with status 0 are left out of the list.
                    if (data.getBody().get(i).getStatus() != 0) {
                        checkBeans.add(data.getBody().get(i));
                    }
                }
                // Pages are appended. loadPromotionChecks clears the list before the first page,
                // so a reload does not duplicate rows.
                promotionCheckBeans.addAll(checkBeans);
            }
            // The adapter is updated even when nothing was added, and the content child is shown
            // either way.
            promotionCheckAdapter.setItemList(promotionCheckBeans);
            mViewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void showPromotionBind(BindData data) {
        if (data != null) {
            // On success the list is reloaded from offset 0, so the reviewed row shows its new
            // status.
            if (data.getReturncode() == 0) {
                CommonUtils.showShortToast(mContext, getString(R.string.submit_success));
                loadPromotionChecks();
            } else {
                CommonUtils.showShortToast(mContext, getString(R.string.submit_fail));
            }
        }
    }

    @Override
    public void showMyPromotions(MyPromotionData data) {

    }

    @Override
    public void showDeletePromotion(DeletePromotionData data) {
        if (data != null) {
            // Code 0 means deleted. Codes 32, 60 and 95 each show a specific message. Any other
            // code shows the generic delete-failed message.
            switch (data.getReturncode()) {
                case 0:
                    //删除成功
                    CommonUtils.showShortToast(mContext, getString(R.string.is_delete_ok));
                    // Reports RESULT_OK to the launching activity, then closes this screen.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 32:
                    CommonUtils.showShortToast(mContext, getString(R.string.task_not_exist));
                    break;
                case 60:
                    CommonUtils.showShortToast(mContext, getString(R.string.task_not_me));
                    break;
                case 95:
                    CommonUtils.showShortToast(mContext, getString(R.string.task_has_pay));
                    break;
                default:
                    CommonUtils.showShortToast(mContext, getString(R.string.is_delete_fail));
                    break;
            }
        }
    }

    @Override
    public void showMyOrders(MyOrderData data) {

    }

    @Override
    public void onReleaseTask(ReleaseTaskData data) {
    }

    @Override
    public void onTaskPrice(TaskPriceData data) {
    }

    @Override
    public void onPayPageInfo(PayPageInformationData data) {
        if (data != null && data.getReturncode() == 0) {
            PayPageInformation information = data.getBody();
            // The null check covers a result that arrives after onDestroy has unbound the views.
            if (mViewSwitcher != null) {
                mViewSwitcher.setDisplayedChild(1);
            }
            Intent intent = new Intent(mContext, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            // The whole response body is passed on as a Serializable extra to OrderPayActivity.
            bundle.putSerializable("payPageInformation", information);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void showError(String msg) {
        if (mViewSwitcher != null) {
            // Switches to child 0 so mLoadView is visible, then puts it in the error state.
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void onRetry() {
        // mLoadView is shown as busy before the request is repeated.
        mLoadView.updateState(LoadingView.State.ing);
        //失败重试
        switch (questType) {
            // Retry after a failed delete only reopens the confirmation dialog. The delete request
            // itself is sent again from onActivityResult.
            case 1:
                //删除任务
                if (promotionTask.getStatus() == -1) {
                    //未支付--删除确认
                    startActivityForResult(new Intent(mContext, DeleteDialog.class), 120);
                }
                break;
            case 2:
                //发布推广
                releaseTaskPresenter.getPayPageInformation(uid, token, tid);
                break;
            // Covers questType 0 and 3, so a failed review submission reloads the list instead of
            // sending the submission again.
            default:
                loadPromotionChecks();
                break;
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onDeleteClicked() {
        // Only an unpaid task (status -1) can be deleted. Other statuses ignore the click.
        if (promotionTask.getStatus() == -1) {
            //未支付--删除确认
            startActivityForResult(new Intent(mContext, DeleteDialog.class), 120);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail_layout);
        // Views must be bound before any field below is used.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mLoadView.setOnRetryListener(this);
        // The presenters are created before bindTaskDetails, because status 1 or 3 calls
        // loadPromotionChecks immediately and that needs promotionManagerPresenter.
        releaseTaskPresenter = new TaskPresenter(mContext, this);
        promotionManagerPresenter = new PromotionPresenter(mContext, this);
        myOrderPresenter = new MyOrderPresenter(mContext, this);
        // The task is read before initRecyclerView because the adapter's flag depends on its
        // status. The call on the next line assumes the extra is present.
        promotionTask = (MyPromotionTask) getIntent().getSerializableExtra("promotionTasks");
        LogUtil.logError("promotionTask tid= " + promotionTask.getTid());
        initRecyclerView();
        bindTaskDetails();
        topbar.setClickListener(this);

    }

    @Override
    public void onDestroy() {
        // Nulls the bound views, so later presenter callbacks see null views and return early.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 加载推广审核列表
     */
    public final void loadPromotionChecks() {
        // Resets all paging state so the list restarts from offset 0. With limit 10 this request
        // covers items 0 to 9.
        questType = 0;
        promotionCheckBeans.clear();
        isLoading = true;
        page = 1;
        start = 0;
        LogUtil.logError("start=" + start);
        LogUtil.logError("limit=" + limit);
        // uid and token are not declared here; they come from BaseActivity.
        promotionManagerPresenter.queryPromotionCheck(uid, token, tid, start, limit);
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        // Nested scrolling is off so the NestedScrollView does all the scrolling. Its scroll
        // listener below drives paging.
        promotionRecyclerView.setNestedScrollingEnabled(false);
        // The boolean is true only for status 1, the in-progress state.
        promotionCheckAdapter = new PromotionCheckAdapter(mContext, promotionTask.getStatus() == 1);
        linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        promotionRecyclerView.setLayoutManager(linearLayoutManager);
        promotionRecyclerView.setHasFixedSize(true);
        promotionRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, 1,
                (int) mContext.getResources().getDimension(R.dimen.y3), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        promotionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        promotionRecyclerView.setAdapter(promotionCheckAdapter);

        promotionCheckAdapter.setOnItemClickListener(new PromotionCheckAdapter.PromotionActionListener() {
            @Override
            public void onImageClick(int postion, String imageUrl) {
                //查看图片
                Intent intent = new Intent(mContext, ActivityFullScreenActivity.class);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("type", 4);
                startActivity(intent);
            }

            @Override
            public void onCheckResult(int postion, boolean isPass) {
                //审核
                questType = 3;
                UserTask task = new UserTask();
                task.setUtid(promotionCheckBeans.get(postion).getUtid());
                // A pass is sent as status 2, a rejection as status 3.
                task.setStatus(isPass ? 2 : 3);
                promotionManagerPresenter.submitUserTask(uid, token, task);
            }
        });


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY equals child height minus viewport height, which is the
                // exact bottom. Positions short of it send nothing.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (!isLoading) {
                        isLoading = true;
                        // start is computed from page before page increments. With limit 10 the
                        // first scroll fetch uses start 10 and page becomes 2, and the next uses
                        // start 20 and page 3.
                        start = limit * page;
                        page++;
                        promotionManagerPresenter.queryPromotionCheck(uid, token, tid, start, limit);

                    }
                }
            }
        });


    }

    /**
     * 设置推广信息
     */
    public final void bindTaskDetails() {

        if (promotionTask != null) {
            orderValuesTextView.setText(promotionTask.getTid());
            // tid is assigned before the status switch, so loadPromotionChecks in cases 1 and 3
            // sends the right id.
            tid = promotionTask.getTid();
            String status = "";
            // A status not listed here leaves the status text empty and the switcher unchanged.
            switch (promotionTask.getStatus()) {
                case -1:
                    //未支付,订单状态：操作删除按钮
                    status = getString(R.string.promotion_unPay);
                    // Only unpaid tasks get the pay area and the delete icon in the top bar.
                    goPayLinearLayout.setVisibility(View.VISIBLE);
                    topbar.getRightView().setImageResource(R.mipmap.delete_unpress_bg);
                    mViewSwitcher.setDisplayedChild(1);
                    break;
                case 0:
                    //审核中,订单状态：审核中
                    status = getString(R.string.promotion_checking);
                    mViewSwitcher.setDisplayedChild(1);
                    break;
                case 1:
                    //进行中,获取审核列表
                    status = getString(R.string.promotion_ing);
                    // For statuses 1 and 3 the content child is shown only when the first page
                    // arrives, or child 0 when it fails.
                    loadPromotionChecks();
                    break;
                case 2:
                    //未通过
                    status = getString(R.string.promotion_unPass);
                    mViewSwitcher.setDisplayedChild(1);
                    break;
                case 3:
                    status = getString(R.string.promotion_over);
                    loadPromotionChecks();
                    break;
            }
            orderStatusValues.setText(status);

            titleNameValues.setText(promotionTask.getTitle());
            String information = "";
            // The charging mode selects both the mode text and the label of the count field. Other
            // modes leave the information text empty.
            switch (promotionTask.getChargingmode()) {
                case 1:
                    information = getString(R.string.pay_mode_read);

                    readNumberText.setText(getString(R.string.read_number));

                    break;
                case 2:
                    information = getString(R.string.target_men_putting);
                    readNumberText.setText(getString(R.string.trans_number));
                    break;
            }
            orderInformationValues.setText(information);
        }

        // Start and end times are read as epoch milliseconds and formatted to the minute.
        startTimeValues.setText(CommonUtils.formatDateMinute(new Date(promotionTask.getStarttime())));
        endTimeValues.setText(CommonUtils.formatDateMinute(new Date(promotionTask.getEndtime())));
        readNumberValues.setText(String.valueOf(promotionTask.getTaskcount()));
        // Tasks still unfilled. Their cost is shown as the remaining money below.
        int remainTaskNum = promotionTask.getTasknum() - promotionTask.getTaskcount();
        //任务进度
        DecimalFormat df = new DecimalFormat("0.00");
        // The float cast avoids integer division. For example, 30 done of 200 gives 0.15 × 100,
        // shown as "15.00%".
        taskProgressValues.setText(df.format((float) promotionTask.getTaskcount() / promotionTask.getTasknum() * 100) + "%");
        // Prices are scaled by 0.01. For example, with price 50 and 170 tasks remaining, 8500 ×
        // 0.01 gives 85.0.
        orderItemMoneyValues.setText(CommonUtils.formatMoney((remainTaskNum * promotionTask.getPrice()) * 0.01));
        // Total amount is tasknum × price × 0.01. For example, 200 × 50 gives 100.0.
        orderAmountValues.setText(CommonUtils.formatMoney((promotionTask.getTasknum() * promotionTask.getPrice()) * 0.01));
    }

    @OnClick(R.id.completed_button)
    public void onViewClicked() {
        // Sets questType first so a failed pay-page request is repeated by onRetry.
        questType = 2;
        releaseTaskPresenter.getPayPageInformation(uid, token, tid);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // Any request code is accepted. The only activity started for a result here is
        // DeleteDialog, so RESULT_OK means the delete was confirmed.
        if (resultCode == RESULT_OK) {
            //确认删除
            questType = 1;
            myOrderPresenter.deletePromotion(uid, token, tid);
        }
    }
}
