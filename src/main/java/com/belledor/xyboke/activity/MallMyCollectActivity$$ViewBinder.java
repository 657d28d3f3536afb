/*
 * Wires the views of MallMyCollectActivity. bind finds four required views by id in source and
 * stores them in target's fields. It adds no listeners. The returned unbinder nulls those fields
 * once, and a second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallMyCollectActivity$$ViewBinder<T extends MallMyCollectActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // No click listeners are bound here, so the unbinder only needs the target.
        MyCollectUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The id is viewpager but the field is viewPager, which is why the description quotes the
        // field name.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        // No cast is needed because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        return unbinder;
    }

    public MyCollectUnbinder<T> createUnbinder(T target) {
        return new MyCollectUnbinder<>(target);
    }

    public static class MyCollectUnbinder<T extends MallMyCollectActivity> implements Unbinder {
        public T target;

        public MyCollectUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws because target was nulled by the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Only nulls the fields. There are no listeners to detach.
         */
        public void clearFields(T target) {
            target.tabLayout = null;
            target.toolbar = null;
            target.viewPager = null;
            target.view = null;
        }
    }
}
