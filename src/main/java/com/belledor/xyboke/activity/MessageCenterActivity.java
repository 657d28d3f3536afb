/*
 * Shows a paged list of messages with pull-to-refresh, loading of further pages on scroll, and
 * loading, empty and error states. onCreate binds the views and creates the loader with this
 * activity as its MessageView. It then requests the first page, and answers are handled in
 * showMessages and showError. The scroll listener, refresh listener and retry handler share the
 * fields isLoading, start, page and limit. isLoading blocks new requests until a callback clears
 * it. Pages build up in messageBeanList, which goes to the adapter and also maps item clicks to
 * the detail screen.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.MessageListLoader;
import app.crowd.callback.MessageView;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MessageItemAdapter;
import com.belledor.xyboke.bean.MessageBean;
import com.belledor.xyboke.bean.MessageData;
import com.belledor.xyboke.bean.MessageListBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements TopBarView.TopBarClickListener, MessageView, LoadingView.LoadingRetryListener {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.message_RecyclerView)
    public RecyclerView messageRecyclerView;
    @BindView(R.id.message_ViewSwitcher)
    public ViewSwitcher messageViewSwitcher;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.message_LoadingView)
    public LoadingView messageLoadingView;
    public Unbinder unbinder;
    public Context mContext;
    public MessageItemAdapter messageItemAdapter;
    public MessageListLoader messageManagerPresenter;
    public RecyclerView.OnScrollListener loadingMoreListener;
    public LinearLayoutManager mLayoutManager;
    /**
     * True while a request is in flight; showMessages and showError clear it, and the scroll and
     * refresh listeners check it so they start no second request.
     */
    public boolean isLoading;
    /**
     * Offset sent to the loader; it is derived from page and limit before each next-page request.
     */
    public int start = 0;
    public int limit = 20;
    /**
     * Number of pages requested so far; it is reset to 1 by refresh, retry and the first load.
     */
    public int page = 1;
    /**
     * Holds every page loaded since the last reset; requestMessages empties it, reloadMessages
     * appends to it.
     */
    public List<MessageBean> messageBeanList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagae_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        messageManagerPresenter = new MessageListLoader(mContext, this);
        initView();
        topbar.setClickListener(this);
        messageLoadingView.setOnRetryListener(this);

        // Set before the first request so a scroll cannot start another load before the first
        // answer arrives.
        isLoading = true;
        page = 1;
        start = 0;
        requestMessages();
    }

    public final void initView() {
        messageItemAdapter = new MessageItemAdapter(mContext);
        loadingMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger loading of the next page.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    // load the next page once the end of the list is reached
                    if (!isLoading) {
                        // Example: 8 rows visible, first visible position 12, 20 items total gives
                        // 8 + 12 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            isLoading = true;
                            // Uses page before it is incremented: after the first page, start = 20
                            // * 1 = 20 and page becomes 2, so the next trigger asks from 40.
                            start = limit * page;
                            page = page + 1;
                            // Unlike requestMessages, this keeps the current list, so the new page
                            // is appended in showMessages.
                            reloadMessages();
                        }
                    }
                }
            }
        };

        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRecyclerView.setLayoutManager(mLayoutManager);
        messageRecyclerView.setHasFixedSize(true);
        messageRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y3), mContext.getResources().getColor(R.color.color_order_buttom_values)));
        messageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        messageRecyclerView.setAdapter(messageItemAdapter);
        messageRecyclerView.addOnScrollListener(loadingMoreListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // During a load the refresh is dropped and the spinner is stopped at once, since
                // no new request is made.
                if (!isLoading) {
                    isLoading = true;
                    page = 1;
                    start = 0;
                    requestMessages();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
        messageItemAdapter.setItemClickListener(new MessageItemAdapter.MessageItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes messageBeanList, the list last passed to the adapter.
                MessageBean messageBean=messageBeanList.get(position);
                if (messageBean!=null){
                    Intent intent=new Intent(mContext,MessageDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("messageBean",messageBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void requestMessages() {
        // A fresh first page replaces the list, so old rows are removed and the adapter is told
        // before the request goes out.
        if ( messageBeanList.size()>0){
            messageBeanList.clear();
            messageItemAdapter.notifyDataSetChanged();
        }
        messageManagerPresenter.loadMessages(uid, token, start, limit);
    }

    public final void reloadMessages() {
        // Child 0 is the loading view; showMessages switches back to child 1 once the list has
        // items.
        messageViewSwitcher.setDisplayedChild(0);
        messageLoadingView.updateState(LoadingView.State.ing);
        messageManagerPresenter.loadMessages(uid, token, start, limit);
    }

    @Override
    public void showMessages(MessageData messageData) {
        // The spinner and the loading gate are reset on every answer, even a null or non-zero one.
        swipeRefreshLayout.setRefreshing(false);
        isLoading = false;
        if (messageData != null) {
            LogUtil.logError("messageData getReturnCode=" + messageData.getReturncode() );
            // Only return code 0 updates the list; any other code leaves the views as they are.
            if (messageData.getReturncode()==0) {
                MessageListBean messageListBean=messageData.getBody();
                if (messageListBean!=null){
                    if (messageListBean.getMessagelist().size()>0){
                        messageBeanList.addAll(messageListBean.getMessagelist());
                    }
                }
                // The whole accumulated list is passed on each page, not just the new items.
                messageItemAdapter.setItemArrayList(messageBeanList);
                if (messageBeanList.size()>0) {
                    isLoading = false;
                    messageViewSwitcher.setDisplayedChild(1);
                } else{
                    // Shows the empty state only when no items have been loaded across all pages.
                    messageLoadingView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void showError(String errMsg) {
        isLoading = false;
        // ButterKnife's unbind sets the view fields to null, so the checks stop an answer that
        // arrives after onDestroy from touching them.
        if (messageViewSwitcher != null) {
            messageViewSwitcher.setDisplayedChild(0);
            if (messageLoadingView != null) {
                messageLoadingView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void onRetry() {
        isLoading = true;
        page = 1;
        start = 0;
        // Starts over from the first page like a pull-to-refresh, then shows the loading state
        // while the request runs.
        requestMessages();
        messageLoadingView.updateState(LoadingView.State.ing);
    }
}
