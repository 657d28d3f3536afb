/*
 * Binds three views of the fragment from the given source by resource id, each required and cast
 * to its field type, and returns an unbinder holding the target. Calling unbind sets those same
 * three fields back to null and drops the target, so each binding can be cleared exactly once.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class CollectDiscountCouponFragment$$ViewBinder<T extends CollectDiscountCouponFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CollectDiscountCouponFragment$$ViewBinder.FragmentUnbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup passes the field description twice, once to findRequiredView and once to
        // castView, so an error names the field whether the id is missing or the view has the
        // wrong type.
        target.mLoadView = (LoadingView) finder.castView(
                finder.findRequiredView(source, R.id.mLoadView, "field \'mLoadView\'"), R.id.mLoadView,
                "field \'mLoadView\'");
        target.contentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source,
                R.id.container, "field \'contentRecyclerView\'"), R.id.container, "field \'contentRecyclerView\'");
        target.mViewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.viewSwitcher,
                "field \'mViewSwitcher\'"), R.id.viewSwitcher, "field \'mViewSwitcher\'");
        return unbinder;
    }

    public CollectDiscountCouponFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
        return new CollectDiscountCouponFragment$$ViewBinder.FragmentUnbinder<>(target);
    }

    public static class FragmentUnbinder<T extends CollectDiscountCouponFragment> implements Unbinder {
        public T target;

        public FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so subclasses can change which fields are cleared through clearFields but not the
         * once-only check.
         */
        @Override
        public final void unbind() {
            // A null target means unbind already ran, since the else branch nulls it after
            // clearing; a second call throws instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Must list the same fields that bind assigns, or a view reference would outlive the
         * unbound layout.
         */
        public void clearFields(T target) {
            target.mLoadView = null;
            target.contentRecyclerView = null;
            target.mViewSwitcher = null;
        }
    }
}
