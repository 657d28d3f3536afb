/*
 * Binds six views from the MallMyOrderActivity layout onto the activity's public fields by id.
 * When a required view is absent, the finder reports it using the quoted field name. bind returns
 * an unbinder that later sets those same fields back to null. unbind works once per binding, and a
 * second call throws.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallMyOrderActivity$$ViewBinder<T extends MallMyOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before the lookups because it holds only the target, so it stays valid while the
        // fields are filled afterwards.
        MallMyOrderUnbinder<T> unbinder = createUnbinder(target);

        target.productBtn = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.productBtn, "field 'productBtn'"), R.id.productBtn, "field 'productBtn'");
        target.discountCouponBtn = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.discountCouponBtn, "field 'discountCouponBtn'"), R.id.discountCouponBtn, "field 'discountCouponBtn'");
        target.titleGroup = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.titleGroup, "field 'titleGroup'"), R.id.titleGroup, "field 'titleGroup'");
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.content = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
        // Stored as a plain View, so unlike the other fields it needs no castView step.
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        return unbinder;
    }

    public MallMyOrderUnbinder<T> createUnbinder(T target) {
        return new MallMyOrderUnbinder<T>(target);
    }

    public static class MallMyOrderUnbinder<T extends MallMyOrderActivity> implements Unbinder {
        public T target;

        public MallMyOrderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so any repeated call lands here and fails
            // loudly.
            if (null == this.target) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the six fields that bind assigns, so a field added to bind must also be
         * added here.
         */
        public void clearViews(T target) {
            target.productBtn = null;
            target.discountCouponBtn = null;
            target.titleGroup = null;
            target.toolbar = null;
            target.content = null;
            target.view = null;
        }
    }
}
