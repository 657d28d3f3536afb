/*
 * Shows the flash-sale management screen: tabs over a pager of session pages, and a submit button
 * that opens MallAddSecKillProductActivity. onCreate binds the views, registers itself as the top
 * bar listener and sets up the pager. It then asks MallHomePresenter for the session list.
 * onMallHome stores that list in seckillListBeans and passes a non-empty one to the pager adapter.
 * onViewClicked sends the stored list, so what it sends depends on whether that response has
 * arrived.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.MallHomePresenter;
import app.crowd.callback.MallHomeCallback;
import app.util.ToastUtils;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallSelKillViewPagerAdapter;
import com.belledor.xyboke.bean.MallHomeData;
import com.belledor.xyboke.bean.MallHomeMainBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.SeckillData;
import com.belledor.xyboke.bean.SeckillListBean;
import com.belledor.xyboke.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class MallSelKillManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener, MallHomeCallback {
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    public MallSelKillViewPagerAdapter mallSelKillViewPagerAdapter;

    public List<SeckillListBean> seckillListBeans;
    public MallHomePresenter mallHomePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_selkill_manager_layout);
        ButterKnife.bind(this);
        topbar.setClickListener(this);
        initViewPager();

        mallHomePresenter = new MallHomePresenter(context,this);
        mallHomePresenter.loadMallHome();

    }

    public final void initViewPager() {
        mallSelKillViewPagerAdapter = new MallSelKillViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mallSelKillViewPagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // A tab at position 4 leaves the pager where it is; any other tab moves the pager
                // to the matching page.
                if (position != 4) {
                    viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links the tabs to the pager, so the tab entries follow the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }


    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        Intent intent = new Intent(context,MallAddSecKillProductActivity.class);
        // Until onMallHome stores a list, seckillListBeans is null and the timeList extra carries
        // null. Otherwise the sessions are sent as Parcelable items.
        intent.putParcelableArrayListExtra("timeList", (ArrayList<? extends Parcelable>) seckillListBeans);
        startActivity(intent);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onMallHome(MallHomeData data) {
        // A non-zero code toasts the message. On success, the list is stored even when empty or
        // null, but only a non-empty list reaches the adapter.
        if (data.getReturncode() != 0){
            ToastUtils.showToast(context,data.getMessage());
        }else{
            seckillListBeans = data.getBody().getList();
            if (seckillListBeans != null && seckillListBeans.size() > 0){
                mallSelKillViewPagerAdapter.setSeckillList(seckillListBeans);
            }
        }
    }

    /**
     * Errors from the presenter are not shown on this screen.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onMallHomeMain(MallHomeMainBean data) {

    }

    @Override
    public void onSeckillList(SeckillData data) {

    }

    @Override
    public void onMallProduct(MallProductData data) {

    }

    @Override
    public void onSeckill(SeckillData data) {

    }
}
