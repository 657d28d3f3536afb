/*
 * Shows an order's page in a WebView and shares its tracking link to WeChat, QQ or QZone. onCreate
 * reads the Order from the intent, derives webUrl and shareUrl, and loads the page. Tapping the
 * share layout either asks the presenter for groups (tips 8 and 9) or opens the platform menu
 * directly. Group results come back through showShareCrowd, which opens a group popup whose
 * selection sets groupID and then opens the menu. One click listener serves both popups: it
 * resolves groupID and appends it to shareUrl before handing off to ShareHelper.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.ShareGroupPresenter;
import app.presenter.ShareTaskRequest;
import app.crowd.callback.ShareCrowdView;
import app.crowd.callback.TaskBindView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;
import app.util.ShareHelper;
import app.group.popup.ShareGroupPopup;
import app.group.popup.SharePopup;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.Order;
import com.belledor.xyboke.bean.ShareCrowdBean;
import com.belledor.xyboke.bean.ShareCrowdData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TaskExplainDialog;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * TopBarClickListener supplies closePage and openTaskExplain, while TaskBindView and
 * ShareCrowdView are the callbacks the two presenters report into.
 */
public class ShareActivity extends BaseActivity
        implements TopBarView.TopBarClickListener, TaskBindView, ShareCrowdView {
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.share_webView)
    WebView shareWebView;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;

    private Context mContext;
    private ShareTaskRequest shareTaskPresenter;
    private ShareGroupPresenter shareGroupListPresenter;
    private Order order;
    private String shareUrl;
    private String webUrl;
    /**
     * Replaced wholesale by showShareCrowd, and the group popup's item handler indexes it by
     * position, so it must stay the same list the popup was built from.
     */
    private List<ShareCrowdBean> crowdBeanList = new ArrayList<>();
    private ShareGroupPopup groupListPopupWindow;
    private Unbinder unbinder;
    /**
     * For tips 8 and 9 this holds the index picked in the group popup; for other tips it is
     * overwritten from stored preferences on every platform tap.
     */
    private Integer groupID;
    private String[] listString;
    private SharePopup menuWindow;
    /**
     * Message code that the instance handler below reacts to.
     */
    private final int handleMsg_12 = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_layout);
        // Binding must follow setContentView so the ids resolve; the unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        topbar.setClickListener(this);
        topbar.getRightView().setImageResource(R.mipmap.task_explain);

        // Child 0 stays displayed until loadShareWebPage switches to child 1.
        mViewSwitcher.setDisplayedChild(0);
        shareTaskPresenter = new ShareTaskRequest(mContext, this);
        shareGroupListPresenter = new ShareGroupPresenter(mContext, this);

        Intent intent = getIntent();
        order = (Order) intent.getSerializableExtra("order");


        if (order != null) {
            if (order.getTip() == 2) {
                webUrl = order.getResInfo().getSuperLink();
                shareUrl = order.getUrlx() + "?tid=" + order.getTid() + "&uid=" + uid;
            } else {
                webUrl = order.getUrlx();
                shareUrl = order.getUrlx() + "?tid=" + order.getTid() + "&uid=" + uid;
            }
            LogUtil.logError("webUrl=" + webUrl + "===shareUrl==" + shareUrl);
            loadShareWebPage();
        } else {
            // Without an order no page is loaded and only the empty state shows.
            mLoadView.updateState(LoadingView.State.empty);
        }

    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy nulls the view fields and detaches the share click
        // listener.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.share_layout)
    public void onViewClicked() {
        // Tips 8 and 9 need a group chosen first, so the list is cleared and the menu opens only
        // after showShareCrowd delivers groups.
        if (order.getTip() == 8 || order.getTip() == 9) {
            crowdBeanList.clear();
            shareGroupListPresenter.loadShareGroups(uid, token,
                    order.getTid());
        } else {
            showMenu(order.getPlatform());
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void openTaskExplain() {
        startActivity(new Intent(mContext, TaskExplainDialog.class));
    }


    @Override
    public void showTaskBind(BindData data) {

    }


    @Override
    public void showShareCrowd(ShareCrowdData data) {
        // Only returncode 0 is acted on; a null body becomes an empty list, and an empty list
        // opens no popup.
        if (data != null && data.getReturncode() == 0) {
            crowdBeanList = data.getBody() != null ? data.getBody() : new ArrayList<ShareCrowdBean>();
            if (crowdBeanList != null && crowdBeanList.size() > 0) {
                showGroupList(crowdBeanList);

            }
        }
    }


    @Override
    public void showError(String msg) {

    }


    private void loadShareWebPage() {
        mViewSwitcher.setDisplayedChild(1);
        if (order.getResInfo().getSuperLink().toLowerCase().startsWith("http://mp") || order.getResInfo().getSuperLink().toLowerCase().startsWith("https://mp")) {
            shareWebView.loadUrl(order.getResInfo().getSuperLink());
        } else if (order.getTip() == 2) {
            shareWebView.loadUrl(webUrl);
        } else {
            shareWebView.loadUrl(shareUrl);
        }
        shareWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        WebSettings webSettings = shareWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // setMixedContentMode exists from API 21; this lets an https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    private void showGroupList(List<ShareCrowdBean> list) {
        LogUtil.logError("list.size()=" + list.size());
        groupListPopupWindow = new ShareGroupPopup(mContext, list, itemsOnClick);
        groupListPopupWindow.setItemClickListener(new ShareGroupPopup.ShareGroupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.logError("itemClickListenerListener position=" + position);
                // groupID is read from the tapped bean before dismissing, so the later platform
                // tap in itemsOnClick appends this group.
                groupID = crowdBeanList.get(position).getIndex();
                LogUtil.logError("itemClickListenerListener groupID=" + groupID);
                groupListPopupWindow.dismiss();
                int type = crowdBeanList.get(position).getType();
                String platform = "";
                // Group type 2 preselects menu key "2" and type 4 key "4"; any other type passes
                // an empty key to showMenu.
                switch (type) {
                    case 2:
                        platform = "2";
                        break;
                    case 4:
                        platform = "4";
                        break;

                    default:
                        break;
                }
                showMenu(platform);
            }
        });
        //显示窗口
        //设置layout在PopupWindow中显示的位置
        groupListPopupWindow.showAtLocation((View) findViewById(R.id.mViewSwitcher),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * A new popup is built on every call and kept in menuWindow so itemsOnClick can dismiss it.
     */
    private void showMenu(String selectKey) {
        menuWindow = new SharePopup(mContext, selectKey, itemsOnClick);
        //显示窗口
        //设置layout在PopupWindow中显示的位置
        menuWindow.showAtLocation((View) findViewById(R.id.mViewSwitcher),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shared by the group popup and the platform menu, so it first dismisses whichever of them is
     * showing.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            LogUtil.logError("view getid" + v.getId());
            if (menuWindow != null && menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
            if (groupListPopupWindow != null && groupListPopupWindow.isShowing()) {
                groupListPopupWindow.dismiss();
            }

            switch (v.getId()) {
                case R.id.share_weChat:
                    // Outside tips 8 and 9 the group id comes from the preference for this
                    // platform; for tips 8 and 9 the id chosen in the group popup is kept.
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext,
                                getString(R.string.WeChatID), -1);
                    }
                    // A stored id of 0 shows the no_wechat toast instead of sharing.
                    if (groupID == 0)
                        CommonUtils.showShortToast(mContext, getString(R.string.no_wechat));
                    else {
                        String groupShareUrl = shareUrl + "&group=" + groupID;
                        LogUtil.logError("shareUrl=" + groupShareUrl);
                        // 0 shares to a WeChat chat, 1 to WeChat Moments
                        ShareHelper.shareToWeChat(activeInstance, 0,
                                order.getTitle(),
                                order.getIcon(),
                                order.getSubtitle(), groupShareUrl, false);
                    }
                    break;
                case R.id.share_weChatMoments:
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext,
                                getString(R.string.WeChatID), -1);
                    }
                    if (groupID == 0)
                        CommonUtils.showShortToast(mContext, getString(R.string.no_wechat));
                    else {
                        String groupShareUrl = shareUrl + "&group=" + groupID;
                        LogUtil.logError("groupID" + groupID
                                + "WechatMoments.NAME shareUrl=" + groupShareUrl);
                        ShareHelper.shareToWeChat(activeInstance, 1, order.getTitle(),
                                order.getIcon(),
                                order.getSubtitle(), groupShareUrl, false);

                    }
                    break;
                case R.id.share_qq:
                    // QQ and QZone both read the QQID preference, so they share one group id.
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext,
                                getString(R.string.QQID), -1);
                    }
                    if (groupID == 0)
                        CommonUtils.showShortToast(mContext, getString(R.string.no_qq));
                    else {
                        String groupShareUrl = shareUrl + "&group=" + groupID;
                        ShareHelper.shareToQQ(activeInstance,
                                order.getTitle(),
                                groupShareUrl,
                                order.getIcon(),
                                order.getSubtitle());
                    }
                    break;
                case R.id.share_QQZone:
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext,
                                getString(R.string.QQID), -1);
                    }
                    if (groupID == 0)
                        CommonUtils.showShortToast(mContext, getString(R.string.no_qq));
                    else {
                        String groupShareUrl = shareUrl + "&group=" + groupID;
                        ShareHelper.shareToQzone(activeInstance,
                                order.getTitle(),
                                groupShareUrl,
                                order.getIcon(),
                                order.getSubtitle());
                    }
                    break;

                case R.id.share_Sina_Weibo:
                    // Weibo reads its own weiboID preference under the same tip rule.
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext,
                                getString(R.string.weiboID), -1);
                    }
                    if (groupID == 0) {
                        CommonUtils.showShortToast(mContext, getString(R.string.no_sina));
                    } else {
                        String groupShareUrl = shareUrl + "&group=" + groupID;
                    }
                    break;
                default:
                    break;
            }
        }

    };

    private void handleShareType(String shareType) {
    }

    {
        // The instance initializer runs on every construction, before the constructor body, so the
        // Handler is attached to the constructing thread's looper.
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String json = (String) msg.obj;
                // Only code 12 carrying "1", "2" or "3" is forwarded; a null obj fails the equals
                // checks and is ignored.
                if (msg.what == handleMsg_12 &&
                        ("1".equals(json) || "2".equals(json) || "3".equals(json))) {
                    handleShareType(json);
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }
}
