/*
 * Shows one store's details and the coupons it offers, and lets the user open a coupon, the
 * store's map location or a phone call. onCreate binds the views, sets up the toolbar, reads the
 * store from the launching intent, fills the header from it, prepares the coupon list, then asks
 * StoreCouponPresenter for the coupons; the presenter answers through showCouponCash, which fills
 * the list or shows an empty layout. The storeBean read in onCreate is the shared state that the
 * header, the coupon query, the map screen and the dialler all use. Dialling goes through
 * EasyPermissions, which either calls straight through or requests CALL_PHONE and later re-enters
 * requestCallPhone or reports a denial.
 */
package com.belledor.xyboke.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.MallConfirmBuyPresenter;
import app.presenter.StoreCouponPresenter;
import app.crowd.callback.ConfirmBuyGoodsView;
import app.crowd.callback.CouponCashView;
import app.util.CommonUtils;
import app.util.ImageLoader2;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallStoreCashCouponItemAdapter;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.bean.CouponCashData;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.DeleteDialog;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopDiscountCouponDetailActivity extends BaseActivity implements CouponCashView, EasyPermissions.PermissionCallbacks, ConfirmBuyGoodsView {
    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.collectImage)
    public ImageView collectImage;
    @BindView(R.id.shareImage)
    public ImageView shareImage;
    @BindView(R.id.industryName)
    public TextView industryName;
    @BindView(R.id.industryLogo)
    public ImageView industryLogo;
    @BindView(R.id.progressBar)
    public RatingBar progressBar;
    @BindView(R.id.salesVolumeText)
    public TextView salesVolumeText;
    @BindView(R.id.priceText)
    public TextView priceText;
    @BindView(R.id.time_values)
    public TextView timeValues;
    @BindView(R.id.districtValues)
    public TextView districtValues;
    @BindView(R.id.phoneIcon)
    public ImageView phoneIcon;
    @BindView(R.id.couponText)
    public TextView couponText;
    @BindView(R.id.couponRecyclerView)
    public RecyclerView couponRecyclerView;
    @BindView(R.id.cashCouponText)
    public TextView cashCouponText;
    @BindView(R.id.cashCouponRecyclerView)
    public RecyclerView cashCouponRecyclerView;
    /**
     * Backs couponRecyclerView; onCreate creates it before the request so showCouponCash always
     * has an adapter to fill.
     */
    public MallStoreCashCouponItemAdapter storeCashCouponItemAdapter;
    @BindView(R.id.empty_TextView)
    public TextView emptyTextView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    /**
     * Created in onCreate after the adapter exists; this activity receives its results as the
     * CouponCashView.
     */
    public StoreCouponPresenter storeCouponManagerPresenter;
    public MallConfirmBuyPresenter mallConfirmBuyPresenter;
    /**
     * Offset of the first coupon requested; with limit 30 the single request covers coupons 0 to
     * 29.
     */
    public int start = 0;
    public int limit = 30;
    public int page = 1;
    /**
     * Replaced with a fresh filter on each requestCouponList call, so no criteria carry over
     * between requests.
     */
    public RequestFilter filter = new RequestFilter();
    /**
     * The launching intent must carry a "storeBean" parcelable, because onCreate overwrites this
     * default with it and bindStoreInfo reads it without a null check.
     */
    public MallStoreBean storeBean = new MallStoreBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_discount_coupon_detail);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        // Pads the toolbar so it sits below the status bar.
        ImmersionBar.with(this).titleBar(topbar).init();
        initTopBar();
        storeBean = getIntent().getParcelableExtra("storeBean");
        // Must follow reading storeBean, since the header texts come from it.
        bindStoreInfo();
        initCouponAdapter();
        initCashCoupons();
        storeCouponManagerPresenter = new StoreCouponPresenter(context, this);
        // The request is sent last, once the adapter and presenter are ready to receive the
        // answer.
        requestCouponList();
    }

    public final void initCouponAdapter() {
        storeCashCouponItemAdapter = new MallStoreCashCouponItemAdapter();
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        couponRecyclerView.setLayoutManager(layoutManager);
        // The divider height is the y20 dimension converted to whole pixels, drawn in the
        // color_order_buttom_values color.
        couponRecyclerView.addItemDecoration(new RecyclerViewDivider(context, DividerItemDecoration.VERTICAL,
                (int) context.getResources().getDimension(R.dimen.y20), context.getResources().getColor(R.color.color_order_buttom_values)));
        couponRecyclerView.setAdapter(storeCashCouponItemAdapter);
        // Child-view taps and whole-row taps open the same purchase screen with the coupon at the
        // tapped position.
        storeCashCouponItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopDiscountCouponDetailActivity.this, BuyDiscountCouponDetailActivity.class);
                intent.putExtra("couponCashBean", storeCashCouponItemAdapter.getItem(position));
                startActivity(intent);
            }
        });

        storeCashCouponItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopDiscountCouponDetailActivity.this, BuyDiscountCouponDetailActivity.class);
                intent.putExtra("couponCashBean", storeCashCouponItemAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    public final void initCashCoupons() {
    }

    public final void initTopBar() {
        setSupportActionBar(topbar);
        // setSupportActionBar above makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置back键
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉title
        topbar.setNavigationIcon(R.mipmap.back);
        // The navigation icon closes this screen.
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDiscountCouponDetailActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.phoneIcon, R.id.districtValues, R.id.collectImage, R.id.shareImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collectImage:
                break;
            case R.id.districtValues:
                // The map screen receives the same store object as this screen.
                Intent intent = new Intent(context, MapActivity.class);
                intent.putExtra("storeBean", storeBean);
                startActivity(intent);
                break;
            case R.id.phoneIcon:
                // Without a phone number nothing happens, so no permission request is made.
                if (storeBean.getPhone() != null) {
                    requestCallPhone();
                }
                break;
        }
    }

    /**
     * EasyPermissions calls this method again once request code 1003 is granted, so the code here
     * must match the one passed to requestPermissions below.
     */
    @AfterPermissionGranted(1003)
    public void requestCallPhone() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // With the permission already held the number is dialled at once; otherwise the system
        // dialog is shown and dialling waits for the re-entry above.
        if (EasyPermissions.hasPermissions(context, perms)) {
            CommonUtils.dialPhone(storeBean.getPhone(), context);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.get_phone_permission),
                    1003, perms);
            LogUtil.logError("requestPermissions");
        }
    }

    public final void bindStoreInfo() {
        industryName.setText(storeBean.getName());
        ImageLoader2.displayUrlWithDefault(context, storeBean.getLogoUrl(), industryLogo);
        // For an evaluation of 12 the text is "12人".
        salesVolumeText.setText(storeBean.getEvaluation() + "人");
        // For a consumption of 50 the text reads "￥50/人".
        priceText.setText("￥" + String.valueOf(storeBean.getConsumption()) + "/人");
        String address = "";
        if (storeBean.getAddress() != null) {
            // District and street are joined with no separator; without an address only the
            // formatted distance is shown.
            address = storeBean.getAddress().getDistrict() + storeBean.getAddress().getAddress();
        }
        districtValues.setText(address + CommonUtils.formatDistance(storeBean.getDistance()));
        timeValues.setText(storeBean.getBusinessHour());
    }

    public final void requestCouponList() {
        filter = new RequestFilter();
        // The query is limited to this store and its category, with best set to false.
        filter.setStoreId(storeBean.getId());
        filter.setCategoryId(storeBean.getCategoryId());
        filter.setBest(false);
        storeCouponManagerPresenter.queryCouponList(uid, token, start, limit, filter);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showCouponCash(CouponCashData couponCashData) {
        // A non-zero return code means the request failed, and its message is shown as a toast.
        if (couponCashData.getReturncode() != 0) {
            ToastUtils.showToast(context, couponCashData.getMessage());
        } else {
            List<CouponCashBean> mDatas = couponCashData.getBody().getList();
            // A null or empty list hides the coupon heading and shows the empty layout in the list
            // instead.
            if (mDatas != null && mDatas.size() > 0) {
                // setNewData replaces any coupons already in the adapter.
                storeCashCouponItemAdapter.setNewData(mDatas);
            } else {
                couponText.setVisibility(View.GONE);
                //填充空布局
                View emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null);
                storeCashCouponItemAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void showCouponBind(BindData bindData) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.logError("requestCode=" + requestCode + ";permissions length=" + permissions.length + ";grantResults length=" + grantResults.length);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsDenied or the
        // re-entry into requestCallPhone.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial opens the dialog activity with a message that calls need the permission, under
        // request code 100.
        Intent intent = new Intent(context, DeleteDialog.class);
        intent.putExtra("title", "没有权限，不能拨打电话");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void showConfirmBuyGoods(ConfirmBuyGoodsData confirmBuyGoodsData) {

    }
}
