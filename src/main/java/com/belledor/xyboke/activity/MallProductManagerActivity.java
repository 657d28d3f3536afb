/*
 * Shows one store's trade summary above a tabbed product pager. onCreate binds views, reads the
 * MallStoreBean passed as the "storeBean" extra, copies its id into the static currentStoreId,
 * builds the tabs, and asks StoreTradeInfoPresenter for trade figures for that store, with empty
 * start and end times. The presenter answers through showStoreTrade, which fills the three
 * counters only for a zero return code with a body. The add-product button opens
 * MallProductAddActivity with the store's category id and id.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.StoreTradeInfoPresenter;
import app.crowd.callback.StoreTradeView;
import app.group.popup.UpgradeGroupPopup;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallAddProductViewPagerAdapter;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.StoreTradeInfoData;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.view.TopBarView;

public class MallProductManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener, StoreTradeView {
	@BindView(R.id.topbar)
	TopBarView topbar;
	@BindView(R.id.tradeCustomers)
	TextView tradeCustomers;
	@BindView(R.id.tradeAmount)
	TextView tradeAmount;
	@BindView(R.id.tradeMoney)
	TextView tradeMoney;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.addProductBtn)
	Button addProductBtn;
	private StoreTradeInfoPresenter storeTradeInfoPresenter;
	/**
	 * This field is public and static, so it holds the store id last opened by any instance rather
	 * than one per screen; onCreate overwrites it each time.
	 */
	public static String currentStoreId;
	private RequestFilter requestFilter = new RequestFilter();
	private UpgradeGroupPopup menuWindow;
	private MallStoreBean storeBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_product_manager_layout);
		ButterKnife.bind(this);
		topbar.setClickListener(this);
		// Callers must pass a MallStoreBean under "storeBean". If the extra is missing, storeBean
		// is null and the next line throws.
		storeBean=getIntent().getParcelableExtra("storeBean");
		currentStoreId=storeBean.getId();
		storeTradeInfoPresenter = new StoreTradeInfoPresenter(this, this);
		setupViewPager();
		// Only the store id carries a real value. Start and end times are sent as empty strings,
		// and the filter object is kept as a field.
		requestFilter.setStoreId(currentStoreId);
		requestFilter.setStartTime("");
		requestFilter.setEndTime("");
		// uid and token are inherited rather than declared here. The answer arrives later through
		// showStoreTrade or showError.
		storeTradeInfoPresenter.fetchStoreTradeInfo(uid, token, requestFilter);
	}

	@Override
	public void showStoreTrade(StoreTradeInfoData data) {
		// A non-zero return code or a missing body leaves the counters as the layout drew them.
		// Because showError is empty, a failed fetch shows nothing to the user.
		if (data.getReturncode() == 0 && data.getBody() != null)
			showTradeInfo(data);
	}

	private void showTradeInfo(StoreTradeInfoData data) {
		// Each value from the body goes through String.valueOf: trader fills the customer count,
		// sale the per-customer price, and amount the sales total.
		tradeCustomers.setText(String.valueOf(data.getBody().getTrader()));//客户人数
		tradeAmount.setText(String.valueOf(data.getBody().getSale()));//客单价
		tradeMoney.setText(String.valueOf(data.getBody().getAmount()));//销售额
	}

	@Override
	public void showError(String msg) {

	}

	@Override
	public void onBackClicked() {
		finish();
	}

	@Override
	public void onRightClicked() {

	}

	private void setupViewPager() {
		MallAddProductViewPagerAdapter adapter = new MallAddProductViewPagerAdapter(getSupportFragmentManager());
		// The adapter is built on the activity's support fragment manager, so the page fragments
		// belong to this activity.
		viewPager.setAdapter(adapter);
		// 添加 Tab 切换监听器
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Tapping a tab moves the pager to the page at the same index, which relies on
				// tabs and pages being in the same order.
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// ViewPager 与 TabLayout 关联
		tabLayout.setupWithViewPager(viewPager);
	}

	@OnClick(R.id.addProductBtn)
	public void onViewClicked() {
		// The add screen receives the store's category id under "parentId" and the store id under
		// "storeId".
		Intent intent = new Intent(this, MallProductAddActivity.class);
		intent.putExtra("parentId",storeBean.getCategoryId());
		intent.putExtra("storeId", storeBean.getId());
		startActivity(intent);
	}

	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			menuWindow.dismiss();
			Intent intent;
			switch (v.getId()) {
				case R.id.class_group_Button:
					intent = new Intent(MallProductManagerActivity.this, MallAddCashCouponActivity.class);
					intent.putExtra("couponType", "COUPON");
					startActivity(intent);
					break;
				case R.id.art_Button:
					intent = new Intent(MallProductManagerActivity.this, MallAddCashCouponActivity.class);
					intent.putExtra("couponType", storeBean.getId());
					startActivity(intent);
					break;
				case R.id.patriarch_group_Button:
					intent = new Intent(MallProductManagerActivity.this, MallProductAddActivity.class);
					intent.putExtra("parentId",storeBean.getCategoryId());
					intent.putExtra("storeId", storeBean.getId());
					startActivity(intent);
					break;
			}
		}
	};
}
