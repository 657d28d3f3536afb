/*
 * Connects MyResourceFragment's seven view fields to the views in its inflated layout, and later
 * clears them. bind looks up each id in the source through the Finder, casts the view to the
 * field's type and stores it on the target. It then returns a ResourceViewUnbinder that holds the
 * target. Calling unbind on that object nulls the same seven fields, so the fragment must not use
 * them afterwards.
 */
package com.belledor.xyboke.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.LoadingView;

public class MyResourceFragment$$ViewBinder<T extends MyResourceFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ResourceViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each findRequiredView call fails with an exception if the id is absent from the source,
        // and its description string names the field in that failure message.
        view = finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
        target.mLoadView = finder.castView(view, R.id.mLoadView, "field 'mLoadView'");
        view = finder.findRequiredView(source, R.id.resource_Content_RecyclerView, "field 'resourceContentRecyclerView'");
        target.resourceContentRecyclerView = finder.castView(view, R.id.resource_Content_RecyclerView, "field 'resourceContentRecyclerView'");
        view = finder.findRequiredView(source, R.id.mViewSwitcher, "field 'mViewSwitcher'");
        target.mViewSwitcher = finder.castView(view, R.id.mViewSwitcher, "field 'mViewSwitcher'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.first_values, "field 'firstValues'");
        target.firstValues = finder.castView(view, R.id.first_values, "field 'firstValues'");
        view = finder.findRequiredView(source, R.id.second_values, "field 'secondValues'");
        target.secondValues = finder.castView(view, R.id.second_values, "field 'secondValues'");
        view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
        target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
        return unbinder;
    }

    public ResourceViewUnbinder<T> createUnbinder(T target) {
        return new ResourceViewUnbinder<>(target);
    }

    /**
     * Holds the bound fragment so that unbind can clear its fields exactly once.
     */
    public static class ResourceViewUnbinder<T extends MyResourceFragment> implements Unbinder {
        public T target;

        public ResourceViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every field that bind set, so the fragment keeps no view references once its view
         * is gone.
         */
        public void clearViews(T target) {
            target.mLoadView = null;
            target.resourceContentRecyclerView = null;
            target.mViewSwitcher = null;
            target.swipeRefreshLayout = null;
            target.firstValues = null;
            target.secondValues = null;
            target.topLayout = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of
            // clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            // Dropping the target is what the null check above relies on to detect a repeated
            // unbind.
            this.target = null;
        }
    }

}
