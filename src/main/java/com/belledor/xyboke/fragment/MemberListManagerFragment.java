/*
 * Shows a paged list of members for the host activity, using a ViewSwitcher that holds a
 * LoadingView and a RecyclerView. onCreateView binds the views, reads uid and token from the host,
 * sets up the list and asks MemberListLoader for the first page. The loader reports back through
 * showMemberManager or showError. Scrolling to the end requests further pages, guarded by
 * isLoading, and the results build up in memberBeanList, which item clicks also read.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.MemberListLoader;
import app.crowd.callback.MemberManagerView;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.DutyManagerActivity;
import com.belledor.xyboke.activity.FunctionDutyActivity;
import com.belledor.xyboke.adapter.MemberManagerItemAdapter;
import com.belledor.xyboke.bean.MemberBean;
import com.belledor.xyboke.bean.MemberManagerData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberListManagerFragment extends BaseFragment implements MemberManagerView, LoadingView.LoadingRetryListener {


    @BindView(R.id.member_list_manger_RecyclerView)
    public RecyclerView memberListMangerRecyclerView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    public Unbinder unbinder;
    public String uid;
    public String token;
    /**
     * Offset and page size sent with each request; start moves to limit * page as more pages are
     * fetched.
     */
    public int start = 0;
    public int limit = 10;
    public RecyclerView.OnScrollListener loadingMoreListener;
    public LinearLayoutManager mLayoutManager;
    /**
     * True while a scroll-triggered request is pending; showMemberManager clears it, so it only
     * blocks repeated paging requests.
     */
    public boolean isLoading;
    public int page = 1;
    public MemberListLoader memberManagerPresenter;
    public Context mContext;
    public MemberManagerItemAdapter memberManagerItemAdapter;
    /**
     * All members received so far, in arrival order; click positions index into it, so it must
     * stay in step with the adapter's items.
     */
    public List<MemberBean> memberBeanList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_list_manager_layout, container, false);
        // Binding must come first, because the next lines use mLoadView and initRecyclerView uses
        // the RecyclerView.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mLoadView.setOnRetryListener(this);
        // The host must be a DutyManagerActivity, or these casts throw ClassCastException.
        uid = ((DutyManagerActivity) getActivity()).getUid();
        token = ((DutyManagerActivity) getActivity()).getToken();
        initRecyclerView();
        memberManagerPresenter = new MemberListLoader(mContext, this);
        memberManagerPresenter.loadMemberList(uid, token, start, limit);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields, so later loader callbacks see null views;
        // showMemberManager and showError check for that.
        unbinder.unbind();
        super.onDestroyView();
    }

    public final void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        memberListMangerRecyclerView.setLayoutManager(mLayoutManager);
        memberListMangerRecyclerView.setHasFixedSize(true);
        memberListMangerRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y3), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        memberListMangerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        memberManagerItemAdapter = new MemberManagerItemAdapter(mContext);
        memberListMangerRecyclerView.setAdapter(memberManagerItemAdapter);
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int visibleItemCount;
                    visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoading) {
                        // Fires once the last item is on screen: for example, 10 items with first
                        // visible position 4 and 6 visible children gives 10 >= 10. Upward scrolls
                        // (dy <= 0) never page.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            //进行分页
                            isLoading = true;
                            // After the first page (page 1), start becomes 10 and page becomes 2;
                            // the next trigger asks for offset 20.
                            start = limit * page;
                            page++;
                            memberManagerPresenter.loadMemberList(uid, token, start, limit);
                        }

                    }
                }
            }
        };
        memberListMangerRecyclerView.addOnScrollListener(loadingMoreListener);
        memberManagerItemAdapter.setItemClickListener(new MemberManagerItemAdapter.MemberItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, FunctionDutyActivity.class);
                Bundle bundle = new Bundle();
                // MemberBean must be Serializable or this cast throws; the "From" value 2 travels
                // with it to FunctionDutyActivity.
                bundle.putSerializable("memberBean", (Serializable) memberBeanList.get(position));
                intent.putExtras(bundle);
                intent.putExtra("From", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showMemberManager(MemberManagerData memberManagerData) {
        // Cleared before any checks, so a failed or empty response does not block further paging.
        isLoading = false;
        if (memberManagerData != null) {
            LogUtil.logError("memberManagerData.getReturncode()=" + memberManagerData.getReturncode());
            if (memberManagerData.getReturncode() == 0) {
                List<MemberBean> body = memberManagerData.getBody();
                if (body != null && body.size() > 0) {
                    memberBeanList.addAll(body);
                    LogUtil.logError("memberManagerData .get" + memberBeanList.size());
                }
                // New items are kept even when the views are unbound; only the display update is
                // skipped.
                if (mViewSwitcher == null || mLoadView == null) {
                    return;
                }
                // Child 1 holds the list; when no members have arrived at all, the LoadingView
                // shows its empty state instead.
                if (memberBeanList.size() > 0) {
                    memberManagerItemAdapter.setItemArrayList(memberBeanList);
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        if (mViewSwitcher != null) {
            // Child 0 holds the LoadingView, which is put into its error state.
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void onRetry() {
        // Repeats the request with the current start and limit, that is, the offset that was set
        // most recently.
        mLoadView.updateState(LoadingView.State.ing);
        memberManagerPresenter.loadMemberList(uid, token, start, limit);
    }
}
