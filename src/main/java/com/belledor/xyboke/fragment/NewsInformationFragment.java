/*
 * Shows a news screen whose tabs come from a label list fetched once the view is created.
 * onViewCreated sizes a header spacer to the status bar, hooks up retry and asks the presenter for
 * labels. onNewsLabel drops one label, builds a FragmentPagerAdapter of NewsRecommentFragment
 * pages and links it to the sliding tab strip. A ViewSwitcher shows the loading view as child 0
 * and the pager as child 1, and the retry and error paths move between them. Two header images
 * open the message center and the question screen.
 */
package com.belledor.xyboke.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.presenter.MessageAmountPresenter;
import app.presenter.NewsInformationPresenter;
import app.crowd.callback.MarkerCallback;
import app.crowd.callback.NewsLabelCallback;
import app.util.CommonUtils;

import com.belledor.xyboke.R;
import com.belledor.xyboke.activity.MessageCenterActivity;
import com.belledor.xyboke.activity.QuestionAnswerActivity;
import com.belledor.xyboke.bean.NewInformationData;
import com.belledor.xyboke.bean.NewsLabelBean;
import com.belledor.xyboke.bean.NewsLabelData;
import com.belledor.xyboke.util.SlidingTabLayout;
import com.belledor.xyboke.view.LoadingView;

import java.util.List;

public class NewsInformationFragment extends BaseFragment implements NewsLabelCallback, LoadingView.LoadingRetryListener, MarkerCallback {
    public FragmentPagerAdapter mAdapter;
    public Context mContext;
    public NewsInformationPresenter newsInformationPresenter;
    public MessageAmountPresenter messageAmountManagerPresenter;

    @BindView(R.id.tab_fragment)
    public SlidingTabLayout mTab;
    @BindView(R.id.viewpager_fragment)
    public ViewPager mViewPager;
    @BindView(R.id.news_imageView)
    public ImageView newsImageView;
    @BindView(R.id.question_imageView)
    public ImageView questionImageView;
    @BindView(R.id.mLoadView)
    public LoadingView mLoadView;
    @BindView(R.id.mViewSwitcher)
    public ViewSwitcher mViewSwitcher;
    @BindView(R.id.view)
    public View view;
    public Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information_main_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host activity serves as the context for the presenters and intents created later.
        mContext = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; onNewsLabel and showError check for null, so a result that
        // arrives later leaves them alone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.news_imageView, R.id.question_imageView})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.news_imageView:
                intent = new Intent(mContext, MessageCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.question_imageView:
                intent = new Intent(mContext, QuestionAnswerActivity.class);
                // The question screen receives type 1 as an extra.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which adjustHeaderHeight needs for the
        // spacer.
        adjustHeaderHeight();
        mLoadView.setOnRetryListener(this);
        newsInformationPresenter = new NewsInformationPresenter(mContext, this);
        messageAmountManagerPresenter = new MessageAmountPresenter(mContext, this);
        // The label request starts as soon as the view exists, and its result arrives in
        // onNewsLabel.
        newsInformationPresenter.getNewsLabels(uid, token);
    }

    public final void adjustHeaderHeight() {
        // Uses the bound field view, not the root view, and sets its height to the status bar
        // height; for example, a 24 px bar gives a 24 px spacer.
        int height = CommonUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    @Override
    public void onNewsLabel(NewsLabelData data) {
        // A non-zero return code leaves the screen unchanged.
        if (data != null && mViewSwitcher != null) {
            if (data.getReturncode() == 0) {
                int delePosition = 0;
                List<NewsLabelBean> body = data.getBody();
                if (body != null && body.size() > 0) {
                    // Keeps the last index whose label id is 1. Because 0 is also the starting
                    // value meaning no match, only a match after index 0 is removed.
                    for (int i = 0; i < body.size(); i++) {
                        if (body.get(i).getLabelid() == 1) {
                            delePosition = i;
                        }
                    }
                    if (delePosition != 0) {
                        body.remove(delePosition);
                    }
                    setupTabs(body);
                    mViewSwitcher.setDisplayedChild(1);
                } else {
                    // Shows the empty state on the loading view without switching children.
                    mLoadView.updateState(LoadingView.State.empty);
                }
            }
        }
    }

    @Override
    public void onNewInformation(NewInformationData data) {
    }


    public final void setupTabs(final List<NewsLabelBean> labels) {
        // The pages belong to this fragment's child manager, not the activity's fragment manager.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The page count follows the label list captured here, and it is read on every
                // call.
                return labels.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return labels.get(position).getLabelname();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new NewsRecommentFragment();
                Bundle bundle = new Bundle();
                // The label id comes from the position, not from the bean: position 0 gives 0 and
                // position p > 0 gives p + 1, so positions 1 and 3 give 2 and 4.
                int labelId = 0;
                if (position > 0) {
                    labelId = 2 + position - 1;
                } else {
                    labelId = position;
                }
                bundle.putInt("labelID", labelId);
                fragment.setArguments(bundle);
                return fragment;
            }
        };
        mViewPager.setAdapter(mAdapter);
        mTab.setCustomTabView(R.layout.custom_tab, 0);
        mTab.setSelectedIndicatorColors(getResources().getColor(R.color.color_personPhoto_bg));
        mTab.setBackgroundColor(Color.WHITE);
        mTab.setViewPager(mViewPager);
    }


    @Override
    public void onRetry() {
        // Retry only fetches the labels again; the pager is rebuilt when onNewsLabel succeeds.
        mLoadView.updateState(LoadingView.State.ing);
        newsInformationPresenter.getNewsLabels(uid, token);
    }

    @Override
    public void showError(String msg) {
        // Each view is checked on its own, so the error state is still set if only the loading
        // view remains bound.
        if (mViewSwitcher != null) {
            mViewSwitcher.setDisplayedChild(0);
        }
        if (mLoadView != null) {
            mLoadView.updateState(LoadingView.State.error);
        }
    }
}
