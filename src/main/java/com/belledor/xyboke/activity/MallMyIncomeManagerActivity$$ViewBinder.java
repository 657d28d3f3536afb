/*
 * Wires the views of MallMyIncomeManagerActivity. bind finds six required views by id in source
 * and assigns them to target's fields without attaching listeners. The activity sets its own
 * radio-group listener after binding. The returned unbinder nulls the six fields once, and a
 * second unbind throws IllegalStateException.
 */
package com.belledor.xyboke.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class MallMyIncomeManagerActivity$$ViewBinder<T extends MallMyIncomeManagerActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        MyIncomeUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // If the id is absent from source, binding stops with an error that names the field.
        view = finder.findRequiredView(source, R.id.orderBtn, "field 'orderBtn'");
        target.orderBtn = finder.castView(view, R.id.orderBtn, "field 'orderBtn'");
        view = finder.findRequiredView(source, R.id.incomeBtn, "field 'incomeBtn'");
        target.incomeBtn = finder.castView(view, R.id.incomeBtn, "field 'incomeBtn'");
        view = finder.findRequiredView(source, R.id.incomeGroup, "field 'incomeGroup'");
        target.incomeGroup = finder.castView(view, R.id.incomeGroup, "field 'incomeGroup'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        // Stored without a cast because the field type is View.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        return unbinder;
    }

    public MyIncomeUnbinder<T> createUnbinder(T target) {
        return new MyIncomeUnbinder<>(target);
    }

    /**
     * Holds only the target, because bind registers no listeners that would need removing.
     */
    public static class MyIncomeUnbinder<T extends MallMyIncomeManagerActivity> implements Unbinder {
        public T target;

        public MyIncomeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A repeated unbind throws, because the first one nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Clears every field set in bind, so none of the activity's view fields keep a reference
         * to the views.
         */
        public void clearFields(T target) {
            target.orderBtn = null;
            target.incomeBtn = null;
            target.incomeGroup = null;
            target.toolbar = null;
            target.container = null;
            target.view = null;
        }
    }
}
