/*
 * Binds the top bar and two text views into ServiceCenterActivity and routes taps on both text
 * views to its onViewClicked(View). Each text view gets its own debouncing listener that passes
 * the tapped view along, so the activity can tell them apart by id. The unbinder keeps both views
 * to remove their listeners and clears the fields; it may run only once.
 */
package com.belledor.xyboke.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class ServiceCenterActivity$$ViewBinder<T extends ServiceCenterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ServiceCenterActivity$$ViewBinder.ServiceCenterUnbinder<T> unbinder = this.createUnbinder(target);
        target.topbar = (TopBarView) finder.castView(finder.findRequiredView(source, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'");
        // Looked up once because the view is both a field and a click source.
        View view = finder.findRequiredView(source, R.id.service_phone, "field 'service_phone' and method 'onViewClicked'");
        target.service_phone = (TextView) finder.castView(view, R.id.service_phone, "field 'service_phone'");
        unbinder.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed through so the activity's switch on its id can tell
                // which text was tapped.
                target.onViewClicked(clicked);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.service_qq_values, "field 'service_qq_values' and method 'onViewClicked'");
        target.service_qq_values = (TextView) finder.castView(view2, R.id.service_qq_values, "field 'service_qq_values'");
        // Stored alongside phoneView so unbindViews can detach both listeners.
        unbinder.qqValuesView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return unbinder;
    }

    public ServiceCenterActivity$$ViewBinder.ServiceCenterUnbinder<T> createUnbinder(T target) {
        return new ServiceCenterActivity$$ViewBinder.ServiceCenterUnbinder<>(target);
    }

    public static class ServiceCenterUnbinder<T extends ServiceCenterActivity> implements Unbinder {
        public T target;
        public View phoneView;
        public View qqValuesView;

        @Override
        public final void unbind() {
            // A null target marks an unbinder that already ran; calling again throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Relies on bind having set both phoneView and qqValuesView; either being null would fail
         * here.
         */
        public void unbindViews(T target) {
            target.topbar = null;
            this.phoneView.setOnClickListener(null);
            target.service_phone = null;
            this.qqValuesView.setOnClickListener(null);
            target.service_qq_values = null;
        }

        public ServiceCenterUnbinder(T target) {
            this.target = target;
        }
    }
}
