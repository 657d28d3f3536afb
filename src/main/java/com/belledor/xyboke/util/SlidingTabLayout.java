/*
 * Keeps a TabStrip, the scroll view's only child, in step with a ViewPager. setViewPager moves the
 * single PageListener to the new pager and builds the tabs from its adapter. PageListener then
 * passes each position and offset to the strip, which stores them and redraws the indicator, and
 * to scrollToTab, which keeps the current tab near the left edge. Tabs are not rebuilt if the
 * adapter's page count changes later, and setCustomTabView only affects tabs built after it is
 * called.
 */
package com.belledor.xyboke.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable row of tabs for a ViewPager, one per page and labelled with the adapter's page
 * titles, with an indicator line under the selected tab that follows the pager while it scrolls.
 * Tapping a tab shows its page. The tabs are built in setViewPager, so the pager needs its
 * adapter by then.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * These fields are public and read by the inner classes. Assigning viewPager directly skips
     * the listener swap that setViewPager performs.
     */
    public TabStrip tabStrip;
    public ViewPager viewPager;
    public int tabViewLayoutId;
    public int tabViewTextViewId;
    /**
     * One listener instance is created up front, so setViewPager can remove from the old pager the
     * exact object it added.
     */
    public PageListener pageListener = new PageListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the scroll view's width, so the bottom
        // border line spans the whole bar even when there are only a few tabs.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each tab is inflated from layoutResId and its title goes into the TextView with id
     * textViewId. With id 0 the title goes into the inflated view itself if it is a TextView,
     * else into the first TextView inside it; a layout without any TextView gets the default tab
     * text added to it.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /**
     * The indicator under tab i uses colors[i % colors.length]. No colours keeps the current ones.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // An explicit null is ignored as well, because a null or empty array would make colorAt
        // fail.
        if (colors == null || colors.length == 0) {
            return;
        }
        // The array is kept by reference, so if a caller later changes its elements, the new
        // colours show at the next draw.
        tabStrip.indicatorColors = colors;
        tabStrip.invalidate();
    }

    /**
     * A later call replaces the tabs, and the previous pager is no longer followed.
     */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            populateTabs();
        }
    }

    public final void populateTabs() {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs, and setViewPager must be called again once the
        // adapter is set.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView titleView = null;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                titleView = findTitleView(tabView);
                if (titleView == null && tabView instanceof ViewGroup) {
                    titleView = createDefaultTabView();
                    ((ViewGroup) tabView).addView(titleView);
                }
            }
            // Falls back to a plain default tab when no custom layout is set, or when the inflated
            // layout is a single non-text view that cannot hold a title. In that case the inflated
            // view is dropped.
            if (tabView == null || titleView == null) {
                titleView = createDefaultTabView();
                tabView = titleView;
            }
            // The adapter's default getPageTitle returns null, which leaves the tab's text empty.
            titleView.setText(adapter.getPageTitle(i));
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // The width wraps the tab's content and the height fills the strip, so tabs with
            // different titles have different widths.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabStrip.addView(tabView, params);
            // Marks only the current page's tab as selected from the start, before any page-change
            // callback has run.
            tabView.setSelected(i == viewPager.getCurrentItem());
        }
        // Puts the indicator under the current page with no offset. Without this call it would
        // stay at its previous position until the first scroll.
        tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
    }

    public final TextView findTitleView(View tabView) {
        if (tabViewTextViewId != 0) {
            View view = tabView.findViewById(tabViewTextViewId);
            return view instanceof TextView ? (TextView) view : null;
        }
        return findFirstTextView(tabView);
    }

    /**
     * Searches depth-first in child order. For example, a group holding an ImageView, then a
     * layout containing a TextView, then another TextView returns the nested TextView.
     */
    public static TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final TextView createDefaultTabView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setSingleLine();
        int padding = dp(16);
        textView.setPadding(padding, dp(12), padding, dp(12));
        return textView;
    }

    public final int dp(float value) {
        // Rounded rather than truncated: at density 1.5, dp(1) gives 2 and dp(3) gives 5, since
        // 4.5 rounds up.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls so that the tab at position, moved on by positionOffset pixels, sits 24dp from the
     * left edge, or at the edge for the first tab.
     */
    public final void scrollToTab(int position, int positionOffset) {
        int count = tabStrip.getChildCount();
        // Guards against an empty strip before tabs exist, and against pager positions beyond the
        // tabs that were built.
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        View selected = tabStrip.getChildAt(position);
        int target = selected.getLeft() + positionOffset;
        // Only the first tab with no offset sits at the edge. For example, tab 3 with its left at
        // 400px and density 2 scrolls to 400 - 48 = 352. The scroll view clamps targets that are
        // negative or too large.
        if (position > 0 || positionOffset > 0) {
            target -= dp(24);
        }
        scrollTo(target, 0);
    }

    public class PageListener implements ViewPager.OnPageChangeListener {
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int count = tabStrip.getChildCount();
            if (count == 0 || position < 0 || position >= count) {
                return;
            }
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View selected = tabStrip.getChildAt(position);
            // Turns the fractional offset into pixels of the current tab: halfway across a 200px
            // tab gives 100, so the scroll follows the drag smoothly.
            int extraOffset = selected != null ? (int) (positionOffset * selected.getWidth()) : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // A selection without a drag (a tab tap, or setCurrentItem) gets no scroll callbacks
            // that end exactly on the page, so the indicator is placed here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Runs on every page change, dragged or not, so only the new page's tab stays
            // selected.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
        }
    }

    /**
     * The row of tabs. It draws a thin bottom border and, under the selected tab, the indicator,
     * blended towards the next tab by the pager's scroll offset.
     */
    public class TabStrip extends LinearLayout {
        public int[] indicatorColors = {0xFF33B5E5};
        /**
         * Holds the page under the indicator and the pager's 0-to-1 offset toward the next page.
         * Both are written by onViewPagerPageChanged.
         */
        public int selectedPosition;
        public float selectionOffset;
        public Paint indicatorPaint = new Paint();
        public Paint borderPaint = new Paint();

        public TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default. Clearing this flag lets the border and the
            // indicator be drawn.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            borderPaint.setColor(0x1A000000);
        }

        public final void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            // Draws a 1dp line across the full width at the bottom. It is drawn first, so the
            // indicator covers it.
            canvas.drawRect(0, height - dp(1), getWidth(), height, borderPaint);
            int count = getChildCount();
            if (count == 0 || selectedPosition >= count) {
                return;
            }
            View selected = getChildAt(selectedPosition);
            int left = selected.getLeft();
            int right = selected.getRight();
            int color = colorAt(selectedPosition);
            // Blends only during a scroll and only when a next tab exists, so at the last tab the
            // indicator stays where it is.
            if (selectionOffset > 0f && selectedPosition < count - 1) {
                View next = getChildAt(selectedPosition + 1);
                // Interpolates both edges linearly: an offset of 0.25 from a tab spanning 0–100
                // toward one spanning 100–300 gives left 25 and right 150.
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
                color = blend(colorAt(selectedPosition + 1), color, selectionOffset);
            }
            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - dp(3), right, height, indicatorPaint);
        }

        public final int colorAt(int position) {
            return indicatorColors[position % indicatorColors.length];
        }
    }

    /**
     * Mixes two colours: ratio 1 gives color1, ratio 0 gives color2.
     */
    public static int blend(int color1, int color2, float ratio) {
        // Each channel is mixed separately and truncated. Alpha is dropped, so the result is fully
        // opaque. For example, pure red and pure blue at ratio 0.5 give (127, 0, 127).
        float inverse = 1f - ratio;
        int r = (int) (Color.red(color1) * ratio + Color.red(color2) * inverse);
        int g = (int) (Color.green(color1) * ratio + Color.green(color2) * inverse);
        int b = (int) (Color.blue(color1) * ratio + Color.blue(color2) * inverse);
        return Color.rgb(r, g, b);
    }
}
