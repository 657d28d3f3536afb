/*
 * Shows the user's mall orders under two tabs, goods and coupons, each hosted as a fragment inside
 * the content frame. onCreate binds the views, reads the "type" extra and sets up the toolbar. It
 * then attaches a listener to the radio group and checks the goods button, so the first tab is
 * chosen the same way as later taps. Each tab change goes through findOrCreateFragment, which
 * reuses a fragment by tag or builds one. switchFragment then hides the current fragment, shows or
 * adds the next one, and records it in currentFragment.
 */
package com.belledor.xyboke.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.OrderManagerPagerAdapter;
import com.belledor.xyboke.fragment.MallOrderProductFragment;

import java.util.ArrayList;
import java.util.List;

public class MallMyOrderActivity extends BaseActivity {

    public OrderManagerPagerAdapter pagerAdapter;
    public int type = 0;
    public String OrderType = "GOODS";
    public List<String> goodTitle = new ArrayList<>();
    public List<String> couponTitle = new ArrayList<>();
    public List<Integer> list = new ArrayList<>();
    public List<String> statusList = new ArrayList<>();

    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_my_order_layout);
        // Must run before initToolbar and the listener setup, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, and is passed only to the goods fragment.
        type = getIntent().getIntExtra("type", 0);
        initToolbar();

        titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Any checked id other than discountCouponBtn maps to the goods tab. For example,
                // productBtn gives index 0, which gives tags[0] "GOODFRAGMENT".
                int index = id == R.id.discountCouponBtn ? 1 : 0;
                String switchToTag = tags[index];
                Fragment next = findOrCreateFragment(switchToTag);
                switchFragment(currentFragment, next, switchToTag);
            }
        });
        // The listener is already attached, so this check change routes through it and picks the
        // initial fragment.
        productBtn.setChecked(true);
    }

    public final void initToolbar() {
        // status bar placeholder takes the status bar height
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // The existing params object is resized and then set again, so the layout applies the new
        // height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Index order must match the listener's mapping: 0 is goods and 1 is coupons. The same strings
     * tag fragments in the fragment manager.
     */
    public String[] tags = {"GOODFRAGMENT", "COUPONFRAGMENT"};

    public final void switchFragment(Fragment srcFragment, Fragment dstFragment, String dstTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // srcFragment is null only before any fragment has been shown, so there is nothing to
        // hide.
        if (null == srcFragment) {
            if (dstFragment.isAdded()) {
                transaction.show(dstFragment);
            } else {
                transaction.add(R.id.content, dstFragment, dstTag);
            }
        } else {
            // Hiding instead of replacing keeps the other tab's fragment alive, so switching back
            // reuses it with its state.
            if (dstFragment.isAdded()) {
                transaction.hide(srcFragment).show(dstFragment);
            } else {
                transaction.hide(srcFragment).add(R.id.content, dstFragment, dstTag);
            }
        }
        // Commits even after the activity's state was saved, accepting that this change may be
        // lost on restore.
        transaction.commitAllowingStateLoss();
        currentFragment = dstFragment;
    }

    public final Fragment findOrCreateFragment(String dstTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Finds fragments added earlier under this tag, including ones the fragment manager has
        // restored.
        Fragment dstFragment = fragmentManager.findFragmentByTag(dstTag);
        if (null != dstFragment) {
            return dstFragment;
        }
        try {
            // Any tag other than "GOODFRAGMENT" yields the coupon fragment. Only the goods
            // fragment receives the type extra.
            dstFragment = dstTag.equals("GOODFRAGMENT") ? MallOrderProductFragment.newInstanceAt("GOODS", type):
                    MallOrderProductFragment.newInstance("COUPON");
        } catch (Exception e) {
            // If construction throws, the fallback is a goods fragment that does not receive type.
            dstFragment = MallOrderProductFragment.newInstance("GOODS");
        }
        return dstFragment;
    }

    /**
     * Filled by the view binder during bind and set to null again by its unbinder.
     */
    @BindView(R.id.productBtn)
    public RadioButton productBtn;
    @BindView(R.id.discountCouponBtn)
    public RadioButton discountCouponBtn;
    @BindView(R.id.titleGroup)
    public RadioGroup titleGroup;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.content)
    public FrameLayout content;
    @BindView(R.id.view)
    public View view;

}
