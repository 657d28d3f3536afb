/*
 * Shows community categories as tabs over a ViewPager, with one CommunityListFragment per
 * category, plus a search box that sends its text to the page on screen. onCreateView binds the
 * views and calls initView, which sets up the status-bar spacer and the search handling. It then
 * asks CommunityTitlePresenter for the titles. onTitleList builds the pager adapter and the tab
 * navigator from them, while showError and onRetry handle a failed request. positionTag, saved
 * under "TAG", is the tab selected once the tabs are built.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.marker.MarkerBase;
import app.presenter.CommunityTitlePresenter;
import app.crowd.callback.TitleListCallback;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.TitleListBean;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CloudCommunityFragment extends BaseFragment implements TitleListCallback, LoadingView.LoadingRetryListener {
    @BindView(R.id.magic_indicator1)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager_fragment)
    public ViewPager mViewPager;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.search)
    public EditText search;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.viewSwitcher)
    public ViewSwitcher mViewSwitcher;
    public List<Integer> mIndex;
    public FragmentPagerAdapter mAdapter;
    public List<Fragment> mFragments;
    /**
     * Defaults to 1, so without saved state the second tab is selected when the titles arrive.
     */
    public int positionTag = 1;
    public Unbinder unbinder;
    public List<String> ids;
    public CommunityTitlePresenter  communityTitlePersenterImpl;
    /**
     * Static and set through setSearchCallback; the search handler here only checks that it is
     * non-null before searching.
     */
    public static MarkerBase searchCallback;

    public static void setSearchCallback(MarkerBase callback) {
        searchCallback = callback;
    }

    @Override
    public void showError(String error) {
        // mLoadView is null after onDestroyView unbinds, so an error reported after that is
        // ignored.
        if(mLoadView!=null){
            mLoadView.updateState(LoadingView.State.error);
        }
    }

    @Override
    public void onTitleList(List<TitleListBean.BodyBean> titles) {
        mViewSwitcher.setDisplayedChild(1);
        setupPager(titles);
    }

    @Override
    public void onRetry() {
        mLoadView.updateState(LoadingView.State.ing);
        loadTitles();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout parameters of the XML root are not applied
        // here.
        View view = inflater.inflate(R.layout.fragment_cloud_community_layout, null, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        loadTitles();
        // The restored index is used only in setupIndicator, which runs from onTitleList.
        if (savedInstanceState != null) {
            positionTag = savedInstanceState.getInt("TAG");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("TAG", positionTag);

    }

    public final void setupPager(List<TitleListBean.BodyBean> titles) {
        // Uses the activity's fragment manager, so the pages live there, and the search handler
        // looks them up in that same manager.
        mAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int i) {
                LogUtil.logDebug("position==" + i);
                return CommunityListFragment.newInstance(titles.get(i).getId(), i);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position).getName();
            }
        };
        mViewPager.setAdapter(mAdapter);
        setupIndicator(titles);

    }

    public final void setupIndicator(List<TitleListBean.BodyBean> titles) {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null gives the navigator no indicator, so the selected tab is shown
                // only by its selected color.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(i).getName());
                simplePagerTitleView.setTextSize(19);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorAD));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color4FA6FD));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding makes the titles follow the pager's scrolling and selection; setCurrentItem then
        // selects positionTag, which ViewPager clamps to the last page when there are fewer
        // titles.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setCurrentItem(positionTag);
    }

    public final void loadTitles() {
        // Keeps three pages on each side of the current one alive, so moving between nearby tabs
        // does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        communityTitlePersenterImpl = new CommunityTitlePresenter(getActivity(), this);
        communityTitlePersenterImpl.loadCommunityTitles(uid, token, true);
    }


    public final void initView() {
        int statusHeight = CommonUtils.getStatusBarHeight(getActivity());
        // The spacer view is given the status bar's height so that the content below starts under
        // the status bar.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statusHeight;
        view.setLayoutParams(layoutParams);
        mLoadView.setOnRetryListener(this);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    // Enter arrives as a down event and an up event; the down event is consumed
                    // with no action, so the search runs once, on the up event.
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    if (searchCallback != null) {
                        // Empty or blank input shows a toast; otherwise the current page is found
                        // by the "android:switcher:" tag that FragmentPagerAdapter gives each
                        // page, built from the pager id and the current item.
                        if(!search.getText().toString().trim().isEmpty()) {
                            // 获取当前页的CommunityListFragment实例
                            CommunityListFragment fragment = (CommunityListFragment) getActivity().getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":"+ mViewPager.getCurrentItem());
                            // fragment不为空，则传入搜索内容并清空输入框
                            if (fragment != null && fragment.getView() != null) {
                                // The input is cleared only when the current page's fragment and
                                // its view exist, so a failed lookup keeps the typed text.
                                fragment.updateParams(search.getText().toString().trim());
                                search.setText("");
                            }
                        }else
                            ToastUtils.showToast(getActivity(),"请输入需要搜索的内容");
                    }
                    return true;
                }
                // Other actions, including IME actions that arrive without a KeyEvent, return
                // false and are left to the default handling.
                return false;
            }
        });
    }

}
