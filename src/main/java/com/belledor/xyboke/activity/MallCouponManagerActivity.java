/*
 * Manages one store's gift or cash coupons in a tabbed pager, reusing the product manager layout
 * with its product controls hidden. onCreate reads the couponType extra, which sets the title and
 * button text, and the storeBean extra, whose id goes into a static field. It then sets up the
 * pager with an adapter built for that coupon type. A successful trade-summary reply fills three
 * counters, and the coupon button opens the add-coupon screen for the same type.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.StoreTradeInfoPresenter;
import app.crowd.callback.StoreTradeView;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallAddProductViewPagerAdapter;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.StoreTradeInfoData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.TopBarView;

/**
 * 代金券和礼品券管理
 */
public class MallCouponManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener, StoreTradeView {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.tradeCustomers)
    public TextView tradeCustomers;
    @BindView(R.id.tradeAmount)
    public TextView tradeAmount;
    @BindView(R.id.tradeMoney)
    public TextView tradeMoney;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.addProductBtn)
    public Button addProductBtn;
    @BindView(R.id.topLayout)
    public LinearLayout topLayout;
    @BindView(R.id.couponButton)
    public LinearLayout couponButton;
    @BindView(R.id.addCouponBtn)
    public TextView addCouponBtn;
    public MallStoreBean storeBean;
    /**
     * Static, so it is shared by all instances; each onCreate overwrites it with its own store's
     * id.
     */
    public static String currentStoreId;
    public StoreTradeInfoPresenter storeTradeInfoPresenter;
    public RequestFilter requestFilter = new RequestFilter();
    public String couponType;

    @Override
    public void showStoreTrade(StoreTradeInfoData result) {
        // Only return code 0 with a non-null body updates the screen; any other reply leaves the
        // counters as they were.
        if (result.getReturncode() == 0) {
            if (result.getBody() != null) {
                showTradeInfo(result);
            }
        }

    }

    @Override
    public void showError(String message) {

    }

    public final void showTradeInfo(StoreTradeInfoData result) {
        // Each numeric value is shown as text, for example 12 becomes "12".
        tradeCustomers.setText(String.valueOf(result.getBody().getTrader()));
        tradeAmount.setText(String.valueOf(result.getBody().getSale()));
        tradeMoney.setText(String.valueOf(result.getBody().getAmount()));
    }


    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {

    }

    public final void initViewPager() {
        // The adapter is built for this coupon type. Selecting a tab moves the pager, and
        // setupWithViewPager then builds the tabs from the adapter and keeps the two in step.
        MallAddProductViewPagerAdapter adapter = new MallAddProductViewPagerAdapter(getSupportFragmentManager(), couponType);
        viewPager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_product_manager_layout);
        ButterKnife.bind(this);
        // The top summary and the add-product button are hidden and the coupon button is shown, so
        // the shared layout serves coupons.
        topLayout.setVisibility(View.GONE);
        couponType = getIntent().getStringExtra("couponType");
        // Only "GIFT" picks the gift-coupon texts; any other value gets the cash-coupon texts.
        // equals is called on the extra, so couponType must be present in the intent.
        if (couponType.equals("GIFT")) {
            topbar.setTitle("礼品券管理");
            addCouponBtn.setText("添加礼品券");
        } else {
            topbar.setTitle("代金券管理");
            addCouponBtn.setText("添加代金券");
        }
        topbar.setClickListener(this);
        couponButton.setVisibility(View.VISIBLE);
        addProductBtn.setVisibility(View.GONE);
        storeBean = getIntent().getParcelableExtra("storeBean");
        // The storeBean extra must be present, and its id is stored before the pager and its
        // adapter are created.
        currentStoreId = storeBean.getId();
        storeTradeInfoPresenter = new StoreTradeInfoPresenter(this, this);
        initViewPager();
        // The filter holds the store id and empty start and end times.
        requestFilter.setStoreId(currentStoreId);
        requestFilter.setStartTime("");
        requestFilter.setEndTime("");

    }


    @OnClick(R.id.couponButton)
    public void onViewClicked() {

        // Both coupon types open the same add screen, and the passed couponType tells it which
        // kind to create.
        Intent intent = new Intent(context, MallAddCashCouponActivity.class);
        intent.putExtra("couponType", couponType);
        startActivity(intent);
    }
}
