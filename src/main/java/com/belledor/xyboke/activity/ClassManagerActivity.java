/*
 * Screen with two tabs, chosen by a radio group: the class member list and a list of orders. Both
 * are shown in one RecyclerView whose adapter is replaced on every tab change. A tab change resets
 * paging and asks the matching presenter for page one. The presenter answers through
 * showGradeClasses or onMissionObject, which append the results and switch the ViewSwitcher from
 * the loading view to the list. A scroll listener requests each further page once the end is
 * reached. The isLoading flag, cleared by those callbacks, holds back repeat requests.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.GradeClassRequest;
import app.presenter.ReceiverOrderPresenter;
import app.crowd.callback.GradeClassView;
import app.crowd.callback.MissionObjectCallback;
import app.util.CommonUtils;
import app.util.Constants;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MyGradeClassItemAdapter;
import com.belledor.xyboke.adapter.ReciverOrderItemAdapter;
import com.belledor.xyboke.bean.MissionObjectData;
import com.belledor.xyboke.bean.MyGradeClassBean;
import com.belledor.xyboke.bean.MyGradeClassData;
import com.belledor.xyboke.bean.MyGradeClassMember;
import com.belledor.xyboke.bean.Order;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener,
        LoadingView.LoadingRetryListener, GradeClassView, MissionObjectCallback {

    @BindView(R.id.topbar) public TopBarView topbar;
    @BindView(R.id.class_account_values) public TextView classAccountValues;
    @BindView(R.id.mLoadView) public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher) public ViewSwitcher mViewSwitcher;
    @BindView(R.id.my_share_RadioButton) public RadioButton myShareRadioButton;
    @BindView(R.id.classes_member_list_RadioButton) public RadioButton classesMemberListRadioButton;
    @BindView(R.id.class_RadioGroup) public RadioGroup classRadioGroup;
    @BindView(R.id.content_RecyclerView) public RecyclerView contentRecyclerView;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    public Context mContext;
    public GradeClassRequest myGradeClassManagerPresenter;
    // 分页条件
    public int start = 0;
    public int limit = 10;
    /**
     * One-based page counter. The scroll listener derives start from it before incrementing it.
     */
    public int page = 1;
    public MyGradeClassItemAdapter myGradeClassItemAdapter;
    public List<MyGradeClassMember> myGradeClassMembers = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;
    public RecyclerView.OnScrollListener loadingMoreListener;
    /**
     * Set when a scroll-triggered request goes out. It blocks further scroll requests until a
     * result callback clears it.
     */
    public boolean isLoading;
    public ReciverOrderItemAdapter reciverOrderItemAdapter;
    public ReceiverOrderPresenter receiverOrderPresenterImpl;
    /**
     * Collects every order received and is used only to choose between the list and the empty
     * state.
     */
    public ArrayList<Order> orderArrayList = new ArrayList<>();
    /**
     * Read from the "role" intent extra, defaulting to 0. Only the value 2 lets a member click
     * open FunctionDutyActivity.
     */
    public int role;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_manager_layout);
        // Binding must follow setContentView so the views exist. Every @BindView field is null
        // before this call.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        mLoadView.setOnRetryListener(this);
        role = getIntent().getIntExtra("role",0);

        // Both presenters must exist before setupRadioGroup. Its setChecked call fires the
        // listener, which sends a request at once.
        myGradeClassManagerPresenter = new GradeClassRequest(mContext, this);
        receiverOrderPresenterImpl = new ReceiverOrderPresenter(mContext, this);

        setupRecyclerView();
        setupRadioGroup();
    }

    @Override public void onDestroy() {
        // Unbinding nulls all bound view fields, which is why showError checks them for null.
        unbinder.unbind();
        super.onDestroy();
    }

    public final void setupRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(mLayoutManager);
        contentRecyclerView.setHasFixedSize(true);
        // The divider thickness comes from the y3 dimension in pixels, truncated to an int.
        contentRecyclerView.addItemDecoration(
                new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL,
                        (int) mContext.getResources().getDimension(R.dimen.y3),
                        mContext.getResources().getColor(R.color.color_order_buttom_values)));
        contentRecyclerView.setItemAnimator(new DefaultItemAnimator());

        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, with positive dy, can trigger paging. Upward scrolls and
                // zero-delta layout passes are ignored.
                if (dy <= 0) {
                    return;
                }
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisibleItems =
                        mLayoutManager.findFirstVisibleItemPosition();
                // load the next page once the end of the list is reached
                if (!isLoading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    isLoading = true;
                    // After the first page (start 0, page 1), this gives start 10 and page becomes
                    // 2. The next trigger gives start 20 and page 3.
                    start = limit * page;
                    page++;
                    // The checked tab decides which presenter receives the next-page request. The
                    // arguments match the ones used on tab switch and retry.
                    if (myShareRadioButton.isChecked()) {
                        receiverOrderPresenterImpl.getReceiverOrders(uid, token,
                                2, start, limit, null, null, null);
                    } else if (classesMemberListRadioButton.isChecked()){
                        myGradeClassManagerPresenter.fetchGradeClassList(uid, token, start, limit);
                    }
                }
            }
        };
        contentRecyclerView.addOnScrollListener(loadingMoreListener);
    }

    public final void setupOrderAdapter () {
        // A new adapter starts empty, so orders from an earlier visit to this tab are no longer
        // displayed.
        reciverOrderItemAdapter = new ReciverOrderItemAdapter(mContext);
        contentRecyclerView.setAdapter(reciverOrderItemAdapter);
    }
    public final void setupGradeClassAdapter() {
        myGradeClassItemAdapter = new MyGradeClassItemAdapter(mContext);
        contentRecyclerView.setAdapter(myGradeClassItemAdapter);
        myGradeClassItemAdapter.setItemClickListener(new MyGradeClassItemAdapter.GradeClassItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                if (role == 2) {
                    Intent manager = new Intent(mContext, FunctionDutyActivity.class);
                    Bundle bundle = new Bundle();
                    // The position indexes myGradeClassMembers, the same list handed to the
                    // adapter in showGradeClasses, so both stay in the same order.
                    bundle.putSerializable("memberBean", (Serializable) myGradeClassMembers.get(position));
                    manager.putExtras(bundle);
                    manager.putExtra("From", 1);
                    startActivity(manager);
                }
            }
        });
    }

    public final void setupRadioGroup() {
        classRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    // The member tab moves the underline drawable to itself and empties the
                    // accumulated members before installing a new adapter. It then resets paging
                    // to page one.
                    case R.id.classes_member_list_RadioButton:
                        myShareRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        myGradeClassMembers.clear();
                        classesMemberListRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                                mContext.getResources().getDrawable(R.mipmap.line));
                        setupGradeClassAdapter();
                        start = 0;
                        page = 1;
                        limit = 10;
                        myGradeClassManagerPresenter.fetchGradeClassList(uid, token, start, limit);
                        break;
                    case R.id.my_share_RadioButton:
                        classesMemberListRadioButton.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, null, null);
                        myShareRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null
                                , mContext.getResources().getDrawable(R.mipmap.line));
                        setupOrderAdapter();
                        // Paging is reset so the first request fetches offset 0 with 10 items,
                        // matching the state the scroll listener expects.
                        reciverOrderItemAdapter.clearItems();
                        start = 0;
                        page = 1;
                        limit = 10;
                        receiverOrderPresenterImpl.getReceiverOrders(uid, token, 2, start, limit,
                                null, null, null);
                        break;

                }

            }
        });
        // Checking the member tab here fires the listener, which performs the first load when the
        // screen opens.
        classesMemberListRadioButton.setChecked(true);
    }


    @Override public void showGradeClasses(MyGradeClassData gradeClassData) {
        // The flag is cleared before any checks, so even a null or failed response lets scroll
        // paging resume.
        isLoading = false;
        if (gradeClassData == null)
            return;
        LogUtil.logError("gradeClassData getReturncode=" + gradeClassData.getReturncode());
        // Only return code 0 is handled. Any other code leaves the views as they are.
        if (gradeClassData.getReturncode() == 0) {
            MyGradeClassBean body = gradeClassData.getBody();
            // An empty page appends nothing and leaves the balance untouched, so paging past the
            // last page changes nothing visible.
            if (body != null && body.getMembers() != null && body.getMembers().size() > 0) {
                showClassAccount(body);
                myGradeClassMembers.addAll(body.getMembers());
                // The whole accumulated list is passed each time rather than just the new page.
                myGradeClassItemAdapter.setItemArrayList(myGradeClassMembers);
            }
            if (myGradeClassMembers.size() > 0){
                // Child 1 holds the list and child 0 the loading view, which showError switches
                // back to.
                mViewSwitcher.setDisplayedChild(1);
            } else {
                mLoadView.updateState(LoadingView.State.empty);
            }
        }
    }

    public final void showClassAccount(MyGradeClassBean body) {
        //班级账户余额
        classAccountValues.setText(CommonUtils.formatMoney(body.getClas().getFee() * 0.01));
    }

    @Override public void showError(String e) {
        // The null checks cover a callback that arrives after unbind has cleared the view fields.
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override public void hideLoading() {
    }

    @Override public void onRetry() {
        // The retry re-sends the current start and limit. For later pages, the scroll listener has
        // already advanced these to the page that failed.
        mLoadView.updateState(LoadingView.State.ing);
        if (myShareRadioButton.isChecked()) {
            receiverOrderPresenterImpl.getReceiverOrders(uid, token,Constants.INT_TWO,
                    start, limit, null, null,null);
        } else if (classesMemberListRadioButton.isChecked()) {
            myGradeClassManagerPresenter.fetchGradeClassList(uid, token, start, limit);
        }
    }

    @Override public void onBackClicked() {
        finish();
    }

    @Override public void onTopBarRightClicked() {
    }

    @Override public void onMissionObject(MissionObjectData missionObjectData) {
        isLoading = false;
        // The loading-more row is removed first, whatever the response holds.
        reciverOrderItemAdapter.removeLoadingMore();
        if (missionObjectData != null) {
            LogUtil.logError("getTaskList=" + missionObjectData.getMessage());
            LogUtil.logError("getTaskList=" + missionObjectData.getReturncode());
            switch (missionObjectData.getReturncode()) {
                case 0:
                    LogUtil.logError("getTaskList=" + missionObjectData.getBody().getIdent());
                    ArrayList<Order> list = missionObjectData.getBody().getList();
                    int ident = missionObjectData.getBody().getIdent();
                    // The ident value is passed to the adapter even when the page has no orders.
                    reciverOrderItemAdapter.setIdent(ident);
                    if (list != null && list.size() > 0) {
                        orderArrayList.addAll(list);
                        LogUtil.logError("getTaskList list=" + list.size());
                        reciverOrderItemAdapter.addItems(list);
                    }
                    // The empty state shows only when no order has arrived on any page so far.
                    if (orderArrayList.size() > 0){
                        mViewSwitcher.setDisplayedChild(1);
                    } else {
                        mLoadView.updateState(LoadingView.State.empty);
                    }
                    break;
                case 1:
                case 2:
                    // token失效,退出登陆
                    if (CommonUtils.deleteInternalFile(mContext, "private.txt")) {
                        MyApplication.finishAllActivities();
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
            }
        }

    }
}
