/*
 * Scales a pager title up while its page comes in and down while it leaves, on top of the color
 * change done by the parent class.
 */
package com.belledor.xyboke.view;

import android.content.Context;

/**
 * 进入时放大、离开时缩小的标题view
 */
public class ScaleTransitionPagerTitleView extends MyColorTransitionPagerTitleView {

    public float mMinScale = 0.68f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Scale runs linearly from mMinScale at 0 to 1 at full entry; with 0.68 and enterPercent
        // 0.5 it is 0.68 + 0.32 × 0.5 = 0.84.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0 gives 1, 1 gives mMinScale, and 0.5 gives −0.32 × 0.5
        // + 1 = 0.84.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }
}
