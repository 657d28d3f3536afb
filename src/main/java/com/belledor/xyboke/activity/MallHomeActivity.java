/*
 * Hosts the mall's bottom navigation: five radio buttons each select one fragment class from tags,
 * shown in a single container. A check change maps the button to an index, findOrCreateFragment
 * reuses the fragment already added under that class name or builds one, and switchFragment hides
 * the current fragment and shows or adds the new one. The index survives recreation through the
 * saved state, and onNewIntent selects a tab from an index extra. On creation it also requests an
 * IM token and connects once one arrives.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.presenter.IMTokenPresenter;
import app.crowd.callback.BaseResultView;
import app.crowd.callback.SilentView;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.PreferenceUtils;
import app.util.ToastUtils;

import cn.jzvd.Jzvd;

import com.belledor.xyboke.MyApplication;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.fragment.CloudCommunityFragment;
import com.belledor.xyboke.fragment.MallCarManagerFragment;
import com.belledor.xyboke.fragment.MallFragment;
import com.belledor.xyboke.fragment.MallMineFragment;
import com.belledor.xyboke.fragment.PromotionCenterFragment;

import io.rong.imkit.RongIM;

public class MallHomeActivity extends BaseActivity implements BaseResultView, SilentView {
    @BindView(R.id.content_container)
    public FrameLayout contentContainer;
    @BindView(R.id.mallHomeButton)
    public RadioButton mallHomeButton;
    @BindView(R.id.mallRightButton)
    public RadioButton mallRightButton;
    @BindView(R.id.mallCarButton)
    public RadioButton mallCarButton;
    @BindView(R.id.mallMineButton)
    public RadioButton mallMineButton;
    @BindView(R.id.mediaButton)
    public RadioButton mediaButton;
    @BindView(R.id.navGroup)
    public RadioGroup navGroup;
    /**
     * Fragment now visible in content_container; null until the first switch, then used as the one
     * to hide on the next.
     */
    public Fragment currentFragment;

    /**
     * Indexed by position; each entry is both the class name used for reflection and the
     * fragment's tag in the fragment manager.
     */
    public String[] tags = {MallFragment.class.getName(), CloudCommunityFragment.class.getName(), MallCarManagerFragment.class.getName(), PromotionCenterFragment.class.getName(), MallMineFragment.class.getName()};

    /**
     * Index into tags for the selected tab; saved under TAG in onSaveInstanceState and read back
     * in onCreate.
     */
    public int position = 2;

    public IMTokenPresenter imTokenManagerPresenter;

    public final void switchFragment(Fragment fromFragment, Fragment toFragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // On the first switch nothing is hidden; the target is still shown rather than added again
        // if the manager already holds it.
        if (fromFragment == null) {
            if (toFragment.isAdded()) {
                ft.show(toFragment);
            } else {
                ft.add(R.id.content_container, toFragment, tag);
            }
        } else {
            // Hiding instead of removing keeps each fragment and its view state alive, so
            // returning to a tab reuses it.
            boolean bAdded = toFragment.isAdded();
            ft.hide(fromFragment);
            if (bAdded) {
                ft.show(toFragment);
            } else {
                ft.add(R.id.content_container, toFragment, tag);
            }
        }
        // commitAllowingStateLoss does not throw when the switch happens after the state is saved;
        // the change may then be lost on restore.
        ft.commitAllowingStateLoss();
        currentFragment = toFragment;
    }

    @Override
    public void showBaseResult(final BaseData data) {
        // A non-zero return code shows the server message; on zero, the body is cast to the token
        // string, saved under rongIMToken and passed to connectRongIM.
        if (data.getReturncode() != 0) {
            ToastUtils.showToast(context, data.getMessage());
        } else {
            PreferenceUtils.putString(context,"rongIMToken",(String) data.getBody());
            connectRongIM((String) data.getBody());
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    public final Fragment findOrCreateFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment already added under this tag is returned as is, so each tab keeps a single
        // instance.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            return fragment;
        }

        // The tag is a class name, so the fragment is built by reflection through its no-argument
        // constructor; any exception falls back to a new MallFragment.
        try {
            Class clz = Class.forName(tag); // 获取Class对象
            fragment = (Fragment) clz.newInstance(); // 通过反射实例化
        } catch (Exception e) {
            fragment = MallFragment.newInstance();
        }

        return fragment;
    }

    public final void setupNavListener() {
        navGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons map to tags indices, not to their order in the group: mediaButton is 3
                // and mallMineButton is 4. An unknown ID leaves position unchanged and switches to
                // the same tab again.
                switch (checkedId) {
                    case R.id.mallHomeButton:
                        position = 0;
                        break;

                    case R.id.mallRightButton:
                        position = 1;
                        break;

                    case R.id.mallCarButton:
                        position = 2;
                        break;

                    case R.id.mallMineButton:
                        position = 4;
                        break;

                    case R.id.mediaButton:
                        position = 3;
                        break;

                    default:
                        // do nothing
                        break;
                }

                // For example, checking mallCarButton gives position 2, so the tag is the
                // MallCarManagerFragment class name.
                String tag = tags[position];
                Fragment newFragment = findOrCreateFragment(tag);
                switchFragment(currentFragment, newFragment, tag);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_home_act);
        // Views must be bound before setupNavListener, which uses navGroup.
        ButterKnife.bind(this);
        imTokenManagerPresenter = new IMTokenPresenter(context, this);
        imTokenManagerPresenter.getIMToken(uid, token);
        // The listener is attached before a button is checked below, so the initial check already
        // triggers a fragment switch.
        setupNavListener();

        if (savedInstanceState == null) {
            // On a fresh start, checking mallRightButton sets position to 1 and shows
            // CloudCommunityFragment.
            mallRightButton.setChecked(true);
        } else {
            position = savedInstanceState.getInt("TAG");
            navGroup.getChildAt(position).setEnabled(true);
        }

        LogUtil.logError("position=" + position);
    }

    public long firstTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true;
            } else {
                long secondTime = System.currentTimeMillis();
                // Two presses within 800 ms exit; otherwise the press only shows a hint and
                // records its time. Because firstTime starts at 0, the first press always shows
                // the hint; presses at 10000 and 10500 ms differ by 500, so the second one exits.
                if (secondTime - firstTime > 800) {
                    CommonUtils.showShortToast(context, getString(R.string.press_exit));
                    firstTime = secondTime;
                    return true;
                } else {
                    RongIM.getInstance().disconnect();
                    MyApplication.exitApp();
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A missing index extra defaults to 0, the home tab; values outside 0 to 4 return without
        // changing the tab.
        int selectIndex = intent.getIntExtra("index", 0);
        RadioButton radioButton;
        switch (selectIndex) {
            case 0:
                radioButton = mallHomeButton;
                break;

            case 1:
                radioButton = mallRightButton;
                break;

            case 2:
                radioButton = mallCarButton;
                break;

            case 3:
                radioButton = mediaButton;
                break;

            case 4:
                radioButton = mallMineButton;
                break;

            default:
                // do nothing
                return;
        }

        // Checking the button fires the group listener, which performs the fragment switch.
        radioButton.setChecked(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("TAG", position);
    }
}
