/*
 * Shows a two-tab screen whose tabs swap member management fragments into the content frame.
 * onCreate binds the views, reads the PersonPageBean passed in the intent under "personPageBean",
 * and calls setupTabs. setupTabs relabels the second tab by role and installs a RadioGroup
 * listener. Checking a tab underlines it, creates a new fragment and passes it through
 * attachFragment to switchFragment2. switchFragment2 replaces the content only when the fragment's
 * class differs from the current one.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.PersonPageBean;
import com.belledor.xyboke.fragment.BaseFragment;
import com.belledor.xyboke.fragment.MemberListManagerFragment;
import com.belledor.xyboke.fragment.MemberManagerFragment;
import com.belledor.xyboke.view.TopBarView;

/**
 * 实习用户职权管理界面页面
 */
public class DutyManagerActivity extends BaseActivity implements TopBarView.TopBarClickListener {
    /**
     * Last fragment passed to switchFragment2; only its class name is used, to decide whether a
     * replace is needed.
     */
    public Fragment currentFragment;
    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.income_detail_RadioButton)
    public RadioButton incomeDetailRadioButton;
    @BindView(R.id.exchange_detail_RadioButton)
    public RadioButton exchangeDetailRadioButton;
    @BindView(R.id.account_RadioGroup)
    public RadioGroup accountRadioGroup;
    public Unbinder unbinder;

    public PersonPageBean personPageBean;
    /**
     * Copied from personPageBean in onCreate; stays 0 when no bean was passed.
     */
    public int role;
    public Context mContext;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {

    }

    /**
     * 职权管理 账户明细fragment更换
     *
     * @param fragment
     */
    public final void switchFragment2(Fragment fragment) {
        if (fragment != null) {
            Log.e("LoginActivity", "switchFragment");
            // Compares class names, not instances: checking the same tab again builds a new
            // fragment of the same class, for example a second MemberListManagerFragment, and no
            // transaction is committed.
            if (currentFragment == null || !currentFragment.getClass().getName().equals(fragment.getClass().getName())) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_FrameLayout, fragment).commit();
                Log.e("LoginActivity", "switchFragment() commit");
            }
            // Assigned even when no replace happened, so it can hold an instance that was never
            // attached.
            currentFragment = fragment;
        }
    }

    /**
     * 供tab切换监听调用
     *
     * @param activity
     * @param fragment
     */
    public static void attachFragment(DutyManagerActivity activity, Fragment fragment) {
        activity.switchFragment2(fragment);
    }

    public PersonPageBean getPersonPageBean() {
        return personPageBean;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_manager_layout);
        // Must run after setContentView and before topbar or the radio widgets are used, since
        // they are null until bound.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        personPageBean = (PersonPageBean) getIntent().getSerializableExtra("personPageBean");
        // role is set only when the intent carried the bean.
        if (personPageBean != null) {
            role = personPageBean.getRole();
        }
        topbar.setClickListener(this);
        // Runs after the bean is read because the tab labels depend on its role.
        setupTabs();
    }

    @Override
    public void onDestroy() {
        // Nulls the bound view fields; the unbinder throws if this runs twice.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 按角色设置tab文字并初始化tab切换
     */
    public final void setupTabs() {
        // Role 1 and role 6 give the second tab different labels; any other role keeps the
        // layout's text.
        if (personPageBean.getRole() == 1) {
            exchangeDetailRadioButton.setText(getString(R.string.department_manager));
        }
        if (personPageBean.getRole() == 6) {
            exchangeDetailRadioButton.setText(getString(R.string.grade_class_manager));
        }
        accountRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                BaseFragment fragment;
                switch (checkedId) {
                    case R.id.exchange_detail_RadioButton: {
                        // The checked tab gets the line drawable at its bottom and the other tab's
                        // bottom drawable is cleared, so only one tab shows the underline.
                        Drawable drawable = getResources().getDrawable(R.mipmap.line);
                        exchangeDetailRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                        incomeDetailRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        fragment = new MemberManagerFragment();

                        break;
                    }
                    case R.id.income_detail_RadioButton: {
                        Drawable drawable = getResources().getDrawable(R.mipmap.line);
                        incomeDetailRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                        exchangeDetailRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        fragment = new MemberListManagerFragment();
                        break;
                    }
                    // Any other checked id, such as -1 when the group is cleared, returns without
                    // switching.
                    default:
                        return;
                }
                attachFragment(DutyManagerActivity.this, fragment);
            }
        });
        // Checking the first tab after the listener is installed fires onCheckedChanged, so
        // MemberListManagerFragment is shown on startup.
        incomeDetailRadioButton.setChecked(true);
    }
}
