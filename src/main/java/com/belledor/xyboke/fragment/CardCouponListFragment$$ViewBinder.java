/*
 * Fills CardCouponListFragment's four view fields from a view hierarchy and returns an unbinder
 * that later sets them back to null. bind looks up each view by its id with findRequiredView,
 * which fails with the quoted field description when the id is missing. It then casts the view to
 * the field's type. The unbinder holds the fragment until unbind is called.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class CardCouponListFragment$$ViewBinder<T extends CardCouponListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups and only records the target; clearing waits
        // for unbind.
        CardCouponListFragment$$ViewBinder.CardCouponUnbinder<T> unbinder = this.createUnbinder(target);
        target.mLoadView = (LoadingView) finder.castView(finder.findRequiredView(source, R.id.mLoadView,
                "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
        target.contentRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.container,
                "field 'contentRecyclerView'"), R.id.container, "field 'contentRecyclerView'");
        target.viewSwitcher = (ViewSwitcher) finder.castView(finder.findRequiredView(source, R.id.viewSwitcher,
                "field 'viewSwitcher'"), R.id.viewSwitcher, "field 'viewSwitcher'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source,
                R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'");
        return unbinder;
    }

    public CardCouponListFragment$$ViewBinder.CardCouponUnbinder<T> createUnbinder(T target) {
        return new CardCouponListFragment$$ViewBinder.CardCouponUnbinder<>(target);
    }

    public static class CardCouponUnbinder<T extends CardCouponListFragment> implements Unbinder {
        public T target;

        public CardCouponUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after clearing, so a second unbind call throws instead of
            // clearing twice.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.target = null;
            }
        }

        /**
         * Must list the same fields that bind assigns, so the fragment keeps no reference to its
         * views after unbind.
         */
        public void clearFields(T target) {
            target.mLoadView = null;
            target.contentRecyclerView = null;
            target.viewSwitcher = null;
            target.swipeRefreshLayout = null;
        }
    }
}
