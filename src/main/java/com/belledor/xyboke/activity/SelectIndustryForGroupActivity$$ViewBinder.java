/*
 * Wires the industry-selection screen's views into the activity's public fields and hooks the
 * select button to onViewClicked, then returns an unbinder that undoes both. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. The button's
 * view is also kept on the unbinder so its click listener can be removed later. unbind may run
 * only once: a second call throws because the target reference has been cleared.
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

public class SelectIndustryForGroupActivity$$ViewBinder<T extends SelectIndustryForGroupActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SelectIndustryForGroupActivity$$ViewBinder.SelectIndustryUnbinder<T> unbinder = this.createUnbinder(target);
        target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
        target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
        target.industryFlowLayout = (TagFlowLayout) finder.castView(finder.findRequiredView(source, R.id.industry_FlowLayout, "field 'industryFlowLayout'"), R.id.industry_FlowLayout, "field 'industryFlowLayout'");
        // The button is both a bound field and a click source, so it is looked up once and the
        // message names both uses.
        View view = finder.findRequiredView(source, R.id.select_industry_Button, "field 'selectIndustryButton' and method 'onViewClicked'");
        target.selectIndustryButton = (Button) finder.castView(view, R.id.select_industry_Button, "field 'selectIndustryButton'");
        // Kept so unbindViews can detach the listener; without it the button would still call into
        // the activity after unbinding.
        unbinder.clickView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
        return unbinder;
    }

    public SelectIndustryForGroupActivity$$ViewBinder.SelectIndustryUnbinder<T> createUnbinder(T target) {
        return new SelectIndustryForGroupActivity$$ViewBinder.SelectIndustryUnbinder<>(target);
    }

    public static class SelectIndustryUnbinder<T extends SelectIndustryForGroupActivity> implements Unbinder {
        public T target;
        public View clickView;

        @Override
        public final void unbind() {
            // The target reference doubles as the bound flag: null means unbind already ran, so a
            // second call throws instead of clearing fields again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Clears every bound field and removes the button listener; clickView must have been set
         * by bind, or this call fails.
         */
        public void unbindViews(T target) {
            target.topbar = null;
            target.mLoadView = null;
            target.industryFlowLayout = null;
            this.clickView.setOnClickListener(null);
            target.selectIndustryButton = null;
            target.mViewSwitcher = null;
        }

        public SelectIndustryUnbinder(T target) {
            this.target = target;
        }
    }
}
