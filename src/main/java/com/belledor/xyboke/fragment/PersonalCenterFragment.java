/*
 * Shows the signed-in user's personal center: nickname, avatar, social-account icons,
 * certification status, role-dependent rows, an unread-message badge and tips, and opens the
 * matching screens when a row is tapped. Views are bound in onCreateView and presenters are
 * created in onCreateView and onViewCreated. Each onResume then reads uid and token from the
 * hosting HomeActivity and either sends the user to login or asks PersonInformationPresenter for
 * the page. Results come back through showPersonPage, showUserInfo, showUpdateUserInfo or
 * showError. The page bean, phone number and update flag that are kept from the last load feed the
 * click handler and later screens.
 */
package com.belledor.xyboke.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import app.presenter.PersonInformationPresenter;
import app.presenter.UserInfoPresenter;
import app.crowd.callback.PersonView;
import app.crowd.callback.UserInfoView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ActivityFullScreenActivity;
import com.belledor.xyboke.activity.CapitalManagerActivity;
import com.belledor.xyboke.activity.ClassManagerActivity;
import com.belledor.xyboke.activity.CompanyCertificationActivity;
import com.belledor.xyboke.activity.DistrictAgentActivity;
import com.belledor.xyboke.activity.DutyManagerActivity;
import com.belledor.xyboke.activity.EarnMoneyActivity;
import com.belledor.xyboke.activity.HomeActivity;
import com.belledor.xyboke.activity.InvitationActivity;
import com.belledor.xyboke.activity.LoginActivity;
import com.belledor.xyboke.activity.MessageCenterActivity;
import com.belledor.xyboke.activity.MyOrderActivity;
import com.belledor.xyboke.activity.QuestionAnswerActivity;
import com.belledor.xyboke.activity.ResourceManagerActivity;
import com.belledor.xyboke.activity.ServiceCenterActivity;
import com.belledor.xyboke.activity.SettingCenterActivity;
import com.belledor.xyboke.activity.SignActivity;
import com.belledor.xyboke.activity.UpdatePersonInformationActivity;
import com.belledor.xyboke.bean.BindBean;
import com.belledor.xyboke.bean.PersonPageBean;
import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.UpdateUserInformationData;
import com.belledor.xyboke.bean.UploadResourceData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.view.LoadingView;
import com.joooonho.SelectableRoundedImageView;

import q.rorbin.badgeview.Badge;

import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the view for both presenters and as the loading view's retry listener. All network
 * results arrive through the interface callbacks below.
 */
public class PersonalCenterFragment extends BaseFragment implements PersonView, LoadingView.LoadingRetryListener , UserInfoView {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * The bound view fields below are set by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.person_photo_imageView)
    public SelectableRoundedImageView personPhotoImageView;
    @BindView(R.id.nickname_textView)
    public TextView nicknameTextView;
    @BindView(R.id.information_textView)
    public TextView informationTextView;
    @BindView(R.id.wechat_imageView)
    public ImageView wechatImageView;
    @BindView(R.id.qq_imageView)
    public ImageView qqImageView;
    @BindView(R.id.blog_imageView)
    public ImageView blogImageView;
    @BindView(R.id.myOrder_layout)
    public RelativeLayout myOrderLayout;
    @BindView(R.id.message_ImageView)
    public ImageView messageImageView;
    @BindView(R.id.message_layout)
    public RelativeLayout messageLayout;
    @BindView(R.id.my_duty_layout)
    public RelativeLayout myDutyLayout;
    @BindView(R.id.service_ImageView)
    public ImageView serviceImageView;
    @BindView(R.id.service_layout)
    public RelativeLayout serviceLayout;
    @BindView(R.id.invitation_layout)
    public RelativeLayout invitation_layout;
    @BindView(R.id.inviteText)
    public TextView inviteText;
    @BindView(R.id.setting_ImageView)
    public ImageView settingImageView;
    @BindView(R.id.setting_layout)
    public RelativeLayout settingLayout;
    @BindView(R.id.certificated_imageView)
    public ImageView certificatedImageView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadingView;
    @BindView(R.id.capital_layout)
    public RelativeLayout capitalLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.company_layout)
    public RelativeLayout companyLayout;
    @BindView(R.id.identity_type_values)
    public TextView identityTypeValues;
    @BindView(R.id.QA_layout)
    public RelativeLayout QALayout;
    @BindView(R.id.person_layout)
    public RelativeLayout personLayout;
    @BindView(R.id.message_TextView)
    public TextView messageTextView;
    @BindView(R.id.class_manager_tips_TextView)
    public TextView classManagerTipsTextView;
    @BindView(R.id.my_duty_tips_TextView)
    public TextView myDutyTipsTextView;
    @BindView(R.id.setting_tips_TextView)
    public TextView settingTipsTextView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_Resource_layout)
    public RelativeLayout my_Resource_layout;
    @BindView(R.id.district_agent_layout)
    public RelativeLayout district_agent_layout;

    /**
     * Starts as an empty bean so that taps before the first successful load read default values
     * instead of null. Each code-0 page response replaces it.
     */
    public PersonPageBean personPageBean = new PersonPageBean();
    /**
     * Created once per view in onCreateView and attached to messageTextView only when there are
     * unread messages.
     */
    public QBadgeView qBadgeView;

    public PersonInformationPresenter personalInformationCenterPresent;
    /**
     * Copied from the last loaded page and handed to the settings screen. It stays null until a
     * page has loaded.
     */
    public String phoneNumber;
    /**
     * uid and token are re-read from HomeActivity on every checkLoginAndLoad. Pull-to-refresh
     * reuses the last values.
     */
    public String uid;
    public String token;
    /**
     * True when the last page reported update == 1. It is passed to the settings screen.
     */
    public boolean isUpdate;
    public Context mContext;

    public int bindType;  // 1: wechat  ; 2:qq  ;  3. blog
    /**
     * Sends the sign text entered in SignActivity; its result comes back through
     * showUpdateUserInfo.
     */
    public UserInfoPresenter userInfoPresenter;

    public PersonalCenterFragment() {
        new BindBean();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout without attaching it to the container, binds the view fields, and
     * creates the objects that need a Context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        // Binding has to happen here, before onViewCreated, which uses mLoadingView, mViewSwitcher
        // and swipeRefreshLayout right away.
        unbinder = ButterKnife.bind(this, rootView);
        // The hosting activity serves as the Context for preferences, intents, the badge and the
        // presenter.
        mContext = getActivity();
        qBadgeView =  new QBadgeView(mContext);
        userInfoPresenter = new UserInfoPresenter(mContext, this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null. Only showError and the PersonPageData
        // callback check for that; the other view callbacks assume the view still exists.
        unbinder.unbind();
    }


    /**
     * The page presenter is created here. onResume runs after this callback, so checkLoginAndLoad
     * always finds the presenter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        personalInformationCenterPresent = new PersonInformationPresenter(getActivity(), this);
        mLoadingView.setOnRetryListener(this);
        // Child 0 holds the loading view. The display switches to child 1 only after a page
        // returns code 0.
        mViewSwitcher.setDisplayedChild(0);
        setupRefresh();
    }

    /**
     * Reloads every time the fragment becomes visible, so changes made on other screens show up
     * when the user returns.
     */
    @Override
    public void onResume() {
        checkLoginAndLoad();
        super.onResume();
    }

    /**
     * The host activity must be a HomeActivity, or the casts fail. A null or empty uid or token
     * clears the activity stack, opens login and finishes the host. Otherwise the page is
     * requested and the answer arrives in showPersonPage or showError.
     */
    public final void checkLoginAndLoad(){
        uid = ((HomeActivity)getActivity()).getUid();
        token = ((HomeActivity)getActivity()).getToken();
        LogUtil.logError("uid=="+uid);
        if (uid == null || uid.equals("") || token == null || token.equals("")) {
            // The other activities are finished before login starts, so going back from login does
            // not return to this stack.
            MyApplication.finishAllActivities();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            personalInformationCenterPresent.loadPersonPage(uid, token);
        }
    }

    /**
     * Always stops the refresh spinner first. Return code 0 shows the content and fills it. Codes
     * 1 and 2 delete private.txt and open login only if the deletion succeeds. Null data and any
     * other code change nothing else, so on a first load the loading child stays visible.
     */
    @Override
    public void showPersonPage(PersonPageData mPersonPageData) {
        // The view may already be gone; onResume requests the page again when it returns.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (mPersonPageData != null) {
            LogUtil.logError("getPersonPage=" + mPersonPageData.getReturncode());
            switch (mPersonPageData.getReturncode()) {
                case 0:
                    mViewSwitcher.setDisplayedChild(1);
                    personPageBean = mPersonPageData.getBody();
                    // Calls the PersonPageBean overload, which does the actual view filling.
                    showPersonPage(personPageBean);
                    break;
                case 1:
                case 2:
                    if (CommonUtils.deleteInternalFile(mContext, "private.txt")) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Stores the nick and icon under USER_NAME and USER_ICON, then opens the profile editor with
     * the UserInfo passed as a serializable extra under "personInformation".
     */
    public final void openEditPersonInformation(UserInfo userInformationData) {
        PreferenceUtils.putString(mContext, "USER_NAME", userInformationData.getNick());
        PreferenceUtils.putString(mContext, "USER_ICON", userInformationData.getIcon());
        Intent intent = new Intent(getActivity(), UpdatePersonInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personInformation", userInformationData);
        LogUtil.logError("userInformationData=" + userInformationData.getNick());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Every view is null-checked. It switches back to the loading child in its error state, whose
     * retry button leads to onRetry.
     */
    @Override
    public void showError(String errorMsg) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (null != mViewSwitcher) {
            mViewSwitcher.setDisplayedChild(0);
            if (null != mLoadingView) {
                mLoadingView.updateState(LoadingView.State.error);
            }
        }
    }

    /**
     * Shows the in-progress state and repeats the login check. With missing credentials this goes
     * to login instead of reloading.
     */
    @Override
    public void onRetry() {
        mLoadingView.updateState(LoadingView.State.ing);
        checkLoginAndLoad();
    }

    @Override
    public void hideLoading() {

    }


    /**
     * One handler for every view in the annotation list. Each case either opens a screen, sends a
     * request whose reply arrives in a callback, or only updates a field or preference.
     */
    @OnClick({R.id.person_photo_imageView, R.id.wechat_imageView, R.id.qq_imageView, R.id.blog_imageView, R.id.company_layout, R.id.capital_layout, R.id.myOrder_layout, R.id.person_layout, R.id.message_layout, R.id.service_layout, R.id.setting_layout,
            R.id.my_duty_layout, R.id.QA_layout, R.id.district_agent_layout, R.id.nickname_textView, R.id.information_textView, R.id.my_Resource_layout, R.id.earn_layout, R.id.invitation_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The class manager screen receives the role from the last loaded page; before any
            // load this is the empty bean's value.
            case R.id.person_layout:
                Intent classmanagerIntent = new Intent(mContext, ClassManagerActivity.class);
                classmanagerIntent.putExtra("role", personPageBean.getRole());
                startActivity(classmanagerIntent);
                break;
            case R.id.nickname_textView:
            case R.id.information_textView:
            case R.id.information_pragress_values:
                // Clears the FirstCompleteInformation flag and asks for the user's own details
                // with the same uid passed twice. showUserInfo opens the editor when the reply has
                // code 0.
                PreferenceUtils.putBoolean(mContext, "FirstCompleteInformation", false);
                personalInformationCenterPresent.loadUserInformation(uid, token, uid);
                break;
            case R.id.person_photo_imageView:
                // Opens the avatar full screen with type 4 and the icon URL from the last page.
                Intent intent = new Intent(mContext , ActivityFullScreenActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("imageUrl", personPageBean.getIcon());
                startActivity(intent);
                break;
            case R.id.invite_add_ImageView:
            case R.id.invitation_layout:
                // Each of these entries clears its own "First..." preference flag before opening
                // its screen.
                PreferenceUtils.putBoolean(mContext, "FirstInvite", false);
                Intent invitationIntent = new Intent(mContext, InvitationActivity.class);
                startActivity(invitationIntent);
                break;
            case R.id.my_Resource_layout:
                PreferenceUtils.putBoolean(mContext, "FirstAddResource", false);
                Intent resourceIntent = new Intent(mContext, ResourceManagerActivity.class);
                startActivity(resourceIntent);
                break;

            case R.id.wechat_imageView:
                // bindType is set only when the page reports this account as unbound (0). Taps on
                // an account already bound do nothing.
                if (personPageBean.getWechat() == 0) {
                    bindType = 1;
                }
                break;
            case R.id.qq_imageView:
                if (personPageBean.getQq() == 0) {
                    bindType = 2;
                }
                break;
            case R.id.blog_imageView:
                if (personPageBean.getSina() == 0) {
                    bindType = 3;
                }
                break;
            case R.id.company_layout:
                openCompanyCertification();
                break;
            case R.id.sign_in_button:
                onSignIn();
                break;
            case R.id.myOrder_layout:
                openMyOrder();
                break;
            case R.id.message_layout:
                openMessageCenter();
                break;
            case R.id.my_duty_layout:
                // Only roles 1 and 6 react. With personal == 1 the duty manager opens; any other
                // value shows the waiting_check toast. For example, role 6 with personal 0 shows
                // the toast, and role 2 does nothing.
                if (personPageBean.getRole() == 1 || personPageBean.getRole() == 6) {
                    if (personPageBean.getPersonal() == 1) {
                        openDutyManager();
                    }else{
                        CommonUtils.showShortToast(mContext, getString(R.string.waiting_check));
                    }

                }
                break;
            case R.id.service_layout:
                openServiceCenter();
                break;
            case R.id.setting_layout:
                openSettingCenter();
                break;
            case R.id.capital_layout:
                openCapitalManager();
                break;
            case R.id.QA_layout:
                // The Q&A screen is opened with type 1.
                Intent mIntent = new Intent(mContext , QuestionAnswerActivity.class);
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
                break;
            case R.id.earn_layout:
                Intent earnIntent = new Intent(mContext , EarnMoneyActivity.class);
                startActivity(earnIntent);
                break;
            case R.id.district_agent_layout:
                Intent agentIntent = new Intent(mContext , DistrictAgentActivity.class);
                startActivity(agentIntent);
                break;
            case R.id.information_progressBar:
                Intent signInIntent = new Intent(mContext , SignActivity.class);
                // Request code 100 is what onActivityResult matches to send the entered sign text.
                startActivityForResult(signInIntent, 100);
                break;
            default:
        }
    }

    /**
     * Handles only request 100 with RESULT_OK. It reads "inputValues", puts it in a UserInfo
     * together with the current uid and sends it with the token. The reply arrives in
     * showUpdateUserInfo, and all other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100 && resultCode == Activity.RESULT_OK){
            String inputWords = data.getStringExtra("inputValues");
            UserInfo userInfo = new UserInfo();
            userInfo.setUid(uid);
            userInfo.setSign(inputWords);
            userInfoPresenter.updateUserInfo(userInfo, token);
        }
    }

    /**
     * 签到
     */
    public final void onSignIn() {

    }

    /**
     * 打开公司认证页面
     */
    public final void openCompanyCertification() {
        Intent intent = new Intent(getActivity(), CompanyCertificationActivity.class);
        startActivity(intent);
    }



    /**
     * 打开资金管理页面
     */
    public final void openCapitalManager() {
        Intent intent = new Intent(getActivity(), CapitalManagerActivity.class);
        startActivity(intent);
    }


    /**
     * 打开任务管理页面
     */
    public final void openDutyManager() {
        // Passes the whole last-loaded page bean, serialized, to the duty manager.
        Intent intent = new Intent(getActivity(), DutyManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personPageBean", personPageBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 打开消息中心
     */
    public final void openMessageCenter() {
        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 打开订单页面
     */
    public final void openMyOrder() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        startActivity(intent);
    }


    /**
     * 配置刷新
     */
    public final void setupRefresh() {
        // A pull reloads with the current uid and token without checking login again. The spinner
        // is stopped by showPersonPage or showError.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                personalInformationCenterPresent.loadPersonPage(uid, token);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
    }

    /**
     * 打开客服中心页面
     */
    public final void openServiceCenter() {
        Intent intent = new Intent(getActivity(), ServiceCenterActivity.class);
        startActivity(intent);
    }

    /**
     * 打开设置中心页面
     */
    public final void openSettingCenter() {
        Intent intent = new Intent(getActivity(), SettingCenterActivity.class);
        // Both extras come from the last loaded page; before the first load they are null and
        // false.
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("isUpdate", isUpdate);
        startActivity(intent);
    }

    /**
     * Writes the mobile, nick and icon to preferences, fills the profile views and adjusts icons,
     * badge, tips and rows from the bean's status fields. The company branch returns early, so for
     * a company identity the role switch at the end is skipped and those rows keep their earlier
     * visibility.
     */
    public final void showPersonPage(PersonPageBean pageBean) {
        // The preference key for the phone number is taken from a string resource; the other keys
        // are literals.
        PreferenceUtils.putString(mContext, getString(R.string.PhoneNumber), pageBean.getMobile());
        LogUtil.logError("personal.getBody()="+pageBean.getNick());
        LogUtil.logError("userInformationData()="+pageBean.getNick());
        phoneNumber = pageBean.getMobile();
        LogUtil.logError("phoneNumber="+phoneNumber);
        nicknameTextView.setText(pageBean.getNick());
        LogUtil.logError("nick="+pageBean.getNick());
        LogUtil.logError("icon="+pageBean.getIcon());
        PreferenceUtils.putString(mContext, "avatar", pageBean.getIcon());
        PreferenceUtils.putString(mContext, "userName", pageBean.getNick());
        Glide.with(getContext()).load(pageBean.getIcon()).into(personPhotoImageView);
        if (pageBean.getSign() ==  1) {
            onSignIn();
        }
        String mobile = pageBean.getMobile();
        PreferenceUtils.putString(mContext, "mobile", mobile);
        pageBean.getNick();
        pageBean.getIcon();
        // For each social account, 0 selects the unbound icon and any other value selects the
        // bound icon.
        if (pageBean.getSina() == 0) {
            blogImageView.setImageResource(R.mipmap.wb_unbind_icon);
        } else {
            blogImageView.setImageResource(R.mipmap.mine_wb_icon);
        }
        if (pageBean.getQq() == 0) {
            qqImageView.setImageResource(R.mipmap.qq_unbind_icon);
        } else {
            qqImageView.setImageResource(R.mipmap.mine_qq_icon);
        }
        if (pageBean.getWechat() == 0) {
            wechatImageView.setImageResource(R.mipmap.wechat_unbind_icon);
        } else {
            wechatImageView.setImageResource(R.mipmap.mine_wechat_icon);
        }
        // A positive count attaches the badge to the message text with that number; for example, 3
        // shows "3" in the top-start corner. Zero or a negative count hides the badge with
        // animation.
        if (pageBean.getMessage() > 0) {
            qBadgeView.bindTarget(messageTextView).setBadgeNumber(pageBean.getMessage()).setBadgeTextColor(mContext.getResources().getColor(R.color.colorWhite))
                    .setBadgeTextSize(12.0f, true).setShowShadow(false)
                    .setBadgeGravity(Gravity.START | Gravity.TOP)
                    .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                        @Override
                        public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                        }
                    });
        }else{
            qBadgeView.hide(true);
        }
        LogUtil.logError("pageBean.getUpdate()="+pageBean.getUpdate());
        // update == 1 shows the settings tip and sets isUpdate, which openSettingCenter passes on.
        // Any other value hides the tip.
        if (pageBean.getUpdate() == 1) {
            isUpdate = true;
            settingTipsTextView.setVisibility(View.VISIBLE);
        }else{
            settingTipsTextView.setVisibility(View.GONE);
            isUpdate = false;
        }
        // checkApply 0 hides both tips. Otherwise role 2 shows the class tip and roles 1 or 6 show
        // the duty tip, and nothing is hidden in that branch. For example, checkApply 1 with role
        // 7 leaves both tips as they were.
        if (pageBean.getCheckApply() == 0) {
            myDutyTipsTextView.setVisibility(View.GONE);
            classManagerTipsTextView.setVisibility(View.GONE);
        }else{
            if (pageBean.getRole() == 2) {   // 班级团队代理
                classManagerTipsTextView.setVisibility(View.VISIBLE);
            }
            if (pageBean.getRole() == 1 || pageBean.getRole() == 6 ) {  // 学校代理、院直管群代理
                myDutyTipsTextView.setVisibility(View.VISIBLE);
            }
        }
        // The district agent row appears only when agent is 1 and isReady is also true; otherwise
        // it is hidden.
        if (pageBean.getAgent() == 1 && isReady) {
            district_agent_layout.setVisibility(View.VISIBLE);
        }else{
            district_agent_layout.setVisibility(View.GONE);
        }
        LogUtil.logError("pageBean.getCompany()="+pageBean.getCompany());
        // With no company and no personal identity (-1 for both), the badge shows as
        // uncertificated and the row stays clickable. The identity text and the role rows are left
        // unchanged.
        if (pageBean.getCompany() == -1 && pageBean.getPersonal() == -1) {
            certificatedImageView.setImageResource(R.mipmap.uncertificated_btn);
            companyLayout.setClickable(true);
        }else{
            // The company status takes precedence: when it is set, the personal status is not
            // looked at.
            if (pageBean.getCompany() != -1) {
                identityTypeValues.setText(getString(R.string.company_agent));
                switch (pageBean.getCompany()) {
                    case -1:   //未认证公司身份
                        certificatedImageView.setImageResource(R.mipmap.uncertificated_btn);
                        companyLayout.setClickable(true);
                        break;
                    case -2: //禁止认证
                        certificatedImageView.setImageResource(R.mipmap.forbidden_btn);
                        // Status -2 makes the row unclickable, so taps no longer reach
                        // openCompanyCertification.
                        companyLayout.setClickable(false);
                        break;
                    case 0: //进行中的公司身份
                        certificatedImageView.setImageResource(R.mipmap.checking_btn);
                        companyLayout.setClickable(true);
                        break;
                    case 1: //通过的公司身份
                        certificatedImageView.setImageResource(R.mipmap.certificationed);
                        companyLayout.setClickable(true);
                        break;
                    case 2: // 不通过的公司身份
                        certificatedImageView.setImageResource(R.mipmap.unpass_btn);
                        companyLayout.setClickable(true);
                        break;
                    default:
                        break;
                }
                // 公司身份时不按角色调整布局
                return;
            }else if (pageBean.getPersonal() != -1) {
                // Personal identity: the icon follows the same status codes as the company branch,
                // and the identity label is then chosen by role.
                switch (pageBean.getPersonal()) {
                    case -1:   //未认证个人身份
                        certificatedImageView.setImageResource(R.mipmap.uncertificated_btn);
                        companyLayout.setClickable(true);
                        break;
                    case -2: //禁止认证
                        certificatedImageView.setImageResource(R.mipmap.forbidden_btn);
                        companyLayout.setClickable(false);
                        break;
                    case 0: //进行中的个人身份
                        certificatedImageView.setImageResource(R.mipmap.checking_btn);
                        companyLayout.setClickable(true);
                        break;
                    case 1: //通过的个人身份
                        certificatedImageView.setImageResource(R.mipmap.certificationed);
                        companyLayout.setClickable(true);
                        break;
                    case 2: // 不通过的个人身份
                        certificatedImageView.setImageResource(R.mipmap.unpass_btn);
                        companyLayout.setClickable(true);
                        break;
                    default:
                        break;
                }
                // Roles without a case here (for example 3 or 4) leave the identity label
                // unchanged.
                switch (pageBean.getRole()) {
                    case 1:
                        identityTypeValues.setText(getString(R.string.school_agent));   //学校代理
                        break;
                    case 2:
                        identityTypeValues.setText(getString(R.string.class_agent));  //班级 群 代理
                        break;
                    case 5:
                        identityTypeValues.setText(getString(R.string.class_manager_agent));
                        break;
                    case 6:
                        identityTypeValues.setText(getString(R.string.department_agent));  //院直管群代理
                        break;
                    case 7:
                        identityTypeValues.setText(getString(R.string.class_member_agent));  //班级群成员代理
                        break;
                    default:
                        break;
                }
            }
            // Sets row visibility by role for personal or no identity. For example, role 1 shows
            // duty and hides person, and role 2 shows person but leaves duty as it was. Unlisted
            // roles change nothing.
            switch (pageBean.getRole()) {
                case 1:
                    myDutyLayout.setVisibility(View.VISIBLE);
                    personLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    personLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    myDutyLayout.setVisibility(View.GONE);
                    personLayout.setVisibility(View.GONE);
                    break;
                case 5:
                    myDutyLayout.setVisibility(View.GONE);
                    personLayout.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    myDutyLayout.setVisibility(View.VISIBLE);
                    personLayout.setVisibility(View.GONE);
                    break;
                case 7:
                    myDutyLayout.setVisibility(View.GONE);
                    personLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Code 0 opens the profile editor with the returned UserInfo. Codes 1 and 2 open login
     * directly, without the private.txt deletion done in showPersonPage. Null data and other codes
     * are ignored.
     */
    @Override
    public void showUserInfo(UserInformationData mUserInformationData) {
        if (mUserInformationData != null) {
            LogUtil.logError("getPersonInfomation=" + mUserInformationData.getReturncode());
            switch (mUserInformationData.getReturncode()) {
                case 0:
                    UserInfo userInfo = mUserInformationData.getBody();
                    openEditPersonInformation(userInfo);
                    break;
                case 1:
                case 2:
                    startActivity(new Intent(mContext, LoginActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showUploadResource(UploadResourceData mUploadResourceData) {

    }

    /**
     * Only a nonzero return code has an effect, a submit_fail toast. Success and null data show
     * nothing here.
     */
    @Override
    public void showUpdateUserInfo(UpdateUserInformationData updateData) {
        if(updateData != null){
            if(updateData.getReturncode() == 0){

            }else{
                CommonUtils.showShortToast(mContext, getString(R.string.submit_fail));
            }
        }
    }
}
