/* Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no registry here serves:
   a horizontally scrolling row of title views from a CommonNavigatorAdapter, with an optional indicator on top.
   It tells each title when it is selected and how far it enters or leaves, and keeps the current title in view. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Lacks the library's adjust mode, notifyDataSetChanged and the other tuning setters. Titles
 * always keep their own width, and the row is rebuilt only on attach or when a new adapter is set
 * while attached.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mAttached;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPosition = -1f;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        mScrollView.addView(mContent, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            rebuild();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void rebuild() {
        mTitles.clear();
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mContent.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, count - 1));
            select(mCurrentIndex);
            settle(mCurrentIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (count > 0) {
            float now = position + positionOffset;
            boolean leftToRight = mLastPosition < 0 || now >= mLastPosition;
            mLastPosition = now;
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = mTitles.get(i);
                if (i == position) {
                    title.onLeave(i, count, positionOffset, leftToRight);
                } else if (i == position + 1) {
                    title.onEnter(i, count, positionOffset, leftToRight);
                } else {
                    title.onLeave(i, count, 1f, leftToRight);
                }
            }
            scrollToTitle(position, positionOffset);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (!mTitles.isEmpty()) {
            mCurrentIndex = Math.max(0, Math.min(position, mTitles.size() - 1));
            select(mCurrentIndex);
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                // A jump without scrolling: show the end state at once.
                settle(mCurrentIndex);
            }
        } else {
            mCurrentIndex = position;
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE && !mTitles.isEmpty()) {
            settle(mCurrentIndex);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && !mTitles.isEmpty()) {
            scrollToTitle(mCurrentIndex, 0f);
        }
    }

    private void select(int index) {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == index) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
    }

    /** Puts every title in its resting state: the current one fully entered, the others fully left. */
    private void settle(int index) {
        int count = mTitles.size();
        boolean leftToRight = mLastPosition < 0 || index >= mLastPosition;
        mLastPosition = index;
        for (int i = 0; i < count; i++) {
            if (i == index) {
                mTitles.get(i).onEnter(i, count, 1f, leftToRight);
            } else {
                mTitles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        scrollToTitle(index, 0f);
    }

    /** Scrolls so that the point between title {@code index} and the next one is centred. */
    private void scrollToTitle(int index, float offset) {
        if (index < 0 || index >= mTitleContainer.getChildCount() || mScrollView.getWidth() == 0) {
            return;
        }
        View current = mTitleContainer.getChildAt(index);
        float center = current.getLeft() + current.getWidth() / 2f;
        if (offset > 0f && index + 1 < mTitleContainer.getChildCount()) {
            View next = mTitleContainer.getChildAt(index + 1);
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * offset;
        }
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }
}
