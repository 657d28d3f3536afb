/*
 * Hosts two tabs in one frame: a resource manager fragment and a customer conversation list
 * fragment. The bottom buttons switch between them. onCreate binds the views, sizes the top spacer
 * to the status bar height, creates both fragments and shows the first, then sets the message
 * reminder dot. showFragment hides the current fragment and then adds or shows the target in a
 * single transaction. Each fragment is tagged with its class name so that an instance already held
 * by the fragment manager is reused. getToken and getUid return the inherited token and uid
 * publicly.
 */
package com.belledor.xyboke.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.fragment.ResourceManagerFragment;
import com.belledor.xyboke.im.CustomerConversationListFragment;

import java.util.ArrayList;

public class ResourceManagerActivity extends BaseActivity {
    @BindView(R.id.topview)
    public View topview;
    @BindView(R.id.content_FrameLayout)
    public FrameLayout contentFrameLayout;
    @BindView(R.id.resourceButton)
    public TextView resourceButton;
    @BindView(R.id.imButton)
    public TextView imButton;
    @BindView(R.id.bottom_Layout)
    public LinearLayout bottomLayout;
    @BindView(R.id.view_remid)
    public View view_remid;
    /**
     * Kept from bind so onDestroy can release the views.
     */
    public Unbinder unbinder;
    /**
     * Holds the fragments in tab order: index 0 is the resource manager, index 1 is the
     * conversation list.
     */
    public ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    public int currentIndex = 0;
    /**
     * Fragment currently shown, which the next showFragment call hides.
     */
    public Fragment mCurrentFrgment;
    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resource_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        adjustTopViewHeight();
        initFragments();
        updateRemindVisibility();
    }

    @Override
    public void onDestroy() {
        // Unbinds before the base teardown, which also removes the click listeners.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.resourceButton, R.id.imLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resourceButton:
                showFragment(0);
                // The disabled button marks the selected tab.
                resourceButton.setEnabled(false);
                imButton.setEnabled(true);
                break;
            case R.id.imLayout:
                resourceButton.setEnabled(true);
                imButton.setEnabled(false);
                showFragment(1);
                break;
            default:
                break;
        }
    }

    public final void adjustTopViewHeight() {
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = topview.getLayoutParams();
        // The spacer gets exactly the status bar height, so content starts below the status bar.
        layoutParams.height = statusBarHeight;
        topview.setLayoutParams(layoutParams);
    }

    public final void initFragments() {
        ResourceManagerFragment resourceManagerFragment = new ResourceManagerFragment();
        CustomerConversationListFragment customerConversationListFragment = new CustomerConversationListFragment();
        fragmentArrayList.add(resourceManagerFragment);
        fragmentArrayList.add(customerConversationListFragment);
        showFragment(0);
    }

    public final void showFragment(int index) {
        LogUtil.logError("currentIndex=" + currentIndex);
        currentIndex = index;
        LogUtil.logError("currentIndex=" + currentIndex);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

//如果之前有显示的fragment则隐藏掉
        if (mCurrentFrgment != null) {
            ft.hide(mCurrentFrgment);
        }

        // Looks up the fragment by its class-name tag first, so an instance restored by the
        // fragment manager wins over the new one in the list.
        Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(fragmentArrayList.get(currentIndex).getClass().getName());
        if (targetFragment == null) {
            targetFragment = fragmentArrayList.get(index);
        }

        mCurrentFrgment = targetFragment;
        LogUtil.logError("fragment.isAdded()=" + targetFragment.isAdded());
        // On first display the fragment is added with its class-name tag; after that it is only
        // shown.
        if (!targetFragment.isAdded()) {
            ft.add(R.id.content_FrameLayout, targetFragment, targetFragment.getClass().getName());
        } else {
            ft.show(targetFragment);
        }
        ft.commit();
    }

    public final void updateRemindVisibility() {
        // The dot is visible when the app-wide message count is above zero and gone otherwise. It
        // is checked only in onCreate.
        view_remid.setVisibility(MyApplication.messageNumber > 0 ? View.VISIBLE : View.GONE);
    }

    public String getToken(){
        return token;
    }

    public String getUid(){
        return uid;
    }
}
