/*
 * Shows one share task passed in through the launching Intent and lets the user share it. onCreate
 * binds the views, reads the order and claim flag, and prepares the image grid and the two
 * presenters. bindOrder then fills the labels, picks the link, video or image section and builds
 * the base share URL. Tapping the release button either asks the group presenter for share groups,
 * whose answer comes back through showShareCrowd and a group popup, or opens the share menu
 * directly. Both paths end in itemsOnClick, which appends a group to the base URL and calls
 * ShareHelper, with groupID and shareUrl as the state these callbacks share.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.SharePicImageItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.Order;
import com.belledor.xyboke.bean.PictureTextList;
import com.belledor.xyboke.bean.ResoureInformation;
import com.belledor.xyboke.bean.ShareCrowdBean;
import com.belledor.xyboke.bean.ShareCrowdData;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.SpaceItemDecoration;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/*** 分享内容 ***/
public class ShareDetailActivity extends BaseActivity implements TopBarView.TopBarClickListener, LoadingView.LoadingRetryListener, TaskBindView, ShareCrowdView {

    private Unbinder unbinder;

    private Context mContext;
    @BindView(R.id.topbar)
    TopBarView topbar;
    @BindView(R.id.mLoadView)
    LoadingView mLoadView;
    private List<ShareCrowdBean> crowdBeanList = new ArrayList<ShareCrowdBean>();
    @BindView(R.id.textView18)
    TextView textView18;

    @BindView(R.id.mission_type_values)
    TextView missionTypeValues;
    @BindView(R.id.claim_status_values)
    TextView claimStatusValues;
    @BindView(R.id.share_experience_values)
    TextView shareExperienceValues;
    @BindView(R.id.share_link_values)
    TextView shareLinkValues;
    @BindView(R.id.Share_Link_LinearLayout)
    RelativeLayout ShareLinkLinearLayout;
    /**
     * Read as an int from the Intent extra, defaulting to 0. bindOrder maps 0 and 1 to claim
     * labels, and any other value keeps the unclaimed label.
     */
    private int unclaim_status;//是否已领取定单
    @BindView(R.id.mission_image_recyclerView)
    RecyclerView missionImageRecyclerView;
    /**
     * Replaced by bindOrder with the order's picture list, which is also given to the adapter. The
     * grid click handler reads picture paths from here by position, so the two must stay in step.
     */
    private List<PictureTextList> showList = new ArrayList<PictureTextList>();
    private SharePicImageItemAdapter resourceItemAdapter;
    private GridLayoutManager mGridLayoutManager;

    @BindView(R.id.Share_pic_LinearLayout)
    LinearLayout SharePicLinearLayout;
    @BindView(R.id.Share_video_LinearLayout)
    LinearLayout ShareVideoLinearLayout;

    @BindView(R.id.task_require)
    TextView taskRequire;
    @BindView(R.id.mission_require_values)
    TextView missionRequireValues;
    @BindView(R.id.release_contact_values)
    TextView releaseContactValues;
    @BindView(R.id.mission_platform_values)
    TextView missionPlatformValues;
    @BindView(R.id.mViewSwitcher)
    ViewSwitcher mViewSwitcher;
    @BindView(R.id.release_Button)
    Button release_Button;
    private Order order;//任务信息

    private SharePopup menuWindow;
    private ShareGroupPopup groupListPopupWindow;
    private ShareTaskRequest shareTaskPresenter;
    private ShareGroupPresenter shareGroupListPresenter;
    /**
     * The group value appended to share links. For tip 8 or 9 it is set from the picked share
     * group. Otherwise itemsOnClick reads it from preferences for the chosen target.
     */
    private Integer groupID;
    private String shareUrl;
    private String baseShareUrl;
    private String tid;
    @BindView(R.id.video_Content_ImageView)
    JzvdStd videoContentImageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_share_detail_layout);
        // Binding must come before any view use below, because setOnRetryListener,
        // setClickListener and initRecyclerView all dereference bound fields.
        unbinder = ButterKnife.bind(this);
        mContext = ShareDetailActivity.this;

        mLoadView.setOnRetryListener(this);
        topbar.setClickListener(this);

        unclaim_status = getIntent().getIntExtra("unclaim_status", 0);
        // The launcher is expected to supply an Order under "order" and an int under
        // "unclaim_status".
        order = (Order) getIntent().getSerializableExtra("order");

        tid = order.getTid();
        LogUtil.logError("tid=" + tid);

        initRecyclerView();
        // Both presenters receive this activity, which implements ShareCrowdView and TaskBindView.
        // showShareCrowd, showTaskBind and showError below are those interface methods.
        shareGroupListPresenter = new ShareGroupPresenter(mContext, ShareDetailActivity.this);
        shareTaskPresenter = new ShareTaskRequest(mContext, ShareDetailActivity.this);

        if (order != null) {
            bindOrder(order);
            // Child 1 of the switcher is shown once the order is bound. showError switches back to
            // child 0, where mLoadView shows the error state.
            mViewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRetry3() {

    }


    @Override
    public void onRetry() {
        // Puts the loading view into its in-progress state, then rebinds from the Order already
        // held. No request is made here, and a null order leaves the switcher where it was.
        mLoadView.updateState(LoadingView.State.ing);
        if (order != null) {
            bindOrder(order);//绑定数据
            mViewSwitcher.setDisplayedChild(1);
        }
    }


    private void initRecyclerView() {
        resourceItemAdapter = new SharePicImageItemAdapter(mContext);
        // Three columns, with a SpaceItemDecoration of 10 between items. setHasFixedSize tells
        // RecyclerView that adapter changes do not resize the view itself.
        mGridLayoutManager = new GridLayoutManager(mContext, 3);
        missionImageRecyclerView.setLayoutManager(mGridLayoutManager);
        missionImageRecyclerView.setHasFixedSize(true);
        missionImageRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        missionImageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        missionImageRecyclerView.setAdapter(resourceItemAdapter);

        resourceItemAdapter.setItemClickListener(new SharePicImageItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the full-screen viewer with the tapped picture's path and type 4. The
                // adapter's position is looked up in showList.
                Intent intent = new Intent(mContext, ActivityFullScreenActivity.class);
                intent.putExtra("imageUrl", showList.get(position).getPicPath());
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
    }


    /**
     * Fills every label from o and chooses which resource section is visible. It runs on create
     * and on each retry, so repeating it must be harmless: it only sets texts and visibilities,
     * and it can hide the release button but never shows it again.
     */
    private void bindOrder(Order o) {
        String type = getString(R.string.share_link);
        // Task type 1, 2 or 3 maps to the link, picture or video label. Any other value keeps the
        // link label set just above.
        switch (o.getTtype()) {
            case 1:
                type = getString(R.string.share_link);
                break;
            case 2:
                type = getString(R.string.share_pic);
                break;
            case 3:
                type = getString(R.string.share_video);
                break;
        }
        missionTypeValues.setText(type);


        String claim_status = getString(R.string.unclaim_status);
        switch (unclaim_status) {
            case 0:
                claim_status = getString(R.string.unclaim_status);
                break;
            case 1:
                claim_status = getString(R.string.claim_);
                break;
        }
        claimStatusValues.setText(claim_status);

        shareExperienceValues.setText(o.getTitle());

        releaseContactValues.setText(o.getTelphone());

        // platform is a comma list of numeric codes, each mapped to a target label and joined with
        // "/". For "2,4" the loop gives the share_weChat label, then "/" plus the share_QQ label.
        // Codes outside 1 to 5 add nothing, a non-integer entry makes Integer.parseInt throw
        // NumberFormatException, and an empty or null string leaves the platform label unchanged.
        String plantform = o.getPlatform();
        if (!TextUtils.isEmpty(plantform)) {
            String[] plantforms = plantform.split(",");
            String plantform_values = "";
            for (int i = 0; i < plantforms.length; i++) {
                switch (Integer.parseInt(plantforms[i])) {
                    case 1:
                        // Only the entry at index 0 is added without a leading slash. Each later
                        // known code is preceded by "/".
                        if (i == 0) {
                            plantform_values = plantform_values + getString(R.string.share_weChat_Moments);
                        } else {
                            plantform_values = plantform_values + "/" + getString(R.string.share_weChat_Moments);
                        }
                        break;
                    case 2:
                        if (i == 0) {
                            plantform_values = plantform_values + getString(R.string.share_weChat);
                        } else {
                            plantform_values = plantform_values + "/" + getString(R.string.share_weChat);
                        }
                        break;
                    case 3:
                        if (i == 0) {
                            plantform_values = plantform_values + getString(R.string.share_QQZone);
                        } else {
                            plantform_values = plantform_values + "/" + getString(R.string.share_QQZone);
                        }
                        break;
                    case 4:
                        if (i == 0) {
                            plantform_values = plantform_values + getString(R.string.share_QQ);
                        } else {
                            plantform_values = plantform_values + "/" + getString(R.string.share_QQ);
                        }
                        break;
                    case 5:
                        if (i == 0) {
                            plantform_values = plantform_values + getString(R.string.share_Sina_Weibo);
                        } else {
                            plantform_values = plantform_values + "/" + getString(R.string.share_Sina_Weibo);
                        }
                        break;
                }
            }
            missionPlatformValues.setText(plantform_values);
        }
        // Hides the release button when status is 3 or the task count has reached its target. For
        // example, tasknum 10 with taskcount 10 hides it, while taskcount 9 leaves it as laid out.
        if (o.getStatus() == 3 || o.getTaskcount() >= o.getTasknum()) {
            release_Button.setVisibility(View.GONE);
        }

        ResoureInformation resInfo = o.getResInfo();

        // baseShareUrl keeps this group-free form, for example <urlx>?tid=5&uid=7. Each share in
        // itemsOnClick then appends its own group, so group 3 gives <urlx>?tid=5&uid=7&group=3.
        shareUrl = o.getUrlx() + "?tid=" + order.getTid() + "&uid=" + uid;
        baseShareUrl = shareUrl;
        // Sections are chosen in priority order: a non-empty super link beats a video path, which
        // beats a non-empty picture list. When none applies, or resInfo is null, the three
        // sections keep the visibility the layout gave them.
        if (resInfo != null) {
            if (!TextUtils.isEmpty(resInfo.getSuperLink())) {
                ShareLinkLinearLayout.setVisibility(View.VISIBLE);
                SharePicLinearLayout.setVisibility(View.GONE);
                ShareVideoLinearLayout.setVisibility(View.GONE);

                shareLinkValues.setText(resInfo.getSuperLink());
            } else if (!TextUtils.isEmpty(resInfo.getVideoPath())) {
                ShareLinkLinearLayout.setVisibility(View.GONE);
                SharePicLinearLayout.setVisibility(View.GONE);
                ShareVideoLinearLayout.setVisibility(View.VISIBLE);

                videoContentImageView.setUp(resInfo.getVideoPath(), "");
                // The player gets an empty title and a fixed poster drawable from resources rather
                // than a frame from the video.
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.video_bg)).into(videoContentImageView.posterImageView);
            } else if (resInfo.getPtList() != null && resInfo.getPtList().size() > 0) {
                SharePicLinearLayout.setVisibility(View.VISIBLE);
                ShareLinkLinearLayout.setVisibility(View.GONE);
                ShareVideoLinearLayout.setVisibility(View.GONE);

                showList = resInfo.getPtList();

                // showList and the adapter are updated together, so the click handler's index
                // lookup matches what the grid shows.
                resourceItemAdapter.setItemArrayList(showList);
            }
        }

    }


    @OnClick(R.id.release_Button)
    public void onViewClicked() {
        // Tips 8 and 9 go through share groups: the list is cleared and re-requested, and
        // showShareCrowd opens the group popup when the result is non-empty. Every other tip opens
        // the share menu limited to the order's own platform codes.
        if (order.getTip() == 8 || order.getTip() == 9) {
            crowdBeanList.clear();
            shareGroupListPresenter.loadShareGroups(uid, token, order.getTid());
        } else {
            showMenuPopup(order.getPlatform());
        }
    }

    private void showMenuPopup(String plantform) {
        // 实例化分享菜单
        menuWindow = new SharePopup(mContext, plantform, itemsOnClick);
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.mViewSwitcher),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0); // 设置窗口显示位置
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            LogUtil.logError("view getid" + v.getId());
            // Both popups are dismissed before acting, since this listener is given to the share
            // menu and the group popup alike.
            if (menuWindow != null && menuWindow.isShowing()) {
                menuWindow.dismiss();
            }
            if (groupListPopupWindow != null && groupListPopupWindow.isShowing()) {
                groupListPopupWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.share_QQZone:
                    // Outside tips 8 and 9, the group comes from a preference saved per target,
                    // with -1 when unset. For tips 8 and 9, the groupID picked in the group popup
                    // is kept. Only a value of exactly 0 stops the share with a toast; -1 passes
                    // this check.
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext, getString(R.string.QQID), -1);
                    }
                    if (groupID == 0) {
                        CommonUtils.showShortToast(mContext, getString(R.string.no_qq));
                        return;
                    }
                    // Rebuilt from baseShareUrl each time, so an earlier group parameter is
                    // replaced rather than extended.
                    shareUrl = baseShareUrl + "&group=" + groupID;

                    String title = order.getTitle();
                    String imagePath = order.getIcon();
                    String task_detail = order.getSubtitle();

                    ShareHelper.shareToQzone(activeInstance, title, shareUrl, imagePath, task_detail);

                    break;
                case R.id.share_qq:
                    // Same group lookup and 0 check as the share_QQZone case. The link then goes
                    // out through shareToQQ with the order's title, icon and subtitle.
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext, getString(R.string.QQID), -1);
                    }
                    if (groupID == 0) {
                        CommonUtils.showShortToast(mContext, getString(R.string.no_qq));
                        return;
                    }
                    shareUrl = baseShareUrl + "&group=" + groupID;

                    String qq_title = order.getTitle();
                    String qq_imagePath = order.getIcon();
                    String qq_task_detail = order.getSubtitle();

                    ShareHelper.shareToQQ(activeInstance, qq_title, shareUrl, qq_imagePath, qq_task_detail);
                    break;

                case R.id.share_weChat:

                    // Reads the group from the WeChatID preference key, the same key that
                    // share_weChatMoments uses.
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext, getString(R.string.WeChatID), -1);
                    }

                    if (groupID == 0) {
                        CommonUtils.showShortToast(mContext, getString(R.string.no_wechat));
                        return;
                    }

                    shareUrl = baseShareUrl + "&group=" + groupID;

                    LogUtil.logError("shareUrl=" + shareUrl);

                    String sharetitle = order.getTitle();
                    String shareimagePath = order.getIcon();
                    String sharetask_detail = order.getSubtitle();

                    // 0: 微信好友
                    ShareHelper.shareToWeChat(activeInstance, 0, sharetitle, shareimagePath, sharetask_detail, shareUrl, false);

                    break;
                case R.id.share_weChatMoments:

                    // Same lookup and check as share_weChat. The call below passes 1 where that
                    // case passes 0.
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext, getString(R.string.WeChatID), -1);
                    }
                    if (groupID == 0) {
                        CommonUtils.showShortToast(mContext, getString(R.string.no_wechat));
                        return;
                    }

                    shareUrl = baseShareUrl + "&group=" + groupID;

                    LogUtil.logError("groupID" + groupID + "WechatMoments.NAME shareUrl=" + shareUrl);

                    String sharetitle_friend = order.getTitle();
                    String shareimagePath_friend = order.getIcon();
                    String sharetask_detail_friend = order.getSubtitle();

                    // 1: 微信朋友圈
                    ShareHelper.shareToWeChat(activeInstance, 1, sharetitle_friend, shareimagePath_friend, sharetask_detail_friend, shareUrl, false);

                    break;

                case R.id.share_Sina_Weibo:
                    // Uses the weiboID preference key, and the no_sina message when the group is
                    // 0.
                    if (order.getTip() != 8 && order.getTip() != 9) {
                        groupID = PreferenceUtils.getInt(mContext, getString(R.string.weiboID), -1);
                    }
                    if (groupID == 0) {
                        CommonUtils.showShortToast(mContext, getString(R.string.no_sina));
                        return;
                    }
                    shareUrl = baseShareUrl + "&group=" + groupID;
                    break;
            }

        }

    };

    /**
     * Shows the groups returned by the presenter. A tapped row sets groupID from that bean's index
     * and opens the share menu for one platform: type 2 gives "2", type 4 gives "4", and any other
     * type gives an empty platform string.
     */
    private void showGroupListPopup(List<ShareCrowdBean> list) {
        LogUtil.logError("list.size()=" + list.size());
        groupListPopupWindow = new ShareGroupPopup(mContext, list, itemsOnClick);
        groupListPopupWindow.setItemClickListener(new ShareGroupPopup.ShareGroupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtil.logError("itemClickListenerListener");
                // Reads crowdBeanList, the same list showShareCrowd passed in, so positions line
                // up with the popup rows.
                groupID = crowdBeanList.get(position).getIndex();
                groupListPopupWindow.dismiss();
                String plantform = "";
                switch (crowdBeanList.get(position).getType()) {
                    case 2://微信好友
                        plantform = "2";
                        break;
                    case 4:
                        plantform = "4";
                        break;
                }
                showMenuPopup(plantform);
            }
        });
        // 显示窗口
        groupListPopupWindow.showAtLocation((View) findViewById(R.id.mViewSwitcher),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0); // 设置窗口显示位置
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees any player when the screen leaves the foreground, so a video does not
        // keep playing behind other screens.
        Jzvd.releaseAllVideos();

    }


    @Override
    public void showTaskBind(BindData bindData) {

    }

    @Override
    public void showError(String msg) {
        // Null checks are needed because unbind in onDestroy nulls these fields, and a result can
        // still arrive after that.
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null)
                mLoadView.updateState(LoadingView.State.error);
        }
    }


    @Override
    public void showShareCrowd(ShareCrowdData shareCrowdData) {
        // Only returncode 0 counts as success. A null body becomes an empty list, so crowdBeanList
        // is never left null here, and an empty result shows nothing.
        if (shareCrowdData != null && shareCrowdData.getReturncode() == 0) {
            crowdBeanList = shareCrowdData.getBody() != null ? shareCrowdData.getBody() : new ArrayList<ShareCrowdBean>();
            if (crowdBeanList != null && crowdBeanList.size() > 0) {
                showGroupListPopup(crowdBeanList);
            }
        }
    }
}
