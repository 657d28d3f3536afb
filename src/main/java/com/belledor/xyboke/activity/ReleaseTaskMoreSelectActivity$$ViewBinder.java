/*
 * Binds the views of ReleaseTaskMoreSelectActivity by id and wires the select button's click to
 * the activity, returning an unbinder that releases them later. bind looks up each required view
 * in source, casts it to the field's type and assigns it to the target. The returned unbinder
 * keeps the target and the clickable view, so unbind can null the fields and detach the click
 * listener.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;
import com.belledor.xyboke.view.TopBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReleaseTaskMoreSelectActivity$$ViewBinder<T extends com.belledor.xyboke.activity.ReleaseTaskMoreSelectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so the clickable view can be recorded on it while binding goes on.
        BindingUnbinder<T> unbinder = createUnbinder(target);
        target.topbar = finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
        target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
        target.industryFlowLayout = finder.castView(finder.findRequiredView(source, R.id.industry_FlowLayout, "field 'industryFlowLayout'"), R.id.industry_FlowLayout, "field 'industryFlowLayout'");
        View view;
        view = finder.findRequiredView(source, R.id.select_industry_Button, "field 'selectIndustryButton' and method 'onViewClicked'");
        target.selectIndustryButton = finder.castView(view, R.id.select_industry_Button, "field 'selectIndustryButton'");
        // Kept so unbindViews can remove this listener; it is the only view given a listener here.
        unbinder.clickView = view;
        // The debouncing listener ignores rapid repeat clicks, so onViewClicked runs once per
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
        return unbinder;
    }

    public BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<T>(target);
    }

    public static class BindingUnbinder<T extends com.belledor.xyboke.activity.ReleaseTaskMoreSelectActivity> implements Unbinder {
        public T target;

        public View clickView;

        public BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the target already null and throws instead of touching cleared
            // fields.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            // Dropping the target marks this unbinder as spent, which the check above relies on.
            target = null;
        }

        public void unbindViews(T target) {
            target.topbar = null;
            target.mLoadView = null;
            target.industryFlowLayout = null;
            // clickView is set only in bind, so unbindViews assumes bind has already run.
            clickView.setOnClickListener(null);
            target.selectIndustryButton = null;
            target.mViewSwitcher = null;
        }
    }
}
