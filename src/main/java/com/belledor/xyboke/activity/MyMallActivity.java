/*
 * Shows the user's online store and routes to the screens that manage it. onCreate binds the views
 * and builds the UserStorePresenter. onResume then uses that presenter on every return to the
 * screen to request the store of type ONLINE. The answer comes back through onUserStoreInfo, which
 * sets the shared storeBean, fills the logo and name, and caches the store as JSON in preferences.
 * Taps on the eight bound rows and on the top bar's right button read storeBean to pick an
 * activity to start. Most rows open only when a store exists and its review status is PASSED.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.crowd.callback.UserStoreInfoCallback;
import app.presenter.UserStorePresenter;
import app.util.ImageLoader2;
import app.util.JsonUtils;
import app.util.PreferenceUtils;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.UserStoreInformationData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.CircleImageView;
import com.belledor.xyboke.view.TopBarView;

/**
 * 我的商城页面
 */
public class MyMallActivity extends BaseActivity implements TopBarView.TopBarClickListener, UserStoreInfoCallback{

    /**
     * Assigned directly by MyMallActivity$$ViewBinder during ButterKnife.bind and nulled by its
     * unbinder, so these fields are usable only between those calls.
     */
    @BindView(R.id.topbar)
    public TopBarView topbar;

    @BindView(R.id.mallLogo)
    public CircleImageView mallLogo;
    @BindView(R.id.mallLayout)
    public RelativeLayout mallLayout;
    @BindView(R.id.mallInformation)
    public RelativeLayout mallInformation;
    @BindView(R.id.mallManagerLayout)
    public RelativeLayout mallManagerLayout;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.name)
    public TextView name;


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Hands over whatever storeBean holds, which is null until a successful response has
        // carried a body.
        Intent i = new Intent(context,MallManagerActivity.class);
        i.putExtra("storeBean",storeBean);
        startActivity(i);
    }

    public UserStorePresenter userStoreInformationPresenter;
    public RequestFilter requestFilter = new RequestFilter();
    /**
     * The state shared between the presenter callback and every click handler.
     */
    public MallStoreBean storeBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mall_layout);
        // Views must be bound before topbar is used on the next line, and the presenter must exist
        // before onResume calls it.
        ButterKnife.bind(this);
        topbar.setClickListener(this);
        userStoreInformationPresenter = new UserStorePresenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestFilter.setType("ONLINE");
        // Runs on every resume, so coming back from an edit screen refreshes storeBean and the
        // header.
        userStoreInformationPresenter.loadUserStoreInformation(uid, token, requestFilter);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onUserStoreInfo(UserStoreInformationData data, String msg) {
        String json;
        // A nonzero return code leaves storeBean and the screen unchanged.
        if(data.getReturncode() ==0){
            // Assigned before the null check, so a successful response with no body clears a
            // previously loaded store and the rows guarded on storeBean stop opening.
            storeBean = data.getBody();
            if(storeBean == null)
                return;
            // Only a store of type ONLINE updates the logo and name and is cached under
            // storeBeanString. Any other type, including null or empty, is cached under
            // entityStoreString and leaves the header as it was, while storeBean still holds it
            // for the click handlers.
            if(!TextUtils.isEmpty(storeBean.getType()) && storeBean.getType().equals("ONLINE")){
                ImageLoader2.displayUrlWithDefault(context,storeBean.getLogoUrl(),mallLogo);
                name.setText(storeBean.getName());
                json = JsonUtils.toJson(storeBean);
                PreferenceUtils.putString(context,"storeBeanString",json);
            } else {
                storeBean = data.getBody();
                json = JsonUtils.toJson(storeBean);
                PreferenceUtils.putString(context,"entityStoreString",json);
            }
        }
    }

    @OnClick({R.id.mallInformation, R.id.mallManagerLayout,R.id.productManagerLayout,R.id.storeOrderLayout,
            R.id.activityManagerLayout,R.id.couponManagerLayout, R.id.giftManagerLayout,R.id.discountSettingLayout})
    public void onViewClicked(View view) {
        Intent i = null;
        switch (view.getId()) {
            case R.id.mallInformation:
                //完善店铺信息  用于跳转不同的创建店铺页面
                if(storeBean == null)
                    return;
                // A null type, or any type other than OFFLINE, goes to openCreateNetMall.
                if(storeBean.getType()!=null && storeBean.getType().equals("OFFLINE"))
                    openCreateEntityMall();
                else
                    openCreateNetMall();
                return;
            case R.id.mallManagerLayout:
                //店铺管理
                if(storeBean == null)
                    return;
                openManagerInformation();
                return;
            case R.id.activityManagerLayout:
                //活动管理
                if(storeBean == null){
                    ToastUtils.showToast(context,"\u60a8\u8fd8\u6ca1\u6709\u521b\u5efa\u5e97\u94fa\uff0c\u8bf7\u5148\u521b\u5efa\u7f51\u5e97");
                    return;
                }
                // A non-empty status other than PASSED shows a toast and stops. An empty or null
                // status passes this check but fails the next one, so the tap then does nothing,
                // with no toast.
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && !storeBean.getReviewStatus().equals("PASSED")){
                    ToastUtils.showToast(context,"\u5e97\u94fa\u5c1a\u672a\u901a\u8fc7\u5ba1\u6838");
                    return;
                }
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && storeBean.getReviewStatus().equals("PASSED"))
                    i = new Intent(context,MallActivityManagerActivity.class);
                else
                    return;
                break;
            case R.id.couponManagerLayout:
                //优惠券管理
                if(storeBean == null){
                    ToastUtils.showToast(context,"\u60a8\u8fd8\u6ca1\u6709\u521b\u5efa\u5e97\u94fa\uff0c\u8bf7\u5148\u521b\u5efa\u7f51\u5e97");
                    return;
                }
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && !storeBean.getReviewStatus().equals("PASSED")){
                    ToastUtils.showToast(context,"\u5e97\u94fa\u5c1a\u672a\u901a\u8fc7\u5ba1\u6838");
                    return;
                }
                // The coupon and gift rows open the same MallCouponManagerActivity and differ only
                // in the couponType extra: CASH here, GIFT below.
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && storeBean.getReviewStatus().equals("PASSED")){
                    i = new Intent(context,MallCouponManagerActivity.class);
                    i.putExtra("storeBean",storeBean);
                    i.putExtra("couponType","CASH");
                } else
                    return;
                break;
            case R.id.giftManagerLayout:
                //领取礼包管理
                if(storeBean == null){
                    ToastUtils.showToast(context,"\u60a8\u8fd8\u6ca1\u6709\u521b\u5efa\u5e97\u94fa\uff0c\u8bf7\u5148\u521b\u5efa\u7f51\u5e97");
                    return;
                }
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && !storeBean.getReviewStatus().equals("PASSED")){
                    ToastUtils.showToast(context,"\u5e97\u94fa\u5c1a\u672a\u901a\u8fc7\u5ba1\u6838");
                    return;
                }
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && storeBean.getReviewStatus().equals("PASSED")) {
                    i = new Intent(context, MallCouponManagerActivity.class);
                    i.putExtra("storeBean", storeBean);
                    i.putExtra("couponType","GIFT");
                } else
                    return;
                break;
            case R.id.productManagerLayout:
                //商品管理
                if(storeBean == null){
                    ToastUtils.showToast(context,"\u60a8\u8fd8\u6ca1\u6709\u521b\u5efa\u5e97\u94fa\uff0c\u8bf7\u5148\u521b\u5efa\u7f51\u5e97");
                    return;
                }
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && !storeBean.getReviewStatus().equals("PASSED")){
                    ToastUtils.showToast(context,"\u5e97\u94fa\u5c1a\u672a\u901a\u8fc7\u5ba1\u6838");
                    return;
                }
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && storeBean.getReviewStatus().equals("PASSED")){
                    i = new Intent(context,MallProductManagerActivity.class);
                    i.putExtra("storeBean",storeBean);
                } else
                    return;
                break;
            case R.id.storeOrderLayout:
                //店铺订单
                if(storeBean == null){
                    ToastUtils.showToast(context,"\u60a8\u8fd8\u6ca1\u6709\u521b\u5efa\u5e97\u94fa\uff0c\u8bf7\u5148\u521b\u5efa\u7f51\u5e97");
                    return;
                }
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && !storeBean.getReviewStatus().equals("PASSED")){
                    ToastUtils.showToast(context,"\u5e97\u94fa\u5c1a\u672a\u901a\u8fc7\u5ba1\u6838");
                    return;
                }
                if(!TextUtils.isEmpty(storeBean.getReviewStatus()) && storeBean.getReviewStatus().equals("PASSED")){
                    // Only the store id is passed here, not the whole storeBean.
                    i = new Intent(context,MallMyIncomeManagerActivity.class);
                    i.putExtra("storeID",storeBean.getId());
                } else
                    return;
                break;
            case R.id.discountSettingLayout:
                 //折扣设置
                i = new Intent(context,DiscountSettingActivity.class);
                if(storeBean!=null)
                    i.putExtra("discountValue",storeBean.getDiscount());
                break;
            default:
                return;
        }
        startActivity(i);
    }


    /**
     * In this class it is reached only from the mallManagerLayout branch, which has already
     * returned when storeBean is null.
     */
    public final void openManagerInformation() {
        //个人信息管理
        Intent i = new Intent(MyMallActivity.this,MallManagerInformationActivity.class);
        i.putExtra("storeBean",storeBean);
        startActivity(i);
    }
    public final void openCreateNetMall() {
        //创建网店
        Intent i = new Intent(MyMallActivity.this,CreateNetMallActivity.class);
        i.putExtra("storeBean",storeBean);
        startActivity(i);
    }

    /**
     * Sends no storeBean extra, although it is chosen only when a store of type OFFLINE is loaded.
     */
    public final void openCreateEntityMall() {
        //创建实体店铺
        Intent i = new Intent(MyMallActivity.this,CreateEntityMallActivity.class);
        startActivity(i);
    }


}
