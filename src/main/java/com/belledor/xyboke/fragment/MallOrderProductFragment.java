/*
 * Hosts a tab strip over a pager of order lists for either goods or coupons. The two factories
 * store the product type and an order type of 1 or 2; the second factory also stores a starting
 * tab. onCreateView reads these back and builds the pager adapter. It then fills the tab titles
 * and matching status codes and hands both lists to the adapter, in parallel, so index i of each
 * list describes the same page.
 */
package com.belledor.xyboke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.OrderManagerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//商品，券分类 、采用viewpager进行替换
public class MallOrderProductFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    public int position;
    public String productType;
    public int orderType;
    public List<String> goodTitle = new ArrayList<>();
    public List<String> couponTitle = new ArrayList<>();
    public List<String> statusList = new ArrayList<>();

    public OrderManagerPagerAdapter pagerAdapter;
    public Unbinder unbinder;


    /**
     * Uses order type 1 and stores no position, so onCreateView reads position as 0, the Bundle
     * default for a missing int.
     */
    public static MallOrderProductFragment newInstance(String type) {
        MallOrderProductFragment orderItemFragment = new MallOrderProductFragment();
        Bundle args = new Bundle();
        args.putString("productType", type);
        args.putInt("orderType", 1);
        orderItemFragment.setArguments(args);
        return orderItemFragment;
    }
    /**
     * Uses order type 2 with a starting tab index, which only the goods setup selects.
     */
    public static MallOrderProductFragment newInstanceAt(String type, int position) {
        MallOrderProductFragment orderItemFragment = new MallOrderProductFragment();
        Bundle args = new Bundle();
        args.putString("productType", type);
        args.putInt("position", position);
        args.putInt("orderType", 2);
        orderItemFragment.setArguments(args);
        return orderItemFragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mview = inflater.inflate(R.layout.fragment_order_manager_layout, container, false);
        unbinder = ButterKnife.bind(this, mview);
        productType = getArguments().getString("productType");
        position = getArguments().getInt("position");
        orderType = getArguments().getInt("orderType");
        // Must run before either tab setup, because both call updatePages on the adapter created
        // here.
        setupViewPager();
        // Any product type other than exactly "GOODS" gets the coupon tabs; a null type throws
        // here.
        if (productType.equals("GOODS")) {
            setupGoodTabs();
        } else {
            setupCouponTabs();
        }

        return mview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void setupCouponTabs() {
        couponTitle.clear();
        couponTitle.add(getResources().getString(R.string.all));
        couponTitle.add(getResources().getString(R.string.wait_pay));
        couponTitle.add(getResources().getString(R.string.wait_use));
        couponTitle.add(getResources().getString(R.string.wait_comment));
        couponTitle.add(getResources().getString(R.string.wait_drawback));

        // The five codes line up by index with the five coupon titles; for example, index 1 pairs
        // the wait_pay title with "UNPAYED".
        statusList.add("ALL");
        statusList.add("UNPAYED");
        statusList.add("SHIPPED");
        statusList.add("RECEIVED");
        statusList.add("SERVICE");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter.updatePages(statusList, couponTitle, productType, orderType);

    }




    public final void setupGoodTabs() {
        goodTitle.clear();
        goodTitle.add(getResources().getString(R.string.all));
        goodTitle.add(getResources().getString(R.string.wait_pay));
        goodTitle.add(getResources().getString(R.string.wait_send));
        goodTitle.add(getResources().getString(R.string.wait_receive));
        goodTitle.add(getResources().getString(R.string.wait_comment));
        goodTitle.add(getResources().getString(R.string.wait_drawback));

        // The six codes line up by index with the six goods titles; for example, index 2 pairs
        // wait_send with "UNSHIPPED".
        statusList.add("ALL");
        statusList.add("UNPAYED");
        statusList.add("UNSHIPPED");
        statusList.add("SHIPPED");
        statusList.add("RECEIVED");
        statusList.add("SERVICE");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        pagerAdapter.updatePages(statusList, goodTitle, productType, orderType);
        // Selects the starting tab after the adapter has its pages; position must lie between 0
        // and 5 for getTabAt to find a tab.
        tabLayout.getTabAt(position).select();

    }


    //viewpagerFragment切换显示
    public final void setupViewPager() {
        pagerAdapter = new OrderManagerPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab at index 4 leaves the pager where it is; every other tab moves
                // the pager to the same index.
                if (tab.getPosition() != 4) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }
        });
        // Links the tabs to the pager after the listener is added, so the tabs follow the pager's
        // pages and page changes update the selected tab.
        tabLayout.setupWithViewPager(viewPager);


    }
}
