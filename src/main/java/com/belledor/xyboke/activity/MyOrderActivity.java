/*
 * Shows two lists, tasks and orders, in one RecyclerView, swapping adapters when the top radio
 * buttons are tapped and filtering both through one shared status value. Tab clicks land in
 * onViewClicked, which sets status and then calls selectOrderTab or selectPromotionTab. Those set
 * type, reset paging and ask MyOrderPresenter for a first page. The presenter answers through
 * showMyOrders, showMyPromotions, showDeletePromotion and showError, which append to orderTasks or
 * promotionTasks and pass the whole list to the current adapter. Scrolling to the end fetches the
 * next page under the current type and status, and pull-to-refresh restarts from the first page.
 * The detail and delete screens report back through onActivityResult.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.MyOrderPresenter;
import app.crowd.callback.PromotionListView;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MyOrdersItemAdapter;
import com.belledor.xyboke.adapter.MyPromotionItemAdapter;
import com.belledor.xyboke.bean.DeletePromotionData;
import com.belledor.xyboke.bean.MyOrderBean;
import com.belledor.xyboke.bean.MyOrderData;
import com.belledor.xyboke.bean.MyOrderTask;
import com.belledor.xyboke.bean.MyPromotionData;
import com.belledor.xyboke.bean.MyPromotionTask;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the top bar's click listener and as the presenter's PromotionListView, so presenter
 * replies arrive as calls to the show methods on this instance.
 */
public class MyOrderActivity extends BaseActivity implements
        TopBarView.TopBarClickListener, PromotionListView {

    /**
     * Every bound field is filled by ButterKnife.bind in onCreate and nulled by unbinder.unbind in
     * onDestroy, so the fields are usable only between those two calls.
     */
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.my_order_RadioButton)
    public RadioButton myOrderRadioButton;
    @BindView(R.id.my_promotion_RadioButton)
    public RadioButton myPromotionRadioButton;
    @BindView(R.id.account_RadioGroup)
    public RadioGroup accountRadioGroup;
    @BindView(R.id.promotion_all_layout)
    public RadioButton promotionAllLayout;
    @BindView(R.id.promotion_unPass_layout)
    public RadioButton promotionUnPassLayout;
    @BindView(R.id.promotion_checking_layout)
    public RadioButton promotionCheckingLayout;
    @BindView(R.id.promotion_ing_layout)
    public RadioButton promotionIngLayout;
    @BindView(R.id.promotion_over_layout)
    public RadioButton promotionOverLayout;
    @BindView(R.id.promotion_unPay_layout)
    public RadioButton promotionUnPayLayout;
    @BindView(R.id.promotion_RadioGroup)
    public RadioGroup promotionRadioGroup;
    @BindView(R.id.my_promotion_LinearLayout)
    public LinearLayout myPromotionLinearLayout;
    @BindView(R.id.all_layout)
    public RadioButton allLayout;
    @BindView(R.id.one_month_layout)
    public RadioButton oneMonthLayout;
    @BindView(R.id.three_month_layout)
    public RadioButton threeMonthLayout;
    @BindView(R.id.half_year_layout)
    public RadioButton halfYearLayout;
    @BindView(R.id.one_year_layout)
    public RadioButton oneYearLayout;
    @BindView(R.id.order_RadioGroup)
    public RadioGroup orderRadioGroup;
    @BindView(R.id.my_order_LinearLayout)
    public LinearLayout myOrderLinearLayout;
    @BindView(R.id.order_content_RecyclerView)
    public RecyclerView orderContentRecyclerView;
    @BindView(R.id.my_order_content_LinearLayout)
    public LinearLayout myOrderContentLinearLayout;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Set to this in onCreate before the presenter and the list are built; adapters, intents,
     * resources and toasts all read it.
     */
    public Context mContext;
    public Unbinder unbinder;

    /**
     * Paging state shared by both lists: start is the offset sent with each query, limit is the
     * page size, and page counts the pages requested so far; both reload methods reset them to 0,
     * 10 and 1.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;
    /**
     * Set by the scroll listener when it requests a page. It is cleared only by a reply with items
     * or by an error. While it is set, further scrolling sends no request.
     */
    public boolean isLoading;

    /**
     * Task id picked by a long-press, kept until the delete dialog returns and onActivityResult
     * sends the delete.
     */
    public String taskId;
    /**
     * One filter value for both lists, passed unchanged to every query; null selects the
     * unfiltered tab. The same number comes from different tabs depending on type: 1 is set by
     * one_month_layout for orders and by promotion_ing_layout for tasks.
     */
    public Integer status;
    public MyOrderPresenter myOrderPresenter;
    public LinearLayoutManager mLayoutManager;
    public MyOrdersItemAdapter orderItemAdapter;
    public MyPromotionItemAdapter promotionItemAdapter;
    public RecyclerView.OnScrollListener loadingMoreListener;

    /**
     * Each list holds every page loaded under the current filter. The reload methods clear it, the
     * show methods append to it, and item clicks index into it by adapter position.
     */
    public List<MyOrderTask> orderTasks=new ArrayList<>();
    public List<MyPromotionTask> promotionTasks=new ArrayList<>();

    /**
     * 0   发布任务
     * 1   我的订单
     * */
    public int type=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_layout);
        // Binding must come before any use of the view fields; the returned unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // The presenter gets this activity as its view, so its replies call back into
        // showMyOrders, showMyPromotions, showDeletePromotion and showError.
        myOrderPresenter = new MyOrderPresenter(mContext, this);
        // initOrderList reads mContext and installs the layout manager and scroll listener. It must
        // run after mContext is set and before showOrderList attaches an adapter.
        initOrderList();
        // Opens on the order list with its filter panel showing and no query sent; data loads only
        // once a filter tab is chosen.
        showOrderList();
        topbar.setClickListener(this);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unbinding before super nulls the view fields and detaches the click listeners; the
        // unbinder throws if this runs twice.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void showMyOrders(MyOrderData object) {
        // The refresh spinner stops on every reply, including null or failed ones, so a
        // pull-to-refresh cannot stay spinning after a response.
        swipeRefreshLayout.setRefreshing(false);
        // A null reply or a nonzero return code leaves orderTasks and the adapter unchanged.
        if (object == null) {
        } else if (object.getReturncode() == 0) {
            MyOrderBean myOrderBean = object.getBody();
            LogUtil.logError("myOrderBean" + myOrderBean);
            LogUtil.logError("myOrderBean.getOrderTasks().size()="+(myOrderBean.getList() == null ? "null" : String.valueOf(myOrderBean.getList().size())));

            // An empty or null page appends nothing and leaves isLoading as it was, so after an
            // empty page the scroll listener stays idle until a reply brings items or an error
            // arrives.
            if (myOrderBean.getList() != null && myOrderBean.getList().size() > 0) {
                isLoading = false;
                this.orderTasks.addAll(myOrderBean.getList());
            }
            // The adapter always receives the full accumulated list, not only the page that just
            // arrived.
            orderItemAdapter.setItemArrayList(orderTasks);
        }
    }

    @Override
    public void showError(String error) {
        // Clearing the flag lets the next scroll to the end send another page request.
        isLoading = false;
    }

    @Override
    public void showDeletePromotion(DeletePromotionData object) {
        if (object == null) {

        } else {
            int returnCode=object.getReturncode();
            // Code 0 shows the success message and rebuilds the task list from its first page
            // under the current status. Codes 32, 60 and 95 each show their own message, and any
            // other code shows the generic failure message. A null reply shows nothing.
            switch (returnCode){
                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.is_delete_ok));
                    reloadPromotions();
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
    public void showMyPromotions(MyPromotionData object) {
        swipeRefreshLayout.setRefreshing(false);
        if (object == null) {
        } else if (object.getReturncode() == 0) {
            List<MyPromotionTask> promotionTaskArrayList = object.getBody().getList();

            // As with orders, only a non-empty page clears isLoading and extends the list.
            if (promotionTaskArrayList != null && promotionTaskArrayList.size() > 0) {
                isLoading = false;
                this.promotionTasks.addAll(promotionTaskArrayList);
            }
            // status goes to the adapter together with the items, so the view type it applies
            // follows the current filter.
            promotionItemAdapter.setItemsAndViewType(this.promotionTasks,status);
        }

    }

    @OnClick({R.id.my_order_RadioButton, R.id.my_promotion_RadioButton,
            R.id.promotion_all_layout, R.id.promotion_unPass_layout,
            R.id.promotion_checking_layout, R.id.promotion_ing_layout, R.id.promotion_over_layout,
            R.id.promotion_unPay_layout, R.id.all_layout, R.id.one_month_layout,
            R.id.three_month_layout, R.id.half_year_layout, R.id.one_year_layout,R.id.ing_layout})
    public void onViewClicked(View view) {
        // Each filter id sets status before calling a select method, because the select method
        // reads status when it queries. The two list buttons only swap adapters and restore the
        // default labels, replacing any filter title shown on them; they leave status as it was.
        switch (view.getId()) {
            case R.id.my_order_RadioButton:
                showOrderList();
                myOrderRadioButton.setText(getString(R.string.my_order));
                myPromotionRadioButton.setText(getString(R.string.my_promotion));
                break;
            case R.id.my_promotion_RadioButton:
                showPromotionList();
                myOrderRadioButton.setText(getString(R.string.my_order));
                myPromotionRadioButton.setText(getString(R.string.my_promotion));
                break;
            case R.id.promotion_all_layout:
                status=null;
                selectPromotionTab(getString(R.string.promotion_all));
                break;
            case R.id.promotion_unPass_layout:
                status=2;
                selectPromotionTab(getString(R.string.promotion_unPass));
                break;
            case R.id.promotion_checking_layout:
                status=0;
                selectPromotionTab(getString(R.string.promotion_checking));
                break;
            // ing_layout sets the same status as promotion_checking_layout but loads the order
            // list, titled with the promotion_ing string; onRefresh maps type 1 with status 0 back
            // to that title.
            case R.id.ing_layout:
                status=0;
                selectOrderTab(getString(R.string.promotion_ing));
                break;
            case R.id.promotion_over_layout:
                status=3;
                selectPromotionTab(getString(R.string.promotion_over));
                break;
            case R.id.promotion_unPay_layout:
                status=-1;
                selectPromotionTab(getString(R.string.promotion_unPay));
                break;
            case R.id.promotion_ing_layout:
                status=1;
                selectPromotionTab(getString(R.string.promotion_ing));
                break;
            case R.id.all_layout:
                status=null;
                selectOrderTab(getString(R.string.order_all));
                break;
            case R.id.one_month_layout:
                status=1;
                selectOrderTab(getString(R.string.order_one_month));
                break;
            case R.id.three_month_layout:
                status=3;
                selectOrderTab(getString(R.string.order_three_month));
                break;
            case R.id.half_year_layout:
                status=6;
                selectOrderTab(getString(R.string.order_half_year));
                break;
            case R.id.one_year_layout:
                status=12;
                selectOrderTab(getString(R.string.order_one_year));
                break;
            default:
                break;
        }
    }

    public final void initOrderList() {

        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll can reach the end, so upward scrolls and scroll events
                // with zero dy skip the check.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {

                        // True once the last item is on screen: for example, 10 items, the first
                        // visible at position 4 and 6 children on screen gives 4 + 6 >= 10.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            isLoading = true;
                            // The offset follows from pages already requested: the first load used
                            // start 0 and page 1, so this call sends start 10 and moves page to 2,
                            // and the next one sends start 20 with page 3.
                            start = limit * page;
                            page++;
                            // type decides which query continues, so the next page follows the
                            // list last chosen, under the same status filter.
                            switch (type){
                                case 0:
                                    myOrderPresenter.queryMyPromotions(uid,token,start,limit,status);
                                    break;
                                case 1:
                                    myOrderPresenter.queryMyOrders(uid,token,start,limit,status);
                                    break;
                            }
                        }
                    }
                }

            }

        };


        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderContentRecyclerView.setLayoutManager(mLayoutManager);
        // The RecyclerView's own size does not depend on its adapter's contents, so item changes
        // need not trigger a full relayout of it.
        orderContentRecyclerView.setHasFixedSize(true);
        orderContentRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y3),
                mContext.getResources().getColor(R.color.color_order_buttom_values)));
        orderContentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        orderContentRecyclerView.addOnScrollListener(loadingMoreListener);

        // Pull-to-refresh restarts the current list from its first page by rebuilding the label
        // for type and status and going through the same select method a tab click uses. For
        // example, type 1 with status 6 sets the order_half_year title and reloads orders with
        // status 6. A status with no case here leaves the title empty.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                String title="";
                switch (type){
                    case 1:
                        if (status != null) {
                            switch (status) {
                                case 1:
                                    title = getString(R.string.order_one_month);
                                    break;
                                case 3:
                                    title = getString(R.string.order_three_month);
                                    break;
                                case 6:
                                    title = getString(R.string.order_half_year);
                                    break;
                                case 12:
                                    title = getString(R.string.order_one_year);
                                    break;
                                case 0:
                                    title = getString(R.string.promotion_ing);
                                    break;
                            }
                        }else {
                            title=getString(R.string.order_all);
                        }
                        selectOrderTab(title);
                        break;
                    case 0:
                        if (status != null) {
                            switch (status) {
                                case 0:
                                    title = getString(R.string.promotion_checking);
                                    break;
                                case 1:
                                    title = getString(R.string.promotion_ing);
                                    break;
                                case 2:
                                    title = getString(R.string.promotion_unPass);
                                    break;
                                case 3:
                                    title = getString(R.string.promotion_over);
                                    break;
                                case -1:
                                    title = getString(R.string.promotion_unPay);
                                    break;
                            }
                        }else {
                            title=getString(R.string.promotion_all);
                        }
                        selectPromotionTab(title);
                        break;
                }
            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);

    }

    /**
     * 选择订单 tab
     */
    public final void selectOrderTab(String title){
        // type is set before the reload so later scrolls and refreshes continue the order list.
        type=1;
        myOrderRadioButton.setText(title);
        reloadOrders();
    }

    /**
     * 重新获取订单
     * */
    public final void reloadOrders(){
        // Clearing the list and resetting the offsets before the query means the reply's items
        // become the whole list rather than being appended to the previous filter's items.
        orderTasks.clear();
        start = 0;
        limit = 10;
        page = 1;
        myOrderPresenter.queryMyOrders(uid,token,start,limit,status);
        // Both filter panels hide and the content area shows as soon as the query is sent, without
        // waiting for the reply.
        myPromotionLinearLayout.setVisibility(View.GONE);
        myOrderLinearLayout.setVisibility(View.GONE);
        myOrderContentLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 重新获取任务
     * */
    public final void reloadPromotions(){
        // Also called after a successful delete and after the task detail screen closes, so in
        // each case the list is rebuilt under the current status.
        promotionTasks.clear();
        start = 0;
        limit = 10;
        page = 1;
        myOrderPresenter.queryMyPromotions(uid,token,start,limit,status);
        myPromotionLinearLayout.setVisibility(View.GONE);
        myOrderLinearLayout.setVisibility(View.GONE);
        myOrderContentLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 选择任务 tab
     * */
    public final void selectPromotionTab(String title){
        // type is set before the reload so the scroll listener and pull-to-refresh keep working on
        // the task list.
        type=0;
        myPromotionRadioButton.setText(title);
        reloadPromotions();
    }

    public final void showOrderList() {
        myOrderRadioButton.setChecked(true);
        myOrderLinearLayout.setVisibility(View.VISIBLE);
        myPromotionLinearLayout.setVisibility(View.GONE);
        myOrderContentLinearLayout.setVisibility(View.GONE);
        // A new adapter is created on every switch to this list, replacing the one shown before;
        // it stays empty until a filter tab starts a query and showMyOrders fills it.
        orderItemAdapter = new MyOrdersItemAdapter(mContext);

        orderContentRecyclerView.setAdapter(orderItemAdapter);
        orderItemAdapter.setItemClickListener(new MyOrdersItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, MyOrderDetailActivity.class);
                Bundle bundle=new Bundle();
                // position indexes orderTasks directly, relying on the adapter's rows matching the
                // list handed to it in showMyOrders.
                bundle.putSerializable("orderTasks",(Serializable)orderTasks.get(position));
                LogUtil.logError("orderTasks"+"  ==" + orderTasks.get(position).getTip());
                intent.putExtras(bundle);
              startActivity(intent);
            }
        });
    }

    public final void showPromotionList() {
        myPromotionRadioButton.setChecked(true);
        myOrderLinearLayout.setVisibility(View.GONE);
        myPromotionLinearLayout.setVisibility(View.VISIBLE);
        myOrderContentLinearLayout.setVisibility(View.GONE);
        // As with orders, a fresh adapter replaces the current one and stays empty until a task
        // filter tab is chosen.
        promotionItemAdapter = new MyPromotionItemAdapter(mContext);

        orderContentRecyclerView.setAdapter(promotionItemAdapter);

        promotionItemAdapter.setItemClickListener(new MyPromotionItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, MyPromotionDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("promotionTasks",(Serializable)promotionTasks.get(position));
                intent.putExtras(bundle);
                // Request code 100 makes onActivityResult reload the task list when the detail
                // screen closes, whatever result it returns.
                startActivityForResult(intent, 100);
            }
        });

        promotionItemAdapter.setItemLongClickListener(new MyPromotionItemAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Only items whose status is -1 offer deletion; a long-press on any other item
                // does nothing.
                if(promotionTasks.get(position).getStatus()==-1){
                    // The id is kept in a field for onActivityResult, which sends the delete only
                    // when request 120 comes back with RESULT_OK.
                    taskId=promotionTasks.get(position).getTid();
                    Intent intent = new Intent(mContext, DeleteDialog.class);
                    startActivityForResult(intent,120);
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode="+requestCode+"" +
                "  ;resultCode="+resultCode+" " +
                ";data="+data);
        switch (requestCode){
            case 100:
                reloadPromotions();
                break;
            case 120:
                // Any other result from the dialog leaves the task in place; after a delete is
                // sent, the reply arrives later in showDeletePromotion.
                if(resultCode==RESULT_OK){
                    myOrderPresenter.deletePromotion(uid, token,taskId);
                }
                break;
        }
    }
}
