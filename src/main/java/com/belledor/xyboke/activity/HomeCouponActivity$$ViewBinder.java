/*
 * Binds the activity's view fields to views found by resource id, and clears them again on unbind.
 * bind looks up each required view through the Finder, casts it to the field's type and returns an
 * unbinder that holds the target. unbind nulls the same five fields and drops the target, so a
 * second unbind call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeCouponActivity$$ViewBinder<T extends HomeCouponActivity> implements ViewBinder<T> {

    public static class ActivityUnbinder<T extends HomeCouponActivity> implements Unbinder {
        public T target;

        public ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails at once instead of
            // touching a detached activity.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }

        /**
         * Clears every field that bind assigned, so the activity keeps no references to its views
         * after unbinding.
         */
        public void unbindViews(T target) {
            target.view = null;
            target.toolbar = null;
            target.mMagicIndicator = null;
            target.mViewPager = null;
            target.title = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups, but it is returned only if every required
        // view below is found and cast.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // The status bar placeholder stays a plain View, so it needs no cast.
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.mMagicIndicator = (MagicIndicator) finder.castView(finder.findRequiredView(source, R.id.magic_indicator1, "field 'mMagicIndicator'"), R.id.magic_indicator1, "field 'mMagicIndicator'");
        target.mViewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewpager_fragment, "field 'mViewPager'"), R.id.viewpager_fragment, "field 'mViewPager'");
        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        return unbinder;
    }

    /**
     * Public and non-final, so a subclass can override it to return a different unbinder.
     */
    public ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }
}
