/*
 * Connects a CollectProductFragment to its inflated layout: bind looks up each required view by
 * id, casts it into the matching fragment field, and gives the back image, right text and delete
 * views debounced click listeners that all forward to onViewClicked. The returned FragmentUnbinder
 * keeps the fragment and those three clickable views, so unbind can later detach the listeners and
 * null every field. Unbind runs once per bind; after that the unbinder refuses a second call.
 */
package com.belledor.xyboke.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.belledor.xyboke.R;

public class CollectProductFragment$$ViewBinder<T extends CollectProductFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is found, before its listener is attached.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        target.mLoadView = finder.castView(finder.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'"), R.id.mLoadView, "field 'mLoadView'");
        target.contentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.container, "field 'contentRecyclerView'"), R.id.container, "field 'contentRecyclerView'");
        target.mViewSwitcher = finder.castView(finder.findRequiredView(source, R.id.viewSwitcher, "field 'mViewSwitcher'"), R.id.viewSwitcher, "field 'mViewSwitcher'");
        // findRequiredView fails with the given description if the id is missing from the layout,
        // which is why the message names both the field and the click method that depend on it.
        View view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
        unbinder.backView = view;
        // Every bound click goes to the same onViewClicked handler, which switches on the view id
        // to pick the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        View view2 = finder.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = finder.castView(view2, R.id.right_text, "field 'rightText'");
        unbinder.rightTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.topLayout = finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'"), R.id.top_layout, "field 'topLayout'");
        target.totalCheckBox = finder.castView(finder.findRequiredView(source, R.id.totalCheckBox, "field 'totalCheckBox'"), R.id.totalCheckBox, "field 'totalCheckBox'");
        View view3 = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = finder.castView(view3, R.id.tv_delete, "field 'tvDelete'");
        unbinder.deleteView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCollectManage = finder.castView(finder.findRequiredView(source, R.id.rl_collect_manage, "field 'rlCollectManage'"), R.id.rl_collect_manage, "field 'rlCollectManage'");
        target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        return unbinder;
    }

    /**
     * Kept as a separate method so it can be overridden to return a subclass of FragmentUnbinder.
     */
    public FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    public static class FragmentUnbinder<T extends CollectProductFragment> implements Unbinder {
        public T target;

        /**
         * Held only so releaseViews can remove the click listener that bind set on this view.
         */
        public View backView;

        public View rightTextView;

        public View deleteView;

        public FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind fails
            // instead of touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * For each clickable view the listener, which captures the fragment, is cleared along with
         * the field, so the views keep no reference back to the fragment.
         */
        public void releaseViews(T target) {
            target.mLoadView = null;
            target.contentRecyclerView = null;
            target.mViewSwitcher = null;
            backView.setOnClickListener(null);
            target.backImage = null;
            target.textTitle = null;
            rightTextView.setOnClickListener(null);
            target.rightText = null;
            target.topLayout = null;
            target.totalCheckBox = null;
            deleteView.setOnClickListener(null);
            target.tvDelete = null;
            target.rlCollectManage = null;
            target.smartRefreshLayout = null;

        }
    }
}
