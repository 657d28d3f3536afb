/*
 * Shows the user's bound media resources in a swipe-to-refresh list and routes each list action to
 * a presenter or to a screen that returns a result. onCreateView binds the views and reads uid and
 * token from the host ResourceManagerActivity. It then builds three presenters with this fragment
 * as their callback and starts loadMediaList. A successful load in showMyMedia fills
 * mediaBeanList, platformList and createGroupBean, which the click listeners, the add-resource
 * popup and onActivityResult read later. Screens are started with request codes 100, 120 or 121,
 * and onActivityResult turns an OK result into an update, an unbind or a reload.
 */
package com.belledor.xyboke.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.ResourceMediaPresenter;
import app.presenter.CertificationPresenter;
import app.presenter.PersonInformationPresenter;
import app.crowd.callback.MediaView;
import app.crowd.callback.HighBindView;
import app.crowd.callback.PersonView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;
import app.group.popup.SelectResourcePopup;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.AdvancedCertificationActivity;
import com.belledor.xyboke.activity.AdvancedCertificationQQActivity;
import com.belledor.xyboke.activity.ResourceManagerActivity;
import com.belledor.xyboke.adapter.MediaMemberManagerItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.BindResourceMediaData;
import com.belledor.xyboke.bean.CreateGroupBean;
import com.belledor.xyboke.bean.HighBindData;
import com.belledor.xyboke.bean.MyResourceMediaBean;
import com.belledor.xyboke.bean.MyResourceMediaData;
import com.belledor.xyboke.bean.MyResourceMediaObject;
import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体资源Fragment
 */
public class MeMediaResourceFragment extends BaseFragment implements MediaView, PersonView, HighBindView, LoadingView.LoadingRetryListener {
    public LinearLayoutManager mLayoutManager;
    public Unbinder unbinder;

    public MediaMemberManagerItemAdapter mediaMemberManagerItemAdapter;

    public ResourceMediaPresenter resourceManagerPresenter;
    public CertificationPresenter advanceCertificationManagerPresenter;
    public PersonInformationPresenter personalInformationCenterPresent;

    public Context mContext;
    /**
     * Copied from the host activity in onCreateView and passed to every presenter request.
     */
    public String uidString, tokenString;

    public int bindType;
    /**
     * Rebuilt on each successful load with the personal-account types 1, 3 and 5 found in the
     * list, then handed to the add-resource popup.
     */
    public List<Integer> platformList = new ArrayList<>();//绑定的平台列表

    /**
     * Null until the first successful load, and adapter positions index into it, so the item
     * listeners depend on a load having finished.
     */
    public List<MyResourceMediaBean> mediaBeanList;//媒体资源列表


    /**
     * The item last acted on. A long click replaces it with a new bean that carries only the
     * index, and request 100 sends that bean to updateResourceMedia.
     */
    public MyResourceMediaBean myResourceMediaBean;
    public SelectResourcePopup menuWindow;//资源
    /**
     * Set by a long click on types 1, 3 or 5, and read when request 120 returns OK.
     */
    public String unBindString;//解绑参数
    /**
     * Reset on every successful load, then given the group flags found in the list, and passed as
     * an extra to the group screens.
     */
    public CreateGroupBean createGroupBean = new CreateGroupBean();//我的资源发群创建参数
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;

    @BindView(R.id.resource_Content_RecyclerView)
    public RecyclerView resourceContentRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;

    @BindView(R.id.first_values)
    public TextView firstValues;//总量

    @BindView(R.id.second_values)
    public TextView secondValues;

    @BindView(R.id.add_ResourceText)
    public TextView add_ResourceText;

    @BindView(R.id.top_layout)
    public RelativeLayout topLayout;


    public final void onGuideDismissed() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_resource_layout, container, false);

        // Kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        // The host must be a ResourceManagerActivity, otherwise this cast throws a
        // ClassCastException.
        uidString = ((ResourceManagerActivity) mContext).getUid();
        tokenString = ((ResourceManagerActivity) mContext).getToken();

        resourceManagerPresenter = new ResourceMediaPresenter(mContext, this);
        personalInformationCenterPresent = new PersonInformationPresenter(mContext, this);
        advanceCertificationManagerPresenter = new CertificationPresenter(mContext, this);


        mLoadView.setOnRetryListener(this);
        add_ResourceText.setVisibility(View.VISIBLE);

        // The adapter is created here, so this has to run before loadMediaList, whose response
        // writes into the adapter.
        initRecyclerView();
        loadMediaList();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the presenter callbacks check those views
        // for null before using them.
        unbinder.unbind();
    }

    @OnClick({R.id.add_ResourceText})
    public void onViewClicked() {
        // Clearing this flag stops the delayed guide call in showMyMedia on later loads.
        PreferenceUtils.putBoolean(mContext, "FirstMediaList",
                false);
        showMenuWindow();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Sets up the vertical list, its divider, the pull-to-refresh reload and three item listeners.
     * Each listener reads mediaBeanList by adapter position.
     */
    public final void initRecyclerView() {


        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        resourceContentRecyclerView.setLayoutManager(mLayoutManager);
        //保持固定的大小
        resourceContentRecyclerView.setHasFixedSize(true);
        // The divider thickness comes from the y28 dimension, cast to int, and its colour from
        // navigation_person_color_bg.
        resourceContentRecyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.VERTICAL, (int) mContext.getResources().getDimension(R.dimen.y28), mContext.getResources().getColor(R.color.navigation_person_color_bg)));
        resourceContentRecyclerView.setItemAnimator(new DefaultItemAnimator());


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                loadMediaList();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);

        mediaMemberManagerItemAdapter = new MediaMemberManagerItemAdapter(mContext);
        resourceContentRecyclerView.setAdapter(mediaMemberManagerItemAdapter);

        // A long click picks a request code for the dialog by type. For example, type 3 stores
        // "QQ" and uses 120, so an OK result calls unbindCertification with "QQ". Types 2 and 4
        // use 100, which on OK sends the index-only bean to updateResourceMedia. Any other type
        // opens nothing.
        mediaMemberManagerItemAdapter.setItemLongClickListener(new MediaMemberManagerItemAdapter.MediaItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

                myResourceMediaBean = new MyResourceMediaBean();
                // Only the index is copied, so the bean sent on request 100 identifies the item
                // and carries no other data from it.
                myResourceMediaBean.setIndex(mediaBeanList.get(position).getIndex());
                Intent intent = new Intent(mContext, DeleteDialog.class);

                switch (mediaBeanList.get(position).getType()) {
                    case 1:
                        unBindString = "WeChat";
                        startActivityForResult(intent, 120);
                        break;
                    case 2:
                        startActivityForResult(intent, 100);
                        break;
                    case 3:
                        unBindString = "QQ";
                        startActivityForResult(intent, 120);
                        break;
                    case 4:
                        startActivityForResult(intent, 100);
                        break;
                    case 5:
                        unBindString = "Sina";
                        startActivityForResult(intent, 120);
                        break;
                }
            }
        });

        // A plain click opens the group screen only for types 2 and 4. Types 1, 3 and 5, and any
        // other type, do nothing.
        mediaMemberManagerItemAdapter.setItemClickListener(new MediaMemberManagerItemAdapter.MediaItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                myResourceMediaBean = mediaBeanList.get(position);
                switch (myResourceMediaBean.getType()) {
                    case 1:
                    case 3:
                        break;
                    case 2:
                    case 4:
                        Intent mediaIntent = new Intent(mContext, AdvancedCertificationQQActivity.class);
                        // The type extra matches the item type, 2 or 4, so the screen knows which
                        // group kind it is showing.
                        if (myResourceMediaBean.getType() == 2) {
                            mediaIntent.putExtra("type", 2);
                        }

                        if (myResourceMediaBean.getType() == 4) {
                            mediaIntent.putExtra("type", 4);
                        }
                        mediaIntent.putExtra("isShowInformation", true);
                        mediaIntent.putExtra("resourceMediaBean", myResourceMediaBean);
                        mediaIntent.putExtra("createGroupBean", createGroupBean);
                        // Request 121 makes an OK result reload the list.
                        startActivityForResult(mediaIntent, 121);
                        break;
                    case 5:
                        break;
                }

            }
        });

        // A click on the item's sub-view opens the certification screen for every type, passing
        // platform, shot and status. It uses 121 so that an OK result reloads the list.
        mediaMemberManagerItemAdapter.setItemViewClickListener(new MediaMemberManagerItemAdapter.MediaItemViewClickListener() {

            @Override
            public void onItemViewClick(View view, int position) {

                myResourceMediaBean = mediaBeanList.get(position);

                Intent mediaIntent = new Intent(mContext, AdvancedCertificationActivity.class);
                mediaIntent.putExtra("platform", myResourceMediaBean.getType());
                mediaIntent.putExtra("shot", myResourceMediaBean.getShot());
                mediaIntent.putExtra("status", myResourceMediaBean.getStatus());
                startActivityForResult(mediaIntent, 121);

            }
        });

    }

    /**
     * Sends a query for uidString and tokenString. It is used for the first load, pull to refresh,
     * retry and after any successful change.
     */
    public final void loadMediaList() {

        resourceManagerPresenter.queryResourceMedia(uidString, tokenString);
    }


    /**
     * Replaces the adapter's items with the new list. It switches to child 1 even when the list is
     * null, so the list view replaces the loading view either way.
     */
    public final void showMediaList(List<MyResourceMediaBean> mediaBeans) {


        if (mediaBeans != null && mediaBeans.size() >= 0) {
            mediaMemberManagerItemAdapter.setItemArrayList(mediaBeans);
        }

        mViewSwitcher.setDisplayedChild(1);

    }

    /**
     * Shows child 0 with the loading view in its error state. The null checks cover a response
     * that arrives after unbind.
     */
    @Override
    public void showError(String error) {
        if (mViewSwitcher != null) {

            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }

        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRetry() {
        // 刷新数据
        mLoadView.updateState(LoadingView.State.ing);
        loadMediaList();
    }

    @Override
    public void showMyMedia(MyResourceMediaData myResourceMediaData) {
        // After unbind this field is null, so a late response is dropped here before any view is
        // touched.
        if (swipeRefreshLayout == null) {
            return;
        }
        // Stops the spinner whether the load came from a pull or from onCreateView.
        swipeRefreshLayout.setRefreshing(false);

        if (myResourceMediaData != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + myResourceMediaData.getReturncode());
            switch (myResourceMediaData.getReturncode()) {
                case 0:
                    // A fresh bean keeps group flags from a previous load from surviving after a
                    // group is unbound.
                    createGroupBean=new CreateGroupBean();
                    LogUtil.logError("myResourceData.get"+myResourceMediaData.getBody());

                    MyResourceMediaObject myResourceMediaObject = myResourceMediaData.getBody();

                    // For a body whose size is 3, the text is the fixed prefix, then "3", then the
                    // R.string.ge text.
                    firstValues.setText("我的私域流量池" + myResourceMediaObject.getSize() + mContext.getString(R.string.ge));

                    topLayout.setVisibility(View.VISIBLE);
                    mediaBeanList = myResourceMediaObject.getList();


                    //绑定的平台列表
                    platformList.clear();
                    // For a list with types 1, 2 (group type 1) and 5, platformList ends as [1, 5]
                    // and setHasPatriarchWeChatGroup(true) is called. Group types other than 1 or
                    // 2 set no flag.
                    for (int i = 0; i < mediaBeanList.size(); i++) {

                        switch (mediaBeanList.get(i).getType()) {
                            case 1://微信个人
                                platformList.add(1);
                                break;
                            case 2://微信群
                                switch (mediaBeanList.get(i).getGroupType()) {
                                    case 1:
                                        createGroupBean.setHasPatriarchWeChatGroup(true);
                                        break;
                                    case 2:
                                        createGroupBean.setHasClassWeChatGroup(true);
                                        break;
                                }
                                break;
                            case 3://QQ个人
                                platformList.add(3);
                                break;
                            case 4://QQ群
                                switch (mediaBeanList.get(i).getGroupType()) {
                                    case 1:
                                        createGroupBean.setHasPatriarchQQGroup(true);
                                        break;
                                    case 2:
                                        createGroupBean.setHasClassQQGroup(true);
                                        break;
                                }
                                break;
                            case 5://微博
                                platformList.add(5);
                                break;
                        }
                    }
                    showMediaList(mediaBeanList);
                    break;
                // A non-zero return code leaves the list, the switcher and the header unchanged.
                default:

                    break;
            }
        }

        //首次进入时延迟执行
        if (PreferenceUtils.getBoolean(mContext, "FirstMediaList",
                true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onGuideDismissed();
                }
            }, 500);
        }
    }

    @Override
    public void showHighBind(HighBindData highBindData) {

    }

    @Override
    public void showBindMedia(BindResourceMediaData bindMediaData) {

        // Both branches do nothing, so this callback only logs the return code.
        if (bindMediaData != null) {
            LogUtil.logError("getInvationResourceList.getreturnCode=" + bindMediaData.getReturncode());
            switch (bindMediaData.getReturncode()) {
                case 0:
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void showMediaBind(BindData bindData) {


    }

    @Override
    public void showBindAgain(BindData bindData) {
        // Return code 0 shows the unbind-success toast and reloads the list, and any other code
        // shows the failure toast. Null data shows nothing.
        if (bindData != null) {
            switch (bindData.getReturncode()) {

                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.unbind_success));
                    loadMediaList();
                    break;
                default:
                    CommonUtils.showShortToast(mContext, getString(R.string.unbind_fail));
                    break;
            }
        }
    }

    @Override
    public void showBindResult(BindData bindData) {
        // Return code 0 shows the deleted toast and reloads the list. Other codes and null data
        // pass silently after logging.
        if (bindData != null) {
            LogUtil.logError("delMediaResource.getreturnCode=" + bindData.getReturncode());

            switch (bindData.getReturncode()) {

                case 0:
                    CommonUtils.showShortToast(mContext, getString(R.string.is_delete_ok));
                    loadMediaList();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showPersonPage(PersonPageData personPageData) {

    }

    @Override
    public void showUserInfo(UserInformationData userInformationData) {

    }


    /**
     * Builds a new popup on each click, using the platformList from the latest load. It is
     * anchored to mViewSwitcher at the bottom centre.
     */
    public final void showMenuWindow() {

        // 实例化弹出窗口
        menuWindow = new SelectResourcePopup(mContext, itemsOnClick,platformList);
        // 显示窗口
        menuWindow.showAtLocation(mViewSwitcher,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

    }

    // 为弹出窗口实现监听类
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The popup is dismissed before any choice is handled, including choices that open no
            // screen.
            menuWindow.dismiss();
            Intent mediaIntent;

            switch (v.getId()) {

                // The group choices open the group screen in add mode (isShowInformation false)
                // with type 2 or 4 and the current group flags. They use 121, so an OK result
                // reloads the list.
                case R.id.select_WeChat_crowd:
                    mediaIntent = new Intent(mContext, AdvancedCertificationQQActivity.class);
                    mediaIntent.putExtra("isShowInformation", false);
                    mediaIntent.putExtra("type", 2);
                    mediaIntent.putExtra("createGroupBean", createGroupBean);
                    startActivityForResult(mediaIntent, 121);
                    break;

                // The Weibo, QQ Zone and Moments choices only set bindType and start no screen.
                case R.id.select_Weibo:
                    bindType = 3;

                    break;


                case R.id.select_QQZone:
                    bindType = 2;
                    break;
                case R.id.select_WeChat_Moments:
                    bindType = 1;

                    break;
                case R.id.select_QQ_crowd:
                    mediaIntent = new Intent(mContext, AdvancedCertificationQQActivity.class);
                    mediaIntent.putExtra("isShowInformation", false);
                    mediaIntent.putExtra("type", 4);
                    mediaIntent.putExtra("createGroupBean", createGroupBean);
                    startActivityForResult(mediaIntent, 121);
                    break;
                default:
                    break;
            }

        }

    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logError("requestCode=" + requestCode + "  ;resultCode=" + resultCode + " ;data=" + data);
        // Cancelled or other non-OK results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 121:
                    loadMediaList();
                    break;

                // This comes from a long click on type 2 or 4. The bean carries only the copied
                // index.
                case 100:
                    if (myResourceMediaBean != null) {
                        resourceManagerPresenter.updateResourceMedia(uidString, tokenString, myResourceMediaBean);
                    }
                    break;
                case 120:
                    // unBindString holds the platform set by the long click on type 1, 3 or 5 that
                    // opened this dialog.
                    advanceCertificationManagerPresenter.unbindCertification(uidString, tokenString, unBindString);
                    break;
            }
        }
    }
}
