/*
 * Shows a promotion screen: it loads promotion prices and the user's resource totals, displays
 * them, and opens task or resource screens when entries are tapped. Views are bound in
 * onCreateView and released in onDestroyView. Presenters are created in onViewCreated, and both
 * queries are sent on every onResume. Answers come back through onPromotion, showMyResource and
 * showError, which check mViewSwitcher first because the bound views are null after onDestroyView.
 * The prices saved by onPromotion are later copied into the extras of the screens that
 * onViewClicked and the group popup start.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.crowd.callback.MyResourceView;
import app.crowd.callback.PromotionCallback;
import app.group.popup.UpgradeGroupPopup;
import app.presenter.PromotionPresenter2;
import app.presenter.ResourcePresenter;
import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.DesignatedSchoolsActivity;
import com.belledor.xyboke.activity.LoginActivity;
import com.belledor.xyboke.activity.PromotionActivity;
import com.belledor.xyboke.activity.ReleaseTaskActivity;
import com.belledor.xyboke.activity.ReleaseTaskReadTimesActivity;
import com.belledor.xyboke.activity.ResourceManagerActivity;
import com.belledor.xyboke.bean.MyResourceBean;
import com.belledor.xyboke.bean.MyResourceData;
import com.belledor.xyboke.bean.PromotionData;
import com.belledor.xyboke.view.LoadingView;

//推广中心
public class PromotionCenterFragment extends BaseFragment implements PromotionCallback, LoadingView.LoadingRetryListener, MyResourceView {

    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.subtitle2)
    public TextView subtitle2;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.governmental_Button)
    public FrameLayout governmentalButton;
    @BindView(R.id.pulic_Button)
    public FrameLayout pulicButton;
    @BindView(R.id.target_men_RelativeLayout)
    public RelativeLayout targetMenRelativeLayout;
    @BindView(R.id.target_group_RelativeLayout)
    public RelativeLayout targetGroupRelativeLayout;
    @BindView(R.id.target_schools_RelativeLayout)
    public RelativeLayout targetSchoolsRelativeLayout;
    @BindView(R.id.target_read_RelativeLayout)
    public RelativeLayout targetReadRelativeLayout;
    @BindView(R.id.we_media_RadioButton)
    public TextView weMediaRadioButton;
    @BindView(R.id.my_invitation_RadioButton)
    public TextView myInvitationRadioButton;
    @BindView(R.id.company_resource_RadioButton)
    public TextView companyResourceRadioButton;
    @BindView(R.id.school_resource_RadioButton)
    public TextView schoolResourceRadioButton;
    @BindView(R.id.price_read_values)
    public TextView priceReadValues;
    @BindView(R.id.price_person_values)
    public TextView pricePersonValues;
    @BindView(R.id.price_group_values)
    public TextView priceGroupValues;
    @BindView(R.id.content_LinearLayout)
    public LinearLayout contentLinearLayout;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.group_textView)
    public TextView groupTextView;
    @BindView(R.id.man_textView)
    public TextView manTextView;
    @BindView(R.id.man_imageView)
    public ImageView manImageView;
    @BindView(R.id.read_imageView)
    public ImageView readImageView;
    @BindView(R.id.read_textView)
    public TextView readTextView;
    @BindView(R.id.school_imageView)
    public ImageView schoolImageView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.title2)
    public TextView title2;
    /**
     * Set to the host activity in onCreateView. It serves as the Context for the intents, the
     * presenters and the popup.
     */
    public Context mContext;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bindings. unbind may run
     * only once per bind.
     */
    public Unbinder unbinder;
    /**
     * These prices and minimums come from the last successful onPromotion. Each stays null until
     * then, so a tap on a task entry before that passes null values.
     */
    public Integer readPrice;
    public Integer readMin;
    public Integer relayPrice;
    public Integer relayMin;
    public Integer groupPrice;
    public Integer groupMin;
    /**
     * Created in onViewCreated with this fragment as the callback. onResume and onRetry rely on
     * both existing.
     */
    public ResourcePresenter resourcePricePresenter;
    public PromotionPresenter2 promotionPageInformationPresenter;
    /**
     * Built on the first showMenuWindow call and reused afterwards.
     */
    public UpgradeGroupPopup menuWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching it to container, because a fragment returns its view rather
        // than adding it itself.
        View view = inflater.inflate(R.layout.fragment_promotion_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null. Any later presenter callback must check for that,
        // as showMyResource, onPromotion and showError do through mViewSwitcher.
        unbinder.unbind();
    }

    /**
     * These eleven ids match the eleven listeners the binder sets. Each id listed here must exist
     * in the layout, or binding fails.
     */
    @OnClick({R.id.company_resource_RadioButton, R.id.my_invitation_RadioButton, R.id.school_resource_RadioButton, R.id.we_media_RadioButton, R.id.target_schools_RelativeLayout, R.id.target_men_RelativeLayout, R.id.target_read_RelativeLayout, R.id.target_group_RelativeLayout, R.id.governmental_Button, R.id.pulic_Button,R.id.detailText})
    public void onViewClicked(View view) {
        Intent i ;
        // Branches on the tapped view's id. Any id not listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.target_schools_RelativeLayout://指定学校、班级、家长群推广
                // Opens the group-type popup instead of a screen. The popup's buttons are handled
                // by itemsOnClick.
                showMenuWindow(6);
                break;
            case R.id.target_men_RelativeLayout: //按人次推广
                i = new Intent(mContext, ReleaseTaskActivity.class);
                // target 1 with releaseType 2 marks the per-person release. The group case below
                // sends target 3 and releaseType 3 to the same activity.
                i.putExtra("target", 1);
                i.putExtra("releaseType", 2);
                i.putExtra("relayMin", relayMin);//转发最少
                i.putExtra("relayPrice", relayPrice);//转发单价
                startActivity(i);
                break;
            case R.id.target_read_RelativeLayout://阅读任务
                i = new Intent(mContext, ReleaseTaskReadTimesActivity.class);
                i.putExtra("readMin", readMin);//阅读最少
                i.putExtra("readPrice", readPrice);//阅读单价
                i.putExtra("target", 1);
                startActivity(i);
                break;
            case R.id.target_group_RelativeLayout://按群推广
                i = new Intent(mContext, ReleaseTaskActivity.class);
                i.putExtra("target", 3);
                i.putExtra("groupPrice", groupPrice);
                i.putExtra("groupMin", groupMin);
                i.putExtra("releaseType", 3);
                startActivity(i);
                break;
            case R.id.we_media_RadioButton://私域流量池
                // All four resource entries and detailText open ResourceManagerActivity with no
                // extras, so that screen cannot tell which entry was tapped.
                i = new Intent(mContext, ResourceManagerActivity.class);
                startActivity(i);
                break;
            case R.id.my_invitation_RadioButton://我的邀请
                i = new Intent(mContext, ResourceManagerActivity.class);
                startActivity(i);
                break;
            case R.id.company_resource_RadioButton://商家资源
                i = new Intent(mContext, ResourceManagerActivity.class);
                startActivity(i);
                break;
            case R.id.school_resource_RadioButton://院校资源
                i = new Intent(mContext, ResourceManagerActivity.class);
                startActivity(i);
                break;
            case R.id.governmental_Button://政务推广
                i = new Intent(mContext, PromotionActivity.class);
                i.putExtra("task", 1);//1-政务，2-公益
                startActivity(i);
                break;
            case R.id.pulic_Button://公益推广
                i = new Intent(mContext, PromotionActivity.class);
                i.putExtra("task", 2);
                startActivity(i);
                break;
            case R.id.detailText:
                i = new Intent(mContext, ResourceManagerActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Child 0 is what shows while loading and on error. onPromotion switches to child 1 only
        // after a successful load.
        mViewSwitcher.setDisplayedChild(0);
        // Registers this fragment so that LoadingView can call onRetry from its error state.
        mLoadView.setOnRetryListener(this);
        mLoadView.updateState(LoadingView.State.ing);
        // The presenters are created after the views are bound and before onResume, which is the
        // first method to use them.
        resourcePricePresenter = new ResourcePresenter(mContext, this);
        promotionPageInformationPresenter = new PromotionPresenter2(mContext, this);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 更新显示数据
     *
     * @param data
     */
    public final void updateResourceCounts(MyResourceBean data) {
        // Each total is scaled by 0.01 before formatting, so a raw 250 reaches formatMoney as 2.5.
        // The label and the amount are split across two lines.
        myInvitationRadioButton.setText("邀请的资源" + "\n" + CommonUtils.formatMoney(0.01 * data.getRes().getMyinvite()));
        companyResourceRadioButton.setText("商家资源" + "\n" + CommonUtils.formatMoney(0.01 * data.getRes().getMycompany()));
        schoolResourceRadioButton.setText("院校资源" + "\n" + CommonUtils.formatMoney(0.01 * data.getRes().getMyschool()));
        weMediaRadioButton.setText("私域流量池" + "\n" + CommonUtils.formatMoney(0.01 * data.getRes().getMyself()));
    }

    /**
     * target is used only when the popup is first built; later calls reuse that popup. In this
     * class the only caller passes 6.
     */
    public final void showMenuWindow(int target) {
        if (menuWindow == null) {
            //实例化弹窗
            menuWindow = new UpgradeGroupPopup(mContext, itemsOnClick, target, null);
        }
        //显示窗口
        menuWindow.showAtLocation(contentLinearLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Set by the last successful onPromotion and sent to DesignatedSchoolsActivity under the key
     * "Indent". It is null until then.
     */
    public Integer ident;
    /**
     * The class-group and parent-group buttons open the same screen. They differ only in
     * groupType, which is 2 for class groups and 1 for parent groups.
     */
    public View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismissed before the switch, so the popup closes for any tapped button, including
            // ones with no case.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.class_group_Button://班级群推广
                    Intent intent = new Intent(mContext, DesignatedSchoolsActivity.class);
                    intent.putExtra("target", 2);
                    // Because Integer is Serializable, this boxed value selects the Serializable
                    // overload of putExtra rather than the int one.
                    intent.putExtra("Indent", ident);
                    intent.putExtra("groupType", 2);
                    startActivity(intent);
                    break;
                case R.id.patriarch_group_Button://家长群推广
                    Intent intent2 = new Intent(mContext, DesignatedSchoolsActivity.class);
                    intent2.putExtra("target", 2);
                    intent2.putExtra("Indent", ident);
                    intent2.putExtra("groupType", 1);
                    startActivity(intent2);
                    break;
            }
        }
    };

    @Override
    public void showMyResource(MyResourceData myResourceData) {
        // A null result, a non-zero return code or a null body leaves the counts unchanged, as
        // does an answer after onDestroyView. The switcher is never touched here.
        if (myResourceData != null) {
            LogUtil.logError("myResourceData.getreturnCode=" + myResourceData.getReturncode());
            if (myResourceData.getReturncode() == 0) {
                LogUtil.logError("myResourceData.get" + myResourceData.getBody());
                MyResourceBean data = myResourceData.getBody();
                // A null mViewSwitcher means onDestroyView has run and every bound view is null,
                // so updateResourceCounts must be skipped.
                if (null != data && mViewSwitcher != null) {
                    updateResourceCounts(data);
                }
            }
        }
    }

    @Override
    public void onPromotion(PromotionData promotionData) {
        if (promotionData != null) {
            // Return code 0 carries data, and 1 or 2 lead to the login flow. Any other code
            // changes nothing, so the screen stays on loading if no earlier load succeeded.
            switch (promotionData.getReturncode()) {
                case 0:
                    LogUtil.logError("promotionData getIdent=" + promotionData.getBody().getIdent());
                    LogUtil.logError("promotionData getReadPrice=" + promotionData.getBody().getReadPrice());
                    LogUtil.logError("promotionData getRelayPrice=" + promotionData.getBody().getRelayPrice());
                    // Stored before the view check, so values that arrive after onDestroyView
                    // still reach the next tap once a view exists again.
                    ident = promotionData.getBody().getIdent();
                    readPrice = promotionData.getBody().getReadPrice();
                    readMin = promotionData.getBody().getReadMin();
                    relayMin = promotionData.getBody().getRelayMin();
                    relayPrice = promotionData.getBody().getRelayPrice();
                    groupPrice = promotionData.getBody().getGroupPrice();
                    groupMin = promotionData.getBody().getGroupMin();
                    // As in showError, the views are null once onDestroyView has run.
                    if (mViewSwitcher == null) {
                        break;
                    }
                    // Prices are shown scaled by 0.01, so a readPrice of 50 appears as "0.5"
                    // followed by the price_person_ string.
                    priceReadValues.setText(String.valueOf(0.01 * promotionData.getBody().getReadPrice()) + getString(R.string.price_person_));
                    pricePersonValues.setText(String.valueOf(0.01 * promotionData.getBody().getRelayPrice()) + getString(R.string.price_person_));
                    // This is the only place that switches to child 1, so the content appears only
                    // after a successful promotion load.
                    mViewSwitcher.setDisplayedChild(1);
                    break;
                case 1:
                case 2:
                    // The login flow runs only when deleting private.txt reports success.
                    // Otherwise this case does nothing.
                    if (CommonUtils.deleteInternalFile(mContext, "private.txt")) {
                        //处理登陆业务
                        MyApplication.finishAllActivities();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        // Finishes the host after starting LoginActivity, so the login screen is
                        // what remains.
                        getActivity().finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Skipped once the view is gone. Otherwise it shows child 0 in the error state, from which
        // onRetry can be triggered.
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
            if (mLoadView != null) {
                mLoadView.updateState(LoadingView.State.error);
            }
        }
    }

    @Override
    public void onRetry() {
        // Shows loading again and reloads only the promotion data. The resource totals are
        // refreshed on the next onResume.
        mLoadView.updateState(LoadingView.State.ing);
        promotionPageInformationPresenter.loadPromotion(uid, token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both queries run on every resume, so returning to this screen refreshes both the totals
        // and the prices. The presenters exist by now because onViewCreated runs before onResume.
        resourcePricePresenter.queryMyResources(uid, token);
        promotionPageInformationPresenter.loadPromotion(uid, token);
    }
}
