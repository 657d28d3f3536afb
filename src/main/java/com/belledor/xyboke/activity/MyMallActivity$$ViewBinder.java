/*
 * Wires MyMallActivity's layout to its fields and click handler for ButterKnife at runtime. bind
 * finds each view by id in the source, casts it and stores it on the activity, then gives eight
 * clickable views a listener that forwards to the single onViewClicked method. Those eight views
 * are kept on the returned ViewUnbinder, since six of them have no field on the activity and
 * clearing their listeners would otherwise need another lookup. unbind must be called once;
 * afterwards the activity's bound fields are null and the eight views no longer call back into it.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.CircleImageView;
import com.belledor.xyboke.view.TopBarView;

public class MyMallActivity$$ViewBinder<T extends MyMallActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder exists before any lookup so each clickable view can be recorded on it as
        // soon as it is found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
        target.mallLogo = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.mallLogo, "field 'mallLogo'"), R.id.mallLogo, "field 'mallLogo'");
        target.mallLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.mallLayout, "field 'mallLayout'"), R.id.mallLayout, "field 'mallLayout'");
        // Looked up once and kept on the unbinder, so the same View becomes the mallInformation
        // field and also gets the listener that unbindViews later clears.
        unbinder.mallInformationView = finder.findRequiredView(source, R.id.mallInformation, "field 'mallInformation' and method 'onViewClicked'");
        target.mallInformation = (RelativeLayout) finder.castView(unbinder.mallInformationView, R.id.mallInformation, "field 'mallInformation'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself through
        // a post to the main thread, so a fast double tap normally reaches onViewClicked once.
        unbinder.mallInformationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        unbinder.mallManagerLayoutView = finder.findRequiredView(source, R.id.mallManagerLayout, "field 'mallManagerLayout' and method 'onViewClicked'");
        target.mallManagerLayout = (RelativeLayout) finder.castView(unbinder.mallManagerLayoutView, R.id.mallManagerLayout, "field 'mallManagerLayout'");
        unbinder.mallManagerLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'"), R.id.mViewSwitcher, "field 'mViewSwitcher'");
        target.name = (TextView) finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        // From here on the ids are bound only to the click method and have no field, so the
        // unbinder holds the only stored reference to each view.
        View view = finder.findRequiredView(source, R.id.productManagerLayout, "method 'onViewClicked'");
        unbinder.productManagerLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.storeOrderLayout, "method 'onViewClicked'");
        unbinder.storeOrderLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onViewClicked(view3);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.activityManagerLayout, "method 'onViewClicked'");
        unbinder.activityManagerLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.couponManagerLayout, "method 'onViewClicked'");
        unbinder.couponManagerLayoutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onViewClicked(view5);
            }
        });
        View view5 = finder.findRequiredView(source, R.id.giftManagerLayout, "method 'onViewClicked'");
        unbinder.giftManagerLayoutView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onViewClicked(view6);
            }
        });
        View view6 = finder.findRequiredView(source, R.id.discountSettingLayout, "method 'onViewClicked'");
        unbinder.discountSettingLayoutView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                target.onViewClicked(view7);
            }
        });
        return unbinder;
    }

    /**
     * Public and non-final, so a subclass binder could return its own ViewUnbinder; bind only uses
     * the fields declared on it.
     */
    public ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the target activity and every view that got a click listener; target also serves as
     * the bound flag and stays non-null until unbind runs.
     */
    public static class ViewUnbinder<T extends MyMallActivity> implements Unbinder {
        public T target;
        public View mallInformationView;
        public View mallManagerLayoutView;
        public View productManagerLayoutView;
        public View storeOrderLayoutView;
        public View activityManagerLayoutView;
        public View couponManagerLayoutView;
        public View giftManagerLayoutView;
        public View discountSettingLayoutView;

        public ViewUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // Because target is nulled below, a second call fails here instead of touching views
            // that were already released.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(this.target);
            this.target = null;
        }

        /**
         * Nulls the seven bound fields on the activity and removes the listeners from all eight
         * recorded views. Each listener captures the target, so a view left with one would still
         * call onViewClicked on the released activity.
         */
        public void unbindViews(T target) {
            target.topbar = null;
            target.mallLogo = null;
            target.mallLayout = null;
            this.mallInformationView.setOnClickListener(null);
            target.mallInformation = null;
            this.mallManagerLayoutView.setOnClickListener(null);
            target.mallManagerLayout = null;
            target.mViewSwitcher = null;
            target.name = null;
            this.productManagerLayoutView.setOnClickListener(null);
            this.storeOrderLayoutView.setOnClickListener(null);
            this.activityManagerLayoutView.setOnClickListener(null);
            this.couponManagerLayoutView.setOnClickListener(null);
            this.giftManagerLayoutView.setOnClickListener(null);
            this.discountSettingLayoutView.setOnClickListener(null);
        }
    }
}
