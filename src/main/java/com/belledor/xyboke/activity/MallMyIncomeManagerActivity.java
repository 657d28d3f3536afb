/*
 * An income screen that switches between two fragments in R.id.container with a two-button
 * RadioGroup. onCreate reads the store id from the intent, sets up the toolbar and registers the
 * group listener, then checks a button, which fires the listener and shows the first fragment. The
 * listener maps the checked id to position, findFragment reuses or creates the fragment for
 * tags[position], and switchFragment hides the current one and adds or shows the new one. position
 * is saved across recreation, and the static helpers expose the instance state to other code.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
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
import com.belledor.xyboke.fragment.MallOrderIncomeFragment;
import com.belledor.xyboke.fragment.MallOrderIncomeManagerFragment;

public class MallMyIncomeManagerActivity extends BaseActivity {
    @BindView(R.id.orderBtn)
    public RadioButton orderBtn;
    @BindView(R.id.incomeBtn)
    public RadioButton incomeBtn;
    @BindView(R.id.incomeGroup)
    public RadioGroup incomeGroup;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.view)
    public View view;

    /**
     * Each tag is a fully qualified class name. It serves both as the fragment tag and as the
     * class that findFragment instantiates, and index i matches position i.
     */
    public String[] tags = {MallOrderIncomeManagerFragment.class.getName(), MallOrderIncomeFragment.class.getName()};
    /**
     * Null until the first switch after the activity is created.
     */
    public Fragment currentFragment;
    /**
     * 0 stands for orderBtn (MallOrderIncomeManagerFragment) and 1 for incomeBtn
     * (MallOrderIncomeFragment).
     */
    public int position = 0;
    /**
     * Static, so other classes can read it without an instance. It is overwritten on every
     * onCreate and is null when the intent has no "storeID" extra.
     */
    public static String storeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_my_income_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        storeId = intent.getStringExtra("storeID");
        initToolbar();
        // The listener is registered before any check call, so the initial check below already
        // triggers the first fragment switch.
        incomeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, int checkedId) {
                // An id outside the two buttons leaves position unchanged, so the previous
                // fragment's tag is used again.
                switch (checkedId) {
                    case R.id.orderBtn:
                        position = 0;
                        break;
                    case R.id.incomeBtn:
                        position = 1;
                        break;
                }
                String tag = tags[position];
                Fragment fragment = findFragment(tag);
                switchFragment(currentFragment, fragment, tag);
            }
        });
        // Example: if position 1 was saved, incomeBtn is checked, the listener sets position to 1,
        // and MallOrderIncomeFragment is shown.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("TAG");
            if (position != 0) {
                incomeGroup.check(R.id.incomeBtn);
            } else
                incomeGroup.check(R.id.orderBtn);
        } else
            incomeGroup.check(R.id.orderBtn);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "TAG" and read back in onCreate to restore the selected button.
        outState.putInt("TAG", position);
    }

    /**
     * These static wrappers give code that holds an activity reference access to its position,
     * tags, current fragment and switching logic. setPosition returns the value it stored.
     */
    public static int getPosition(MallMyIncomeManagerActivity mallMyIncomeManagerActivity) {
        return mallMyIncomeManagerActivity.position;
    }

    public static int setPosition(MallMyIncomeManagerActivity mallMyIncomeManagerActivity, int position) {
        mallMyIncomeManagerActivity.position = position;
        return position;
    }

    public static Fragment findFragment(MallMyIncomeManagerActivity mallMyIncomeManagerActivity,String tag) {
        return mallMyIncomeManagerActivity.findFragment(tag);
    }

    public static void switchFragment(MallMyIncomeManagerActivity mallMyIncomeManagerActivity, Fragment from, Fragment to, String tag) {
        mallMyIncomeManagerActivity.switchFragment(from, to, tag);
    }

    public static String[] getTags(MallMyIncomeManagerActivity mallMyIncomeManagerActivity) {
        return mallMyIncomeManagerActivity.tags;
    }

    public static Fragment getCurrentFragment(MallMyIncomeManagerActivity mallMyIncomeManagerActivity) {
        return mallMyIncomeManagerActivity.currentFragment;
    }

    public final void switchFragment(Fragment from, Fragment to, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // from is null only for the first switch after creation, so there is nothing to hide and
        // the target is just shown or added.
        if (from == null) {
            if (to.isAdded()) {
                transaction.show(to);
            } else {
                transaction.add(R.id.container, to, tag);
            }
        } else {
            // Fragments are hidden rather than removed, so each one keeps its instance and state
            // after the first time it is added.
            boolean added = to.isAdded();
            transaction.hide(from);
            if (!added)
                transaction.add(R.id.container, to, tag);
            else
                transaction.show(to);
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // at the cost that this change may be missing after a restore.
        transaction.commitAllowingStateLoss();
        // Updated right away, so the next switch hides this fragment.
        currentFragment = to;
    }

    // Reuses the fragment registered under the tag, otherwise instantiates the class named by the tag
    public final Fragment findFragment(String tag) {
        // Looking up the tag first reuses a fragment already added or restored by the fragment
        // manager, so switching never adds a duplicate.
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (mFragment != null)
            return mFragment;
        try {
            // newInstance needs a public no-argument constructor on the named class.
            mFragment = (Fragment) Class.forName(tag).newInstance();
        } catch (Exception e) {
            // Any reflection failure falls back to the order-management fragment.
            mFragment = new MallOrderIncomeManagerFragment();
        }
        return mFragment;
    }

    public final void initToolbar() {
        // Sizes the spacer view to the status bar height so the toolbar sits below it, then
        // installs the toolbar with a back icon that finishes the activity.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        setSupportActionBar(toolbar);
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
}
