/*
 * Shows one message passed in by the message list, marks it as read, and turns its action button
 * into a jump to a task, orders, resources or an outside link. onResume reads the bean from the
 * intent and asks ReadMessagePresenter to mark it read. When a BindData reply arrives through
 * onBindFetched, showMessage draws the message and switches to child 1. onViewClicked picks the
 * button's action from btntype; for a task it goes through TaskItemRequest, and showTaskItem turns
 * that reply into a share screen. showError flips back to the loading view in its error state.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.TaskItemRequest;
import app.presenter.ReadMessagePresenter;
import app.crowd.callback.TaskItemView;
import app.crowd.callback.BindResultCallback;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.MessageBean;
import com.belledor.xyboke.bean.Order;
import com.belledor.xyboke.bean.TaskItemData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;

import java.util.Date;

public class MessageDetailActivity extends BaseActivity implements TopBarView.TopBarClickListener, BindResultCallback, LoadingView.LoadingRetryListener, TaskItemView {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.title_TextView)
    public TextView titleTextView;
    @BindView(R.id.date_TextView)
    public TextView dateTextView;
    @BindView(R.id.content_TextView)
    public TextView contentTextView;
    @BindView(R.id.content_RelativeLayout)
    public RelativeLayout contentRelativeLayout;
    @BindView(R.id.go_see_Button)
    public Button goSeeButton;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.content_webView)
    public WebView contentWebView;
    public Unbinder unbinder;
    public Context mContext;
    /**
     * Set in onResume from the intent and read by showMessage, onBindFetched and onViewClicked;
     * null means no message was passed.
     */
    public MessageBean messageBean;
    public TaskItemRequest shareTaskItemPresenter;
    public ReadMessagePresenter readMessagePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        // Views are bound here, but the presenters and the message are only created in onResume.
        mLoadView.setOnRetryListener(this);
    }



    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBindFetched(BindData bindData) {
        if (bindData != null) {
            LogUtil.logError("bindData returnCode=" + bindData.getReturncode());
            // The message is shown whenever a reply object arrives, whatever its returncode.
            showMessage(messageBean);
        }
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenters and the bean are rebuilt on every resume, so each return to this screen
        // repeats the mark-as-read call and redraws the message.
        shareTaskItemPresenter = new TaskItemRequest(mContext, this);
        readMessagePresenter = new ReadMessagePresenter(mContext, this);
        messageBean = (MessageBean) getIntent().getSerializableExtra("messageBean");
        if (messageBean != null) {
            LogUtil.logError("messageBean.getBtntype==" + messageBean.getBtntype());
            // The message id is sent as a string, and the screen stays on the loading view until
            // onBindFetched draws the message.
            readMessagePresenter.markMessageRead(uid, token, String.valueOf(messageBean.getMsgid()));
        } else {
            // With no bean in the intent, the loading view shows its empty state and nothing is
            // requested.
            mLoadView.updateState(LoadingView.State.empty);
        }
    }

    public final void showMessage(MessageBean messageBean) {
        titleTextView.setText(messageBean.getTitle());
        LogUtil.logInfo("messageBean.getSendtime()=" + messageBean.getSendtime());
        // sendtime is treated as milliseconds since the epoch, which is the unit the Date
        // constructor takes.
        dateTextView.setText(CommonUtils.formatFullDateTime(new Date(messageBean.getSendtime())));
        // contenttype 1 shows content as plain text and 2 loads content as a URL in the WebView;
        // any other value leaves both views as they were.
        switch (messageBean.getContenttype()) {
            case 1:
                contentWebView.setVisibility(View.GONE);
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText(messageBean.getContent());
                break;
            case 2:
                contentWebView.setVisibility(View.VISIBLE);
                contentTextView.setVisibility(View.GONE);
                contentWebView.loadUrl(messageBean.getContent());
                WebSettings webSettings = contentWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);

                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                // Every link tapped inside the page is loaded in this same WebView instead of
                // being handed to another app, and returning true marks it as handled.
                contentWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                break;
        }
        // Any nonzero btntype shows the button, and onViewClicked decides what it does.
        if (messageBean.getBtntype() != 0) {
            goSeeButton.setVisibility(View.VISIBLE);
        } else {
            goSeeButton.setVisibility(View.GONE);
        }
        mViewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void showTaskItem(TaskItemData taskItemData) {
        if (taskItemData != null) {
            LogUtil.logError("taskItemData getreturnCode=" + taskItemData.getReturncode() );
            if (taskItemData.getReturncode() == 0) {
                Order missionObjectBean = taskItemData.getBody();
                Intent intent;
                // ttype 2 or 3 opens ShareDetailActivity with unclaim_status 1, and any other
                // ttype opens ShareActivity; both receive the Order under the key order.
                if (missionObjectBean.getTtype() == 2 || missionObjectBean.getTtype() == 3) {
                    intent = new Intent(mContext, ShareDetailActivity.class);
                    intent.putExtra("unclaim_status", 1);
                } else {
                    intent = new Intent(mContext, ShareActivity.class);
                }
                LogUtil.logError("missionObjectBean="+missionObjectBean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", missionObjectBean);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void showError(String errMsg) {
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }

    }

    @Override
    public void onRetry() {
        mLoadView.updateState(LoadingView.State.ing);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.go_see_Button)
    public void onViewClicked() {
        Intent intent = new Intent();
        // btntype selects the action: 1 fetches the task whose id is btn and continues in
        // showTaskItem, 2 and 3 open MyOrderActivity, 4 opens ResourceManagerActivity, 99 views
        // btn as a URI, 0 hides the button, and any other value does nothing.
        switch (messageBean.getBtntype()) {
            case 1://领任务
                shareTaskItemPresenter.fetchTaskItem(uid, token, messageBean.getBtn());
                break;
            case 2://看订单
            case 3:
                intent.setClass(mContext, MyOrderActivity.class);
                startActivity(intent);
                break;
            case 4: //看资源
                intent.setClass(mContext, ResourceManagerActivity.class);
                startActivity(intent);
                break;
            case 99://跳第三方
                intent.setAction(Intent.ACTION_VIEW);
                // btn is parsed as a URI and handed to whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse(messageBean.getBtn());
                intent.setData(uri);
                startActivity(intent);
                break;
            case 0:
                goSeeButton.setVisibility(View.GONE);
                break;

        }
    }
}
