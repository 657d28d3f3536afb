/*
 * Shows the signed-in user's mall profile page: an avatar and name header, order-status shortcuts,
 * and two four-column grids of menu entries. `onResume` and pull-to-refresh both call `loadData`.
 * That method issues a user-info request and an online-store request through two presenters, which
 * were given this fragment as their callback. `showUserInfo` fills the header and builds the first
 * grid from the user's agent value and CXO flag. `onUserStoreInfo` builds the second grid and
 * caches the store as JSON in preferences. Bound views exist only between `onCreateView` and
 * `onDestroyView`. The callbacks return early when `swipeRefreshLayout` is null, and header, grid
 * and shortcut taps start other activities.
 */
package com.belledor.xyboke.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.PersonInformationPresenter;
import app.presenter.UserStorePresenter;
import app.crowd.callback.PersonView;
import app.crowd.callback.UserStoreInfoCallback;
import app.util.CommonUtils;
import app.util.ImageLoader2;
import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.ActivityFullScreenActivity;
import com.belledor.xyboke.activity.AuthActivity;
import com.belledor.xyboke.activity.BokeCirclesActivity;
import com.belledor.xyboke.activity.CapitalManagerActivity;
import com.belledor.xyboke.activity.CardManagerActivity;
import com.belledor.xyboke.activity.CompanyCertificationActivity;
import com.belledor.xyboke.activity.DistrictAgentActivity;
import com.belledor.xyboke.activity.EarnMoneyActivity;
import com.belledor.xyboke.activity.InvitationActivity;
import com.belledor.xyboke.activity.LoginActivity;
import com.belledor.xyboke.activity.MallAddressManagerActivity;
import com.belledor.xyboke.activity.MallCloudRightActivity;
import com.belledor.xyboke.activity.MallMessageManagerActivity;
import com.belledor.xyboke.activity.MallMyCollectActivity;
import com.belledor.xyboke.activity.MallMyOrderActivity;
import com.belledor.xyboke.activity.MyMallActivity;
import com.belledor.xyboke.activity.MyOrderActivity;
import com.belledor.xyboke.activity.ResourceManagerActivity;
import com.belledor.xyboke.activity.ServiceCenterActivity;
import com.belledor.xyboke.activity.SettingCenterActivity;
import com.belledor.xyboke.activity.UpdatePersonInformationActivity;
import com.belledor.xyboke.activity.UserHomePageActivity;
import com.belledor.xyboke.adapter.MallPersonItemAdapter;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.PersonItemBean;
import com.belledor.xyboke.bean.PersonPageData;
import com.belledor.xyboke.bean.UserInformationData;
import com.belledor.xyboke.bean.UserStoreInformationData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.view.MarginDecoration2;
import com.joooonho.SelectableRoundedImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MallMineFragment extends BaseFragment implements PersonView, UserStoreInfoCallback {
    @BindView(R.id.logo)
    public SelectableRoundedImageView logo;
    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.messageIcon)
    public ImageView messageIcon;
    @BindView(R.id.allOrder)
    public TextView allOrder;
    @BindView(R.id.wait_pay)
    public TextView waitPay;
    @BindView(R.id.wait_send)
    public TextView waitSend;
    @BindView(R.id.wait_receive)
    public TextView waitReceive;
    @BindView(R.id.wait_comment)
    public TextView waitComment;
    @BindView(R.id.wait_drawback)
    public TextView waitDrawback;
    @BindView(R.id.itemRecycler)
    public RecyclerView itemRecycler;
    @BindView(R.id.itemRecycler2)
    public RecyclerView itemRecycler2;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from every user-info reply that is not null, whatever its return code. It stays null
     * until the first reply, which is why the `arrows_right` handler checks it.
     */
    public UserInformationData userInformationData;
    public PersonInformationPresenter personalInformationCenterPresent;
    public Unbinder unbinder;
    /**
     * Avatar URL taken from the last successful user-info reply. It is still null when the avatar
     * is tapped before data has loaded.
     */
    public String imageUrl;
    /**
     * Assigned only when the store reply's type is not "ONLINE"; it mirrors what is cached under
     * "entityStoreString".
     */
    public MallStoreBean entityStore;
    public UserStorePresenter userStoreInformationPresenter;
    public QBadgeView qBadgeView;
    /**
     * Reused for every store request; `loadData` sets its type to "ONLINE" before each call.
     */
    public RequestFilter filter = new RequestFilter();
    /**
     * Decides where the third mall grid entry leads. A reply with a non-zero code returns before
     * this field is assigned, so an earlier store stays in place.
     */
    public MallStoreBean storeBean;


    /**
     * The presenters are created after ButterKnife.bind because their callbacks write to bound
     * views. Those fields are null again from onDestroyView until the next onCreateView, and
     * the callbacks check swipeRefreshLayout for that window.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_mine_frg, container, false);
        unbinder = ButterKnife.bind(this, view);
        personalInformationCenterPresent = new PersonInformationPresenter(context, this);
        userStoreInformationPresenter = new UserStorePresenter(context, this);
        qBadgeView = new QBadgeView(context);
        // Pull-to-refresh runs the same two requests as `onResume`; each callback stops the
        // spinner when it answers.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The same gray is given twice, so the spinner never changes color while it cycles.
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is what the null checks on
        // `swipeRefreshLayout` in the callbacks detect.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the header and grids reflect changes made in screens
        // opened from here, such as the profile editor.
        loadData();
    }

    public final void loadData() {
        // `uid` and `token` come from the base fragment; the reply to this request is handled by
        // the `PersonView` methods below.
        personalInformationCenterPresent.loadUserInformation(uid, token, uid);
        filter.setType("ONLINE");
        userStoreInformationPresenter.loadUserStoreInformation(uid, token, filter);
    }

    /**
     * Picks one of four name/icon array pairs from two checks. The first is `type == 1` together
     * with `isReady`; the second is the CXO flag of the stored user info. For example, agent 1
     * while ready with the CXO flag set gives `person2`, and agent 0 without the flag gives
     * `person3`. This needs `userInformationData` to be set first, which `bindUserInfo` ensures by
     * being called from `showUserInfo` after the assignment.
     */
    public final void initPersonItems(int type) {
        String[] names = null;
        TypedArray images = null;
        if (type == 1 && isReady) {
            if (userInformationData.getBody().isCxoTag()) {
                names = getResources().getStringArray(R.array.person2);
                images = getResources().obtainTypedArray(R.array.drawer_icon_person2);
            } else {
                names = getResources().getStringArray(R.array.person4);
                images = getResources().obtainTypedArray(R.array.drawer_icon_person4);
            }
        } else {
            if (userInformationData.getBody().isCxoTag()) {
                names = getResources().getStringArray(R.array.person1);
                images = getResources().obtainTypedArray(R.array.drawer_icon_person1);
            } else {
                names = getResources().getStringArray(R.array.person3);
                images = getResources().obtainTypedArray(R.array.drawer_icon_person3);
            }
        }
        List<PersonItemBean> list = new ArrayList<>();
        // The names array sets the item count, so each icon array must have at least as many
        // entries as its names array.
        for (int i = 0; i < names.length; i++) {
            PersonItemBean bean = new PersonItemBean();
            bean.setName(names[i]);
            bean.setImage(images.getDrawable(i));
            list.add(bean);
        }
        // A fresh adapter and layout manager replace the previous ones on every user-info reply,
        // so the grid is rebuilt on each refresh.
        BaseQuickAdapter<PersonItemBean, BaseViewHolder> mAdapter = new MallPersonItemAdapter();
        itemRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        // The recycler outlives each rebuild, so without this check every reload would add another
        // margin decoration and the spacing would grow.
        if (itemRecycler.getItemDecorationCount() == 0) {
            itemRecycler.addItemDecoration(new MarginDecoration2(context, 0, 4));
        }
        itemRecycler.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        // Copied into a local that is never reassigned, so the anonymous listener can capture the
        // array that was chosen above.
        String[] finalNames = names;
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch goes by label text rather than position, so the four arrays may order
                // or omit entries freely. A label with no case here falls to the default branch
                // and opens nothing.
                String itemName = finalNames[position];
                Intent intent;
                switch (itemName) {
                    case "联系客服":
                        intent = new Intent(getActivity(), ServiceCenterActivity.class);
                        break;
                    case "我的资源":
                        intent = new Intent(context, ResourceManagerActivity.class);
                        break;
                    case "体验官":
                        intent = new Intent(context, UserHomePageActivity.class);
                        // The name is read from the header text at tap time, so it is whatever the
                        // last successful reply displayed.
                        intent.putExtra("userName", name.getText().toString().trim());
                        intent.putExtra("userId", uid);
                        break;
                    case "区域管理":
                        intent = new Intent(context, DistrictAgentActivity.class);
                        break;
                    case "我的任务":
                        intent = new Intent(getActivity(), MyOrderActivity.class);
                        break;
                    case "创富攻略":
                        intent = new Intent(context, EarnMoneyActivity.class);
                        break;
                    case "我的邀请":
                        intent = new Intent(context, InvitationActivity.class);
                        break;
                    case "卡券红包":
                        intent = new Intent(getActivity(), CardManagerActivity.class);
                        break;
                    case "资金管理":
                        intent = new Intent(getActivity(), CapitalManagerActivity.class);
                        break;

                    case "企业认证":
                        intent = new Intent(getActivity(), CompanyCertificationActivity.class);
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPersonPage(PersonPageData pageData) {
        // Stops the spinner before the null check, so even an empty reply ends the refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (pageData != null) {
            LogUtil.logError("getPersonPage=" + pageData.getReturncode());
            switch (pageData.getReturncode()) {
                case 0:
                    pageData.getBody();
                    break;
                case 1:
                case 2:
                    // For codes 1 and 2 the login screen opens only when deleting "private.txt"
                    // reports success; other codes do nothing.
                    if (CommonUtils.deleteInternalFile(context, "private.txt")) {
                        Intent loginIntent = new Intent(context, LoginActivity.class);
                        startActivity(loginIntent);
                    }
                    break;
            }
        }
    }

    @Override
    public void showUserInfo(UserInformationData userData) {
        // A reply that arrives after `onDestroyView` finds the bound fields null and is dropped
        // here.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        if (userData != null) {
            // Stored before the code is checked, so an error reply still replaces the previous
            // data used by `initPersonItems` and the `arrows_right` handler.
            this.userInformationData = userData;
            LogUtil.logError("getPersonInfomation=" + userData.getReturncode());
            int returnCode = userData.getReturncode();
            switch (returnCode) {
                case 0:
                    UserInfo body = userData.getBody();
                    bindUserInfo(body);
                    break;
                case 1:
                case 2:
                    // Codes 1 and 2 send the user to login; any other non-zero code leaves the
                    // page as it was.
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    startActivity(loginIntent);
                    break;
            }
        }
    }

    @OnClick({R.id.arrows_right, R.id.wait_pay, R.id.wait_send, R.id.wait_receive, R.id.wait_comment, R.id.wait_drawback, R.id.settingIcon, R.id.allOrder, R.id.messageIcon, R.id.logo})
    public void onViewClicked(View view) {
        // All ten click bindings arrive here. The order shortcuts share `MallMyOrderActivity` and
        // differ only in the "type" extra, from 0 for all orders through 5.
        switch (view.getId()) {
            case R.id.logo:
                // "type" 4 is passed to the full-screen viewer together with the avatar URL; the
                // URL may still be null.
                Intent fullScreenIntent2 = new Intent(context, ActivityFullScreenActivity.class);
                fullScreenIntent2.putExtra("type", 4);
                fullScreenIntent2.putExtra("imageUrl", imageUrl);
                startActivity(fullScreenIntent2);
                break;
            case R.id.messageIcon:
                Intent intent = new Intent(getContext(), MallMessageManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.allOrder:
                intent = new Intent(getContext(), MallMyOrderActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.wait_pay://待付款
                intent = new Intent(getContext(), MallMyOrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.wait_send://待发货
                intent = new Intent(getContext(), MallMyOrderActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.wait_receive://待收货
                intent = new Intent(getContext(), MallMyOrderActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.wait_comment://待评价
                intent = new Intent(getContext(), MallMyOrderActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.wait_drawback://售后/退款
                intent = new Intent(getContext(), MallMyOrderActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.settingIcon:
                //设置中心
                intent = new Intent(getContext(), SettingCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.arrows_right:
                // user information has not been loaded yet
                if (userInformationData == null) {
                    break;
                }
                UserInfo body = userInformationData.getBody();
                // A reply whose body is null is ignored, so the editor never opens without data to
                // edit.
                if (body != null) {
                    openPersonInfoEditor(body);
                }
                break;
        }
    }

    /**
     * Saves the current nick and icon to preferences, then hands the whole `UserInfo` to the
     * editor as a Serializable under "personInformation".
     */
    public final void openPersonInfoEditor(UserInfo body) {
        PreferenceUtils.put(context, "USER_NAME", body.getNick());
        PreferenceUtils.put(context, "USER_ICON", body.getIcon());
        Intent updateInfoIntent = new Intent(getActivity(), UpdatePersonInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("personInformation", body);
        LogUtil.logError("userInformationData=" + body.getNick());
        updateInfoIntent.putExtras(bundle);
        startActivity(updateInfoIntent);
    }

    @Override
    public void showError(String errorMsg) {
        // Only the spinner is reset on error; the page keeps whatever it last showed.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Applies a successful user-info body in one pass. It rebuilds the first grid from
     * `getAgent()`, fills the header, caches the phone, avatar and nick in preferences, and
     * registers the chat user-info provider.
     */
    public final void bindUserInfo(UserInfo body) {
        initPersonItems(body.getAgent());
        name.setText(body.getNick());
        ImageLoader2.displayUrlWithDefault(context, body.getIcon(), logo);
        // The preference key for the phone number is read from a string resource rather than
        // written inline like the other keys.
        PreferenceUtils.put(context, getString(R.string.PhoneNumber), body.getMobile());
        LogUtil.logError("personal.getBody()=" + body.getNick());
        LogUtil.logError("userInformationData()=" + body.getNick());
        LogUtil.logError("nick=" + body.getNick());
        LogUtil.logError("icon=" + body.getIcon());
        PreferenceUtils.put(context, "avatar", body.getIcon());
        PreferenceUtils.put(context, "userName", body.getNick());

        String mobile = body.getMobile();
        PreferenceUtils.put(context, "mobile", uid);
        String nickName = body.getNick();
        String iconPath = body.getIcon();
        LogUtil.logError("nickName=" + nickName + ";iconPath=" + iconPath);
        imageUrl = body.getIcon();
        // The provider builds a chat `UserInfo` for whatever id is requested, using the nick and
        // icon captured from this reply. Each later call replaces it with a provider holding newer
        // values, and `true` lets RongIM cache what it returns.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public io.rong.imlib.model.UserInfo getUserInfo(String s) {
                return new io.rong.imlib.model.UserInfo(s, nickName, Uri.parse(iconPath));
            }
        }, true);
    }

    /**
     * Builds the second grid from the fixed "mall" arrays. It runs on every store reply, including
     * failed ones, so the grid is always present once a reply arrives.
     */
    public final void initMallItems() {
        List<PersonItemBean> list = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.mall);
        TypedArray images = getResources().obtainTypedArray(R.array.drawer_icon_mall);
        for (int i = 0; i < names.length; i++) {
            PersonItemBean bean = new PersonItemBean();
            bean.setName(names[i]);
            bean.setImage(images.getDrawable(i));
            list.add(bean);
        }
        BaseQuickAdapter<PersonItemBean, BaseViewHolder> mAdapter = new MallPersonItemAdapter();
        itemRecycler2.setLayoutManager(new GridLayoutManager(context, 4));
        if (itemRecycler2.getItemDecorationCount() == 0) {
            itemRecycler2.addItemDecoration(new MarginDecoration2(context, 0, 4));
        }
        itemRecycler2.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                        // Dispatch goes by position, so the order of entries in `R.array.mall`
                        // must stay collection, address, store, circles, cloud right. Positions
                        // beyond 4 open nothing.
                        switch (position){
                            case 0:
                                intent = new Intent(getContext(), MallMyCollectActivity.class);
                                startActivity(intent);
                                break;
                            case 1:
                                intent = new Intent(getContext(), MallAddressManagerActivity.class);
                                startActivity(intent);
                                break;
                            case 2:
                                // With no store loaded the third entry leads to authentication;
                                // with one it opens the store screen and passes `storeBean` along.
                                if (storeBean != null) {
                                    intent = new Intent(getContext(), MyMallActivity.class);
                                    intent.putExtra("storeBean", storeBean);
                                } else {
                                    intent = new Intent(getContext(), AuthActivity.class);
                                }
                                startActivity(intent);
                                break;
                            case 3:
                                intent = new Intent(getContext(), BokeCirclesActivity.class);
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(getContext(), MallCloudRightActivity.class);
                                startActivity(intent);
                                break;
                        }
            }
        });

    }


    @Override
    public void onUserStoreInfo(UserStoreInformationData storeInformationData, String entityOfOnline) {
        // Same late-reply guard as `showUserInfo`; without it the grid setup below would touch
        // released views.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // Built before the return code is checked, so the mall entries appear even when the store
        // request fails.
        initMallItems();
        if (storeInformationData.getReturncode() != 0) {
            // On failure both cached store strings are set to empty, and `storeBean` keeps its
            // previous value.
            PreferenceUtils.put(context, "storeBeanString", "");
            PreferenceUtils.put(context, "entityStoreString", "");
            return;
        }
        storeBean = storeInformationData
                .getBody();
        LogUtil.logError(JsonUtils.toJson(storeBean));
        // online stores are cached under storeBeanString, all others under entityStoreString
        if (!TextUtils.isEmpty(storeBean.getType()) && storeBean.getType().equals("ONLINE")) {
            // For type "ONLINE" the JSON goes to "storeBeanString" and the other key is set to
            // null. An empty or missing type takes the else branch and is cached as an entity
            // store.
            PreferenceUtils.put(context, "storeBeanString", JsonUtils.toJson(storeBean));
            PreferenceUtils.put(context, "entityStoreString", null);
        } else {
            PreferenceUtils.put(context, "storeBeanString", null);
            entityStore = storeInformationData
                    .getBody();
            PreferenceUtils.put(context, "entityStoreString", JsonUtils.toJson(entityStore));
        }

    }
}
