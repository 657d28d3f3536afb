/*
 * Shows one label's community articles in a two-column staggered grid, with pull-to-refresh, paged
 * load-more and a loading view that can retry. onCreateView binds the views, creates two
 * presenters and configures the adapter, and lazyLoad or reloadList then starts a request. The
 * callback methods onFollowedCommunityList, onMyFollowedList, onLike, onConcern and showError
 * consume the results. Requests and replies share page, start and listBeanList: reloadList resets
 * them, loadNextPage advances them and the failure paths roll page back. Like and follow taps
 * store clickPosition so the replies update the tapped item, and tab position 0 also gets a header
 * of followed users.
 */
package com.belledor.xyboke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.marker.MarkerBase;
import app.crowd.callback.FollowedCallback;
import app.crowd.callback.InteractionCallback;
import app.presenter.CommunityInteractionPresenter;
import app.presenter.CommunityPresenter;
import app.util.DensityUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ArticleDetailsActivity;
import com.belledor.xyboke.activity.BaseActivity;
import com.belledor.xyboke.activity.MyFollowedActivity;
import com.belledor.xyboke.activity.UserHomePageActivity;
import com.belledor.xyboke.adapter.CommunityHeaderAdapter;
import com.belledor.xyboke.adapter.CommunityItemAdapter;
import com.belledor.xyboke.bean.ArticleListBean;
import com.belledor.xyboke.bean.CommunityListBean;
import com.belledor.xyboke.bean.InteractionConcernData;
import com.belledor.xyboke.bean.InteractionLikeData;
import com.belledor.xyboke.bean.MyFollowedListBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerItemDecoration;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区列表Fragment
 */
public class CommunityListFragment extends BaseFragments implements FollowedCallback, LoadingView.LoadingRetryListener, InteractionCallback {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher mViewSwitcher;
    /**
     * Kept from onCreateView so that onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    public CommunityPresenter iCommunityListPresenter;//接口管理器
    public CommunityInteractionPresenter communtityInterationManagerPresenter;//接口管理器
    /**
     * Paging state: limit is the page size, start is the offset sent with the latest list request,
     * and page counts the pages requested since the last reload.
     */
    public int limit = 10;
    public int start = 0;
    public int page = 1;
    public String labelID;//标签ID
    public String params = "";//article search
    /**
     * Every article received since the last reload, in arrival order. Click handlers index into it
     * by adapter position, so it is cleared together with the adapter's data.
     */
    public List<ArticleListBean> listBeanList = new ArrayList<>();
    /**
     * Tab index read from the arguments; 0 makes reloadList also fetch the followed-users header.
     */
    public int position;//当前位置ID
    public CommunityItemAdapter communityItemAdapter;
    public boolean isErr;//是否请求错误
    /**
     * Row of the last like or follow tap. onLike and onConcern apply their reply to the item at
     * this index, so it must still hold the tapped row when the reply arrives.
     */
    public int clickPosition;//点击位置
    public boolean mFull = false;

    /**
     * 创建一个实例
     *
     * @param labelID  标签ID
     * @param position 位置
     * @return 返回一个实例
     */
    public static CommunityListFragment newInstance(String labelID, int position) {
        // The values travel in the argument Bundle so that onCreateView can read them back,
        // including after the fragment is recreated.
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelID", labelID);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_list, null, false);
        // Binding must come first, because the listener registration and initAdapter below use the
        // bound views, which stay null until then.
        unbinder = ButterKnife.bind(this, view);
        mLoadView.setOnRetryListener(this);
        iCommunityListPresenter = new CommunityPresenter(getActivity(), this);
        communtityInterationManagerPresenter = new CommunityInteractionPresenter(context, this);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        labelID = getArguments().getString("labelID");
        position = getArguments().getInt("position");
        initAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why later callbacks check mLoadView and
        // mViewSwitcher for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();//关闭视频播放
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 懒加载：读取用户信息并加载列表
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The session values are copied from BaseActivity's static fields at load time, so
        // reloadList sends whatever values are current at that moment.
        uid = BaseActivity.uid;
        token = BaseActivity.token;
        inviteCode = BaseActivity.inviteCode;
        reloadList();
    }

    /**
     * 初始化Adapter
     */
    public final void initAdapter() {
        communityItemAdapter = new CommunityItemAdapter();
        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items where they were laid out instead of moving them to fill
        // gaps between the two columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.addItemDecoration(new RecyclerItemDecoration(0, 0, DensityUtils.dpToPx(getContext(), 5), DensityUtils.dpToPx(getContext(), 15)));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(communityItemAdapter);
        communityItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                Intent intent = new Intent(getActivity(), ArticleDetailsActivity.class);
                // The row index goes straight into listBeanList. This works because listBeanList
                // and the adapter receive the same pages in the same order.
                intent.putExtra("articleId", listBeanList.get(position).getId());
                startActivity(intent);
            }
        });
        // Scrolling near the end of recyclerView requests the next page. The adapter then stays in
        // its loading state until onFollowedCommunityList or showError marks it complete, ended or
        // failed.
        communityItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);
        communityItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent;
                String targetUserId;
                // Avatar and comment taps open a screen. Follow and like taps send a request and
                // return, share only shows a toast, and any other view is ignored.
                switch (view.getId()) {
                    case R.id.iv_profile_photo://用户头像
                        intent = new Intent(getActivity(), UserHomePageActivity.class);
                        intent.putExtra("userName", listBeanList.get(position).getUserName());
                        intent.putExtra("userId", listBeanList.get(position).getUserId());
                        break;
                    case R.id.tv_attention://关注用户
                        // The tapped row is remembered because the follow reply arrives later,
                        // through onConcern.
                        clickPosition = position;
                        targetUserId = communityItemAdapter.getItem(position).getUserId();
                        communtityInterationManagerPresenter.concernUser(uid, targetUserId);
                        return;
                    case R.id.ll_like://点赞
                    case R.id.starValues:
                        clickPosition = position;
                        String articleId = communityItemAdapter.getItem(position).getId();
                        communtityInterationManagerPresenter.likeItem(uid, articleId);
                        return;
                    case R.id.ll_comment://评论
                        intent = new Intent(getActivity(), ArticleDetailsActivity.class);
                        intent.putExtra("articleId", communityItemAdapter.getItem(position).getId());
                        break;
                    case R.id.ll_share://分享
                        ToastUtils.showToast(getActivity(), "分享");
                        return;
                    default:
                        return;
                }
                // Only the avatar and comment cases reach this line, because they are the only
                // cases that assign intent.
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the search text, so the reload fetches the unfiltered
                // list.
                params = "";
                reloadList();
                // The spinner is hidden straight away rather than when the reply arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        CloudCommunityFragment.setSearchCallback(new MarkerBase() {
        });

    }

    /**
     * 我的关注列表回调
     *
     * @param myFollowedListBean 返回内容
     */
    @Override
    public void onMyFollowedList(MyFollowedListBean myFollowedListBean) {
        // A header is added only for a successful reply with a non-empty list. reloadList removes
        // old headers first, so repeated loads do not stack them.
        if (myFollowedListBean.getReturncode() == 0) {
            MyFollowedListBean.BodyBean bodyBean = myFollowedListBean.getBody();
            if (bodyBean == null)
                return;
            List<MyFollowedListBean.BodyBean.ListBean> beanList = bodyBean.getList();
            if (!beanList.isEmpty()) {
                View headerView = LayoutInflater.from(context).inflate(R.layout.header_community_list_layout, null);
                RecyclerView mRrecyclerView = headerView.findViewById(R.id.head_recycler);
                CommunityHeaderAdapter myFollowedAdapter = new CommunityHeaderAdapter(getActivity());
                mRrecyclerView.setAdapter(myFollowedAdapter);
                LinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(context);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRrecyclerView.setLayoutManager(mLayoutManager);
                communityItemAdapter.addHeaderView(headerView);
                // A view-all item is inserted at index 0 of the horizontal list ahead of the
                // followed users. It opens MyFollowedActivity with an empty targetUid.
                View headItemView = LayoutInflater.from(context).inflate(R.layout.item_community_header_layout, null);
                TextView tv_my_attention_title = headItemView.findViewById(R.id.tv_user_name);
                headItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MyFollowedActivity.class);
                        intent.putExtra("targetUid", "");
                        startActivity(intent);
                    }
                });
                tv_my_attention_title.setText(getActivity().getString(R.string.text_view_all));
                myFollowedAdapter.addHeaderView(headItemView, 0, LinearLayout.HORIZONTAL);
                myFollowedAdapter.addData(beanList);
                myFollowedAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 点赞回调
     *
     * @param likeDataBean 点赞返回Bean
     */
    @Override
    public void onLike(InteractionLikeData likeDataBean) {
        if (likeDataBean.getReturncode() != 0) {
            ToastUtils.showToast(context, likeDataBean.getMessage());
            return;
        }
        // tag becomes the item's liked flag and isLike its like value. The whole list is then
        // redrawn, not only the row at clickPosition.
        boolean tag = likeDataBean.getBody().isTag();
        communityItemAdapter.getItem(clickPosition).setUserIsLike(tag);
        communityItemAdapter.getItem(clickPosition).setLike(likeDataBean.getBody().isLike());
        communityItemAdapter.notifyDataSetChanged();

    }

    /**
     * 关注用户回调
     *
     * @param concernDataBean 关注用户Bean
     */
    @Override
    public void onConcern(InteractionConcernData concernDataBean) {
        if (concernDataBean.getReturncode() != 0) {
            ToastUtils.showToast(context, concernDataBean.getMessage());
            return;
        }
        // tag becomes the followed flag of the item at clickPosition; a failed reply only shows
        // the server message.
        boolean tag = concernDataBean.getBody().isTag();
        communityItemAdapter.getItem(clickPosition).setUserIsConcern(tag);
        communityItemAdapter.notifyDataSetChanged();
    }

    /**
     * 社区列表数据回调
     *
     * @param articleBean 返回Bean
     */
    @Override
    public void onFollowedCommunityList(CommunityListBean articleBean) {
        // Child 1 is shown on every reply, whether it succeeded or failed.
        if (mViewSwitcher != null)
            mViewSwitcher.setDisplayedChild(1);
        if (articleBean.getReturncode() == 0) {
            CommunityListBean.BodyBean bodyBean = articleBean.getBody();
            if (bodyBean == null)
                return;
            List<ArticleListBean> beanList = bodyBean.getList();
            // Rows are appended before the adapter receives them, keeping listBeanList aligned
            // with the adapter for position lookups.
            listBeanList.addAll(beanList);
            //保存起来，以便单独查看
            if (!beanList.isEmpty()) {
                communityItemAdapter.loadMoreComplete();
                communityItemAdapter.addData(beanList);
                communityItemAdapter.notifyDataSetChanged();
            } else {
                // An empty reply counts as no results only on the first page, when the body says
                // so or page is still 1. For example, a search that matches nothing shows the
                // empty state, while an empty later page only ends load-more.
                if ((bodyBean.isIsFirstPage() || page == 1) && mLoadView != null) {
                    mLoadView.updateState(LoadingView.State.empty);
                }
                communityItemAdapter.loadMoreEnd();
            }
            // The last page stops further load-more requests even when it contained rows.
            if (bodyBean.isIsLastPage()) {
                communityItemAdapter.loadMoreEnd();
            }
        } else if (communityItemAdapter.isLoading()) {
            page--;
            communityItemAdapter.loadMoreFail();
        }
    }


    /**
     * 根据标签，请求一组数据
     */
    public final void loadNextPage() {
        // Worked example: after reloadList, page is 1, so the first load-more sends start 10 and
        // leaves page at 2. The next one sends start 20 and leaves page at 3.
        start = page * limit;
        page++;
        iCommunityListPresenter.loadCommunityList(uid, token, labelID, start, limit, params);
    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void showError(String message) {
        // page is lowered only while above 1, so a failed load-more retries the same offset and a
        // failed first load keeps page at 1.
        if (page > 1)
            page--;
        isErr = true;
        // Marks the pending load-more as failed and shows the error state, from which onRetry can
        // start over.
        communityItemAdapter.loadMoreFail();
        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.error);
        }
    }

    /**
     * 更新检索条件
     */
    public void updateParams(String params) {
        LogUtil.logDebug("string:" + params);
        LogUtil.logDebug("position:" + position);
        // The search text is stored for every later request, including load-more, and the list
        // restarts from the first page.
        this.params = params;
        reloadList();
    }

    @Override
    public void onRetry() {
        if (mLoadView != null)
            mLoadView.updateState(LoadingView.State.ing);
        isErr = false;
        reloadList();
    }

    /**
     * 重新加载列表数据
     */
    public final void reloadList() {
        LogUtil.logDebug("position:" + position);
        if (communityItemAdapter != null)
            communityItemAdapter.setNewData(null);
        if (position == 0) {
            //如果是第一个，需要一并request 我的关注的数据
            if (communityItemAdapter != null)
                communityItemAdapter.removeAllHeaderView();
            if (iCommunityListPresenter != null)
                iCommunityListPresenter.loadFollowedList(uid, token, 0, 10);
        }
        listBeanList.clear();
        page = 1;
        start = 0;
        // The first page is always requested with start 0 and the current params.
        iCommunityListPresenter.loadCommunityList(uid, token, labelID, start, limit, params);
    }


}
