/*
 * Adapts MagicIndicator's SimplePagerTitleView so the four navigator callbacks land on overridable
 * hooks, with default hooks that give a plain two-colour tab.
 */
package com.belledor.xyboke.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Text tab that routes the navigator's callbacks to hooks subclasses override: onSelected to
 * onSelect, onDeselected to onDeselect, onEnter to onEnterTransition and onLeave to
 * onLeaveTransition. By default selection switches between the selected and normal colours and
 * the transitions change nothing.
 */
public class MySimplePagerTitleView extends SimplePagerTitleView {

    public MySimplePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The base class's onSelected is never called, so the text colour changes only through
        // onSelect. A subclass that overrides onSelect without calling super keeps whatever colour
        // it sets itself.
        onSelect(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        onDeselect(index, totalCount);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Any fade between the two colours must come from overriding the transition hooks; the
        // defaults keep the colour fixed until onSelect or onDeselect runs.
        onEnterTransition(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        onLeaveTransition(index, totalCount, leavePercent, leftToRight);
    }

    public void onSelect(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    public void onDeselect(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    /**
     * enterPercent goes from 0 (not selected) to 1 (fully entered).
     */
    public void onEnterTransition(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /**
     * leavePercent goes from 0 (fully selected) to 1 (fully left).
     */
    public void onLeaveTransition(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
