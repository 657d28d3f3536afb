/*
 * A pager title that blends its text color between mNormalColor and mSelectedColor, both inherited
 * from its parent, while a page is scrolled. The select and deselect callbacks do nothing, so the
 * color comes only from the two transition callbacks.
 */
package com.belledor.xyboke.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class MyColorTransitionPagerTitleView extends MySimplePagerTitleView {

    public MyColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeaveTransition(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 离开
        // At leavePercent 0 the color is fully mSelectedColor and at 1 it is fully mNormalColor;
        // entering runs the same blend in reverse.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnterTransition(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onSelect(int index, int totalCount) {

    }

    @Override
    public void onDeselect(int index, int totalCount) {

    }


}
